/*
 * What a reader screen must expose: a set of bookmark integers, the current page index, its
 * context, core, outline items and subfolder name, and a setter for the display index.
 */
package model;

import android.content.Context;

import com.bravemex.reader.core.OutlineItem;
import com.bravemex.reader.core.ReaderCore;

import java.util.HashSet;

public interface ReaderView {

    HashSet<Integer> getBookmarkDataCall();
    int getCurrentPageIndexCall();
    Context getContextCall();
    ReaderCore getCoreCall();
    OutlineItem[] getOutlineItems();
    String getSubfolderNameCall();
    void setDisplayIndexCall(int index);
}
