package com.bravemex.android.revamp.ui.listener

/** A screen with a "back to top" button for the lists it hosts. */
interface ButtonToTopListener
