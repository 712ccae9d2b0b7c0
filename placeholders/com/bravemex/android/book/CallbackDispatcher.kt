// Placeholder until HUB brings com/bravemex/android/book/MultiDispatchListener.kt (class CallbackDispatcher)
package com.bravemex.android.book

import app.core3.ArticleContextRef
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class CallbackDispatcher(val target: Any, val kind: Int) : SingleOnSubscribe<Any>, ArticleContextRef {
    override fun subscribe(emitter: SingleEmitter<Any>) {
    }
}
