/*
 * Fills the dependency fields of objects that are already constructed, mostly view models, using
 * one CoreComponent as the source of repositories, Resources, a preference holder and a billing
 * manager. A caller gets a Factory from factory(), passes a non-null CoreComponent to create(),
 * and then calls the inject overload that matches the target's static type. Each overload hands
 * off to a private injector that fetches every value it needs from coreComponent at call time,
 * checks it with Preconditions.checkNotNull, and writes it either straight into a public field or
 * through the target's _MembersInjector helper. Most view-model injectors first set a coroutines
 * manager and an executor from static module provider methods. Nothing is cached between calls, so
 * each injection asks coreComponent afresh.
 */
package com.bravemex.android.revamp.di.component;

import app.prefs.ContextHolder;

import app.data.remote.MemberRepository;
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

import prime.PrimeRepository;

import android.content.res.Resources;

import com.bravemex.android.AppLoader;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.book.BookPublisherActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.revamp.di.module.CoroutinesManagerModule_ProvideCoroutinesManagerFactory;
import com.bravemex.android.revamp.di.module.ExecutorModule_ProvideExecutorFivePoolFactory;
import com.bravemex.android.revamp.ui.edisi.book.BookViewModel;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAuthorViewModel;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherViewModel;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookListViewModel;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperListViewModel;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorViewModel;
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusViewModel;
import com.bravemex.android.revamp.ui.welcome.WelcomeWhiteLabelViewModel;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel;
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.BookYearArticleViewModel;
import com.bravemex.android.revamp.viewmodel.BookYearArticleViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.MainViewModel;
import com.bravemex.android.revamp.viewmodel.MainViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.NotificationDetailViewModel;
import com.bravemex.android.revamp.viewmodel.NotificationDetailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.NotificationViewModel;
import com.bravemex.android.revamp.viewmodel.NotificationViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorAccountViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorAccountViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingApprovalMemberVieModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingApprovalMemberVieModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueEditViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingSubmitMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ProfileViewModel;
import com.bravemex.android.revamp.viewmodel.ProfileViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel;
import com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.RegisterViewModel;
import com.bravemex.android.revamp.viewmodel.RegisterViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.SplashViewModel;
import com.bravemex.android.revamp.viewmodel.SplashViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel;
import com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel;
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel;
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookDetailViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookDetailViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel_MembersInjector;
import com.bravemex.android.revamp.viewmodel.ZineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineViewModel_MembersInjector;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.zine.ZineDetailViewModel;
import com.bravemex.reader.MyReader;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import dagger.internal.Preconditions;

import book.BookRepository;
import app.bookmark.BookmarkRepositoryHolder;
import app.callbacks2.BillingManager;
import app.feed.NewspaperPresenter;
import app.welbetec.WelbeTecRepository;
import app.selrodex.fetch.ZineRepository;

import java.util.Objects;

/**
 * Cannot be instantiated. The nested Factory and ViewModelComponentImpl constructors are private
 * too, so factory() is the only way for code outside this class to obtain a ViewModelComponent.
 */
public final class DaggerViewModelComponent {
  private DaggerViewModelComponent() {
  }

  /**
   * Returns a new Factory on each call. Factory has no fields, so any two factories produce
   * equivalent components, and callers may keep one or ask for a fresh one each time.
   */
  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The single point where the CoreComponent enters the graph. Nothing else about the injection is
   * configurable from outside; every provider choice below is fixed in the injector bodies.
   */
  public static final class Factory implements ViewModelComponent.Factory {
    private Factory() {
    }

    @Override
    public ViewModelComponent create(CoreComponent coreComponent) {
      // Fails fast with NullPointerException when the CoreComponent is null. Without this check
      // the null would be stored and the failure would surface only at the first inject call, far
      // from the code that built the component.
      Objects.requireNonNull(coreComponent);
      // Each create call builds a separate component. Two components built from the same
      // CoreComponent call the same accessors, so whether they hand out shared repository objects
      // is decided by CoreComponent, not here.
      return new ViewModelComponentImpl(coreComponent);
    }
  }

  /**
   * Implements every inject overload declared by ViewModelComponent. Each overload is a one-line
   * hand-off to a private injector named after the target type; the injector returns the instance
   * it was given, but the overload discards that, so callers see only the fields written on the
   * object they passed in.
   */
  public static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * The only source of repositories, Resources, the ContextHolder and the BillingManager. It is
     * set once in the constructor and every private injector calls its accessors at injection time
     * rather than keeping the results.
     */
    private final CoreComponent coreComponent;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Reached only from Factory.create, which has already rejected a null argument, so
     * coreComponent is non-null for the whole life of this object.
     */
    private ViewModelComponentImpl(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Java picks among these overloads by the argument's static type at compile time. A subclass
     * of a listed type that has no overload of its own falls to the most specific listed
     * supertype, so only that supertype's fields get set. The order in which the overloads appear
     * has no effect.
     */
    @Override
    public void inject(SubscriptionSettingViewModel subscriptionSettingViewModel) {
      injectSubscriptionSettingViewModel(subscriptionSettingViewModel);
    }

    @Override
    public void inject(VentureSettingViewModel ventureSettingViewModel) {
      injectVentureSettingViewModel(ventureSettingViewModel);
    }

    @Override
    public void inject(PurchaseSettingViewModel purchaseSettingViewModel) {
      injectPurchaseSettingViewModel(purchaseSettingViewModel);
    }

    @Override
    public void inject(ConfigurationDeviceViewModel configurationDeviceViewModel) {
      injectConfigurationDeviceViewModel(configurationDeviceViewModel);
    }

    @Override
    public void inject(VoucherViewModel voucherViewModel) {
      injectVoucherViewModel(voucherViewModel);
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
      injectProfileViewModel(profileViewModel);
    }

    @Override
    public void inject(BookBannerPublisherViewModel bookBannerPublisherViewModel) {
      injectBookBannerPublisherViewModel(bookBannerPublisherViewModel);
    }

    @Override
    public void inject(BookViewModel bookViewModel) {
      injectBookViewModel(bookViewModel);
    }

    @Override
    public void inject(BookPublisherViewModel bookPublisherViewModel) {
      injectBookPublisherViewModel(bookPublisherViewModel);
    }

    @Override
    public void inject(BookListViewModel bookListViewModel) {
      injectBookListViewModel(bookListViewModel);
    }

    @Override
    public void inject(BookAuthorViewModel bookAuthorViewModel) {
      injectBookAuthorViewModel(bookAuthorViewModel);
    }

    @Override
    public void inject(BookPublisherGroupViewModel bookPublisherGroupViewModel) {
      injectBookPublisherGroupViewModel(bookPublisherGroupViewModel);
    }

    @Override
    public void inject(BookPublisherSearchViewModel bookPublisherSearchViewModel) {
      injectBookPublisherSearchViewModel(bookPublisherSearchViewModel);
    }

    @Override
    public void inject(BookPublisherDescriptionViewModel bookPublisherDescriptionViewModel) {
      injectBookPublisherDescriptionViewModel(bookPublisherDescriptionViewModel);
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
      injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(RegisterViewModel registerViewModel) {
      injectRegisterViewModel(registerViewModel);
    }

    @Override
    public void inject(ZineHomeTimelineViewModel zineHomeTimelineViewModel) {
      injectZineHomeTimelineViewModel(zineHomeTimelineViewModel);
    }

    @Override
    public void inject(NotificationViewModel notificationViewModel) {
      injectNotificationViewModel(notificationViewModel);
    }

    @Override
    public void inject(NotificationDetailViewModel notificationDetailViewModel) {
      injectNotificationDetailViewModel(notificationDetailViewModel);
    }

    @Override
    public void inject(VerifyEmailViewModel verifyEmailViewModel) {
      injectVerifyEmailViewModel(verifyEmailViewModel);
    }

    @Override
    public void inject(ZineSubscribedViewModel zineSubscribedViewModel) {
      injectZineSubscribedViewModel(zineSubscribedViewModel);
    }

    @Override
    public void inject(PelteVanViewModel pelteVanViewModel) {
      injectPelteVanViewModel(pelteVanViewModel);
    }

    @Override
    public void inject(DeeplinkViewModel deeplinkViewModel) {
      injectDeeplinkViewModel(deeplinkViewModel);
    }

    @Override
    public void inject(BookYearArticleViewModel bookYearArticleViewModel) {
      injectBookYearArticleViewModel(bookYearArticleViewModel);
    }

    /**
     * This overload and the next six target objects whose injectors set only repository fields.
     * Unlike the view-model injectors, none of these seven assigns a coroutines manager or an
     * executor.
     */
    @Override
    public void inject(NewspaperDetailNavActivity newspaperDetailNavActivity) {
      injectNewspaperDetailNavActivity(newspaperDetailNavActivity);
    }

    @Override
    public void inject(BookDetailActivity bookDetailActivity) {
      injectBookDetailActivity(bookDetailActivity);
    }

    @Override
    public void inject(ZineDetailActivity zineDetailActivity) {
      injectZineDetailActivity(zineDetailActivity);
    }

    @Override
    public void inject(HotspotArticleFragment hotspotArticleFragment) {
      injectHotspotArticleFragment(hotspotArticleFragment);
    }

    @Override
    public void inject(HotspotArticleActivity hotspotArticleActivity) {
      injectHotspotArticleActivity(hotspotArticleActivity);
    }

    @Override
    public void inject(AppLoader appLoader) {
      injectAppLoader(appLoader);
    }

    @Override
    public void inject(BookPublisherActivity bookPublisherActivity) {
      injectBookPublisherActivity(bookPublisherActivity);
    }

    /**
     * The Perpustakaan overloads from here down to the loan queue route to injectors that each
     * take the CollectionSource from perpustakaanRepository(); PerpustakaanItemViewModel also
     * takes Resources. PerpustakaanConfirmJoinViewModel, further down, takes a VoucherRepository
     * instead.
     */
    @Override
    public void inject(PerpustakaanViewModel perpustakaanViewModel) {
      injectPerpustakaanViewModel(perpustakaanViewModel);
    }

    @Override
    public void inject(PerpustakaanSettingViewModel perpustakaanSettingViewModel) {
      injectPerpustakaanSettingViewModel(perpustakaanSettingViewModel);
    }

    @Override
    public void inject(PerpustakaanItemViewModel perpustakaanItemViewModel) {
      injectPerpustakaanItemViewModel(perpustakaanItemViewModel);
    }

    @Override
    public void inject(PerpustakaanDetailViewModel perpustakaanDetailViewModel) {
      injectPerpustakaanDetailViewModel(perpustakaanDetailViewModel);
    }

    @Override
    public void inject(PerpustakaanLoanViewModel perpustakaanLoanViewModel) {
      injectPerpustakaanLoanViewModel(perpustakaanLoanViewModel);
    }

    @Override
    public void inject(PerpustakaanLoanQueueViewModel perpustakaanLoanQueueViewModel) {
      injectPerpustakaanLoanQueueViewModel(perpustakaanLoanQueueViewModel);
    }

    @Override
    public void inject(SplashViewModel splashViewModel) {
      injectSplashViewModel(splashViewModel);
    }

    @Override
    public void inject(AlvinorMemberDetailViewModel alvinorMemberDetailViewModel) {
      injectAlvinorMemberDetailViewModel(alvinorMemberDetailViewModel);
    }

    @Override
    public void inject(
        AlvinorMemberUpdateProfileViewModel alvinorMemberUpdateProfileViewModel) {
      injectAlvinorMemberUpdateProfileViewModel(alvinorMemberUpdateProfileViewModel);
    }

    @Override
    public void inject(BookFragment bookFragment) {
    }

    @Override
    public void inject(
        AlvinorSettingBorrowingTimeViewModel alvinorSettingBorrowingTimeViewModel) {
      injectAlvinorSettingBorrowingTimeViewModel(alvinorSettingBorrowingTimeViewModel);
    }

    @Override
    public void inject(
        AlvinorSettingApprovalMemberVieModel alvinorSettingApprovalMemberVieModel) {
      injectAlvinorSettingApprovalMemberVieModel(alvinorSettingApprovalMemberVieModel);
    }

    @Override
    public void inject(
        AlvinorSettingAddMemberViewModel alvinorSettingAddMemberViewModel) {
      injectAlvinorSettingAddMemberViewModel(alvinorSettingAddMemberViewModel);
    }

    @Override
    public void inject(PerpustakaanConfirmJoinViewModel perpustakaanConfirmJoinViewModel) {
      injectPerpustakaanConfirmJoinViewModel(perpustakaanConfirmJoinViewModel);
    }

    @Override
    public void inject(LibraryAlvinorViewModel libraryAlvinorViewModel) {
      injectLibraryAlvinorViewModel(libraryAlvinorViewModel);
    }

    @Override
    public void inject(VoucherYearbookViewModel voucherYearbookViewModel) {
      injectVoucherYearbookViewModel(voucherYearbookViewModel);
    }

    @Override
    public void inject(VoucherYearbookDetailViewModel voucherYearbookDetailViewModel) {
      injectVoucherYearbookDetailViewModel(voucherYearbookDetailViewModel);
    }

    @Override
    public void inject(
        AlvinorCollectionWishlistSettingViewModel alvinorCollectionWishlistSettingViewModel) {
      injectAlvinorCollectionWishlistSettingViewModel(alvinorCollectionWishlistSettingViewModel);
    }

    @Override
    public void inject(ZineTimelineViewModel zineTimelineViewModel) {
      injectZineTimelineViewModel(zineTimelineViewModel);
    }

    @Override
    public void inject(SpanGridViewModel spanGridViewModel) {
      injectSpanGridViewModel(spanGridViewModel);
    }

    @Override
    public void inject(ZineViewModel zineViewModel) {
      injectZineViewModel(zineViewModel);
    }

    @Override
    public void inject(ZineDetailViewModel zineDetailViewModel) {
      injectZineDetailViewModel(zineDetailViewModel);
    }

    @Override
    public void inject(ZineFavouritesViewModel zineFavouritesViewModel) {
      injectZineFavouritesViewModel(zineFavouritesViewModel);
    }

    @Override
    public void inject(ZineArticlesViewModel zineArticlesViewModel) {
      injectZineArticlesViewModel(zineArticlesViewModel);
    }

    @Override
    public void inject(NewspaperListViewModel newspaperListViewModel) {
      injectNewspaperListViewModel(newspaperListViewModel);
    }

    @Override
    public void inject(NewspaperViewModel newspaperViewModel) {
      injectNewspaperViewModel(newspaperViewModel);
    }

    @Override
    public void inject(AlvinorCollectionViewModel alvinorCollectionViewModel) {
      injectAlvinorCollectionViewModel(alvinorCollectionViewModel);
    }

    @Override
    public void inject(AlvinorAccountViewModel alvinorAccountViewModel) {
      injectAlvinorAccountViewModel(alvinorAccountViewModel);
    }

    @Override
    public void inject(AlvinorSearchViewModel alvinorSearchViewModel) {
      injectAlvinorSearchViewModel(alvinorSearchViewModel);
    }

    @Override
    public void inject(AppPrimeViewModel appPrimeViewModel) {
      injectAppPrimeViewModel(appPrimeViewModel);
    }

    @Override
    public void inject(
        AlvinorMemberStatusViewModel alvinorMemberStatusViewModel) {
      injectAlvinorMemberStatusViewModel(alvinorMemberStatusViewModel);
    }

    /**
     * A second class with the same simple name lives in the ui.alvinor.setting.perpussettingsubmit
     * package. Java picks this overload by the argument's static type, so the two classes never
     * share an injection path.
     */
    @Override
    public void inject(
        com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberViewModel alvinorSettingSubmitMemberViewModel) {
      injectAlvinorSettingSubmitMemberViewModel2(alvinorSettingSubmitMemberViewModel);
    }

    @Override
    public void inject(WelcomeWhiteLabelViewModel welcomeWhiteLabelViewModel) {
      injectWelcomeWhiteLabelViewModel(welcomeWhiteLabelViewModel);
    }

    @Override
    public void inject(PdfReaderViewModel pdfReaderViewModel) {
      injectPdfReaderViewModel(pdfReaderViewModel);
    }

    /**
     * Writes one field, deeplinkRepository, straight onto the instance. Because this class sits in
     * another package, that field must be public for the assignment to compile. The same
     * deeplinkRepository() accessor also feeds DeeplinkViewModel and SplashViewModel.
     */
    private AppLoader injectAppLoader(AppLoader instance) {
      DeeplinkRepository deeplinkRepository = coreComponent.deeplinkRepository();
      // Each value from coreComponent passes through Preconditions.checkNotNull before it
      // is stored. Its return value is not used; the local fetched on the line above is what gets
      // assigned.
      Preconditions.checkNotNull(deeplinkRepository);
      instance.deeplinkRepository = deeplinkRepository;
      return instance;
    }

    /**
     * Takes three sources in a fixed order: prime, config, then member. If configRepository()
     * returned null, checkNotNull would throw after the prime repository was already stored,
     * leaving the view model half-filled with the account repository unset. Fields written before
     * a failing check are not rolled back anywhere in this class.
     */
    private AppPrimeViewModel injectAppPrimeViewModel(AppPrimeViewModel instance) {
      // The coroutines manager and executor are assigned before any coreComponent call, so they
      // are in place even when a later null check throws. The same two lines open almost every
      // view-model injector here; PdfReaderViewModel's injector is the one view-model injector
      // that leaves them out.
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      // Each injection calls the module's static provider again. Whether successive calls return
      // one shared executor or a new one each time depends on ExecutorModule, not on this class.
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      PrimeRepository primeRepository = coreComponent.primeRepository();
      Preconditions.checkNotNull(primeRepository);
      // Stored through the AppPrimeViewModel_MembersInjector helper rather than a direct field
      // write, as for every target whose injector names a _MembersInjector class.
      AppPrimeViewModel_MembersInjector.injectPrimeRepository(instance, primeRepository);
      AppInfoSource configRepository = coreComponent.configRepository();
      Preconditions.checkNotNull(configRepository);
      AppPrimeViewModel_MembersInjector.injectConfigRepository(instance, configRepository);
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      // memberRepository() supplies the value that the helper's injectAccountRepository stores, so
      // the accessor name and the helper name differ and a search for one will not find the other.
      // ProfileViewModel, RegisterViewModel and VerifyEmailViewModel are fed the same way.
      AppPrimeViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      return instance;
    }

    /**
     * Needs only the BookRepository, written into a public field. BookListViewModel,
     * BookPublisherViewModel, BookViewModel and BookPublisherActivity write it the same direct
     * way, while the banner, group, search, description and PelteVan view models pass it through
     * their helpers.
     */
    private BookAuthorViewModel injectBookAuthorViewModel(BookAuthorViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    /**
     * Gets the BookRepository and then Resources, both through the class's helper. A null from
     * resources() throws after the BookRepository has already been stored on the instance.
     */
    private BookBannerPublisherViewModel injectBookBannerPublisherViewModel(
        BookBannerPublisherViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookBannerPublisherViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      BookBannerPublisherViewModel_MembersInjector.injectResources(instance, resources);
      return instance;
    }

    /**
     * Only the metadata repository is set. NewspaperDetailNavActivity, ZineDetailActivity and
     * HotspotArticleFragment have injectors of exactly this form.
     */
    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    /**
     * Same three assignments, in the same order, as the BookAuthorViewModel injector: coroutines
     * manager, executor, then the BookRepository as a direct field write.
     */
    private BookListViewModel injectBookListViewModel(BookListViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    /**
     * Sets only the BookRepository field. This target receives no coroutines manager or executor,
     * unlike BookPublisherViewModel, whose injector sets both before writing the same repository.
     */
    private BookPublisherActivity injectBookPublisherActivity(BookPublisherActivity instance) {
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    /**
     * Receives the coroutines manager, the executor and the BookRepository, the last through
     * BookPublisherDescriptionViewModel_MembersInjector; the group and search injectors below
     * follow the same shape with their own helpers.
     */
    private BookPublisherDescriptionViewModel injectBookPublisherDescriptionViewModel(
        BookPublisherDescriptionViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherDescriptionViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    /**
     * Identical wiring to the description and search injectors beside it; only the helper class
     * differs.
     */
    private BookPublisherGroupViewModel injectBookPublisherGroupViewModel(
        BookPublisherGroupViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherGroupViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    /**
     * Same three values as the group injector, with the BookRepository handed to
     * BookPublisherSearchViewModel_MembersInjector.
     */
    private BookPublisherSearchViewModel injectBookPublisherSearchViewModel(
        BookPublisherSearchViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      BookPublisherSearchViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    /**
     * Writes the BookRepository straight into a public field, unlike the group, search and
     * description view models, which take it through helpers.
     */
    private BookPublisherViewModel injectBookPublisherViewModel(BookPublisherViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      return instance;
    }

    /**
     * Receives the same three values as the book-publisher view models, with the BookRepository
     * passed through PelteVanViewModel_MembersInjector.
     */
    private PelteVanViewModel injectPelteVanViewModel(PelteVanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      PelteVanViewModel_MembersInjector.injectBookRepository(instance, bookRepository);
      return instance;
    }

    /**
     * Pulls three sources: the BookRepository, the ContextHolder from prefManager(), and
     * Resources, each checked before its field is written. Example: if prefManager() returned
     * null, coroutinesManager, executor and bookRepository would already be set while myPref and
     * resources keep their previous values, and the NullPointerException would leave
     * inject(BookViewModel).
     */
    private BookViewModel injectBookViewModel(BookViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BookRepository bookRepository = coreComponent.bookRepository();
      Preconditions.checkNotNull(bookRepository);
      instance.bookRepository = bookRepository;
      ContextHolder prefManager = coreComponent.prefManager();
      Preconditions.checkNotNull(prefManager);
      // The value from prefManager() lands in a field named myPref; ProfileViewModel receives the
      // same accessor's value through injectPrefManager instead.
      instance.myPref = prefManager;
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      // BookViewModel is one of two targets that take Resources by direct field write;
      // NewspaperViewModel is the other, with a field named resource.
      instance.resources = resources;
      return instance;
    }

    /**
     * Takes the HotspotRepository, which HotspotArticleActivity and PdfReaderViewModel also
     * receive; here it goes through the class's helper rather than a public field.
     */
    private BookYearArticleViewModel injectBookYearArticleViewModel(
        BookYearArticleViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      HotspotRepository hotspotRepository = coreComponent.hotspotRepository();
      Preconditions.checkNotNull(hotspotRepository);
      BookYearArticleViewModel_MembersInjector.injectHotspotRepository(instance, hotspotRepository);
      return instance;
    }

    /**
     * deviceRepository() is declared to return ConfigDeviceSource, which the helper's
     * injectDeviceRepository stores. This is the only injector in the class that reads
     * deviceRepository().
     */
    private ConfigurationDeviceViewModel injectConfigurationDeviceViewModel(
        ConfigurationDeviceViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ConfigDeviceSource deviceRepository = coreComponent.deviceRepository();
      Preconditions.checkNotNull(deviceRepository);
      ConfigurationDeviceViewModel_MembersInjector.injectDeviceRepository(instance, deviceRepository);
      return instance;
    }

    /**
     * The helper method is spelled injectDeeplinkrepository, while SplashViewModel's helper uses
     * injectDeeplinkRepository; each call has to match its own helper's exact name.
     */
    private DeeplinkViewModel injectDeeplinkViewModel(DeeplinkViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      DeeplinkRepository deeplinkRepository = coreComponent.deeplinkRepository();
      Preconditions.checkNotNull(deeplinkRepository);
      DeeplinkViewModel_MembersInjector.injectDeeplinkrepository(instance, deeplinkRepository);
      return instance;
    }

    /**
     * Sets metadata first, then hotspot. A null from hotspotRepository() throws after
     * metadataRepository is already written; the fragment injector below stops after the metadata
     * step.
     */
    private HotspotArticleActivity injectHotspotArticleActivity(HotspotArticleActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      HotspotRepository hotspotRepository = coreComponent.hotspotRepository();
      Preconditions.checkNotNull(hotspotRepository);
      instance.hotspotRepository = hotspotRepository;
      return instance;
    }

    /**
     * Takes only the metadata repository, not the HotspotRepository that the activity injector
     * above also writes.
     */
    private HotspotArticleFragment injectHotspotArticleFragment(HotspotArticleFragment instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    /**
     * The library history repository goes into the field named welbeTecDataSource, not
     * welbeTecRepository.
     */
    private LibraryAlvinorViewModel injectLibraryAlvinorViewModel(LibraryAlvinorViewModel instance) {
      // Order is coroutines manager, executor, LibraryRepository, then the WelbeTecRepository.
      // This is the only injector here that reads libraryRepository().
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      LibraryRepository libraryRepository = coreComponent.libraryRepository();
      Preconditions.checkNotNull(libraryRepository);
      instance.libraryRepository = libraryRepository;
      // welbeTecRepository() also supplies PdfReaderViewModel. If it returned null here,
      // libraryRepository would already be set on the instance when the check throws.
      WelbeTecRepository welbeTecRepository = coreComponent.welbeTecRepository();
      Preconditions.checkNotNull(welbeTecRepository);
      instance.welbeTecDataSource = welbeTecRepository;
      return instance;
    }

    /**
     * The widest injector in the class: seven sources, all through MainViewModel_MembersInjector,
     * in the order banner, newspaper, zine, book, voucher, notification, billing manager. Example:
     * if notificationRepository() returned null, the first five would be stored, the check would
     * throw, and the billing manager would never be requested from coreComponent.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      BannerRepository bannerRepository = coreComponent.bannerRepository();
      Preconditions.checkNotNull(bannerRepository);
      MainViewModel_MembersInjector.injectBannerRepository(instance, bannerRepository);
      // newspaperRepository() is declared to return NewspaperPresenter. NewspaperListViewModel and
      // NewspaperViewModel receive the value from the same accessor.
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
      // getGooglePlayBillingManager() is the only get-prefixed accessor this class calls, and
      // MainViewModel is the only target here that receives the BillingManager.
      BillingManager googlePlayBillingManager = coreComponent.getGooglePlayBillingManager();
      Preconditions.checkNotNull(googlePlayBillingManager);
      MainViewModel_MembersInjector.injectGooglePlayBillingManager(instance, googlePlayBillingManager);
      return instance;
    }

    /**
     * Metadata only. The newspaper source is not set on this activity; among the targets here,
     * only NewspaperListViewModel, NewspaperViewModel and MainViewModel take it.
     */
    private NewspaperDetailNavActivity injectNewspaperDetailNavActivity(
        NewspaperDetailNavActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    /**
     * Stores the NewspaperPresenter in a public field named repository, not newspaperRepository as
     * the NewspaperViewModel injector below does.
     */
    private NewspaperListViewModel injectNewspaperListViewModel(
        NewspaperListViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      NewspaperPresenter newspaperRepository = coreComponent.newspaperRepository();
      Preconditions.checkNotNull(newspaperRepository);
      instance.repository = newspaperRepository;
      return instance;
    }

    /**
     * Resources go into a field spelled resource, singular, and are fetched before the newspaper
     * source. A null from newspaperRepository() therefore leaves resource, coroutinesManager and
     * executor already set when the exception leaves.
     */
    private NewspaperViewModel injectNewspaperViewModel(NewspaperViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      instance.resource = resources;
      NewspaperPresenter newspaperRepository = coreComponent.newspaperRepository();
      Preconditions.checkNotNull(newspaperRepository);
      instance.newspaperRepository = newspaperRepository;
      return instance;
    }

    /**
     * NotificationDetailViewModel and NotificationViewModel get identical injection: the
     * NotificationSource from notificationRepository(), each through its own helper.
     */
    private NotificationDetailViewModel injectNotificationDetailViewModel(
        NotificationDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      NotificationSource notificationRepository = coreComponent.notificationRepository();
      Preconditions.checkNotNull(notificationRepository);
      NotificationDetailViewModel_MembersInjector.injectNotificationRepository(instance, notificationRepository);
      return instance;
    }

    /**
     * Same single source as the detail injector above; MainViewModel also takes this
     * NotificationSource.
     */
    private NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      NotificationSource notificationRepository = coreComponent.notificationRepository();
      Preconditions.checkNotNull(notificationRepository);
      NotificationViewModel_MembersInjector.injectNotificationRepository(instance, notificationRepository);
      return instance;
    }

    /**
     * Unlike every other view-model injector here, this one sets no coroutines manager or
     * executor; it writes four public fields in order: metadata, WelbeTec, hotspot, bookmark. A
     * null from bookmarkRepository() therefore surfaces only after the other three are stored. No
     * other injector reads bookmarkRepository().
     */
    private PdfReaderViewModel injectPdfReaderViewModel(PdfReaderViewModel instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      WelbeTecRepository welbeTecRepository = coreComponent.welbeTecRepository();
      Preconditions.checkNotNull(welbeTecRepository);
      instance.welbeTecRepository = welbeTecRepository;
      HotspotRepository hotspotRepository = coreComponent.hotspotRepository();
      Preconditions.checkNotNull(hotspotRepository);
      instance.hotspotRepository = hotspotRepository;
      BookmarkRepositoryHolder bookmarkRepository = coreComponent.bookmarkRepository();
      Preconditions.checkNotNull(bookmarkRepository);
      instance.bookmarkRepository = bookmarkRepository;
      return instance;
    }

    /**
     * Most Alvinor and Perpustakaan view models below take the same CollectionSource from
     * perpustakaanRepository(). Changing that accessor's type affects all of them at once.
     */
    private AlvinorAccountViewModel injectAlvinorAccountViewModel(AlvinorAccountViewModel instance) {
      // Takes only the CollectionSource, passed through AlvinorAccountViewModel_MembersInjector.
      // The Alvinor setting view models at the end of the class, whose overloads sit beside their
      // injectors, take the same value by direct field write instead.
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorAccountViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Resources are stored before the CollectionSource, both through the class's helper.
     * PerpustakaanItemViewModel takes the same pair, through a helper method named injectResource.
     */
    private AlvinorCollectionViewModel injectAlvinorCollectionViewModel(
        AlvinorCollectionViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      AlvinorCollectionViewModel_MembersInjector.injectResources(instance, resources);
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorCollectionViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource only, through the helper, in the same shape as the account, member-detail
     * and search injectors around it.
     */
    private AlvinorCollectionWishlistSettingViewModel injectAlvinorCollectionWishlistSettingViewModel(
        AlvinorCollectionWishlistSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorCollectionWishlistSettingViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Same wiring as the account injector: coroutines manager, executor, then the CollectionSource
     * through the class's helper.
     */
    private AlvinorMemberDetailViewModel injectAlvinorMemberDetailViewModel(
        AlvinorMemberDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorMemberDetailViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Lives in a different package from the other Alvinor view models and takes the prime
     * repository as a public field, not the CollectionSource.
     */
    private AlvinorMemberStatusViewModel injectAlvinorMemberStatusViewModel(
        AlvinorMemberStatusViewModel instance) {
      // The coroutines manager and executor are written before the prime repository, so a null
      // from primeRepository() leaves this view model with those two set and primeRepository
      // unchanged.
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      PrimeRepository primeRepository = coreComponent.primeRepository();
      Preconditions.checkNotNull(primeRepository);
      instance.primeRepository = primeRepository;
      return instance;
    }

    /**
     * Takes the CollectionSource through its helper, not the MemberRepository that
     * ProfileViewModel receives.
     */
    private AlvinorMemberUpdateProfileViewModel injectAlvinorMemberUpdateProfileViewModel(
        AlvinorMemberUpdateProfileViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorMemberUpdateProfileViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource through AlvinorSearchViewModel_MembersInjector, after the coroutines
     * manager and executor.
     */
    private AlvinorSearchViewModel injectAlvinorSearchViewModel(AlvinorSearchViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSearchViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Same CollectionSource wiring through a helper as the approval and borrowing-time injectors
     * that follow.
     */
    private AlvinorSettingAddMemberViewModel injectAlvinorSettingAddMemberViewModel(
        AlvinorSettingAddMemberViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSettingAddMemberViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource through the class's own helper; the class name is used exactly as declared
     * in its package.
     */
    private AlvinorSettingApprovalMemberVieModel injectAlvinorSettingApprovalMemberVieModel(
        AlvinorSettingApprovalMemberVieModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSettingApprovalMemberVieModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource through AlvinorSettingBorrowingTimeViewModel_MembersInjector, after the two
     * shared values.
     */
    private AlvinorSettingBorrowingTimeViewModel injectAlvinorSettingBorrowingTimeViewModel(
        AlvinorSettingBorrowingTimeViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      AlvinorSettingBorrowingTimeViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Serves the perpussettingsubmit class and sets both a VoucherRepository and the prime
     * repository, as public fields. The same-named class in the viewmodel package gets only the
     * VoucherRepository. A null from primeRepository() throws after voucherRepository is already
     * set.
     */
    private com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberViewModel injectAlvinorSettingSubmitMemberViewModel2(
        com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      instance.voucherRepository = voucherRepository;
      PrimeRepository primeRepository = coreComponent.primeRepository();
      Preconditions.checkNotNull(primeRepository);
      instance.primeRepository = primeRepository;
      return instance;
    }

    /**
     * The one Perpustakaan view model whose injector takes a VoucherRepository instead of the
     * CollectionSource.
     */
    private PerpustakaanConfirmJoinViewModel injectPerpustakaanConfirmJoinViewModel(
        PerpustakaanConfirmJoinViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      PerpustakaanConfirmJoinViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      return instance;
    }

    /**
     * CollectionSource through PerpustakaanDetailViewModel_MembersInjector, after the coroutines
     * manager and executor.
     */
    private PerpustakaanDetailViewModel injectPerpustakaanDetailViewModel(
        PerpustakaanDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanDetailViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Resources go in first through injectResource, singular, then the CollectionSource. A null
     * from perpustakaanRepository() leaves the Resources already stored.
     */
    private PerpustakaanItemViewModel injectPerpustakaanItemViewModel(
        PerpustakaanItemViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      PerpustakaanItemViewModel_MembersInjector.injectResource(instance, resources);
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanItemViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Same CollectionSource wiring as the loan injector below; each goes through its own helper
     * class.
     */
    private PerpustakaanLoanQueueViewModel injectPerpustakaanLoanQueueViewModel(
        PerpustakaanLoanQueueViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanLoanQueueViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource through PerpustakaanLoanViewModel_MembersInjector.
     */
    private PerpustakaanLoanViewModel injectPerpustakaanLoanViewModel(
        PerpustakaanLoanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanLoanViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * CollectionSource through PerpustakaanSettingViewModel_MembersInjector, after the two shared
     * values.
     */
    private PerpustakaanSettingViewModel injectPerpustakaanSettingViewModel(
        PerpustakaanSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanSettingViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * Same shape as the other Perpustakaan injectors: coroutines manager, executor, then the
     * CollectionSource through the class's helper.
     */
    private PerpustakaanViewModel injectPerpustakaanViewModel(PerpustakaanViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      PerpustakaanViewModel_MembersInjector.injectPerpustakaanRepository(instance, perpustakaanRepository);
      return instance;
    }

    /**
     * The MemberRepository goes in through injectAccountRepository and the ContextHolder through
     * injectPrefManager. If prefManager() returned null, the account repository would already be
     * set when the check throws.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      ProfileViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      ContextHolder prefManager = coreComponent.prefManager();
      Preconditions.checkNotNull(prefManager);
      ProfileViewModel_MembersInjector.injectPrefManager(instance, prefManager);
      return instance;
    }

    /**
     * purchaseRepository() is declared to return TransactionRepository, stored through
     * injectPurchaseRepository; no other injector here reads purchaseRepository().
     */
    private PurchaseSettingViewModel injectPurchaseSettingViewModel(
        PurchaseSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      TransactionRepository purchaseRepository = coreComponent.purchaseRepository();
      Preconditions.checkNotNull(purchaseRepository);
      PurchaseSettingViewModel_MembersInjector.injectPurchaseRepository(instance, purchaseRepository);
      return instance;
    }

    /**
     * Takes only the MemberRepository, stored through injectAccountRepository like
     * ProfileViewModel and VerifyEmailViewModel.
     */
    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      RegisterViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      return instance;
    }

    /**
     * Takes Resources and no repository; a null from resources() throws after the coroutines
     * manager and executor are set.
     */
    private SpanGridViewModel injectSpanGridViewModel(SpanGridViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      Resources resources = coreComponent.resources();
      Preconditions.checkNotNull(resources);
      SpanGridViewModel_MembersInjector.injectResources(instance, resources);
      return instance;
    }

    /**
     * Deeplink first, then the AppInfoSource from configRepository(), the same source
     * AppPrimeViewModel receives. A null config source leaves the deeplink repository already
     * stored.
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

    /**
     * The accessor and helper are spelled subcriptionRepository and injectSubsciptionRepository;
     * calls must use those exact spellings. This is the only injector that reads that accessor.
     */
    private SubscriptionSettingViewModel injectSubscriptionSettingViewModel(
        SubscriptionSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      SubscriptionRepository subscriptionRepository = coreComponent.subcriptionRepository();
      Preconditions.checkNotNull(subscriptionRepository);
      SubscriptionSettingViewModel_MembersInjector.injectSubsciptionRepository(instance, subscriptionRepository);
      return instance;
    }

    /**
     * The only injector that reads ventureRepository(), storing it through
     * VentureSettingViewModel_MembersInjector.
     */
    private VentureSettingViewModel injectVentureSettingViewModel(
        VentureSettingViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VentureRepository ventureRepository = coreComponent.ventureRepository();
      Preconditions.checkNotNull(ventureRepository);
      VentureSettingViewModel_MembersInjector.injectVentureRepository(instance, ventureRepository);
      return instance;
    }

    /**
     * Same single MemberRepository source as RegisterViewModel, stored through
     * injectAccountRepository.
     */
    private VerifyEmailViewModel injectVerifyEmailViewModel(VerifyEmailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      MemberRepository memberRepository = coreComponent.memberRepository();
      Preconditions.checkNotNull(memberRepository);
      VerifyEmailViewModel_MembersInjector.injectAccountRepository(instance, memberRepository);
      return instance;
    }

    /**
     * VoucherViewModel, VoucherYearbookDetailViewModel and VoucherYearbookViewModel share one
     * shape: coroutines manager, executor, then the VoucherRepository through each class's helper.
     */
    private VoucherViewModel injectVoucherViewModel(VoucherViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      VoucherViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      return instance;
    }

    /**
     * Same VoucherRepository wiring as VoucherViewModel, through this class's own helper.
     */
    private VoucherYearbookDetailViewModel injectVoucherYearbookDetailViewModel(
        VoucherYearbookDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      VoucherYearbookDetailViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      return instance;
    }

    /**
     * Same VoucherRepository wiring as the detail injector above.
     */
    private VoucherYearbookViewModel injectVoucherYearbookViewModel(
        VoucherYearbookViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      VoucherYearbookViewModel_MembersInjector.injectVoucherRepository(instance, voucherRepository);
      return instance;
    }

    /**
     * Like AlvinorMemberStatusViewModel, this takes only the prime repository, as a public field.
     */
    private WelcomeWhiteLabelViewModel injectWelcomeWhiteLabelViewModel(
        WelcomeWhiteLabelViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      // Reads primeRepository() like AppPrimeViewModel does, but writes the field directly rather
      // than through a helper.
      PrimeRepository primeRepository = coreComponent.primeRepository();
      Preconditions.checkNotNull(primeRepository);
      instance.primeRepository = primeRepository;
      return instance;
    }

    /**
     * ZineRepository through ZineArticlesViewModel_MembersInjector, after the coroutines manager
     * and executor.
     */
    private ZineArticlesViewModel injectZineArticlesViewModel(ZineArticlesViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineArticlesViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    /**
     * Gets only metadata; the ZineRepository goes to ZineDetailViewModel, not to this activity.
     */
    private ZineDetailActivity injectZineDetailActivity(ZineDetailActivity instance) {
      MetadataRepository metadataRepository = coreComponent.metadataRepository();
      Preconditions.checkNotNull(metadataRepository);
      instance.metadataRepository = metadataRepository;
      return instance;
    }

    /**
     * Two direct field writes, zine then metadata. It is the only zine view model that writes
     * zineRepository directly rather than through a helper, and a null metadata source leaves
     * zineRepository already set.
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

    /**
     * The favourites, home timeline, subscribed and timeline injectors are identical apart from
     * the helper class: coroutines manager, executor, then the ZineRepository.
     */
    private ZineFavouritesViewModel injectZineFavouritesViewModel(ZineFavouritesViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineFavouritesViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    /**
     * ZineRepository through ZineHomeTimelineViewModel_MembersInjector.
     */
    private ZineHomeTimelineViewModel injectZineHomeTimelineViewModel(
        ZineHomeTimelineViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineHomeTimelineViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    /**
     * ZineRepository through ZineSubscribedViewModel_MembersInjector.
     */
    private ZineSubscribedViewModel injectZineSubscribedViewModel(ZineSubscribedViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineSubscribedViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    /**
     * ZineRepository through ZineTimelineViewModel_MembersInjector.
     */
    private ZineTimelineViewModel injectZineTimelineViewModel(ZineTimelineViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      ZineRepository zineRepository = coreComponent.zineRepository();
      Preconditions.checkNotNull(zineRepository);
      ZineTimelineViewModel_MembersInjector.injectZineRepository(instance, zineRepository);
      return instance;
    }

    /**
     * Resources go in through injectResource before the ZineRepository, so a null zine source
     * leaves the Resources already stored.
     */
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

    /**
     * From here on each overload sits next to its injector, and every injector below writes the
     * CollectionSource or the VoucherRepository straight into a public field rather than through a
     * _MembersInjector helper.
     */
    @Override
    public void inject(AlvinorSettingGroupViewModel alvinorSettingGroupViewModel) {
      injectAlvinorSettingGroupViewModel(alvinorSettingGroupViewModel);
    }

    /**
     * CollectionSource written into perpustakaanRepository after the coroutines manager and
     * executor.
     */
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
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel alvinorSettingConfirmationApprovalMemberViewModel) {
      injectAlvinorSettingConfirmationApprovalMemberViewModel(alvinorSettingConfirmationApprovalMemberViewModel);
    }

    /**
     * Same direct CollectionSource write as the group injector above.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel injectAlvinorSettingConfirmationApprovalMemberViewModel(
        com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel vm) {
      injectAlvinorSettingHistoryViewModel(vm);
    }

    /**
     * Same direct CollectionSource write; a null from perpustakaanRepository() leaves only the
     * coroutines manager and executor set.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel injectAlvinorSettingHistoryViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel alvinorSettingMemberListViewModel) {
      injectAlvinorSettingMemberListViewModel(alvinorSettingMemberListViewModel);
    }

    /**
     * Same three direct writes as the history injector above.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel injectAlvinorSettingMemberListViewModel(
        com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel vm) {
      injectAlvinorSettingQueueLendViewModel(vm);
    }

    /**
     * Same three direct writes as the member-list injector.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel injectAlvinorSettingQueueLendViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueEditViewModel vm) {
      injectAlvinorSettingQueueEditViewModel(vm);
    }

    /**
     * Same direct CollectionSource wiring as the queue-lend injector.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueEditViewModel injectAlvinorSettingQueueEditViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueEditViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel vm) {
      injectAlvinorSettingTransactionDetailViewModel(vm);
    }

    /**
     * Same three direct writes: coroutines manager, executor, CollectionSource.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel injectAlvinorSettingTransactionDetailViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(
        com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel alvinorSettingCollectionByGroupViewModel) {
      injectAlvinorSettingCollectionByGroupViewModel(alvinorSettingCollectionByGroupViewModel);
    }

    /**
     * Same direct CollectionSource wiring as the transaction-detail injector.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel injectAlvinorSettingCollectionByGroupViewModel(
        com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingSubmitMemberViewModel alvinorSettingSubmitMemberViewModel) {
      injectAlvinorSettingSubmitMemberViewModel(alvinorSettingSubmitMemberViewModel);
    }

    /**
     * This viewmodel-package class receives only the VoucherRepository; the perpussettingsubmit
     * class of the same simple name also receives the prime repository.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingSubmitMemberViewModel injectAlvinorSettingSubmitMemberViewModel(
        com.bravemex.android.revamp.viewmodel.AlvinorSettingSubmitMemberViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      VoucherRepository voucherRepository = coreComponent.voucherRepository();
      Preconditions.checkNotNull(voucherRepository);
      instance.voucherRepository = voucherRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel vm) {
      injectAlvinorSettingCollectionViewModel(vm);
    }

    /**
     * Same direct CollectionSource wiring as the group injector near the top of this block.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel injectAlvinorSettingCollectionViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel vm) {
      injectAlvinorSettingTransactionInvoiceViewmodel(vm);
    }

    /**
     * Same three direct writes; the Viewmodel spelling of the class name is used exactly as
     * declared.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel injectAlvinorSettingTransactionInvoiceViewmodel(com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel vm) {
      injectAlvinorSettingPublicationAllocationEditViewModel(vm);
    }

    /**
     * Same direct CollectionSource wiring as the allocation injector that follows.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel injectAlvinorSettingPublicationAllocationEditViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }

    @Override
    public void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel vm) {
      injectAlvinorSettingPublicationAllocationViewModel(vm);
    }

    /**
     * Same direct CollectionSource wiring as the allocation-edit injector above.
     */
    private com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel injectAlvinorSettingPublicationAllocationViewModel(com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel instance) {
      instance.coroutinesManager = CoroutinesManagerModule_ProvideCoroutinesManagerFactory.provideCoroutinesManager();
      instance.executor = ExecutorModule_ProvideExecutorFivePoolFactory.provideExecutorFivePool();
      CollectionSource perpustakaanRepository = coreComponent.perpustakaanRepository();
      Preconditions.checkNotNull(perpustakaanRepository);
      instance.perpustakaanRepository = perpustakaanRepository;
      return instance;
    }
  }
}
