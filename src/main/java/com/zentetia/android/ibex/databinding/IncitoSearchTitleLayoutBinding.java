package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search result row of a publication: a title, a description and a click listener.
 * The fields hold the last values set and stay null until then.
 */
public abstract class IncitoSearchTitleLayoutBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  protected IncitoSearchTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
