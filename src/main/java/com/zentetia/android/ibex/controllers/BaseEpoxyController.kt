/*
 * Epoxy controller base that disables debug logging on construction and makes each subclass report
 * whether it is empty.
 */
package com.zentetia.android.ibex.controllers

import com.airbnb.epoxy.EpoxyController

abstract class BaseEpoxyController : EpoxyController() {

    init {
        setDebugLoggingEnabled(false)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
    }

    abstract fun isEmpty(): Boolean
}
