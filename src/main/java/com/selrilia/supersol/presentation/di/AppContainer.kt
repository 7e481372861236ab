package com.selrilia.supersol.presentation.di

import android.app.Activity

/**
 * Reached through Application.appContainer; builds entry points for a given activity.
 */
interface AppContainer {
    fun createScrapUseCaseEntryPoint(activity: Activity): ScrapUseCaseEntryPoint
}
