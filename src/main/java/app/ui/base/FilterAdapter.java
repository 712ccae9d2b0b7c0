/*
 * Lists newspaper filters, greying out and disabling the row whose id matches selectedId unless
 * the list is locked. Every other row gets an ItemClickHandler of kind 0, which either reports the
 * position to listener or opens the filtered newspaper screen.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.Filter;
import com.bravemex.model.newspaper.Newspaper;

import java.util.List;

/**
 * adapter class used to handle filter item
 *
 * @see PositionListener
 * @see FilterViewHolder
 */

public final class FilterAdapter extends RecyclerView.Adapter {

    public final int selectedId;
    public final Context context;
    public final Newspaper newspaper;
    public final PositionListener listener;

    /**
     * setData stores the caller's list itself rather than a copy, so later changes to it show
     * after the next notify.
     */
    public List filters = null;
    public boolean locked = false;
    public Activity activity = null;

    public FilterAdapter(Context context, Newspaper newspaper, PositionListener listener, int selectedId) {
        this.context = context;
        this.newspaper = newspaper;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        Filter item;
        FilterViewHolder itemBind = (FilterViewHolder) viewHolder;

        // A null entry is skipped, leaving the recycled row as it was.
        if (null != (item = (Filter) filters.get(position))) {
            itemBind.label.setText(item.nama_filter);
            // E.g. with selectedId 5, the row for filter 5 is grey with no click listener while
            // unlocked, and transparent and clickable once locked is true.
            if (selectedId != item.id_filter || locked) {
                itemBind.holder.setOnClickListener(new ItemClickHandler(this, position, item, 0));
                itemBind.holder.setBackgroundResource(android.R.color.transparent);
            } else {
                // Clearing the listener matters because a recycled holder may still carry one from
                // another row.
                itemBind.holder.setOnClickListener(null);
                itemBind.holder.setBackgroundResource(R.color.my_line_grey);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != filters ? filters.size() : 0;
    }

    /**
     * replace the recyclerview content and notify the change
     *
     * @param filters list
     */
    public void setData(List<Filter> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }
}
