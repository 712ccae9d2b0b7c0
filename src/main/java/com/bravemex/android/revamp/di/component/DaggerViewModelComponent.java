package com.bravemex.android.revamp.di.component;

import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel;
import app.data.remote.CollectionSource;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel_MembersInjector;
import app.data.remote.DeeplinkRepository;

import android.content.res.Resources;
import com.bravemex.android.AppLoader;
import app.prefs.ContextHolder;
import book.BookRepository;
import com.bravemex.android.revamp.ui.edisi.book.BookViewModel;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookListViewModel;
import com.bravemex.android.revamp.di.module.CoroutinesManagerModule_ProvideCoroutinesManagerFactory;
import com.bravemex.android.revamp.di.module.ExecutorModule_ProvideExecutorFivePoolFactory;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineViewModel_MembersInjector;
import app.selrodex.fetch.ZineRepository;
import app.data.remote.MetadataRepository;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.book.BookPublisherActivity;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel_MembersInjector;
import com.bravemex.android.zine.ZineDetailViewModel;

import dagger.internal.Preconditions;

import java.util.Objects;
import app.callbacks2.BillingManager;
import app.data.remote.BannerRepository;
import app.data.remote.NotificationSource;
import app.data.remote.VoucherRepository;
import app.feed.NewspaperPresenter;
import app.selrodex.fetch.ZineRepository;
import com.bravemex.android.revamp.viewmodel.MainViewModel;
import com.bravemex.android.revamp.viewmodel.MainViewModel_MembersInjector;
import app.data.remote.AppInfoSource;
import app.data.remote.MemberRepository;
import prime.PrimeRepository;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.SplashViewModel;
import com.bravemex.android.revamp.viewmodel.SplashViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel_MembersInjector;

/**
 * Entry point of the Dagger component that wires view models, activities and fragments from one
 * CoreComponent. Every dependency is read from CoreComponent on each inject call. This class keeps
 * no copies, scopes or providers of its own.
 */
public final class DaggerViewModelComponent {
  /**
   * Not instantiable; callers go through factory().
   */
  private DaggerViewModelComponent() {
  }

  /**
   * Each call returns a new Factory. Factory holds no state, so any instance is as good as
   * another.
   */
  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The only way to build a ViewModelComponentImpl, since its constructor is private.
   */
  public static final class Factory implements ViewModelComponent.Factory {
    private Factory() {
    }

    @Override
    public ViewModelComponent create(CoreComponent coreComponent) {
      // Objects.requireNonNull throws NullPointerException here. A missing core therefore fails
      // when the component is built rather than later, inside the first inject call that touches
      // coreComponent.
      Objects.requireNonNull(coreComponent);
      // Each create call yields a separate component, but all of them read through the same
      // coreComponent that was passed in.
      return new ViewModelComponentImpl(coreComponent);
    }
  }

  /**
   * Holds only the core reference. Each inject method pulls what it needs from coreComponent at
   * call time, so objects injected at different moments get whatever coreComponent returns at that
   * moment.
   */
  public static final class ViewModelComponentImpl implements ViewModelComponent {
    private final CoreComponent coreComponent;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Reached only through Factory.create, which has already rejected a null core.
     */
    private ViewModelComponentImpl(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Every public inject overload below delegates to a private injectX method. That method
     * returns the same instance it was given, and the return value is discarded here.
     */
    @Override
    public void inject(MainViewModel mainViewModel) {
      injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(AppLoader appLoader) {
      injectAppLoader(appLoader);
    }

    @Override
    public void inject(SpanGridViewModel spanGridViewModel) {
      injectSpanGridViewModel(spanGridViewModel);
    }

    @Override
    public void inject(BookViewModel bookViewModel) {
      injectBookViewModel(bookViewModel);
    }

    @Override
    public void inject(BookListViewModel bookListViewModel) {
      injectBookListViewModel(bookListViewModel);
    }

    @Override
    public void inject(BookFragment bookFragment) {
    }

    @Override
    public void inject(AlvinorSearchViewModel alvinorSearchViewModel) {
      injectAlvinorSearchViewModel(alvinorSearchViewModel);
    }

    private AlvinorSearchViewModel injectAlvinorSearchViewModel(AlvinorSearchViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSearchViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(PerpustakaanDetailViewModel perpustakaanDetailViewModel) {
      injectPerpustakaanDetailViewModel(perpustakaanDetailViewModel);
    }

    private PerpustakaanDetailViewModel injectPerpustakaanDetailViewModel(
        PerpustakaanDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanDetailViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(
        AlvinorCollectionWishlistSettingViewModel alvinorCollectionWishlistSettingViewModel) {
      injectAlvinorCollectionWishlistSettingViewModel(alvinorCollectionWishlistSettingViewModel);
    }

    private AlvinorCollectionWishlistSettingViewModel injectAlvinorCollectionWishlistSettingViewModel(
        AlvinorCollectionWishlistSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorCollectionWishlistSettingViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(PerpustakaanLoanViewModel perpustakaanLoanViewModel) {
      injectPerpustakaanLoanViewModel(perpustakaanLoanViewModel);
    }

    private PerpustakaanLoanViewModel injectPerpustakaanLoanViewModel(
        PerpustakaanLoanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanLoanViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(AlvinorSettingGroupViewModel alvinorSettingGroupViewModel) {
      injectAlvinorSettingGroupViewModel(alvinorSettingGroupViewModel);
    }

    private AlvinorSettingGroupViewModel injectAlvinorSettingGroupViewModel(
        AlvinorSettingGroupViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(PerpustakaanViewModel perpustakaanViewModel) {
      injectPerpustakaanViewModel(perpustakaanViewModel);
    }

    private PerpustakaanViewModel injectPerpustakaanViewModel(PerpustakaanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(PerpustakaanItemViewModel perpustakaanItemViewModel) {
      injectPerpustakaanItemViewModel(perpustakaanItemViewModel);
    }

    private PerpustakaanItemViewModel injectPerpustakaanItemViewModel(
        PerpustakaanItemViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      // This MembersInjector method is injectResource, in the singular, unlike injectResources on
      // other view models.
      PerpustakaanItemViewModel_MembersInjector.injectResource(instance, resources);
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanItemViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(
        AlvinorSettingAddMemberViewModel alvinorSettingAddMemberViewModel) {
      injectAlvinorSettingAddMemberViewModel(alvinorSettingAddMemberViewModel);
    }

    private AlvinorSettingAddMemberViewModel injectAlvinorSettingAddMemberViewModel(
        AlvinorSettingAddMemberViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSettingAddMemberViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(PerpustakaanLoanQueueViewModel perpustakaanLoanQueueViewModel) {
      injectPerpustakaanLoanQueueViewModel(perpustakaanLoanQueueViewModel);
    }

    private PerpustakaanLoanQueueViewModel injectPerpustakaanLoanQueueViewModel(
        PerpustakaanLoanQueueViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanLoanQueueViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    @Override
    public void inject(DeeplinkViewModel deeplinkViewModel) {
      injectDeeplinkViewModel(deeplinkViewModel);
    }

    @Override
    public void inject(SplashViewModel splashViewModel) {
      injectSplashViewModel(splashViewModel);
    }

    @Override
    public void inject(AppPrimeViewModel appPrimeViewModel) {
      injectAppPrimeViewModel(appPrimeViewModel);
    }

    /**
     * Two assignment styles are mixed here. coroutinesManager and executor are written as fields
     * directly, so they must be public. The repositories go through
     * AppPrimeViewModel_MembersInjector, which sits in the view model's own package, so those
     * fields only need to be reachable from that package.
     */
    private AppPrimeViewModel injectAppPrimeViewModel(AppPrimeViewModel instance) {
      // Both providers are called anew on every inject call; this component does not cache them.
      // Whether the returned objects are shared is decided by the modules, not here.
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      PrimeRepository primeRepository = coreComponent.primeRepository();
      Preconditions.checkNotNull(primeRepository);
      AppPrimeViewModel_MembersInjector.injectPrimeRepository(instance, primeRepository);
      // configRepository() is typed AppInfoSource. The accessor name and the type differ, and both
      // must match CoreComponent as they stand.
      AppInfoSource configRepository = coreComponent.configRepository();
      Preconditions.checkNotNull(configRepository);
      AppPrimeViewModel_MembersInjector.injectConfigRepository(instance, configRepository);
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      // The member repository is stored through injectAccountRepository. Renaming either side
      // means changing the MembersInjector method name to match.
      AppPrimeViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      return instance;
    }

    private DeeplinkViewModel injectDeeplinkViewModel(DeeplinkViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      DeeplinkRepository deeplinkRepository = coreComponent.deeplinkRepository();
      Preconditions.checkNotNull(deeplinkRepository);
      // The MembersInjector method is spelled injectDeeplinkrepository with a lower-case r. A call
      // written with a capital R would not compile.
      DeeplinkViewModel_MembersInjector.injectDeeplinkrepository(instance, deeplinkRepository);
      return instance;
    }

    /**
     * The splash view model receives the deeplink repository and the AppInfoSource, in that order,
     * through separate setters.
     */
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      DeeplinkRepository deeplinkRepository = coreComponent.deeplinkRepository();
      Preconditions.checkNotNull(deeplinkRepository);
      SplashViewModel_MembersInjector.injectDeeplinkRepository(instance, deeplinkRepository);
      AppInfoSource configRepository = coreComponent.configRepository();
      Preconditions.checkNotNull(configRepository);
      SplashViewModel_MembersInjector.injectConfigRepository(instance, configRepository);
      return instance;
    }

    @Override
    public void inject(VoucherViewModel voucherViewModel) {
      injectVoucherViewModel(voucherViewModel);
    }

    /**
     * VoucherViewModel and the two yearbook voucher view models all take the same
     * voucherRepository() value.
     */
    private VoucherViewModel injectVoucherViewModel(VoucherViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      VoucherViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      return instance;
    }

    @Override
    public void inject(ZineArticlesViewModel zineArticlesViewModel) {
      injectZineArticlesViewModel(zineArticlesViewModel);
    }

    @Override
    public void inject(ZineFavouritesViewModel zineFavouritesViewModel) {
      injectZineFavouritesViewModel(zineFavouritesViewModel);
    }

    @Override
    public void inject(ZineSubscribedViewModel zineSubscribedViewModel) {
      injectZineSubscribedViewModel(zineSubscribedViewModel);
    }

    @Override
    public void inject(ZineTimelineViewModel zineTimelineViewModel) {
      injectZineTimelineViewModel(zineTimelineViewModel);
    }

    @Override
    public void inject(ZineViewModel zineViewModel) {
      injectZineViewModel(zineViewModel);
    }

    @Override
    public void inject(ZineDetailActivity zineDetailActivity) {
      injectZineDetailActivity(zineDetailActivity);
    }

    @Override
    public void inject(ZineDetailViewModel zineDetailViewModel) {
      injectZineDetailViewModel(zineDetailViewModel);
    }

    @Override
    public void inject(com.bravemex.reader.activity.HotspotArticleFragment hotspotArticleFragment) {
      injectHotspotArticleFragment(hotspotArticleFragment);
    }

    @Override
    public void inject(com.bravemex.reader.activity.HotspotArticleActivity hotspotArticleActivity) {
      injectHotspotArticleActivity(hotspotArticleActivity);
    }

    private com.bravemex.reader.activity.HotspotArticleActivity injectHotspotArticleActivity(com.bravemex.reader.activity.HotspotArticleActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      app.data.remote.HotspotRepository hotspotRepository = coreComponent.hotspotRepository();
      Preconditions.checkNotNull(hotspotRepository);
      instance.hotspotRepository = hotspotRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel pdfReaderViewModel) {
      injectPdfReaderViewModel(pdfReaderViewModel);
    }

    private com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel injectPdfReaderViewModel(com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      app.welbetec.WelbeTecRepository welbeTecRepository = coreComponent.welbeTecRepository();
      Preconditions.checkNotNull(welbeTecRepository);
      instance.welbeTecRepository = welbeTecRepository;
      app.data.remote.HotspotRepository hotspotRepository = coreComponent.hotspotRepository();
      Preconditions.checkNotNull(hotspotRepository);
      instance.hotspotRepository = hotspotRepository;
      app.bookmark.BookmarkRepositoryHolder bookmarkRepository = coreComponent.bookmarkRepository();
      Preconditions.checkNotNull(bookmarkRepository);
      instance.bookmarkRepository = bookmarkRepository;
      return instance;
    }

    private com.bravemex.reader.activity.HotspotArticleFragment injectHotspotArticleFragment(com.bravemex.reader.activity.HotspotArticleFragment instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    /**
     * AppLoader receives only the deeplink repository. Unlike the view models, it gets no
     * coroutinesManager or executor here.
     */
    private AppLoader injectAppLoader(AppLoader instance) {
      DeeplinkRepository deeplinkRepository = coreComponent.deeplinkRepository();
      // Each value from coreComponent passes through Preconditions.checkNotNull before it
      // is stored. Its return value is not used; the local fetched on the line above is what gets
      // assigned.
      Preconditions.checkNotNull(deeplinkRepository);
      // A direct field write from another package, so deeplinkRepository on AppLoader must stay
      // public, or this line stops compiling.
      instance.deeplinkRepository = deeplinkRepository;
      return instance;
    }

    private SpanGridViewModel injectSpanGridViewModel(SpanGridViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      SpanGridViewModel_MembersInjector.injectResources(instance, resources);
      return instance;
    }

    private BookListViewModel injectBookListViewModel(BookListViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    private BookViewModel injectBookViewModel(BookViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      // The prefManager() value has type ContextHolder and is stored in the field named myPref.
      ContextHolder prefManager = coreComponent.prefManager();
      Preconditions.checkNotNull(prefManager);
      instance.myPref = prefManager;
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      instance.resources = resources;
      return instance;
    }
  
    /**
     * The widest consumer in this component, with seven core values beyond coroutinesManager and
     * executor. A new dependency for MainViewModel must be added both to CoreComponent and to
     * MainViewModel_MembersInjector.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BannerRepository bannerRepository = coreComponent.bannerRepository();
      Preconditions.checkNotNull(bannerRepository);
      MainViewModel_MembersInjector.injectBannerRepository(instance, bannerRepository);
      // newspaperRepository() is typed NewspaperPresenter. The same value is passed to
      // NewspaperListViewModel and NewspaperViewModel.
      NewspaperPresenter newspaperRepository = coreComponent.newspaperRepository();
      Preconditions.checkNotNull(newspaperRepository);
      MainViewModel_MembersInjector.injectNewspaperRepository(instance, newspaperRepository);
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      MainViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      MainViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      MainViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      NotificationSource notificationRepository = coreComponent.notificationRepository();
      Preconditions.checkNotNull(notificationRepository);
      MainViewModel_MembersInjector.injectNotificationRepository(instance, notificationRepository);
      // This is the only core accessor here with a get prefix. The name must stay exactly as
      // CoreComponent declares it.
      BillingManager googlePlayBillingManager = coreComponent.getGooglePlayBillingManager();
      Preconditions.checkNotNull(googlePlayBillingManager);
      MainViewModel_MembersInjector.injectGooglePlayBillingManager(instance, googlePlayBillingManager);
      return instance;
    }

    private ZineArticlesViewModel injectZineArticlesViewModel(ZineArticlesViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineArticlesViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    private ZineFavouritesViewModel injectZineFavouritesViewModel(ZineFavouritesViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineFavouritesViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    private ZineSubscribedViewModel injectZineSubscribedViewModel(ZineSubscribedViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineSubscribedViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    private ZineTimelineViewModel injectZineTimelineViewModel(ZineTimelineViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineTimelineViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    private ZineViewModel injectZineViewModel(ZineViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      ZineViewModel_MembersInjector.injectResource(instance, resources);
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    private ZineDetailActivity injectZineDetailActivity(ZineDetailActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    @Override
    public void inject(BookDetailActivity bookDetailActivity) {
      injectBookDetailActivity(bookDetailActivity);
    }

    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    @Override
    public void inject(BookPublisherActivity bookPublisherActivity) {
      injectBookPublisherActivity(bookPublisherActivity);
    }

    private BookPublisherActivity injectBookPublisherActivity(BookPublisherActivity instance) {
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    @Override
    public void inject(PelteVanViewModel pelteVanViewModel) {
      injectPelteVanViewModel(pelteVanViewModel);
    }

    private PelteVanViewModel injectPelteVanViewModel(PelteVanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      PelteVanViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    @Override
    public void inject(BookPublisherDescriptionViewModel bookPublisherDescriptionViewModel) {
      injectBookPublisherDescriptionViewModel(bookPublisherDescriptionViewModel);
    }

    private BookPublisherDescriptionViewModel injectBookPublisherDescriptionViewModel(
        BookPublisherDescriptionViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherDescriptionViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    @Override
    public void inject(BookPublisherSearchViewModel bookPublisherSearchViewModel) {
      injectBookPublisherSearchViewModel(bookPublisherSearchViewModel);
    }

    private BookPublisherSearchViewModel injectBookPublisherSearchViewModel(
        BookPublisherSearchViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherSearchViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    @Override
    public void inject(BookPublisherGroupViewModel bookPublisherGroupViewModel) {
      injectBookPublisherGroupViewModel(bookPublisherGroupViewModel);
    }

    private BookPublisherGroupViewModel injectBookPublisherGroupViewModel(
        BookPublisherGroupViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherGroupViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherViewModel bookPublisherViewModel) {
      injectBookPublisherViewModel(bookPublisherViewModel);
    }

    private com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherViewModel injectBookPublisherViewModel(
        com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    /**
     * Both repositories are written as public fields rather than through a MembersInjector, so
     * ZineDetailViewModel must keep them public.
     */
    private ZineDetailViewModel injectZineDetailViewModel(ZineDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      instance.zineRepository = zineRepository;
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel newspaperViewModel) {
      injectNewspaperViewModel(newspaperViewModel);
    }

    private com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel injectNewspaperViewModel(com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      // The field is named resource, in the singular, on NewspaperViewModel.
      instance.resource = resources;
      app.feed.NewspaperPresenter newspaperRepository = coreComponent.newspaperRepository();
      Preconditions.checkNotNull(newspaperRepository);
      instance.newspaperRepository = newspaperRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel zineHomeTimelineViewModel) {
      injectZineHomeTimelineViewModel(zineHomeTimelineViewModel);
    }

    private com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel injectZineHomeTimelineViewModel(
        com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }
      @Override
    public void inject(com.bravemex.android.newspaper.NewspaperDetailNavActivity newspaperDetailNavActivity) {
      injectNewspaperDetailNavActivity(newspaperDetailNavActivity);
    }

    private com.bravemex.android.newspaper.NewspaperDetailNavActivity injectNewspaperDetailNavActivity(
        com.bravemex.android.newspaper.NewspaperDetailNavActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    // ACC3
    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.RegisterViewModel registerViewModel) {
      injectRegisterViewModel(registerViewModel);
    }

    private com.bravemex.android.revamp.viewmodel.RegisterViewModel injectRegisterViewModel(
        com.bravemex.android.revamp.viewmodel.RegisterViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      com.bravemex.android.revamp.viewmodel.RegisterViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      return instance;
    }
  }
}
