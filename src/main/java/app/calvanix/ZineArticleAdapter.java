/*
 * Adapts a flat list of zine articles for a RecyclerView and inserts a publisher header row before
 * each run of articles that share a publisher id. setData rebuilds the list from a JSON array.
 * ZineArticleApiCallback appends later pages straight into items and lastPublisherId, so both
 * paths share this grouping state. Header rows use view type 15 and the logo layout. Other rows
 * use the article layout and get an ActionClickListener for clicks.
 */
package app.calvanix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.ui.ActionClickListener;

import com.bravemex.android.R;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.model.zine.ZineArticle;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ZineArticleAdapter extends RecyclerView.Adapter {

    public final ZineFragmentArticle fragment;
    /**
     * Publisher id of the most recent group appended. A header is added only when an incoming
     * article's publisher differs from it, and the value persists across appended pages. Because
     * it starts at 0, a first article whose publisher id is 0 gets no header.
     */
    public long lastPublisherId = 0;
    /**
     * Holds both header and article ZineArticle objects in display order, so an adapter position
     * indexes it directly.
     */
    public final ArrayList items = new ArrayList();

    public ZineArticleAdapter(ZineFragmentArticle fragment) { super();
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 15 marks header rows; every other row falls back to the base adapter's default
        // type.
        return (((ZineArticle) items.get(position)).isHeader) ? 15 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZineFragmentArticle fragment = this.fragment;

        ArticleViewHolder vh = null;

        if (viewType == 15) {
            View logoView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_logo_zine_article, parent, false);
            vh = new ArticleViewHolder(logoView, true);
        } else {
            View itemView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.zine_item_fragment_article, parent, false);
            vh = new ArticleViewHolder(itemView, false);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder vh = (ArticleViewHolder) holder;
        if (vh.getItemViewType() == 15) {

            final ImageView imageView = vh.imageView;
            final TextView titleView = vh.titleView;
            final TextView subtitleView = vh.subtitleView;

            // The resource boolean selects the dark-theme logo URL instead of the regular one.
            final boolean isDarkMode = vh.itemView.getContext().getResources().getBoolean(R.bool.is_dark_mode);
            if (isDarkMode) {
                Picasso.get().load(((ZineArticle) items.get(position)).imageUrlDark).into(imageView);
            } else {
                Picasso.get().load(((ZineArticle) items.get(position)).imageUrl).into(imageView);
            }
            titleView.setText(((ZineArticle) items.get(position)).publisherName);
            subtitleView.setText(((ZineArticle) items.get(position)).edition_txt);
        } else {
            ZineArticle article = (ZineArticle) items.get(position);
            if (article != null) {
                final ImageView imageView = vh.imageView;

                // An empty thumbnail URL skips the load. thumb_url must be non-null, or equals
                // throws.
                if (!article.thumb_url.equals("")) {
                    Picasso.get().load(article.thumb_url).into(imageView);
                }

                final TextView titleView = vh.titleView;
                titleView.setText(article.title);

                final TextView subtitleView = vh.subtitleView;
                subtitleView.setText(article.editionName);

                // Each bind attaches a new listener carrying this adapter, the holder, the article
                // and the code 13.
                vh.itemView.setOnClickListener(new ActionClickListener(ZineArticleAdapter.this, vh, article, 13));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(JSONArray jArray) {
        List<ZineArticle> list = ZineArticle.parseJson(jArray.toString());

        // The rows and lastPublisherId are reset before rebuilding, so grouping starts fresh. For
        // example, publishers 5, 5, 7 give five rows: header 5, article, article, header 7,
        // article.
        items.clear();
        lastPublisherId = 0;
        if (list != null) {
            for (ZineArticle zineArticle : list) {
                if (lastPublisherId != zineArticle.publisher.id) {
                    lastPublisherId = zineArticle.publisher.id;
                    // The header row is an isHeader ZineArticle built from the article's zine id,
                    // the publisher's two logo URLs and name, and the article's edition text.
                    items.add(new ZineArticle(true, zineArticle.zine_id, zineArticle.publisher.logo_url, zineArticle.publisher.logo_url_dark, zineArticle.publisher.name, zineArticle.edition_txt, zineArticle.publisher));
                }

                items.add(zineArticle);
            }
        }
        // A full data-set change is signalled because rows were cleared and rebuilt, not just
        // inserted.
        notifyDataSetChanged();
    }
}
