/*
 * Two fixed int arrays of attribute ids, with two and seven entries.
 */
package app.res.attrs;

public abstract class ThemeAttrs {
    public static final int[] shortStyleIds = {2130969216, 2130969688};
    public static final int[] styleableIds = {16842931, 2130969232, 2130969233, 2130969234, 2130969279, 2130969291, 2130969292};
}
