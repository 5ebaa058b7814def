/*
 * Provides the shared behaviour of the authentication dialogs: a title-less window, full-width
 * layout on non-tablets, back-key handling routed to subclasses, and a result code reported to a
 * target fragment on dismiss. Subclasses attach textWatcher so each edit calls checkState. They
 * clear their binding in destroyBinding, which runs before the base view teardown, and set
 * resultCode to RESULT_OK on success.
 */
package com.zentetia.android.ibex.profile.authentication;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.utils.DeviceUtils;

public abstract class BaseAuthDialog extends HelperDialogFragment {

    @Inject Settings settings;
    @Inject APIService apiService;

    /**
     * Starts as cancelled; only a subclass success path changes it, and onDismiss delivers
     * whatever value it then holds.
     */
    int resultCode = Activity.RESULT_CANCELED;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        // Only the after-change hook is used, so checkState sees the final text.
        @Override
        public void afterTextChanged(Editable editable) {
            checkState();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            // A window feature must be requested before content is attached, which is why this
            // runs before the view is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Acts on key release only, so one press triggers handleBackKey once. Returning
                // true stops the dialog's default cancel-on-back.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBackKey();
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On phones, or when no context is available, the window is stretched to full width;
        // tablets keep the default dialog size.
        if (getContext() == null || !DeviceUtils.isTablet(getContext())) {
            requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Subclasses drop their binding and cancel tagged requests before the view hierarchy is
        // torn down.
        destroyBinding();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (getTargetFragment() != null) {
            // Reports resultCode with no data intent; with no target fragment set, nothing is
            // reported.
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, null);
        }
        super.onDismiss(dialog);
    }

    abstract protected void handleBackKey();
    abstract protected void checkState();
    abstract protected void destroyBinding();

}
