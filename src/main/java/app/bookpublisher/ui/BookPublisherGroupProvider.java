/*
 * Lazy factory for the publisher group screen, chosen by kind. Kind 0 gives a view-model factory
 * from the intent extras, kind 1 a dialog click listener, kind 2 a book adapter, kind 3 an action
 * that reloads the banner, and any other kind the screen's layout binding. Kind 1 wraps a new kind
 * 3 provider, so the dialog listener holds a callback that reloads the banner through the view
 * model. The binding branch checks eight child views in a fixed order and throws on the first one
 * that is missing.
 */
package app.bookpublisher.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshableListBinding;
import app.book.ui2.BookAdapter;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupFactory;

public final class BookPublisherGroupProvider implements Function0 {
    /**
     * Selects the branch in invoke; kind 3 is also used internally as the callback given to kind
     * 1.
     */
    public final int kind;
    public final BookPublisherGroupActivity activity;

    public BookPublisherGroupProvider(BookPublisherGroupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookPublisherGroupActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unset = BookPublisherGroupActivity.UNSET;
                // The extras are passed as they are and may be null when the activity was started
                // without any.
                return new BookPublisherGroupFactory(activity, activity.getIntent().getExtras());
            }
            case 1: {
                int unset = BookPublisherGroupActivity.UNSET;
                return new DialogClickListener(new BookPublisherGroupProvider(activity, 3));
            }
            case 2: {
                int unset = BookPublisherGroupActivity.UNSET;
                // Book taps go to a kind 0 action listener bound to this activity.
                return new BookAdapter(new BookPublisherActionListener(activity, 0));
            }
            case 3: {
                int unset = BookPublisherGroupActivity.UNSET;
                // The reload is the whole effect; returning Unit lets this provider serve as a
                // plain no-argument action.
                activity.getViewModel().loadBookBanner();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int unset = BookPublisherGroupActivity.UNSET;
                // Inflated with a null parent and attachToRoot false, so the root comes back
                // detached.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_book_publisher_group, null, false);
                int id = R.id.appbar;
                AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
                if (appbar != null) {
                    id = R.id.bpub_fab;
                    FloatingActionButton fab1 = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.bpub_fab);
                    if (fab1 != null) {
                        id = R.id.button_top;
                        FloatingActionButton fab2 = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.button_top);
                        if (fab2 != null) {
                            id = R.id.coordinator;
                            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
                            if (coordinator != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    id = R.id.recycler_view_book;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_book);
                                    if (recyclerView != null) {
                                        id = R.id.swipe_refresh;
                                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                                        if (refresh != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                // fab1 is the bpub_fab button and fab2 the
                                                // button_top one; fab2 is the button the paginator
                                                // shows and the refresh runnable hides. The app bar
                                                // and coordinator are checked but not kept.
                                                return new RefreshableListBinding((ConstraintLayout) view, fab1, fab2, progressBar, recyclerView, refresh, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup lands here with id left on the view that failed; for example, a
                // layout without swipe_refresh throws naming R.id.swipe_refresh, because appbar
                // through recycler_view_book were found before it.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
