/*
 * Shows the user's shopping lists in a dialog that sits at the top of the screen. It can open,
 * delete or create a list. onCreate reads the vertical offset, obtains the activity-scoped
 * ShoppinglistViewModel and feeds its lists, item counts and active id to a ListsController.
 * onCreateView attaches that controller to the recycler, and onStart sizes and positions the
 * window. Picking a list, or finishing the create dialog with a positive result, dismisses this
 * dialog.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.ShoppinglistListDialogLayoutBinding;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.utils.DeviceUtils;
import com.norvera.android.utils.UnitUtils;

import java.util.List;

public class ListsDialog extends HelperDialogFragment implements ListsController.PlanCallbacks {

    public final static String TAG = ListsDialog.class.getSimpleName();
    private final static String ARG_Y = "y_offset";

    // UI element
    private ShoppinglistListDialogLayoutBinding binding;
    private ListsController controller;

    private ShoppinglistViewModel shoppinglistViewModel;

    private int y_offset = 0;

    /**
     * Stores the vertical offset in the fragment arguments; onCreate reads it back.
     */
    public static ListsDialog newInstance(int y) {
        Bundle args = new Bundle();
        args.putInt(ARG_Y, y);
        ListsDialog fragment = new ListsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoppinglist_list_dialog_layout, container);
        binding = ShoppinglistListDialogLayoutBinding.bind(view);

        // requestFeature only works before the window content is set, so the title bar is removed
        // here, while the view is still being built.
        Window w = requireDialog().getWindow();
        if (w != null) {
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding.epoxyRV.setController(controller);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // If the divider drawable cannot be loaded, the divider keeps its default drawable.
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.list_divider, null);
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        binding.epoxyRV.addItemDecoration(divider);

        binding.newList.setOnClickListener( b -> {
            // This fragment is passed to the create dialog along with request code 1234532;
            // onActivityResult matches that same code to close this dialog.
            CreateListDialog.newInstance(this, 1234532).show(getParentFragmentManager(), "HelperDialogFragment");
        });
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            y_offset = getArguments().getInt(ARG_Y);
        }

        // Scoped to the activity, so this dialog shares list state with the other screens of that
        // activity.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        // LiveData only delivers once this fragment is started, which is after onCreate has
        // assigned the controller below.
        shoppinglistViewModel.getShoppinglists().observe(this, shoppinglists -> {
            controller.setData(shoppinglists, shoppinglistViewModel.getShoppinglistItemCountMap(), shoppinglistViewModel.getActiveShoppinglistId());
        });
        controller = new ListsController(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window w = requireDialog().getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = w.getAttributes();

            // Tablets get a fixed width of 500dp; other devices get 90% of the screen width, so a
            // screen 1080px wide gives a dialog 972px wide.
            if (DeviceUtils.isTablet(requireContext())) {
                params.width = UnitUtils.dpToPx(500, requireContext());
            } else {
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            }

            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With TOP gravity, params.y counts down from the top edge, so the dialog opens 7dp
            // above the requested offset.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.y = y_offset - UnitUtils.dpToPx(7, requireContext());
            w.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the binding reference is dropped, so the recycler no longer
        // holds its adapter after the view is gone.
        binding.epoxyRV.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234532 && resultCode == Activity.RESULT_OK) {
            dismiss();
        }
    }

    @Override
    public void openList(String listId) {
        // The active list is changed only if it differs from the one chosen; the dialog closes in
        // both cases.
        if (!listId.equals(shoppinglistViewModel.getActiveShoppinglistId())) {
            shoppinglistViewModel.setActiveShoppinglist(listId);
        }
        dismiss();
    }

    @Override
    public void deleteList(String listId) {
        shoppinglistViewModel.deleteList(listId);
    }
}
