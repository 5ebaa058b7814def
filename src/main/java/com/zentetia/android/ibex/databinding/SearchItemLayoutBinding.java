/*
 * Wraps an inflated list-item layout in typed, final references to its seven named children, among
 * them a SwipeLayout, a menu container, alert and delete text views, and a Material button. bind
 * looks the children up one by one under the given root, in the order the fields are declared, and
 * builds the holder only when every lookup succeeds. The first missing id is turned into a
 * resource name and thrown as a NullPointerException, and no later lookup is attempted. The holder
 * keeps no state beyond these references.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.zentetia.android.ibex.widgets.SwipeLayout;

public final class SearchItemLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemAlert;

    @NonNull
    public final TextView itemDelete;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final LinearLayout itemMenu;

    @NonNull
    public final SwipeLayout itemSwipeLayout;

    @NonNull
    public final MaterialButton searchItemButton;

    @NonNull
    public final TextView searchItemText;

    private SearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemAlert, @NonNull TextView itemDelete,
            @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout itemMenu,
            @NonNull SwipeLayout itemSwipeLayout, @NonNull MaterialButton searchItemButton,
            @NonNull TextView searchItemText) {
        this.rootView = rootView;
        this.itemAlert = itemAlert;
        this.itemDelete = itemDelete;
        this.itemLayout = itemLayout;
        this.itemMenu = itemMenu;
        this.itemSwipeLayout = itemSwipeLayout;
        this.searchItemButton = searchItemButton;
        this.searchItemText = searchItemText;
    }

    @NonNull
    public static SearchItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each step records its id before the lookup, so breaking out of this block leaves id
        // naming exactly the view that was not found.
        missingId: {
            id = R.id.itemAlert;
            TextView itemAlert = ViewBindings.findChildViewById(rootView, R.id.itemAlert);
            if (itemAlert == null) {
                break missingId;
            }

            id = R.id.itemDelete;
            TextView itemDelete = ViewBindings.findChildViewById(rootView, R.id.itemDelete);
            if (itemDelete == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so itemLayout must be a descendant
            // ConstraintLayout distinct from the root view itself.
            id = R.id.itemLayout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.itemMenu;
            LinearLayout itemMenu = ViewBindings.findChildViewById(rootView, R.id.itemMenu);
            if (itemMenu == null) {
                break missingId;
            }

            id = R.id.itemSwipeLayout;
            SwipeLayout itemSwipeLayout = ViewBindings.findChildViewById(rootView, R.id.itemSwipeLayout);
            if (itemSwipeLayout == null) {
                break missingId;
            }

            id = R.id.search_item_button;
            MaterialButton searchItemButton = ViewBindings.findChildViewById(rootView, R.id.search_item_button);
            if (searchItemButton == null) {
                break missingId;
            }

            id = R.id.search_item_text;
            TextView searchItemText = ViewBindings.findChildViewById(rootView, R.id.search_item_text);
            if (searchItemText == null) {
                break missingId;
            }

            // The root is cast unchecked: a root that is not a ConstraintLayout throws
            // ClassCastException here, after all seven lookups have passed.
            return new SearchItemLayoutBinding((ConstraintLayout) rootView, itemAlert, itemDelete,
                    itemLayout, itemMenu, itemSwipeLayout, searchItemButton, searchItemText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
