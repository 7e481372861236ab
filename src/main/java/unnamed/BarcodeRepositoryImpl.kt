/*
 * Turns a domain barcode request into a PNG. It first passes the request and a decoded detail
 * string to the log dispatch, then converts the request with toData and hands it to the injected
 * encoder, which returns the bytes.
 */
package unnamed

import com.selrilia.data.mapper.toData
import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.domain.repository.BarcodeRepository

import javax.inject.Inject

class BarcodeRepositoryImpl @Inject constructor(
    val dataSource: BarcodeEncoder
) : BarcodeRepository {
    override fun createBarcodePng(request: CreateBarcodeModel): ByteArray {
        val details = StringDecoder.decodeI(2024256558, 1004736503, byteArrayOf(), 24664002, 2116730037, false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeG(byteArrayOf(-4), -451691077, 2070065413, 739826204, -1167963964, false)) <= 3) 2 else 3)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeA(-2020112546, byteArrayOf(-61), 831722017, false)) > 1) 1 else 0] = request
        checkArgs[if (Integer.parseInt(StringDecoder.decodeB(-1019304093, 1446049308, byteArrayOf(87), false)) > 0) 1 else 0] = details
        // The dispatch has no receiver and its result is dropped, so only its side effects matter
        // before encoding.
        CallDispatcher.dispatch(null, CallDispatcher.LogTag, checkArgs)
        return dataSource.encodePng(toData(request))
    }
}
