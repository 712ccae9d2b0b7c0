/*
 * Builds BookPublisherGroupViewModel with the SavedStateHandle that the savedstate framework
 * supplies for the given owner and default bundle.
 */
package com.bravemex.android.revamp.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class BookPublisherGroupFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle? = null) :
    AbstractSavedStateViewModelFactory(owner, bundle) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Key and modelClass are ignored, so every request gets a BookPublisherGroupViewModel.
        return BookPublisherGroupViewModel(handle) as T
    }
}
