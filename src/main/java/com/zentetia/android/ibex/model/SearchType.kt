package com.zentetia.android.ibex.model

import android.os.Parcelable

/// a sealed type that describes all possible search results.
sealed class SearchType: Parcelable
