package app.task;

/**
 * Holds no state: get always returns null and set ignores its argument.
 */
public abstract class DefaultHolder {

  /** Always returns null. */
  public static DefaultHolder get() {
    return null;
  }

  /** Do nothing. */
  public static void set(DefaultHolder defaultHolder) {
  }
}
