/*
 * Holds three fixed groups of integer attribute identifiers as public static arrays; the abstract
 * class has no other members.
 */
package app.main;

public abstract class AttrIds {

    public static final int[] primaryAttrIds = {2130969415, 2130969426, 2130969484, 2130969538};
    public static final int[] secondaryAttrIds = {2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558};
    public static final int[] tertiaryAttrIds = {2130969308, 2130969742, 2130969799, 2130969800, 2130969801, 2130969802};


}
