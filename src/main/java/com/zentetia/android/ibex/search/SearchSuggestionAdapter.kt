/*
 * Shows network search suggestions as list rows, bolding the text after the typed input and
 * showing a logo or a bulb icon on each row. The adapter keeps its own copy of the starting list.
 * Its Filter matches against that copy and swaps the matches into the adapter's live data, which
 * getView then renders. The input string is fixed at construction, so bolding follows that value
 * rather than the current filter constraint.
 */
package com.zentetia.android.ibex.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.bumptech.glide.Glide
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.SearchSuggestionWithLogoLayoutBinding
import com.zentetia.android.ibex.network.models.Asset
import com.zentetia.android.ibex.utils.MaterialUtils

class SearchSuggestionAdapter(
    context: Context,
    resource: Int,
    list: List<NetworkSuggestion>,
    private val input: String,
) :
    ArrayAdapter<NetworkSuggestion>(context, resource, list) {

    /**
     * Copy of the starting list, kept apart from the adapter's own data, which publishResults
     * clears; every filter pass starts from this full set.
     */
    private val suggestionList = ArrayList(list)
    /**
     * Target width handed to getBestImage when choosing which logo asset to load.
     */
    private val businessLogoWidth = context.resources.getDimensionPixelSize(R.dimen._40sdp)

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row binding is inflated on every call and convertView is never reused, so each row
        // starts from the layout's default logo and bulb visibility.
        val binding = SearchSuggestionWithLogoLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        val item = getItem(position)
        item?.let { suggestion ->
            val spannable = SpannableString(suggestion.suggestion)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Case-insensitive search for the input; when it isn't found, the match is treated as
            // starting at 0.
            val inputStart = suggestion.suggestion.indexOf(input, 0, true).takeIf { it != -1 } ?: 0
            // Bold the part of the suggestion that follows the typed input
            val startIndex =
                (inputStart + input.length).takeIf { it <= suggestion.suggestion.length }
                    ?: (suggestion.suggestion.length - 1)
            // Example: suggestion "Coffee beans" with input "COF" gives inputStart 0 and
            // startIndex 3, so "fee beans" is bold; an input longer than the suggestion is never
            // found, so the fallback bolds only the last character.
            spannable.setSpan(
                boldSpan,
                startIndex,
                suggestion.suggestion.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.searchTitle.text = spannable
            // Night mode uses the negative logo only when one exists; otherwise it falls through
            // to the positive logo, and with neither logo the bulb is shown instead.
            if (MaterialUtils.isNightModeOn() && suggestion.negativeImage != null) {
                loadImage(
                    getBestImage(
                        businessLogoWidth,
                        suggestion.negativeImage.assets,
                    ),
                    binding,
                )
            } else {
                if (suggestion.positiveImage != null) {
                    loadImage(
                        getBestImage(businessLogoWidth, suggestion.positiveImage.assets),
                        binding,
                    )
                } else {
                    binding.logo.visibility = View.GONE
                    binding.bulb.visibility = View.VISIBLE
                }
            }
        }
        return binding.root
    }

    // Picks the narrowest asset at least as wide as the requested width, otherwise the widest one.
    private fun getBestImage(screenWidth: Int, logoImages: List<Asset>): String? {
        // A single asset is returned whatever its width; an empty list ends in null through
        // lastOrNull.
        if (logoImages.size == 1) return logoImages[0].url

        val sortedAssets = logoImages.sortedBy { it.width }
        return (
            sortedAssets.firstOrNull {
                it.width >= screenWidth
            }?.url
                ?: sortedAssets.lastOrNull()?.url
            )
    }

    // Glide library will load the logo image and hide the placeholder.
    private fun loadImage(
        url: String?,
        binding: SearchSuggestionWithLogoLayoutBinding,
    ) {
        Glide.with(context).load(url).into(binding.logo)
        // Glide loads asynchronously, so the bulb is hidden when the load starts, not when the
        // image arrives.
        binding.bulb.visibility = View.GONE
    }

    private val suggestionFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val suggestions = ArrayList<NetworkSuggestion>()

            // A null or empty constraint returns every stored suggestion.
            if (constraint.isNullOrEmpty()) {
                suggestions.addAll(suggestionList)
            } else {
                // Matching is a trimmed, case-insensitive substring test, so " bean" matches
                // "Coffee Beans".
                val filterPattern = constraint.toString().trim()
                suggestionList.forEach { suggestion ->
                    if (suggestion.suggestion.contains(filterPattern, true)) {
                        suggestions.add(suggestion)
                    }
                }
            }

            results.values = suggestions
            results.count = suggestions.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces the adapter's data with the matches; filterIsInstance drops anything that
            // isn't a NetworkSuggestion.
            clear()
            addAll((results.values as List<*>).filterIsInstance<NetworkSuggestion>())
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any): CharSequence {
            // A chosen result turns into its suggestion text.
            return (resultValue as NetworkSuggestion).suggestion
        }
    }

    override fun getFilter(): Filter {
        return suggestionFilter
    }
}
