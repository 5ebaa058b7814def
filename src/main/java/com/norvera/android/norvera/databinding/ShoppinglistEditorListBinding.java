/*
 * Binds the shopping-list editor's ConstraintLayout root by checking that twenty-nine child views
 * exist, and keeps handles to eleven of them plus a nested binding for the login button group.
 * bind casts the root, walks a fixed list of IDs, and breaks to one shared exception on the first
 * null. Only when every lookup succeeds does it call the private constructor. All fields are final
 * and set once, so callers just read them.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.LoginButtonGroupBinding;

public final class ShoppinglistEditorListBinding {
  /**
   * The fully qualified and the imported ConstraintLayout name refer to the same class, so the
   * mixed spelling has no effect on type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout slAddEditorLayout;

  @NonNull
  public final SwitchCompat slAppearanceSwitch;

  @NonNull
  public final ConstraintLayout slDelete;

  @NonNull
  public final TextView slDeleteText;

  @NonNull
  public final LinearLayout slEditorList;

  @NonNull
  public final ConstraintLayout slEmpty;

  @NonNull
  public final LinearLayout slLoginSection;

  /**
   * This field holds a binding rather than a view: the view found under sl_login_section_btns is
   * bound separately and stored here.
   */
  @NonNull
  public final LoginButtonGroupBinding slLoginSectionBtns;

  @NonNull
  public final LinearLayout slPlanAndShareSection;

  @NonNull
  public final ConstraintLayout slRename;

  @NonNull
  public final Button slSendLink;

  @NonNull
  public final SwitchCompat slShareSwitch;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type (five
   * ConstraintLayouts, three LinearLayouts, two SwitchCompats), so a swapped argument would
   * compile and wire the wrong view into a field.
   */
  private ShoppinglistEditorListBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout slAddEditorLayout,
      @NonNull SwitchCompat slAppearanceSwitch, @NonNull ConstraintLayout slDelete,
      @NonNull TextView slDeleteText, @NonNull LinearLayout slEditorList,
      @NonNull ConstraintLayout slEmpty, @NonNull LinearLayout slLoginSection,
      @NonNull LoginButtonGroupBinding slLoginSectionBtns,
      @NonNull LinearLayout slPlanAndShareSection, @NonNull ConstraintLayout slRename,
      @NonNull Button slSendLink, @NonNull SwitchCompat slShareSwitch) {
    this.slAddEditorLayout = slAddEditorLayout;
    this.slAppearanceSwitch = slAppearanceSwitch;
    this.slDelete = slDelete;
    this.slDeleteText = slDeleteText;
    this.slEditorList = slEditorList;
    this.slEmpty = slEmpty;
    this.slLoginSection = slLoginSection;
    this.slLoginSectionBtns = slLoginSectionBtns;
    this.slPlanAndShareSection = slPlanAndShareSection;
    this.slRename = slRename;
    this.slSendLink = slSendLink;
    this.slShareSwitch = slShareSwitch;
  }

  @NonNull
  public static ShoppinglistEditorListBinding bind(@NonNull View rootView) {
    // Views without a field are still looked up so that a missing one fails the bind.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // Lookups follow this fixed order and the first null ends the block. With sl_delete and
      // sl_empty both absent, for example, the message names sl_delete because it is reached
      // first.
      id = R.id.iconTextView;
      TextView iconTextView = (TextView) rootView.findViewById(id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.sl_add_editor_icon;
      TextView slAddEditorIcon = (TextView) rootView.findViewById(id);
      if (slAddEditorIcon == null) {
        break missingId;
      }

      // Of the add-editor views, only this container becomes a field, while the icon and name
      // around it are only checked.
      id = R.id.sl_add_editor_layout;
      ConstraintLayout slAddEditorLayout = (ConstraintLayout) rootView.findViewById(id);
      if (slAddEditorLayout == null) {
        break missingId;
      }

      id = R.id.sl_add_editor_name;
      TextView slAddEditorName = (TextView) rootView.findViewById(id);
      if (slAddEditorName == null) {
        break missingId;
      }

      // The appearance row is checked as a whole, with its container, icon, switch and text, yet
      // only the switch is kept.
      id = R.id.sl_appearance;
      ConstraintLayout slAppearance = (ConstraintLayout) rootView.findViewById(id);
      if (slAppearance == null) {
        break missingId;
      }

      id = R.id.sl_appearance_icon;
      TextView slAppearanceIcon = (TextView) rootView.findViewById(id);
      if (slAppearanceIcon == null) {
        break missingId;
      }

      id = R.id.sl_appearance_switch;
      // If an ID resolves to a view of another class, the cast throws ClassCastException and
      // bypasses the missing-view path; this holds for every cast in this block.
      SwitchCompat slAppearanceSwitch = (SwitchCompat) rootView.findViewById(id);
      if (slAppearanceSwitch == null) {
        break missingId;
      }

      id = R.id.sl_appearance_text;
      TextView slAppearanceText = (TextView) rootView.findViewById(id);
      if (slAppearanceText == null) {
        break missingId;
      }

      // In the delete row the container and its text are kept, and the icon is only checked.
      id = R.id.sl_delete;
      ConstraintLayout slDelete = (ConstraintLayout) rootView.findViewById(id);
      if (slDelete == null) {
        break missingId;
      }

      id = R.id.sl_delete_icon;
      TextView slDeleteIcon = (TextView) rootView.findViewById(id);
      if (slDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sl_delete_text;
      TextView slDeleteText = (TextView) rootView.findViewById(id);
      if (slDeleteText == null) {
        break missingId;
      }

      id = R.id.sl_editor_list;
      LinearLayout slEditorList = (LinearLayout) rootView.findViewById(id);
      if (slEditorList == null) {
        break missingId;
      }

      id = R.id.slEditor_share;
      TextView slEditorShare = (TextView) rootView.findViewById(id);
      if (slEditorShare == null) {
        break missingId;
      }

      // The empty-state container is kept as a field, while its icon and text are only checked.
      id = R.id.sl_empty;
      ConstraintLayout slEmpty = (ConstraintLayout) rootView.findViewById(id);
      if (slEmpty == null) {
        break missingId;
      }

      id = R.id.sl_empty_icon;
      TextView slEmptyIcon = (TextView) rootView.findViewById(id);
      if (slEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sl_empty_text;
      TextView slEmptyText = (TextView) rootView.findViewById(id);
      if (slEmptyText == null) {
        break missingId;
      }

      id = R.id.sl_explanation;
      TextView slExplanation = (TextView) rootView.findViewById(id);
      if (slExplanation == null) {
        break missingId;
      }

      // The link section and its title are verified but not exposed.
      id = R.id.sl_link_section;
      ConstraintLayout slLinkSection = (ConstraintLayout) rootView.findViewById(id);
      if (slLinkSection == null) {
        break missingId;
      }

      id = R.id.sl_link_title;
      TextView slLinkTitle = (TextView) rootView.findViewById(id);
      if (slLinkTitle == null) {
        break missingId;
      }

      id = R.id.sl_login_section;
      LinearLayout slLoginSection = (LinearLayout) rootView.findViewById(id);
      if (slLoginSection == null) {
        break missingId;
      }

      id = R.id.sl_login_section_btns;
      // This view is fetched as a plain View and then handed to the included group's own binding
      // below.
      View slLoginSectionBtns = rootView.findViewById(id);
      if (slLoginSectionBtns == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is invoked even when a later ID
      // turns out to be missing and the whole bind fails.
      LoginButtonGroupBinding binding_slLoginSectionBtns = LoginButtonGroupBinding.bind(slLoginSectionBtns);

      id = R.id.sl_plan_and_share_section;
      LinearLayout slPlanAndShareSection = (LinearLayout) rootView.findViewById(id);
      if (slPlanAndShareSection == null) {
        break missingId;
      }

      // The planner list and its title are only checked for presence.
      id = R.id.sl_planners_list;
      LinearLayout slPlannersList = (LinearLayout) rootView.findViewById(id);
      if (slPlannersList == null) {
        break missingId;
      }

      id = R.id.sl_planners_title;
      TextView slPlannersTitle = (TextView) rootView.findViewById(id);
      if (slPlannersTitle == null) {
        break missingId;
      }

      // In the rename row the container is kept, and the icon and text are only checked.
      id = R.id.sl_rename;
      ConstraintLayout slRename = (ConstraintLayout) rootView.findViewById(id);
      if (slRename == null) {
        break missingId;
      }

      id = R.id.sl_rename_icon;
      TextView slRenameIcon = (TextView) rootView.findViewById(id);
      if (slRenameIcon == null) {
        break missingId;
      }

      id = R.id.sl_rename_text;
      TextView slRenameText = (TextView) rootView.findViewById(id);
      if (slRenameText == null) {
        break missingId;
      }

      id = R.id.sl_send_link;
      Button slSendLink = (Button) rootView.findViewById(id);
      if (slSendLink == null) {
        break missingId;
      }

      id = R.id.sl_share_switch;
      SwitchCompat slShareSwitch = (SwitchCompat) rootView.findViewById(id);
      if (slShareSwitch == null) {
        break missingId;
      }

      // This line is reached only after all twenty-nine lookups succeed, so every view passed on
      // is non-null.
      return new ShoppinglistEditorListBinding(root, slAddEditorLayout,
          slAppearanceSwitch, slDelete, slDeleteText, slEditorList, slEmpty, slLoginSection,
          binding_slLoginSectionBtns, slPlanAndShareSection, slRename, slSendLink, slShareSwitch);
    }
    // id still holds the constant set just before the failing lookup, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
