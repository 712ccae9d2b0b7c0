/*
 * Binds a list of NewspaperBookmark objects to RecyclerView rows. Rows are grouped under a date
 * header, and each row gets either a hot-article layout or a regular layout. Thumbnails load
 * through Picasso into Target objects that write the bitmap into the row's view holder. Each bound
 * row gets two BookmarkClickListener instances: action 0 on the delete icon and action 1 on the
 * article body. BookmarkRemoveCallback reads context, changeListener and database from this
 * adapter. The two display flags are read only while binding, and their setters do not notify, so
 * callers must refresh the adapter after changing them.
 */
package app.newspaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.DownloadUtils;
import app.listener.HistoryRefreshListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.bravemex.android.R;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * Optional; when set, BookmarkClickListener sets skipResume on its fragment after opening an
     * article.
     */
    public HistoryRefreshListener hotArticleHolder;
    /**
     * When true, every row after the first shows its date header, even if its date matches the
     * previous row's.
     */
    public boolean alwaysShowDateTime;
    /**
     * When true, each row repeats its date in dateBelow and hides dateText.
     */
    public boolean dateBelowShowing;
    public Context context;
    /**
     * Raw list of NewspaperBookmark, cast on each read. Date grouping compares each entry with the
     * one before it, so the list order decides where headers appear.
     */
    public List bookmarks;
    public BookmarkChangeListener changeListener;
    /**
     * Local database from DownloadUtils.getDb(); BookmarkRemoveCallback deletes a removed
     * bookmark's stored articles through it.
     */
    public MyDatabase database;
    /**
     * Put into the article intent by BookmarkClickListener, so every row opens against this same
     * newspaper.
     */
    public Newspaper newspaper;

    public BookmarkAdapter(Context context, ArrayList<NewspaperBookmark> bookmarks, BookmarkChangeListener changeListener, Newspaper newspaper) {
        this.alwaysShowDateTime = false;
        this.dateBelowShowing = false;
        this.context = context;
        this.bookmarks = bookmarks;
        this.changeListener = changeListener;
        this.database = DownloadUtils.getDb();
        this.newspaper = newspaper;
    }

    // a size of 0 falls back to a 150px placeholder layer
    public static void loadThumbnail(Context context, String url, Target target, int width, int height) {
        // Layer 0 of the placeholder is resized to the thumbnail's reported size, so the
        // placeholder takes the image's space before the bitmap arrives.
        LayerDrawable layerDrawable = (LayerDrawable)AppCompatResources.getDrawable(context, R.drawable.image_background_placeholder);
        if (layerDrawable != null) {
            if (width == 0)
                width = 150;
            layerDrawable.setLayerWidth(0, width);
            if (height == 0)
                height = 150;
            layerDrawable.setLayerHeight(0, height);
        }
        Picasso.get().load(url).placeholder(layerDrawable).into(target);
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they identify a slot in the list, not a particular bookmark.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView therefore only
        // reuses a holder at the same position, and no holder carries visibility state from
        // another position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder)viewHolder;
        List list = this.bookmarks;
        NewspaperBookmark bookmark = (NewspaperBookmark)list.get(position);
        // The first row always shows its date header; later rows show it only when their date
        // differs from the previous row's. Example: save dates A, A, B give headers on rows 0 and
        // 2, and row 1 hides both date views.
        if (position == 0) {
            holder.dateHot.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);
        } else {
            NewspaperBookmark previous = (NewspaperBookmark)list.get(position - 1);
            if (this.alwaysShowDateTime) {
                holder.dateHot.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(bookmark.getSave_date())) {
                if (!bookmark.getPub_date().equals(previous.getPub_date())) {
                    holder.dateHot.setVisibility(View.VISIBLE);
                } else {
                    holder.dateText.setVisibility(View.GONE);
                    holder.dateHot.setVisibility(View.GONE);
                }
            } else if (!bookmark.getSave_date().equals(previous.getSave_date())) {
                holder.dateHot.setVisibility(View.VISIBLE);
            } else {
                holder.dateText.setVisibility(View.GONE);
                holder.dateHot.setVisibility(View.GONE);
            }
        }
        if (bookmark != null) {
            Context context = this.context;
            // A hot_article value of 1 selects the hot layout. With a thumbnail, the large hot
            // image and title replace the regular title and image. Without one, the row falls back
            // to the regular title, still shows the subtitle view and forces the date header
            // visible.
            if (bookmark.getHot_article() == 1) {
                if (!TextUtils.isEmpty(bookmark.getThumbnail())) {
                    if (!TextUtils.isEmpty(bookmark.getSubTitle())) {
                        holder.subtitleText.setVisibility(View.VISIBLE);
                        holder.subtitleText.setText(bookmark.getSubTitle());
                    }
                    holder.hotHolder.setVisibility(View.VISIBLE);
                    holder.textHolder.setWeightSum(2.0f);
                    holder.hotImage.setVisibility(View.VISIBLE);
                    loadThumbnail(context, bookmark.getThumbnail(), new HotImageTarget(holder),
                            bookmark.getThumbnailWidth(), bookmark.getThumbnailHeight());
                    holder.hotTitle.setText(bookmark.getTitle());
                    holder.hotTitle.setVisibility(View.VISIBLE);
                    holder.textHolder.setWeightSum(2.0f);
                    holder.image.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.GONE);
                    holder.dateText.setVisibility(View.GONE);
                    holder.imageHolder.setVisibility(View.GONE);
                    if (holder.dateHot.getVisibility() == View.VISIBLE)
                        holder.dateHot.setVisibility(View.VISIBLE);
                } else {
                    holder.hotHolder.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.hotImage.setVisibility(View.GONE);
                    holder.hotTitle.setVisibility(View.GONE);
                    holder.textHolder.setWeightSum(2.0f);
                    holder.image.setVisibility(View.GONE);
                    holder.titleText.setText(bookmark.getTitle());
                    holder.dateText.setVisibility(View.GONE);
                    holder.dateHot.setVisibility(View.VISIBLE);
                    holder.subtitleText.setVisibility(View.VISIBLE);
                }
            } else {
                // For regular rows, the text column's weight sum is 2.0 when a thumbnail fills
                // imageHolder and 1.5 when imageHolder is hidden.
                holder.subtitleText.setVisibility(View.GONE);
                holder.hotHolder.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(bookmark.getTitle());
                if (!TextUtils.isEmpty(bookmark.getThumbnail())) {
                    holder.textHolder.setWeightSum(2.0f);
                    holder.imageHolder.setVisibility(View.VISIBLE);
                    loadThumbnail(context, bookmark.getThumbnail(), new BookmarkThumbnailTarget(holder),
                            bookmark.getThumbnailWidth(), bookmark.getThumbnailHeight());
                } else {
                    holder.textHolder.setWeightSum(1.5f);
                    holder.imageHolder.setVisibility(View.GONE);
                }
            }
            // Header text prefers the save date and falls back to the publication date; dateBelow
            // uses the same choice.
            holder.dateHot.setText(
                    TextUtils.isEmpty(bookmark.getSave_date()) ? bookmark.getPub_date() : bookmark.getSave_date());
            holder.descText.setText(bookmark.getHighlight());
            holder.dateText.setText(bookmark.getSave_date());
            if (this.dateBelowShowing) {
                holder.dateBelow.setVisibility(View.VISIBLE);
                holder.dateBelow.setText(
                        TextUtils.isEmpty(bookmark.getSave_date()) ? bookmark.getPub_date() : bookmark.getSave_date());
                // dateText is hidden here so the date does not appear twice in the row.
                if (holder.dateText.getVisibility() == View.VISIBLE)
                    holder.dateText.setVisibility(View.GONE);
            } else {
                holder.dateBelow.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind, so each click acts on the bookmark currently
            // bound to this holder.
            holder.deleteButton.setOnClickListener(new BookmarkClickListener(this, bookmark, 0));
            holder.articleHolder.setOnClickListener(new BookmarkClickListener(this, bookmark, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All child views are looked up once here and kept in the holder. Fonts are loaded from
        // the app's assets for each new holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper_bookmark, parent, false);
        BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(view);
        bookmarkViewHolder.subtitleText = view.findViewById(R.id.tvSubtitle);
        bookmarkViewHolder.dateHot = view.findViewById(R.id.tvDateHot);
        bookmarkViewHolder.hotTitle = view.findViewById(R.id.tvTitleHot);
        bookmarkViewHolder.hotImage = view.findViewById(R.id.ivObjectHot);
        bookmarkViewHolder.image = view.findViewById(R.id.ivObject);
        bookmarkViewHolder.hotHolder = view.findViewById(R.id.hot_holder);
        bookmarkViewHolder.titleText = view.findViewById(R.id.tvTitle);
        bookmarkViewHolder.descText = view.findViewById(R.id.tvDesc);
        bookmarkViewHolder.dateText = view.findViewById(R.id.tvDate);
        bookmarkViewHolder.dateBelow = view.findViewById(R.id.tvDateBelow);
        bookmarkViewHolder.deleteButton = view.findViewById(R.id.ivDelete);
        bookmarkViewHolder.textHolder = view.findViewById(R.id.holder_text);
        bookmarkViewHolder.articleHolder = view.findViewById(R.id.article_holder);
        TextView textView = bookmarkViewHolder.titleText;
        Context context = this.context;
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        bookmarkViewHolder.hotTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        textView = bookmarkViewHolder.descText;
        AssetManager assetManager1 = context.getAssets();
        textView.setTypeface(Typeface.createFromAsset(assetManager1, "fonts/librefranklin-light.ttf"));
        textView = bookmarkViewHolder.subtitleText;
        AssetManager assetManager2 = context.getAssets();
        textView.setTypeface(Typeface.createFromAsset(assetManager2, "fonts/librefranklin-light.ttf"));
        // Clips the regular thumbnail to its view's outline, so the image follows the view's
        // background shape.
        bookmarkViewHolder.image.setClipToOutline(true);
        bookmarkViewHolder.imageHolder = view.findViewById(R.id.ivObjectHolder);
        return bookmarkViewHolder;
    }

    public void setAlwayShowDateTime(boolean alwaysShowDateTime) {
        this.alwaysShowDateTime = alwaysShowDateTime;
    }

    public void setDateBelowShowing(boolean dateBelowShowing) {
        this.dateBelowShowing = dateBelowShowing;
    }

    /**
     * Leaves every field unset. bookmarks and context must be assigned before use, since
     * getItemCount, onCreateViewHolder and onBindViewHolder read them.
     */
    public BookmarkAdapter() {}
}
