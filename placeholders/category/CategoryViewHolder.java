// Placeholder until ALV1 brings category/CategoryViewHolder.kt
package category;

public class CategoryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public app.binding.CategoryItemBinding binding;
    public Object callback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> changePrevColor;
    public kotlin.jvm.functions.Function1<CategoryViewHolder, kotlin.Unit> changePrevWithNew;

    public CategoryViewHolder(android.view.View view) {
        super(view);
    }
}
