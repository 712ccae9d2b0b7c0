/*
 * Defines two grid span choices, TWO and THREE, and exposes them as a Kotlin EnumEntries list.
 */
package com.bravemex.android.revamp.viewmodel;

public enum SpanGrid {
    TWO(2),
    THREE(3);
    
    /**
     * Built once from values(), so getEntries returns TWO and then THREE.
     */
    private static final kotlin.enums.EnumEntries<com.bravemex.android.revamp.viewmodel.SpanGrid> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    SpanGrid(int dp) {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<com.bravemex.android.revamp.viewmodel.SpanGrid> getEntries() {
        return ENTRIES;
    }
}
