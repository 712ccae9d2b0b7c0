/*
 * Single click listener whose kind picks the action: 0 for FilterAdapter rows, 1 for toggling a
 * favourite in NewspaperOnlineAdapter, and any other value for selecting a segment in the
 * newspaper package's CategoryAdapter. The owner is cast to the adapter matching kind at click
 * time, so a mismatched pair fails with ClassCastException.
 */
package app.ui.base;

import app.newspaper.CategoryAdapter;
import app.newspaper.FavoriteToggleCallback;
import app.newspaper.NewspaperOnlineAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.AppUtils;

import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.model.Filter;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public final class ItemClickHandler implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Parcelable item;
    public final int position;

    /**
     * Segment rows always get kind 2, which lands in the default branch.
     */
    public ItemClickHandler(CategoryAdapter owner, Segment item, int position) {
        this.kind = 2;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public ItemClickHandler(RecyclerView.Adapter owner, int position, Parcelable item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                FilterAdapter objFilter = (FilterAdapter) owner;
                // A locked filter list only reports the tapped position; otherwise the filter and
                // the adapter's newspaper are sent as parcelable extras to NewspaperOnlineActivity
                // before the position is reported.
                if (objFilter.locked) {
                    objFilter.listener.onPositionSelected(position);
                } else {
                    Context context = objFilter.context;
                    Intent filter = new Intent(context, NewspaperOnlineActivity.class);
                    Bundle data = new Bundle();
                    data.putParcelable("filter", (Filter) item);
                    data.putParcelable("newspaper", objFilter.newspaper);
                    filter.putExtras(data);
                    AppUtils.startActivityWithFadeSafe(context, filter);
                    objFilter.listener.onPositionSelected(position);
                    if (objFilter.locked) {
                        objFilter.activity.finish();
                    }
                }
                break;
            case 1:
                NewspaperOnlineAdapter objFav = (NewspaperOnlineAdapter) owner;
                SegmentNewspaper item = (SegmentNewspaper) this.item;

                ApiTask apiTask = new ApiTask(new FavoriteToggleCallback(objFav, position, item));
                // Sends the opposite of the current state: is_fav 0 sends 1 and any other value
                // sends 0; e.g. id_kelompok 42 not yet a favourite requests BASE_API_URL +
                // /newspaper/portal-fav/1/42, and FavoriteToggleCallback gets the adapter,
                // position and item for the reply.
                String fav = item.getIs_fav() == 0 ? "1" : "0";
                apiTask.execute(new StringBuilder().append(MyConfig.BASE_API_URL)
                        .append("/newspaper/portal-fav/")
                        .append(fav)
                        .append("/")
                        .append(item.getId_kelompok()).toString());
                break;
            default:
                CategoryAdapter instance = (CategoryAdapter) owner;
                // Updates the host's segment and position and the adapter's selectedPosition
                // before redrawing every row, so the highlight moves.
                instance.host.setCurrentSegment((Segment) this.item);
                instance.host.setCurrentPosition(position);
                instance.selectedPosition = position;
                instance.notifyDataSetChanged();
                break;
        }
    }
}
