/*
 * Defines a runtime JSON qualifier that makes annotated values write explicit nulls. Its factory
 * claims only types carrying the annotation, strips it and wraps the next adapter with
 * serializeNulls.
 */
package com.zentetia.android.ibex.network

import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.model.QuantityUnitAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Retention(AnnotationRetention.RUNTIME) @JsonQualifier annotation class SerializeNulls {
    companion object {
        val JSON_ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val nextAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java)
                        ?: return null
                // QuantityUnit gets QuantityUnitAdapter directly instead of looking up the next
                // adapter.
                return if (type == QuantityUnit::class.java) {
                    QuantityUnitAdapter().serializeNulls()
                } else {
                    moshi.nextAdapter<Any>(this, type, nextAnnotations).serializeNulls()
                }
            }
        }
    }
}
