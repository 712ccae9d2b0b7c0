/*
 * Looks up the filter row's container and label once at construction, so FilterAdapter can set
 * text, background and click handling on each bind without searching again.
 */
package app.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ConstraintLayout holder;

    public FilterViewHolder(View v) {
        super(v);
        this.holder = v.findViewById(R.id.filterHolder);
        this.label = v.findViewById(R.id.tvFilter);
    }
}
