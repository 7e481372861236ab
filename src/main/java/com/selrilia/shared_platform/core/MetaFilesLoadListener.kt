/*
 * Callback for the result of a meta files load on an SHSPNavigator.
 */
package com.selrilia.shared_platform.core

interface MetaFilesLoadListener {

    fun onMetaFilesLoadFinished(navigator: SHSPNavigator)
    fun onMetaFilesLoadFailed(navigator: SHSPNavigator, exception: Exception)

}
