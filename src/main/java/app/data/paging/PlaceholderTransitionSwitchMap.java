/*
 * Built once at class load, with one slot per LoadDirection constant. Each slot i below 3 holds i
 * + 1, so slot 1 gives 2; later slots stay 0.
 */
package app.data.paging;

public abstract class PlaceholderTransitionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[LoadDirection.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
