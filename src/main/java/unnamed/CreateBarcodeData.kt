package unnamed

import com.selrilia.data.system.model.BarcodeFormatType

data class CreateBarcodeData(
    val format: BarcodeFormatType,
    val data: String,
    val width: Int,
    val height: Int,
    val textSize: Int,
    val drawCode: Boolean = true,
)
