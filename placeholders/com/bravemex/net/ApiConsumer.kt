// Placeholder until P2 brings com/bravemex/net/ApiConsumer.kt
package com.bravemex.net

class ApiConsumer {
    companion object {
        fun favZinePublisher(zine_id: Long, `is`: Boolean) {}

        fun wishlistZine(zineId: String?, `is`: Boolean) {}
    }
}
