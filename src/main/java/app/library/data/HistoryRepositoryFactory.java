/*
 * Dagger factory that builds an AppDataManagerFactory from a LibraryApi and a Context, asking each
 * provider for its value every time get is called.
 */
package app.library.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepositoryFactory implements Factory<AppDataManagerFactory> {
  public final Provider<LibraryApi> apiProvider;
  public final Provider<Context> contextProvider;

  public HistoryRepositoryFactory(Provider apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override public AppDataManagerFactory get() {
    return new AppDataManagerFactory(apiProvider.get(), contextProvider.get());
  }
}
