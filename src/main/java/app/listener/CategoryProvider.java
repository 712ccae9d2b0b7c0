package app.listener;

/**
 * Interface for providing category navigation capabilities.
 * Implemented by activities to allow fragments to access category information.
 */
public interface CategoryProvider {
    /**
     * Returns the ID of the currently selected category.
     *
     * @return Category ID
     */
    long getCurrentCategory();

}
