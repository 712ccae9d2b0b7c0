package com.bravemex.android.event;

//type:
// 1: newspaper
// 2: zine
// 3: book
public class OnReloadDataLibraryEvent {
    /**
     * Holds one of the codes above. LibraryActivity posts 1, 2 or 3.
     */
    public int type;
}
