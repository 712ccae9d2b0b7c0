/*
 * ThreadLocal that gives each thread its own generator, created on that thread's first get. Kind 0
 * yields a java.util.Random; any other kind yields an AlternateRandom.
 */
package app.random;

import app.rng.AlternateRandom;

import java.util.Random;

public final class PerThreadRandom extends ThreadLocal {

  public final int kind;

  public PerThreadRandom(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    int i = this.kind;
    if (i != 0) {
      return new AlternateRandom();
    }
    return new Random();
  }
}
