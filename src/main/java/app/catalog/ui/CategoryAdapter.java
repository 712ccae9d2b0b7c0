/*
 * Binds a list of Category objects into RecyclerView rows inflated from item_category, and styles
 * each row by its flags as a back row, an "all" link row or an ordinary category row. The
 * selection is shared across binds through selectedId and selectedHolder. Rows that match the
 * selection, or its parent, get the secondary text colour and become selectedHolder. Each bound
 * row gets an ActionClickListener that carries the adapter, its category and its holder, so clicks
 * are handled outside this class.
 */
package app.catalog.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.book.ui.ActionClickListener;
import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.model.Category;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Final callback target supplied at construction; none of the methods here call it directly.
     */
    public final CategoryListener listener;
    /**
     * Holder of the row last painted as selected; it is null until a bind marks one. The all-link
     * branch reads it to decide whether the first row may claim the selection.
     */
    public CategoryViewHolder selectedHolder;
    /**
     * Untyped list whose elements are cast to Category on bind; while it is null the adapter
     * reports zero items.
     */
    public List categories = null;
    /**
     * Id compared against each bound category's id to pick the highlighted rows; setData resets it
     * to 0.
     */
    public long selectedId = 0;

    public CategoryAdapter(CategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.categories != null ? this.categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = null;
        if (this.categories != null) {
            category = (Category) this.categories.get(position);
        }


        // A null entry returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (category == null || categoryViewHolder == null) {
            return;
        }

        String titleText = category.title;
        final TextView textViewHolder = categoryViewHolder.titleText;
        textViewHolder.setText(titleText);

        // Back row: the back image is shown, the background is the dark menu colour, the text is
        // white and the height is fixed at 56dp.
        if (category.backEnable) {
            categoryViewHolder.backImage.setVisibility(category.backEnable ? View.VISIBLE : View.GONE);
            categoryViewHolder.layout.setBackgroundResource(R.color.my_black_menu);

            textViewHolder.setTextColor(Color.WHITE);
            textViewHolder.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(56)));
        } else {
            // All-link row: the back image is hidden, the height is 48dp and there is 20dp of
            // horizontal text padding.
            if (category.isAllLink) {
                Context context = categoryViewHolder.context;
                final ImageView backImageView = categoryViewHolder.backImage;
                final View catLayout = categoryViewHolder.layout;

                backImageView.setVisibility(View.GONE);
                catLayout.setBackgroundResource(R.color.my_black);

                int padding = AppUtils.dpToPx(20);
                textViewHolder.setText(category.title);
                textViewHolder.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(48)));
                textViewHolder.setPadding(padding, 0, padding, 0);

                // Highlighted only at adapter position 0 with no children, and only when no holder
                // is selected yet or this row is the selected id. For example, on the first bind a
                // childless all-link at position 0 lights up and takes selectedHolder.
                if (categoryViewHolder.getBindingAdapterPosition() == 0
                        && (this.selectedHolder == null || this.selectedId == category.id)
                        && category.childs == null) {
                    textViewHolder.setTextColor(AppUtils.getColorCompat(context, R.color.secondaryColor));
                    this.selectedHolder = categoryViewHolder;
                } else {
                    textViewHolder.setTextColor(AppUtils.getColorCompat(context, R.color.category_text_color));
                }
            } else {
                Context context = categoryViewHolder.context;
                final View catLayout = categoryViewHolder.layout;

                categoryViewHolder.backImage.setVisibility(View.GONE);
                catLayout.setBackgroundResource(R.color.my_black_solid);

                // A row also highlights when its id equals that of the category findParentCategory
                // returns for the selection. For example, selectedId 7 with a returned parent of
                // id 3 paints both row 7 and row 3.
                Category selected = Category.findId(this.selectedId, this.categories);
                Category selectedParent = Category.findParentCategory(selected, this.categories);
                if (category.id == this.selectedId || (selectedParent != null && category.id == selectedParent.id)) {
                    textViewHolder.setTextColor(AppUtils.getColorCompat(context, R.color.secondaryColor));
                    // When several rows match, whichever binds last is left in selectedHolder.
                    this.selectedHolder = categoryViewHolder;
                } else {
                    textViewHolder.setTextColor(AppUtils.getColorCompat(context, R.color.category_text_color));
                }

            }

        }

        // A new listener is attached on every bind, so it always carries the category currently
        // shown in this recycled row.
        categoryViewHolder.layout.setOnClickListener(new ActionClickListener(this, category, categoryViewHolder, 11));

        categoryViewHolder.clientCountText.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent because RecyclerView attaches rows itself; the
        // holder's view fields are filled once here and reused across binds.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        categoryViewHolder.context = view.getContext();
        categoryViewHolder.layout = (LinearLayout) view.findViewById(R.id.rc_category_layout);
        categoryViewHolder.backImage = (ImageView) view.findViewById(R.id.rc_category_back);
        categoryViewHolder.titleText = (TextView) view.findViewById(R.id.rc_category_title);
        categoryViewHolder.clientCountText = (TextView) view.findViewById(R.id.jml_client);
        return categoryViewHolder;
    }

    /**
     * Keeps the caller's list by reference and clears the selection id, then redraws every row.
     */
    public void setData(List<Category> categoryList) {
        this.categories = categoryList;
        this.selectedId = 0;

        notifyDataSetChanged();
    }
}
