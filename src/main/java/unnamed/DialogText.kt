package unnamed

import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText

/** A text as the alert dialogs take it (the inquiry-account screen's error alert). */
val String.as_dlg: UiText get() = asUiText()
