/*
 * Events accepted by BookYearArticleViewModel.onEvent; Load carries the article id.
 */
package com.bravemex.android.revamp.viewmodel

sealed class BookYearArticleEvent {
    data class Load(val articleId: Int) : BookYearArticleEvent()
}
