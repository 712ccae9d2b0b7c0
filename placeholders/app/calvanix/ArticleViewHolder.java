// Placeholder until ZINE brings app/calvanix/ArticleViewHolder.java
package app.calvanix;

public class ArticleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ArticleViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
