/*
 * Creates one SimpleAuth instance on first use and runs an authentication check through it.
 * checkAuth reads the lazily built instance and calls AuthCallDispatcher on it, first for a unique
 * ID and then for a status check. When construction hit UniqueIdException, the instance is null
 * and checkAuth does nothing.
 */
package unnamed

import android.content.Context
import com.selrilia.deviceutil.exception.UniqueIdException
import com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth
import com.selrilia.security.simpleauth.simpleauth_connector.authui.SAAuthType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class AuthProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Kotlin's default lazy runs this block once and caches its result, including the null from
     * the catch, so a UniqueIdException is never retried. Any other exception escapes, and the
     * next access runs the block again.
     */
    private val simpleAuthLazy = lazy {
        try {
            SimpleAuth(
                context,
                StringDecoder.decode(byteArrayOf(), 1826211099, 2091729671, 622826355, 1393560549, false),
                StringDecoder.decode(1649515798, -422805411, 1790392277, byteArrayOf(15), false).toInt() > 1
            ).apply {
                StringDecoder.decode(1649515798, -422805411, 1790392277, byteArrayOf(15), false).toInt()
                // init runs on the new instance before apply returns it, so every non-null
                // simpleAuth has already been initialized with SAAuthType.NONE.
                init(
                    SAAuthType.NONE,
                    StringDecoder.decode(byteArrayOf(), -316599580, -828228936, 694743328, false),
                    StringDecoder.decode(-1510240697, -1222163909, -456001162, 191388196, byteArrayOf(), false)
                )
            }
        } catch (e: UniqueIdException) {
            // UniqueId 가 생성되지 않으면 SimpleAuth 를 이용할 수 없습니다.
            Timber.w(
                e,
                StringDecoder.decode(-81614383, byteArrayOf(), -1813807585, false),
                *arrayOfNulls<Any>(if (StringDecoder.decode(1649515798, -422805411, 1790392277, byteArrayOf(15), false).toInt() <= 1) 0 else 1)
            )
            null
        }
    }

    private val simpleAuth by simpleAuthLazy

    fun checkAuth() {
        simpleAuth?.let {
            StringDecoder.decode(-1535842962, byteArrayOf(8), 399034675, 590128999, -11079193, false).toInt()
            val uniqueId = AuthCallDispatcher.dispatch(
                it,
                AuthCallDispatcher.UNIQUE_ID,
                arrayOfNulls<Any>(if (StringDecoder.decode(-1535842962, byteArrayOf(8), 399034675, 590128999, -11079193, false).toInt() > 1) 1 else 0)
            ) as String?
            AuthCallDispatcher.dispatch(
                it,
                AuthCallDispatcher.CHECK_STATUS,
                arrayOfNulls<Any>(if (StringDecoder.decode(-1535842962, byteArrayOf(8), 399034675, 590128999, -11079193, false).toInt() <= 1) 0 else 1)
            ) as Boolean
        }
    }
}
