package com.bravemex.android.revamp.di.module;

import bookapi.BookService;

import common.LibraryDatabaseHolder;

import javax.inject.Provider;

import retrofit2.Retrofit;

import inject.provider.InjectFactory;

/**
 * Supplies a BookService that BookModule builds from a Retrofit instance. The Retrofit provider is
 * read on every get(), and nothing is cached here.
 */
public final class BookModule_GetBookServiceFactory implements InjectFactory<BookService> {
    private final Provider<Retrofit> retrofitProvider;

    public BookModule_GetBookServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static BookModule_GetBookServiceFactory create(Provider<Retrofit> provider) {
        return new BookModule_GetBookServiceFactory(provider);
    }

    public static BookService getBookService(Retrofit retrofit) {
        BookService bookService = BookModule.INSTANCE.getBookService(retrofit);
        LibraryDatabaseHolder.checkNotNull(bookService);
        return bookService;
    }

    @Override
    public BookService get() {
        return getBookService(this.retrofitProvider.get());
    }
}
