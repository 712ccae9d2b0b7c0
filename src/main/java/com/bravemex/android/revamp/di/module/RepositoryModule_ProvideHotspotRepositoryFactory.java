/*
 * Builds a HotspotRepository from one remote source and two DAOs: a HotspotApi, a HotspotDao and a
 * NewHotspotDao. The constructor stores the three providers, and get() resolves them in that
 * order. The static provideHotspotRepository then forwards them to the module singleton and
 * refuses a null result.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.HotspotRepository;

import hotspot.HotspotApi;

import com.bravemex.android.revamp.db.hotspot.HotspotDao;
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideHotspotRepositoryFactory implements Factory {
  private final Provider<HotspotApi> hotspotServiceProvider;

  /**
   * HotspotDao and NewHotspotDao are distinct types, so swapping them in create() or the
   * constructor fails to compile rather than wiring the wrong DAO.
   */
  private final Provider<HotspotDao> hotspotDaoProvider;

  private final Provider<NewHotspotDao> newHotspotDaoProvider;

  public RepositoryModule_ProvideHotspotRepositoryFactory(
      Provider<HotspotApi> hotspotServiceProvider, Provider<HotspotDao> hotspotDaoProvider,
      Provider<NewHotspotDao> newHotspotDaoProvider) {
    this.hotspotServiceProvider = hotspotServiceProvider;
    this.hotspotDaoProvider = hotspotDaoProvider;
    this.newHotspotDaoProvider = newHotspotDaoProvider;
  }

  @Override
  public HotspotRepository get() {
    return provideHotspotRepository(hotspotServiceProvider.get(), hotspotDaoProvider.get(), newHotspotDaoProvider.get());
  }

  public static RepositoryModule_ProvideHotspotRepositoryFactory create(
      Provider<HotspotApi> hotspotServiceProvider, Provider<HotspotDao> hotspotDaoProvider,
      Provider<NewHotspotDao> newHotspotDaoProvider) {
    return new RepositoryModule_ProvideHotspotRepositoryFactory(hotspotServiceProvider, hotspotDaoProvider, newHotspotDaoProvider);
  }

  public static HotspotRepository provideHotspotRepository(HotspotApi hotspotService,
      HotspotDao hotspotDao, NewHotspotDao newHotspotDao) {
    HotspotRepository hotspotRepository = RepositoryModule.INSTANCE.provideHotspotRepository(hotspotService, hotspotDao, newHotspotDao);
    // A null from the module becomes a NullPointerException here instead of reaching code that
    // injects HotspotRepository.
    Preconditions.checkNotNullFromProvides(hotspotRepository);
    return hotspotRepository;
  }
}
