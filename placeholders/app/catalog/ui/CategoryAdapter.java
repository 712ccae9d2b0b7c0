// Placeholder until ZINE brings app/catalog/ui/CategoryAdapter.java
package app.catalog.ui;

public class CategoryAdapter {
    public Listener listener;
    public CategoryViewHolder selectedHolder;
    public long selectedId;

    public interface Listener {
        void setCurrentCategory(com.bravemex.model.Category category);

        void onCategoryClick(com.bravemex.model.Category category);
    }
}
