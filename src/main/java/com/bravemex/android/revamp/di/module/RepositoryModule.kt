/*
 * Supplies the Dagger graph with one singleton per repository type, each built from injected API
 * services, Room DAOs, Context or Resources and returned under the interface or alias type that
 * callers inject. Dagger picks a provider by its return type plus any @Named qualifier, not by the
 * method name, so several methods here are named after a different type than the one they return.
 * WelbeTecRepository is bound four ways: the unqualified binding is a CombinedLibraryRepository
 * built from the "local" and "remote" bindings, while "localDataSource" and "networkDataSource"
 * each build a further instance from the same inputs as those two.
 */
package com.bravemex.android.revamp.di.module

import android.content.Context
import android.content.res.Resources
import bookapi.BookService
import book.BookRepository
import app.bookmark.BookmarkRepositoryHolder as BookmarkRepository
import app.service.BookmarkService
import com.bravemex.android.revamp.db.hotspot.HotspotDao
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import app.config.ConfigApi
import dagger.Module
import dagger.Provides
import app.api.AppLinkService
import device.DeviceService
import hotspot.HotspotApi
import javax.inject.Named
import javax.inject.Singleton
import app.library.data.AppDataManagerFactory
import app.library.data.LibraryApi
import app.welbetec.CombinedLibraryRepository
import app.welbetec.WelbeTecRepository
import app.welbetec.LocalLibraryRepository
import app.welbetec.RemoteLibraryRepository
import member.MemberService
import member.db.MemberDao
import metadata.MetadataService
import app.feed.NewspaperPresenter
import api.newspaper.NewspaperService
import app.notification.NotificationApi
import alvinor.api.AlvinorApi
import prime.PrimeConfigRepository
import prime.PrimeRepository
import prime.api.PrimeApi
import purchase.PurchaseService
import app.data.remote.AppInfoSource
import app.data.remote.CollectionSource
import app.data.remote.ConfigDeviceSource
import app.data.remote.DeeplinkRepository
import app.data.remote.HotspotRepository
import app.data.remote.LibraryRepository
import app.data.remote.MemberRepository
import app.data.remote.MetadataRepository
import app.data.remote.NotificationSource
import app.data.remote.SubscriptionRepository
import app.data.remote.TransactionRepository
import app.data.remote.VentureRepository
import app.data.remote.VoucherRepository
import app.inject.AppInfoProvider
import app.inject.DeeplinkProvider
import app.inject.DeviceProvider
import app.inject.HotspotProvider
import app.inject.LibraryProvider
import app.inject.MetadataApiService
import app.inject.NotificationRepository
import app.inject.AlvinorRepository
import subscription.SubscriptionApi
import app.core3.DownloadUtils
import app.venture.api.VentureApi
import network.api.VersionApi
import app.voucher.model.VoucherService
import app.selrodex.fetch.ZineRepository
import app.selrodex.api.ZineApi

/**
 * As a Kotlin object, the module has no instance for a component to create or receive, and its
 * provider methods are called on the single object.
 */
@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideAccountRepository(memberService: MemberService, memberDao: MemberDao): MemberRepository =
        MemberRepository(memberService, memberDao)

    @Provides
    @Singleton
    fun provideBookRepository(bookService: BookService, resources: Resources): BookRepository =
        BookRepository(bookService, resources)

    /**
     * BookmarkRepository is an import alias, so this binding's key is BookmarkRepositoryHolder,
     * and injecting the alias or the real name reaches the same singleton.
     */
    @Provides
    @Singleton
    fun provideBookmarkRepository(bookService: BookmarkService): BookmarkRepository =
        BookmarkRepository(bookService)

    /**
     * AppInfoProvider keeps this Context for as long as the component lives, because the result is
     * a singleton.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(configService: ConfigApi, versionService: VersionApi, context: Context): AppInfoSource =
        AppInfoProvider(configService, versionService, context)

    @Provides
    @Singleton
    fun provideDeeplinkRepository(deeplinkService: AppLinkService): DeeplinkRepository =
        DeeplinkProvider(deeplinkService)

    @Provides
    @Singleton
    fun provideDeviceRepository(deviceService: DeviceService): ConfigDeviceSource =
        DeviceProvider(deviceService)

    /**
     * HotspotProvider takes both the HotspotDao and the NewHotspotDao, so the graph needs a
     * binding for each DAO to compile.
     */
    @Provides
    @Singleton
    fun provideHotspotRepository(hotspotService: HotspotApi,hotspotDao: HotspotDao, newHotspotDao: NewHotspotDao): HotspotRepository =
        HotspotProvider(hotspotService , hotspotDao , newHotspotDao )

    @Provides
    @Singleton
    fun provideWelbeTecRepository(
        @Named("remote") remoteWelbeTecRepository: WelbeTecRepository,
        @Named("local") localWelbeTecRepository: WelbeTecRepository
    ): WelbeTecRepository {
        // Local comes first in the constructor, even though the parameter list names remote first.
        return CombinedLibraryRepository(localWelbeTecRepository, remoteWelbeTecRepository)
    }

    @Provides
    @Singleton
    fun provideLibraryRepository(libraryApiData: AppDataManagerFactory): LibraryRepository =
        LibraryProvider(libraryApiData)




    /**
     * This uses the same DAO and DownloadUtils.getDb() call as the "local" provider, but under a
     * different qualifier, so "localDataSource" yields its own LocalLibraryRepository rather than
     * the one wrapped by the combined repository.
     */
    @Provides
    @Singleton
    @Named("localDataSource")
    fun provideLocalWelbeTecDataSource(welbeTecDao: WelbeTecDao): WelbeTecRepository {
        return LocalLibraryRepository(welbeTecDao, DownloadUtils.getDb())
    }

    /**
     * This is the instance that the unqualified combined repository wraps as its local half.
     */
    @Provides
    @Singleton
    @Named("local")
    fun provideLocalWelbeTecRepository(dao: WelbeTecDao): WelbeTecRepository {
        return LocalLibraryRepository(dao, DownloadUtils.getDb())
    }

    @Provides
    @Singleton
    fun provideMetadataRepository(metadataService: MetadataService): MetadataRepository {
        return MetadataApiService(metadataService)
    }

    @Provides
    @Singleton
    @Named("networkDataSource")
    fun provideNetworkWelbeTecDataSource(context: Context, libraryService: LibraryApi): WelbeTecRepository {
        // RemoteLibraryRepository takes Context before the service. This provider and
        // provideRemoteWelbeTecRepository each build their own instance from the same
        // inputs.
        return RemoteLibraryRepository(context, libraryService)
    }

    /**
     * The binding key is NewspaperPresenter itself, so one presenter is shared across the
     * component, despite the method's repository name.
     */
    @Provides
    @Singleton
    fun provideNewspaperRepository(newspaperService: NewspaperService, resources: Resources): NewspaperPresenter =
        NewspaperPresenter(newspaperService, resources)

    /**
     * NotificationSource is the key here and NotificationRepository from app.inject is the
     * concrete value, the reverse of how the names read.
     */
    @Provides
    @Singleton
    fun provideNotificationRepository(notificationService: NotificationApi): NotificationSource =
        NotificationRepository(notificationService)

    /**
     * AlvinorRepository expects Context first, so the arguments are reordered from the parameter
     * list. The Context is then held for the component's lifetime.
     */
    @Provides
    @Singleton
    fun providePerpustakaanRepository(alvinorService: AlvinorApi, context: Context): CollectionSource =
        AlvinorRepository(context, alvinorService)

    /**
     * PrimeConfigRepository serves PrimeRepository, and its constructor takes Context before the
     * API, which reverses the parameter order.
     */
    @Provides
    @Singleton
    fun providePrimeRepository(primeApi: PrimeApi, context: Context): PrimeRepository =
        PrimeConfigRepository(context, primeApi)

    @Provides
    @Singleton
    fun providePurchaseRepository(purchaseService: PurchaseService): TransactionRepository =
        TransactionRepository(purchaseService)

    /**
     * This is the remote half of the unqualified combined repository.
     */
    @Provides
    @Singleton
    @Named("remote")
    fun provideRemoteWelbeTecRepository(libraryService: LibraryApi, context: Context): WelbeTecRepository {
        return RemoteLibraryRepository(context, libraryService)
    }

    @Provides
    @Singleton
    fun provideSubscriptionRepository(subscriptionRepository: SubscriptionApi): SubscriptionRepository =
        SubscriptionRepository(subscriptionRepository)

    @Provides
    @Singleton
    fun provideVentureRepository(ventureService: VentureApi): VentureRepository =
        VentureRepository(ventureService)

    /**
     * VoucherRepository is both the key and the implementation, and it keeps the Context for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideVoucherRepository(voucherService: VoucherService, context: Context): VoucherRepository =
        VoucherRepository(voucherService, context)

    @Provides
    @Singleton
    fun provideZineRepository(resources: Resources, zineApi: ZineApi): ZineRepository =
        ZineRepository(resources, zineApi)

}
