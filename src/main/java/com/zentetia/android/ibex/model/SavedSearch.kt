/*
 * Holds a saved search with its timestamps, notification settings and AdvancedSearch query, and
 * can be passed through an Android Parcel. Its display name comes from the query's term. Its
 * notification status is worked out from the Notifications settings each time it is read.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order (id, the
 * four dates, notifications, then query) because Parcel reads are positional. Equality and the
 * hash code use all seven constructor fields.
 */
package com.zentetia.android.ibex.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class SavedSearch (
    val id: String,
    private val createdAt: Date,
    private val updatedAt: Date,
    var lastViewedAt: Date,
    val newResultsAt: Date?,
    val notifications: Notifications,
    val query: AdvancedSearch,
) : SearchType() {
    val visibleName: String
        get() = this.query.term
    val notificationStatus: SavedSearchNotificationStatus
        get() {
            // Paused is reported only while push is on and pauseUntil is in the future. A past or
            // null pauseUntil falls through to Enabled, and with push off the result is Disabled
            // whatever pauseUntil holds.
            if (notifications.pushEnabled) {
                val pauseUntil = notifications.pauseUntil
                if (pauseUntil != null && pauseUntil.after(Date())) {
                    return SavedSearchNotificationStatus.Paused
                }
            }
            return if (notifications.pushEnabled) SavedSearchNotificationStatus.Enabled else SavedSearchNotificationStatus.Disabled
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedSearch) return false

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (lastViewedAt != other.lastViewedAt) return false
        if (newResultsAt != other.newResultsAt) return false
        if (notifications != other.notifications) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + lastViewedAt.hashCode()
        result = 31 * result + (newResultsAt?.hashCode() ?: 0)
        result = 31 * result + notifications.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedSearch(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, lastViewedAt=$lastViewedAt, newResultsAt=$newResultsAt, notifications=$notifications, query=$query)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeSerializable(lastViewedAt)
        // newResultsAt may be null. writeSerializable accepts null and readSerializable returns
        // it, which the nullable cast in createFromParcel matches.
        out.writeSerializable(newResultsAt)
        notifications.writeToParcel(out, flags)
        query.writeToParcel(out, flags)
    }

    class Creator: Parcelable.Creator<SavedSearch> {
        override fun createFromParcel(parcel: Parcel) = SavedSearch(
            id = parcel.readString()!!,
            createdAt = parcel.readSerializable() as Date,
            updatedAt = parcel.readSerializable() as Date,
            lastViewedAt = parcel.readSerializable() as Date,
            newResultsAt = parcel.readSerializable() as Date?,
            notifications = Notifications.CREATOR.createFromParcel(parcel),
            query = AdvancedSearch.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<SavedSearch?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedSearch> = Creator()
    }
}
