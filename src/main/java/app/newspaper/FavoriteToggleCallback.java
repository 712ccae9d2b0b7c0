/*
 * Handles the reply to a favorite request by flipping the favorite flag of the adapter item at the
 * stored position and redrawing the whole list; an error reply leaves the flag unchanged.
 */
package app.newspaper;

import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;

public final class FavoriteToggleCallback implements ApiTask.ApiTaskInterface {

    public final NewspaperOnlineAdapter adapter;
    public final int position;
    public final SegmentNewspaper newspaper;

    public FavoriteToggleCallback(NewspaperOnlineAdapter adapter, int position, SegmentNewspaper newspaper) {
        this.adapter = adapter;
        this.position = position;
        this.newspaper = newspaper;
    }

    @Override
    public final void onMyApiError(String param, String error) {

    }

    @Override
    public final void onMyApiResult(String param, String result) {
        // The new flag is taken from the captured segment: 0 becomes 1, and any other value
        // becomes 0.
        adapter.items.get(position).setIs_fav((newspaper.getIs_fav() == 0) ? 1 : 0);
        adapter.notifyDataSetChanged();
    }
}
