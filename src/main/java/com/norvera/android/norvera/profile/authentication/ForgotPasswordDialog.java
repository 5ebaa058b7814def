/*
 * Shows a password-reset dialog that takes an email and, when the address passes validation, sends
 * a reset request and reports the outcome on a later page of a view animator. The click handler
 * advances the animator once when the request is queued. The proceed callback advances it again,
 * so the form is child 0 and the result is shown two pages on. The title comes from fragment
 * arguments. Back or cancel on the form page reopens LoginDialog. Requests carry TAG so
 * destroyBinding can cancel them.
 */
package com.norvera.android.norvera.profile.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.android.volley.Response;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.norvera.databinding.ResetPasswordDialogLayoutBinding;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.AuthRequest;
import com.norvera.android.utils.KeyboardUtils;

import kotlin.Unit;

public class ForgotPasswordDialog extends BaseAuthDialog {

    /**
     * Used both as the fragment tag and as the request-queue tag, so destroyBinding cancels only
     * this dialog's requests.
     */
    public static final String TAG = ForgotPasswordDialog.class.getSimpleName();

    private ResetPasswordDialogLayoutBinding binding;

    private @StringRes int titleResource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The reset_password default applies only when arguments exist but lack "title_res";
            // LoginDialog sets this key for each of its two links.
            titleResource = getArguments().getInt("title_res", R.string.reset_password);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called only to remove the dialog title bar; the view it returns is ignored in favour of
        // the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.reset_password_dialog_layout, container, false);
        binding = ResetPasswordDialogLayoutBinding.bind(view);
        binding.resetTitle.setText(getString(titleResource));

        binding.btnReset.setOnClickListener(v -> {
            String email = getEmail();
            // An invalid address does nothing: no request is sent and the form stays visible.
            if (Validator.isEmailValid(email)) {
                // Success also sets RESULT_OK, which BaseAuthDialog reports to the target fragment
                // on dismiss.
                Response.Listener<Unit> listener = response -> {
                    proceed(true, getString(R.string.reset_password_desc));
                };
                Response.ErrorListener errorListener = error -> {
                    proceed(false, getString(R.string.error_please_try_later));
                };
                APIRequest<Unit> req = AuthRequest.forgotPassword(email, listener,  errorListener);
                TjekNetwork.getInstance(v.getContext()).addToRequestQueue(req, TAG);

                KeyboardUtils.setKeyboardVisible(getActivity(), view, false);
                // Moves past the form right after queuing, before any response arrives.
                binding.viewAnimator.showNext();
            }
        });

        binding.btnCancel.setOnClickListener(v -> handleBackKey());

        return view;
    }

    @Override
    protected void handleBackKey() {
        if (binding != null) {
            // Only the form page returns to the login dialog; on later pages back just closes.
            if (binding.viewAnimator.getDisplayedChild() == 0) {
                LoginDialog loginDialog = new LoginDialog();
                loginDialog.show(getParentFragmentManager(), LoginDialog.TAG);
            }
        }
        dismiss();
    }

    /**
     * Nothing to recompute: no text watcher is attached here, and the email is validated on click
     * instead.
     */
    @Override
    protected void checkState() {
    }

    @Override
    protected void destroyBinding() {
        binding = null;
        TjekNetwork.getInstance(requireContext()).cancelPendingRequests(TAG);
    }

    private void proceed(boolean success, String message) {
        if (success) {
            resultCode = Activity.RESULT_OK;
        }
        String title = success ? "" : getString(R.string.error);
        // The callback can arrive after the binding was cleared; in that case only the result code
        // is recorded.
        if (binding != null) {
            binding.title.setText(title);
            binding.title.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
            binding.message.setText(message);
            binding.viewAnimator.showNext();
        }
    }

    private String getEmail() {
        // Trimmed, so surrounding spaces don't fail validation; empty once the view is gone.
        return binding == null ? "" : binding.resetEmail.getText().toString().trim();
    }
}
