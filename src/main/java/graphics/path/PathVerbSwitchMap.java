/*
 * Builds an array once, at class load, that maps each PathVerb ordinal to the case number used by
 * switch statements.
 */
package graphics.path;

public abstract class PathVerbSwitchMap {
    // Maps PathVerb ordinals to the case numbers used by switches over PathVerb.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized for all seven verbs: Move through Cubic get cases 1 to 5, while Close and Done
        // keep the default 0.
        int[] mapping = new int[PathVerb.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
