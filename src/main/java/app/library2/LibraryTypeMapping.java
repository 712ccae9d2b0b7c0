/*
 * Builds a static int table whose slots 0 to 5 receive the values 1 to 6. Each write sits in its
 * own try block that reads LibraryScreen.LIBRARY_NEWSPAPER. A NoSuchFieldError for that constant
 * skips only that block's write, and unwritten slots stay 0.
 */
package app.library2;

public abstract class LibraryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from LibraryScreen.values(), but indices 0 to 5 are written. Fewer than six
        // constants throws ArrayIndexOutOfBoundsException, which the catches below do not handle.
        int[] mapping = new int[LibraryScreen.values().length];
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LibraryScreen type = LibraryScreen.LIBRARY_NEWSPAPER;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every write has run, so readers see the finished
        // table.
        $EnumSwitchMapping$0 = mapping;
    }
}
