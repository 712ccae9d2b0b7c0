// Placeholder until P0 brings app/core/Utils2.kt
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object Utils2 {
    fun inflateLayout(group: ViewGroup, name: String): LayoutInflater = TODO("placeholder")

    fun appendIntAndInt(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {}
}
