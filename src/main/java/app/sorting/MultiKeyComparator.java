/*
 * Orders objects by a sequence of key selectors, falling back to the next key only on a tie, in
 * the way a list is sorted by last name and then by first name.
 */
package app.sorting;

import app.util.RxUtils;
import app.util.function.Selector;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    public final Selector[] comparators;

    public MultiKeyComparator(Selector[] comparators) {
        this.comparators = comparators;
    }

    // Compares by each selector in turn; the first non-zero result wins.
    @Override
    public final int compare(Object obj, Object obj2) {
        Selector[] selectors = this.comparators;
        // Stays 0 when the array is empty or every key ties, so such objects compare as equal.
        int i = 0;
        for (Selector selector : selectors) {
            // Both keys are cast to Comparable, so each selector must return a Comparable value or
            // the cast throws ClassCastException.
            int v = RxUtils.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
            if (v != 0) {
                i = v;
                break;
            }
        }
        return i;
    }
}
