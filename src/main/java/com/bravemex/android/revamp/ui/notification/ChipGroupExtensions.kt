package com.bravemex.android.revamp.ui.notification

import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** A checkable chip for one channel: its view id is the channel id, styled with style. */
fun ChipGroup.getChipView(id: Int, title: String, style: Int): Chip =
    Chip(ContextThemeWrapper(context, style)).also { chip ->
        chip.id = id
        chip.text = title
        chip.isCheckable = true
    }
