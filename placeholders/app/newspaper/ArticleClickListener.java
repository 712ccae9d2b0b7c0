// Placeholder until HUB brings app/newspaper/ArticleClickListener.java (its TapListenerHolder is app.newspaper.NewspaperAdapter)
package app.newspaper;

public final class ArticleClickListener implements android.view.View.OnClickListener {
    public ArticleClickListener(NewspaperAdapter adapter, com.bravemex.model.newspaper.SegmentNewspaper segment, int mode) {
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
