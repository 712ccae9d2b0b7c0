/*
 * Completes a NotificationViewModel after construction by writing three fields: coroutine scope
 * holder, executor and NotificationSource. The providers are stored unresolved and read only in
 * injectMembers, once per call and in that order. The notification source is set by a static
 * helper that callers can also invoke directly.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.NotificationSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NotificationViewModel_MembersInjector implements MembersInjector<NotificationViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<NotificationSource> notificationRepositoryProvider;

    /**
     * Performs no checks; a null provider is found only when injectMembers calls it.
     */
    public NotificationViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<NotificationSource> notificationRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    public static MembersInjector<NotificationViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<NotificationSource> notificationRepositoryProvider) {
        return new NotificationViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, notificationRepositoryProvider);
    }

    @Override
    public void injectMembers(NotificationViewModel instance) {
        // Calling injectMembers twice on one view model replaces all three fields with new results
        // from the providers.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectNotificationRepository(instance, notificationRepositoryProvider.get());
    }

    /**
     * Sets just the notification source; the other two fields have no such helper here.
     */
    public static void injectNotificationRepository(
            NotificationViewModel instance, NotificationSource notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }
}
