/*
 * Supplies Dagger with a CertApi created from the Retrofit instance qualified by the cert host
 * name. The provider records a trace event with its inputs, then has ApiCallDispatcher build the
 * API from the CertApi class. It records a log event with the created object and returns that
 * object cast to CertApi.
 */
package unnamed

import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class CertModule {

    /**
     * Has no scope annotation, so Dagger runs this each time a CertApi is requested.
     */
    @Provides
    fun provideCertApi(@HostName(name = Host.SHINHAN_CERT) retrofit: Retrofit): CertApi {
        val select =
            StringDecoder.decodeG(-437728464, -82927327, -2071372540, -1887408114, byteArrayOf(), false)
        // The array length and the slot each value lands in are computed from decoded values at
        // run time, not fixed in the source.
        val traceArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeF(-117438087, -424769631, 1077537699, byteArrayOf(-65), -649679314, false).toInt() > 1) 2 else 1
        )
        traceArgs[if (StringDecoder.decodeSeeded(472387028, byteArrayOf(-48), 1583214695, 1185305797, false).toInt() > 1) 1 else 0] =
            retrofit
        traceArgs[if (StringDecoder.decodeShort(1512641537, byteArrayOf(117), 157712518, false).toInt() > 0) 1 else 0] =
            select
        EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, traceArgs)

        val createArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeShort(1512641537, byteArrayOf(117), 157712518, false).toInt() > 0) 1 else 0
        )
        createArgs[if (StringDecoder.decodeSeeded(472387028, byteArrayOf(-48), 1583214695, 1185305797, false).toInt() > 1) 1 else 0] =
            CertApi::class.java
        // The also block passes the dispatcher's result on unchanged after logging it; a result
        // that is not a CertApi fails the cast with ClassCastException.
        return ApiCallDispatcher.dispatch(
            retrofit,
            ApiCallDispatcher.API_CODE,
            createArgs
        ).also {
            val select2 = StringDecoder.decodeC(
                byteArrayOf(),
                -1093429564,
                -110693230,
                -738712895,
                312458969,
                false
            )
            val logArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeF(-117438087, -424769631, 1077537699, byteArrayOf(-65), -649679314, false).toInt() > 3) 3 else 2
            )
            logArgs[if (StringDecoder.decodeSeeded(472387028, byteArrayOf(-48), 1583214695, 1185305797, false).toInt() > 1) 1 else 0] =
                it
            logArgs[if (StringDecoder.decodeShort(1512641537, byteArrayOf(117), 157712518, false).toInt() <= 0) 0 else 1] =
                select2
            EventDispatcher.dispatch(null, EventDispatcher.LOG_TAG, logArgs)
        } as CertApi
    }
}
