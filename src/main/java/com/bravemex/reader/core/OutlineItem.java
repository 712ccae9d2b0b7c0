package com.bravemex.reader.core;

/**
 * One entry of a document's table of contents: its nesting level (0 at the top), its title and
 * the 0-based page it points at.
 */
public class OutlineItem {
    public final int level;
    public final String title;
    public final int page;

    public OutlineItem(int level, String title, int page) {
        this.level = level;
        this.title = title;
        this.page = page;
    }
}
