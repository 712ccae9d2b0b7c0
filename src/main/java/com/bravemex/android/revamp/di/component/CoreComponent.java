package com.bravemex.android.revamp.di.component;

import app.prefs.ContextHolder;

import app.data.remote.DeeplinkRepository;
import app.data.remote.BannerRepository;
import app.data.remote.NotificationSource;
import app.data.remote.VoucherRepository;
import app.callbacks2.BillingManager;
import app.feed.NewspaperPresenter;
import app.selrodex.fetch.ZineRepository;
import book.BookRepository;

import book.BookRepository;
import app.data.remote.CollectionSource;
import app.data.remote.AppInfoSource;
import app.data.remote.MemberRepository;
import prime.PrimeRepository;
import app.selrodex.fetch.ZineRepository;
import app.data.remote.MetadataRepository;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

@Singleton
public interface CoreComponent {

    Context context();
    Resources resources();
    Retrofit retrofitRxjava();
    BillingManager getGooglePlayBillingManager();
    NewspaperPresenter newspaperRepository();
    VoucherRepository voucherRepository();
    BookRepository bookRepository();
    BannerRepository bannerRepository();
    NotificationSource notificationRepository();
    ZineRepository zineRepository();
    ContextHolder prefManager();
    DeeplinkRepository deeplinkRepository();
    PrimeRepository primeRepository();
    AppInfoSource configRepository();
    MemberRepository memberRepository();

    WelbeTecDao provideWelbeTecDao();

    /**
     * The library (alvinor) repository; callers cast it to AlvinorRepository, which is the only
     * type.
     */
    CollectionSource perpustakaanRepository();
    MetadataRepository metadataRepository();

    app.data.remote.HotspotRepository hotspotRepository();

    app.welbetec.WelbeTecRepository welbeTecRepository();

    app.bookmark.BookmarkRepositoryHolder bookmarkRepository();

    // ACCPAY2 getters
    app.data.remote.TransactionRepository purchaseRepository();
    app.data.remote.VentureRepository ventureRepository();
    app.data.remote.SubscriptionRepository subcriptionRepository();
    app.data.remote.ConfigDeviceSource deviceRepository();
    // ALV1HUB
    app.data.remote.LibraryRepository libraryRepository();

    /**
     * create takes only the Application; nothing else is passed in when the component is built.
     */
    interface Builder {
        CoreComponent create(Application app);
    }

}
