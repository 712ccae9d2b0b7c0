package app.pdf

import b.l_2

/**
 * Returns one of arg's three view model accessors, chosen by arrayIndex.
 */
class ViewModelSupplier(
    val arg: l_2,
    val arrayIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        // For 0–20 the choice follows index mod 3: factory, store, extras. From 21 it shifts to 21
        // store, 22 extras, 23 factory, up to 27 store. Any other value, negatives included, gives
        // the extras.
        val factory = when (arrayIndex) {
            0 -> arg.getDefaultViewModelProviderFactory()
            1 -> arg.getViewModelStore()
            2 -> arg.getDefaultViewModelCreationExtras()
            3 -> arg.getDefaultViewModelProviderFactory()
            4 -> arg.getViewModelStore()
            5 -> arg.getDefaultViewModelCreationExtras()
            6 -> arg.getDefaultViewModelProviderFactory()
            7 -> arg.getViewModelStore()
            8 -> arg.getDefaultViewModelCreationExtras()
            9 -> arg.getDefaultViewModelProviderFactory()
            10 -> arg.getViewModelStore()
            11 -> arg.getDefaultViewModelCreationExtras()
            12 -> arg.getDefaultViewModelProviderFactory()
            13 -> arg.getViewModelStore()
            14 -> arg.getDefaultViewModelCreationExtras()
            15 -> arg.getDefaultViewModelProviderFactory()
            16 -> arg.getViewModelStore()
            17 -> arg.getDefaultViewModelCreationExtras()
            18 -> arg.getDefaultViewModelProviderFactory()
            19 -> arg.getViewModelStore()
            20 -> arg.getDefaultViewModelCreationExtras()
            21 -> arg.getViewModelStore()
            22 -> arg.getDefaultViewModelCreationExtras()
            23 -> arg.getDefaultViewModelProviderFactory()
            24 -> arg.getViewModelStore()
            25 -> arg.getDefaultViewModelCreationExtras()
            26 -> arg.getDefaultViewModelProviderFactory()
            27 -> arg.getViewModelStore()
            else -> arg.getDefaultViewModelCreationExtras()
        }
        return factory
    }
}
