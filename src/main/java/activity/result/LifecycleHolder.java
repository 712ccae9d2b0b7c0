/*
 * Pairs one Lifecycle with a list of keys that starts empty; both references are fixed after
 * construction.
 */
package activity.result;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleHolder {

  public final ArrayList keys;


  public final Lifecycle lifecycle;

  public LifecycleHolder(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    this.keys = new ArrayList();
  }

  public final Lifecycle getLifecycle() {
    return lifecycle;
  }
}
