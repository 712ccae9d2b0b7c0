/*
 * Lazy factory for the publisher description screen, chosen by kind. Kind 0 inflates the
 * description layout and binds its children by hand, and any other kind builds a view-model
 * factory from the launching intent's extras. The layout branch looks up each required child in
 * turn and sets id to the view it is about to check, so a missing view throws with that view's
 * resource name.
 */
package app.bookpublisher.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ToolbarLayoutBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionFactory;

public final class BookPublisherDescriptionProvider implements Function0 {
    public final int kind;
    public final BookPublisherDescriptionActivity activity;

    public BookPublisherDescriptionProvider(BookPublisherDescriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookPublisherDescriptionActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unset = BookPublisherDescriptionActivity.UNSET;
                // Inflated with a null parent and attachToRoot false, so the root comes back
                // detached and no parent layout params are applied.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_book_publisher_description, null, false);
                int id = R.id.appbar;
                // The app bar is looked up first; if it is missing, the search stops here and id
                // still names the app bar.
                AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
                if (appbar != null) {
                    id = R.id.coordinator;
                    CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
                    if (coordinator != null) {
                        id = R.id.text_view_description;
                        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_description);
                        if (description != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The app bar and coordinator are only checked for presence; the
                                // binding keeps the root, the description text and the toolbar.
                                return new ToolbarLayoutBinding((ConstraintLayout) view, description, toolbar);
                            }
                        }
                    }
                }
                // Reached when any lookup returned null; for example, with no toolbar in the
                // layout, id is R.id.toolbar and the message names that view.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int unset = BookPublisherDescriptionActivity.UNSET;
                // The extras are passed as they are and may be null when the activity was started
                // without any.
                return new BookPublisherDescriptionFactory(activity, activity.getIntent().getExtras());
            }
        }
    }
}
