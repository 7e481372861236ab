/*
 * Input for the recognize screen: the picture region of interest as a Rect.
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.graphics.Rect

class IdCardRecognizeArgs(val pictureRoi: Rect)
