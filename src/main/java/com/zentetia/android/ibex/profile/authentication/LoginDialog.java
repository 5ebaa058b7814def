/*
 * Login dialog that enables its button only for a valid email and a password of at least six
 * characters, then signs the user in through AuthApi. If the activity-scoped PersonViewModel
 * already holds a person with an id, that session is logged out first and the login follows on
 * success. The ViewAnimator leaves the form on submit and advances again when login shows a
 * greeting or proceedWithError shows a failure; after a failure, back returns to the form instead
 * of dismissing. The forgot-password and Facebook links hand over to ForgotPasswordDialog with
 * different titles.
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
import com.zentetia.android.ibex.databinding.LoginDialogLayoutBinding;
import com.zentetia.android.ibex.network.models.Person;
import com.zentetia.android.ibex.network.retrofit.APIError;
import com.zentetia.android.ibex.network.retrofit.AuthApi;
import com.zentetia.android.ibex.profile.PersonViewModel;
import com.zentetia.android.ibex.utils.Tools;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.utils.KeyboardUtils;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

@AndroidEntryPoint
public class LoginDialog extends Hilt_LoginDialog {

    public static final String TAG = LoginDialog.class.getSimpleName();

    private LoginDialogLayoutBinding binding;
    private PersonViewModel personViewModel;

    private boolean showFirstStep = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this
        // PersonViewModel and see the login or logout.
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.login_dialog_layout, container, false);
        binding = LoginDialogLayoutBinding.bind(view);
        binding.editEmail.addTextChangedListener(textWatcher);
        binding.editPassword.addTextChangedListener(textWatcher);
        binding.editPassword.setOnEditorActionListener((view1, i, keyEvent) -> {
            // Lets the keyboard action submit, but only when checkState has enabled the button, so
            // the same validation applies.
            if (Tools.isClick(i, keyEvent) && binding.btnLogin.isEnabled()) {
                binding.btnLogin.performClick();
                return true;
            }
            return false;
        });
        binding.btnLogin.setOnClickListener(v -> {
            Person person = personViewModel.getPerson().getValue();
            // No stored person, or one with an empty id, means there is no session to end before
            // logging in.
            if (person == null || !person.idIsNotEmpty()) {
                login();
            }
            else {
                AuthApi.INSTANCE.logMeOut(apiService,
                        unit -> {
                            // The old session is cleared locally only after the server logout
                            // succeeds; a failed logout shows the generic error and never logs in.
                            personViewModel.logout();
                            login();
                            return Unit.INSTANCE;
                        },
                        e -> proceedWithGenericError());
            }
            KeyboardUtils.setKeyboardVisible(getActivity(), view, false);
            // Runs as soon as the request is sent, before any reply arrives.
            settings.acceptPrivacyPolicy();
            binding.viewAnimator.showNext();
        });
        binding.textForgot.setOnClickListener(resetPassword);
        binding.textFacebook.setOnClickListener(resetPassword);
        checkState();
        return view;
    }

    private void login() {
        AuthApi.INSTANCE.logMeIn(apiService, getEmail(), getPassword(),
                person -> {
                    personViewModel.login(person);
                    resultCode = Activity.RESULT_OK;
                    if (binding != null) {
                        String title;
                        String name = person.getName();
                        if (name != null && !name.isEmpty()) {
                            // Greets by the first space-separated word, e.g. a name of "A B" gives
                            // "A"; a null or empty name uses the welcome string.
                            title = getString(R.string.hello_user, name.split(" ")[0]);
                        } else {
                            title = getString(R.string.welcome);
                        }
                        binding.title.setText(title);
                        binding.title.setTextColor(getResources().getColor(R.color.color_2));
                        binding.message.setText("");
                        binding.viewAnimator.showNext();
                    }
                    return Unit.INSTANCE;
                },
                (APIError e) -> {
                    if (binding == null) {
                        return Unit.INSTANCE;
                    }
                    // A null error, or one whose name is not a known ErrorName, falls through to
                    // the generic message below.
                    if (e != null) {
                        APIError.ErrorName errorName = e.getKnownErrorName();
                        if (errorName != null) {
                            switch (errorName) {
                                case InvalidEmail:
                                case InvalidPassword:
                                case EmailAlreadyExists:
                                case InvalidInput:
                                // These input-related names, including EmailAlreadyExists, all
                                // collapse into one invalid email-or-password message.
                                case NotFound:
                                    proceedWithError(getString(R.string.email_or_password_invalid));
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
                });
    }

    @Override
    protected void handleBackKey() {
        if (showFirstStep) {
            showFirstStep = false;
            // Animations are removed for the jump back to child 0 and restored afterwards, so the
            // return is instant while later showNext calls still animate.
            Animation inAni = binding.viewAnimator.getInAnimation();
            Animation outAni = binding.viewAnimator.getOutAnimation();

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

    /**
     * Returns Unit so it can serve directly as the body of the logout error callback.
     */
    private Unit proceedWithGenericError() {
        proceedWithError(getString(R.string.error_please_try_later));
        return Unit.INSTANCE;
    }

    private void proceedWithError(String msg) {
        // Marks that back should return to the form rather than dismiss.
        showFirstStep = true;
        final String title = getString(R.string.error);
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setTextColor(getResources().getColor(R.color.red_error));
            binding.message.setText(msg);
            binding.viewAnimator.showNext();
        }
    }

    /**
     * Both links open ForgotPasswordDialog with a view-specific title, then dismiss this dialog;
     * any other id leaves the Bundle empty, so the reset_password default applies.
     */
    private final View.OnClickListener resetPassword = v -> {
        Bundle b = new Bundle();
        int id = v.getId();
        if (id == R.id.textForgot) {
            b.putInt("title_res", R.string.password_reset_explanation);
        } else if (id == R.id.textFacebook) {
            b.putInt("title_res", R.string.facebook_remove_explanation);
        }
        ForgotPasswordDialog fpd = new ForgotPasswordDialog();
        fpd.setArguments(b);
        fpd.show(getParentFragmentManager(), ForgotPasswordDialog.TAG);
        dismiss();
    };

    private boolean enableLoginButton() {
        String email = getEmail();
        String pwd = getPassword();
        // pwd.length() > 5 means at least six characters: "abcde" fails, "abcdef" passes; the
        // password, unlike the email, is not trimmed.
        return (Validator.isEmailValid(email) &&
                pwd.length() > 5);
    }

    private String getEmail() {
        return binding == null ? "" : binding.editEmail.getText().toString().trim();
    }

    private String getPassword() {
        return binding == null ? "" : binding.editPassword.getText().toString();
    }

    @Override
    protected void checkState() {
        // Also called once at the end of onCreateView so the button starts in the right state.
        if (binding != null) {
            boolean isEnabled = enableLoginButton();
            binding.btnLogin.setEnabled(isEnabled);
        }
    }

}
