/*
 * Converts between JSON text and typed objects with Moshi, building a fresh Moshi with any given
 * adapters on each call. Decoding prints the exception and returns null on failure; encoding lets
 * exceptions propagate.
 */
@file:JvmName("APIRequestKt")

package com.norvera.android.norvera.network

import com.squareup.moshi.Moshi

internal fun <Y> decodeFromJson(type: Class<Y>, input: String, adapter: Any? = null): Y? {
    val mbuilder = Moshi.Builder()
    adapter?.let {
        mbuilder.add(adapter)
    }
    return try {
        mbuilder.build().adapter(type).fromJson(input)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


internal fun <X> encodeToJson(type: Class<X>, value: X, vararg adapter: Any): String {
    val adapters = mutableListOf<Any>().apply {
        addAll(adapter)
    }
    val mbuilder = Moshi.Builder()
    adapters.forEach {
        mbuilder.add(it)
    }
    return mbuilder.build().adapter(type).toJson(value)
}
