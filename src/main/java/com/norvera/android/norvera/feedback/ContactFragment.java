/*
 * Screen for sending a feedback message. On every keystroke the form fields are copied into a
 * Ticket, and the send button is enabled only while that ticket validates. Pressing send posts the
 * ticket as JSON and closes the activity once a reply or error arrives. The ticket survives
 * recreation through the saved-state Bundle and is read again at the end of onCreateView. When the
 * user is logged in, empty name and email fields are filled from the person manager.
 */
package com.norvera.android.norvera.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;
import com.zentetia.android.ibex.profile.PersonViewModel;
import com.norvera.android.norvera.databinding.ContactUsFragmentBinding;
import com.zentetia.android.ibex.ui.fragment.HelperFragment;
import com.norvera.android.utils.KeyboardUtils;

import org.json.JSONObject;

public class ContactFragment extends HelperFragment {

    private ContactUsFragmentBinding binding;

    private Ticket mTicket;

    private ProgressDialog mProgressDialog;

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Any change in any of the three fields rereads all three, so the ticket always
            // matches the whole form; setComment also updates the derived subject.
            mTicket.setComment(clean(binding.message));
            mTicket.setName(clean(binding.name));
            mTicket.setEmail(clean(binding.email));
            binding.send.setEnabled(mTicket.isValidTicket());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Trimming means whitespace-only input reaches the ticket as an empty string, which fails
     * isValidTicket.
     */
    private String clean(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the screen argument is stored below, because onRestoreState is what
        // guarantees mTicket is non-null.
        onRestoreState(savedInstanceState);
        // Get current screen from arguments
        if (getArguments() != null && getArguments().containsKey("activity")) {
            String activity = getArguments().getString("activity");
            mTicket.setScreen(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.contact_us_fragment, container, false);
        binding = ContactUsFragmentBinding.bind(root);
        setupToolbarWithNavController(binding.getRoot(), getString(R.string.contact_us));
        binding.message.setText(mTicket.getComment());
        binding.email.setText(mTicket.getEmail());
        binding.name.setText(mTicket.getName());


        // The model is scoped to the activity, so this fragment shares it with the activity's
        // other fragments.
        PersonViewModel personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);

        // NOTE: Find out if this is the right sequence???
        if (personViewModel.getPersonManager().isLoggedIn()) {
            // Only empty fields are filled, so text already restored from the ticket is kept. The
            // watchers are attached further down, so text set here reaches mTicket only once a
            // field is edited.
            if (binding.email.length() == 0) {
                binding.email.setText(personViewModel.getPersonManager().getEmail());
            }
            if (binding.name.length() == 0) {
                binding.name.setText(personViewModel.getPersonManager().getName());
            }
        }

        binding.name.addTextChangedListener(mTextWatcher);
        binding.message.addTextChangedListener(mTextWatcher);
        binding.email.addTextChangedListener(mTextWatcher);

        // The button starts disabled; the watcher and onResume enable it once the ticket is valid.
        binding.send.setEnabled(false);
        binding.send.setOnClickListener(view -> onSend());

        binding.message.requestFocus();
        // Reads the saved ticket again and replaces mTicket. setNorveRa checks for the version
        // tag, so it is not added twice.
        onRestoreState(savedInstanceState);
        return root;
    }


    private void onSend() {
        showProgress();
        // The callback gets either a JSON reply or an error, and a null json is treated as
        // failure. The dialog is dismissed first, even when the fragment is no longer attached.
        Request<JSONObject> r = new JsonObjectRequest(Request.Method.POST, "/v2/feedback", mTicket.toJSON(), (JSONObject json, NorveRaError error) -> {
            safeDismiss();
            // isAdded guards getActivity and requireActivity, since requireActivity throws once
            // the fragment is detached.
            if (isAdded()) {
                if (json != null) {
                    Toast.makeText(getActivity(), R.string.thanks_for_feedback, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.error_please_try_later_w_sad_face, Toast.LENGTH_SHORT).show();
                }
                // The activity finishes on success and on failure alike.
                requireActivity().finish();
            }

        });
        r.setUseLocation(false);
        NorveRa.getInstance().add(r);
    }

    private void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This key must match the one written in onSaveInstanceState.
            mTicket = savedInstanceState.getParcelable("zendesk_ticket");
        }
        if (mTicket == null) {
            mTicket = new Ticket();
        }
        // This runs for both new and restored tickets, so each one gets the version tag.
        mTicket.setNorveRa(NorveRa.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(getString(R.string.contact_us));
        // Validity is checked again because the ticket may have been restored with every field
        // complete.
        binding.send.setEnabled(mTicket.isValidTicket());
    }

    private void showProgress() {
        mProgressDialog = new ProgressDialog(getActivity());
        // Cancelling only closes the dialog; the request keeps running, and its callback still
        // shows the toast and finishes the activity.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage(getString(R.string.sending_feedback_w_dots));
        mProgressDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("zendesk_ticket", mTicket);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the binding is cleared, because the call needs a view from
        // it.
        KeyboardUtils.setKeyboardVisible(binding.email, false);
        binding = null;
        super.onDestroyView();
    }

    private void safeDismiss() {
        try {
            // Any exception from dismiss is ignored, so the callback always goes on to its toast
            // and finish.
            mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }


}
