/*
 * Immutable pair of a display name and a show flag, both fixed at construction.
 */
package app.book.ui2;

public final class ToggleItem  {

	public final boolean show;
	public final String name;

	public ToggleItem(boolean show, String name) {
		this.show = show;
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final boolean getShow() {
		return show;
	}
}
