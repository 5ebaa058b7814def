/*
 * Sign-up dialog that collects name, email and password plus a privacy checkbox, and enables its
 * button only when all four checks in enableSignupButton pass. With no stored person it creates an
 * account; with an anonymous person it upgrades that account through updateMe; a stored
 * non-anonymous person makes the button do nothing. The shared listener and errorListener
 * callbacks serve both requests, moving the ViewAnimator on to a result, and after an error back
 * returns to the form.
 */
package com.zentetia.android.ibex.profile.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.SignupDialogLayoutBinding;
import com.zentetia.android.ibex.network.models.Person;
import com.zentetia.android.ibex.network.retrofit.APIError;
import com.zentetia.android.ibex.network.retrofit.AuthApi;
import com.zentetia.android.ibex.profile.PersonViewModel;
import com.zentetia.android.ibex.utils.TextUtils;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.utils.KeyboardUtils;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@AndroidEntryPoint
public class SignupDialog extends Hilt_SignupDialog {

    public static final String TAG = SignupDialog.class.getSimpleName();

    private SignupDialogLayoutBinding binding;
    private PersonViewModel personViewModel;

    private boolean showFirstStep = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.signup_dialog_layout, container, false);
        binding = SignupDialogLayoutBinding.bind(root);

        TextUtils.setupPrivacyTextAndLink(binding.privacyLayout.privacyText,
                getContext(), R.string.accept_privacy_policy);
        // Re-runs checkState on each tap so toggling the checkbox enables or disables the button.
        binding.privacyLayout.privacyCheckBox.setOnClickListener(view -> checkState());
        // Starts checked from settings.isPrivacyAccepted; both this dialog and LoginDialog call
        // acceptPrivacyPolicy on submit.
        binding.privacyLayout.privacyCheckBox.setChecked(settings.isPrivacyAccepted());

        binding.editTextName.addTextChangedListener(textWatcher);
        binding.editTextEmail.addTextChangedListener(textWatcher);
        binding.editTextPassword.addTextChangedListener(textWatcher);
        binding.buttonSignup.setOnClickListener(view -> {
            Person person = personViewModel.getPerson().getValue();
            if (person == null || !person.idIsNotEmpty()) {
                // createMe gets no name; the typed name reaches the app only through
                // personViewModel.signup in listener.
                AuthApi.INSTANCE.createMe(apiService, getEmail(), getPassword(), listener, errorListener);
            }
            else if (person.isAnonymous()) {
                AuthApi.INSTANCE.updateMe(apiService, getName(), getEmail(), null, getPassword(), listener, errorListener);
            }
            else {
                // Returns before hiding the keyboard, recording privacy acceptance or leaving the
                // form.
                return;
            }

            KeyboardUtils.setKeyboardVisible(getActivity(), root, false);
            settings.acceptPrivacyPolicy();
            binding.viewAnimator.showNext();
        });
        return root;
    }

    private final Function1<Person, Unit> listener = person -> {
        // Reads the name field when the reply arrives, so an empty string is passed if binding was
        // already cleared.
        personViewModel.signup(person, getName());

        resultCode = Activity.RESULT_OK;
        if (binding != null) {
            String title = getString(R.string.user_created);
            String msg = getString(R.string.user_created_desc);
            binding.title.setText(title);
            binding.title.setTextColor(getResources().getColor(R.color.color_2));
            binding.message.setText(msg);
            binding.viewAnimator.showNext();
        }
        return Unit.INSTANCE;
    };

    private final Function1<APIError, Unit> errorListener = error -> {
        if (binding == null) {
            return Unit.INSTANCE;
        }
        if (error != null) {
            APIError.ErrorName errorName = error.getKnownErrorName();
            if (errorName != null) {
                switch (errorName) {
                    case InvalidEmail:
                    case InvalidPassword:
                    case InvalidInput:
                        proceedWithError(getString(R.string.email_or_password_invalid));
                        break;
                    // Unlike LoginDialog, an existing email gets its own message formatted with
                    // the typed address.
                    case EmailAlreadyExists:
                        proceedWithError(getString(R.string.email_already_exists, getEmail()));
                        break;
                    default:
                        proceedWithGenericError();
                        break;
                }
                return Unit.INSTANCE;
            }
        }

        proceedWithGenericError();
        return Unit.INSTANCE;
    };

    @Override
    protected void handleBackKey() {
        if (showFirstStep) {
            showFirstStep = false;
            Animation inAni = binding.viewAnimator.getInAnimation();
            Animation outAni = binding.viewAnimator.getOutAnimation();

            // Animations are switched off only for the jump back to child 0 and then restored for
            // later transitions.
            binding.viewAnimator.setInAnimation(null);
            binding.viewAnimator.setOutAnimation(null);

            binding.viewAnimator.setDisplayedChild(0);

            binding.viewAnimator.setInAnimation(inAni);
            binding.viewAnimator.setOutAnimation(outAni);
        } else {
            dismiss();
        }
    }

    @Override
    protected void destroyBinding() {
        binding = null;
    }

    private void proceedWithGenericError() {
        // The generic failure text here is the create-user message, not the try-later one
        // LoginDialog uses.
        proceedWithError(getString(R.string.unable_to_create_user));
    }

    private void proceedWithError(String msg) {
        showFirstStep = true;
        final String title = getString(R.string.error);
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setTextColor(getResources().getColor(R.color.red_error));
            binding.message.setText(msg);
            binding.viewAnimator.showNext();
        }
    }

    private String getName() {
        // Name and email are not trimmed here, so surrounding spaces reach validation and the
        // request.
        return binding != null ? binding.editTextName.getText().toString() : "";
    }

    private String getEmail() {
        return binding != null ? binding.editTextEmail.getText().toString() : "";
    }

    private String getPassword() {
        // Returns null rather than an empty string without a binding; isSomething treats null as
        // failing.
        return binding != null ? binding.editTextPassword.getText().toString() : null;
    }

    @Override
    protected void checkState() {
        if (binding != null) {
            boolean isEnabled = enableSignupButton();
            binding.buttonSignup.setEnabled(isEnabled);
        }
    }

    private boolean enableSignupButton() {
        String name = getName();
        // Name needs at least one character (length > 0) and password at least six (length > 5):
        // "abcde" fails, "abcdef" passes.
        boolean nameCheck = isSomething(name, 0);
        boolean emailCheck = Validator.isEmailValid(getEmail());
        boolean pwdCheck = isSomething(getPassword(), 5);
        boolean privacyCheck = binding != null && binding.privacyLayout.privacyCheckBox.isChecked();
        return (nameCheck && emailCheck && pwdCheck && privacyCheck);
    }

    private boolean isSomething(String s, int countOver) {
        // True only for a non-null string longer than countOver characters.
        return s != null && s.length() > countOver;
    }
}
