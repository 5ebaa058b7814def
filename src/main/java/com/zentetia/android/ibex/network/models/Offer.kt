/*
 * Describes one offer as parsed from JSON; @Json names map snake_case keys such as currency_code
 * to properties. Every property has a default, so an object may omit any key; visibleFrom then
 * takes the time the Offer was built.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.QuantityUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class Offer(
  val id: String = "",

	val name: String = "",

	val description: String? = "",

	val images: List<Image> = listOf(),

	@Json(name = "webshop_link")
	val webshop: String? = "",

	val price: Float = 0f,

	@Json(name = "currency_code")
	val currency: String = "",

	val savings: Float? = 0f,

	@Json(name = "piece_count")
	val pieceCount: PieceCount = PieceCount(),

	@Json(name = "unit_symbol")
	val unitSymbol: QuantityUnit = QuantityUnit.Piece,

	@Json(name = "unit_size")
	val unitSize: UnitSize = UnitSize(),

	val validity: Validity = Validity(),

	@Json(name = "visible_from")
	val visibleFrom: Date = Date(),

	val business: Business = Business()
)
