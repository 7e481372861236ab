package com.selrilia.supersol.presentation.ui.appupdate

import com.selrilia.supersol.presentation.model.UpdateUiModel

/** What the update screens show: the update the intro found. */
typealias AppUpdateArgs = UpdateUiModel
