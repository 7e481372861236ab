package unnamed

import com.garvarel.bigcore.security.BigSecurity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The call tables: an outlined call `X.dispatch(receiver, CODE, args)` runs the one call its code stands for. */
class CallTablesTest {

    /**
     * The tables whose codes are hidden numbers (CallDispatcher..4, MethodDispatcher, MethodDispatcher2,
     * DispatchTable, ReflectiveInvoker): loading the table stops on them.
     */
    @Test
    fun aTableWithHiddenCodesStopsWhenItLoads() {
        val stop = assertThrows(ExceptionInInitializerError::class.java) {
            MethodDispatcher2.dispatch(null, MethodDispatcher2.GET_FIRST_FLAG, arrayOf())
        }

        assertTrue(stop.cause is NumberFormatException)
        assertEquals("<clinit>", frameOf(stop.cause!!, MethodDispatcher2::class.java))
    }

    /** A table with plain codes (the banner pager's): a suspending call runs on the caller's continuation. */
    @Test
    fun aSuspendingCallRunsOnTheCallersContinuation() = runBlocking {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineCallTable.dispatch(null, CoroutineCallTable.DELAY_ID, arrayOf(5L, continuation))
        }

        assertEquals(Unit, result)
        // A code with no entry answers null.
        assertNull(CoroutineCallTable.dispatch(null, 0, arrayOf()))
    }

    /**
     * The big-scrap keypad's code (StringHelper.toText under ScrapCryptoRepositoryImpl.encryptBigScrapByteArray):
     * the digits go out encrypted for the scraping engine, which opens them again.
     */
    @Test
    fun theScrapKeypadCodeEncryptsTheDigitsForTheEngine() {
        val sent = CallDispatcher5.dispatch(null, CallDispatcher5.dispatchKey125, arrayOf<Any?>("1234".toByteArray())) as String

        assertNotEquals("1234", sent)
        assertEquals("1234", BigSecurity.getInstance().decrypt(sent))
    }
}
