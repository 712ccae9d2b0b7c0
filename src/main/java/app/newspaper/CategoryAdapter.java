/*
 * Shows a list of Segment objects as tappable category rows. setData replaces the list and
 * refreshes, while setSelectedPosition and setTransparent only store a value, so the caller must
 * refresh before the change shows. Binding colors the selected row's text red and the others in
 * the normal category color. Transparent mode then restyles every row with a cloud background,
 * larger padded black text and a visible divider. Each row's click goes to an ItemClickHandler
 * built with this adapter, the segment and its position.
 */
package app.newspaper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ItemClickHandler;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Segment;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final SegmentCallback host;
    public List segments;
    /**
     * Defaults to 0, so the first row is highlighted until the caller picks another.
     */
    public int selectedPosition;
    public boolean transparent;

    public CategoryAdapter(Context context, SegmentCallback host) {
        this.selectedPosition = 0;
        this.segments = new ArrayList();
        this.transparent = false;
        this.context = context;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return this.segments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Segment segment = null;
        if (this.segments != null)
            segment = (Segment)this.segments.get(position);
        if (segment != null) {
            if (position == this.selectedPosition) {
                holder.date.setTextColor(this.context.getResources().getColor(R.color.my_red_f30));
            } else {
                holder.date.setTextColor(this.context.getResources().getColor(R.color.category_text_color));
            }
            holder.date.setText(segment.getSegment_name());
            holder.thumbnail.setVisibility(View.GONE);
            // The transparent check is made twice. The second block runs after the selection
            // coloring, so in transparent mode its black text color and cloud background replace
            // the values set earlier.
            if (this.transparent) {
                holder.container.setBackgroundResource(android.R.color.transparent);
            } else {
                holder.container.setBackgroundResource(R.color.my_black_solid);
            }
            // The position is captured at bind time and handed to the click handler together with
            // the segment.
            holder.container.setOnClickListener(new ItemClickHandler(this, segment, position));
            if (this.transparent) {
                holder.container.setBackgroundResource(R.color.my_cloud);
                holder.divider.setVisibility(View.VISIBLE);
                // setTextSize(float) uses sp units, while setPadding uses raw pixels, so the
                // padding does not scale with screen density.
                holder.date.setTextSize(18.0f);
                holder.date.setPadding(30, 20, 20, 20);
                holder.date.setTextColor(this.context.getResources().getColor(R.color.my_black_solid));
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context1;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        context1 = v.getContext();
        holder.container = v.findViewById(R.id.rc_category_layout);
        holder.thumbnail = v.findViewById(R.id.rc_category_back);
        holder.date = v.findViewById(R.id.rc_category_title);
        // The count view in the shared item layout is hidden, and the thumbnail is hidden again on
        // every bind.
        holder.date.setTypeface(Typeface.createFromAsset(context1.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        ((TextView)v.findViewById(R.id.jml_client)).setVisibility(View.GONE);
        holder.divider = v.findViewById(R.id.liner);
        return holder;
    }

    public final void setData(List<Segment> list) {
        this.segments = list;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void setTransparent(boolean b) {
        this.transparent = b;
    }
}
