/*
 * Typed wrappers over the deprecated untyped Bundle getters, with the deprecation warning
 * suppressed.
 */
package com.selrilia.supersol.common.extension

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * The safe cast gives null when the key is missing or holds another type, instead of throwing.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    getSerializable(key) as? T

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    getParcelable(key)
