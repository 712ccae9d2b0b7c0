/*
 * Holds a nullable title and content that travel through an Android Parcel and can be copied into
 * the model-layer SimpleArticle. writeToParcel writes title then content, and the nested Creator
 * reads them back in that same order, so both sides must change together.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.bravemex.model.SimpleArticle as ModelSimpleArticle

data class SimpleArticle(
    var title: String? = "",
    var content: String? = ""
) : Parcelable {

    /**
     * Builds a new model object on each call; the qualified this is needed because the apply
     * receiver has its own title and content.
     */
    fun move(): ModelSimpleArticle {
        return ModelSimpleArticle().apply {
            title = this@SimpleArticle.title
            content = this@SimpleArticle.content
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimpleArticle> {
        override fun createFromParcel(parcel: Parcel): SimpleArticle {
            return SimpleArticle(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimpleArticle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SimpleArticle> = Creator()
    }

}
