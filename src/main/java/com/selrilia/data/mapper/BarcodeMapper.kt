/*
 * Turns a domain barcode request into the data-layer form used to draw it, copying size, text and
 * drawing settings unchanged.
 */
package com.selrilia.data.mapper

import com.selrilia.data.system.model.BarcodeFormatType
import com.selrilia.data.system.model.CreateBarcodeData
import com.selrilia.domain.model.BarcodeType
import com.selrilia.domain.model.CreateBarcodeModel

internal fun CreateBarcodeModel.toData(): CreateBarcodeData {
    // Only QR_CODE maps to the QR format, and every other BarcodeType becomes CODE_128.
    return CreateBarcodeData(
        format = if (type == BarcodeType.QR_CODE) BarcodeFormatType.QR_CODE else BarcodeFormatType.CODE_128,
        data = data,
        width = width,
        height = height,
        textSize = textSize,
        drawCode = drawCode
    )
}
