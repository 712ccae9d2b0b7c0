/*
 * Adapts a function-typed handler to an RxJava Function and lets kind decide how the result is
 * typed. Kinds 0, 1, 2 and 6, and any value above 6, invoke the handler directly and cast its
 * result to Resource, SingleSource, Newspaper or MutableList. Kinds 3 to 5 pass the handler and
 * the input to static helpers on the view models instead.
 */
package app.base

import app.util2.Resource
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherFunction
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanEventFunction
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// kind selects which mapping is applied with the handler
class MappingFunction(private val handler: (Any?) -> Any?, val kind: Int) : Function<Any, Any> {
    override fun apply(responseResult: Any): Any {
        when (this.kind) {
            0 -> return handler.invoke(responseResult) as Resource<Any?>
            1 -> return handler.invoke(responseResult) as SingleSource<Any?>
            2 -> return handler.invoke(responseResult) as Resource<Any?>
            // Kind 3 needs the handler to be a BookBannerPublisherFunction, and kinds 4 and 5 need
            // a PerpustakaanLoanEventFunction. Any other handler throws on the cast.
            3 -> return BookBannerPublisherViewModel.applyBannerMapper(
                handler as BookBannerPublisherFunction,
                responseResult
            )

            4 -> return PerpustakaanLoanViewModel.invokeFlatMapper(
                handler as PerpustakaanLoanEventFunction,
                responseResult
            )

            5 -> return PerpustakaanLoanViewModel.invokeMapper(
                handler as PerpustakaanLoanEventFunction,
                responseResult
            )

            6 -> return handler.invoke(responseResult) as Newspaper
            else -> return handler.invoke(responseResult) as MutableList<*>
        }
    }
}
