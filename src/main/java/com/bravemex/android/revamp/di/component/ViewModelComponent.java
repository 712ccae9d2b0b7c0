package com.bravemex.android.revamp.di.component;

import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel;
import com.bravemex.android.AppLoader;
import com.bravemex.android.revamp.viewmodel.MainViewModel;
import com.bravemex.android.revamp.ui.edisi.book.BookViewModel;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookListViewModel;
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel;
import com.bravemex.android.revamp.viewmodel.AppPrimeViewModel;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel;
import com.bravemex.android.revamp.viewmodel.SplashViewModel;
import com.bravemex.android.revamp.viewmodel.VoucherViewModel;
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel;
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel;
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel;
import com.bravemex.android.revamp.viewmodel.ZineViewModel;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.book.BookPublisherActivity;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.zine.ZineDetailViewModel;

/**
 * Members-injection entry points: each overload fills the injectable fields of one concrete type.
 * Java picks an overload by the argument's static type at compile time, so an object held through
 * a supertype or interface reference will not reach its overload. It must be cast or held by its
 * own type, and every new screen or view model needs its own method here.
 */
public interface ViewModelComponent {

    /**
     * The application loader is injected by this same component, next to the activities and view
     * models, so the graph here must supply whatever fields it asks for.
     */
    void inject(AppLoader appLoader);

    void inject(SpanGridViewModel vm);

    void inject(MainViewModel mainViewModel);
    void inject(BookViewModel bookViewModel);

    void inject(BookFragment bookFragment);

    void inject(BookListViewModel bookListViewModel);
    void inject(PerpustakaanLoanQueueViewModel vm);

    void inject(AppPrimeViewModel appPrimeViewModel);

    void inject(DeeplinkViewModel vm);

    void inject(SplashViewModel vm);

    void inject(VoucherViewModel vm);
    void inject(ZineArticlesViewModel vm);

    void inject(ZineFavouritesViewModel vm);

    void inject(ZineSubscribedViewModel vm);

    void inject(ZineTimelineViewModel vm);

    void inject(ZineViewModel vm);

    void inject(ZineDetailActivity zineDetailActivity);

    void inject(ZineDetailViewModel zineDetailViewModel);

    void inject(com.bravemex.reader.activity.HotspotArticleActivity hotspotArticleActivity);

    void inject(com.bravemex.reader.activity.HotspotArticleFragment hotspotArticleFragment);
    void inject(BookDetailActivity bookDetailActivity);

    void inject(BookPublisherActivity bookPublisherActivity);

    void inject(PelteVanViewModel pelteVanViewModel);

    void inject(BookPublisherDescriptionViewModel vm);

    void inject(BookPublisherSearchViewModel vm);

    void inject(BookPublisherGroupViewModel vm);

    void inject(com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherViewModel bookPublisherViewModel);
    void inject(com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel newspaperViewModel);

    void inject(com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel zineHomeTimelineViewModel);

    /**
     * The only way to build this component. It cannot exist without a CoreComponent, which the
     * caller must already hold and which supplies the bindings these targets draw on.
     */
    interface Factory {
        ViewModelComponent create(CoreComponent coreComponent);
    }
    // ALV inject lines
    void inject(AlvinorSettingAddMemberViewModel vm);
    void inject(AlvinorSettingGroupViewModel vm);
    void inject(PerpustakaanLoanViewModel vm);
    void inject(AlvinorCollectionWishlistSettingViewModel vm);
    void inject(PerpustakaanDetailViewModel vm);
    void inject(AlvinorSearchViewModel vm);
    void inject(PerpustakaanViewModel vm);
    void inject(PerpustakaanItemViewModel vm);
    void inject(com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel pdfReaderViewModel);
    // NEWS2 inject lines
    void inject(com.bravemex.android.newspaper.NewspaperDetailNavActivity newspaperDetailNavActivity);
    // ACC3 inject lines
    void inject(com.bravemex.android.revamp.viewmodel.RegisterViewModel registerViewModel);
}
