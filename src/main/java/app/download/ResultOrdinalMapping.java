/*
 * Builds a lookup table indexed by ResourceStatus ordinal: ordinals 0 to 3 map to 1 to 4, and any
 * other ordinal stays 0. The table is filled once, when the class loads.
 */
package app.download;

import app.util2.ResourceStatus;

public abstract class ResultOrdinalMapping
{
	public static final int[] $EnumSwitchMapping$0;

	// Maps status ordinals to branch indices
	static {
		int[] mapping = new int[ResourceStatus.values().length];
		try {
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[3] = 4;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
