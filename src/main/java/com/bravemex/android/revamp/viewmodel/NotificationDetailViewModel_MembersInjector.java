/*
 * Hands an existing NotificationDetailViewModel its coroutine scope holder, executor and
 * NotificationSource. The constructor or create keeps the three providers. injectMembers calls
 * get() on each for every instance and assigns the results, the notification source through a
 * public static setter that also works without the injector.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.NotificationSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NotificationDetailViewModel_MembersInjector implements MembersInjector<NotificationDetailViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Typed NotificationSource, the same type the main and notification list injectors take for
     * their notification field.
     */
    private final Provider<NotificationSource> notificationRepositoryProvider;

    public NotificationDetailViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<NotificationSource> notificationRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    public static MembersInjector<NotificationDetailViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<NotificationSource> notificationRepositoryProvider) {
        return new NotificationDetailViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, notificationRepositoryProvider);
    }

    @Override
    public void injectMembers(NotificationDetailViewModel instance) {
        // A null instance throws NullPointerException here, before the executor and notification
        // providers are asked for anything.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectNotificationRepository(instance, notificationRepositoryProvider.get());
    }

    /**
     * Overwrites the field on each call with no null check.
     */
    public static void injectNotificationRepository(
            NotificationDetailViewModel instance, NotificationSource notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }
}
