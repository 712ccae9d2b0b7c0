package com.bravemex.android.revamp.di.component;

import app.data.remote.DeeplinkRepository;

import android.content.res.Resources;
import com.bravemex.android.AppLoader;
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
import com.bravemex.android.zine.ZineDetailViewModel;

import dagger.internal.Preconditions;

import java.util.Objects;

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
    public void inject(AppLoader appLoader) {
      injectAppLoader(appLoader);
    }

    @Override
    public void inject(SpanGridViewModel spanGridViewModel) {
      injectSpanGridViewModel(spanGridViewModel);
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
  }
}
