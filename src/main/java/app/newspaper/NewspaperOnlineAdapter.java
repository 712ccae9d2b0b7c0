/*
 * Shows the online article segments of a newspaper, all tinted with one publisher color. A row
 * shows the group header and favorite button only when its group id differs from the previous
 * row's. The favorite button is wired to ItemClickHandler and the row itself to
 * ActionClickListener. Thumbnails load through OnlineThumbnailTarget, which hides the shimmer when
 * the load ends. setColor and setData must run before binding, because every bind parses the color
 * and reads the list by index.
 */
package app.newspaper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.ActionClickListener;
import app.ui.base.ItemClickHandler;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class NewspaperOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Newspaper newspaper;
    public Context context;
    public List<SegmentNewspaper> items;

    /**
     * getColor and the color field are used interchangeably below and give the same value.
     */
    public String getColor() {
        return color;
    }

    /**
     * Holds hex digits without '#', either six (RRGGBB) or eight (AARRGGBB), so "1A73E8" becomes
     * "#1A73E8"; a null or malformed value makes Color.parseColor throw IllegalArgumentException
     * during binding.
     */
    public String color;

    @Override
    public int getItemCount() {
        // items must be non-null here; setData supplies it.
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewspaperOnlineViewHolder viewHolder = (NewspaperOnlineViewHolder) holder;
        SegmentNewspaper segmentNewspaper = items.get(position);
        // Example: group ids 5, 5, 7 show the header on rows 0 and 2 only.
        if (position != 0) {
            SegmentNewspaper prevSegment = items.get(position - 1);
            if (segmentNewspaper.getId_kelompok() == prevSegment.getId_kelompok()) {
                viewHolder.categoryHolder.setVisibility(View.GONE);
            } else {
                viewHolder.categoryHolder.setVisibility(View.VISIBLE);
                viewHolder.favoriteButton.setBackgroundResource((segmentNewspaper.getIs_fav() == 1) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
                // Only rows that show a header get the favorite icon and its click handler.
                viewHolder.favoriteButton.setOnClickListener(new ItemClickHandler(this, position, segmentNewspaper, 1));
            }
        } else {
            viewHolder.categoryHolder.setVisibility(View.VISIBLE);
            viewHolder.favoriteButton.setBackgroundResource((segmentNewspaper.getIs_fav() == 1) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
            viewHolder.favoriteButton.setOnClickListener(new ItemClickHandler(this, position, segmentNewspaper, 1));
        }
        if (segmentNewspaper != null) {
            // The same color tints the favorite button, the line, the image background and the
            // title.
            ViewCompat.setBackgroundTintList(viewHolder.favoriteButton, ColorStateList.valueOf(Color.parseColor("#" + getColor())));

            int backColor = Color.parseColor("#" + getColor());
            viewHolder.backgroundLine.setBackgroundColor(backColor);

            int holderColor = Color.parseColor("#" + color);
            viewHolder.onlineImage.setBackgroundColor(holderColor);


            int titleColor = Color.parseColor("#" + getColor());
            viewHolder.titleView.setTextColor(titleColor);

            OnlineThumbnailTarget thumbnailTarget = new OnlineThumbnailTarget(viewHolder);
            // Without a thumbnail no load starts, so the target's callbacks never run and the
            // shimmer is hidden here instead.
            if (!TextUtils.isEmpty(segmentNewspaper.getThumbnail()))
                Picasso.get().load(segmentNewspaper.getThumbnail()).into(thumbnailTarget);
            else
                viewHolder.imageShimmer.setVisibility(View.GONE);

            // Picasso holds targets only weakly, so this tag keeps the target alive until the load
            // ends; each rebind replaces it.
            viewHolder.onlineImage.setTag(thumbnailTarget);

            viewHolder.titleView.setText(segmentNewspaper.getTitle());
            viewHolder.introView.setText(segmentNewspaper.getHighlight());
            viewHolder.categoryView.setText(segmentNewspaper.getKelompok_berita());

            // A tap on the row hands this segment to ActionClickListener with code 14.
            viewHolder.holderView.setOnClickListener(new ActionClickListener(14, this, segmentNewspaper));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper_online, parent, false);
        NewspaperOnlineViewHolder viewHolder = new NewspaperOnlineViewHolder(v);
        v.getContext();
        viewHolder.holderView = v.findViewById(R.id.holder);
        viewHolder.favoriteButton = v.findViewById(R.id.btnaddDel);
        viewHolder.backgroundLine = v.findViewById(R.id.backgroundLine);
        viewHolder.onlineImage = v.findViewById(R.id.imageOnline);
        viewHolder.titleView = v.findViewById(R.id.tvTitle);
        viewHolder.introView = v.findViewById(R.id.tvIntro);
        viewHolder.categoryView = v.findViewById(R.id.tvCategory);
        viewHolder.imageShimmer = v.findViewById(R.id.shimmerImageOnline);
        viewHolder.categoryHolder = v.findViewById(R.id.categoryHolder);
        return viewHolder;
    }

    public void setBeranda(boolean isBeranda) {

    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setData(List<SegmentNewspaper> items) {
        // Stores the given list reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {

    }
}
