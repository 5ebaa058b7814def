/*
 * Converts IncitoInput objects to and from JSON objects with snake_case keys, using Moshi. The
 * constructor asks the given Moshi for one delegate adapter per property type. fromJson reads keys
 * in any order, skips unknown ones and rejects JSON null for non-nullable fields. It also clears a
 * bit in a mask for each of seven tracked fields it reads. That mask decides whether the plain
 * constructor or a defaults constructor, found by reflection and cached in a volatile field,
 * builds the result. toJson writes all ten keys in a fixed order.
 */
package com.zentetia.android.ibex.network.incito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncitoInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncitoInput>() {
  /**
   * selectName returns the position of the matched key in this list, so id is 0 and pointer is 9.
   * The when branches in fromJson depend on this order, so adding or reordering keys means
   * renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "device_category",
      "orientation", "pixel_ratio", "max_width", "locale_code", "time", "feature_labels",
      "versions_supported", "pointer")

  /**
   * Shared by id and pointer; the trailing name is only used in error messages and does not pick a
   * JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val incitoDeviceCategoryAdapter: JsonAdapter<IncitoDeviceCategory> =
      moshi.adapter<IncitoDeviceCategory>(IncitoDeviceCategory::class.java, emptySet(),
      "deviceCategory")

  private val incitoOrientationAdapter: JsonAdapter<IncitoOrientation> =
      moshi.adapter<IncitoOrientation>(IncitoOrientation::class.java, emptySet(), "orientation")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "pixelRatio")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "maxWidth")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "locale")

  private val nullableListOfFeatureLabelAdapter: JsonAdapter<List<FeatureLabel>?> =
      moshi.adapter<List<FeatureLabel>?>(Types.newParameterizedType(List::class.java,
      FeatureLabel::class.java), emptySet(), "featureLabels")

  /**
   * A non-nullable list, so fromJson rejects a JSON null for versions_supported, while
   * feature_labels accepts one.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "versionsSupported")

  @Volatile
  private var constructorRef: Constructor<IncitoInput>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("IncitoInput").append(')') }

  override fun fromJson(reader: JsonReader): IncitoInput {
    var id: String? = null
    var deviceCategory: IncitoDeviceCategory? = null
    var orientation: IncitoOrientation? = null
    // The primitive parameters start at 0 rather than null so that the reflective call can unbox
    // them when the key is absent; the bit still set in mask0 then makes the constructor use its
    // default instead of this 0.
    var pixelRatio: Float? = 0.0f
    var maxWidth: Int? = 0
    var locale: String? = null
    var time: String? = null
    var featureLabels: List<FeatureLabel>? = null
    var versionsSupported: List<String>? = null
    var pointer: String? = null
    // Starts with every bit set, and each tracked field clears its own bit when read: id 0x1,
    // deviceCategory 0x2, orientation 0x4, pixelRatio 0x8, maxWidth 0x10, versionsSupported 0x100,
    // pointer 0x200; locale, time and featureLabels never touch it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            id = this.stringAdapter.fromJson(reader)
            // A JSON null for a non-nullable field fails at once, naming both the Kotlin property
            // and the JSON key; an absent key is not an error here.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            deviceCategory = this.incitoDeviceCategoryAdapter.fromJson(reader)
            if (deviceCategory == null) {
                throw Util.unexpectedNull("deviceCategory", "device_category", reader)
            }
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            orientation = this.incitoOrientationAdapter.fromJson(reader)
            if (orientation == null) {
                throw Util.unexpectedNull("orientation", "orientation", reader)
            }
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            pixelRatio = this.floatAdapter.fromJson(reader)
            if (pixelRatio == null) {
                throw Util.unexpectedNull("pixelRatio", "pixel_ratio", reader)
            }
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            maxWidth = this.intAdapter.fromJson(reader)
            if (maxWidth == null) {
                throw Util.unexpectedNull("maxWidth", "max_width", reader)
            }
            mask0 = mask0 and 0x00000010.inv()
        }
        // Nullable fields accept JSON null and leave mask0 unchanged.
        5 -> locale = this.nullableStringAdapter.fromJson(reader)
        6 -> time = this.nullableStringAdapter.fromJson(reader)
        7 -> featureLabels = this.nullableListOfFeatureLabelAdapter.fromJson(reader)
        8 -> {
            versionsSupported = this.listOfStringAdapter.fromJson(reader)
            if (versionsSupported == null) {
                throw Util.unexpectedNull("versionsSupported", "versions_supported", reader)
            }
            mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
            pointer = this.stringAdapter.fromJson(reader)
            if (pointer == null) {
                throw Util.unexpectedNull("pointer", "pointer", reader)
            }
            mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x31F.inv() is the mask once all seven tracked bits are cleared. For example, a body missing
    // only pointer leaves mask0 as 0x11F.inv(), so the else branch runs and bit 0x200 makes the
    // constructor default pointer.
    if (mask0 == 0x0000031F.inv()) {
        // All parameters with defaults are set, invoke the constructor directly
        return IncitoInput(
            id as String,
            deviceCategory as IncitoDeviceCategory,
            orientation as IncitoOrientation,
            pixelRatio!!,
            maxWidth!!,
            locale,
            time,
            featureLabels,
            versionsSupported as List<String>,
            pointer as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            IncitoInput::class.java.getDeclaredConstructor(String::class.java, IncitoDeviceCategory::class.java,
        IncitoOrientation::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, List::class.java, List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The raw mask and a null marker fill the two trailing parameters declared in the lookup
        // above.
        return localConstructor.newInstance(id, deviceCategory, orientation, pixelRatio, maxWidth,
        locale, time, featureLabels, versionsSupported, pointer, mask0, null)
    }
  }

  /**
   * Writes every property under its JSON key in the order of options; nullable values go to their
   * adapters as null, and whether a null is actually written follows the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: IncitoInput?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("device_category")
    this.incitoDeviceCategoryAdapter.toJson(writer, value.deviceCategory)
    writer.name("orientation")
    this.incitoOrientationAdapter.toJson(writer, value.orientation)
    writer.name("pixel_ratio")
    this.floatAdapter.toJson(writer, value.pixelRatio)
    writer.name("max_width")
    this.intAdapter.toJson(writer, value.maxWidth)
    writer.name("locale_code")
    this.nullableStringAdapter.toJson(writer, value.locale)
    writer.name("time")
    this.nullableStringAdapter.toJson(writer, value.time)
    writer.name("feature_labels")
    this.nullableListOfFeatureLabelAdapter.toJson(writer, value.featureLabels)
    writer.name("versions_supported")
    this.listOfStringAdapter.toJson(writer, value.versionsSupported)
    writer.name("pointer")
    this.stringAdapter.toJson(writer, value.pointer)
    writer.endObject()
  }
}
