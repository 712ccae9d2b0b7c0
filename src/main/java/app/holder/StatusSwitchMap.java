package app.holder;

import app.status.LoadStatus;

public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps status ordinals to the case labels used when switching on a status.
    static {
        int[] mapping = new int[LoadStatus.values().length];
        try {
            LoadStatus status = LoadStatus.SUCCESS;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoadStatus status = LoadStatus.SUCCESS;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoadStatus status = LoadStatus.SUCCESS;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoadStatus status = LoadStatus.SUCCESS;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
