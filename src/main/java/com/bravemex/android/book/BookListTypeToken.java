/*
 * Captures the generic type ApiResponse<List<Book>> at runtime so Gson can deserialize a list
 * response into it.
 */
package com.bravemex.android.book;

import com.google.gson.reflect.TypeToken;
import com.bravemex.android.revamp.entity.book.Book;

import api.ApiResponse;

import java.util.List;

class BookListTypeToken extends TypeToken<ApiResponse<List<Book>>> {
    public BookListTypeToken() {}
}
