package app.book.ui;

import com.bravemex.model.Category;

/**
 * The screen that owns a CategoryAdapter: it is told which category was chosen in the drawer
 * (null for all categories).
 */
public interface BookListListener {
    void selectCategory(Category category);
}
