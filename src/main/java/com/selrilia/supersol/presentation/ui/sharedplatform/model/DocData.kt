package com.selrilia.supersol.presentation.ui.sharedplatform.model

import kotlinx.serialization.Serializable

/** One Gov24 document entry of [Gov24DocInfo]; no caller reads its fields. */
@Serializable
class DocData
