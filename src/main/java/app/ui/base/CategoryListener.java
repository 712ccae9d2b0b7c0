/*
 * Host callbacks through which a category list reports a chosen or current category.
 */
package app.ui.base;

import com.bravemex.model.Category;

/**
 * @see CategoryAdapter
 */
public interface CategoryListener {
    void onCategorySelected(Category category);

    void setCurrentCategory(Category category);
}
