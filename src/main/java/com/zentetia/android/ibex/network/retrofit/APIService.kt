/*
 * Declares the Retrofit endpoints of an RPC-style server API. Every call is a POST to a path under
 * /v4/rpc/, and each takes at most one @Body object, which Retrofit's converter serializes. All
 * functions are suspend and return Response<T>. An HTTP error status therefore comes back as a
 * Response to check with isSuccessful or errorBody rather than as an exception, while transport
 * failures still throw. Calls that return Response<Unit> discard the response body and report only
 * the status.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.models.BusinessContainer
import com.zentetia.android.ibex.network.models.Credentials
import com.zentetia.android.ibex.network.models.DeleteMeInput
import com.zentetia.android.ibex.network.models.DeviceInput
import com.zentetia.android.ibex.network.models.EstimatedIPLocation
import com.zentetia.android.ibex.network.models.ForgotPasswordInput
import com.zentetia.android.ibex.network.models.GetCategoryInput
import com.zentetia.android.ibex.network.models.GetCategoryResponse
import com.zentetia.android.ibex.network.models.GetOfferInput
import com.zentetia.android.ibex.network.models.OfferAgentContainer
import com.zentetia.android.ibex.network.models.OfferAgentDelete
import com.zentetia.android.ibex.network.models.OfferAgentInput
import com.zentetia.android.ibex.network.models.OfferAgentList
import com.zentetia.android.ibex.network.models.OfferAgentUpdate
import com.zentetia.android.ibex.network.models.PaginatedResponse
import com.zentetia.android.ibex.network.models.PersonContainer
import com.zentetia.android.ibex.network.models.PersonCredentials
import com.zentetia.android.ibex.network.models.PublicationConversionSurveyInput
import com.zentetia.android.ibex.network.models.PublicationConversionSurveyResponse
import com.zentetia.android.ibex.network.models.SuggestionContainer
import com.zentetia.android.ibex.network.models.SuggestionRequestInput
import com.zentetia.android.ibex.network.models.UpdateBusinessesInput
import com.zentetia.android.ibex.network.models.UpdatePersonInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APIService {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, replacing any path in
     * the base URL.
     */
    @POST("/v4/rpc/log_me_in")
    suspend fun logMeIn(
        @Body credentials: Credentials
    ): Response<PersonContainer>

    @POST("/v4/rpc/log_me_out")
    suspend fun logMeOut(): Response<Unit>

    @POST("/v4/rpc/delete_me")
    suspend fun deleteMe(
        @Body deleteMeInput: DeleteMeInput
    ): Response<Unit>

    @POST("/v4/rpc/create_me")
    suspend fun createMe(
        @Body personCredentials: PersonCredentials
    ): Response<PersonContainer>

    @POST("/v4/rpc/get_me")
    suspend fun getMe(): Response<PersonContainer>

    @POST("/v4/rpc/update_me")
    suspend fun updateMe(
        @Body updatePersonInput: UpdatePersonInput
    ): Response<PersonContainer>

    /**
     * The Kotlin name differs from the RPC name request_replace_my_password, so search by path
     * when tracing this call on the server.
     */
    @POST("/v4/rpc/request_replace_my_password")
    suspend fun forgotPassword(
        @Body forgotPasswordInput: ForgotPasswordInput
    ): Response<Unit>

    /**
     * Create and update both answer with an OfferAgentContainer, while deletion returns only a
     * status.
     */
    @POST("/v4/rpc/create_my_offer_agent")
    suspend fun createOfferAgent(
        @Body offerAgentInput: OfferAgentInput
    ): Response<OfferAgentContainer>

    @POST("/v4/rpc/get_my_offer_agents")
    suspend fun getMyOfferAgents(): Response<OfferAgentList>

    @POST("/v4/rpc/update_my_offer_agent")
    suspend fun updateOfferAgent(
        @Body offerAgentUpdate: OfferAgentUpdate
    ): Response<OfferAgentContainer>

    @POST("/v4/rpc/delete_my_offer_agent")
    suspend fun deleteOfferAgent(
        @Body offerAgentDelete: OfferAgentDelete
    ): Response<Unit>

    @POST("/v4/rpc/get_typeahead_suggestions")
    suspend fun getTypeAheadSuggestions(
        @Body suggestionRequestInput: SuggestionRequestInput
    ): Response<SuggestionContainer>

    @POST("/v4/rpc/get_business_category_groups")
    suspend fun getBusinessCategoryGroups(
        @Body getCategoryInput: GetCategoryInput
    ): Response<GetCategoryResponse>

    /**
     * This is the only endpoint here whose result type is PaginatedResponse.
     */
    @POST("/v4/rpc/get_offers")
    suspend fun getOffers(
        @Body getOfferInput: GetOfferInput
    ):Response<PaginatedResponse>

    /**
     * The function name differs from the RPC name get_my_favorited_businesses; this read and the
     * update below both return a BusinessContainer.
     */
    @POST("/v4/rpc/get_my_favorited_businesses")
    suspend fun getFavoritesBusinesses(): Response<BusinessContainer>

    @POST("/v4/rpc/update_my_favorite_businesses")
    suspend fun updateMyFavoriteBusinesses(
        @Body updateBusinessesInput: UpdateBusinessesInput
    ): Response<BusinessContainer>

    /**
     * Sends no body object, so no position data goes from the device in this call; the result type
     * is EstimatedIPLocation.
     */
    @POST("/v4/rpc/get_location_via_ip")
    suspend fun getLocationViaIp(): Response<EstimatedIPLocation>

    /**
     * The Kotlin name shortens the RPC path, so search by path when matching this call to server
     * logs.
     */
    @POST("/v4/rpc/get_business_for_publication_conversion_rate_surveys")
    suspend fun getBusinessForConversionSurvey(
        @Body publicationConversionSurveyInput: PublicationConversionSurveyInput
    ): Response<PublicationConversionSurveyResponse>

    /**
     * Returns only a status; any response body is discarded.
     */
    @POST("/v4/rpc/update_my_device")
    suspend fun updateMyDevice(
        @Body deviceInput: DeviceInput
    ): Response<Unit>
}
