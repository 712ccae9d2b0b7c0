package com.bravemex.android.revamp.event

import category.LibraryCategory

/**
 * Equality and hashCode follow type, so events with the same LibraryCategory compare equal.
 */
data class OnReloadDataLibraryEvent(val type: LibraryCategory)
