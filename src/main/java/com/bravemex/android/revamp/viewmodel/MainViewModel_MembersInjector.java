/*
 * Assigns nine dependencies to an existing MainViewModel: a coroutine scope holder, an executor,
 * banner, newspaper, zine, book, voucher and notification sources, and a billing manager. The
 * constructor or create captures one provider per dependency, and injectMembers resolves each
 * provider once per call and writes the result into the matching field. The first two fields are
 * written inline. The other seven go through public static setters that can also set one field on
 * their own without any provider. No step reads another field, so the steps depend on each other
 * only through their order.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.BillingManager;
import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.BannerRepository;
import app.data.remote.NotificationSource;
import app.data.remote.VoucherRepository;
import app.feed.NewspaperPresenter;
import app.selrodex.fetch.ZineRepository;
import book.BookRepository;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
    /**
     * Fields, constructor parameters, create parameters and injectMembers steps all follow the
     * same order, so adding a dependency means adding it in each of those places.
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<BannerRepository> bannerRepositoryProvider;
    /**
     * The provider and field are named newspaperRepository but typed NewspaperPresenter; the type
     * decides what can be bound.
     */
    private final Provider<NewspaperPresenter> newspaperRepositoryProvider;
    private final Provider<ZineRepository> zineRepositoryProvider;
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<VoucherRepository> voucherRepositoryProvider;
    private final Provider<NotificationSource> notificationRepositoryProvider;
    /**
     * Last in every list, so in injectMembers this provider is resolved after all eight others.
     */
    private final Provider<BillingManager> googlePlayBillingManagerProvider;

    /**
     * The nine provider types all differ, so passing them in the wrong order does not compile.
     */
    public MainViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider,
                                         Provider<Executor> executorProvider,
                                         Provider<BannerRepository> bannerRepositoryProvider,
                                         Provider<NewspaperPresenter> newspaperRepositoryProvider,
                                         Provider<ZineRepository> zineRepositoryProvider,
                                         Provider<BookRepository> bookRepositoryProvider,
                                         Provider<VoucherRepository> voucherRepositoryProvider,
                                         Provider<NotificationSource> notificationRepositoryProvider,
                                         Provider<BillingManager> googlePlayBillingManagerProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.newspaperRepositoryProvider = newspaperRepositoryProvider;
        this.zineRepositoryProvider = zineRepositoryProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.voucherRepositoryProvider = voucherRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.googlePlayBillingManagerProvider = googlePlayBillingManagerProvider;
    }

    /**
     * Equivalent to the constructor; the nine providers go in the same order listed there.
     */
    public static MembersInjector<MainViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<BannerRepository> bannerRepositoryProvider,
            Provider<NewspaperPresenter> newspaperRepositoryProvider,
            Provider<ZineRepository> zineRepositoryProvider,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<VoucherRepository> voucherRepositoryProvider,
            Provider<NotificationSource> notificationRepositoryProvider,
            Provider<BillingManager> googlePlayBillingManagerProvider) {
        return new MainViewModel_MembersInjector(
                coroutinesManagerProvider,
                executorProvider,
                bannerRepositoryProvider,
                newspaperRepositoryProvider,
                zineRepositoryProvider,
                bookRepositoryProvider,
                voucherRepositoryProvider,
                notificationRepositoryProvider,
                googlePlayBillingManagerProvider);
    }

    @Override
    public void injectMembers(MainViewModel instance) {
        // With nine get() calls in sequence, a failure in the voucher provider, for example,
        // leaves the first six fields set and the voucher, notification and billing fields
        // untouched.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectBannerRepository(instance, bannerRepositoryProvider.get());
        injectNewspaperRepository(instance, newspaperRepositoryProvider.get());
        injectZineRepository(instance, zineRepositoryProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectVoucherRepository(instance, voucherRepositoryProvider.get());
        injectNotificationRepository(instance, notificationRepositoryProvider.get());
        injectGooglePlayBillingManager(instance, googlePlayBillingManagerProvider.get());
    }

    /**
     * Public and static, so a caller holding a MainViewModel can set just the banner source
     * without building an injector.
     */
    public static void injectBannerRepository(
            MainViewModel instance, BannerRepository bannerRepository) {
        instance.bannerRepository = bannerRepository;
    }

    /**
     * Takes a NewspaperPresenter despite the repository name and stores it unchanged.
     */
    public static void injectNewspaperRepository(
            MainViewModel instance, NewspaperPresenter newspaperRepository) {
        instance.newspaperRepository = newspaperRepository;
    }

    public static void injectZineRepository(MainViewModel instance, ZineRepository zineRepository) {
        instance.zineRepository = zineRepository;
    }

    /**
     * BookRepository comes from the book package, unlike the app.data.remote types used by the
     * banner, voucher and notification setters.
     */
    public static void injectBookRepository(MainViewModel instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectVoucherRepository(
            MainViewModel instance, VoucherRepository voucherRepository) {
        instance.voucherRepository = voucherRepository;
    }

    public static void injectNotificationRepository(
            MainViewModel instance, NotificationSource notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }

    /**
     * Like the other setters, stores its argument with no null check and replaces any earlier
     * value.
     */
    public static void injectGooglePlayBillingManager(
            MainViewModel instance, BillingManager googlePlayBillingManager) {
        instance.googlePlayBillingManager = googlePlayBillingManager;
    }
}
