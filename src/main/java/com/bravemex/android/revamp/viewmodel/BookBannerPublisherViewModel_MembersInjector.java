/*
 * Dagger members injector that fills the fields of an existing BookBannerPublisherViewModel from
 * four providers. The constructor or the static create factory keeps the providers, and each
 * injectMembers call asks every provider for a value again, so repeated injection may hand over
 * new or shared objects depending on provider scope. The coroutinesManager and executor are
 * written directly, while the book repository and the Android Resources go through static setters
 * usable on their own.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import android.content.res.Resources;

import book.BookRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookBannerPublisherViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<Resources> resourcesProvider;

    public BookBannerPublisherViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider, Provider<Resources> resourcesProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<BookRepository> bookRepositoryProvider, Provider<Resources> resourcesProvider) {
        return new BookBannerPublisherViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, bookRepositoryProvider, resourcesProvider);
    }

    /**
     * Bridge for the raw MembersInjector interface; an argument of any other type throws
     * ClassCastException before anything is assigned.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((BookBannerPublisherViewModel) instance);
    }

    /**
     * Assignment order is fixed; a provider that throws stops injection, leaving earlier fields
     * set and later ones unchanged.
     */
    public void injectMembers(BookBannerPublisherViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectBookRepository(instance, this.bookRepositoryProvider.get());
        injectResources(instance, this.resourcesProvider.get());
    }

    public static void injectBookRepository(BookBannerPublisherViewModel instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    /**
     * Stores the Resources object as given; no copy is made here.
     */
    public static void injectResources(BookBannerPublisherViewModel instance, Resources resources) {
        instance.resources = resources;
    }
}
