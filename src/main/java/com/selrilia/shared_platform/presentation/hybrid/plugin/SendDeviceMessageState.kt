/*
 * Declares an empty internal class with no members or state.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

internal class SendDeviceMessageState
