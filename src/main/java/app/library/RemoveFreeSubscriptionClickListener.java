/*
 * Dialog button handler that starts a request to remove a free zine subscription and wires its
 * reply to RemoveFreeSubscriptionCallback.
 */
package app.library;

import android.content.DialogInterface;

import com.bravemex.db.LibraryData;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public final class RemoveFreeSubscriptionClickListener implements DialogInterface.OnClickListener {
    public final long subscriptionId;
    public final LibraryData libraryData;
    public final LibraryZineAdapter owner;

    public RemoveFreeSubscriptionClickListener(LibraryZineAdapter owner, long subscriptionId, LibraryData libraryData) {
        this.owner = owner;
        this.subscriptionId = subscriptionId;
        this.libraryData = libraryData;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ApiTask apiTask = new ApiTask(new RemoveFreeSubscriptionCallback(subscriptionId), "remove-free-sub");
        // The URL carries libraryData.client_id, while subscriptionId only goes to the callback
        // for the local database update.
        apiTask.execute(MyConfig.BASE_API_URL + "/zine/remove-free-subscription/" + libraryData.client_id);
    }
}
