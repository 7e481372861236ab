package com.selrilia.data.mapper

import com.selrilia.data.system.model.BarcodeFormatType
import com.selrilia.domain.model.BarcodeType
import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.data.system.model.CreateBarcodeData

internal fun CreateBarcodeModel.toData(): CreateBarcodeData {
    return CreateBarcodeData(
        type = if (type == BarcodeType.QR_CODE) BarcodeFormatType.QR_CODE else BarcodeFormatType.CODE_128,
        content = content,
        resWidth = width,
        resHeight = height,
        margin = margin,
        enableIterations = enableIterations
    )
}
