/*
 * Runs the verify-key use case on two values and, on success, passes the model's value to the
 * handler under the callback key; error outputs are only logged.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.domain.usecase.SPlusVerifyKeyUseCase
import timber.log.Timber

class VerifyKeyLambda(
    private val handler : SecureKeyHandler,
    private val activity: FragmentActivity,
    private val valueA: String,
    private val valueB: String,
    private val  callbackKey : String
) {

    suspend operator fun invoke() {
        // The helper built from handler and activity supplies the use case, whose call with valueA
        // and valueB becomes output.
        val output= SecureKeyHandler.createHelper(handler, activity).let { it ->
            val useCase = it.getUseCase()
            val spk__: SPlusVerifyKeyUseCase = useCase.sPlusVerifyKeyUseCase()
            val coflect = spk__(valueA, valueB)
            coflect
        }

        // Only the Item branch calls the handler, so error outputs produce no callback.
        when(output)
        {
            is SPlusUseCase.Output.Item-> {
                val extras = HashMap<String, Any>()
                val key = STLnwi.STLnxg(399118690, 825952369, -1621299304, -492497368, byteArrayOf(), false)
                val model: SPlusModel = output.data
                // Extras hold this single entry, keyed by the STLnxg result.
                extras[key] = model.value
                handler.resultCallback(callbackKey, extras)
            }
            is SPlusUseCase.Output.ResponseError-> {
                Timber.e("ResponseError $output")

            }
            is SPlusUseCase.Output.FetchError -> {
                // The FetchError cause is passed to Timber as the throwable.
                Timber.e(STLnwi.STLnxc(byteArrayOf(), -1928758549, -1354740451, 1187275714, -690365353, false), output.cause)

            }
        }

    }

}
