package com.bravemex.android.zine

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core3.AppUtils
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle

/**
 * One article of the open issue, from its table of contents: title, author and text. The author
 * line is left out for the editorial team ("redaksi"), as in the article list.
 */
class ArticleDialogFragment() : DialogFragment() {
    private val article get() = requireArguments().getParcelable<ZineArticle>("article")!!
    private val zine get() = requireArguments().getParcelable<Zine>("zine")!!

    constructor(article: ZineArticle, zine: Zine) : this() {
        arguments = Bundle().apply { putParcelable("article", article); putParcelable("zine", zine) }
    }

    fun open(fragmentManager: FragmentManager) {
        show(fragmentManager, "article_" + article.id)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val author = article.author.orEmpty()
        val byline = if (author.isEmpty() || author.equals("redaksi", ignoreCase = true)) "" else "<p><i>$author</i></p>"
        return AlertDialog.Builder(requireActivity())
            .setTitle(article.title.orEmpty())
            .setMessage(AppUtils.fromHtml(byline + article.content.orEmpty() + "<p>" + zine.title.orEmpty() + "</p>"))
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
