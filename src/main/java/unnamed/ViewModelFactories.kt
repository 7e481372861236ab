/*
 * Supplies a ViewModel factory that builds LanteNiaClientViewModel from a UseCases object looked
 * up with the Application context. create pulls the Application from the CreationExtras, derives
 * its context and obtains UseCases for that context. It returns a new view model only for a
 * matching class and throws otherwise.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientViewModel

/**
 * ViewModelProvider.Factory that builds LanteNiaClientViewModel from the application's UseCases.
 */
object ViewModelFactories {

    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            StringDecoder.decode(byteArrayOf(50), 620052438, 174501448, false).toInt()
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            val keyTemplate = CallDispatcher4.dispatch(
                extras,
                CallDispatcher4.CREATION_EXTRAS_GET,
                arrayOfNulls<Any>(if (StringDecoder.decode(109632392, 1435835398, 1475053433, 410489012, byteArrayOf(), false).toInt() > 0) 1 else 0).apply {
                    this[if (StringDecoder.decode(byteArrayOf(50), 620052438, 174501448, false).toInt() > 1) 1 else 0] = applicationKey
                }
            )
            // The Application must be present in extras under APPLICATION_KEY. Without it, create
            // throws IllegalStateException with a message produced through
            // CallDispatcher4.TO_STRING.
            val application = keyTemplate ?: throw IllegalStateException(
                CallDispatcher4.dispatch(
                    StringDecoder.decode(byteArrayOf(), 715913911, -1527472761, 947959932, false),
                    CallDispatcher4.TO_STRING,
                    arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(50), 620052438, 174501448, false).toInt() > 1) 1 else 0)
                ) as String?
            )
            val context = CallDispatcher4.dispatch(application as Application, CallDispatcher4.APPLICATION_CONTEXT, arrayOfNulls<Any>(0)) as Context
            CallDispatcher.dispatch(null, CallDispatcher.CHECK_NOT_NULL, arrayOf<Any?>(context))
            // UseCases is looked up on every create call, and four of its members go straight into
            // the view model constructor.
            val useCases = CallDispatcher4.dispatch(null, CallDispatcher4.ENTRY_POINT, arrayOf<Any?>(context, UseCases::class.java)) as UseCases
            // Only a class that CallDispatcher4 reports as assignable from LanteNiaClientViewModel
            // gets an instance, and the unchecked cast to T relies on that check.
            val mirrorClass = CallDispatcher4.dispatch(modelClass, CallDispatcher4.IS_ASSIGNABLE_FROM, arrayOf<Any?>(LanteNiaClientViewModel::class.java)) as Boolean
            if (mirrorClass) {
                return LanteNiaClientViewModel(
                    useCases.keypadUseCase,
                    useCases.inputValidator,
                    useCases.domainDependency,
                    useCases.appInfo
                ) as T
            }
            // Any other requested class ends in IllegalArgumentException naming that class, so
            // this factory serves only the one view model type.
            val modelClassName = CallDispatcher4.dispatch(modelClass, CallDispatcher4.CLASS_NAME, arrayOfNulls<Any>(0)) as String?
            throw IllegalArgumentException("Unknown ViewModel class: $modelClassName")
        }
    }

    fun warmUp() {
    }
}
