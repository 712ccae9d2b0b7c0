/*
 * Bundles one SubscribeInfo and its list of SubscribeDownload entries into a single Parcelable. It
 * writes the info first, then the count, then each download, and reads them back in that same
 * order.
 */
package com.bravemex.android.revamp.entity.subscribe

import android.os.Parcel
import android.os.Parcelable

data class SubscribeSetting(
    val info: SubscribeInfo,
    val downloads: List<SubscribeDownload>
): Parcelable {
    constructor(parcel: Parcel) : this(
        SubscribeInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<SubscribeDownload>(size).apply {
                // Runs once for each item that was written, so a count of 2 reads two downloads.
                // For a count of 0 the range 1..0 is empty and the list stays empty.
                for (i in 1..size) {
                    add(SubscribeDownload.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested objects are written inline, without a class name header
        info.writeToParcel(parcel, flags)
        parcel.writeInt(downloads.size)
        downloads.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeSetting> {
        override fun createFromParcel(parcel: Parcel): SubscribeSetting {
            return SubscribeSetting(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeSetting?> {
            return arrayOfNulls(size)
        }
    }
}
