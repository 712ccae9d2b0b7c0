// Placeholder until P0 brings com/bravemex/util/MyConfig
package com.bravemex.util

import com.bravemex.android.revamp.model.PrimeConfig

class MyConfig {
    companion object {
        @JvmStatic
        fun setConfig(primeConfig: PrimeConfig?) {
        }
    }
}
