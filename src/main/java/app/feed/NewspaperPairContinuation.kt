package app.feed

import com.bravemex.android.revamp.entity.Newspaper
import kotlin.coroutines.Continuation

/**
 * The separator NewspaperMapper inserts between two editions of a paged list: a date header
 * before the first edition and wherever the day changes (NewspaperPresenter.createDateHeader).
 * completion and kind are kept as the mapper passes them; every kind builds the same header.
 */
class NewspaperPairContinuation(
    private val presenter: NewspaperPresenter,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Newspaper?, Newspaper?) -> Newspaper? {
    override suspend fun invoke(before: Newspaper?, after: Newspaper?): Newspaper? =
        NewspaperPresenter.createDateHeader(presenter, before, after)
}
