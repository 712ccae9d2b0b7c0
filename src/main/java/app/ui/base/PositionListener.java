/*
 * Single callback through which a filter row click reports the tapped position.
 */
package app.ui.base;

public interface PositionListener {
    void onPositionSelected(int position);
}
