/*
 * Holds one file-private key constant, under the JVM class name SPlusManagerKt.
 */
@file:JvmName("SPlusManagerKt")

package com.selrilia.data.sharedplatform

private const val KEY_PREVIEW_SMAIL = "KEY_PREVIEW_SMAIL"
