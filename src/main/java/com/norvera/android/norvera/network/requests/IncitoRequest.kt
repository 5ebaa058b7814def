@file:JvmName("IncitoRequest")

package com.norvera.android.norvera.network.requests

import android.content.Context
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.model.ColorAdapter
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson
import com.norvera.android.norvera.utils.LocaleUtils
import com.norvera.android.utils.DateUtils
import java.util.Date

private val knownVersions = listOf("1.0.0")

/**
 * Request an incito layout generated from a publication.
 *
 * @param context the context.
 * @param id the publication id.
 * @param deviceCategory the device category.
 * @param orientation the orientation.
 * @param scale the image scale.
 * @param page the page number.
 * @param featureLabels a list of [FeatureLabel]s.
 * @param listener the [Response.Listener].
 * @param errorListener the [Response.ErrorListener].
 * @return the [APIRequest].
 */
fun getIncito(
    context: Context,
    id: String,
    deviceCategory: IncitoDeviceCategory,
    orientation: IncitoOrientation,
    scale: Float,
    page: Int,
    featureLabels: List<FeatureLabel>?,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?,
): APIRequest<String> {
    // An empty response body is reported to errorListener as a ParseError instead of reaching
    // listener.
    val url = EnvironmentV4.getUrl("generate_incito_from_publication")
    val locale = LocaleUtils.llCC(context)
    val date = DateUtils.format(Date(), true)
    val input = IncitoInput(id, deviceCategory, orientation, scale, page, locale, date, featureLabels)
    val json = encodeToJson(IncitoInput::class.java, input)
    val response = Response.Listener<String> {
        if (it.isNotEmpty()) {
            listener?.onResponse(it)
        } else {
            errorListener?.onErrorResponse(ParseError())
        }
    }
    // The parser only stringifies the body; the empty check happens in the wrapping listener
    // above.
    return APIRequest(Request.Method.POST, url, json, response, errorListener) { it.toString() }
}

/**
 * Get the [Offer] associated with the unique view in an incito layout.
 *
 * @param viewId the unique id of a view in the incito layout.
 * @param publicationId the publication id which is associated with the incito layout.
 * @param listener the [Response.Listener].
 * @param errorListener the [Response.ErrorListener].
 * @return the [APIRequest].
 */
fun getOfferFromIncito(
    viewId: String,
    publicationId: String,
    listener: Response.Listener<Offer>?,
    errorListener: Response.ErrorListener?,
): APIRequest<Offer> {
    val url = EnvironmentV4.getUrl("get_offer_from_incito_publication_view")
    val request = IncitoOfferRequest(viewId, publicationId)
    val json = encodeToJson(IncitoOfferRequest::class.java, request)
    // A null offer, including one from a failed decode, goes to errorListener as a ParseError.
    val response = Response.Listener<Offer> {
        if (it != null) {
            listener?.onResponse(it)
        } else {
            errorListener?.onErrorResponse(ParseError())
        }
    }
    // Any decode exception is printed and swallowed, leaving offer null instead of failing the
    // request.
    return APIRequest(Request.Method.POST, url, json, response, errorListener) {
        var offer: Offer? = null
        try {
            val json = it.toString()
            val container = decodeFromJson(OfferContainer::class.java, json,  ColorAdapter())
            offer = container?.offer
        } catch (e: Exception) {
            e.printStackTrace()
        }
        offer
    }
}
