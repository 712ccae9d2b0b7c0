/*
 * Declares the injection entry points for screens, view models and a few reader classes. Each
 * inject overload receives an object that was built elsewhere and fills in its dependencies, and
 * the nested Factory builds the component from a CoreComponent passed in at creation. Callers
 * obtain a component through Factory.create and then call the overload that matches the object's
 * declared type. That call must come before the object uses any injected member. Overloads are
 * chosen at compile time by static type, so the declared type of the argument, not its runtime
 * class, decides which members get filled.
 */
package com.bravemex.android.revamp.di.component;

import com.bravemex.android.AppLoader;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.book.BookPublisherActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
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
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberViewModel;
import com.bravemex.android.revamp.ui.welcome.WelcomeWhiteLabelViewModel;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel;
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel;
import com.bravemex.android.revamp.viewmodel.BookYearArticleViewModel;
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel;
import com.bravemex.android.revamp.viewmodel.MainViewModel;
import com.bravemex.android.revamp.viewmodel.NotificationDetailViewModel;
import com.bravemex.android.revamp.viewmodel.NotificationViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorAccountViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingApprovalMemberVieModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel;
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
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel;
import com.bravemex.android.revamp.viewmodel.ProfileViewModel;
import com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel;
import com.bravemex.android.revamp.viewmodel.RegisterViewModel;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel;
import com.bravemex.android.revamp.viewmodel.SplashViewModel;
import com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel;
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel;
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookDetailViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherYearbookViewModel;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineViewModel;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.zine.ZineDetailViewModel;
import com.bravemex.reader.MyReader;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

/**
 * Every method returns void, so injection works by writing into the argument rather than by
 * returning a new object. The interface itself holds no state; an implementation carries the
 * bindings.
 */
public interface ViewModelComponent {

    /**
     * AppLoader is injected like every other target here, so its injected members stay unset until
     * this call has run on the instance.
     */
    void inject(AppLoader appLoader);

    /**
     * Android constructs activities itself, so they cannot receive dependencies through a
     * constructor; this overload fills them after construction instead.
     */
    void inject(BookDetailActivity bookDetailActivity);

    void inject(BookPublisherActivity bookPublisherActivity);

    void inject(NewspaperDetailNavActivity newspaperDetailNavActivity);

    /**
     * View models here are also handed in already constructed. Whoever creates one must call its
     * overload before the view model reads the injected members, or those members are still unset.
     */
    void inject(BookViewModel bookViewModel);

    void inject(BookAuthorViewModel bookAuthorViewModel);

    void inject(BookPublisherViewModel bookPublisherViewModel);

    /**
     * Fragments are likewise instantiated by the framework, which is why BookFragment gets a
     * member-injection overload rather than constructor injection.
     */
    void inject(BookFragment bookFragment);

    void inject(BookListViewModel bookListViewModel);

    void inject(NewspaperListViewModel newspaperListViewModel);

    void inject(NewspaperViewModel newspaperViewModel);

    void inject(LibraryAlvinorViewModel libraryAlvinorViewModel);

    void inject(PdfReaderViewModel pdfReaderViewModel);

    void inject(AlvinorMemberStatusViewModel alvinorMemberStatusViewModel);

    /**
     * This is the AlvinorSettingSubmitMemberViewModel from the
     * ui.alvinor.setting.perpussettingsubmit package. A different class with the same simple name
     * has its own overload further down.
     */
    void inject(AlvinorSettingSubmitMemberViewModel alvinorSettingSubmitMemberViewModel);

    void inject(WelcomeWhiteLabelViewModel welcomeWhiteLabelViewModel);

    /**
     * If a subclass instance is passed where only its parent type has an overload, Java picks the
     * parent overload and only the members declared for the parent are filled.
     */
    void inject(AppPrimeViewModel appPrimeViewModel);

    void inject(BookBannerPublisherViewModel vm);

    void inject(BookPublisherDescriptionViewModel vm);

    void inject(BookPublisherGroupViewModel vm);

    void inject(BookPublisherSearchViewModel vm);

    void inject(PelteVanViewModel pelteVanViewModel);

    void inject(BookYearArticleViewModel vm);

    void inject(ConfigurationDeviceViewModel vm);

    void inject(DeeplinkViewModel vm);

    void inject(MainViewModel vm);

    void inject(NotificationDetailViewModel vm);

    void inject(NotificationViewModel vm);

    void inject(AlvinorAccountViewModel vm);

    void inject(AlvinorCollectionViewModel vm);

    void inject(AlvinorCollectionWishlistSettingViewModel vm);

    void inject(AlvinorMemberDetailViewModel vm);

    void inject(AlvinorMemberUpdateProfileViewModel vm);

    void inject(AlvinorSearchViewModel vm);

    void inject(AlvinorSettingAddMemberViewModel vm);

    /**
     * The overload matches the class exactly as it is spelled,
     * AlvinorSettingApprovalMemberVieModel. A class with a similar name would need its own entry.
     */
    void inject(AlvinorSettingApprovalMemberVieModel vm);

    void inject(AlvinorSettingBorrowingTimeViewModel vm);

    void inject(AlvinorSettingCollectionByGroupViewModel vm);

    void inject(AlvinorSettingCollectionViewModel vm);

    void inject(AlvinorSettingConfirmationApprovalMemberViewModel vm);

    void inject(AlvinorSettingGroupViewModel vm);

    void inject(AlvinorSettingHistoryViewModel vm);

    void inject(AlvinorSettingMemberListViewModel vm);

    void inject(AlvinorSettingPublicationAllocationEditViewModel vm);

    void inject(AlvinorSettingPublicationAllocationViewModel vm);

    void inject(AlvinorSettingQueueEditViewModel vm);

    void inject(AlvinorSettingQueueLendViewModel vm);

    /**
     * Written fully qualified because the simple name is already imported from the
     * ui.alvinor.setting package. Without the qualifier this would duplicate the earlier overload
     * and fail to compile.
     */
    void inject(com.bravemex.android.revamp.viewmodel.AlvinorSettingSubmitMemberViewModel vm);

    void inject(AlvinorSettingTransactionDetailViewModel vm);

    void inject(AlvinorSettingTransactionInvoiceViewmodel vm);

    void inject(PerpustakaanConfirmJoinViewModel vm);

    void inject(PerpustakaanDetailViewModel vm);

    void inject(PerpustakaanItemViewModel vm);

    void inject(PerpustakaanLoanQueueViewModel vm);

    void inject(PerpustakaanLoanViewModel vm);

    void inject(PerpustakaanSettingViewModel vm);

    void inject(PerpustakaanViewModel vm);

    /**
     * ProfileViewModel, RegisterViewModel and SplashViewModel each need their own call; injecting
     * one view model never fills another, even when several serve the same screen.
     */
    void inject(ProfileViewModel vm);

    void inject(PurchaseSettingViewModel vm);

    void inject(RegisterViewModel vm);

    void inject(SpanGridViewModel vm);

    void inject(SplashViewModel vm);

    void inject(SubscriptionSettingViewModel vm);

    void inject(VentureSettingViewModel vm);

    void inject(VerifyEmailViewModel vm);

    void inject(VoucherViewModel vm);

    void inject(VoucherYearbookDetailViewModel vm);

    void inject(VoucherYearbookViewModel vm);

    void inject(ZineArticlesViewModel vm);

    void inject(ZineFavouritesViewModel vm);

    void inject(ZineHomeTimelineViewModel vm);

    void inject(ZineSubscribedViewModel vm);

    void inject(ZineTimelineViewModel vm);

    void inject(ZineViewModel vm);

    /**
     * The activity and ZineDetailViewModel below are separate targets, so injecting the activity
     * does not fill its view model; each needs its own call.
     */
    void inject(ZineDetailActivity zineDetailActivity);

    void inject(ZineDetailViewModel zineDetailViewModel);

    /**
     * Types from the reader package also go through this component. Their injected members must
     * therefore be satisfiable from its bindings and the CoreComponent, just like those of the
     * android package types.
     */
    void inject(HotspotArticleActivity hotspotArticleActivity);

    void inject(HotspotArticleFragment hotspotArticleFragment);

    /**
     * Factory is the construction route this interface offers; its single method takes nothing but
     * the CoreComponent.
     */
    interface Factory {
        /**
         * The CoreComponent has to exist before this call, so a ViewModelComponent can only be
         * created after it. Every object injected through the result draws on what that
         * CoreComponent exposes.
         */
        ViewModelComponent create(CoreComponent coreComponent);
    }
}
