/*
 * Obtains the BookmarkArticleDao from MyDatabase by calling DatabaseModule's static
 * provideBookmarkArticle. get() pulls the database from its provider each time. The static method
 * returns the DAO only after checking that it is not null.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;
import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideBookmarkArticleFactory implements Factory<BookmarkArticleDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideBookmarkArticleFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideBookmarkArticleFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideBookmarkArticleFactory(provider);
    }

    public static BookmarkArticleDao provideBookmarkArticle(MyDatabase myDatabase) {
        BookmarkArticleDao dao = DatabaseModule.provideBookmarkArticle(myDatabase);
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public BookmarkArticleDao get() {
        // Every lookup reaches the database provider first, so a failure while opening the
        // database surfaces here and not inside the DAO.
        return provideBookmarkArticle(this.myDatabaseProvider.get());
    }
}
