/*
 * Base type for sources of bounded random ints. It holds two shared instances created once when
 * the class initializes: DEFAULT, and PROVIDER, whose implementation depends on the SDK level in
 * SdkVersionHolder.
 */
package app.random;

import app.platform.SdkVersionHolder;
import app.random2.ThreadLocalRandomSource;

public abstract class RandomProvider2 {
  public static final DefaultRandomSource DEFAULT;
  public static final BoundedRandom PROVIDER;
  static {
    BoundedRandom provider;
    DEFAULT = new DefaultRandomSource();
    Integer sdkVersion = SdkVersionHolder.sdkVersion;
    // Below SDK 34 use RandomProvider, otherwise (or when unknown) the thread-local source
    if (sdkVersion != null && sdkVersion.intValue() < 34) {
      provider = new RandomProvider();
    } else {
      provider = new ThreadLocalRandomSource();
    }
    PROVIDER = provider;
  }

  public abstract int nextBounded(int bound);
}
