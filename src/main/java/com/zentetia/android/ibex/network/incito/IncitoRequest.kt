package com.zentetia.android.ibex.network.incito

import android.content.Context
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.zentetia.android.ibex.network.APIRequest
import com.zentetia.android.ibex.network.EnvironmentV4
import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.network.encodeToJson
import com.zentetia.android.ibex.network.models.Offer
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.llCC
import com.norvera.android.utils.DateUtils
import java.util.Date

/**
 * Request for an Incito
 */
object IncitoRequest {

    private val knownVersions = listOf("1.0.0")

    /**
     * @param context Mandatory, used for creation of the request
     * @param id Mandatory, id of the publication
     * @param settings Mandatory, contains Language-Country to ask for
     * @param deviceCategory Mandatory, category of the device
     * @param orientation Mandatory, orientation of the device
     * @param scale Scale of the device
     * @param width Mandatory, container width of the device
     * @param featureLabels Requested featureslabels
     * @param listener Default listener
     * @param errorListener Error listener
     *
     * @return [APIRequest]: [String] - the Incito response as a JSON string
     */
    @JvmStatic
    fun getIncito(context: Context, id: String, settings: Settings, deviceCategory: IncitoDeviceCategory, orientation: IncitoOrientation, scale: Float, width: Int, featureLabels: List<FeatureLabel>?, listener: Response.Listener<String>?, errorListener: Response.ErrorListener?): APIRequest<String> {
        val url = EnvironmentV4.getUrl("generate_incito_from_publication")

        val llCC = llCC(settings)
        // The timestamp is taken when the request is built, not when it is sent.
        val created_at = DateUtils.format(Date(), true)

        val incitoInput = IncitoInput(
            id,
            deviceCategory,
            orientation,
            scale,
            width,
            llCC,
            created_at,
            featureLabels
        )

        // The whole IncitoInput, including the optional featureLabels, is serialized as the POST
        // body.
        val body = encodeToJson(IncitoInput::class.java, incitoInput)

        // An empty body counts as a failure: errorListener gets a ParseError and listener is not
        // called.
        return APIRequest(Request.Method.POST, url, body, { response ->
            if (response.isNotEmpty()) {
                listener?.onResponse(response)
            } else {
                errorListener?.onErrorResponse(ParseError())
            }
        }, errorListener, { it.toString() })
    }

    @JvmStatic
    fun getOfferFromIncito(viewId: String, publicationId: String, listener: Response.Listener<Offer>?, errorListener: Response.ErrorListener?): APIRequest<Offer> {
        val url = EnvironmentV4.getUrl("get_offer_from_incito_publication_view")
        val body = encodeToJson(IncitoOfferRequest::class.java, IncitoOfferRequest(viewId, publicationId))

        return APIRequest(Request.Method.POST, url, body, { response ->
            if (response != null) {
                listener?.onResponse(response)
            } else {
                errorListener?.onErrorResponse(ParseError())
            }
        }, errorListener, {
            // Any decode exception is printed and swallowed, so decoded stays null and the
            // callback above reports a ParseError instead.
            var decoded: Offer? = null
            try {
                val jsonString = it.toString()
                val adapted = decodeFromJson(OfferContainer::class.java, jsonString)
                decoded = adapted?.offer
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

            decoded
        })
    }

}
