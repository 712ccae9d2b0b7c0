/*
 * Carries four subscription flags parsed from JSON. move converts them into the model-layer
 * PublisherSubscription. The flags are parceled as four ints in a fixed order, which the private
 * Parcel constructor reads back.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublisherSubscription(
	@SerializedName("is_subscribed") var isSubscribed: Boolean = false,
	@SerializedName("is_available") var isAvailable: Boolean = false,
	@SerializedName("can_subscribe") var canSubscribe: Boolean = false,
	@SerializedName("can_unsubscribe") var canUnsubscribe: Boolean = false
): Parcelable {

	/**
	 * Copies each flag onto a new model object. Inside apply, the bare names refer to the target's
	 * own properties, so this@PublisherSubscription is needed to read the source values.
	 */
	fun move(): com.bravemex.model.PublisherSubscription {
		return com.bravemex.model.PublisherSubscription().apply {
			this.isSubscribed = this@PublisherSubscription.isSubscribed
			this.isAvailable = this@PublisherSubscription.isAvailable
			this.canSubscribe = this@PublisherSubscription.canSubscribe
			this.canUnsubscribe = this@PublisherSubscription.canUnsubscribe
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Order is isSubscribed, isAvailable, canSubscribe, canUnsubscribe, and it must match the
	 * constructor below.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (isSubscribed) 1 else 0)
		dest.writeInt(if (isAvailable) 1 else 0)
		dest.writeInt(if (canSubscribe) 1 else 0)
		dest.writeInt(if (canUnsubscribe) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<PublisherSubscription> {
		override fun createFromParcel(parcel: Parcel): PublisherSubscription {
			return PublisherSubscription(parcel)
		}

		override fun newArray(size: Int): Array<PublisherSubscription?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Any nonzero int becomes true.
	 */
	private constructor(p: Parcel): this(
		p.readInt() != 0,
		p.readInt() != 0,
		p.readInt() != 0,
		p.readInt() != 0
	)
}
