/*
 * Handles a Resource result in one of three ways chosen by kind, and reuses its three fields for
 * different roles in each kind. Kind 0 dispatches on the status itself, and kind 1 forwards
 * everything to BaseViewModel.handleResult. Any other kind forwards to
 * BookBannerPublisherViewModel.onCategoryResult and returns that result, while kinds 0 and 1
 * return Unit.
 */
package app.base

import androidx.lifecycle.d0_2
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.utils.base.BaseViewModel
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel
import kotlin.jvm.internal.F_2

@Suppress("UNCHECKED_CAST")
class ResultCallback(
    private val successCallback: Any?,
    private val viewModel: Any?,
    private val liveData: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes the view model first but stores it in the second field, and always uses kind 1.
     */
    constructor(viewModel: BaseViewModel, successCallback: ((Any?) -> Any?)?, liveData: d0_2<Any?>?) : this(
        successCallback,
        viewModel,
        liveData,
        1
    )

    override fun invoke(value_: Any?): Any? {
        when (this.kind) {
            0 -> {
                val value = value_ as Resource<Any?>
                if (value.status == ResourceStatus.SUCCESS) {
                    val callback = this.successCallback as ((Any?) -> Any?)?
                    if (callback != null) {
                        callback.invoke(value)
                    }
                }

                // On ERROR, the object in the viewModel field is called as a function, so kind 0
                // needs a function type there.
                if (value.status == ResourceStatus.ERROR) {
                    val it = this.viewModel as ((Any?) -> Any?)?
                    if (it != null) {
                        it.invoke(value)
                    }
                }

                // Posted for every status, including LOADING, after any callback has run. For
                // example, a SUCCESS value runs successCallback first and is then posted.
                val it = this.liveData as d0_2<Any?>
                it.postValue(value)
                return Unit
            }

            1 -> {
                val resource = value_ as Resource<Any?>
                BaseViewModel.handleResult(
                    this.viewModel as BaseViewModel?,
                    this.successCallback as ((Any?) -> Any?)?,
                    this.liveData as d0_2<Any?>?,
                    resource
                )
                return Unit
            }

            else -> {
                // In this kind, the liveData field carries a Category and successCallback carries
                // the view model.
                val category = this.liveData as Category?
                val it = value_ as Resource<Any?>
                return BookBannerPublisherViewModel.onCategoryResult(
                    this.successCallback as BookBannerPublisherViewModel?,
                    this.viewModel as F_2?,
                    category,
                    it
                )
            }
        }
    }
}
