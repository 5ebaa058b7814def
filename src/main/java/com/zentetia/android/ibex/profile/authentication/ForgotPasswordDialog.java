/*
 * Password-reset dialog: it reads an optional title string resource from its arguments, checks the
 * typed email and sends a reset request through AuthApi with the inherited apiService. Its
 * ViewAnimator starts on the email form, moves one child forward when the request is sent, and
 * moves again when proceed shows the outcome. The async callbacks and getEmail check binding,
 * which destroyBinding clears, so a reply that arrives after that touches no views. Cancelling or
 * pressing back from the form reopens LoginDialog; from any later child it only dismisses.
 */
package com.zentetia.android.ibex.profile.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.ResetPasswordDialogLayoutBinding;
import com.zentetia.android.ibex.network.retrofit.AuthApi;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.utils.KeyboardUtils;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

@AndroidEntryPoint
public class ForgotPasswordDialog extends Hilt_ForgotPasswordDialog {

    public static final String TAG = ForgotPasswordDialog.class.getSimpleName();

    private ResetPasswordDialogLayoutBinding binding;
    private int titleResource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the reset_password title when the caller gave arguments but no
            // title_res key.
            titleResource = getArguments().getInt("title_res", R.string.reset_password);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.reset_password_dialog_layout, container, false);
        binding = ResetPasswordDialogLayoutBinding.bind(view);
        binding.resetTitle.setText(getString(titleResource));

        binding.btnReset.setOnClickListener(v -> {
            String email = getEmail();
            // An invalid email is ignored: no request is sent and the form stays visible.
            if (Validator.isEmailValid(email)) {
                AuthApi.INSTANCE.forgotPassword(apiService, email,
                        unit -> {
                            if (binding == null) {
                                return Unit.INSTANCE;
                            }
                            proceed(true, getString(R.string.reset_password_desc));
                            return Unit.INSTANCE;
                        },
                        e -> {
                            if (binding == null) {
                                return Unit.INSTANCE;
                            }
                            proceed(false, getString(R.string.error_please_try_later));
                            return Unit.INSTANCE;
                        });
                KeyboardUtils.setKeyboardVisible(getActivity(), view, false);
                // Leaves the form right after starting the request; proceed advances once more
                // when the reply arrives.
                binding.viewAnimator.showNext();
            }
        });

        binding.btnCancel.setOnClickListener(v -> handleBackKey());
        return view;
    }

    @Override
    protected void handleBackKey() {
        // Child 0 means nothing was submitted yet, so the user is returned to the login dialog.
        if (binding != null && binding.viewAnimator.getDisplayedChild() == 0) {
            new LoginDialog().show(getParentFragmentManager(), LoginDialog.TAG);
        }
        dismiss();
    }

    @Override
    protected void destroyBinding() {
        binding = null;
    }

    private String getEmail() {
        return binding == null ? "" : binding.resetEmail.getText().toString().trim();
    }

    @Override
    protected void checkState() {
    }

    private Unit proceed(boolean isSuccess, String message) {
        if (isSuccess) {
            resultCode = Activity.RESULT_OK;
        }
        // On success the title is empty and hidden, leaving only the message; on failure it shows
        // the error string.
        String title = isSuccess ? "" : getString(R.string.error);
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setVisibility((title.isEmpty()) ? View.GONE : View.VISIBLE);
            binding.message.setText(message);
            binding.viewAnimator.showNext();
        }
        return Unit.INSTANCE;
    }

}
