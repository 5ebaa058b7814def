/*
 * Shows a bottom sheet of subscriptions and switches its rows between the view model's list and
 * its search results using the isSearching flag. Typing schedules a search 250 ms later and
 * cancels any pending one, while the keyboard's Done action searches at once. Clearing the text
 * returns to the list. Item taps and the support-email action reach the view model through
 * controller callbacks. A close event may first request notification permission, and both
 * dismiss() and cancel save the view model's changes.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.garneLor.garneLor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zentetia.android.ibex.databinding.SubscriptionDialogLayoutBinding
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.utils.composeEmail
import com.zentetia.android.ibex.utils.getDeviceFooter
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.notificationPermissionContract
import com.zentetia.android.ibex.utils.hasNotificationPermissions
import com.zentetia.android.ibex.utils.launchNotificationPermissionRequest
import com.norvera.android.utils.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionDialog : Hilt_SubscriptionDialog() {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var analytics: Analytics

    private lateinit var controller: SubscriptionDialogController

    internal val viewModel: SubscriptionDialogViewModel by viewModels()

    /**
     * True while search results should be shown; it is set as soon as a search is scheduled,
     * before its results arrive.
     */
    private var isSearching = false

    private var runnable: Runnable? = null

    private lateinit var layout: SubscriptionDialogLayoutBinding

    /**
     * Launchers must be registered before the fragment is created, so this is a field initializer;
     * the dialog closes whatever the user answers.
     */
    private val notificationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(notificationPermissionContract) {
            dismiss()
        }

    /**
     * The sheet opens expanded and cannot be dragged, so a swipe never closes it.
     */
    override fun setBottomSheetBehaviour(behavior: BottomSheetBehavior<FrameLayout>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In search mode, a tap toggles the result; otherwise a selected item is removed and an
        // unselected one goes to recommendedSelected. The second callback opens a support email
        // with the device footer.
        controller = SubscriptionDialogController(
            { id, isSelected ->
                if (isSearching) {
                    viewModel.toggleSearchResult(id, isSelected)
                } else {
                    if (isSelected) {
                        viewModel.removeSelected(id)
                    } else {
                        viewModel.recommendedSelected(id)
                    }
                }
            },
            {
                composeEmail(
                    requireContext(),
                    arrayOf(getString(R.string.support_email)),
                    "",
                    getDeviceFooter(settings, requireContext())
                )
            }
        )

        // Each source renders only in its own mode, so a late list update cannot overwrite search
        // results on screen, and the reverse.
        viewModel.list.observe(this) {
            if (!isSearching) {
                setData(it)
            }
        }

        viewModel.searchResult.observe(this) {
            if (isSearching) {
                setData(it)
            }
        }

        viewModel.closeEvent.observe(this) {
            // With something selected and no notification permission, closing waits for the
            // permission callback above.
            if (viewModel.hasSelected && !hasNotificationPermissions(requireContext())) {
                launchNotificationPermissionRequest(notificationPermissionRequest)
                return@observe
            }
            dismiss()
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialogWithKeyboard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.epoxyRV.setController(controller)

        layout.searchInput.editText?.let { searchEditText ->

            searchEditText.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

                addTextChangedListener(SearchCursorWatcher(this))

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        // This cancels the previous pending search, so only the last edit within
                        // 250 ms fetches; typing a then b 100 ms apart fetches once, with ab.
                        runnable?.let { handler.removeCallbacks(it) }

                        if (editable.toString().isNotEmpty()) {
                            val searchRunnable = SubscriptionSearchRunnable(this@SubscriptionDialog, editable).also {
                                runnable = it
                            }
                            handler?.postDelayed(searchRunnable, 250)
                            // This is set before the fetch runs, so list emissions during the
                            // delay are ignored.
                            isSearching = true
                        } else {
                            // Empty text leaves search mode and redraws the cached list directly,
                            // because the list observer only renders when the list itself emits.
                            KeyboardUtils.show(this@apply)
                            isSearching = false
                            viewModel.list.value?.let {
                                setData(it)
                            }
                        }
                    }
                })

                // Done searches without the delay and hides the keyboard and cursor, which
                // SearchCursorWatcher restores on the next edit. Returning true consumes the
                // action, and other actions fall through.
                setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            val searchString = text.toString()
                            if (searchString.isNotEmpty()) {
                                viewModel.fetchSearchResult(searchString)
                                KeyboardUtils.hide(this)
                                isCursorVisible = false
                                isSearching = true
                            } else {
                                isSearching = false
                                viewModel.list.value?.let {
                                    setData(it)
                                }
                            }
                            return@setOnEditorActionListener true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun setData(list: List<SubscriptionDialogItemUI>) {
        controller.setData(list, isSearching)
    }

    /**
     * This assigns layout, which onViewCreated and onStart rely on; the binding follows the view's
     * lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = SubscriptionDialogLayoutBinding.inflate(inflater, container, false)

        layout.viewModel = viewModel
        layout.lifecycleOwner = viewLifecycleOwner

        layout.searchInput.requestFocus()

        return layout.root
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreenOpenedEvent(ScreenName.BusinessFavorites.screenName)
        // Reading an unassigned lateinit throws, so the keyboard is shown only after onCreateView
        // has run.
        if (this::layout.isInitialized) KeyboardUtils.show(layout.searchInput)
    }

    override fun dismiss() {
        viewModel.saveChanges()
        super.dismiss()
    }

    /**
     * Back presses and outside taps arrive here rather than through dismiss(), so they save as
     * well.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.saveChanges()
        super.onCancel(dialog)
    }
}
