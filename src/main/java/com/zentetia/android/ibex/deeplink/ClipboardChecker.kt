package com.zentetia.android.ibex.deeplink

import android.content.ClipDescription
import android.content.ClipboardManager
import android.net.Uri
import android.os.Build
import java.util.concurrent.TimeUnit

/**
 * Safely reads the device's clipboard to detect and parse pending shopping list invitation links.
 */
object ClipboardChecker {
    /**
     * Inspects the clipboard to see if it contains text or an intent URI representing a valid shopping list invite.
     *
     * @param clipboard system clipboard service
     * @return parsed [InvitationData] if found and valid, or null
     */
    fun checkClipboardForPendingInvitations(clipboard: ClipboardManager): InvitationData? {
        // Check if clipboard has clip (Data)
        if (!clipboard.hasPrimaryClip()) {
            return null
        }

        // Only use clipboard if the data is not older than 60 minutes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Clip age can only be read from API 26, so older devices and clips without a
            // description skip this check. Example: a clip copied 61 minutes ago gives a diff
            // above 3,600,000 ms and is rejected.
            val clipDescription = clipboard.primaryClipDescription
            if (clipDescription != null) {
                val timestamp = clipDescription.timestamp
                val diff = System.currentTimeMillis() - timestamp
                if (diff > TimeUnit.HOURS.toMillis(1)) {
                    return null
                }
            }
        }

        // From API 31, a completed classification must rate the clip as a URL with at least 0.9
        // confidence. An unfinished or skipped classification rejects the clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val clipboardContentClassificationStatus = clipboard.primaryClipDescription?.classificationStatus
            if (clipboardContentClassificationStatus == ClipDescription.CLASSIFICATION_COMPLETE) {
                if ((clipboard.primaryClipDescription?.getConfidenceScore("url")
                        ?: 0f) < 0.9f) {
                    return null
                }
            } else if (clipboardContentClassificationStatus == ClipDescription.CLASSIFICATION_NOT_COMPLETE || clipboardContentClassificationStatus == ClipDescription.CLASSIFICATION_NOT_PERFORMED) {
                return null
            }
        }

        // Try to get data as URI from clipboard, can be String or Uri
        val item = clipboard.primaryClip?.getItemAt(0)

        // try to generate uri out of text
        val url = item?.text
        // Text wins over the item's URI. Once the text parses, its result is returned even when it
        // is null, so the URI is tried only for null or empty text.
        if ((url?.length ?: 0) > 0) {
            val uri = Uri.parse(url.toString())
            if (uri != null) return checkLinkFromClipboard(uri)
        }

        // check if item has valid URI
        if (item != null && item.uri != null) {
            return checkLinkFromClipboard(item.uri)
        }
        return null
    }

    /**
     * Only a shopping list join yields data. Any other resolved action counts as no invitation.
     */
    private fun checkLinkFromClipboard(uri: Uri): InvitationData? {
        val action = resolveFromLink(uri)
        return if (action is IntentAction.ShoppinglistJoin) {
            action.invite
        } else {
            null
        }
    }
}
