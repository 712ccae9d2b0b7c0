/*
 * Holds a newspaper card's child views. The constructor leaves every field null until
 * NewspaperAdapter.onCreateViewHolder assigns them from the inflated layout.
 */
package app.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewspaperViewHolder extends RecyclerView.ViewHolder {

    public View holder;
    public ImageView cover;
    public ImageView coverShade;
    public ImageView ribbon;
    public ImageView download;
    public View paused;
    public ImageView folderImage;
    public TextView folderText;
    public View progressHolder;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView pubDateText;

    public NewspaperViewHolder(View view) {
        super(view);
    }
}
