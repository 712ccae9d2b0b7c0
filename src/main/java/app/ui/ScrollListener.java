/*
 * Single-method callback that reports two integer positions and a float value.
 */
package app.ui;

public interface ScrollListener {
  void onScroll(int x, int y, float value);
}
