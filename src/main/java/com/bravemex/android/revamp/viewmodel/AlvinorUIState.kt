package com.bravemex.android.revamp.viewmodel

/** A screen state of a library setting view model; its data, when it carries any. */
data class AlvinorUIState<out T>(val data: T? = null)
