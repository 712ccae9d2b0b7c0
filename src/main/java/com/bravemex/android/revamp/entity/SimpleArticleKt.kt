/*
 * Copies each entity article through move into a new list, keeping order; empty input yields an
 * empty list.
 */
@file:JvmName("SimpleArticleKt")

package com.bravemex.android.revamp.entity

import java.util.ArrayList

import com.bravemex.model.SimpleArticle as ModelSimpleArticle

fun ArrayList<SimpleArticle>.move() : ArrayList<ModelSimpleArticle>
{
    val target = ArrayList<ModelSimpleArticle>()
    for (article in this)
    {
        target.add(article.move())
    }
    return target
}
