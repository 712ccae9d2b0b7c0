/*
 * Click handler for two reader buttons, with the button chosen by mode. Mode 0 opens the table of
 * contents. Any other mode toggles a bookmark on the current page, keeping reader.bookmarkedPages
 * and the stored bookmarks in step.
 */
package app.reader.ui;

import android.view.View;

import com.bravemex.android.R;
import com.bravemex.reader.MyReader;
import com.bravemex.reader.core.ReaderCore;

public final class ReaderClickListener implements View.OnClickListener {

    private final MyReader reader;
    private final int mode;

    public ReaderClickListener(MyReader reader, int mode) {
        this.mode = mode;
        this.reader = reader;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                reader.showToc();
                return;
            default:
                break;
        }
        ReaderCore readerCore = reader.readerCore;
        // Before the reader core exists, a bookmark tap does nothing.
        if (readerCore != null) {
            // In single view the bookmark key is currentPage and the button icon changes with it;
            // in spread view below, the icon is left as it is.
            if (readerCore.isSingleView()) {
                if (reader.bookmarkedPages.contains(reader.currentPage)) {
                    reader.bookmarkedPages.remove(reader.currentPage);
                    reader.bookmarkButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
                    reader.removeBookmark(reader.currentPage);
                } else {
                    reader.bookmarkedPages.add(reader.currentPage);
                    reader.bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_black_48dp);
                    reader.addBookmark(reader.currentPage);
                }
            } else {
                // In spread view the key is twice the spread index, or 0 while on the first page;
                // for example, spread 3 bookmarks page 6.
                int page = reader.currentPage == 0 ? 0 : reader.pageView2.getCurrentPage() * 2;
                if (reader.bookmarkedPages.contains(page)) {
                    reader.bookmarkedPages.remove(page);
                    reader.removeBookmark(page);
                } else {
                    reader.bookmarkedPages.add(page);
                    reader.addBookmark(page);
                }
            }
        }
    }
}
