/*
 * Function object that returns a business's name as a CharSequence.
 */
package com.zentetia.android.ibex.ui.search.filters

import com.zentetia.android.ibex.network.models.Business

private object BusinessNameSelector : (Business) -> CharSequence {
    override fun invoke(it: Business): CharSequence = it.name
}
