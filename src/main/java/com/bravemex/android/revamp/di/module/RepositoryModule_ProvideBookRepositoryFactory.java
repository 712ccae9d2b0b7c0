/*
 * Builds a BookRepository from a BookService and Resources through RepositoryModule's singleton.
 * BookModule_GetBookRepositoryFactory produces the same type from the same two inputs, so a change
 * to book repository construction may have to be made in both modules. get() reads the service
 * provider before the Resources provider. The static method null-checks the result.
 */
package com.bravemex.android.revamp.di.module;

import book.BookRepository;

import bookapi.BookService;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideBookRepositoryFactory implements Factory<BookRepository> {
    private final Provider<BookService> bookServiceProvider;

    private final Provider<Resources> resourcesProvider;

    public RepositoryModule_ProvideBookRepositoryFactory(Provider<BookService> provider,
            Provider<Resources> provider2) {
        this.bookServiceProvider = provider;
        this.resourcesProvider = provider2;
    }

    public static RepositoryModule_ProvideBookRepositoryFactory create(
            Provider<BookService> provider, Provider<Resources> provider2) {
        return new RepositoryModule_ProvideBookRepositoryFactory(provider, provider2);
    }

    public static BookRepository provideBookRepository(BookService bookService, Resources resources) {
        BookRepository bookRepository = RepositoryModule.INSTANCE.provideBookRepository(bookService, resources);
        Preconditions.checkNotNull(bookRepository);
        return bookRepository;
    }

    @Override
    public BookRepository get() {
        // Each call fetches both inputs anew and returns whatever the module builds from them.
        return provideBookRepository(this.bookServiceProvider.get(), this.resourcesProvider.get());
    }
}
