/*
 * Builds, once at class load, a lookup table for switch statements over ResourceStatus, filling
 * array positions 0 to 3 with case numbers 1 to 4.
 */
package app.article.image;

import app.util2.ResourceStatus;

public abstract class ResultStatusMapping {
    // Switch table over ResultStatus ordinals
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count; any slot not set below keeps 0, which selects no
        // case.
        int[] mapping = new int[ResourceStatus.values().length];
        // Each step catches NoSuchFieldError, so a constant missing at run time leaves its slot at
        // 0 instead of failing class loading.
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
