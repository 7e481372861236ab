/*
 * Turns a JSON array of serial strings into an IntArray and shows
 * SecureCardWithSerialDialogFragment with it, a card title, both card numbers and the next service
 * code. Instances are one-argument functions whose argument is ignored, so calling one is what
 * opens the dialog. The dialog's outcome goes to a VerifyFourSecureCardWithSerialResultHandler
 * built from the same handler and tag, so results reach handler.callback under this tag.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardWithSerialDialogFragment
import com.selrilia.supersol.common.extension.toStringList
import org.json.JSONArray

/**
 * Each constructor value is used unchanged: activity only supplies the fragment manager, serials
 * only feeds the index list, and handler and tag are passed through to the result handler.
 */
class VerifyFourSecureCardWithSerialCoroutine(
    private val activity: FragmentActivity,
    private val serials: JSONArray,
    private val cardNumber1: String,
    private val cardNumber2: String,
    private val nextServiceCode: String,
    private val handler: SecureVerifyHandler,
    private val tag: String
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The bridge result is cast to FragmentManager; any other returned type fails here with
        // ClassCastException before any dialog work starts.
        val manager = SupportCallBridge.dispatch(
            activity,
            SupportCallBridge.FRAGMENT_MANAGER,
            arrayOfNulls(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-119), 1811511516, -736050689, -1273981420, 1374603661, false)) > 1) 1 else 0
            )
        ) as FragmentManager
        val cardTitle = StringDecoder.decode(-595671285, 1460221553, byteArrayOf(-12), false)
        val serialList: Iterable<*> = serials.toStringList()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(-119), 1811511516, -736050689, -1273981420, 1374603661, false))
        val sizeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-885396979, 1421553712, byteArrayOf(), 1593685311, false)) > 1) 2 else 1
        )
        sizeArgs[0] = serialList
        sizeArgs[1] = 10
        val capacity = SupportCallBridge.dispatch(null, SupportCallBridge.COLLECTION_SIZE, sizeArgs) as Int
        // The dispatched size only presizes the list; the loop below is what fills it, one entry
        // per serial.
        val indexes: MutableCollection<Any?> = ArrayList(capacity)
        // Converts every serial string to its number
        val iterator = CoreCallBridge.dispatch(serialList, CoreCallBridge.ITERATOR, arrayOf<Any?>()) as Iterator<*>
        while (CoreCallBridge.dispatch(iterator, CoreCallBridge.HAS_NEXT, arrayOf<Any?>()) as Boolean) {
            val serial = CoreCallBridge.dispatch(iterator, CoreCallBridge.NEXT, arrayOf<Any?>()) as String
            val index = ConversionCallBridge.dispatch(null, ConversionCallBridge.PARSE_INT, arrayOf<Any?>(serial)) as Int
            val boxedIndex = BoxingCallBridge.dispatch(null, BoxingCallBridge.BOX_INT, arrayOf<Any?>(index)) as Int?
            CoreCallBridge.dispatch(indexes, CoreCallBridge.ADD, arrayOf<Any?>(boxedIndex)) as Boolean
        }
        // The zero-length Int array only tells toArray the element type; the cast to Array<Int> is
        // unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val boxedIndexes = ConversionCallBridge.dispatch(
            indexes,
            ConversionCallBridge.TO_ARRAY,
            arrayOf<Any?>(arrayOfNulls<Int>(0))
        ) as Array<Int>
        val indexArray = ArrayCallBridge.dispatch(null, ArrayCallBridge.TO_INT_ARRAY, arrayOf<Any?>(boxedIndexes)) as IntArray
        // The model receives the indexes in the iteration order of serialList, and every call
        // builds a fresh model and dialog.
        SecureCardWithSerialDialogFragment.show(
            manager,
            SecurityMediaModel.SecurityMediaSecureCardWithSerialModel(
                cardTitle,
                indexArray,
                cardNumber1,
                cardNumber2,
                nextServiceCode
            ),
            VerifyFourSecureCardWithSerialResultHandler(handler, tag)
        )
    }
}
