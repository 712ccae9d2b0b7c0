/*
 * Lists the events a zine screen raises: a category-button visibility change and a grid size
 * change.
 */
package com.bravemex.android.revamp.viewmodel

sealed class ZineEvent {

    data class CategoryButtonVisibility(val isVisible: Boolean) : ZineEvent()
    data class ChangeOnGrid(val size: Int) : ZineEvent()

}
