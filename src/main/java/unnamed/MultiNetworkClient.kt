/*
 * Implements SEMultiNetwork on top of a TokenService: getURL returns the current token, and
 * request fetches a token for a URL inside a coroutine and reports the outcome to a listener. The
 * coroutine is launched on the given scope through OpDispatcher.LAUNCH, using the main dispatcher
 * obtained from CallDispatcher4, so the listener callbacks run in that context. A Success result
 * passes its value to onSuccess. A Failure logs its cause and calls onFail. Any Exception thrown
 * inside the block is logged and reported to onFail with the exception's class name.
 */
package unnamed

import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.network.SEMultiNetworkResponseListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class MultiNetworkClient(@JvmField val scope: CoroutineScope, @JvmField val repository: TokenService) : SEMultiNetwork {

    override fun getURL(): String {
        // orEmpty turns a null current token into an empty string.
        return repository.currentToken().orEmpty()
    }

    override fun request(url: String?, listener: SEMultiNetworkResponseListener?) {
        // A null url or listener makes the call return without launching anything.
        if(url == null || listener == null) return

        // The cast throws ClassCastException if the dispatcher returns anything other than a
        // MainCoroutineDispatcher.
        val context: CoroutineContext = CallDispatcher4.dispatch(null,CallDispatcher4.MAIN_DISPATCHER,arrayOfNulls<Any>(if(Integer.parseInt(StringDecoder.decodeC(byteArrayOf(-82), 732938255, -481562825, 1902707566, false))>1) 1 else 0)) as MainCoroutineDispatcher

        // The block first logs a decoded message through LOG_OP, with a varargs array sized by a
        // parsed-integer comparison, and then fetches the token.
        val block: suspend CoroutineScope.() -> Unit = {
            OpDispatcher.dispatch(Timber.Forest,OpDispatcher.LOG_OP, arrayOfNulls<Any>(if(Integer.parseInt(StringDecoder.decodeC(byteArrayOf(21), 2096432891, 549210821, 1206600072, false))>3) 3 else 2).apply {
                this[if(Integer.parseInt(StringDecoder.decodeF(893334417, 482051553, byteArrayOf(121), -1979153288, false))>1) 1 else 0]=StringDecoder.decodeG(-1757391548, -889883922, 1089706817, byteArrayOf(), false)
                this[if(Integer.parseInt(StringDecoder.decodeF(-1754875645, 1367267755, byteArrayOf(-92), 986765824, false))>0) 1 else 0]=arrayOfNulls<Any>(if(Integer.parseInt(StringDecoder.decodeF(893334417, 482051553, byteArrayOf(121), -1979153288, false))>1) 1 else 0)
            })

            try{
                repository.fetchToken(url).let {
                    // A result that is neither Success nor Failure falls through without any
                    // listener callback.
                    if (it is Result6.Success) {
                        Timber.Forest.d(StringDecoder.decodeA(348202925, byteArrayOf(), 1808257534, false), *arrayOfNulls<Any>(if(Integer.parseInt(StringDecoder.decodeF(893334417, 482051553, byteArrayOf(121), -1979153288, false))>1) 1 else 0));
                        listener.onSuccess(it.value)
                    } else if (it is Result6.Failure) {
                        Timber.Forest.e(it.cause, StringDecoder.decodeB(-2065366344, 1437152336, byteArrayOf(), false), *arrayOfNulls<Any>(if(Integer.parseInt(StringDecoder.decodeF(893334417, 482051553, byteArrayOf(121), -1979153288, false))>1) 1 else 0))
                        listener.onFail(StringDecoder.decodeK(-1794654887, -1952357687, byteArrayOf(), -816182499, 700624568, false));
                    }
                }
            }catch (e: Exception){
                // Only Exception is caught, not other Throwables; the error is logged with an
                // empty argument array before the listener is notified.
                CallDispatcher4.dispatch(Timber.Forest, CallDispatcher4.LOG_ERROR, arrayOf(e,
                    StringDecoder.decodeH(byteArrayOf(), -981679083, 1500426922, 298726592, 675580999, false), arrayOfNulls<Any>(0))
                )

                // The failure message is the exception's class name, read through chained
                // GET_CLASS and CLASS_NAME dispatches.
                val message = (ApiCallDispatcher.dispatch(ApiCallDispatcher.dispatch(e, ApiCallDispatcher.GET_CLASS, arrayOf<Any?>()) as Class<*>,
                    ApiCallDispatcher.CLASS_NAME, arrayOf<Any?>()) as String
                )

                CallDispatcher.dispatchCall(listener, CallDispatcher.ON_FAIL, arrayOf(message))
            }
        }

        // bit mask of the launch arguments left at their defaults
        val defaultMask = if(Integer.parseInt(StringDecoder.decodeJ(1270281870, -1108547759, 290149686, -1766461102, byteArrayOf(4), false))>3) 3 else 2

        // launches the block: scope, context, start, block, default mask, marker
        OpDispatcher.dispatch(null, OpDispatcher.LAUNCH, arrayOfNulls<Any>(6).apply {
            // Slot indices come from parsed-integer comparisons, so the six assignments must each
            // hit a distinct slot for the launch to receive every argument.
            this[if(Integer.parseInt(StringDecoder.decodeC(byteArrayOf(-82), 732938255, -481562825, 1902707566, false))>1) 1 else 0]=scope
            this[if(Integer.parseInt(StringDecoder.decodeK(-1409862901, 697669806, byteArrayOf(-8), -1004555748, 2041495082, false))>0) 1 else 0]=context
            this[if(Integer.parseInt(StringDecoder.decodeJ(1270281870, -1108547759, 290149686, -1766461102, byteArrayOf(4), false))>1) 2 else 1]=null
            this[if(Integer.parseInt(StringDecoder.decodeK(-2070622778, -2034306545, byteArrayOf(123), -1615454150, 2045019581, false))>4) 4 else 3]=block
            this[if(Integer.parseInt(StringDecoder.decodeE(byteArrayOf(-22), 1132250280, -978832975, false))<=3) 3 else 4]=defaultMask
            this[if(Integer.parseInt(StringDecoder.decodeF(-1758306830, 1958730628, byteArrayOf(115), -106687898, false))>6) 6 else 5]=null
        })
    }
}
