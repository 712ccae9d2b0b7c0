// Placeholder until ALV1 brings com/bravemex/android/revamp/viewmodel/PerpustakaanLoanEventFunction.java
package com.bravemex.android.revamp.viewmodel

class PerpustakaanLoanEventFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("placeholder")
}
