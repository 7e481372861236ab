package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable

import com.selrilia.supersol.presentation.ui.login.LoginResult

// Wraps the callback in a Messenger whose handler passes the LoginResult found in each message's data to it.
fun loginResultMessenger(callback: (LoginResult) -> Unit): Messenger {

    val messengerKey = StringCipher.decrypt(byteArrayOf(), 850577747, -359756, false)
    // The array has two slots when the decoded value is above 1 and one slot otherwise, and the
    // writes below pick their index the same way.
    val checkArgs = arrayOfNulls<Any>(if (StringCipher.decrypt(byteArrayOf(), -1084155614, -1660093, false).toInt() > 1) 2 else 1)
    checkArgs[if (StringCipher.decrypt(byteArrayOf(), -196560970, 17815137, false).toInt() > 1) 1 else 0] = callback
    checkArgs[if (StringCipher.decryptThreeKeys(-1920449510, -2078822170, -2010662022, byteArrayOf(-4), false).toInt() > 0) 1 else 0] = messengerKey
    TraceDispatcher.dispatch(null, TraceDispatcher.PARAMETER_CHECK, checkArgs)

    // AccessorInvoker supplies the Looper for the Handler, and the non-null cast throws if that
    // call returns null or something other than a Looper.
    val looper = AccessorInvoker.invokeAccessor(null, AccessorInvoker.GET_LOOPER,
        arrayOfNulls<Any>(if (StringCipher.decrypt(byteArrayOf(), -196560970, 17815137, false).toInt() > 1) 1 else 0)) as Looper
    // Messages sent through the returned Messenger are handled on the thread of that looper.
    val handler = object : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val messageKey = StringCipher.decryptFourKeys(18578143, -1350879553, 1940861997, -487718024, byteArrayOf(), false)
            val messageCheckArgs = arrayOfNulls<Any>(if (StringCipher.decryptFourKeys(451275052, -454033193, 1737317847, 1250631614, byteArrayOf(), false).toInt() > 1) 2 else 1)
            messageCheckArgs[if (StringCipher.decryptFourKeys(1978967673, -1456858442, -1076169306, 844613544, byteArrayOf(), false).toInt() > 1) 1 else 0] = msg
            messageCheckArgs[if (StringCipher.decryptFourKeys(1671158965, 346514077, -1043632728, -1565015195, byteArrayOf(), false).toInt() > 0) 1 else 0] = messageKey
            // Each incoming message, paired with its own key, goes to the parameter check before
            // its data is read.
            TraceDispatcher.dispatch(null, TraceDispatcher.PARAMETER_CHECK, messageCheckArgs)
            super.handleMessage(msg)
            // MessageDispatcher returns the message data, and the nullable cast lets a message
            // with no Bundle carry on as null.
            val bundle = MessageDispatcher.dispatch(msg, MessageDispatcher.GET_DATA,
                arrayOfNulls<Any>(if (StringCipher.decryptFourKeys(1978967673, -1456858442, -1076169306, 844613544, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Bundle?
            val bundleKey = StringCipher.decryptTwoKeys(933207476, -983149872, byteArrayOf(), false)
            val bundleCheckArgs = arrayOfNulls<Any>(if (StringCipher.decryptFourKeys(451275052, -454033193, 1737317847, 1250631614, byteArrayOf(), false).toInt() <= 1) 1 else 2)
            bundleCheckArgs[if (StringCipher.decryptFourKeys(1978967673, -1456858442, -1076169306, 844613544, byteArrayOf(), false).toInt() > 1) 1 else 0] = bundle
            bundleCheckArgs[if (StringCipher.decryptFourKeys(1671158965, 346514077, -1043632728, -1565015195, byteArrayOf(), false).toInt() > 0) 1 else 0] = bundleKey
            // The expression check receives the bundle, which may be null, together with its own
            // key.
            TraceDispatcher.dispatch(null, TraceDispatcher.EXPRESSION_CHECK, bundleCheckArgs)
            val resultKey = StringCipher.decryptFourKeys(710232177, -175320860, -2086801063, 1089511706, byteArrayOf(), false)
            StringCipher.decryptFourKeys(1978967673, -1456858442, -1076169306, 844613544, byteArrayOf(), false).toInt()
            val resultArgs = arrayOfNulls<Any>(if (StringCipher.decryptFourKeys(1671158965, 346514077, -1043632728, -1565015195, byteArrayOf(), false).toInt() > 0) 1 else 0)
            resultArgs[if (StringCipher.decryptFourKeys(1978967673, -1456858442, -1076169306, 844613544, byteArrayOf(), false).toInt() > 1) 1 else 0] = resultKey
            // The Parcelable under resultKey is read from the bundle and cast to LoginResult?, so
            // a missing entry gives null, while a Parcelable of another type makes the cast throw.
            val result = TraceDispatcher.dispatch(bundle, TraceDispatcher.GET_PARCELABLE, resultArgs) as Parcelable? as LoginResult?
            if (result != null) {
                // The callback runs only when a result was found, and TraceDispatcher calls it
                // with the result as its single argument.
                TraceDispatcher.dispatch(callback, TraceDispatcher.INVOKE, arrayOf<Any?>(result))
            }
        }
    }

    // Messages sent through this Messenger are delivered to the handler above.
    return Messenger(handler)
}
