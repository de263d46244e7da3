package com.facebook.internal

import org.json.JSONArray

/* STAND-IN for the Facebook SDK's helpers: only the JSON array reader is used. */
object Utility {

    /** The array's entries as strings, in order. */
    @JvmStatic
    fun jsonArrayToStringList(array: JSONArray): List<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            list.add(array.getString(i))
        }
        return list
    }
}
