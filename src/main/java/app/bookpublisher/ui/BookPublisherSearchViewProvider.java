/*
 * Lazy factory for the publisher search screen. Kind 0 inflates the search layout and checks its
 * four required children in order, and any other kind builds a book list adapter whose item taps
 * go to a kind 1 tap listener on the activity. A missing child throws with the resource name of
 * the view that failed, because id is updated before each lookup.
 */
package app.bookpublisher.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchListBinding;
import app.book.list.BookAdapter;
import app.book.list.ItemClickHolder;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherSearchActivity;

public final class BookPublisherSearchViewProvider implements Function0 {
    public final int kind;
    public final BookPublisherSearchActivity activity;

    public BookPublisherSearchViewProvider(BookPublisherSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookPublisherSearchActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unset = BookPublisherSearchActivity.UNSET;
                // Inflated with a null parent and attachToRoot false, so the root comes back
                // detached.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_book_publisher_search, null, false);
                int id = R.id.edit_text_search;
                TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_text_search);
                if (searchField != null) {
                    id = R.id.recycler_view;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recycler != null) {
                        id = R.id.text_input_layout_search;
                        TextInputLayout tilSearch = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_layout_search);
                        if (tilSearch != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The text input layout and toolbar must exist but are not kept;
                                // the binding holds only the root, the search field and the
                                // recycler.
                                return new SearchListBinding((ConstraintLayout) view, searchField, recycler);
                            }
                        }
                    }
                }
                // For example, if edit_text_search is missing, id still holds its first value and
                // the message names that field.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int unset = BookPublisherSearchActivity.UNSET;
                // The tap listener is wrapped in ItemClickHolder before it is given to the
                // adapter.
                BookAdapter adapter = new BookAdapter(new ItemClickHolder(new TapListenerHolder(activity, 1)));
                // The layout mode is set before the adapter is returned, so it is already in place
                // when the first item is bound.
                adapter.setLayoutMode(1);
                return adapter;
            }
        }
    }
}
