/*
 * Builds a lookup table indexed by ResourceStatus ordinal: ordinals 1 to 3 map to 1 to 3, ordinal
 * 0 maps to 4, and any further ordinal stays 0. The table is filled once, at class load.
 */
package app.download;

import app.util2.ResourceStatus;

public abstract class StatusOrdinalMapping
{
	public static final int[] $EnumSwitchMapping$0;

	// Maps status ordinals to branch indices
	static {
		int[] mapping = new int[ResourceStatus.values().length];
		try {
			mapping[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[2] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[3] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[0] = 4;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
