/*
 * Handles taps on the book detail screen: tag taps open the author listing, and toolbar items
 * toggle wishlist or favourite, or share the book. Wishlist and favourite need a logged-in member;
 * otherwise the activity's login redirect runs. All three toolbar actions do nothing when the
 * activity has no current book. The toggles flip the flag on the local book object first and send
 * the new value through ApiConsumer. They then set the menu icon and show a toast from that local
 * flag, without waiting for a server reply.
 */
package com.bravemex.android.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog;
import com.bravemex.model.book.Book;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.net.ApiConsumer;
import com.bravemex.ui.MyTag;
import com.bravemex.ui.TagView;
import com.bravemex.util.MyMember;

public final class BookDetailClickListener2 implements Toolbar.OnMenuItemClickListener, TagView.OnTagClickListener
{
    public final int type;
    public final BookDetailActivity activity;

    public BookDetailClickListener2(BookDetailActivity bd,int i)
    {
        type = i;
        activity = bd;
    }

    @Override
    public void onTagClick(MyTag tag)
    {
        switch(type)
        {
        case 1:
        default:
            // Case 1 and default share this path, so any type opens the author listing and passes
            // the tag's author.
            Intent intent = new Intent(activity.getContext(), BookAuthorActivity.class);
            // The tag's data is cast to BookAuthor, so every tag wired to this listener must carry
            // an author.
            intent.putExtra("extraBookAuthor", (BookAuthor) tag.data);
            AppUtils.startActivityWithFade(activity.getActivity(), intent);
            break;
        }
    }

    @Override
    public boolean onMenuItemClick( android.view.MenuItem menuitem)
    {
        int id = menuitem.getItemId();
        if(id == R.id.menu_zd_wishlist)
        {
            if(MyMember.isLoggedIn())
            {
                if(activity.getBook() != null)
                {
                    // For a book that has a library, a dialog is shown instead of a direct toggle.
                    // It receives the book id, cast down from long to int, and the type "book".
                    if(activity.getBook().has_library)
                    {
                        AlvinorCollectionWishlistDialog perpuscollectionwishlistdialog = new AlvinorCollectionWishlistDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", (int)activity.getBook().id);
                        bundle.putString("type", "book");
                        perpuscollectionwishlistdialog.setArguments(bundle);
                        perpuscollectionwishlistdialog.show(activity.getSupportFragmentManager(), "wishlist");
                    } else
                    {
                        // The flag is flipped before the request, so the icon and toast show the
                        // new state. For example, a book not on the wishlist becomes true, gets
                        // the "on" icon and the added message.
                        activity.getBook().is_wishlist = !activity.getBook().is_wishlist;
                        ApiConsumer.wishlistBook(String.valueOf(activity.getBook().id), activity.getBook().is_wishlist);
                        if(activity.getBook().is_wishlist)
                            menuitem.setIcon(R.drawable.ic_wishlist_book_on);
                        else
                            menuitem.setIcon(R.drawable.ic_wishlist_book_off);
                        Toast.makeText(activity.getContext(), activity.getBook().is_wishlist ? activity.getString(R.string.berhasil_tambah_wishlist) : activity.getString(R.string.berhasil_hapus_wishlist), Toast.LENGTH_SHORT).show();
                    }
                }
            } else
            {
                activity.openLoginRedirect();
            }
        } else
        if(id == R.id.menu_zd_favourite)
        {
            if(MyMember.isLoggedIn())
            {
                if(activity.getBook() != null)
                {
                    Book book = activity.getBook();
                    // Same flip-then-send pattern as the wishlist branch, with the new value
                    // passed to the favourite call by book id.
                    boolean flag3 = !book.is_fav;
                    book.is_fav = flag3;
                    ApiConsumer.favBook(book.id, flag3);
                    if(activity.getBook().is_fav)
                        menuitem.setIcon(2131230985);
                    else
                        menuitem.setIcon(2131230984);
                    Toast.makeText(activity.getContext(), activity.getBook().is_fav ? activity.getString(R.string.berhasil_tambah_wishlist) : activity.getString(R.string.berhasil_hapus_wishlist), Toast.LENGTH_SHORT).show();
                }
            } else
            {
                activity.openLoginRedirect();
            }
        } else
        if(id == R.id.menu_zd_share && activity.getBook() != null)
        {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // Shares one plain-text line of the form "Buku: <title> - <url>" through the system
            // chooser.
            intent.putExtra("android.intent.extra.TEXT", (new StringBuilder("Buku: ")).append(activity.getBook().title).append(" - ").append(activity.getBook().url).toString());
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }
}
