/*
 * Lazy factory for the banner publisher screen that builds one object per call, picked by kind.
 * Kind 0 gives a banner adapter that gets the activity, kind 1 a category adapter, kind 2 a tab
 * presenter, and any other kind the inflated layout binding. Each call makes a new instance, so
 * the caller must hold on to the result if it wants to reuse it.
 */
package app.bookpublisher.ui;

import app.binding.PublisherActivityBinding;
import app.category.CategoryAdapter;
import kotlin.jvm.functions.Function0;

import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;

public final class BookBannerPublisherProvider implements Function0 {
    public final int kind;
    public final BookBannerPublisherActivity activity;

    public BookBannerPublisherProvider(BookBannerPublisherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookBannerPublisherActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unset = BookBannerPublisherActivity.UNSET;
                return new BookBannerAdapter(activity, false, activity);
            }
            case 1: {
                int unset = BookBannerPublisherActivity.UNSET;
                return new CategoryAdapter(activity, false);
            }
            case 2: {
                int unset = BookBannerPublisherActivity.UNSET;
                return new AlvinorTabPresenter(activity);
            }
            default: {
                int unset = BookBannerPublisherActivity.UNSET;
                // Inflated through the activity's own inflater, so the activity's theme applies to
                // the binding.
                return PublisherActivityBinding.inflate(activity.getLayoutInflater());
            }
        }
    }
}
