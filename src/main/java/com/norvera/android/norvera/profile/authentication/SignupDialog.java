/*
 * Runs a sign-up dialog collecting name, email and password. The button is enabled only with a
 * non-empty name, a valid email, a password of six or more characters and the privacy box checked.
 * On click it creates an account when the activity-scoped PersonViewModel holds no person with an
 * id. It upgrades an anonymous person through an update request, and does nothing for an already
 * registered person. Queuing moves the view animator forward once, and listener or errorListener
 * moves it once more to a success or error page. Error pages arm the back key to return to the
 * form.
 */
package com.norvera.android.norvera.profile.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.databinding.SignupDialogLayoutBinding;
import com.norvera.android.norvera.network.APIError;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.AuthRequest;
import com.norvera.android.norvera.network.requests.Person;
import com.norvera.android.norvera.utils.TextUtils;
import com.norvera.android.utils.KeyboardUtils;

public class SignupDialog extends BaseAuthDialog {

    public static final String TAG = SignupDialog.class.getSimpleName();

    private SignupDialogLayoutBinding binding;
    private PersonViewModel personViewModel;

    private boolean showFirstStep = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.signup_dialog_layout, container, false);
        binding = SignupDialogLayoutBinding.bind(view);

        TextUtils.setupPrivacyTextAndLink(binding.privacyLayout.privacyText, getContext());
        // The checkbox has no text watcher, so its click re-runs checkState directly.
        binding.privacyLayout.privacyCheckBox.setOnClickListener(v -> checkState());
        // Starts checked when privacy was accepted earlier, as recorded in App settings.
        binding.privacyLayout.privacyCheckBox.setChecked(App.getInstance().getSettings().isPrivacyAccepted());

        binding.editTextName.addTextChangedListener(textWatcher);
        binding.editTextEmail.addTextChangedListener(textWatcher);
        binding.editTextPassword.addTextChangedListener(textWatcher);

        binding.buttonSignup.setOnClickListener(v -> {

            APIRequest<Person> req;
            Person p = personViewModel.getPerson().getValue();
            // No stored person, or one without an id, gets a new account. The name is not sent
            // here; listener passes it to the view model on success.
            if (p == null || !p.idIsNotEmpty()) {
                req = AuthRequest.createMe(getEmail(), getPassword(), listener, errorListener);
            } else {
                // An anonymous person is updated with name, email and password. A registered one
                // returns early, before the keyboard is hidden or the animator moves.
                if (p.isAnonymous()) {
                    req = AuthRequest.updateMe(getName(), getEmail(), null, getPassword(), listener, errorListener);
                } else {
                    return;
                }
            }

            TjekNetwork.getInstance(v.getContext()).addToRequestQueue(req, TAG);
            KeyboardUtils.setKeyboardVisible(getActivity(), view, false);
            // The checkbox must be ticked to enable the button, so acceptance is recorded as soon
            // as a request is sent.
            App.getInstance().privacyAccepted();
            binding.viewAnimator.showNext();
        });

        return view;
    }

    @Override
    protected void handleBackKey() {
        if (showFirstStep) {
            showFirstStep = false;

            Animation inAnim = binding.viewAnimator.getInAnimation();
            Animation outAnim = binding.viewAnimator.getOutAnimation();

            binding.viewAnimator.setInAnimation(null);
            binding.viewAnimator.setOutAnimation(null);
            binding.viewAnimator.setDisplayedChild(0);
            binding.viewAnimator.setInAnimation(inAnim);
            binding.viewAnimator.setOutAnimation(outAnim);

        } else {
            dismiss();
        }
    }

    @Override
    protected void destroyBinding() {
        binding = null;
        TjekNetwork.getInstance(requireContext()).cancelPendingRequests(TAG);
    }

    private Response.ErrorListener errorListener = error -> {

        if (error instanceof APIError) {
            APIError apiError = (APIError)error;
            APIError.ErrorName errorName = apiError.getKnownErrorName();
            if (errorName != null) {
                // Bad-input codes share one message. An existing email gets its own message
                // containing the typed address. Unknown names, and errors that are not an
                // APIError, get the generic sign-up failure text.
                switch (errorName) {
                    case InvalidEmail:
                    case InvalidPassword:
                    case InvalidInput:
                        proceedWithError(getString(R.string.email_or_password_invalid));
                        break;
                    case EmailAlreadyExists:
                        proceedWithError(getString(R.string.email_already_exists, getEmail()));
                        break;
                    default:
                        proceedWithGenericError();
                        break;
                }
                return;
            }
        }
        proceedWithGenericError();
    };

    /**
     * The typed name goes to the view model together with the returned person. This is read from
     * the field at response time.
     */
    private Response.Listener<Person> listener = person -> {
        personViewModel.signup(person, getName());

        String title = getString(R.string.user_created);
        String message = getString(R.string.user_created_desc);
        resultCode = Activity.RESULT_OK;
        // Skipped when the view is gone, while the person and RESULT_OK are still recorded.
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setTextColor(getResources().getColor(R.color.color_2));
            binding.message.setText(message);
            binding.viewAnimator.showNext();
        }
    };

    private void proceedWithError(String message) {
        // Arms the back key to return to the form instead of dismissing.
        showFirstStep = true;
        String title = getString(R.string.error);
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setTextColor(getResources().getColor(R.color.red_error));
            binding.message.setText(message);
            binding.viewAnimator.showNext();
        }
    }

    private void proceedWithGenericError() {
        // The sign-up fallback text differs from the login dialog's retry message.
        proceedWithError(getString(R.string.unable_to_create_user));
    }

    private String getName() {
        return binding != null ? binding.editTextName.getText().toString() : "";
    }

    private String getEmail() {
        // Not trimmed, unlike the login and reset dialogs, so validation and the already-exists
        // message see the address as typed.
        return binding != null ? binding.editTextEmail.getText().toString() : "";
    }

    private String getPassword() {
        // Returns null without a binding; isLongerThan treats null as too short.
        return binding != null ? binding.editTextPassword.getText().toString() : null;
    }

    @Override
    protected void checkState() {
        if (binding != null) {
            boolean enabled = enableSignupButton();
            binding.buttonSignup.setEnabled(enabled);
        }
    }

    private boolean enableSignupButton() {
        String name = getName();
        // Any name of one or more characters counts, even one made only of spaces.
        boolean long_name = isLongerThan(name, 0);
        boolean long_email = Validator.isEmailValid(getEmail());
        // Needs six or more characters: length 6 passes since 6 > 5.
        boolean long_password = isLongerThan(getPassword(), 5);
        boolean accepted_privacy = binding != null && binding.privacyLayout.privacyCheckBox.isChecked();
        return long_name && long_email && long_password && accepted_privacy;
    }

    /**
     * Strictly greater, so isLongerThan("abc", 3) is false; null is always false.
     */
    private boolean isLongerThan(String value, int length) {
        return value != null && value.length() > length;
    }

}
