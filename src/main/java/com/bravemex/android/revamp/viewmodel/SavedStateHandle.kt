/*
 * Builds a SavedStateHandle from two optional bundles. Default values are copied first and saved
 * state second, so a key present in both takes the saved-state value.
 */
package com.bravemex.android.revamp.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

fun createHandle(
    bundle: Bundle? = null,
    savedState: Bundle? = null
): SavedStateHandle {
    val map = HashMap<String, Any?>()
    bundle?.let { defaultsBundle ->
        defaultsBundle.keySet().forEach { key -> map[key] = defaultsBundle[key] }
    }
    savedState?.let { savedStateBundle ->
        savedStateBundle.keySet().forEach { key -> map[key] = savedStateBundle[key] }
    }
    return SavedStateHandle(map)
}
