/*
 * Listens to ViewPager page changes for three kinds of host, chosen by kind at construction: 0 for
 * LibraryActivity, 1 for BookArticleActivity and any other value for MyReader. Only page selection
 * has an effect. The scroll-state and scroll-offset callbacks route by kind to private methods
 * with empty bodies. On selection, the new index is stored or shown according to the host.
 */
package app.library;

import androidx.fragment.app.FragmentActivity;

import app.core3.PrefUtil;

import com.bravemex.android.book.BookArticleActivity;
import com.bravemex.android.library.LibraryActivity;
import com.bravemex.reader.MyReader;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * Fixes which host type target is cast to in onPageSelected; a mismatched pairing throws
     * ClassCastException on the first selection.
     */
    public final int kind;
    public final FragmentActivity target;
    
    public PageChangeListener(final FragmentActivity target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    private final void onPageStarted(final int state) {
    }
    
    private final void onPageEnded(final int state) {
    }
    
    private final void onPageResumed(final int state) {
    }
    
    private final void onPageScrollStep(final float positionOffset, final int position, final int positionOffsetPixels) {
    }
    
    private final void onPageScrollTrack(final float positionOffset, final int position, final int positionOffsetPixels) {
    }
    
    private final void onPageScrollEdge(final float positionOffset, final int position, final int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageScrollStateChanged(final int state) {
        // Kinds outside 0 to 2 match no case here, while onPageSelected sends them to its default
        // branch.
        switch (this.kind) {
            case 2: {
                this.onPageResumed(state);
                break;
            }
            case 1: {
                this.onPageEnded(state);
                break;
            }
            case 0: {
                this.onPageStarted(state);
                break;
            }
        }
    }
    
    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        switch (this.kind) {
            case 2: {
                this.onPageScrollEdge(positionOffset, position, positionOffsetPixels);
                break;
            }
            case 1: {
                this.onPageScrollTrack(positionOffset, position, positionOffsetPixels);
                break;
            }
            case 0: {
                this.onPageScrollStep(positionOffset, position, positionOffsetPixels);
                break;
            }
        }
    }
    
    @Override
    public final void onPageSelected(final int libraryIndex) {
        final FragmentActivity target = this.target;
        switch (this.kind) {
            // Every kind other than 0 and 1, including 2, only records the selected page as the
            // reader's tocIndex.
            default: {
                ((MyReader)target).tocIndex = libraryIndex;
                return;
            }
            case 1: {
                BookArticleActivity.updateMenuPager((BookArticleActivity)target, libraryIndex);
                return;
            }
            case 0: {
                // The index is persisted as a string under librarySelectedIndex, so readers must
                // parse it back. It is saved before updateFab runs.
                PrefUtil.putString("librarySelectedIndex", String.valueOf(libraryIndex));
                final int defaultValue = LibraryActivity.DEFAULT_VALUE;
                ((LibraryActivity)target).updateFab(true, false);
                return;
            }
        }
    }
}
