package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of NewspaperAdapter. Each of its three layouts (index, focus, segment list) fills only
 * the views it has; the others stay null.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public TextView hotTitleText, hotSubjectText, hotDateText, groupText, titleText, subtitleText, descText, dateText;
    public ImageView hotObjectImage, objectImage;
    public RelativeLayout indexHotHolder, hotHolder, objectHolder;
    public LinearLayout groupHolder, textHolder, articleHolder, titleHolder;
    public View dividerLine, marginLine;
    public View imageLayout;
    public ImageView imageView;
    public View overlayContent;

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }
}
