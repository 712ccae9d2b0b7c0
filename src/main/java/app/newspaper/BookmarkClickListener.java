/*
 * Click handler created by BookmarkAdapter for each bound row, carrying the adapter, the bookmark
 * and an action code. Action 0, used for the delete icon, shows a two-button confirmation dialog.
 * Every other value, including the 1 used for the article body, launches HotspotArticleActivity.
 */
package app.newspaper;

import app.core3.AppUtils;
import app.newspaper.listener.DismissDialogListener;
import app.alvinor.member.DialogClickHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.reader.activity.HotspotArticleActivity;

public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 asks for confirmation, and any other value opens the
     * article.
     */
    public final int action;

    public final NewspaperBookmark bookmark;
    public final BookmarkAdapter owner;

    public BookmarkClickListener(BookmarkAdapter bookmarkAdapter, NewspaperBookmark newspaperBookmark, int action) {
        this.action = action;
        this.owner = bookmarkAdapter;
        this.bookmark = newspaperBookmark;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                // opens the bookmarked article
                BookmarkAdapter bookmarkAdapter = this.owner;
                Intent intent = new Intent(this.owner.context, HotspotArticleActivity.class);
                Bundle bundle = new Bundle();
                // Passes the article id, the newspaper id and the adapter's Newspaper as intent
                // extras under the x_ keys.
                bundle.putInt("x_id", this.bookmark.getArticle_id());
                bundle.putInt("x_newspaper_id", this.bookmark.getNewspaper_id());
                bundle.putParcelable("x_newspaper", bookmarkAdapter.newspaper);
                intent.putExtras(bundle);
                AppUtils.startActivityWithFadeSafe(bookmarkAdapter.context, intent);
                // The flag is only set when the adapter has a hotArticleHolder; otherwise nothing
                // besides the launch happens.
                if (bookmarkAdapter.hotArticleHolder != null)
                    bookmarkAdapter.hotArticleHolder.fragment.skipResume = true;
                break;
            }
            case 0: {
                // asks for confirmation before removing the bookmark
                BookmarkAdapter bookmarkAdapter = this.owner;
                // The confirm button's handler receives both the adapter and the bookmark, so it
                // can act on this specific entry.
                DialogClickHandler dialogClickHandler = new DialogClickHandler(8, bookmarkAdapter, this.bookmark);
                DismissDialogListener dismissDialogListener = new DismissDialogListener(2);
                AppUtils.showTwoButtonDialog(bookmarkAdapter.context, "Hapus Bookmark", "Apakah Anda Yakin Ingin Menghapus ini?", "IYA", dialogClickHandler, "TIDAK", dismissDialogListener);
                break;
            }
        }
    }
}
