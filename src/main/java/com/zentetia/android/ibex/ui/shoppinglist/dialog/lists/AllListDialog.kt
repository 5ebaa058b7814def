/*
 * A dialog for choosing, deleting or creating shopping lists, placed near the top of the screen at
 * a vertical offset passed in at creation. It observes the activity-scoped ShoppinglistViewModel
 * and feeds each list map, plus the active list id, into AllListController. Row actions go back to
 * the view model, and opening a list also closes the dialog. "New list" shows CreateListDialog
 * with a request key this dialog listens on, so it closes once a list with an id and a name has
 * been created. The controller lives from `onCreate` on and is detached from the RecyclerView in
 * `onDestroyView`.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistListDialogLayoutBinding
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.dialog.CreateListDialog
import com.norvera.android.utils.DeviceUtils
import com.norvera.android.utils.UnitUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllListDialog : Hilt_AllListDialog() {

    private lateinit var layout: ShoppinglistListDialogLayoutBinding
    private lateinit var controller: AllListController
    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()
    private val allListDialogRequestKey = "create_new_list_for_all_list_dialog"
    /**
     * Pixel offset from the top of the screen, read from the arguments and used in `onStart`. It
     * is 0 when absent.
     */
    private var yOff = 0

    companion object {
        fun newInstance(yOff: Int): AllListDialog {
            val dialog = AllListDialog()
            val args = Bundle()
            args.putInt("y_offset", yOff)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        yOff = arguments?.getInt("y_offset") ?: 0

        // The controller is assigned only below, but LiveData delivers values only once this
        // fragment is started, which is after `onCreate` returns.
        shoppinglistViewModel.availableLists.observe(this) { listMap ->
            controller.setData(listMap, shoppinglistViewModel.getActiveShoppinglistId())
        }

        controller = AllListController {
            when (it) {
                is ListAction.DeleteList -> {
                    shoppinglistViewModel.deleteList(it.listId)
                }
                is ListAction.OpenList -> {
                    var newListId: String? = it.listId
                    // Choosing the list that is already active changes nothing in the view model,
                    // but it still closes the dialog.
                    if (newListId == shoppinglistViewModel.getActiveShoppinglistId()) {
                        newListId = null
                    }
                    newListId?.let { id ->
                        shoppinglistViewModel.setActiveShoppinglist(id)
                    }
                    dismiss()
                }
            }
        }

        setFragmentResultListener(allListDialogRequestKey) { requestKey, bundle ->
            if (requestKey == allListDialogRequestKey) {
                val result = bundle.getString("id", "")
                val shoppinglistName = bundle.getString("shoppinglist", "")

                // The dialog closes only when both the id and the name are non-empty. A result
                // missing either leaves it open.
                if (result.isNotEmpty() && shoppinglistName.isNotEmpty()) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = ShoppinglistListDialogLayoutBinding.inflate(inflater, container, false)
        layout.epoxyRV.setController(controller)
        val decor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = ResourcesCompat.getDrawable(layout.epoxyRV.resources, R.drawable.list_divider, null)
        if (divider != null) {
            decor.setDrawable(divider)
        }
        layout.epoxyRV.addItemDecoration(decor)

        layout.newList.setOnClickListener {
            // The same request key is handed to CreateListDialog, so its result reaches the
            // listener set up in `onCreate`.
            CreateListDialog.newInstance(allListDialogRequestKey).show(parentFragmentManager, null)
        }

        // Window features must be requested before the dialog's content is set, which happens
        // after this view is returned.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return layout.root
    }

    override fun onStart() {
        super.onStart()

        requireDialog().window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val params = it.attributes
            // Tablets get a fixed 500 dp width. Other devices get 90% of the screen width, for
            // example 972 px on a 1080 px wide screen.
            params.width = if (DeviceUtils.isTablet(requireContext())) UnitUtils.dpToPx(500, requireContext())
                else (0.9 * resources.displayMetrics.widthPixels).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // The dialog sits 7 dp above the given offset. For example, with an offset of 300 and
            // 7 dp converting to 21 px, `y` becomes 279.
            params.y = yOff - UnitUtils.dpToPx(7, requireContext())
            it.attributes = params
        }
    }

    override fun onDestroyView() {
        // The controller outlives the view, so the RecyclerView's adapter is cleared before the
        // view is torn down.
        layout.epoxyRV.adapter = null
        super.onDestroyView()
    }
}
