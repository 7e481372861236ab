/*
 * Adds one to the loading-content count and passes the new total to setLoadingState.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

fun SHPMainViewModel.incrementLoadingContents() {
    _loadingContents++
    setLoadingState(_loadingContents)
}
