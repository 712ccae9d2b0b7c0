/*
 * Table with one slot per LoadDirection constant; slot 0 holds 1 and every other slot stays 0.
 */
package app.data.paging;

public abstract class PagingEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[LoadDirection.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
