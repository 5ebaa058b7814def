/*
 * Shows suggested shops as checkable chips and adds the picked ones to favorites when the
 * subscribe button is pressed. onViewCreated starts a JSON array request, and its response fills
 * an ordered map of wrappers keyed by business id. updateView turns each wrapper into a chip that
 * is placed in both the ConstraintLayout and its Flow helper, then adds a last "find more" chip
 * that opens a dialog. Every chip check change runs registerFilterChanged, which compares chips
 * with their wrappers, records additions or removals in favoriteHelper, and enables the button.
 * The favorites LiveData unchecks every chip once the favorites list becomes empty.
 */
package com.zentetia.android.ibex.ui.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.core.view.children
import com.garneLor.garneLor.R
import com.google.android.material.chip.Chip
import com.zentetia.android.ibex.databinding.DiscoveryEmptySubsStateLayoutBinding
import com.zentetia.android.ibex.model.materialColor
import com.zentetia.android.ibex.model.toV4
import com.zentetia.android.ibex.network.FavoriteBusinessesHelper
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialog
import com.zentetia.android.ibex.utils.ReqUtils
import com.zentetia.android.ibex.utils.drawable.SubscriptionWrapper
import com.zentetia.android.ibex.utils.notificationPermissionContract
import com.zentetia.android.ibex.utils.hasNotificationPermissions
import com.zentetia.android.ibex.utils.launchNotificationPermissionRequest
import com.norvera.android.materialcolorcreator.MaterialColor
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.network.Response
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.network.impl.JsonArrayRequest
import com.norvera.android.utils.DeviceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray

@AndroidEntryPoint
class EmptySubscriptionFragment : Hilt_EmptySubscriptionFragment() {
    /**
     * A LinkedHashMap keeps insertion order, so chips appear in the order the businesses came
     * back. A repeated business id replaces the earlier wrapper.
     */
    private val mRecommendedSubscriptions: MutableMap<String, SubscriptionWrapper> = LinkedHashMap()
    /**
     * Kept so that onDetach can cancel it and getRecommended can tell whether an earlier request
     * already finished.
     */
    private var mRequestRecommended: JsonArrayRequest? = null
    private lateinit var chipGroups: ConstraintLayout
    private lateinit var chipFlow: Flow
    private var businessesList: List<Business> = emptyList()
    private lateinit var shopContainer: LinearLayout
    private lateinit var loader: FrameLayout
    private lateinit var errorContainer: FrameLayout
    private lateinit var retryBtn: Button
    private lateinit var subButton: Button
    private val favoriteHelper = FavoriteBusinessesHelper()
    /**
     * Number of suggestions to request. It is raised to 30 on tablets before the first request,
     * and the retry button reuses it.
     */
    private var suggestionCount: Int = 15

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var norveRa: NorveRa

    /**
     * The result callback is empty, so the permission outcome is ignored. The launcher is
     * registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started.
     */
    private val notificationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(notificationPermissionContract) { }

    companion object {
        fun newInstance(): EmptySubscriptionFragment {
            return EmptySubscriptionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DiscoveryEmptySubsStateLayoutBinding.inflate(inflater, container, false)

        chipGroups = binding.chipGroup
        chipFlow = binding.flow
        shopContainer = binding.shopContainer
        loader = binding.loader
        errorContainer = binding.errorContainer
        retryBtn = binding.errorLayout.unknownRetry
        retryBtn.setOnClickListener { getRecommended(suggestionCount) }
        subButton = binding.btnSubscribe
        subButton.setOnClickListener {
            // Sends the dealer ids collected in favoriteHelper.wishToAdd by the chip toggles.
            personManager.updateFavorites(favoriteHelper.wishToAdd, null)

            val context = requireContext()
            // Notification permission is requested only after subscribing, and only when it is not
            // already granted.
            if (!hasNotificationPermissions(context)) {
                launchNotificationPermissionRequest(notificationPermissionRequest)
            }
        }
        // The button stays disabled until registerFilterChanged finds at least one newly checked
        // chip.
        subButton.isEnabled = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (DeviceUtils.isTablet(requireActivity())) {
            suggestionCount = 30
        }
        getRecommended(suggestionCount)

        val favoriteBusinessLiveData = personManager.favoriteBusinessesList
        // The observer is tied to the view lifecycle. Unchecking chips here fires each chip's
        // listener, so registerFilterChanged runs again against the wrappers.
        favoriteBusinessLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                // no favorites left, so uncheck all chips
                chipGroups.children.forEach {
                    if (it is Chip) it.isChecked = false
                }
            }
        }
    }

    private fun registerFilterChanged() {
        // Register the "sum" of the check/uncheck on the chips
        var changes = 0
        chipGroups.children.forEach {
            if (it is Chip) {
                // Compare current chip state with internal state
                val id = it.tag as? String
                // Chips with no String tag, or with an id that is not in the map, are skipped. The
                // "find more" chip gets no tag, so it is always skipped.
                val wrapper = if (id != null) mRecommendedSubscriptions[id] else null
                if (wrapper != null) {
                    if (it.isChecked != wrapper.subscribed) {
                        // Remember how many items the user selected
                        if (it.isChecked) changes += 1

                        // Called with true if the user has triggered 'subscribe', and
                        // false if the user has triggered 'unsubscribe'
                        wrapper.toggle { isSubscribed: Boolean, dealerId: String ->
                            if (isSubscribed) {
                                favoriteHelper.add(dealerId)
                            } else {
                                favoriteHelper.remove(dealerId)
                            }
                        }
                    }
                }
            }
        }

        subButton.isEnabled = changes > 0
    }

    /**
     * Builds one business chip. Its checked state comes from the wrapper and defaults to false
     * when no wrapper exists for the id.
     */
    private fun chip(label: String, id: String, materialColors: MaterialColor): Chip {
        val chip = layoutInflater.inflate(
            R.layout.chip_filter_view,
            null,
            false
        ) as Chip

        chip.text = label
        chip.tag = id

        val wrapper = mRecommendedSubscriptions[id]
        val subscribed = wrapper?.subscribed ?: false
        chip.isChecked = subscribed
        chip.setOnCheckedChangeListener { _, _ ->
            registerFilterChanged()
        }

        // The background uses the business color when pressed or selected, and
        // discovery_category_chip_bg otherwise.
        chip.chipBackgroundColor = setColorStateList(
            materialColors.getValue(),
            getColor(
                resources,
                R.color.discovery_category_chip_bg,
                null
            )
        )
        chip.chipStrokeWidth = 2f
        chip.chipStrokeColor = setColorStateList(
            getColor(resources, R.color.empty_subscription_bg, null),
            getColor(resources, R.color.color_12_alpha_50, null)
        )
        chip.elevation = 4f
        // For pressed or selected chips, the text uses color_8 when the business color is light
        // and color_15 when it is not. Other states use discovery_category_chip_text.
        chip.setTextColor(
            setColorStateList(
                if (materialColors.isLight) getColor(
                    resources,
                    R.color.color_8,
                    null
                ) else getColor(resources, R.color.color_15, null),
                getColor(
                    resources,
                    R.color.discovery_category_chip_text,
                    null
                )
            )
        )

        return chip
    }

    /**
     * Android uses the first state set that matches. A pressed chip gets color even when it is not
     * selected, because the pressed entry comes first. A chip that is neither pressed nor selected
     * falls to the last entry and gets defaultColor.
     */
    private fun setColorStateList(color: Int, defaultColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )

        val colors =
            intArrayOf(color, color, defaultColor)

        return ColorStateList(states, colors)
    }

    override fun onDetach() {
        super.onDetach()

        // Cancels any pending suggestion request when the fragment is detached.
        mRequestRecommended?.cancel()
    }

    /**
     * Opened only by the "find more" chip.
     */
    private fun openSubscriptionDialog() {
        SubscriptionDialog().show(childFragmentManager, null)
    }

    private fun getRecommended(limit: Int) {
        // Once an earlier request has finished, the network is not called again. The loaded
        // wrappers get fresh subscribed flags from personManager, and the chips are rebuilt from
        // them.
        if (mRequestRecommended != null && ReqUtils.isFinished(mRequestRecommended!!)) {
            // Refresh the subscription state of the already loaded shops
            for ((_, value) in mRecommendedSubscriptions) {
                value.subscribed = personManager.isFavorited(value.business.id)
            }
            updateView()
            return
        }

        val responseListener: Response.Listener<JSONArray> =
            Response.Listener<JSONArray> { response: JSONArray?, error: NorveRaError? ->
                if (response != null) {
                    val dealers: List<Dealer> = Dealer.fromJSON(response)
                    businessesList = dealers.toV4()

                    for (business in businessesList) {
                        val wrapper = SubscriptionWrapper(business)

                        val isFavorited = personManager.isFavorited(business.id)
                        wrapper.subscribed = isFavorited

                        // A business id that appears twice overwrites the earlier wrapper, so it
                        // yields one chip.
                        mRecommendedSubscriptions[business.id] = wrapper
                    }
                    // Hide any previously shown error
                    errorContainer.visibility = View.GONE
                    updateView()
                } else if (error != null) {
                    // Error Case
                    errorContainer.visibility = View.VISIBLE
                }
            }

        val norveraApi = "/v2/dealers/suggest"
        mRequestRecommended = JsonArrayRequest(norveraApi, responseListener)
        // The limit is capped at 100. For example, 30 becomes 30 and 150 becomes 100.
        mRequestRecommended!!.setLimit(limit.coerceAtMost(100))

        // The request is queued on the injected NorveRa instance, and the result arrives in
        // responseListener.
        norveRa.add(mRequestRecommended)
    }

    private fun updateView() {
        // While the map is empty, the loader stays visible. An empty response therefore leaves the
        // loader showing and adds only the "find more" chip.
        val hasSubscriptions = mRecommendedSubscriptions.isNotEmpty()
        if (hasSubscriptions) {
            loader.visibility = View.GONE
            shopContainer.visibility = View.VISIBLE
        } else {
            loader.visibility = View.VISIBLE
            shopContainer.visibility = View.GONE
        }

        // add a chip for each recommended shop
        for (element in mRecommendedSubscriptions) {
            val chip = chip(
                element.value.business.name,
                element.value.business.id,
                element.value.business.materialColor
            )

            // Flow places views by their ids, so each chip needs a generated id. It is added to
            // the ConstraintLayout as its parent and to the Flow for positioning.
            chip.id = View.generateViewId()
            chipGroups.addView(chip)
            chipFlow.addView(chip)
        }
        // Add a final "find more" chip
        val chip = (layoutInflater.inflate(
            R.layout.chip_filter_more_view,
            null,
            false
        ) as Chip)
        // This chip works as a button. When checked, it unchecks itself and opens the dialog. The
        // early return ignores the uncheck event that this reset fires.
        chip.text = getString(R.string.find_more_dots)

        // on check change state
        chip.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            // set the button to unchecked state
            chip.isChecked = false

            openSubscriptionDialog()
        }

        chip.id = View.generateViewId()
        chipGroups.addView(chip)
        chipFlow.addView(chip)
    }

}
