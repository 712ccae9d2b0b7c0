/*
 * A zero-argument lambda that returns the owner's default creation extras when selector is 0, and
 * its default ViewModel factory otherwise.
 */
package app.notification2

import b.l_2
import kotlin.jvm.internal.Lambda

class ViewModelDefaultsProvider(
    private val owner: l_2,
    private val selector: Int
) : Lambda<Any>(0)
        , () -> Any
{

    override operator fun invoke(): Any =
        when(selector)
        {
            0 -> owner.defaultViewModelCreationExtras

            else -> owner.defaultViewModelProviderFactory
        }
}
