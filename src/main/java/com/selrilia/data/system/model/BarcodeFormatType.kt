/*
 * Barcode formats that can be requested: linear Code 128 and QR code.
 */
package com.selrilia.data.system.model

enum class BarcodeFormatType {
    CODE_128,
    QR_CODE,
}
