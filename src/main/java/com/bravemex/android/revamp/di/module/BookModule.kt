/*
 * Unscoped providers: each request for these types builds a fresh BookService proxy or a fresh
 * BookRepository from a BookService and the app Resources.
 */
package com.bravemex.android.revamp.di.module

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import book.BookRepository
import retrofit2.Retrofit
import bookapi.BookService

@Module
object BookModule {

    @Provides
    fun getBookService(retrofit: Retrofit): BookService {
        return retrofit.create(BookService::class.java)
    }

    @Provides
    fun getBookRepository(bookService: BookService, resources: Resources): BookRepository {
        return BookRepository(bookService, resources)
    }
}
