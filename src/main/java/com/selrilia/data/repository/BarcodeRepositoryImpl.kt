/*
 * Builds barcode PNG bytes by mapping the domain request to its data form and passing it to
 * BarcodeDataSource.
 */
package com.selrilia.data.repository

import com.google.zxing.WriterException
import com.selrilia.data.mapper.toData
import com.selrilia.data.system.BarcodeDataSource
import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.domain.repository.BarcodeRepository
import javax.inject.Inject

class BarcodeRepositoryImpl @Inject constructor(
    private val barcodeDataSource: BarcodeDataSource,
): BarcodeRepository {
    /**
     * A WriterException from the data source isn't caught here and reaches the caller.
     */
    @Throws(WriterException::class)
    override fun createBarcodePng(request: CreateBarcodeModel): ByteArray =
        barcodeDataSource.createPng(request.toData())
}
