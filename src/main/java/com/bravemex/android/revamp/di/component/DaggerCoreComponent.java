package com.bravemex.android.revamp.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import java.util.Objects;

import api.ApiClient;
import app.api.AppLinkService;
import app.data.remote.DeeplinkRepository;
import app.inject.DeeplinkProvider;
import app.callbacks2.BillingManager;
import app.data.remote.BannerRepository;
import app.data.remote.NotificationSource;
import app.data.remote.VoucherRepository;
import app.feed.NewspaperPresenter;
import app.inject.NotificationRepository;
import app.selrodex.fetch.ZineRepository;
import book.BookRepository;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideBannerServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideBookRepositoryFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideNewspaperServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideNotificationServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideVoucherServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideZineServiceFactory;
import app.prefs.ContextHolder;
import book.BookRepository;
import app.selrodex.api.ZineApi;
import app.selrodex.fetch.ZineRepository;
import app.data.remote.MetadataRepository;
import app.inject.MetadataApiService;
import metadata.MetadataService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import app.data.remote.CollectionSource;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideAlvinorServiceFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePerpustakaanRepositoryFactory;
import retrofit2.Retrofit;
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideHistoryLibraryDaoFactory;
import app.data.remote.AppInfoSource;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideConfigServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvidePrimServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideVersionServiceFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideConfigRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePrimeRepositoryFactory;
import prime.PrimeRepository;
import app.data.remote.MemberRepository;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideMemberServiceFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideMemberDaoFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideAccountRepositoryFactory;

/**
 * Entry point for building the core component. Every accessor below is served by provider fields
 * wired once in initialize, so the wiring order there is what decides which dependency each object
 * receives.
 */
public final class DaggerCoreComponent {
    /**
     * Not instantiable; a component is obtained only through factory().
     */
    private DaggerCoreComponent() {}

    /**
     * Each call returns a fresh builder. Every component it creates has its own set of provider
     * fields; nothing is shared between components.
     */
    public static CoreComponent.Builder factory() {
        return new Factory();
    }

    private static final class Factory implements CoreComponent.Builder {
        @Override
        public CoreComponent create(Application application) {
            Objects.requireNonNull(application);
            return new CoreComponentImpl(application);
        }
    }

    private static final class CoreComponentImpl implements CoreComponent {
        private Provider<Application> applicationProvider;

        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<ContextHolder> providePrefManagerProvider;

        private Provider<AppLinkService> provideDeeplinkServiceProvider;

        private Provider<DeeplinkRepository> provideDeeplinkRepositoryProvider;

        private Provider<BillingManager> provideGooglePlayBillingManagerProvider;

        private Provider<NewspaperPresenter> provideNewspaperRepositoryProvider;

        private Provider<VoucherRepository> provideVoucherRepositoryProvider;

        private Provider<BookRepository> provideBookRepositoryProvider;

        private Provider<BannerRepository> provideBannerRepositoryProvider;

        private Provider<NotificationSource> provideNotificationRepositoryProvider;

        private Provider<ZineRepository> provideZineRepositoryProvider;
        private Provider<WelbeTecDao> provideHistoryLibraryDaoProvider;
        private Provider<CollectionSource> providePerpustakaanRepositoryProvider;

        private Provider<PrimeRepository> providePrimeRepositoryProvider;

        private Provider<AppInfoSource> provideConfigRepositoryProvider;

        private Provider<MemberRepository> provideAccountRepositoryProvider;
        private Provider<ZineApi> provideZineServiceProvider;


        private Provider<MetadataRepository> provideMetadataRepositoryProvider;
        private Provider<app.data.remote.HotspotRepository> provideHotspotRepositoryProvider;
        private Provider<app.welbetec.WelbeTecRepository> provideWelbeTecRepositoryProvider;
        private Provider<app.bookmark.BookmarkRepositoryHolder> provideBookmarkRepositoryProvider;
        // ALV1HUB
        private Provider<app.data.remote.LibraryRepository> provideLibraryRepositoryProvider;

        private CoreComponentImpl(Application applicationParam) {
            initialize(applicationParam);
        }

        private void initialize(final Application applicationParam) {
            this.applicationProvider = InstanceFactory.create(applicationParam);
            this.provideRetrofitProvider = DoubleCheck.provider(ApiClient.INSTANCE::createRetrofit);
            this.providePrefManagerProvider = DoubleCheck.provider(() -> new ContextHolder(applicationProvider.get()));
            this.provideDeeplinkServiceProvider = DoubleCheck.provider(() -> provideRetrofitProvider.get().create(AppLinkService.class));
            this.provideDeeplinkRepositoryProvider = DoubleCheck.provider(() -> new DeeplinkProvider(provideDeeplinkServiceProvider.get()));
            this.provideGooglePlayBillingManagerProvider = DoubleCheck.provider(() -> new BillingManager(applicationProvider.get()));
            this.provideNewspaperRepositoryProvider = DoubleCheck.provider(() -> new NewspaperPresenter(ApiModule_ProvideNewspaperServiceFactory.provideNewspaperService(provideRetrofitProvider.get()), resources()));
            this.provideVoucherRepositoryProvider = DoubleCheck.provider(() -> new VoucherRepository(ApiModule_ProvideVoucherServiceFactory.provideVoucherService(provideRetrofitProvider.get()), applicationProvider.get()));
            this.provideBookRepositoryProvider = DoubleCheck.provider(() -> new BookRepository(ApiModule_ProvideBookRepositoryFactory.provideBookRepository(provideRetrofitProvider.get()), resources()));
            this.provideBannerRepositoryProvider = DoubleCheck.provider(() -> new BannerRepository(ApiModule_ProvideBannerServiceFactory.provideBannerService(provideRetrofitProvider.get())));
            this.provideNotificationRepositoryProvider = DoubleCheck.provider(() -> new NotificationRepository(ApiModule_ProvideNotificationServiceFactory.provideNotificationService(provideRetrofitProvider.get())));
            this.provideZineRepositoryProvider = DoubleCheck.provider(() -> new ZineRepository(resources(), ApiModule_ProvideZineServiceFactory.provideZineService(provideRetrofitProvider.get())));
            this.provideHistoryLibraryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHistoryLibraryDaoFactory.create(DatabaseModule_ProvideDatabaseFactory.create(applicationProvider::get)));
            this.providePerpustakaanRepositoryProvider = DoubleCheck.provider(() -> RepositoryModule_ProvidePerpustakaanRepositoryFactory.providePerpustakaanRepository(
                    ApiModule_ProvideAlvinorServiceFactory.provideAlvinorService(provideRetrofitProvider.get()), applicationProvider.get()));
            this.providePrimeRepositoryProvider = DoubleCheck.provider(() -> RepositoryModule_ProvidePrimeRepositoryFactory.providePrimeRepository(ApiModule_ProvidePrimServiceFactory.providePrimService(provideRetrofitProvider.get()), applicationProvider.get()));
            this.provideConfigRepositoryProvider = DoubleCheck.provider(() -> RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(ApiModule_ProvideConfigServiceFactory.provideConfigService(provideRetrofitProvider.get()), ApiModule_ProvideVersionServiceFactory.provideVersionService(provideRetrofitProvider.get()), applicationProvider.get()));
            this.provideAccountRepositoryProvider = DoubleCheck.provider(() -> RepositoryModule_ProvideAccountRepositoryFactory.provideAccountRepository(ApiModule_ProvideMemberServiceFactory.provideMemberService(provideRetrofitProvider.get()), DatabaseModule_ProvideMemberDaoFactory.provideMemberDao(DatabaseModule_ProvideDatabaseFactory.provideDatabase(applicationProvider.get()))));
            this.provideZineServiceProvider = DoubleCheck.provider(() -> provideRetrofitProvider.get().create(ZineApi.class));
            this.provideMetadataRepositoryProvider = DoubleCheck.provider(() -> new MetadataApiService(provideRetrofitProvider.get().create(MetadataService.class)));
            this.provideHotspotRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideHotspotRepositoryFactory.provideHotspotRepository(
                    com.bravemex.android.revamp.di.module.ApiModule_ProvideHotspotServiceFactory.provideHotspotService(provideRetrofitProvider.get()),
                    com.bravemex.android.revamp.di.module.DatabaseModule_ProvideHotspotDaoFactory.provideHotspotDao(DatabaseModule_ProvideDatabaseFactory.provideDatabase(applicationProvider.get())),
                    com.bravemex.android.revamp.di.module.DatabaseModule_ProvideNewHotspotDaoFactory.provideNewHotspotDao(DatabaseModule_ProvideDatabaseFactory.provideDatabase(applicationProvider.get()))));
            this.provideWelbeTecRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideWelbeTecRepositoryFactory.provideWelbeTecRepository(
                    com.bravemex.android.revamp.di.module.RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory.provideRemoteWelbeTecRepository(com.bravemex.android.revamp.di.module.ApiModule_ProvideLibraryServiceFactory.provideLibraryService(provideRetrofitProvider.get()), applicationProvider.get()),
                    com.bravemex.android.revamp.di.module.RepositoryModule_ProvideLocalWelbeTecRepositoryFactory.provideLocalWelbeTecRepository(provideHistoryLibraryDaoProvider.get())));
            this.provideBookmarkRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideBookmarkRepositoryFactory.provideBookmarkRepository(
                    com.bravemex.android.revamp.di.module.ApiModule_ProvideBookmarkServiceFactory.provideBookmarkService(provideRetrofitProvider.get())));
            this.provideLibraryRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideLibraryRepositoryFactory.provideLibraryRepository(
                    new app.library.data.AppDataManagerFactory(com.bravemex.android.revamp.di.module.ApiModule_ProvideLibraryServiceFactory.provideLibraryService(provideRetrofitProvider.get()), applicationProvider.get())));
        }

        @Override
        public Context context() {
            return applicationProvider.get();
        }

        @Override
        public Resources resources() {
            return applicationProvider.get().getResources();
        }

        @Override
        public Retrofit retrofitRxjava() {
            return provideRetrofitProvider.get();
        }

        @Override
        public BillingManager getGooglePlayBillingManager() {
            return provideGooglePlayBillingManagerProvider.get();
        }

        @Override
        public NewspaperPresenter newspaperRepository() {
            return provideNewspaperRepositoryProvider.get();
        }

        @Override
        public VoucherRepository voucherRepository() {
            return provideVoucherRepositoryProvider.get();
        }

        @Override
        public BookRepository bookRepository() {
            return provideBookRepositoryProvider.get();
        }

        @Override
        public BannerRepository bannerRepository() {
            return provideBannerRepositoryProvider.get();
        }

        @Override
        public NotificationSource notificationRepository() {
            return provideNotificationRepositoryProvider.get();
        }

        @Override
        public ZineRepository zineRepository() {
            return provideZineRepositoryProvider.get();
        }

        @Override
        public ContextHolder prefManager() {
            return providePrefManagerProvider.get();
        }

        @Override
        public DeeplinkRepository deeplinkRepository() {
            return provideDeeplinkRepositoryProvider.get();
        }

        @Override
        public WelbeTecDao provideWelbeTecDao() {
            return provideHistoryLibraryDaoProvider.get();
        }

        @Override
        public CollectionSource perpustakaanRepository() {
            return providePerpustakaanRepositoryProvider.get();
        }

        @Override
        public PrimeRepository primeRepository() {
            return providePrimeRepositoryProvider.get();
        }

        @Override
        public AppInfoSource configRepository() {
            return provideConfigRepositoryProvider.get();
        }

        @Override
        public MemberRepository memberRepository() {
            return provideAccountRepositoryProvider.get();
        }

        @Override
        public MetadataRepository metadataRepository() {
            return provideMetadataRepositoryProvider.get();
        }

        @Override
        public app.data.remote.HotspotRepository hotspotRepository() {
            return provideHotspotRepositoryProvider.get();
        }

        @Override
        public app.welbetec.WelbeTecRepository welbeTecRepository() {
            return provideWelbeTecRepositoryProvider.get();
        }

        @Override
        public app.bookmark.BookmarkRepositoryHolder bookmarkRepository() {
            return provideBookmarkRepositoryProvider.get();
        }

        // ACCPAY2 providers (the services and repositories of the revamp settings screens)
        private final Provider<app.data.remote.TransactionRepository> providePurchaseRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePurchaseRepositoryFactory.providePurchaseRepository(
                com.bravemex.android.revamp.di.module.ApiModule_ProvidePurchaseServiceFactory.providePurchaseService(provideRetrofitProvider.get())));
        private final Provider<app.data.remote.VentureRepository> provideVentureRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideVentureRepositoryFactory.provideVentureRepository(
                com.bravemex.android.revamp.di.module.ApiModule_ProvideVentureServiceFactory.provideVentureService(provideRetrofitProvider.get())));
        private final Provider<app.data.remote.SubscriptionRepository> provideSubscriptionRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(
                com.bravemex.android.revamp.di.module.ApiModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(provideRetrofitProvider.get())));
        private final Provider<app.data.remote.ConfigDeviceSource> provideDeviceRepositoryProvider = DoubleCheck.provider(() -> com.bravemex.android.revamp.di.module.RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(
                com.bravemex.android.revamp.di.module.ApiModule_ProvideDeviceServiceFactory.provideDeviceService(provideRetrofitProvider.get())));

        @Override
        public app.data.remote.TransactionRepository purchaseRepository() {
            return providePurchaseRepositoryProvider.get();
        }

        @Override
        public app.data.remote.VentureRepository ventureRepository() {
            return provideVentureRepositoryProvider.get();
        }

        @Override
        public app.data.remote.SubscriptionRepository subcriptionRepository() {
            return provideSubscriptionRepositoryProvider.get();
        }

        @Override
        public app.data.remote.ConfigDeviceSource deviceRepository() {
            return provideDeviceRepositoryProvider.get();
        }

        @Override
        public app.data.remote.LibraryRepository libraryRepository() {
            return provideLibraryRepositoryProvider.get();
        }
    }
}
