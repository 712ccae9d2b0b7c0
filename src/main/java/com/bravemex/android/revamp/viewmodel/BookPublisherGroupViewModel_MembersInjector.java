package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import book.BookRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookPublisherGroupViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<BookRepository> bookRepositoryProvider;

    public BookPublisherGroupViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider) {
        return new BookPublisherGroupViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, bookRepositoryProvider);
    }

    /**
     * Raw-interface bridge; any other argument type throws ClassCastException before a field is
     * touched.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((BookPublisherGroupViewModel) instance);
    }

    /**
     * Order is fixed; a throwing provider leaves earlier fields assigned and later ones unchanged.
     */
    public void injectMembers(BookPublisherGroupViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectBookRepository(instance, this.bookRepositoryProvider.get());
    }

    public static void injectBookRepository(BookPublisherGroupViewModel instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }
}
