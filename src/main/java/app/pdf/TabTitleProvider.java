/*
 * Names the tabs of the reader's side panel from two flags: whether a table of contents tab and a
 * bookmarks tab exist. Titles come from the activity's string resources, and any position with no
 * match gets an empty title.
 */
package app.pdf;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final boolean hasTableOfContents;
    public final PdfReaderActivity activity;
    public final boolean hasBookmarks;

    public TabTitleProvider(boolean hasTableOfContents, PdfReaderActivity pdfReaderActivity, boolean hasBookmarks) {
        this.hasTableOfContents = hasTableOfContents;
        this.activity = pdfReaderActivity;
        this.hasBookmarks = hasBookmarks;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        boolean hasTableOfContents = this.hasTableOfContents;
        PdfReaderActivity pdfReaderActivity = this.activity;
        boolean hasBookmarks = this.hasBookmarks;
        // Default when no branch matches; setText is still called with it in both layouts.
        String title = "";
        String tabTitle;
        // With contents, 0 is R.string.daftar_isi, 1 thumbnails and 2 bookmarks when hasBookmarks;
        // for example, position 2 without bookmarks, or position 3, stays blank.
        if (hasTableOfContents) {
            if (position != 0) {
                if (position != 1) {
                    if (position == 2 && hasBookmarks) {
                        title = pdfReaderActivity.getString(R.string.bookmarks);
                    }
                } else {
                    tabTitle = pdfReaderActivity.getString(R.string.thumbnails);
                    title = tabTitle;
                }
            } else {
                tabTitle = pdfReaderActivity.getString(R.string.daftar_isi);
                title = tabTitle;
            }
            tab.setText(title);
        } else {
            // Without contents every tab shifts down one: 0 is thumbnails and 1 bookmarks when
            // hasBookmarks.
            if (position != 0) {
                if (position == 1 && hasBookmarks) {
                    title = pdfReaderActivity.getString(R.string.bookmarks);
                }
            } else {
                title = pdfReaderActivity.getString(R.string.thumbnails);
            }
            tab.setText(title);
        }
    }
}
