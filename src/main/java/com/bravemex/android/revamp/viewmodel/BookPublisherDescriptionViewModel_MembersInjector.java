/*
 * Dagger members injector that sets three fields on an existing BookPublisherDescriptionViewModel:
 * the coroutinesManager, the executor and a BookRepository. The providers are captured once by the
 * constructor or create, and every injectMembers call pulls a value from each provider again, so
 * whether objects are shared depends on their scope. The repository assignment is also exposed as
 * a static setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import book.BookRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookPublisherDescriptionViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<BookRepository> bookRepositoryProvider;

    public BookPublisherDescriptionViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider) {
        return new BookPublisherDescriptionViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, bookRepositoryProvider);
    }

    /**
     * Raw-interface bridge; a wrong argument type fails with ClassCastException before any field
     * is set.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((BookPublisherDescriptionViewModel) instance);
    }

    /**
     * If a provider throws, fields assigned before it remain set.
     */
    public void injectMembers(BookPublisherDescriptionViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectBookRepository(instance, this.bookRepositoryProvider.get());
    }

    public static void injectBookRepository(BookPublisherDescriptionViewModel instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }
}
