/*
 * Starts a search in the view model when the user submits a query. Text changes while typing
 * trigger nothing.
 */
package app.download;

import androidx.appcompat.widget.SearchView;

import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchEvent;

public final class AlvinorSearchQueryListener implements SearchView.OnQueryTextListener
{
	public final AlvinorSearchActivity activity;

	public AlvinorSearchQueryListener(AlvinorSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String query)
	{
		// A null query is dropped, but an empty string is still sent as a search.
		if (query != null) {
			activity.getViewModel().onEvent(new AlvinorSearchEvent.Search(query));
		}
		// Returning false leaves the SearchView's default submit handling in place.
		return false;
	}
}
