/*
 * Moshi-annotated converter that writes a SupportedTypes as its typeValue and reads it back by
 * matching that string.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SupportedTypesAdapter {
  @ToJson
  fun toJson(type: SupportedTypes): String {
    return type.typeValue
  }

  @FromJson
  fun fromJson(type: String): SupportedTypes {
    SupportedTypes.values().forEach { supportedType ->
      if (supportedType.typeValue == type) return supportedType
    }
    // A string that matches no typeValue, such as an unknown type, becomes SearchQuery instead of
    // failing.
    return SupportedTypes.SearchQuery
  }
}
