/*
 * Supplies the BookService binding by handing a Retrofit instance to BookModule's singleton. get()
 * reads the Retrofit provider on every call. The static getBookService rejects a null service
 * before returning it. The service it yields is one of the two inputs of the book repository
 * factories.
 */
package com.bravemex.android.revamp.di.module;

import bookapi.BookService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class BookModule_GetBookServiceFactory implements Factory<BookService> {
    private final Provider<Retrofit> retrofitProvider;

    public BookModule_GetBookServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static BookModule_GetBookServiceFactory create(Provider<Retrofit> provider) {
        return new BookModule_GetBookServiceFactory(provider);
    }

    public static BookService getBookService(Retrofit retrofit) {
        BookService bookService = BookModule.INSTANCE.getBookService(retrofit);
        Preconditions.checkNotNull(bookService);
        return bookService;
    }

    @Override
    public BookService get() {
        // The Retrofit passed in decides which server and converters the service uses.
        return getBookService(this.retrofitProvider.get());
    }
}
