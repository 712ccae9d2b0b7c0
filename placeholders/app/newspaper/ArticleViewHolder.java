// Placeholder until NEWS brings app.newspaper.ArticleViewHolder (the article holder of app/newspaper/NewspaperAdapter.java)
package app.newspaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public View imageLayout;
    public ImageView imageView;
    public View overlayContent;

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }
}
