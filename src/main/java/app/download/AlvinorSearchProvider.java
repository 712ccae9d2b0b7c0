/*
 * Lazily supplies one of three objects for the search screen, chosen by mode: the view binding,
 * the view model factory, or the result adapter. Mode 0 inflates the search layout, looks up
 * required child views one at a time and builds the binding, failing with a message that names the
 * first missing view. Mode 1 builds the factory from the library id in the launching intent, and
 * any other mode builds a collection adapter whose item handler points back at the activity. Each
 * result is cast to the caller's type without a check.
 */
package app.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel;

import app.adapter2.CollectionAdapter2;
import app.binding.AlvinorSearchBinding;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class AlvinorSearchProvider<T> implements Function0<T>
{
    public final int mode;
    public final AlvinorSearchActivity activity;

    public AlvinorSearchProvider(AlvinorSearchActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final T invoke()
    {
        // Declared outside the switch so the failure message after it can read the layout's
        // resources and the last ID tried.
        View inflate = null;
        int id = 0;
        switch (mode)
        {
            case 0:
                
                // Inflated without a parent and without attaching, so the returned binding owns a
                // detached root view.
                inflate = activity.getLayoutInflater().inflate(R.layout.activity_alvinor_search, null, false);
                // Each lookup records its ID in id first, so when a lookup returns null and breaks
                // out of the switch, the exception below names exactly that view; for example, a
                // missing refresh layout reports the refresh resource name.
                id = R.id.btn_to_top;
                FloatingActionButton fab = ((FloatingActionButton)ViewBindings.findChildViewById(inflate, R.id.btn_to_top));
                if(fab == null) break;

                id = R.id.container;
                FrameLayout container = ((FrameLayout)ViewBindings.findChildViewById(inflate, R.id.container));
                if(container == null) break;

                id = R.id.emptyHolder;
                RelativeLayout emptyHolder = ((RelativeLayout)ViewBindings.findChildViewById(inflate, R.id.emptyHolder));
                if(emptyHolder == null) break;

                id = R.id.emptyText;
                TextView emptyText = ((TextView)ViewBindings.findChildViewById(inflate, R.id.emptyText));
                if(emptyText == null) break;

                id = R.id.loading_progress;
                RelativeLayout loading_progress = ((RelativeLayout)ViewBindings.findChildViewById(inflate, R.id.loading_progress));
                if(loading_progress == null) break;

                id = R.id.ns_fab;
                FloatingActionButton ns_ffab = ((FloatingActionButton)ViewBindings.findChildViewById(inflate, R.id.ns_fab));
                if(ns_ffab == null) break;

                id = R.id.nsf_loading_bottom;
                ProgressBar nsf_loading_bottom = ((ProgressBar)ViewBindings.findChildViewById(inflate, R.id.nsf_loading_bottom));
                if(nsf_loading_bottom == null) break;

                id = R.id.refresh;
                SwipeRefreshLayout refresh = ((SwipeRefreshLayout)ViewBindings.findChildViewById(inflate, R.id.refresh));
                if(refresh == null) break;

                id = R.id.rvSearch;
                RecyclerView rvSearch = ((RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rvSearch));
                if(rvSearch == null) break;

                id = R.id.search_view;
                SearchView search_view = ((SearchView)ViewBindings.findChildViewById(inflate, R.id.search_view));
                if(search_view == null) break;

                id = R.id.toolbar;
                MaterialToolbar toolbar = ((MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar));
                if(toolbar == null) break;

                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return (T) new AlvinorSearchBinding(((ConstraintLayout)inflate), emptyHolder, emptyText, loading_progress, rvSearch, search_view, toolbar);

            case 1:
                // Without a libraryId extra, the factory receives 0.
                return (T) AlvinorSearchViewModel.Companion.Factory(activity.getIntent().getIntExtra("libraryId", 0));

            default:
                // Every mode other than 0 or 1, negative ones included, lands here.
                return (T) new CollectionAdapter2(false, new AlvinorSearchHandler(activity, 1));
            
        }

        // A required child view was not found in the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
