/*
 * Connects Glide's startup to IbexGlideModule. The constructor creates one module instance. The
 * options, component-registration and manifest-parsing calls are passed to that instance
 * unchanged. No module classes are excluded, and each getRequestManagerFactory call returns a new
 * factory that builds GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zentetia.android.ibex.IbexGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Generated for the app's AppGlideModule. Glide finds this class by name when it first starts,
 * applies IbexGlideModule through it and takes its request manager factory.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final IbexGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new IbexGlideModule();
    // The debug message is built and written only when the Glide tag is loggable at DEBUG level,
    // so ordinary runs log nothing here.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.zentetia.android.ibex.IbexGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // The empty set leaves out none of the module classes Glide would otherwise apply.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
