/*
 * Supplies a BookRepository built by the BookModule singleton from a BookService and a Resources.
 * get() takes one value from each provider, in field order, and passes both to the static
 * getBookRepository. That method calls the module and throws a NullPointerException if the module
 * returns null. Callers that already hold both inputs can call the static method directly and skip
 * the providers.
 */
package com.bravemex.android.revamp.di.module;

import book.BookRepository;

import bookapi.BookService;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BookModule_GetBookRepositoryFactory implements Factory<BookRepository> {
    private final Provider<BookService> bookServiceProvider;

    private final Provider<Resources> resourcesProvider;

    public BookModule_GetBookRepositoryFactory(Provider<BookService> provider,
            Provider<Resources> provider2) {
        this.bookServiceProvider = provider;
        this.resourcesProvider = provider2;
    }

    public static BookModule_GetBookRepositoryFactory create(Provider<BookService> provider,
            Provider<Resources> provider2) {
        return new BookModule_GetBookRepositoryFactory(provider, provider2);
    }

    public static BookRepository getBookRepository(BookService bookService, Resources resources) {
        BookRepository bookRepository = BookModule.INSTANCE.getBookRepository(bookService, resources);
        Preconditions.checkNotNull(bookRepository);
        return bookRepository;
    }

    @Override
    public BookRepository get() {
        // Nothing is cached: each call asks both providers again, so any reuse of a repository
        // depends on the providers passed to the constructor.
        return getBookRepository(this.bookServiceProvider.get(), this.resourcesProvider.get());
    }
}
