/*
 * Settings screen for the active shopping list. It offers rename, empty, delete or unfollow, a
 * checkbox-side switch, public sharing with a send-link action, and the list of people the list is
 * shared with. onCreate wires two activity-scoped view models. On each active-list emission, the
 * observer stores the list, rebuilds the share and login sections, works out isOwner and disables
 * actions that do not apply. Dialogs are shown on the child fragment manager, and the screen
 * navigates up when a different person signs in or the close signal turns true.
 */
package com.norvera.android.norvera.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.databinding.ShoppinglistEditorLayoutBinding;
import com.norvera.android.norvera.databinding.ShoppinglistShareListItemBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.plan.dialog.DeleteItemsDialog;
import com.norvera.android.norvera.plan.dialog.DeleteListDialog;
import com.norvera.android.norvera.plan.dialog.RenameListDialog;
import com.norvera.android.norvera.plan.dialog.ShareListDialog;
import com.norvera.android.norvera.profile.authentication.LoginDialog;
import com.norvera.android.norvera.profile.authentication.SignupDialog;
import com.norvera.android.norvera.utils.LocaleUtils;

public class ListEditorFragment extends HelperFragment {

	private PersonViewModel personViewModel;
	private ShoppinglistViewModel shoppinglistViewModel;
	/**
	 * Latest list from the active-list observer; the share switch, send-link and row click
	 * handlers all read it at click time.
	 */
	private Shoppinglist shoppinglist;
	private ShoppinglistEditorLayoutBinding layoutBinding;
	private String userId;
	/**
	 * True when the list has no owner email or the owner email matches the signed-in user's; it
	 * chooses delete or unfollow wording and goes to the delete dialog.
	 */
	private boolean isOwner;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Bound to the fragment's own inflater, and released again in onDestroyView.
		layoutBinding = ShoppinglistEditorLayoutBinding.inflate(getLayoutInflater());
		setupToolbarWithCloseButton(layoutBinding.getRoot(), getString(R.string.settings));

		layoutBinding.editorLayout.slRename.setOnClickListener(v -> {
			new RenameListDialog().show(getChildFragmentManager(), "HelperDialogFragment");
		});
		layoutBinding.editorLayout.slEmpty.setOnClickListener(v -> {
			new DeleteItemsDialog().show(getChildFragmentManager(), "HelperDialogFragment");
		});

		//Delete list
		layoutBinding.editorLayout.slDelete.setOnClickListener(view -> {
			// isOwner is read when the row is tapped, so the dialog gets the value from the most
			// recent list emission.
			Bundle bundle = new Bundle();
			bundle.putBoolean("isOwner", isOwner);
			DeleteListDialog deleteListDialog = new DeleteListDialog();
			deleteListDialog.setArguments(bundle);
			deleteListDialog.show(getChildFragmentManager(), "HelperDialogFragment");
		});

		// The saved setting is applied before the listener is attached, so restoring the initial
		// state does not write it back through the view model.
		layoutBinding.editorLayout.slAppearanceSwitch.setChecked(App.getInstance().getSettings().showCheckboxOnTheRight());
		layoutBinding.editorLayout.slAppearanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> shoppinglistViewModel.setCheckboxOnTheRight(isChecked));
		return layoutBinding.getRoot();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FirebaseCrashlytics.getInstance().log("ListEditor opened");

		personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
		// Captured once; the person observer compares later emissions against it and leaves the
		// screen when a different person id appears.
		userId = personViewModel.getPersonId();

		personViewModel.getPerson().observe(this, person -> {
			if (!userId.equals(person.getId())) {
				NavHostFragment.findNavController(this).navigateUp();
			}
		});

		shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
		shoppinglistViewModel.getActiveShoppinglist().observe(this, shoppinglist -> {
			this.shoppinglist = shoppinglist;
			boolean isLoggedIn = personViewModel.isLoggedIn();
			setupPlanAndShareSection(isLoggedIn);
			setupLoginSection(isLoggedIn);

			String userEmail = personViewModel.getEmail();
			String planOwnerEmail = this.shoppinglist.getOwner() != null ? this.shoppinglist.getOwner().getEmail() : null;
			// Example: an owner email that differs from the user's email gives false and the
			// unfollow label; a null owner or a matching email gives true.
			isOwner = !(planOwnerEmail != null && !planOwnerEmail.equals(userEmail));

			layoutBinding.editorLayout.slDeleteText.setText(isOwner ? getString(R.string.delete) : getString(R.string.unfollow_list));
			// With no items there is nothing to empty, so the row is dimmed to half opacity and
			// its click listener removed.
			if(shoppinglistViewModel.getShoppinglistItemCount(shoppinglist.getId()) == 0){
				layoutBinding.editorLayout.slEmpty.setAlpha(.5f);
				layoutBinding.editorLayout.slEmpty.setOnClickListener(null);
			}

			// When only one list exists, delete is disabled the same way, so the last list cannot
			// be removed from here.
			if(shoppinglistViewModel.getShoppinglistNumber() == 1){
				layoutBinding.editorLayout.slDelete.setAlpha(.5f);
				layoutBinding.editorLayout.slDelete.setOnClickListener(null);
			}
		});



		// Only a true value navigates up; false is ignored.
		shoppinglistViewModel.getCloseListEditor().observe(this, aBoolean -> {
			if (aBoolean) {
				NavHostFragment.findNavController(this).navigateUp();
			}
		});
	}

	@Override
	public void onDestroyView() {
		// Released so the fragment does not keep the destroyed view hierarchy alive.
		layoutBinding = null;
		super.onDestroyView();
	}

	/* Share list components - Setup and Buttons listeners - START */
	private void setupPlanAndShareSection(boolean isLoggedIn) {
		// Shown only to signed-in users; setupLoginSection shows its own section in the opposite
		// case.
		layoutBinding.editorLayout.slPlanAndShareSection.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

		if (isLoggedIn) {
			// The send-link row appears only when access is exactly "public"; afterwards the
			// switch listener keeps it in step.
			layoutBinding.editorLayout.slSendLink.setVisibility(shoppinglist.getAccess().equals("public") ? View.VISIBLE : View.GONE);
			layoutBinding.editorLayout.slSendLink.setOnClickListener(shareListener);

			layoutBinding.editorLayout.slShareSwitch.setChecked(shoppinglist.getAccess().equals("public"));
			// On the first pass the switch is set before its listener is attached, so loading the
			// list does not trigger an access update.
			layoutBinding.editorLayout.slShareSwitch.setOnCheckedChangeListener(checkChangedListener);

			layoutBinding.editorLayout.slAddEditorLayout.setOnClickListener(view -> {
				Bundle bundle = new Bundle();
				// Action 0 opens the share dialog without a share, while tapping an existing row
				// sends action 1 with that share.
				bundle.putInt("action", 0);
				ShareListDialog shareListDialog = new ShareListDialog();
				shareListDialog.setArguments(bundle);
				shareListDialog.show(getChildFragmentManager(), ShareListDialog.TAG);
			});

			setupPlannersList();
		}
	}

	private void setupPlannersList() {
		// Cleared first because this runs on every list emission; otherwise each update would
		// append the rows again.
		layoutBinding.editorLayout.slEditorList.removeAllViews();
		for (Share share : shoppinglist.getShares().values()) {
			layoutBinding.editorLayout.slEditorList.addView(getShareListView(share));
		}
	}

	private void setupLoginSection(boolean isLoggedIn) {
		layoutBinding.editorLayout.slLoginSection.setVisibility(!isLoggedIn ? View.VISIBLE : View.GONE);
		if (!isLoggedIn) {
			layoutBinding.editorLayout.slLoginSectionBtns.btnLogin.setOnClickListener(v -> new LoginDialog().show(getChildFragmentManager(), LoginDialog.TAG));
			layoutBinding.editorLayout.slLoginSectionBtns.btnSignup.setOnClickListener(v -> new SignupDialog().show(getChildFragmentManager(), SignupDialog.TAG));
		}
	}

	/**
	 * Sends the public link as plain text through the system chooser, with a localized subject.
	 */
	private View.OnClickListener shareListener = v -> {
		String subject = getString(R.string.public_link);
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getPublicLink());
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_public_link_via)));
	};

	private String getPublicLink() {
		// Built from the current person id and the list id.
		return LocaleUtils.getShoppinglistPublicUrl(personViewModel.getPersonId(), shoppinglist.getId());
	}

	/**
	 * Writes the new access value into the held list, shows or hides the send-link row to match,
	 * then saves the list through the view model.
	 */
	private CompoundButton.OnCheckedChangeListener checkChangedListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			if (isChecked) {
				shoppinglist.setAccess("public");
				layoutBinding.editorLayout.slSendLink.setVisibility(View.VISIBLE);
			} else {
				shoppinglist.setAccess("shared");
				layoutBinding.editorLayout.slSendLink.setVisibility(View.GONE);
			}
			shoppinglistViewModel.updateShoppinglistProperties(shoppinglist, false);
		}
	};


	private View getShareListView(Share share) {
		View rowView = getLayoutInflater().inflate(R.layout.shoppinglist_share_list_item, null);
		ShoppinglistShareListItemBinding binding = ShoppinglistShareListItemBinding.bind(rowView);

		// The name falls back to the email, then to an empty string.
		binding.name.setText(share.getName() != null ? share.getName() : share.getEmail() != null ? share.getEmail() : "");
		binding.email.setText(share.getEmail() != null ? share.getEmail() : "");
		// Owner rows get the owner label and no click handler; every other row can open the edit
		// dialog.
		if (share.isAccessOwner()) {
			binding.state.setText(getString(R.string.owner));
		} else {
			binding.state.setText("");
			rowView.setOnClickListener(v -> {
				String userEmail = personViewModel.getEmail();
				String planOwnerEmail = shoppinglist.getOwner() != null ? shoppinglist.getOwner().getEmail() : null;
				// Same ownership rule as isOwner, rechecked on tap: only the owner, or anyone when
				// the list has no owner email, can open another member's share.
				if (planOwnerEmail == null || planOwnerEmail.equals(userEmail)) {
					Bundle bundle = new Bundle();
					bundle.putInt("action", 1);
					bundle.putParcelable("share", share);
					ShareListDialog shareListDialog = new ShareListDialog();
					shareListDialog.setArguments(bundle);
					shareListDialog.show(getChildFragmentManager(), ShareListDialog.TAG);
				}
			});
		}
		return rowView;
	}
}
