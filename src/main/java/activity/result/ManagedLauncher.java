/*
 * Launches a request through a shared UpdateCallback registry. It looks up the request code stored
 * for its key, records the key in launchedKeys, then dispatches the code, contract and input. If
 * dispatch throws, the key is taken back out of launchedKeys. unregister returns the key to the
 * registry.
 */
package activity.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.contract.ResultContract;

public final class ManagedLauncher extends ActivityResultLauncher {

  public final ResultContract contract;

  public final String key;

  public final UpdateCallback registry;

  public ManagedLauncher(UpdateCallback updateCallback, String str, ResultContract resultContract) {
    registry=updateCallback;
    key=str;
    contract=resultContract;
  }

  @Override
  public ResultContract getContract() {
    return contract;
  }

  @Override
  public void launch2(Object input) {
    UpdateCallback updateCallback = this.registry;
    LinkedHashMap linkedHashMap = updateCallback.requestCodes;
    String str = this.key;
    Object obj = linkedHashMap.get(str);
    ResultContract resultContract = this.contract;
    // A missing request code means the key was never registered or has been unregistered, so
    // launching fails here.
    if (obj != null) {
      int intValue = ((Number) obj).intValue();
      ArrayList arrayList = updateCallback.launchedKeys;
      arrayList.add(str);
      try {
        updateCallback.dispatch(intValue, resultContract, input);
        return;
      }catch(Exception e) {
        // Undoing the launched mark before rethrowing keeps a failed dispatch from leaving a stale
        // launchedKeys entry.
        arrayList.remove(str);
        throw e;
      }
    }else{
      throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().".toString());
    }
  }

  public final void unregister() {
    this.registry.unregisterKey(this.key);
  }
}
