/*
 * Binds category rows from a list the adapter owns and styles each row one of three ways: position
 * 0 as a header, isAllLink entries as an 'all' link, and the rest as ordinary rows highlighted
 * when they match currentCategory or its parent. A highlighted row is remembered in
 * selectedHolder. Each row's click goes to an ActionClickListener built with this adapter, its
 * category, its holder and 2.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.book.ui.ActionClickListener;
import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter class used to handle category item
 *
 * @see CategoryListener
 * @see CategoryViewHolder
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final CategoryListener host;

    /**
     * Stays null until the first setData; while null the list shows no rows.
     */
    public ArrayList categories = null;

    public boolean transparent = false, showClientCount = false;
    public Category currentCategory = null;
    /**
     * Last holder drawn highlighted; the header branch highlights itself only when this is null or
     * already points at the same holder.
     */
    public CategoryViewHolder selectedHolder;

    /**
     * Title layout params and padding as inflated, restored on ordinary rows.
     */
    private LinearLayout.LayoutParams titleParams;
    /**
     * Left, top, right and bottom padding of the title, captured together with titleParams from
     * the first inflated row.
     */
    private int[] titlePadding;

    public CategoryAdapter(Context context, CategoryListener host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);

        CategoryViewHolder holder = new CategoryViewHolder(view);
        holder.context = view.getContext();
        holder.layout = view.findViewById(R.id.rc_category_layout);
        holder.image = view.findViewById(R.id.rc_category_back);
        holder.title = view.findViewById(R.id.rc_category_title);
        holder.divider = view.findViewById(R.id.liner);
        holder.clientCount = view.findViewById(R.id.jml_client);
        // Captured once from a freshly inflated row: recycled holders get their title size and
        // padding changed by the header and 'all' branches, and ordinary rows must put the
        // inflated values back.
        if (null == titleParams) {
            titleParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) holder.title.getLayoutParams());
            titlePadding = new int[]{holder.title.getPaddingLeft(), holder.title.getPaddingTop(), holder.title.getPaddingRight(), holder.title.getPaddingBottom()};
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        Category category;
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Both modes hide the divider; the transparent mode also swaps background and title
        // colour, which the branches below may set again.
        if (transparent) {
            holder.layout.setBackgroundResource(R.color.my_cloud_2);
            holder.divider.setVisibility(View.GONE);
            holder.title.setTextColor(context.getResources().getColor(R.color.my_black));
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // A null list or a null entry skips the rest of the bind, leaving whatever the holder
        // showed before.
        if (null != (category = (null != categories ? (Category) categories.get(position) : null))) {
            holder.title.setText(category.title);

            if (holder.getBindingAdapterPosition() == 0) {
                holder.image.setVisibility(category.backEnable ? View.VISIBLE : View.GONE);
                holder.layout.setBackgroundResource(R.color.my_black_menu);
                holder.title.setTextColor(Color.WHITE);
                holder.title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(56.0F)));
                holder.clientCount.setTextColor(Color.WHITE);

                // The header is highlighted only for a category with id 0 and no childs, and only
                // when no other holder is already selected.
                if ((null == selectedHolder || selectedHolder == holder) && (category.id == 0) && category.childs == null) {
                    holder.title.setTextColor(AppUtils.getColorCompat(context, R.color.secondaryColor));
                    selectedHolder = holder;
                } else {
                    holder.title.setTextColor(Color.WHITE);
                }
            } else if (category.isAllLink) {
                holder.image.setVisibility(View.GONE);
                holder.layout.setBackgroundResource(R.color.my_black);

                int paddingPixel = AppUtils.dpToPx(20.0F);

                // 'All' rows replace the category title with the shared string, 48 dp high with 20
                // dp horizontal padding.
                holder.title.setText(R.string.all);
                holder.title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(48.0F)));
                holder.title.setPadding(paddingPixel, 0, paddingPixel, 0);
                holder.clientCount.setTextColor(Color.WHITE);
            } else {
                holder.image.setVisibility(View.GONE);
                // A copy of titleParams is given to the view, so the stored inflated params are
                // never shared with a view.
                holder.title.setLayoutParams(new LinearLayout.LayoutParams(titleParams));
                holder.title.setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
                if (transparent) {
                    holder.layout.setBackgroundResource(android.R.color.transparent);
                } else {
                    holder.layout.setBackgroundResource(R.color.my_black_solid);
                }
                Category selected = Category.findParentCategory(currentCategory, categories);
                // Highlights the row when its id equals the current category's id or the id of the
                // category findParentCategory returns; e.g. with current id 12 and a returned
                // parent with id 3, rows 12 and 3 are both highlighted if both are listed.
                if ((null != currentCategory && category.id == currentCategory.id) || (null != selected && category.id == selected.id)) {
                    holder.title.setTextColor(AppUtils.getColorCompat(holder.context, R.color.secondaryColor));
                    selectedHolder = holder;
                } else {
                    holder.title.setTextColor(AppUtils.getColorCompat(holder.context, R.color.category_text_color));
                }
            }
            holder.layout.setOnClickListener(new ActionClickListener(this, category, holder, 2));
            // The count appears only when it is non-zero, counts are enabled and the row is not a
            // back row.
            if (0 != category.jml_client && showClientCount && !category.backEnable) {
                holder.clientCount.setVisibility(View.VISIBLE);
                holder.clientCount.setText(String.valueOf(category.jml_client));
            } else {
                holder.clientCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != categories ? categories.size() : 0;
    }

    /**
     * replace the recyclerview content and notify the change
     *
     * @param categories list
     */
    public void setData(List<Category> categories) {
        // The adapter keeps its own list and copies the given entries into it, so later changes to
        // the caller's list do not change the rows.
        if (null == this.categories) {
            this.categories = new ArrayList<>();
        }
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever entries move.
        return position;
    }


    public void setIsTransparent(boolean value) {
        transparent = value;
    }
}
