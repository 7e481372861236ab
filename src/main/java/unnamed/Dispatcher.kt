package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import javax.inject.Provider
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object Dispatcher {
    const val ACTIVITY_RESULT_TAG: Int = 1
    const val ARE_EQUAL: Int = 2
    const val BEGIN_STRUCTURE: Int = 3
    const val BUNDLE_ID: Int = 4
    const val BUNDLE_TAG: Int = 5
    const val DEBUG_ID: Int = 6
    const val DECODE_ELEMENT_INDEX: Int = 7
    const val DECODE_NULLABLE_INT_ELEMENT: Int = 8
    const val DECODE_SEQUENTIALLY: Int = 9
    const val DECODE_SERIALIZABLE_ELEMENT: Int = 10
    const val DECODE_STRING_ELEMENT: Int = 11
    const val DEFAULT_BINDING_COMPONENT: Int = 12
    const val DEFAULT_COMPONENT: Int = 13
    const val DISPATCH_CODE_EVENT_TRACE: Int = 14
    const val DISPATCH_CODE_RESULT: Int = 15
    const val END_STRUCTURE: Int = 16
    const val EQUALS: Int = 17
    const val EVENT_TRACE_TAG: Int = 18
    const val GET_DEFAULT_COMPONENT: Int = 19
    const val HASH_CODE: Int = 20
    const val INTENT_EXTRA_TAG: Int = 21
    const val INTENT_TAG: Int = 22
    const val INT_HASH: Int = 23
    const val OP_EQUALS: Int = 24
    const val PAIRS_BUNDLE_TAG: Int = 25
    const val PAIR_FACTORY_TAG: Int = 26
    const val PARAMETER_CHECK: Int = 27
    const val PROVIDER_GET: Int = 28
    const val PairFactoryTag: Int = 29
    const val RESULT_INTENT_TAG: Int = 30
    const val RESULT_LOOKUP_TAG: Int = 31
    const val RESULT_PARSE_TAG: Int = 32
    const val RESULT_TAG: Int = 33
    const val SPEAK_MESSAGE: Int = 34
    const val ToastTag: Int = 35
    const val dispatchId: Int = 36
    const val typeMatchCallId: Int = 37

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACTIVITY_RESULT_TAG -> (receiver as Intent).getParcelableExtra<Parcelable>(args[0] as String?)
        ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        BEGIN_STRUCTURE -> (receiver as Decoder).beginStructure(args[0] as SerialDescriptor)
        BUNDLE_ID -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        BUNDLE_TAG -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        DEBUG_ID -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        DECODE_ELEMENT_INDEX -> (receiver as CompositeDecoder).decodeElementIndex(args[0] as SerialDescriptor)
        DECODE_NULLABLE_INT_ELEMENT -> (receiver as CompositeDecoder).decodeIntElement(args[0] as SerialDescriptor, args[1] as Int)
        DECODE_SEQUENTIALLY -> (receiver as CompositeDecoder).decodeSequentially()
        DECODE_SERIALIZABLE_ELEMENT -> (receiver as CompositeDecoder).decodeSerializableElement(args[0] as SerialDescriptor, args[1] as Int, args[2] as DeserializationStrategy<Any?>, args[3])
        DECODE_STRING_ELEMENT -> (receiver as CompositeDecoder).decodeStringElement(args[0] as SerialDescriptor, args[1] as Int)
        DEFAULT_BINDING_COMPONENT -> DataBindingUtil.getDefaultComponent()
        DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
        DISPATCH_CODE_EVENT_TRACE -> checkParameter(args[0], args.getOrNull(1))
        DISPATCH_CODE_RESULT -> checkParameter(args[0], args[1])
        END_STRUCTURE -> { (receiver as CompositeDecoder).endStructure(args[0] as SerialDescriptor); null }
        EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        GET_DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
        HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        INTENT_EXTRA_TAG -> checkParameter(args[0], args.getOrNull(1))
        INTENT_TAG -> (receiver as Intent).putExtras(args[0] as Bundle)
        INT_HASH -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        OP_EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        PAIRS_BUNDLE_TAG -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        PAIR_FACTORY_TAG -> Pair(args[0], args[1])
        PARAMETER_CHECK -> checkParameter(args[0], args.getOrNull(1))
        PROVIDER_GET -> (receiver as Provider<*>).get()
        PairFactoryTag -> Pair(args[0], args[1])
        RESULT_INTENT_TAG -> checkParameter(args[0], args[1])
        RESULT_LOOKUP_TAG -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        RESULT_PARSE_TAG -> (receiver as Intent).getParcelableExtra<Parcelable>(args[0] as String?)
        RESULT_TAG -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        SPEAK_MESSAGE -> Toast.makeText(args[0] as Context, args[1] as CharSequence?, Toast.LENGTH_SHORT).show()
        ToastTag -> Toast.makeText(args[0] as Context, args[1] as CharSequence?, Toast.LENGTH_SHORT).show()
        typeMatchCallId -> args[0] == args[1]
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
