/*
 * Exposes app-wide objects through argument-free getters: the Context and Resources, three
 * Retrofit clients, a billing manager, remote repositories and sources, a preferences holder and
 * the WelbeTec DAO. @Singleton sets the scope for the whole interface. The nested Builder's single
 * create method takes the Application and returns a ready component, so the Application is the
 * only input supplied from outside.
 */
package com.bravemex.android.revamp.di.component;

import app.prefs.ContextHolder;

import app.data.remote.BannerRepository;
import app.data.remote.AppInfoSource;
import app.data.remote.DeeplinkRepository;
import app.data.remote.ConfigDeviceSource;
import app.data.remote.HotspotRepository;
import app.data.remote.LibraryRepository;
import app.data.remote.MetadataRepository;
import app.data.remote.NotificationSource;
import app.data.remote.CollectionSource;
import app.data.remote.TransactionRepository;
import app.data.remote.SubscriptionRepository;
import app.data.remote.VentureRepository;
import app.data.remote.VoucherRepository;
import app.data.remote.MemberRepository;

import book.BookRepository;

import app.bookmark.BookmarkRepositoryHolder;
import app.callbacks2.BillingManager;
import app.welbetec.WelbeTecRepository;
import app.feed.NewspaperPresenter;
import app.selrodex.fetch.ZineRepository;
import prime.PrimeRepository;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public interface CoreComponent {

    Context context();
    Resources resources();
    /**
     * Three Retrofit getters share one return type; the coroutine and cache ones differ by qualifier.
     */
    Retrofit retrofitRxjava();
    @Named("coroutine")
    Retrofit retrofitCoroutine();
    @Named("cache")
    Retrofit retrofitCache();
    BillingManager getGooglePlayBillingManager();
    MemberRepository memberRepository();
    LibraryRepository libraryRepository();
    WelbeTecRepository welbeTecRepository();
    /**
     * Method names here do not always match their return types, as perpustakaanRepository returns
     * CollectionSource, so look up the type, not the name, when finding a binding.
     */
    CollectionSource perpustakaanRepository();
    NewspaperPresenter newspaperRepository();
    TransactionRepository purchaseRepository();
    HotspotRepository hotspotRepository();
    VentureRepository ventureRepository();
    VoucherRepository voucherRepository();
    AppInfoSource configRepository();
    SubscriptionRepository subcriptionRepository();
    BookRepository bookRepository();
    BannerRepository bannerRepository();
    PrimeRepository primeRepository();
    MetadataRepository metadataRepository();
    NotificationSource notificationRepository();
    ZineRepository zineRepository();
    ContextHolder prefManager();
    BookmarkRepositoryHolder bookmarkRepository();
    ConfigDeviceSource deviceRepository();
    DeeplinkRepository deeplinkRepository();

    /**
     * Exposes the DAO itself beside welbeTecRepository, so callers can reach it without the
     * repository.
     */
    WelbeTecDao provideWelbeTecDao();

    /**
     * Builder has only create, which takes the Application as its one argument and returns the
     * finished component.
     */
    interface Builder {
        CoreComponent create(Application app);
    }

}
