/*
 * A no-argument factory whose kind, fixed at construction, selects one value to produce on each
 * invoke. Kinds 1 through 6 each build a new d0_2, kind 7 calls ImageLoader.Builder.a, and kinds 8
 * through 28 call static live-data factories on several view model classes; any other kind falls
 * to MainViewModel.createZineLiveData.
 */
package app.pdf;

import androidx.lifecycle.d0_2;

import coil.ImageLoader;

import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel;
import com.bravemex.android.revamp.viewmodel.BookYearArticleViewModel;
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;
import com.bravemex.android.revamp.viewmodel.HotspotZineArticleViewModel;
import com.bravemex.android.revamp.viewmodel.MainViewModel;

public final class ViewModelProviderFactory implements L5.a_2 {
    /**
     * Not range-checked; for example 29, 100 or -1 all take the default branch.
     */
    public final int kind;

    public ViewModelProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the value of the static field y5.A_2.a; no object is created here.
                return y5.A_2.a;
            case 1:
                // Cases 1 to 6 are identical; each call returns a distinct new d0_2, so repeated
                // invokes never share an instance.
                return new d0_2();
            case 2:
                return new d0_2();
            case 3:
                return new d0_2();
            case 4:
                return new d0_2();
            case 5:
                return new d0_2();
            case 6:
                return new d0_2();
            case 7:
                return ImageLoader.Builder.a();
            case 8:
                // Cases 8 to 14 all come from BookBannerPublisherViewModel, one static factory per
                // kind, called anew on every invoke.
                return BookBannerPublisherViewModel.newBookBannerLiveData();
            case 9:
                return BookBannerPublisherViewModel.newBookPublisherLiveData();
            case 10:
                return BookBannerPublisherViewModel.newBookPublisherListLiveData();
            case 11:
                return BookBannerPublisherViewModel.newBookSelectLiveData();
            case 12:
                return BookBannerPublisherViewModel.newTimerSlideBannerLiveData();
            case 13:
                return BookBannerPublisherViewModel.newBookCategoryInSetLiveData();
            case 14:
                return BookBannerPublisherViewModel.newCountCategoryItemLiveData();
            case 15:
                // From here each view model class covers a consecutive run of kinds: 15
                // description, 16 to 20 group, 21 search, 22 year article, 23 to 25 device
                // configuration, 26 hotspot article, and 27 onwards main.
                return BookPublisherDescriptionViewModel.createBookPublisherLiveData();
            case 16:
                return BookPublisherGroupViewModel.createBookTabLiveData();
            case 17:
                return BookPublisherGroupViewModel.createBookTabListLiveData();
            case 18:
                return BookPublisherGroupViewModel.createBookBannerSelectLiveData();
            case 19:
                return BookPublisherGroupViewModel.createBookTabSelectLiveData();
            case 20:
                return BookPublisherGroupViewModel.createBookSelectLiveData();
            case 21:
                return BookPublisherSearchViewModel.createSearchBookLiveData();
            case 22:
                return BookYearArticleViewModel.createYearBookLiveData();
            case 23:
                return ConfigurationDeviceViewModel.createLoadDeviceLiveData();
            case 24:
                return ConfigurationDeviceViewModel.createRemoveDeviceLiveData();
            case 25:
                return ConfigurationDeviceViewModel.createTextDeviceLiveData();
            case 26:
                return HotspotZineArticleViewModel.createArticleLiveData();
            case 27:
                return MainViewModel.createBannerLiveData();
            case 28:
                return MainViewModel.createBookLiveData();
            default:
                return MainViewModel.createZineLiveData();
        }
    }
}
