/*
 * Maps a PagingData stream of newspapers by inserting separators through
 * NewspaperPairContinuation. FULLY_COMPLETE delays the terminal separators until both paging ends
 * finish. Kind 0 passes mode 1, kind 1 passes mode 0, and any other kind passes mode 2.
 */
package app.feed

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import com.bravemex.android.revamp.entity.Newspaper

class NewspaperMapper(private val presenter2: NewspaperPresenter, private val kind : Int) : Function1<PagingData<Newspaper>,Any?> {
    override fun invoke(pagingData: PagingData<Newspaper>): Any  = when(kind) {
        0 -> pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE,NewspaperPairContinuation(presenter2,null,1))
        1 -> pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, NewspaperPairContinuation(presenter2, null, 0))

        else ->        pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE,
                NewspaperPairContinuation(presenter2,null,2))
    }

}
