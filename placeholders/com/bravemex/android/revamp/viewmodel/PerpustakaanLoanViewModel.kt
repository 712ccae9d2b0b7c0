// Placeholder until ALV1 brings com/bravemex/android/revamp/viewmodel/PerpustakaanLoanViewModel.kt
package com.bravemex.android.revamp.viewmodel

class PerpustakaanLoanViewModel {
    companion object {
        @JvmStatic
        fun invokeFlatMapper(handler: PerpustakaanLoanEventFunction, value: Any): Any =
            throw UnsupportedOperationException("placeholder")

        @JvmStatic
        fun invokeMapper(handler: PerpustakaanLoanEventFunction, value: Any): Any =
            throw UnsupportedOperationException("placeholder")
    }
}
