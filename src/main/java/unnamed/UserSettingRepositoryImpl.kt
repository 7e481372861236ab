/*
 * Reads and writes user settings (a notification permission flag, a permission guide agree version
 * and a notification sound switch) by forwarding each call to DataStoreRepository through
 * ReflectiveInvoker. Each accessor decodes its storage key with StringDecoder. It then builds an
 * argument array holding the key, any value to write and the current continuation, and passes that
 * array to dispatch with a read or write code. Reads that yield null fall back to a default for
 * that setting. Each getter and setter pair decodes the same key, so a value written by one is
 * what the other reads.
 */
package unnamed

import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Repository calls go through ReflectiveInvoker by call code; the argument
// array sizes and slots are computed from encoded strings at runtime.
class UserSettingRepositoryImpl @Inject constructor(
    val dataStoreRepository: DataStoreRepository
) : UserSettingRepository {

    /**
     * Reads the permission-checked flag under the same key that setNotificationPermissionCheck
     * writes, and returns false when the store yields null.
     */
    override suspend fun isCheckedNotificationPermission(): Boolean {
        val key = StringDecoder.decode(-1761470526, -873438777, byteArrayOf(), 367049953, false)
        // The block receives the raw continuation, and the value dispatch returns is either the
        // result itself or the suspension marker; with the marker, the caller is resumed later
        // with the stored value.
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) <= 3) 2 else 3)
            // Slot indexes and the array size come from decoded numbers, and Integer.parseInt
            // throws NumberFormatException if a decoded string is not a plain integer, so every
            // decoded value used this way must parse.
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = continuation
            // The call code picks which DataStoreRepository operation dispatch performs on the
            // args; read codes are given only a key and a continuation.
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.readBooleanCode, args)
        } as Boolean?
        return value ?: false
    }

    /**
     * Takes no argument: the stored flag comes from the same decoded number that picks the value
     * slot, and is true only when that number is positive.
     */
    override suspend fun setNotificationPermissionCheck() {
        val key = StringDecoder.decode(-1761470526, -873438777, byteArrayOf(), 367049953, false)
        val checked = Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0
        // The write's result is discarded; the function completes once dispatch returns a value or
        // the continuation is resumed.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(510641465, 1617297514, 2112574673, 1198517213, byteArrayOf(), false)) <= 4) 3 else 4)
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = checked
            args[if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) <= 3) 2 else 3] = continuation
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.writeBooleanCode, args)
        }
    }

    /**
     * Makes no store access and returns 1 when the decoded number is positive, otherwise 0.
     */
    override suspend fun getPermissionGuideCurrentVersion(): Int {
        return if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0
    }

    /**
     * Writes version under the key that getPermissionGuideAgreeVersion reads, using the integer
     * write code rather than the boolean one.
     */
    override suspend fun setPermissionGuideAgreeVersion(version: Int) {
        val key = StringDecoder.decode(-1051736310, 663197084, -1477280732, byteArrayOf(), -815398082, false)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(510641465, 1617297514, 2112574673, 1198517213, byteArrayOf(), false)) <= 4) 3 else 4)
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = version
            args[if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) > 1) 2 else 1] = continuation
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.writeIntCode, args)
        }
    }

    /**
     * Uses the integer read code and returns 0 when dispatch yields null.
     */
    override suspend fun getPermissionGuideAgreeVersion(): Int {
        val key = StringDecoder.decode(-1051736310, 663197084, -1477280732, byteArrayOf(), -815398082, false)
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) > 1) 2 else 1)
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = continuation
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.readIntCode, args)
        } as Int?
        return value ?: 0
    }

    /**
     * Unlike the other reads, a null result defaults to true, so the sound setting counts as
     * enabled until false is stored.
     */
    override suspend fun getEnableNotificationSound(): Boolean {
        val key = StringDecoder.decode(-371201891, -1773532271, -1285462814, -813254417, byteArrayOf(), false)
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) > 1) 2 else 1)
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = continuation
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.readBooleanCode, args)
        } as Boolean?
        return value ?: true
    }

    /**
     * Writes enable under the same key that getEnableNotificationSound reads, with the same
     * boolean write code as setNotificationPermissionCheck.
     */
    override suspend fun setEnableNotificationSound(enable: Boolean) {
        val key = StringDecoder.decode(-371201891, -1773532271, -1285462814, -813254417, byteArrayOf(), false)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(510641465, 1617297514, 2112574673, 1198517213, byteArrayOf(), false)) <= 4) 3 else 4)
            args[if (Integer.parseInt(StringDecoder.decode(-454440642, byteArrayOf(-122), 59117196, false)) > 1) 1 else 0] = key
            args[if (Integer.parseInt(StringDecoder.decode(1862697612, byteArrayOf(48), 2006420504, false)) > 0) 1 else 0] = enable
            args[if (Integer.parseInt(StringDecoder.decode(203664742, -779832058, 133817832, byteArrayOf(), 722942742, false)) <= 3) 2 else 3] = continuation
            ReflectiveInvoker.dispatch(dataStoreRepository, ReflectiveInvoker.writeBooleanCode, args)
        }
    }

}
