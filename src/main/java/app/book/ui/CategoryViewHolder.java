/*
 * Holds the views of one category row together with the row's context, which CategoryAdapter uses
 * to resolve colors. The layout, back image and title casts need those ids to have the matching
 * widget types in the inflated layout, or the constructor throws ClassCastException.
 */
package app.book.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final LinearLayout layout;
    public final ImageView backImage;
    public final TextView titleView;
    public final TextView countView;

    public CategoryViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.layout = (LinearLayout) view.findViewById(R.id.rc_category_layout);
        this.backImage = (ImageView) view.findViewById(R.id.rc_category_back);
        this.titleView = (TextView) view.findViewById(R.id.rc_category_title);
        // The count view is kept so CategoryAdapter can hide it on every bind.
        this.countView = (TextView) view.findViewById(R.id.jml_client);
    }
}
