/*
 * Declares the app-level Glide module picked up through the GlideModule annotation.
 */
package com.selrilia.supersol.presentation.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
