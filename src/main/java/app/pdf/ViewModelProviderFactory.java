package app.pdf;

import androidx.lifecycle.MutableLiveData;

/**
 * No-argument supplier whose kind selects the value returned on each invoke.
 */
public final class ViewModelProviderFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ViewModelProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds are positional: inserting or reordering cases changes what every existing caller
        // receives. Any kind above 28, or negative, falls through to MainViewModel's zine live data.
        switch (this.kind) {
            case 0:
                // Kind 0 builds nothing and returns the shared constant.
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kinds 1 through 6 all produce a new MutableLiveData; callers differ only by the number they
                // pass, so each still gets its own instance.
                return new MutableLiveData<>();
            case 2:
                return new MutableLiveData<>();
            case 3:
                return new MutableLiveData<>();
            case 4:
                return new MutableLiveData<>();
            case 5:
                return new MutableLiveData<>();
            case 6:
                return new MutableLiveData<>();
            case 8:
                // Kinds 8 to 29 are the view models' live data, each a new MutableLiveData as the
                // view model's own lazy makes it: BookBannerPublisherViewModel 8-14,
                // BookPublisherDescriptionViewModel 15, BookPublisherGroupViewModel 16-20,
                // BookPublisherSearchViewModel 21, BookYearArticleViewModel 22,
                // ConfigurationDeviceViewModel 23-25, HotspotZineArticleViewModel 26, MainViewModel 27-29.
                return new MutableLiveData<>();
            case 9:
                return new MutableLiveData<>();
            case 10:
                return new MutableLiveData<>();
            case 11:
                return new MutableLiveData<>();
            case 12:
                return new MutableLiveData<>();
            case 13:
                return new MutableLiveData<>();
            case 14:
                return new MutableLiveData<>();
            case 15:
                return new MutableLiveData<>();
            case 16:
                return new MutableLiveData<>();
            case 17:
                return new MutableLiveData<>();
            case 18:
                return new MutableLiveData<>();
            case 19:
                return new MutableLiveData<>();
            case 20:
                return new MutableLiveData<>();
            case 21:
                return new MutableLiveData<>();
            case 22:
                return new MutableLiveData<>();
            case 23:
                return new MutableLiveData<>();
            case 24:
                return new MutableLiveData<>();
            case 25:
                return new MutableLiveData<>();
            case 26:
                return new MutableLiveData<>();
            case 27:
                return new MutableLiveData<>();
            case 28:
                return new MutableLiveData<>();
            default:
                // Also reached by every unlisted kind, not just 29.
                return new MutableLiveData<>();
        }
    }
}
