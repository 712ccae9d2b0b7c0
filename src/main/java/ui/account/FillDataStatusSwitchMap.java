/*
 * Table with one slot per ResourceStatus constant, filled once at class load. Slot i for i from 0
 * to 3 holds i + 1, so slot 2 holds 3, and any later slot stays 0.
 */
package ui.account;

import app.util2.ResourceStatus;

public abstract class FillDataStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ResourceStatus.values().length];
        // Each slot gets its own try, so a NoSuchFieldError in one block leaves just that slot at
        // 0.
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
