/*
 * Returns a new, empty concurrent map from string keys to navigator command receivers on each
 * call.
 */
package com.selrilia.shared_platform.core

import java.util.concurrent.ConcurrentHashMap

internal object CommandReceiverMapFactory :
    () -> ConcurrentHashMap<String, SHSPNavigator.CommandReceiver> {
    override fun invoke(): ConcurrentHashMap<String, SHSPNavigator.CommandReceiver> = ConcurrentHashMap()
}
