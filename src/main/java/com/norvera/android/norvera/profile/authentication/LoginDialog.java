/*
 * Runs an email-and-password login dialog whose button stays disabled until the email validates
 * and the password has at least six characters. On click it first logs out any person already held
 * in the activity-scoped PersonViewModel, then sends the login request. The view animator moves
 * forward once while waiting and once more when a result arrives. Success stores the person,
 * greets by first name and sets RESULT_OK. Known input errors show a credentials message;
 * everything else shows a generic retry message. After an error, back returns to the form instead
 * of closing. The two text links hand over to ForgotPasswordDialog.
 */
package com.norvera.android.norvera.profile.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.databinding.LoginDialogLayoutBinding;
import com.norvera.android.norvera.network.APIError;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.AuthRequest;
import com.norvera.android.norvera.network.requests.Person;
import com.norvera.android.norvera.utils.Tools;
import com.norvera.android.utils.KeyboardUtils;

import kotlin.Unit;

public class LoginDialog extends BaseAuthDialog {

    public static final String TAG = LoginDialog.class.getSimpleName();

    private LoginDialogLayoutBinding binding;

    /**
     * Scoped to the activity, so the logged-in person is shared with other fragments of that
     * activity.
     */
    private PersonViewModel personViewModel;

    /**
     * Set when an error page is shown; tells handleBackKey to jump back to the form rather than
     * dismiss.
     */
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

        View view = inflater.inflate(R.layout.login_dialog_layout, container, false);
        binding = LoginDialogLayoutBinding.bind(view);

        // Every edit in either field re-runs checkState, so the button tracks the current
        // validity.
        binding.editEmail.addTextChangedListener(textWatcher);
        binding.editPassword.addTextChangedListener(textWatcher);

        // The keyboard action on the password field submits only while the button is enabled, so
        // the same check gates both paths; returning true consumes the action.
        binding.editPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (Tools.isClick(actionId, event)) {
                if (binding.btnLogin.isEnabled()) {
                    binding.btnLogin.performClick();
                    return true;
                }
            }
            return false;
        });

        binding.btnLogin.setOnClickListener(v -> {
            Person p = personViewModel.getPerson().getValue();
            // Login is chained into the logout success callback, so it is sent only after logout
            // completes. A failed logout shows the generic error and login is never attempted.
            if (p != null && p.idIsNotEmpty()) {
                // we have a valid previous loaded user - attempt to log out the current
                APIRequest<Unit> req = AuthRequest.logMeOut(unit -> login(v.getContext()), error -> proceedWithGenericError());
                TjekNetwork.getInstance(v.getContext()).addToRequestQueue(req, TAG);
            } else {
                login(v.getContext());
            }

            // These run right after queuing on either branch, so the animator reaches its waiting
            // page before any response.
            KeyboardUtils.setKeyboardVisible(getActivity(), view, false);
            // Privacy acceptance is recorded on every login attempt, before the server answers.
            App.getInstance().privacyAccepted();
            binding.viewAnimator.showNext();
        });

        binding.textForgot.setOnClickListener(resetPassword);
        binding.textFacebook.setOnClickListener(resetPassword);

        // Sets the initial button state, since the text watchers fire only on later edits.
        checkState();
        return view;
    }

    private void login(@NonNull Context context) {
        Response.Listener<Person> listener = person -> {
            personViewModel.login(person);

            String name;
            String username = person.getName();
            // Falls back to a generic welcome when the returned person has no name.
            if (username == null || username.isEmpty()) {
                name = getString(R.string.welcome);
            } else {
                // Greets with the first space-separated word, e.g. "Ann Lee" gives "Ann".
                name = getString(R.string.hello_user, username.split(" ")[0]);
            }

            resultCode = Activity.RESULT_OK;
            // If the view is already destroyed, the UI update is skipped, but the person is still
            // stored and RESULT_OK still recorded.
            if (binding != null) {
                binding.title.setText(name);
                binding.title.setTextColor(getResources().getColor(R.color.color_2));
                binding.message.setText("");
                binding.viewAnimator.showNext();
            }
        };
        Response.ErrorListener errorListener = error -> {
            // Only an APIError with a recognised name gets a specific message; other errors and
            // unknown names fall through to the generic one.
            if (error instanceof APIError) {
                APIError apiError = (APIError)error;
                APIError.ErrorName errorName = apiError.getKnownErrorName();
                if (errorName != null) {
                    switch (errorName) {
                        // All of these input-related codes, including EmailAlreadyExists and
                        // NotFound, map to the same email-or-password message.
                        case InvalidEmail:
                        case InvalidPassword:
                        case EmailAlreadyExists:
                        case InvalidInput:
                        case NotFound:
                            proceedWithError(getString(R.string.email_or_password_invalid));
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
        // Fields are read when login runs, which can be after a logout round trip.
        APIRequest<Person> req = AuthRequest.logMeIn(getEmail(), getPassword(), listener, errorListener);
        TjekNetwork.getInstance(context).addToRequestQueue(req, TAG);
    }

    @Override
    protected void handleBackKey() {
        if (showFirstStep) {
            showFirstStep = false;

            // Animations are detached for the jump back so the form reappears at once, then
            // restored so later showNext calls still animate.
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

    @Override
    protected void checkState() {
        if (binding != null) {
            boolean enabled = enableLoginButton();
            binding.btnLogin.setEnabled(enabled);
        }
    }

    private boolean enableLoginButton() {
        String email = getEmail();
        String password = getPassword();
        // The password isn't trimmed, so spaces count toward length; e.g. "abcde" (5) keeps the
        // button disabled and "abcdef" enables it.
        return Validator.isEmailValid(email) && password.length() > 5;
    }

    private String getEmail() {
        return binding == null ? "" : binding.editEmail.getText().toString().trim();
    }

    private String getPassword() {
        return binding == null ? "" : binding.editPassword.getText().toString();
    }

    /**
     * Shared by both text links: the clicked view's id picks the title ForgotPasswordDialog shows.
     * Any other id leaves the arguments empty. The new dialog is shown before this one dismisses
     * itself.
     */
    private View.OnClickListener resetPassword = v -> {
        Bundle args = new Bundle();
        int id = v.getId();
        if (id == R.id.textFacebook) {
            args.putInt("title_res", R.string.facebook_remove_explanation);
        } else if (id == R.id.textForgot) {
            args.putInt("title_res", R.string.password_reset_explanation);
        }

        DialogFragment resetPassword = new ForgotPasswordDialog();
        resetPassword.setArguments(args);
        resetPassword.show(getParentFragmentManager(), ForgotPasswordDialog.TAG);
        dismiss();
    };

    private void proceedWithError(String errorMessage) {
        // Arms the back key to return to the form.
        showFirstStep = true;
        if (binding != null) {
            binding.title.setText(getString(R.string.error));
            binding.title.setTextColor(getResources().getColor(R.color.red_error));
            binding.message.setText(errorMessage);
            binding.viewAnimator.showNext();
        }
    }

    private void proceedWithGenericError() {
        proceedWithError(getString(R.string.error_please_try_later));
    }

}
