/*
 * Makes every request of this manager a GlideRequest. as() builds GlideRequest objects, and
 * load(String) narrows the type of the request the parent builds through as(). setRequestOptions
 * stores default options only as GlideOptions. Instances are made by
 * GeneratedRequestManagerFactory.
 */
package com.zentetia.android.ibex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A RequestManager whose requests are GlideRequests and whose default options are GlideOptions.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every load and as-call of RequestManager goes through here, so all its requests are
   * GlideRequests.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    // This cast cannot fail, because the parent's load starts from as(), which this class
    // overrides.
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // GlideOptions are stored as they are. Any other RequestOptions are applied onto a new
    // GlideOptions, so both branches store that type.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
