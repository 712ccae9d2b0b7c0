/*
 * Mutable holder for the four integer edges of a rectangle, with no checks between them.
 */
package app.ui;

public final class Bounds {
  public int top;
  public int bottom;
  public int left;
  public int right;
}
