/*
 * Supplies an app-level Glide module that keeps every default setting.
 */
package com.zentetia.android.ibex;

import com.bumptech.glide.module.AppGlideModule;

public final class IbexGlideModule extends AppGlideModule { }
