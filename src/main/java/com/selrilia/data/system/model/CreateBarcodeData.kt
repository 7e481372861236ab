/*
 * Input parameters for creating a barcode; drawCode defaults to true.
 */
package com.selrilia.data.system.model

data class CreateBarcodeData(
    val format: BarcodeFormatType,
    val data: String,
    val width: Int,
    val height: Int,
    val textSize: Int,
    val drawCode: Boolean = true,
)
