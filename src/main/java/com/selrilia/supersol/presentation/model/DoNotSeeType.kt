package com.selrilia.supersol.presentation.model

import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.R

/** How long a notice that the user closes stays hidden, with the caption of the notice's closing button. */
enum class DoNotSeeType(@StringRes val caption: Int) {
    NOT_USED(R.string.close_label),
    UNTIL_1WEEK(R.string.notice_check_until_1week),
    UNTIL_NEVER(R.string.notice_check_never),
}
