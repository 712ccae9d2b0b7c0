/*
 * Shows a category menu in a RecyclerView. Position 0 is a header row, and the other rows are
 * either "all" links or plain categories, each styled in its own way. The adapter keeps the
 * selected category id, and a bind that matches it stores the holder in selectedHolder and gives
 * the title the secondary color. onCreateViewHolder saves each title view's inflated layout params
 * and padding, so a plain row can restore them after its holder was styled as a header or an "all"
 * row. Clicks go to ActionClickListener with this adapter, the holder and the category.
 */
package app.book.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.Category;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.core3.AppUtils;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * The holder most recently bound as selected; nothing in this class clears it, so after
     * rebinding it can point at a holder that now shows another row.
     */
    public CategoryViewHolder selectedHolder;
    /**
     * The id of the selected category, where 0 means none; setData resets it to 0.
     */
    public long selectedId = 0L;
    public final BookListListener owner;
    public List categories = null;
    /**
     * Keys are the title TextViews, held weakly so these maps do not keep discarded views alive.
     */
    private final Map<View, ViewGroup.LayoutParams> plainParams = new WeakHashMap<>();
    /**
     * Same keys as plainParams, holding left, top, right and bottom padding in pixels.
     */
    private final Map<View, int[]> plainPadding = new WeakHashMap<>();

    public CategoryAdapter(BookListListener listener) {
        this.owner = listener;
    }

    @Override
    public int getItemCount() {
        return this.categories != null ? this.categories.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        CategoryViewHolder holder = (CategoryViewHolder) vh;

        Category x;
        if (this.categories != null) {
            x = (Category) this.categories.get(pos);
        } else {
            x = null;
        }

        if (x != null && holder != null) {
            holder.titleView.setText(x.title);
            // Header styling depends on the holder's binding adapter position being 0, not on any
            // field of the category.
            if (holder.getBindingAdapterPosition() == 0) {
                LinearLayout.LayoutParams lp;
                byte vis;
                Context context;
                LinearLayout layout;
                TextView text;
                int color;
                ImageView img;
                boolean selected;
                // The labelled blocks work out "selected": break matched leads to selected = true,
                // and break resolve skips that with selected = false.
                resolve:
                {
                    layout = holder.layout;

                    text = holder.titleView;
                    context = holder.context;

                    img = holder.backImage;
                    if (x.backEnable) {
                        // The back arrow shows only when backEnable is set.
                        vis = View.VISIBLE;
                    } else {
                        vis = View.GONE;
                    }

                    img.setVisibility(vis);
                    layout.setBackgroundResource(R.color.my_black_menu);
                    text.setTextColor(Color.WHITE);
                    // The header height is 56dp converted to pixels.
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(56.0F));
                    text.setLayoutParams(lp);

                    // Header row is highlighted when it is the current selection and has no back action
                    matched:
                    {
                        // A header with no back action is also selected when nothing is selected
                        // yet (selectedId 0), so fresh data highlights it.
                        if (!x.backEnable) {
                            if (this.selectedId == 0L) {
                                break matched;
                            }
                        }

                        // Example: header id 9 with backEnable false is selected when selectedId
                        // is 0 or 9; with backEnable true it is never selected.
                        if (this.selectedId == x.id) {
                            if (!x.backEnable) {
                                break matched;
                            }
                        }

                        // Example: header id 9, backEnable false and selectedId 5 reach this point
                        // and keep the normal text color.
                        selected = false;
                        break resolve;
                    }

                    selected = true;
                }

                // This overrides the white set above, so the header ends with either the secondary
                // color or the category text color.
                if (selected) {
                    this.selectedHolder = holder;
                    color = R.color.secondaryColor;
                } else {
                    color = R.color.category_text_color;
                }

                text.setTextColor(AppUtils.getColorCompat(context, color));
            } else {
                int padding;
                LinearLayout layout;
                TextView text;
                int color;
                Context context;
                ImageView backImage;
                // "All" links get a darker background, a 48dp height and 20dp side padding. Plain
                // rows get back the layout params and padding they were inflated with.
                if (x.isAllLink) {
                    layout = holder.layout;
                    text = holder.titleView;
                    context = holder.context;
                    backImage = holder.backImage;
                    backImage.setVisibility(View.GONE);
                    layout.setBackgroundResource(R.color.my_black);
                    // An "all" link is selected only by an exact id match, so selectedId 0 selects
                    // it only when its own id is 0.
                    if (x.id == this.selectedId) {
                        this.selectedHolder = holder;
                        color = R.color.secondaryColor;
                    } else {
                        color = R.color.category_text_color;
                    }

                    text.setTextColor(AppUtils.getColorCompat(context, color));
                    // 20dp is turned into pixels once and used for both side paddings, with no top
                    // or bottom padding.
                    padding = AppUtils.dpToPx(20.0F);
                    text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(48.0F)));
                    text.setPadding(padding, 0, padding, 0);
                } else {
                    layout = holder.layout;
                    text = holder.titleView;
                    context = holder.context;
                    backImage = holder.backImage;
                    backImage.setVisibility(View.GONE);
                    layout.setBackgroundResource(R.color.my_black_solid);
                    // Needs the holder to come from this adapter's onCreateViewHolder, which
                    // stored params and padding for this exact title view.
                    text.setLayoutParams(this.plainParams.get(text));
                    int[] pad = this.plainPadding.get(text);
                    text.setPadding(pad[0], pad[1], pad[2], pad[3]);
                    if (x.id == this.selectedId) {
                        this.selectedHolder = holder;
                        color = R.color.secondaryColor;
                    } else {
                        color = R.color.category_text_color;
                    }

                    text.setTextColor(AppUtils.getColorCompat(context, color));
                }
            }

            // A new listener is made on each bind, so a click carries the category this holder
            // shows now.
            holder.layout.setOnClickListener(new ActionClickListener(this, holder, x, 0));
            // The count view is hidden on every category row, whatever its kind.
            holder.countView.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflates with the parent's context, which becomes holder.context and is later used to
        // resolve colors.
        CategoryViewHolder holder = new CategoryViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
        TextView text = holder.titleView;
        // Saved before any bind changes the view, these are the inflated values that plain rows
        // restore.
        this.plainParams.put(text, text.getLayoutParams());
        this.plainPadding.put(text, new int[]{text.getPaddingLeft(), text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom()});
        return holder;
    }

    /**
     * Resetting to 0 means new data highlights a header that has no back action, and no other row
     * matches unless its id is 0.
     */
    public void setData(List<Category> list) {
        this.categories = list;
        this.selectedId = 0L;
        this.notifyDataSetChanged();
    }

}
