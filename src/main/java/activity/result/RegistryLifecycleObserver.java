/*
 * Ties one registry key's result callback to a lifecycle owner's events. On ON_START it puts a
 * DialogClickListener wrapping the contract and callback into the registry's observers map. It
 * then hands the callback any result already waiting under the key, first from pendingResults and
 * then from the savedState Bundle. ON_STOP removes only the observers entry and leaves the key
 * registered. ON_DESTROY unregisters the key entirely.
 */
package activity.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.contract.ResultContract;

import java.util.LinkedHashMap;

import compat.RxUtils;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {

  public final ActivityResultCallback callback;

  public final ResultContract contract;

  public final String key;

  public final UpdateCallback registry;

  public RegistryLifecycleObserver(UpdateCallback updateCallback, String str, ActivityResultCallback activityResultCallback, ResultContract resultContract) {
    registry=updateCallback;
    key=str;
    callback=activityResultCallback;
    contract=resultContract;
  }

  // On start, registers the callback and delivers any results kept while the owner was stopped.
  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    Lifecycle.Event cEvent = Lifecycle.Event.ON_START;
    UpdateCallback updateCallback = this.registry;
    String str = this.key;
    if (cEvent == event) {
      updateCallback.observers.put(str, new DialogClickListener(this.contract, this.callback));
      LinkedHashMap<String, Object> pendingResults = updateCallback.pendingResults;
      // containsKey rather than a null check, so a pending result that is itself null is still
      // delivered.
      if (pendingResults.containsKey(str)) {
        Object pendingResult = pendingResults.get(str);
        // Removed before delivery so each pending result reaches the callback at most once.
        pendingResults.remove(str);
        this.callback.onActivityResult(pendingResult);
      }
      Bundle bundle = updateCallback.savedState;
      // Saved-state entries hold a raw ActivityResult, so parseResult turns its code and data into
      // the contract's output.
      ActivityResult activityResult = (ActivityResult) RxUtils.getParcelable(bundle, str);
      if (activityResult != null) {
        // Cleared from the Bundle first so a later ON_START does not deliver the same saved result
        // again.
        bundle.remove(str);
        this.callback.onActivityResult(this.contract.parseResult(activityResult.getResultCode(), activityResult.getData()));
        return;
      }
      return;
    } else if (Lifecycle.Event.ON_STOP == event) {
      updateCallback.observers.remove(str);
      return;
    } else if (Lifecycle.Event.ON_DESTROY == event) {
      updateCallback.unregisterKey(str);
      return;
    } else {
      return;
    }
  }
}
