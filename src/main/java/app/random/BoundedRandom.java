/*
 * Serves nextBounded from getImpl's Random, returning a value in [0, bound); bound must be
 * positive.
 */
package app.random;

import java.util.Random;

public abstract class BoundedRandom extends RandomProvider2 {
  public abstract Random getImpl();

  @Override
  public final int nextBounded(int bound) {
    return getImpl().nextInt(bound);
  }
}
