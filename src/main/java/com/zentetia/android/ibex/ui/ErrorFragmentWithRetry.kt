/*
 * Shows an error screen with a title, an optional message and a retry button, all driven by an
 * ErrorMessageView. newInstance stores that view in the fragment arguments, and onCreate reads it
 * back. onCreateView binds the texts and wires the button. The retry action is kept only in a
 * field set through setRetryCallback, not in the arguments, so a tap does nothing until a host has
 * set it.
 */
package com.zentetia.android.ibex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.zentetia.android.ibex.databinding.FragmentUnknownErrorWithRetryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorFragmentWithRetry : Hilt_ErrorFragmentWithRetry() {

    private lateinit var message: ErrorMessageView
    /**
     * Stays null until setRetryCallback is called, and the click handler's safe call then skips
     * the invocation.
     */
    private var retry: (() -> Unit)? = null

    companion object {
        fun newInstance(errorMessage: ErrorMessageView): ErrorFragmentWithRetry {
            return ErrorFragmentWithRetry().apply {
                arguments = Bundle().apply {
                    putParcelable("title_res", errorMessage)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle holds no value under the key, the screen falls back to the generic Unknown
        // error, so message is always set before onCreateView.
        message = requireArguments().getParcelable<ErrorMessageView>("title_res") ?: ErrorMessageView.Unknown
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUnknownErrorWithRetryBinding.inflate(inflater, container, false)
        binding.unknownRetry.setOnClickListener { retry?.invoke() }
        binding.title.setText(message.titleRes)
        message.messageRes?.let { binding.message.setText(it) }
        // Only Unknown carries a message resource, so for the other errors the message TextView is
        // hidden instead of left empty.
        binding.message.isGone = message.messageRes == null
        return binding.root
    }

    fun setRetryCallback(onRetry: Function0<Unit>) {
        this.retry = onRetry
    }

}
