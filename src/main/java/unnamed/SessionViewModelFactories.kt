/*
 * Builds the SessionViewModel for an Android ViewModelProvider through a single factory object.
 * The factory takes the Application from the CreationExtras under the standard APPLICATION_KEY and
 * gets its application context. It then asks CallDispatcher4 for the SessionUseCaseProvider entry
 * point tied to that context. Every use case and the login repository from that provider go into
 * the SessionViewModel constructor. A missing Application stops creation with an
 * IllegalStateException before any entry point lookup, and a class that fails the assignability
 * check gets an IllegalArgumentException.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.ui.session.SessionViewModel

object SessionViewModelFactories {
    /**
     * Nothing is stored in this object between calls, so the whole lookup runs again on each
     * create call.
     */
    val factory = object : ViewModelProvider.Factory {
        // Only the CreationExtras overload of create is overridden, and it is the one that carries
        // the Application.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The parsed value is thrown away, so only a NumberFormatException from parseInt can
            // affect create here, by ending it.
            Integer.parseInt(
                StringDecoder.decodeString(
                    2037388882,
                    1528494577,
                    531932012,
                    byteArrayOf(-64),
                    564332863,
                    false
                )
            )
            val key: CreationExtras.Key<Application> = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            // The array length and the slot that receives the key both come from parsed decoded
            // values. A length of zero would make the indexed write below throw
            // ArrayIndexOutOfBoundsException.
            val keyArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                    StringDecoder.decodeString(
                        -2219601,
                        -1554582211,
                        -263071206,
                        byteArrayOf(-111),
                        1327025749,
                        false
                    )
                ) > 0) 1 else 0
            )
            keyArgs[if (Integer.parseInt(StringDecoder.decodeString(2037388882, 1528494577, 531932012, byteArrayOf(-64), 564332863, false)) > 1) 1 else 0] = key
            // Looks up the Application in the creation extras
            val app = CallDispatcher4.dispatch(extras, CallDispatcher4.OP_GET, keyArgs)
            // The exception text is the decoded message passed through OP_TO_STRING and then cast
            // to String.
            if (app == null) {
                val message = StringDecoder.decodeString(
                    2099207414,
                    byteArrayOf(),
                    -854037007,
                    -1785702025,
                    false
                )
                throw IllegalStateException(
                    CallDispatcher4.dispatch(
                        message,
                        CallDispatcher4.OP_TO_STRING,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(
                                StringDecoder.decodeString(
                                    2037388882,
                                    1528494577,
                                    531932012,
                                    byteArrayOf(-64),
                                    564332863,
                                    false
                                )
                            ) > 1) 1 else 0
                        )
                    ) as String
                )
            }
            // The cast throws ClassCastException if the extras hold a non-Application under the
            // key. The context comes from the Application, not from the Application object itself.
            val context = CallDispatcher4.dispatch(
                app as Application,
                CallDispatcher4.OP_GET_APPLICATION_CONTEXT,
                arrayOfNulls<Any>(0)
            ) as Context
            ObjectDispatcher.dispatch(null, ObjectDispatcher.OP_CHECK_NOT_NULL, arrayOf<Any?>(context))
            // Resolves the entry point that supplies the session use cases
            val usages = CallDispatcher4.dispatch(
                null,
                CallDispatcher4.OP_GET_ENTRY_POINT,
                arrayOf<Any?>(context, SessionUseCaseProvider::class.java)
            ) as SessionUseCaseProvider
            // A new SessionViewModel is returned only when the dispatched assignability check
            // yields true. Any other class ends in the exception below, named by its simple name.
            return if (CallDispatcher4.dispatch(
                    modelClass,
                    CallDispatcher4.OP_IS_ASSIGNABLE_FROM,
                    arrayOf<Any?>(SessionViewModel::class.java)
                ) as Boolean
            ) SessionViewModel(
                sessionTimerStateUseCase = usages.sessionTimerStateUseCase,
                startSessionTimerUseCase = usages.startSessionTimerUseCase,
                extendSessionUseCase = usages.extendSessionUseCase,
                pauseSessionTimerUseCase = usages.pauseSessionTimerUseCase,
                resumeSessionTimerUseCase = usages.resumeSessionTimerUseCase,
                readySessionTimerUseCase = usages.readySessionTimerUseCase,
                canAutoLoginUseCase = usages.canAutoLoginUseCase,
                logoutUseCase = usages.logoutUseCase,
                tryEnterToServiceUseCaseProvider = usages.tryEnterToServiceUseCase,
                loginRepository = usages.loginRepository
            ) as T else throw IllegalArgumentException(
                "Unknown ViewModel class: ${
                    CallDispatcher4.dispatch(
                        modelClass,
                        CallDispatcher4.OP_GET_SIMPLE_NAME,
                        arrayOfNulls<Any>(0)
                    ) as String
                }"
            )
        }
    }

    /**
     * Does nothing, because the factory keeps no state that could be cleared.
     */
    fun reset() {}
}
