// Placeholder until READ brings com.bravemex.reader.core.OutlineItem
package com.bravemex.reader.core;

public class OutlineItem {
    public int page;
}
