/*
 * Turns a device list into a JSON string with Gson and parses it back, using a TypeToken so the
 * generic element type is kept.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MemberDeviceConverter {
    fun fromDevice(value: List<Devices>): String{
        val type = object : TypeToken<List<Devices>>(){}.type
        return Gson().toJson(value, type)
    }

    fun toDevice(value: String): List<Devices>{
        val type = object : TypeToken<List<Devices>>(){}.type
        return Gson().fromJson(value, type)
    }
}
