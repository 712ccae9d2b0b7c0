// Placeholder until HUB brings com/bravemex/android/book/MultiDispatchListener.kt (class CallbackDispatcher)
package com.bravemex.android.book

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.core3.ArticleContextRef
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class CallbackDispatcher(val target: Any, val kind: Int) : SingleOnSubscribe<Any>, ArticleContextRef,
    Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
