/*
 * Overrides getImpl to return the Random held by randomHolder.
 */
package app.random

import java.util.Random

class RandomProvider : BoundedRandom() {
  @JvmField
  val randomHolder = PerThreadRandom(0)

  override fun getImpl(): Random =
    randomHolder.get() as Random
}
