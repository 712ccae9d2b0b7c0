package com.bravemex.ui;

/**
 * One tag of a TagView: the text it shows and, optionally, the item it stands for (an author of a
 * book, for example). A TagView's title tag carries no item.
 */
public class MyTag {
    public final String text;
    public final Object data;

    public MyTag(String text) {
        this(text, null);
    }

    public MyTag(String text, Object data) {
        this.text = text;
        this.data = data;
    }
}
