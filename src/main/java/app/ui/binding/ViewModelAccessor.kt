/*
 * Supplies one ViewModel piece from the activity. For types 0 to 29, type modulo three picks the
 * store (0), the creation extras (1) or the factory (2), and other types get the factory.
 */
package app.ui.binding

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ViewModelAccessor(
    val owner: ComponentActivity,
    val type: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? =
        when (type) {
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> owner.viewModelStore
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelProviderFactory
        }
}
