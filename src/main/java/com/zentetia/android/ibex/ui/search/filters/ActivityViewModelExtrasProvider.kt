package com.zentetia.android.ibex.ui.search.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  Class that provides the [CreationExtras] from [extrasProducer], falling back to those of the
 *  enclosing [Activity] of a [Fragment].
 */
class ActivityViewModelExtrasProvider(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // A null producer and a producer returning null both fall back to the activity defaults, which
    // throws while detached.
    return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
  }

}
