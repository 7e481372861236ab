package com.selrilia.shared_platform.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import com.selrilia.shared_platform.components.SHSPMeasuredViewPager

/**
 * Pager of a bottom-sheet popup: as tall as its tallest page, so the sheet sizes itself to the
 * content.
 */
class SHSPBottomSheetViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SHSPMeasuredViewPager(context, attrs)
