package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.telrenor.android.lantenia.listener.LanteNiaInputListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.io.Serializable
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// Codes on the id-card recognition SDK (com.inzisoft, which no registry serves and no stand-in holds yet) have no entry.
object ApiCallDispatcher {
    const val ADDRESS_ID: Int = 1
    const val ADD_FLAGS: Int = 2
    const val API_CALL_CODE: Int = 3
    const val API_CODE: Int = 4
    const val BANK_CODE_TO_INT: Int = 5
    const val CALL_ID: Int = 6
    const val CALL_KEY: Int = 7
    const val CHECK_NOT_NULL_FROM_PROVIDES: Int = 8
    const val CHECK_SCOPE: Int = 9
    const val CLASS_NAME: Int = 10
    const val CLASS_NAME_TAG: Int = 11
    const val CLEAR: Int = 12
    const val CODE_CLEAR_HOLDER: Int = 13
    const val CODE_GENERATED_COMPONENT: Int = 14
    const val CODE_GET_SAVED_STATE_HANDLE_HOLDER: Int = 15
    const val CODE_HOLDER_NEEDS_EXTRAS: Int = 16
    const val CODE_JOIN_LIST: Int = 17
    const val CODE_READ_STRING: Int = 18
    const val CODE_SET_CREATION_EXTRAS: Int = 19
    const val CODE_VIEW_MODEL_FACTORY: Int = 20
    const val CONVERT_IMAGE_ID: Int = 21
    const val CREATE_FAILURE: Int = 22
    const val CREATE_VIEW_MODEL_FACTORY: Int = 23
    const val CROP_ID: Int = 24
    const val DEFAULT_COMPONENT: Int = 25
    const val DISPATCH_CODE_108: Int = 26
    const val DISPATCH_CODE_INTENT: Int = 27
    const val DISPATCH_CODE_PARCELABLE: Int = 28
    const val DRIVING_IMAGE_BYTES_ID: Int = 29
    const val DispatchCode042: Int = 30
    const val DispatchCode047: Int = 31
    const val DispatchCode060: Int = 32
    const val DispatchCode111: Int = 33
    const val DispatchCode125: Int = 34
    const val DispatchCodeCheck: Int = 35
    const val DispatchCodeClear: Int = 36
    const val DispatchCodeComponent: Int = 37
    const val DispatchCodeCreateFactory: Int = 38
    const val DispatchCodeDestroy: Int = 39
    const val DispatchCodeExtras: Int = 40
    const val DispatchCodeFactory: Int = 41
    const val DispatchCodeFirst: Int = 42
    const val DispatchCodeGeneratedComponent: Int = 43
    const val DispatchCodeGetActivityFactory: Int = 44
    const val DispatchCodeGetHolder: Int = 45
    const val DispatchCodeGetSavedStateHandleHolder: Int = 46
    const val DispatchCodeHolder: Int = 47
    const val DispatchCodeHolderCheck: Int = 48
    const val DispatchCodeHolderExtras: Int = 49
    const val DispatchCodeIsInstance: Int = 50
    const val DispatchCodeIsInvalid: Int = 51
    const val DispatchCodeSavedStateHolder: Int = 52
    const val DispatchCodeSetExtras: Int = 53
    const val DispatchCodeViewModelFactory: Int = 54
    const val EMPTY_MAP_ID: Int = 55
    const val ENCODE_BYTES_ID: Int = 56
    const val FALLBACK_IMAGE_ID: Int = 57
    const val FIND_VIEW: Int = 58
    const val GENERATED_COMPONENT: Int = 59
    const val GET_ACTIVITY_FACTORY: Int = 60
    const val GET_CLASS: Int = 61
    const val GET_CLASS_TAG: Int = 62
    const val GET_DEFAULT_COMPONENT: Int = 63
    const val GET_FLOW_CODE: Int = 64
    const val GET_SAVED_STATE_HANDLE_HOLDER: Int = 65
    const val GET_STRING: Int = 66
    const val GET_STRING_CODE: Int = 67
    const val GET_STRING_OR_NULL_CODE: Int = 68
    const val HOLDER_CONDITION: Int = 69
    const val HOLDER_EXTRAS: Int = 70
    const val HOLDER_NEEDS_EXTRAS: Int = 71
    const val HOLDER_RELEASE: Int = 72
    const val IMAGE_BYTES_ID: Int = 73
    const val INTENT_GET_EXTRAS: Int = 74
    const val ISSUE_DATE_ID: Int = 75
    const val IS_AVAILABLE_ID: Int = 76
    const val IS_INVALID: Int = 77
    const val IS_SHOWN: Int = 78
    const val JOIN_TO_STRING: Int = 79
    const val JSON_PUT: Int = 80
    const val JSON_STRING: Int = 81
    const val JSON_STRING_ID: Int = 82
    const val KEY_VALUE_CODE: Int = 83
    const val LENGTH_CODE: Int = 84
    const val MAP_GET_ID: Int = 85
    const val MAP_SIZE_ID: Int = 86
    const val NAME_ID: Int = 87
    const val NEW_BUNDLE: Int = 88
    const val NOTIFY_INPUT: Int = 89
    const val ORIGINAL_BITMAP_ID: Int = 90
    const val PACKAGE_NAME_OP: Int = 91
    const val PAGE_NAME: Int = 92
    const val PARSE_INT_ID: Int = 93
    const val PRIMARY_IMAGE_ID: Int = 94
    const val PROVIDER_GET: Int = 95
    const val PUT_CODE: Int = 96
    const val PUT_EXTRA: Int = 97
    const val PUT_ID: Int = 98
    const val PUT_INT_CODE: Int = 99
    const val QUERY_END_ID: Int = 100
    const val QUERY_START_ID: Int = 101
    const val RAW_VALUE_ID: Int = 102
    const val RECYCLE_ID: Int = 103
    const val RELEASE_HOLDER: Int = 104
    const val RESOLVE_URL: Int = 105
    const val RESULT_ID: Int = 106
    const val SAVED_STATE_HANDLE_HOLDER: Int = 107
    const val SCOPE_CHECK_CODE: Int = 108
    const val SET_ACTION: Int = 109
    const val SET_BUTTON_BACKGROUND: Int = 110
    const val SET_BUTTON_DESCRIPTION: Int = 111
    const val SET_BUTTON_IMAGE: Int = 112
    const val SET_EXTRAS: Int = 113
    const val SET_FLAGS_CODE: Int = 114
    const val SET_VISIBILITY: Int = 115
    const val SHARED_PLATFORM_INSTANCE: Int = 116
    const val SIZE_ID: Int = 117
    const val START_ACTIVITY: Int = 118
    const val STRING_CALL: Int = 119
    const val STRING_CALL_ID: Int = 120
    const val STRING_ID: Int = 121
    const val STRING_METHOD_ID: Int = 122
    const val TIMBER_LOG: Int = 123
    const val TO_BYTES_ID: Int = 124
    const val VIEW_MODEL_FACTORY: Int = 125
    const val WRAP_RESULT: Int = 126
    const val callId: Int = 127
    const val dispatchId: Int = 128
    const val factoryId: Int = 129
    const val fundHistorySortKey: Int = 130
    const val getString: Int = 131
    const val index: Int = 132
    const val provideStringId: Int = 133
    const val trustHistoryDate: Int = 134
    const val trustHistoryTime: Int = 135

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ADD_FLAGS -> (receiver as Intent).addFlags(args[0] as Int)
        API_CALL_CODE -> (receiver as Map<Any?, Any?>)[args[0]]
        API_CODE -> (receiver as Retrofit).create(args[0] as Class<Any>)
        BANK_CODE_TO_INT -> Integer.parseInt(args[0] as String)
        CALL_ID -> when (receiver) {
            is JSONObject -> receiver.put(args[0] as String, args[1])
            is ExtendSessionUseCase -> suspendCall(args[0]) { receiver.invoke() }
            else -> null
        }
        CALL_KEY -> (receiver as Map<Any?, Any?>)[args[0]]
        CHECK_NOT_NULL_FROM_PROVIDES -> checkProvided(args[0])
        CHECK_SCOPE -> (args[0] as CoroutineScope).isActive
        CLASS_NAME -> (receiver as Class<*>?)?.simpleName
        CLASS_NAME_TAG -> (receiver as Class<*>?)?.simpleName
        CLEAR -> { (receiver as SavedStateHandleHolder).clear(); null }
        CODE_CLEAR_HOLDER -> { (receiver as SavedStateHandleHolder).clear(); null }
        CODE_GENERATED_COMPONENT -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        CODE_GET_SAVED_STATE_HANDLE_HOLDER -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        CODE_HOLDER_NEEDS_EXTRAS -> (receiver as SavedStateHandleHolder).isInvalid()
        CODE_JOIN_LIST -> (args[0] as Iterable<*>?)?.joinToString()
        CODE_READ_STRING -> (receiver as JSONObject).optString(args[0] as String)
        CODE_SET_CREATION_EXTRAS -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        CODE_VIEW_MODEL_FACTORY -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        CREATE_FAILURE -> kotlin.Result.failure<Any?>(args[0] as Throwable)
        CREATE_VIEW_MODEL_FACTORY -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
        DISPATCH_CODE_108 -> (receiver as Intent).getIntExtra(args[0] as String?, args[1] as Int)
        DISPATCH_CODE_INTENT -> (receiver as Intent).setFlags(args[0] as Int)
        DISPATCH_CODE_PARCELABLE -> (receiver as Intent).putExtra(args[0] as String?, args[1] as Parcelable?)
        DispatchCode042 -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        DispatchCode047 -> (receiver as JSONArray).put(args[0])
        DispatchCode060 -> (receiver as InquiryOpenBankAccountResModel.History).time
        DispatchCode111 -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        DispatchCode125 -> (receiver as Throwable).message
        DispatchCodeCheck -> (receiver as SavedStateHandleHolder).isInvalid()
        DispatchCodeClear -> { (receiver as SavedStateHandleHolder).clear(); null }
        DispatchCodeComponent -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        DispatchCodeCreateFactory -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        DispatchCodeDestroy -> { (receiver as SavedStateHandleHolder).clear(); null }
        DispatchCodeExtras -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        DispatchCodeFactory -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        DispatchCodeFirst -> (receiver as InquiryOpenBankAccountResModel.History).date
        DispatchCodeGeneratedComponent -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        DispatchCodeGetActivityFactory -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        DispatchCodeGetHolder -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        DispatchCodeGetSavedStateHandleHolder -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        DispatchCodeHolder -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        DispatchCodeHolderCheck -> (receiver as SavedStateHandleHolder).isInvalid()
        DispatchCodeHolderExtras -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        DispatchCodeIsInstance -> (receiver as SavedStateHandleHolder).isInvalid()
        DispatchCodeIsInvalid -> (receiver as SavedStateHandleHolder).isInvalid()
        DispatchCodeSavedStateHolder -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        DispatchCodeSetExtras -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        DispatchCodeViewModelFactory -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        EMPTY_MAP_ID -> emptyMap<String, String>()
        FIND_VIEW -> (receiver as View).findViewById<View>(args[0] as Int)
        GENERATED_COMPONENT -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        GET_ACTIVITY_FACTORY -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        GET_CLASS -> receiver!!.javaClass
        GET_CLASS_TAG -> receiver!!.javaClass
        GET_DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
        GET_FLOW_CODE -> (receiver as SessionTimerStateUseCase).invoke()
        GET_SAVED_STATE_HANDLE_HOLDER -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        GET_STRING -> when (receiver) {
            is JSONObject -> receiver.getString(args[0] as String)
            else -> (receiver as Context).getString(args[0] as Int)
        }
        GET_STRING_CODE -> (receiver as Bundle).getString(args[0] as String?)
        GET_STRING_OR_NULL_CODE -> (receiver as Bundle).getString(args[0] as String?)
        HOLDER_CONDITION -> (receiver as SavedStateHandleHolder).isInvalid()
        HOLDER_EXTRAS -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        HOLDER_NEEDS_EXTRAS -> (receiver as SavedStateHandleHolder).isInvalid()
        HOLDER_RELEASE -> { (receiver as SavedStateHandleHolder).clear(); null }
        INTENT_GET_EXTRAS -> (receiver as Intent).extras
        IS_INVALID -> (receiver as SavedStateHandleHolder).isInvalid()
        IS_SHOWN -> (receiver as View).isShown
        JOIN_TO_STRING -> (args[0] as Iterable<Any?>).joinToString( args[1] as CharSequence, args[2] as CharSequence, args[3] as CharSequence, args[4] as Int, args[5] as CharSequence, args[6] as ((Any?) -> CharSequence)?)
        JSON_PUT -> (receiver as JSONObject).put(args[0] as String, args[1])
        JSON_STRING -> (receiver as JSONObject).optString(args[0] as String)
        JSON_STRING_ID -> (receiver as JSONObject).optString(args[0] as String)
        KEY_VALUE_CODE -> (receiver as JSONObject).get(args[0] as String)
        LENGTH_CODE -> (receiver as JSONArray).length()
        MAP_GET_ID -> (receiver as Map<Any?, Any?>)[args[0]]
        QUERY_START_ID -> (receiver as com.selrilia.domain.model.RecentInBoxRequestModel).startDate
        QUERY_END_ID -> (receiver as com.selrilia.domain.model.RecentInBoxRequestModel).endDate
        MAP_SIZE_ID -> (receiver as Map<*, *>).size
        NEW_BUNDLE -> Bundle()
        NOTIFY_INPUT -> { (receiver as LanteNiaInputListener).onInput(args[0] as String?, args[1] as Int); null }
        PACKAGE_NAME_OP -> (receiver as Context).packageName
        PARSE_INT_ID -> Integer.parseInt(args[0] as String)
        PROVIDER_GET -> (receiver as Provider<*>).get()
        PUT_CODE -> (receiver as JSONObject).put(args[0] as String, args[1])
        PUT_EXTRA -> when (val value = args[1]) {
            is Parcelable -> (receiver as Intent).putExtra(args[0] as String?, value)
            is Bundle -> (receiver as Intent).putExtra(args[0] as String?, value)
            else -> (receiver as Intent).putExtra(args[0] as String?, value as Serializable?)
        }
        PUT_ID -> (receiver as JSONObject).put(args[0] as String, args[1])
        PUT_INT_CODE -> (receiver as JSONObject).put(args[0] as String, args[1])
        RELEASE_HOLDER -> { (receiver as SavedStateHandleHolder).clear(); null }
        RESOLVE_URL -> Uri.decode(args[0] as String)
        SAVED_STATE_HANDLE_HOLDER -> (receiver as ActivityComponentManager).getSavedStateHandleHolder()
        SCOPE_CHECK_CODE -> (args[0] as CoroutineScope).isActive
        SET_ACTION -> (receiver as Intent).setAction(args[0] as String?)
        SET_BUTTON_BACKGROUND -> { (receiver as View).setBackgroundResource(args[0] as Int); null }
        SET_BUTTON_DESCRIPTION -> { (receiver as View).contentDescription = args[0] as CharSequence?; null }
        SET_BUTTON_IMAGE -> { (receiver as ImageView).setImageResource(args[0] as Int); null }
        SET_EXTRAS -> { (receiver as SavedStateHandleHolder).setExtras(args[0] as CreationExtras); null }
        SET_FLAGS_CODE -> (receiver as Intent).setFlags(args[0] as Int)
        SET_VISIBILITY -> { (receiver as View).visibility = args[0] as Int; null }
        SHARED_PLATFORM_INSTANCE -> (receiver as SHSharedPlatform.Companion).instance()
        SIZE_ID -> (receiver as Collection<*>).size
        START_ACTIVITY -> { (receiver as Activity).startActivity(args[0] as Intent); null }
        STRING_CALL -> checkProvided(args[0])
        STRING_CALL_ID -> checkProvided(args[0])
        STRING_ID -> checkProvided(args[0])
        STRING_METHOD_ID -> checkProvided(args[0])
        TIMBER_LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        VIEW_MODEL_FACTORY -> DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        WRAP_RESULT -> kotlin.Result.success(args[0])
        callId -> checkProvided(args[0])
        dispatchId -> checkProvided(args[0])
        factoryId -> checkProvided(args[0])
        index -> checkProvided(args[0])
        provideStringId -> checkProvided(args[0])
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    // A value that a @Provides method returned: null is refused, as Dagger refuses it.
    private fun checkProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
