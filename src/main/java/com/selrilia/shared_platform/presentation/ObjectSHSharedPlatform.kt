/*
 * Holds one SHSharedPlatform instance, created lazily and shared through this singleton object.
 */
package com.selrilia.shared_platform.presentation

import com.selrilia.shared_platform.SHSharedPlatform

object ObjectSHSharedPlatform {

    /**
     * The default lazy is synchronized, so concurrent first reads create only one instance.
     */
    val shardPlatformObj: SHSharedPlatform by lazy {
        SHSharedPlatform()
    }
}
