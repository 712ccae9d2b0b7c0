/*
 * Callback contract for reporting a clicked category and setting the current one.
 */
package app.catalog.ui;

import com.bravemex.model.Category;

public interface CategoryListener {
    public void onCategoryClick(Category category);
    public void setCurrentCategory(Category category);
}
