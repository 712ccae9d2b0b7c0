/*
 * Dagger members injector that sets three fields on an existing BookYearArticleViewModel: the
 * coroutinesManager, the executor and a HotspotRepository. The providers are captured once by the
 * constructor or create, and each injectMembers call asks every provider for a value again, so
 * whether objects are shared depends on their scope. The repository write is also exposed as a
 * static setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import app.data.remote.HotspotRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookYearArticleViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<HotspotRepository> hotspotRepositoryProvider;

    public BookYearArticleViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<HotspotRepository> hotspotRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.hotspotRepositoryProvider = hotspotRepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<HotspotRepository> hotspotRepositoryProvider) {
        return new BookYearArticleViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, hotspotRepositoryProvider);
    }

    /**
     * Raw-interface bridge; an argument of another type throws ClassCastException before any
     * assignment.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((BookYearArticleViewModel) instance);
    }

    /**
     * Order is fixed; a throwing provider leaves earlier fields set and later ones unchanged.
     */
    public void injectMembers(BookYearArticleViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectHotspotRepository(instance, this.hotspotRepositoryProvider.get());
    }

    public static void injectHotspotRepository(BookYearArticleViewModel instance, HotspotRepository hotspotRepository) {
        instance.hotspotRepository = hotspotRepository;
    }
}
