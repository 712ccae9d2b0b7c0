/*
 * Builds the application's object graph from a single Application. A builder checks the
 * Application and passes it to a component implementation, whose constructor wires providers for
 * context, HTTP clients, Retrofit instances, database DAOs, remote services, repositories and a
 * billing manager. Wiring builds none of the provided objects. Each accessor calls get() on its
 * provider, which builds the object and everything it depends on the first time, then returns that
 * same instance on later calls. Every remote service comes from one Retrofit provider, and
 * repositories combine those services with DAOs, Context or Resources. The provider fields are the
 * only shared state and are fixed once initialize() returns.
 */
package com.bravemex.android.revamp.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Objects;

import banner.BannerService;
import app.bookmark.BookmarkRepositoryHolder;
import book.BookRepository;
import app.callbacks2.BillingManager;
import app.data.remote.AppInfoSource;
import app.data.remote.BannerRepository;
import app.data.remote.ConfigDeviceSource;
import app.data.remote.DeeplinkRepository;
import app.data.remote.HotspotRepository;
import app.data.remote.LibraryRepository;
import app.data.remote.MemberRepository;
import app.data.remote.MetadataRepository;
import app.data.remote.NotificationSource;
import app.data.remote.CollectionSource;
import app.data.remote.TransactionRepository;
import app.data.remote.SubscriptionRepository;
import app.data.remote.VentureRepository;
import app.data.remote.VoucherRepository;
import app.feed.NewspaperPresenter;
import app.welbetec.WelbeTecRepository;
import app.library.data.HistoryRepositoryFactory;
import app.prefs.ContextHolder;
import app.selrodex.fetch.ZineRepository;
import prime.PrimeRepository;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideApiHeaderInterceptorFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideBannerServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideBookRepositoryFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideBookmarkServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideCacheFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideClientCacheFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideClientFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideConfigServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideDeeplinkServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideDeviceServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideErrorInterceptorFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideGsonConverterFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideGsonFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideHotspotServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideLibraryServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideMemberServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideMetadataFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideNewspaperServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideNotificationServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideAlvinorServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvidePrimServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvidePurchaseServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideRetrofitCacheFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideRetrofitCoroutineFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideRetrofitFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideStethoInterceptorFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideSubscriptionServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideVentureServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideVersionServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideVoucherServiceFactory;
import com.bravemex.android.revamp.di.module.ApiModule_ProvideZineServiceFactory;
import com.bravemex.android.revamp.di.module.ContextModule_ProvideContextFactory;
import com.bravemex.android.revamp.di.module.ContextModule_ProvideResourcesFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideHistoryLibraryDaoFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideHotspotDaoFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideMemberDaoFactory;
import com.bravemex.android.revamp.di.module.DatabaseModule_ProvideNewHotspotDaoFactory;
import com.bravemex.android.revamp.di.module.ManagerModule_ProvideGooglePlayBillingManagerFactory;
import com.bravemex.android.revamp.di.module.ManagerModule_ProvidePrefManagerFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideAccountRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideBookRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideBookmarkRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideConfigRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideDeeplinkRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideHotspotRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideWelbeTecRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideLibraryRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideLocalWelbeTecRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideMetadataRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideNewspaperRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideNotificationRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePerpustakaanRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePrimeRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvidePurchaseRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideSubscriptionRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideVentureRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideVoucherRepositoryFactory;
import com.bravemex.android.revamp.di.module.RepositoryModule_ProvideZineRepositoryFactory;

import retrofit2.Retrofit;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * Holds no state of its own. The only way in is factory(), and everything it provides lives in a
 * CoreComponentImpl.
 */
public final class DaggerCoreComponent {
    /**
     * Private so the class is reached only through the static factory() entry point.
     */
    private DaggerCoreComponent() {}

    /**
     * Returns a fresh builder on each call. Each create() on it builds an independent graph, so
     * two components never share instances, even for providers that memoize.
     */
    public static CoreComponent.Builder factory() {
        return new Factory();
    }

    /**
     * Stateless builder whose create() is the single path to a CoreComponentImpl.
     */
    private static final class Factory implements CoreComponent.Builder {
        @Override
        public CoreComponent create(Application application) {
            // Fails with a NullPointerException before any provider is wired. The Application is
            // the root that Context, Resources, the database, preferences and the billing manager
            // all derive from.
            Objects.requireNonNull(application);
            return new CoreComponentImpl(application);
        }
    }

    /**
     * All provider fields are typed only as Provider. Each accessor therefore casts the result
     * of get(), so a wrong binding surfaces as a ClassCastException when that accessor is called,
     * not when the component is built.
     */
    private static final class CoreComponentImpl implements CoreComponent {
        private final CoreComponentImpl coreComponentImpl = this;

        /**
         * Wraps the Application as it is. It needs no memoizing because it is already a single
         * instance.
         */
        private Provider applicationProvider;

        private Provider provideContextProvider;

        private Provider provideResourcesProvider;

        private Provider provideStethoInterceptorProvider;

        private Provider provideApiHeaderInterceptorProvider;

        private Provider provideGsonProvider;

        private Provider provideErrorInterceptorProvider;

        private Provider provideHttpLoggingInterceptorProvider;

        private Provider provideCacheProvider;

        /**
         * HTTP client built with the response cache in addition to the four interceptors. Among
         * the accessors, only retrofitCache() is backed by it.
         */
        private Provider provideClientCacheProvider;

        private Provider provideGsonConverterProvider;

        private Provider provideRetrofitCacheProvider;

        /**
         * Client with the same four interceptors but no cache. Both retrofitRxjava() and
         * retrofitCoroutine() are built on it.
         */
        private Provider provideClientProvider;

        private Provider provideRetrofitCoroutineProvider;

        /**
         * The Retrofit that every remote-service provider below is created from, and the one
         * retrofitRxjava() returns.
         */
        private Provider provideRetrofitProvider;

        private Provider providePrefManagerProvider;

        /**
         * Single database provider that all four DAO providers are built from.
         */
        private Provider provideDatabaseProvider;

        private Provider provideHistoryLibraryDaoProvider;

        private Provider provideSubscriptionServiceProvider;

        private Provider provideSubscriptionRepositoryProvider;

        private Provider provideVentureServiceProvider;

        private Provider provideVentureRepositoryProvider;

        private Provider providePurchaseServiceProvider;

        private Provider providePurchaseRepositoryProvider;

        private Provider provideMemberServiceProvider;

        private Provider provideMemberDaoProvider;

        private Provider provideAccountRepositoryProvider;

        private Provider provideVoucherServiceProvider;

        private Provider provideVoucherRepositoryProvider;

        private Provider provideDeviceServiceProvider;

        private Provider provideDeviceRepositoryProvider;

        /**
         * Built from the Retrofit by the API module. No accessor returns it; it is only an input
         * to provideBookRepositoryProvider2.
         */
        private Provider provideBookRepositoryProvider;

        /**
         * The provider bookRepository() reads. It combines provideBookRepositoryProvider with
         * Resources.
         */
        private Provider provideBookRepositoryProvider2;

        private Provider provideBannerServiceProvider;

        private Provider provideZineServiceProvider;

        private Provider provideZineRepositoryProvider;

        private Provider provideNewspaperServiceProvider;

        private Provider provideNewspaperRepositoryProvider;

        private Provider provideMetadataProvider;

        private Provider provideMetadataRepositoryProvider;

        private Provider provideNotificationServiceProvider;

        private Provider provideNotificationRepositoryProvider;

        private Provider provideHotspotServiceProvider;

        private Provider provideHotspotDaoProvider;

        private Provider provideNewHotspotDaoProvider;

        private Provider provideHotspotRepositoryProvider;

        private Provider provideDeeplinkServiceProvider;

        private Provider provideDeeplinkRepositoryProvider;

        private Provider provideAlvinorServiceProvider;

        private Provider providePerpustakaanRepositoryProvider;

        private Provider provideConfigServiceProvider;

        private Provider provideVersionServiceProvider;

        private Provider provideConfigRepositoryProvider;

        private Provider provideLibraryServiceProvider;

        /**
         * Created with a direct constructor call instead of a static create(). It is the only
         * input of provideLibraryRepositoryProvider.
         */
        private Provider libraryApiDataProvider;

        private Provider provideLibraryRepositoryProvider;

        private Provider providePrimServiceProvider;

        private Provider providePrimeRepositoryProvider;

        private Provider provideGooglePlayBillingManagerProvider;

        private Provider provideRemoteWelbeTecRepositoryProvider;

        private Provider provideLocalWelbeTecRepositoryProvider;

        private Provider provideWelbeTecRepositoryProvider;

        private Provider provideBookmarkServiceProvider;

        private Provider provideBookmarkRepositoryProvider;

        /**
         * Only Factory.create calls this. Once it returns, all provider fields are assigned and
         * are not reassigned afterwards.
         */
        private CoreComponentImpl(Application applicationParam) {

            initialize(applicationParam);
        }

        /**
         * Order matters. Each create() receives the current value of the fields passed to it, so a
         * provider must be assigned before any line that passes it. Moving a line above its
         * dependency would give that factory a null provider, which would only surface when get()
         * reaches it. DoubleCheck.provider wraps each factory so the first get() builds the value
         * and caches it, and later get() calls from any thread return that same instance.
         */
        private void initialize(final Application applicationParam) {
            // InstanceFactory wraps the given Application so it can be passed where a provider is
            // expected. Its get() returns that same object.
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // Context is derived from the Application, and Resources on the next line from that
            // Context, so both depend on the Application.
            this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(applicationProvider));
            this.provideResourcesProvider = DoubleCheck.provider(ContextModule_ProvideResourcesFactory.create(provideContextProvider));
            this.provideStethoInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideStethoInterceptorFactory.create());
            this.provideApiHeaderInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideApiHeaderInterceptorFactory.create());
            // One Gson instance is shared by the error interceptor and the converter factory, so
            // error bodies and normal responses use the same Gson object.
            this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create());
            this.provideErrorInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideErrorInterceptorFactory.create(provideGsonProvider));
            this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create());
            // The cache is built from the Context and is passed only to the caching client on the
            // next line.
            this.provideCacheProvider = DoubleCheck.provider(ApiModule_ProvideCacheFactory.create(provideContextProvider));
            // Example of the lazy chain. The first retrofitCache() call runs get() here, which
            // builds the four interceptors, the Gson used by the error interceptor and the cache,
            // each once. A later retrofitRxjava() call reuses those same interceptor instances for
            // the plain client.
            this.provideClientCacheProvider = DoubleCheck.provider(ApiModule_ProvideClientCacheFactory.create(provideStethoInterceptorProvider, provideApiHeaderInterceptorProvider, provideErrorInterceptorProvider, provideHttpLoggingInterceptorProvider, provideCacheProvider));
            this.provideGsonConverterProvider = DoubleCheck.provider(ApiModule_ProvideGsonConverterFactory.create(provideGsonProvider));
            this.provideRetrofitCacheProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitCacheFactory.create(provideClientCacheProvider, provideGsonConverterProvider));
            // Takes the same interceptor providers as the caching client but no cache, so both
            // clients hold the same interceptor instances.
            this.provideClientProvider = DoubleCheck.provider(ApiModule_ProvideClientFactory.create(provideStethoInterceptorProvider, provideApiHeaderInterceptorProvider, provideErrorInterceptorProvider, provideHttpLoggingInterceptorProvider));
            // Both Retrofit providers below take the same client and converter providers. Only the
            // module factory that builds them differs.
            this.provideRetrofitCoroutineProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitCoroutineFactory.create(provideClientProvider, provideGsonConverterProvider));
            this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(provideClientProvider, provideGsonConverterProvider));
            // Preferences manager built from the Context, exposed by prefManager() under the
            // ContextHolder type.
            this.providePrefManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePrefManagerFactory.create(provideContextProvider));
            this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideContextProvider));
            // Shared by provideWelbeTecDao() and the local library-history repository.
            this.provideHistoryLibraryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHistoryLibraryDaoFactory.create(provideDatabaseProvider));
            // From here on every remote service is created from provideRetrofitProvider, never
            // from the caching or coroutine Retrofit. Each repository is assigned right after the
            // services it takes.
            this.provideSubscriptionServiceProvider = DoubleCheck.provider(ApiModule_ProvideSubscriptionServiceFactory.create(provideRetrofitProvider));
            this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscriptionRepositoryFactory.create(provideSubscriptionServiceProvider));
            this.provideVentureServiceProvider = DoubleCheck.provider(ApiModule_ProvideVentureServiceFactory.create(provideRetrofitProvider));
            this.provideVentureRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideVentureRepositoryFactory.create(provideVentureServiceProvider));
            this.providePurchaseServiceProvider = DoubleCheck.provider(ApiModule_ProvidePurchaseServiceFactory.create(provideRetrofitProvider));
            this.providePurchaseRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchaseRepositoryFactory.create(providePurchaseServiceProvider));
            this.provideMemberServiceProvider = DoubleCheck.provider(ApiModule_ProvideMemberServiceFactory.create(provideRetrofitProvider));
            this.provideMemberDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMemberDaoFactory.create(provideDatabaseProvider));
            // The account repository combines the member service with the member DAO. It is
            // reached through memberRepository().
            this.provideAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(provideMemberServiceProvider, provideMemberDaoProvider));
            this.provideVoucherServiceProvider = DoubleCheck.provider(ApiModule_ProvideVoucherServiceFactory.create(provideRetrofitProvider));
            this.provideVoucherRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideVoucherRepositoryFactory.create(provideVoucherServiceProvider, provideContextProvider));
            this.provideDeviceServiceProvider = DoubleCheck.provider(ApiModule_ProvideDeviceServiceFactory.create(provideRetrofitProvider));
            this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(provideDeviceServiceProvider));
            // Two-step book wiring. The API-module provider yields the object that the
            // repository-module provider on the next line wraps together with Resources. Only that
            // second provider reaches bookRepository().
            this.provideBookRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideBookRepositoryFactory.create(provideRetrofitProvider));
            this.provideBookRepositoryProvider2 = DoubleCheck.provider(RepositoryModule_ProvideBookRepositoryFactory.create(provideBookRepositoryProvider, provideResourcesProvider));
            // Only the banner service is memoized. bannerRepository() builds a new repository
            // around it on each call.
            this.provideBannerServiceProvider = DoubleCheck.provider(ApiModule_ProvideBannerServiceFactory.create(provideRetrofitProvider));
            this.provideZineServiceProvider = DoubleCheck.provider(ApiModule_ProvideZineServiceFactory.create(provideRetrofitProvider));
            this.provideZineRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideZineRepositoryFactory.create(provideResourcesProvider, provideZineServiceProvider));
            this.provideNewspaperServiceProvider = DoubleCheck.provider(ApiModule_ProvideNewspaperServiceFactory.create(provideRetrofitProvider));
            this.provideNewspaperRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNewspaperRepositoryFactory.create(provideNewspaperServiceProvider, provideResourcesProvider));
            this.provideMetadataProvider = DoubleCheck.provider(ApiModule_ProvideMetadataFactory.create(provideRetrofitProvider));
            this.provideMetadataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMetadataRepositoryFactory.create(provideMetadataProvider));
            this.provideNotificationServiceProvider = DoubleCheck.provider(ApiModule_ProvideNotificationServiceFactory.create(provideRetrofitProvider));
            this.provideNotificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotificationRepositoryFactory.create(provideNotificationServiceProvider));
            this.provideHotspotServiceProvider = DoubleCheck.provider(ApiModule_ProvideHotspotServiceFactory.create(provideRetrofitProvider));
            // Two separate DAOs from the same database both go into the hotspot repository two
            // lines below.
            this.provideHotspotDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHotspotDaoFactory.create(provideDatabaseProvider));
            this.provideNewHotspotDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNewHotspotDaoFactory.create(provideDatabaseProvider));
            this.provideHotspotRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHotspotRepositoryFactory.create(provideHotspotServiceProvider, provideHotspotDaoProvider, provideNewHotspotDaoProvider));
            this.provideDeeplinkServiceProvider = DoubleCheck.provider(ApiModule_ProvideDeeplinkServiceFactory.create(provideRetrofitProvider));
            this.provideDeeplinkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeeplinkRepositoryFactory.create(provideDeeplinkServiceProvider));
            this.provideAlvinorServiceProvider = DoubleCheck.provider(ApiModule_ProvideAlvinorServiceFactory.create(provideRetrofitProvider));
            // The collection repository takes the service assigned just above plus Context.
            this.providePerpustakaanRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePerpustakaanRepositoryFactory.create(provideAlvinorServiceProvider, provideContextProvider));
            this.provideConfigServiceProvider = DoubleCheck.provider(ApiModule_ProvideConfigServiceFactory.create(provideRetrofitProvider));
            this.provideVersionServiceProvider = DoubleCheck.provider(ApiModule_ProvideVersionServiceFactory.create(provideRetrofitProvider));
            // The config repository needs both the config and version services, so both are
            // assigned before this line.
            this.provideConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideConfigRepositoryFactory.create(provideConfigServiceProvider, provideVersionServiceProvider, provideContextProvider));
            this.provideLibraryServiceProvider = DoubleCheck.provider(ApiModule_ProvideLibraryServiceFactory.create(provideRetrofitProvider));
            // The library service provider is passed both here and to the remote WelbeTec
            // repository below, so both receive the same service instance.
            this.libraryApiDataProvider = DoubleCheck.provider(new HistoryRepositoryFactory(provideLibraryServiceProvider, provideContextProvider));
            // The library repository wraps the history repository from the line above rather than
            // a service directly.
            this.provideLibraryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLibraryRepositoryFactory.create(libraryApiDataProvider));
            this.providePrimServiceProvider = DoubleCheck.provider(ApiModule_ProvidePrimServiceFactory.create(provideRetrofitProvider));
            this.providePrimeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePrimeRepositoryFactory.create(providePrimServiceProvider, provideContextProvider));
            // The billing manager takes the Application provider itself rather than the derived
            // Context.
            this.provideGooglePlayBillingManagerProvider = DoubleCheck.provider(ManagerModule_ProvideGooglePlayBillingManagerFactory.create(applicationProvider));
            this.provideRemoteWelbeTecRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory.create(provideLibraryServiceProvider, provideContextProvider));
            this.provideLocalWelbeTecRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalWelbeTecRepositoryFactory.create(provideHistoryLibraryDaoProvider));
            // Combines the remote and local repositories. The first welbeTecRepository() call
            // therefore builds the library service, the database and the history DAO before
            // returning.
            this.provideWelbeTecRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWelbeTecRepositoryFactory.create(provideRemoteWelbeTecRepositoryProvider, provideLocalWelbeTecRepositoryProvider));
            this.provideBookmarkServiceProvider = DoubleCheck.provider(ApiModule_ProvideBookmarkServiceFactory.create(provideRetrofitProvider));
            this.provideBookmarkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookmarkRepositoryFactory.create(provideBookmarkServiceProvider));
        }

        /**
         * Memoized, so every call returns the Context built from the Application on first use.
         */
        @Override
        public Context context() {
            return (Context) provideContextProvider.get();
        }

        @Override
        public Resources resources() {
            return (Resources) provideResourcesProvider.get();
        }

        /**
         * Backed by provideRetrofitProvider, the same instance every remote service in this
         * component is built from.
         */
        @Override
        public Retrofit retrofitRxjava() {
            return (Retrofit) provideRetrofitProvider.get();
        }

        /**
         * The only accessor that returns the Retrofit built on the client with the response cache.
         */
        @Override
        public Retrofit retrofitCache() {
            return (Retrofit) provideRetrofitCacheProvider.get();
        }

        /**
         * Shares its client and converter with retrofitRxjava(), but holds its own Retrofit
         * instance.
         */
        @Override
        public Retrofit retrofitCoroutine() {
            return (Retrofit) provideRetrofitCoroutineProvider.get();
        }

        @Override
        public ContextHolder prefManager() {
            return (ContextHolder) providePrefManagerProvider.get();
        }

        /**
         * The cast is the only place this provider's value is used as WelbeTecDao. The first call
         * also triggers the database provider.
         */
        @Override
        public WelbeTecDao provideWelbeTecDao() {
            return (WelbeTecDao) provideHistoryLibraryDaoProvider.get();
        }

        @Override
        public SubscriptionRepository subcriptionRepository() {
            return (SubscriptionRepository) provideSubscriptionRepositoryProvider.get();
        }

        @Override
        public VentureRepository ventureRepository() {
            return (VentureRepository) provideVentureRepositoryProvider.get();
        }

        /**
         * Returns the purchase repository under the TransactionRepository type.
         */
        @Override
        public TransactionRepository purchaseRepository() {
            return (TransactionRepository) providePurchaseRepositoryProvider.get();
        }

        /**
         * Backed by the account repository provider, so the first call builds both the member
         * service and the member DAO.
         */
        @Override
        public MemberRepository memberRepository() {
            return (MemberRepository) provideAccountRepositoryProvider.get();
        }

        @Override
        public VoucherRepository voucherRepository() {
            return (VoucherRepository) provideVoucherRepositoryProvider.get();
        }

        /**
         * Returns the device repository under the ConfigDeviceSource type. Its first call builds
         * the device service from the shared Retrofit.
         */
        @Override
        public ConfigDeviceSource deviceRepository() {
            return (ConfigDeviceSource) provideDeviceRepositoryProvider.get();
        }

        /**
         * Reads provideBookRepositoryProvider2, not provideBookRepositoryProvider. Swapping them
         * would return the API-module object instead of the repository that also holds Resources.
         */
        @Override
        public BookRepository bookRepository() {
            return (BookRepository) provideBookRepositoryProvider2.get();
        }

        /**
         * Unlike every other accessor, this one builds a new BannerRepository on each call. Only
         * the BannerService inside it is memoized, so two calls give distinct repositories
         * wrapping the same service.
         */
        @Override
        public BannerRepository bannerRepository() {
            return new BannerRepository((BannerService) provideBannerServiceProvider.get());
        }

        /**
         * The first call builds the zine service and Resources if no earlier accessor has already
         * built them.
         */
        @Override
        public ZineRepository zineRepository() {
            return (ZineRepository) provideZineRepositoryProvider.get();
        }

        /**
         * Returns the newspaper repository provider's value under the NewspaperPresenter type.
         */
        @Override
        public NewspaperPresenter newspaperRepository() {
            return (NewspaperPresenter) provideNewspaperRepositoryProvider.get();
        }

        @Override
        public MetadataRepository metadataRepository() {
            return (MetadataRepository) provideMetadataRepositoryProvider.get();
        }

        @Override
        public NotificationSource notificationRepository() {
            return (NotificationSource) provideNotificationRepositoryProvider.get();
        }

        /**
         * The first call builds the hotspot service and both hotspot DAOs, which in turn builds
         * the shared database.
         */
        @Override
        public HotspotRepository hotspotRepository() {
            return (HotspotRepository) provideHotspotRepositoryProvider.get();
        }

        @Override
        public DeeplinkRepository deeplinkRepository() {
            return (DeeplinkRepository) provideDeeplinkRepositoryProvider.get();
        }

        /**
         * Exposed as CollectionSource. The first call builds its service from the shared Retrofit
         * and the Context.
         */
        @Override
        public CollectionSource perpustakaanRepository() {
            return (CollectionSource) providePerpustakaanRepositoryProvider.get();
        }

        /**
         * The first call builds both the config and the version services if they have not been
         * built yet.
         */
        @Override
        public AppInfoSource configRepository() {
            return (AppInfoSource) provideConfigRepositoryProvider.get();
        }

        /**
         * The first call walks from the library repository to the history repository, then to the
         * library service and the Retrofit, plus the Context.
         */
        @Override
        public LibraryRepository libraryRepository() {
            return (LibraryRepository) provideLibraryRepositoryProvider.get();
        }

        @Override
        public PrimeRepository primeRepository() {
            return (PrimeRepository) providePrimeRepositoryProvider.get();
        }

        /**
         * Built on first call from the Application. Later calls return the same manager for this
         * component's lifetime.
         */
        @Override
        public BillingManager getGooglePlayBillingManager() {
            return (BillingManager) provideGooglePlayBillingManagerProvider.get();
        }

        @Override
        public WelbeTecRepository welbeTecRepository() {
            // The remote side of this repository shares its library service with
            // libraryRepository(), so whichever accessor is called first builds that service.
            return (WelbeTecRepository) provideWelbeTecRepositoryProvider.get();
        }

        @Override
        public BookmarkRepositoryHolder bookmarkRepository() {
            // Backed by the bookmark service, which also comes from provideRetrofitProvider.
            return (BookmarkRepositoryHolder) provideBookmarkRepositoryProvider.get();
        }
    }
}
