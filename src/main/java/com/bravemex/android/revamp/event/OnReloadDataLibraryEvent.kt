package com.bravemex.android.revamp.event

import category.LibraryCategory as PermissionCallback

/**
 * Equality and hashCode follow type, so events with the same PermissionCallback compare equal.
 */
data class OnReloadDataLibraryEvent(val type: PermissionCallback)
