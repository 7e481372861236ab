/*
 * Bundles a barcode's type, data, dimensions and text size; drawCode defaults to true.
 */
package com.selrilia.domain.model

data class CreateBarcodeModel(
    val type: BarcodeType,
    val data: String,
    val width: Int,
    val height: Int,
    val textSize: Int,
    val drawCode: Boolean = true
)
