// Placeholder until ALV1 brings app.download.CategorySelectionListener (the category list callback of the collection screen)
package app.download;

import com.bravemex.android.revamp.entity.AlvinorCategory;

public class CategorySelectionListener {
    public Host activity;

    public void setCurrentCategory(AlvinorCategory category) {
    }

    public static class Host {
        public Model viewModel;
    }

    public static class Model {
        public void setSelectedCategory(AlvinorCategory category) {
        }
    }
}
