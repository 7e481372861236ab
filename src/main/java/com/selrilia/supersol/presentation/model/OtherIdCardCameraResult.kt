/*
 * Plain class wrapping JPEG bytes, so equals compares references, not contents.
 */
package com.selrilia.supersol.presentation.model

class OtherIdCardCameraResult(
    val plainJpeg: ByteArray
)
