/*
 * Event carrying a LibraryScreen, which may be null, compared by value.
 */
package com.bravemex.android.revamp.event

import app.library2.LibraryScreen

data class ScreenPositionLibraryEvent(val screenPositionLibrary: LibraryScreen?)
