/*
 * Connects the share onboarding layout to its two click listeners through dirty flags. The public
 * constructor maps the inflated tree into five view slots, clears tags and calls invalidateAll.
 * Each setter stores its listener, sets its flag and requests a rebind. executeBindings snapshots
 * and clears the flags, then applies only the listeners whose flags were set.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class ShoppinglistShareOnboardLayoutBindingImpl extends ShoppinglistShareOnboardLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only title and subtitle are looked up by id, into slots 3 and 4; slots 0 to 2 hold the root
    // and the two buttons, the views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShoppinglistShareOnboardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShoppinglistShareOnboardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.later.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.share.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x4 alone suffices because both masks in executeBindings
        // include it, so the next pass reapplies both listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 15 and 6 match those the setters pass to notifyPropertyChanged; any other id changes
    // nothing and returns false, and a non-listener value fails the cast.
    if (15 == variableId) {
      setShareListener((android.view.View.OnClickListener) variable);
    }
    else if (6 == variableId) {
      setDismissListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShareListener(@Nullable android.view.View.OnClickListener ShareListener) {
    this.mShareListener = ShareListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public void setDismissListener(@Nullable android.view.View.OnClickListener DismissListener) {
    this.mDismissListener = DismissListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a setter running during this pass sets its bit
    // again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener shareListener = mShareListener;
    android.view.View.OnClickListener dismissListener = mDismissListener;
    // 0x6 covers dismissListener and invalidateAll; after only setDismissListener the flags are
    // 0x2, so later is rebound while share, masked by 0x5, is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      this.later.setOnClickListener(dismissListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.share.setOnClickListener(shareListener);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shareListener
      flag 1 (0x2L): dismissListener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
