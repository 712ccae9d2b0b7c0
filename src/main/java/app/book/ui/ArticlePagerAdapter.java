/*
 * Supplies a pager with one BookArticleFragment per element of a raw list, built only when the
 * pager asks for that page. Each fragment gets only the article's title and content in its
 * argument bundle, so a page that FragmentStatePagerAdapter rebuilds from saved state depends on
 * nothing else.
 */
package app.book.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravemex.android.book.fragment.BookArticleFragment;
import com.bravemex.model.SimpleArticle;

import java.util.ArrayList;

public final class ArticlePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's list is kept as is, and every element must be a SimpleArticle or getItem fails
     * with ClassCastException.
     */
    public final ArrayList articles;

    public ArticlePagerAdapter(FragmentManager fm, ArrayList list) {
        super(fm);
        this.articles = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never calls getItem on it.
        return articles == null ? 0 : articles.size();
    }

    // Builds the page fragment for the article at the given position
    @Override
    public final Fragment getItem(int position) {
        SimpleArticle article = (SimpleArticle) articles.get(position);
        Fragment f = new BookArticleFragment();
        Bundle b = new Bundle();
        b.putString("title", article.title);
        b.putString("content", article.content);
        f.setArguments(b);
        return f;
    }
}
