/*
 * Acts as a no-argument function that resolves a lazily held view model owner only when invoked.
 * Depending on `kind`, it returns either that owner's store or its default creation extras.
 */
package app.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies either the view model store or the creation extras of a lazily obtained owner. */
class ViewModelStoreSupplier(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> Any {

    /**
     * Even kinds from 0 to 28 give the store, and all other kinds give the extras, including odd
     * values, negatives and 29 or more. For example, 14 gives the store and 30 gives the extras.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> { return store() }
            1 -> { return extras() }
            2 -> { return store() }
            3 -> { return extras() }
            4 -> { return store() }
            5 -> { return extras() }
            6 -> { return store() }
            7 -> { return extras() }
            8 -> { return store() }
            9 -> { return extras() }
            10 -> { return store() }
            11 -> { return extras() }
            12 -> { return store() }
            13 -> { return extras() }
            14 -> { return store() }
            15 -> { return extras() }
            16 -> { return store() }
            17 -> { return extras() }
            18 -> { return store() }
            19 -> { return extras() }
            20 -> { return store() }
            21 -> { return extras() }
            22 -> { return store() }
            23 -> { return extras() }
            24 -> { return store() }
            25 -> { return extras() }
            26 -> { return store() }
            27 -> { return extras() }
            28 -> { return store() }
            else -> { return extras() }
        }
    }

    private fun owner(): ViewModelStoreOwner {
        // Reading `value` runs the lazy initialiser on first use, so the owner is not obtained
        // until invoke is called.
        return viewModelLazy.value
    }

    private fun factory(): HasDefaultViewModelProviderFactory? {
        // The safe cast yields null for owners that lack a default factory.
        return owner() as? HasDefaultViewModelProviderFactory
    }

    // Falls back to the empty extras when the owner has no default factory.
    private fun extras(): Any {
        val factory = factory()
        return if (factory != null)
            factory.defaultViewModelCreationExtras
        else
            androidx.lifecycle.viewmodel.CreationExtras.Empty
    }

    private fun store(): Any {
        return owner().viewModelStore
    }
}
