package com.selrilia.supersol.presentation.ui.main.ui.theme

import androidx.compose.material3.Typography

/** The type scale of [CommonTheme]: Material's, as the code sets no styles of its own. */
val typography = Typography()
