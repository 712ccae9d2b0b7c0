package com.bravemex.android.revamp.di.component;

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
  }
}
