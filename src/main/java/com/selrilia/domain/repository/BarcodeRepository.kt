/*
 * Synchronous call turning a CreateBarcodeModel into PNG image bytes.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.CreateBarcodeModel

interface BarcodeRepository {
    fun createBarcodePng(request: CreateBarcodeModel): ByteArray
}
