package com.zentetia.android.ibex.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.OnboardSearchLayoutBinding
import com.zentetia.android.ibex.ui.onboard.data.FavoriteOnboard
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel

/**
 * Onboarding store search (searchFavoriteFragment, "find more" on the suggested favourites). Stores
 * found by name are picked in the activity's FavoritesViewModel, which SuggestedFavoritesFragment
 * shares, so the picks count towards its subscribe button. Not a Hilt entry point: the view model
 * comes from the activity's (Hilt) factory.
 */
class SearchFavoriteFragment : Fragment(), FavoritesController.Callback {

    private lateinit var layout: OnboardSearchLayoutBinding
    private val viewModel: FavoritesViewModel by activityViewModels()
    private lateinit var favoritesController: FavoritesController
    private var results: List<FavoriteOnboard> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = OnboardSearchLayoutBinding.bind(
            inflater.inflate(R.layout.onboard_search_layout, container, false),
        )
        // The close button calls viewModel.closingSearch(); the counter shows the picks.
        layout.setViewModel(viewModel)
        layout.lifecycleOwner = viewLifecycleOwner
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new search starts empty; the results of an earlier one are dropped.
        viewModel.cleanSearchResult()

        favoritesController = FavoritesController(this, isSearchModel = true)
        val columnSize = resources.getInteger(R.integer.onboard_store_card_per_row)
        layout.epoxyRV.layoutManager = GridLayoutManager(context, columnSize).apply {
            favoritesController.setSpanCount(columnSize)
            spanSizeLookup = favoritesController.spanSizeLookup
        }
        layout.epoxyRV.setController(favoritesController)

        layout.editTextInput.doAfterTextChanged { editable ->
            val query = editable?.toString()?.trim().orEmpty()
            if (query.isEmpty()) viewModel.cleanSearchResult() else viewModel.fetchSearchResult(query)
        }

        viewModel.searchResult.observe(viewLifecycleOwner) {
            results = it
            favoritesController.setData(it)
        }

        viewModel.closeSearchEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onPressClick(favoriteID: String, makeFavorite: Boolean) {
        results.firstOrNull { it.business.id == favoriteID }?.let {
            viewModel.saveSelectedList(it, makeFavorite)
        }
    }

    // The search list has no "find more" or manual location card (isSearchModel), so these never come.
    override fun findCallBack() {}

    override fun setManualLocation() {}
}
