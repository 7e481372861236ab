package com.selrilia.data.repository

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.selrilia.data.system.BarcodeDataSource
import com.selrilia.domain.model.BarcodeType
import com.selrilia.domain.model.CreateBarcodeModel
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A barcode the app asks for (BarcodeRepositoryImpl) is a PNG that reads back to its content. */
@RunWith(RobolectricTestRunner::class)
class BarcodeRepositoryTest {
    @Test
    fun aCode128PngWithItsTextReadsBackToTheContent() {
        val png = BarcodeRepositoryImpl(BarcodeDataSource())
            .createBarcodePng(CreateBarcodeModel(BarcodeType.CODE_128, "1234567890", 400, 160, 20))

        val image = ImageIO.read(ByteArrayInputStream(png))
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        assertEquals("1234567890", read.text)
        assertEquals("CODE_128", read.barcodeFormat.name)
    }
}
