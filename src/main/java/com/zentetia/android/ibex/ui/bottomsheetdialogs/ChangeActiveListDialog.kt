package com.zentetia.android.ibex.ui.bottomsheetdialogs

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.plan.ListUIData
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.dialog.CreateListDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ChangeActiveListDialog : Hilt_ChangeActiveListDialog() {

    //is lateinit because it is injected after constructor is called
    @Inject
    lateinit var sgnBus: EventBus

    //is null by default, sets when setEvent is called
    private var snackbarEvent: AddOfferEvent? = null

    //used in onCancel to make sure event is not sent again
    //false by default, is set to true on forwardEvent
    private var snackbarEventForwarded = false

    //get shoppingListviewModel
    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()

    //is final key for fragment result in this dialog
    private val changeActiveListRequestKey = "create_new_list_for_change_list_dialog"

    //is created when dialog is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered on the parent fragment manager, so it hears results posted
        // there under changeActiveListRequestKey.
        super.onCreate(savedInstanceState)

        //listen for result from CreateListDialog
        setFragmentResultListener(changeActiveListRequestKey) { requestKey: String, bundle: Bundle ->
            if(snackbarEvent != null){
                // If no event was set, a created list is ignored, but the dialog still dismisses.
                if (requestKey == changeActiveListRequestKey) {
                    //get id and name of the created list
                    val id = bundle.getString("id", "")
                    // A missing key falls back to "" and is then rejected by the emptiness check,
                    // so no event goes out with a blank id or name.
                    val shoppinglist = bundle.getString("shoppinglist", "")

                    //check that id and shoppinglist are not empty
                    if((id.isNotEmpty()) && (shoppinglist.isNotEmpty())) {
                        // This sets snackbarEventForwarded, so dismissing afterwards will not post
                        // the event a second time.
                        forwardEvent(id, shoppinglist)
                    }
                }
            }
            //dismiss dialog as we have gotten changeEvent
            dismiss()
        }
    }


    //whenever our dialog is created
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        super.onCreateView(inflater, container, savedInstanceState)

        //set title in dialog
        baseLayout.title.text = resources.getString(R.string.choose_a_shopping_list)

        //for each entry in shoppingLists
        shoppinglistViewModel.availableLists.value?.entries?.forEach { (id : String, shoppinglistUIData: ListUIData) ->
            //create row in which entry is shown
            val row = createRow(requireContext(),
                shoppinglistUIData.name, id to shoppinglistUIData.name
            ) { viewId ->
                //change the active list
                shoppinglistViewModel.setActiveShoppinglist(viewId.first)

                //send event with changed shoppinglist
                forwardEvent(viewId.first, viewId.second)
            }

            //add row to view
            baseLayout.root.addView(row, baseLayout.root.childCount)
        }

        // Add row to create a new list
        val createListRow = createRow(requireContext(), resources.getString(R.string.new_shopping_list), Unit, false) {
            //create dialog to create a new shoppinglist
            val dlg = CreateListDialog.newInstance(changeActiveListRequestKey)
            // This is shown on the same parent fragment manager, so its result can reach the
            // listener registered in onCreate.
            dlg.show(parentFragmentManager, null)
        }
        //style the row
        createListRow.isAllCaps = true
        // Right-aligned, which is why only the end padding is set.
        createListRow.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val paddingHorizontal = createListRow.resources.getDimensionPixelSize(R.dimen.unit_dialog_start_padding)
        createListRow.setPadding(0,0, paddingHorizontal, 0)
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size twice.
        createListRow.setTextSize(TypedValue.COMPLEX_UNIT_PX, createListRow.resources.getDimension(R.dimen.text_medium))
        //shows it on view
        baseLayout.root.addView(createListRow, baseLayout.root.childCount)

        //return baseLayout
        return baseLayout.root
    }

    //cancel dialog with this function
    override fun onCancel(dialog: DialogInterface) {
        //if event is not forwarded
        if (!snackbarEventForwarded) {
            //forward event when the dialog is cancelled
            snackbarEventForwarded = true

            //check to not send null event
            snackbarEvent?.also {
                //set showActionIfMultipleList to false
                it.showActionIfMultipleLists = false

                //send changed event
                sgnBus.post(it)
            }
        }
        super.onCancel(dialog)
    }

    //used for sending event
    private fun forwardEvent(shoppinglistId: String, shoppinglistName: String) {
        //event is being forwarded
        snackbarEventForwarded = true

        //check to not send null event
        snackbarEvent?.also {
            //set event value
            it.shoppinglistId = shoppinglistId
            it.shoppinglistName = shoppinglistName
            // The flag is set even when no event exists, so onCancel then posts nothing either.
            it.showActionIfMultipleLists = false

            //send changed event
            sgnBus.post(it)
        }
    }

    //sets the event that is forwarded when a list is chosen or the dialog is cancelled
    fun setEvent(event: AddOfferEvent): ChangeActiveListDialog {
        // This returns this so it can be chained after construction. Set it before the dialog is
        // shown, or choices only change the active list.
        snackbarEvent = event
        return this
    }
}
