/*
 * Supplies a BookmarkRepositoryHolder to the Dagger graph by taking a BookmarkService from its
 * provider and passing it to RepositoryModule.INSTANCE.provideBookmarkRepository. The instance
 * get() path and the static provideBookmarkRepository path both end in the same module call and
 * the same null check.
 */
package com.bravemex.android.revamp.di.module;

import app.bookmark.BookmarkRepositoryHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.service.BookmarkService;

public final class RepositoryModule_ProvideBookmarkRepositoryFactory implements Factory {
  /**
   * This is resolved only inside get(), so the service is looked up on each call rather than when
   * the factory is built.
   */
  private final Provider<BookmarkService> bookServiceProvider;

  public RepositoryModule_ProvideBookmarkRepositoryFactory(Provider<BookmarkService> bookServiceProvider) {
    this.bookServiceProvider = bookServiceProvider;
  }

  @Override
  public BookmarkRepositoryHolder get() {
    return provideBookmarkRepository(bookServiceProvider.get());
  }

  public static RepositoryModule_ProvideBookmarkRepositoryFactory create(
      Provider<BookmarkService> bookServiceProvider) {
    return new RepositoryModule_ProvideBookmarkRepositoryFactory(bookServiceProvider);
  }

  public static BookmarkRepositoryHolder provideBookmarkRepository(BookmarkService bookService) {
    BookmarkRepositoryHolder bookmarkRepository = RepositoryModule.INSTANCE.provideBookmarkRepository(bookService);
    Preconditions.checkNotNullFromProvides(bookmarkRepository);
    return bookmarkRepository;
  }
}
