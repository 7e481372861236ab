package com.selrilia.domain.usecase

import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.domain.repository.BarcodeRepository
import javax.inject.Inject

/**
 * Draws a barcode or QR code as PNG bytes.
 */
class CreateBarcodePngUseCase @Inject constructor(
    private val barcodeRepository: BarcodeRepository,
) {
    operator fun invoke(request: CreateBarcodeModel): ByteArray = barcodeRepository.createBarcodePng(request)
}
