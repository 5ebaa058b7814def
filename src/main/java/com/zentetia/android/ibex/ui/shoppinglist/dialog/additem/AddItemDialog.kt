/*
 * Shows a bottom-anchored dialog for adding items to the active shopping list, with a text field,
 * an optional comment, a quantity carousel and a horizontal row of suggestions. Typed text goes
 * through two collectors into AddItemViewModel, which enables the add button and fetches
 * suggestions. Its LiveData outputs then drive the suggestion list, dismissal, the extra-field
 * mode and add requests. Items go to the activity-scoped ShoppinglistViewModel with the comment
 * and carousel quantity, and are also stored as local suggestions. The binding is created in
 * onCreateView, and the observers registered in onCreate only receive values once the fragment is
 * started, by which point it exists.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.AddItemDialogLayoutBinding
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.ExtraFieldsVisibility.Gone
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.ExtraFieldsVisibility.Visible
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.SuggestionCallbacks.AnimationSuggestionEnd
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.SuggestionCallbacks.BackgroundClicked
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.SuggestionCallbacks.SuggestionSelected
import com.zentetia.android.ibex.utils.textChanges
import com.zentetia.android.ibex.widgets.quantitycarousel.QuantityCarouselController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the editor-action listener for both the input and comment fields, so one handler decides
 * between adding an item and moving focus.
 */
@AndroidEntryPoint
class AddItemDialog : Hilt_AddItemDialog(),
    TextView.OnEditorActionListener {

    /**
     * Scoped to the host activity, so items added here go to the same list the activity holds, and
     * that list's current items can be read to filter suggestions.
     */
    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()
    private val viewModel: AddItemViewModel by viewModels()

    private lateinit var layout: AddItemDialogLayoutBinding
    private lateinit var controller: SuggestionController
    private lateinit var carouselController: QuantityCarouselController
    /**
     * Keeps the carousel's first visible position while the extra fields are hidden, so showing
     * them again scrolls back to the same place.
     */
    private var quantityCarouselScrollPosition: Int = 0
    private lateinit var quantityLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        controller = SuggestionController {
            when (it) {
                AnimationSuggestionEnd -> {
                    // Only when the input is still empty after the suggestion animation ends does
                    // the row jump back to the start and reload local suggestions.
                    if (layout.input.text.isNullOrEmpty()) {
                        layout.suggestionRV.scrollToPosition(0)
                        viewModel.getLocalSuggestions()
                    }
                }
                BackgroundClicked -> {
                    dismiss()
                }
                is SuggestionSelected -> {
                    // With extra fields shown, a tapped suggestion only fills the input so the
                    // comment and quantity can still be set. For example, "Milk" becomes "Milk "
                    // with the cursor at 5, after the space. In simple mode the suggestion is
                    // added at once.
                    if (viewModel.extraFieldsVisibility.value == Visible) {
                        layout.input.setText("${it.suggestion} ")
                        layout.input.setSelection(it.suggestion.length + 1)
                    } else {
                        addItem(it.suggestion)
                    }
                }
            }
        }

        carouselController = QuantityCarouselController()

        viewModel.suggestions.observe(this) {
            it?.let {
                // Descriptions of unticked items already on the list are dropped from the
                // suggestions. For example, with "Milk" unticked and suggestions ["Milk", "Eggs"],
                // only "Eggs" is shown; ticked items stay suggestible. If the list has no value
                // yet, every suggestion passes.
                val items = shoppinglistViewModel.getActiveShoppinglistItems().value?.filter { item ->
                    !item.isTicked
                }?.map { item -> item.description }
                controller.setList(it.filter { suggestion ->
                    items == null || !items.contains(
                        suggestion
                    )
                })
                controller.requestModelBuild()
            }
        }

        viewModel.dismiss.observe(this) {
            dismiss()
        }

        viewModel.extraFieldsVisibility.observe(this) {
            when (it) {
                Visible -> {
                    // Focus jumps to the comment only when something has already been typed;
                    // otherwise it stays in the input.
                    if (!layout.input.text.isBlank()) {
                        layout.comment.requestFocus()
                    }
                    layout.quantityCarousel.setControllerAndBuildModels(carouselController)
                    quantityLayoutManager.scrollToPosition(quantityCarouselScrollPosition)
                    controller.setAnimateDown(true)
                }
                Gone -> {
                    layout.input.requestFocus()
                    // The position is read before clear() empties the carousel, since nothing is
                    // visible to measure afterwards.
                    quantityCarouselScrollPosition =
                        quantityLayoutManager.findFirstVisibleItemPosition()
                    layout.quantityCarousel.clear()
                    controller.setAnimateDown(false)
                }
            }
        }

        viewModel.addItem.observe(this) { trigger ->
            if (trigger) {
                // An add request with blank input is ignored, and focus returns to the input after
                // a successful add.
                if (!layout.input.text.isBlank()) {
                    addItem(layout.input.text.toString())
                    layout.input.requestFocus()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = AddItemDialogLayoutBinding.inflate(inflater, container, false)
        layout.viewModel = viewModel
        // Binding expressions follow the view's lifecycle rather than the fragment's, so they stop
        // updating once the view is destroyed.
        layout.lifecycleOwner = viewLifecycleOwner
        val window = requireDialog().window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Keeps the soft keyboard open and resizes the window so the dialog stays above it.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE +
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return layout.root
    }

    private fun setupInputView(text: EditText) {
        text.requestFocus()
        text.setOnEditorActionListener(this)

        text.textChanges()
            .onEach {
                // Runs on every keystroke so the add button tracks whether the text is non-blank.
                viewModel.activateAddBtn(!it.isNullOrBlank())
            }
            .launchIn(lifecycleScope)

        // Suggestions are fetched only after typing pauses for 250 ms, so each burst of keystrokes
        // causes one lookup.
        text.textChanges().debounce(250)
            .onEach {
                viewModel.getSuggestions(it.toString())
            }
            .launchIn(lifecycleScope)

        // Turns on sentence capitalisation for the item name.
        text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupInputView(layout.input)
        layout.comment.setOnEditorActionListener(this)

        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val suggestionRV = layout.suggestionRV
        suggestionRV.layoutManager = layoutManager
        suggestionRV.setItemSpacingDp(5)
        suggestionRV.setController(controller)

        // setup quantity selector
        quantityLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layout.quantityCarousel.apply {
            this.layoutManager = quantityLayoutManager
            // Side padding is the extra-fields margin minus the carousel's own padding, truncated
            // to whole pixels, so the carousel lines up with the other extra fields.
            val padding = resources.getDimension(R.dimen.add_item_extra_fields_margin) -
                          resources.getDimension(R.dimen.quantity_carousel_padding)

            val paddingPixels = padding.toInt()
            setPadding(paddingPixels, 0, paddingPixels, 0)
            setControllerAndBuildModels(carouselController)
        }
        // Records the starting position so the Gone branch has a value before any scrolling
        // happens.
        quantityCarouselScrollPosition = quantityLayoutManager.findFirstVisibleItemPosition()
    }

    override fun onStart() {
        super.onStart()
        val window = requireDialog().window
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Window attributes are reassigned after each change so the window applies the bottom
        // gravity and full width.
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes = window?.attributes
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = window?.attributes
    }

    override fun onDestroyView() {
        // Detaches the adapter so the carousel lets go of it together with the destroyed view.
        layout.quantityCarousel.adapter = null
        super.onDestroyView()
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A null event means the action came from the soft keyboard's action button rather than a
        // hardware key.
        val nextTriggered = actionId == EditorInfo.IME_ACTION_NEXT
        val imeIsNull = event == null
        val enterTriggered =
            event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        return when {
            nextTriggered || enterTriggered || imeIsNull -> {
                val simpleInputMode =
                    viewModel.extraFieldsVisibility.value == Gone
                // The item is added when the comment field fires or when only the input is shown.
                // For example, Enter in the input with extra fields Gone adds the item, and the
                // same key with them Visible moves on to the comment.
                if (view?.id == R.id.comment || simpleInputMode) {
                    addItem(layout.input.text.toString())
                    layout.input.requestFocus()
                    true
                } else {
                    // Consumes the action on an empty input so focus does not move on to the
                    // comment with nothing to attach it to.
                    if (layout.input.text.isEmpty()) {
                        // do nothing
                        true
                    } else {
                        // Returning false leaves the action unhandled, so the system moves focus
                        // to the next field.
                        false // go to next input field
                    }
                }
            }
            // The key-up half of Enter is consumed and refocuses the input, so it does not trigger
            // anything further.
            event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP -> {
                layout.input.requestFocus()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun addItem(itemString: String) {
        if (itemString.isNotBlank()) {
            val item = itemString.trim()
            // A blank comment is stored as an empty string rather than as whitespace.
            val note = layout.comment.text.toString().let {
                if (it.isBlank()) {
                    ""
                } else {
                    it
                }
            }
            shoppinglistViewModel.addItemToActiveShoppinglist(
                item,
                note,
                carouselController.selectedQuantity
            )
            // The trimmed name is saved as a local suggestion so it can be offered again later.
            viewModel.insertOrUpdateSuggestionToLocalDB(item)
            layout.input.setText("")
            layout.comment.setText("")
            // The quantity is reset to 1 and the carousel rebuilt and scrolled to the start only
            // when another quantity was picked, which avoids a rebuild after every add.
            if (carouselController.selectedQuantity != 1) {
                carouselController.selectedQuantity = 1
                carouselController.requestModelBuild()
                layout.quantityCarousel.scrollToPosition(0)
            }
        }
    }
}
