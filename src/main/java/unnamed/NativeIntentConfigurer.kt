/*
 * Sets up a given Intent: invoke calls configure, which adds one of two adjacent flag values
 * chosen by a decoded comparison and, only when extra is non-null, stores the JSON object's string
 * form under a decoded key.
 */
package unnamed

import android.content.Intent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class NativeIntentConfigurer(@JvmField val extra: JSONObject?) : Lambda<Unit>(1),
    Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        configure(intent)
    }

    fun configure(intent: Intent) {
        intent.addFlags(
            if (StringDecoder.decode(byteArrayOf(), -948136598, 1444066917, false).toInt() <= 603979777) 603979776 else 603979777
        )
        this.extra?.let {
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), -426963102, 915895015, false),
                it.toString()
            )
        }
    }
}
