// Placeholder until P0 brings com/bravemex/util/MyConfig.kt
package com.bravemex.util

import java.util.Locale

class MyConfig {
    companion object {
        @JvmField
        var locale = Locale("id", "ID")
        @JvmField
        var isMaintenance = false
    }
}
