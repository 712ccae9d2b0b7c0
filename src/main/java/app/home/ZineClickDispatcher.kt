package app.home

import com.bravemex.android.revamp.entity.Zine

// Kind 0 forwards a zine click to the adapter's item click listener
class ZineClickDispatcher(
  private val kind: Int,
  private val target: Any,
  private val value: Any,
) : Function1<Any?, Unit> {
  /**
   * Target and value are cast for every kind, so mismatched arguments throw ClassCastException.
   */
  override fun invoke(p1: Any?) {
    when (this.kind) {
      0 -> (target as ZineAdapter).itemClickListener.callback(value as Zine)
      // The R8 group's kind 1 was kotlinx.coroutines' Mutex unlocking its owner, which only the
      // library constructs.
    }
  }
}
