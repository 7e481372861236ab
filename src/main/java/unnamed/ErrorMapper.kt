/*
 * Turns any Throwable into an ApiError subtype, chosen by the exception's runtime type, after
 * first tracing the error through Tracer.dispatch. I/O failures become Connection. HttpException
 * becomes Http, built from an Int and a String read from the exception by reflection.
 * Serialization and JSON parse failures become InvalidResponse, ErrorResult becomes SPlusResponse,
 * and anything else becomes Unknown.
 */
package unnamed

import com.selrilia.data.remote.error.ApiError

import java.io.IOException
import kotlinx.serialization.SerializationException
import org.json.JSONException
import retrofit2.HttpException

object ErrorMapper {
    /**
     * Lets Java code call ErrorMapper.mapError(e) directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun mapError(e: Throwable): ApiError {
        val argName = StringDecoder.decodeStr1(1388143549, byteArrayOf(), -1765995879, false)
        // The array size and the slot each value fills are both computed at runtime from decoded
        // values. Which index holds e and which holds argName depends on those results.
        val traceArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeStr1(-1509434809, byteArrayOf(-121), -389793722, false).toInt() > 1) 2 else 1
        )
        traceArgs[if (StringDecoder.decodeWithThreeKeys(-1848490150, -429686937, 420206131, byteArrayOf(-115), false)
                .toInt() > 1
        ) 1 else 0] = e
        traceArgs[if (StringDecoder.decodeWithMixedKeys(2136368329, byteArrayOf(62), 885392840, -1451761508, false)
                .toInt() > 0
        ) 1 else 0] = argName
        Tracer.dispatch(null, Tracer.EVENT_TRACE_TAG, traceArgs)
        // Branches are tested in order, and the first type match wins. Any IOException subclass
        // therefore always maps to Connection.
        return when (e) {
            is IOException -> ApiError.Connection(e)
            is HttpException -> {
                // The reflective result is cast to Int. A result of any other type throws
                // ClassCastException out of mapError instead of returning an ApiError.
                val invoke125 = ReflectiveInvoker.invokeByCode(
                    e,
                    ReflectiveInvoker.callCode125,
                    arrayOfNulls<Any>(
                        if (StringDecoder.decodeWithThreeKeys(
                                -1848490150, -429686937, 420206131, byteArrayOf(-115), false
                            ).toInt() > 1
                        ) 1 else 0
                    )
                ) as Int
                val invoke033 = ReflectiveInvoker.invokeByCode(
                    e,
                    ReflectiveInvoker.callCode033,
                    arrayOfNulls<Any>(
                        if (StringDecoder.decodeWithThreeKeys(
                                -1848490150, -429686937, 420206131, byteArrayOf(-115), false
                            ).toInt() > 1
                        ) 1 else 0
                    )
                ) as String
                val messageName = StringDecoder.decodeStr3(byteArrayOf(), -2125344687, -117987859, -1427725494, false)
                // Built the same way as traceArgs. It pairs the String just read from the
                // HttpException with messageName for a second trace before Http is returned.
                val messageArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decodeStr1(-1509434809, byteArrayOf(-121), -389793722, false).toInt() > 1) 2 else 1
                )
                messageArgs[if (StringDecoder.decodeWithThreeKeys(
                        -1848490150, -429686937, 420206131, byteArrayOf(-115), false
                    ).toInt() > 1
                ) 1 else 0] = invoke033
                messageArgs[if (StringDecoder.decodeWithMixedKeys(
                        2136368329, byteArrayOf(62), 885392840, -1451761508, false
                    ).toInt() > 0
                ) 1 else 0] = messageName
                Tracer.dispatch(null, Tracer.EVENT_TRACE_TAG_ALT, messageArgs)
                ApiError.Http(invoke125, invoke033)
            }
            is SerializationException -> ApiError.InvalidResponse(e)
            is JSONException -> ApiError.InvalidResponse(e)
            is ErrorResult -> {
                // ErrorResult is matched as a Throwable here. It supplies codeName, payload,
                // failInfo and message for SPlusResponse.
                val errCodeName = e.codeName
                val payload = e.payload
                // An empty payload falls back to the fail code
                val errCode = if ((Tracer.dispatch(
                        payload,
                        Tracer.CHAR_SEQUENCE_LENGTH,
                        arrayOfNulls<Any>(
                            if (StringDecoder.decodeWithThreeKeys(
                                    -1848490150, -429686937, 420206131, byteArrayOf(-115), false
                                ).toInt() > 1
                            ) 1 else 0
                        )
                    ) as Int) == 0 &&
                    StringDecoder.decodeWithMixedKeys(2136368329, byteArrayOf(62), 885392840, -1451761508, false)
                        .toInt() > 0
                ) {
                    // Tracer.dispatch with CHAR_SEQUENCE_LENGTH yields the payload's length. Only
                    // a length of 0, combined with the decoded check, selects failCode. For
                    // example, an empty payload gives failCode, while a payload of length 3 is
                    // kept as is.
                    e.failInfo.failCode
                } else payload
                // message.orEmpty() turns a null message into an empty String, so SPlusResponse
                // always receives a non-null text.
                ApiError.SPlusResponse(
                    errCodeName,
                    errCode,
                    e.message.orEmpty()
                )
            }

            else -> ApiError.Unknown(e)
        }
    }
}
