/*
 * Builds a table from ResourceStatus ordinals to switch case labels, so ordinals 0 through 3 map
 * to labels 1 through 4. The array is sized by the number of ResourceStatus values, and each write
 * is guarded by a NoSuchFieldError catch. An entry left unset stays zero, which matches no case
 * label.
 */
package app.holder;

import app.util2.ResourceStatus;

public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps status ordinals to the case labels used when switching on a status.
    static {
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
