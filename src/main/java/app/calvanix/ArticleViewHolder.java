/*
 * Holds the image view and two text views that one RecyclerView row binds to, choosing view IDs by
 * whether the row is a publisher header or an article item. ZineArticleAdapter builds it with the
 * flag matching the row's view type and later fills imageView, titleView and subtitleView in
 * onBindViewHolder.
 */
package app.calvanix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ArticleViewHolder(View itemView, boolean isHeader) {
        super(itemView);

        // Header rows use the logo, publisher name and edition text views from the header layout.
        // Both branches assign all three final fields.
        if (isHeader) {
            imageView = (ImageView) itemView.findViewById(R.id.image_view_url);
            titleView = (TextView) itemView.findViewById(R.id.text_view_publisher_name);
            subtitleView = (TextView) itemView.findViewById(R.id.text_view_edition_text);
        } else {
            imageView = (ImageView) itemView.findViewById(R.id.zifa_cover);
            titleView = (TextView) itemView.findViewById(R.id.zifa_title);
            subtitleView = (TextView) itemView.findViewById(R.id.zifa_desc);

            ImageView zifaCoverBack = (ImageView) itemView.findViewById(R.id.zifa_cover_back);

            // Clips the back and front cover images to each view's outline, so images Picasso
            // loads later are cut to that shape.
            zifaCoverBack.setClipToOutline(true);

            imageView.setClipToOutline(true);
        }
    }
}
