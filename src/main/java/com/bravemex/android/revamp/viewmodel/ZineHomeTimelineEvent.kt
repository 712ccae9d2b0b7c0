/*
 * Events the home timeline screen sends; LoadTimelineHome is the only one.
 */
package com.bravemex.android.revamp.viewmodel

sealed class ZineHomeTimelineEvent {

    object LoadTimelineHome : ZineHomeTimelineEvent()

}
