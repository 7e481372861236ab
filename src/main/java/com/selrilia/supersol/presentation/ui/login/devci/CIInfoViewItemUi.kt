package com.selrilia.supersol.presentation.ui.login.devci

import com.selrilia.domain.model.TestCiModel
import com.selrilia.supersol.presentation.R
import unnamed.ViewItem

/** What a row of the test CI list shows: the CI's keyword and the arrow that marks its kind. */
data class CIInfoUi(val keyword: String, val arrowId: Int)

/** A row of the test CI list: its [ciInfoUi] and the test CI that a click selects. */
class CIInfoViewItemUi(val ciInfoUi: CIInfoUi, val testCiModel: TestCiModel) : ViewItem(R.layout.item_dev_ci_item)

/** The divider between two rows of the test CI list. */
class LineUi : ViewItem(R.layout.item_vertical_divider)
