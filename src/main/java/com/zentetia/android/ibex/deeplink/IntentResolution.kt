/*
 * Turns an incoming Intent into an IntentAction for the app to act on. resolveIntent dispatches on
 * the intent's action string: view intents go through resolveFromLink, the two custom push actions
 * read their extras bundle, and anything else yields NoAction. resolveFromLink accepts only a
 * supported host, then lets UrlUtils classify the path segments and extract the id. Most branches
 * return NoAction when the extracted id is empty, so callers get a usable action or NoAction
 * rather than an exception.
 */
@file:JvmName("IntentResolution")

package com.zentetia.android.ibex.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zentetia.android.ibex.deeplink.IntentAction.*
import com.zentetia.android.ibex.notification.getOfferAgentPushPayload
import com.zentetia.android.ibex.notification.getPublicationPushPayload
import com.zentetia.android.ibex.utils.UrlUtils
import com.zentetia.android.ibex.utils.UrlUtils.UrlShareType.*

fun resolveIntent(intent: Intent): IntentAction {
    // A null action matches no branch and falls to else, giving NoAction.
    return when (intent.action) {
        Intent.ACTION_VIEW ->
            intent.data?.let { link ->
                val linkUri = if (link.scheme == "eta"){
                    // The custom scheme is rewritten to an https link on norvera.com, so it goes
                    // through the same domain check and path parsing as web links.
                    Uri.parse(link.toString().replace("eta://", "https://norvera.com/"))
                }else{
                    // Links with any other scheme, such as http or https, are used unchanged.
                    link
                }
                resolveFromLink(linkUri)
            }
            ?: NoAction

        "ibex.android.intent.NEW_PUBLICATIONS"           ->
            readPublicationPush(intent.extras)

        "ibex.android.intent.OFFER_AGENT_NEW_OFFERS"     ->
            readOfferAgentPush(intent.extras)

        else                                             -> NoAction
    }
}

/**
 * Public and usable on its own with any Uri; it returns NoAction for an unsupported host, an empty
 * path, or a share type or id it cannot use.
 */
fun resolveFromLink(uri: Uri): IntentAction {
    // Only handle links from a supported domain
    if (!UrlUtils.isAValidDomain(uri.host)) return NoAction

    val paths = uri.pathSegments
    if (paths.isEmpty()) return NoAction

    return when (UrlUtils.getUrlShareType(paths)) {
        Catalog         -> UrlUtils.getCatalogIdFromShareUrl(paths).let {
            CatalogDeepLink(it)
        }

        Offer           -> UrlUtils.getOfferIdFromShareUrl(paths).let {
            if (it.isNotEmpty()) OfferDeepLink(it) else NoAction
        }

        Shoppinglist    -> UrlUtils.getShoppinglistIdFromShareUrl(paths).let {
            if (it.isNotEmpty()) ListDeepLink(it) else NoAction
        }

        Publication     -> {
            val id = UrlUtils.getPublicationIdFromShareUrl(paths)
            // This return leaves resolveFromLink at once, so the format lookup below runs only
            // when an id is present.
            if (id.isEmpty()) return NoAction
            // A publication link is classified a second time for its format: catalog or Incito;
            // any other result gives NoAction.
            when (UrlUtils.getUrlShareTypeForPublication(paths)) {
                Catalog -> CatalogDeepLink(id)
                Incito  -> IncitoDeepLink(id)
                else    -> NoAction
            }
        }

        ShoppinglistInvite  -> {
            // Unlike the other branches, the invite token is read from the whole Uri rather than
            // from the path segments.
            val invitation = UrlUtils.getShareTokenFromInvite(uri)
            ShoppinglistJoin(invitation)
        }

        Store           -> UrlUtils.getStoreIdFromShareUrl(paths).let {
            if (it.isNotEmpty()) StoreDeepLink(it) else NoAction
        }

        else            -> NoAction
    }
}

/**
 * A null bundle or a payload with an empty id gives NoAction.
 */
private fun readPublicationPush(bun: Bundle?): IntentAction =
        if (bun != null) {
            val push = getPublicationPushPayload(bun)
            if (push.id.isNotEmpty()) {
                PublicationPushNotification(push.id)
            } else NoAction
        } else NoAction

/**
 * The payload is wrapped as read, with no field checked.
 */
private fun readOfferAgentPush(bun: Bundle?): IntentAction =
        if (bun != null) {
            val push = getOfferAgentPushPayload(bun)
            OfferAgentPushNotification(push)
        } else NoAction
