/*
 * Stores boolean values in one app-private SharedPreferences file that is opened lazily from the
 * application context. No method calls SharedPreferences directly. Each builds an argument array
 * whose size and slot positions come from StringDecoder results, hands the target object, an
 * operation code and the array to MethodDispatcher, then casts the result. isFlagSet and setFlag
 * decode their key with identical arguments, and so do isAltFlag and setAltFlag, so each reader
 * sees what its writer stored. Writes always go edit, put, then save.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies the application context, so the preferences do not hold on to any activity.
 */
public class PlatformPrefs @Inject public constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Kotlin's lazy opens the file only on first access through prefs, and its default
     * synchronized mode gives concurrent first readers one instance. The file name is the package
     * name plus ".shared_platform"; the mode comes from comparing a decoded value against 1.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            context.packageName + ".shared_platform",
            if (StringDecoder.decode(1558008624, 897992245, 27903490, byteArrayOf(56), 1576080653, false).toInt() <= 1) 0 else 1
        )
    }

    // Reads the lazily created preferences through the reflective invoker.
    private val prefs: SharedPreferences
        get() = ReflectiveInvoker.invoke(
            preferencesLazy,
            ReflectiveInvoker.LAZY_GET_VALUE,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() <= 1) 0 else 1
            )
        ) as SharedPreferences

    public fun isFlagSet(): Boolean {
        val preferences = prefs
        // Decoded with the same arguments as the key in setFlag; if either call changes, reader
        // and writer no longer share an entry.
        val key = StringDecoder.decode(byteArrayOf(), 440460802, -845164031, 1891173655, false)
        // Returned when the key has never been written; it is a decoded comparison, not a literal.
        val defaultValue = StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1
        val code = MethodDispatcher.GET_BOOLEAN
        // The array length and both slot indexes below come from decoded values; if both indexes
        // are equal, the second assignment overwrites the key.
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(105), 1749760829, -591658071, false).toInt() <= 3) 2 else 3
        )
        args[if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0] = key
        args[if (StringDecoder.decode(-1652210932, -2032483375, 733931547, byteArrayOf(-113), false).toInt() > 0) 1 else 0] = defaultValue
        // The cast throws if the dispatcher returns null or anything other than a Boolean.
        return MethodDispatcher.dispatch(preferences, code, args) as Boolean
    }

    /**
     * Same flow as isFlagSet, but under the key shared with setAltFlag; its array length comes
     * from a different comparison.
     */
    public fun isAltFlag(): Boolean {
        val preferences = prefs
        val key = StringDecoder.decode(105487148, byteArrayOf(), -510058945, -775077599, false)
        val defaultValue = StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1
        val code = MethodDispatcher.GET_BOOLEAN
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(105), 1749760829, -591658071, false).toInt() > 1) 2 else 1
        )
        args[if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0] = key
        args[if (StringDecoder.decode(-1652210932, -2032483375, 733931547, byteArrayOf(-113), false).toInt() > 0) 1 else 0] = defaultValue
        return MethodDispatcher.dispatch(preferences, code, args) as Boolean
    }

    public fun setFlag(isFlagSet: Boolean) {
        // The edit result is cast to an Editor, so a wrong operation code fails here before any
        // put.
        val editor = MethodDispatcher.dispatch(
            prefs,
            MethodDispatcher.EDIT,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0
            )
        ) as SharedPreferences.Editor
        val key = StringDecoder.decode(byteArrayOf(), 440460802, -845164031, 1891173655, false)
        val code = MethodDispatcher.PUT_BOOLEAN
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(105), 1749760829, -591658071, false).toInt() <= 3) 2 else 3
        )
        args[if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0] = key
        args[if (StringDecoder.decode(-1652210932, -2032483375, 733931547, byteArrayOf(-113), false).toInt() > 0) 1 else 0] = isFlagSet
        // The inner dispatch does the put, and the editor it returns is what the outer dispatch
        // saves, so nesting fixes the put-then-save order.
        MethodDispatcher.dispatch(
            MethodDispatcher.dispatch(editor, code, args) as SharedPreferences.Editor,
            MethodDispatcher.SAVE_EDITS,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() <= 1) 0 else 1
            )
        )
    }

    /**
     * Mirrors setFlag step for step for the second key; its key call must stay identical to
     * isAltFlag's.
     */
    public fun setAltFlag(isFlagSet: Boolean) {
        val editor = MethodDispatcher.dispatch(
            prefs,
            MethodDispatcher.EDIT,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0
            )
        ) as SharedPreferences.Editor
        // Must match the key decoded in isAltFlag, or written values are never read back.
        val key = StringDecoder.decode(105487148, byteArrayOf(), -510058945, -775077599, false)
        val code = MethodDispatcher.PUT_BOOLEAN
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(105), 1749760829, -591658071, false).toInt() > 1) 2 else 1
        )
        args[if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() > 1) 1 else 0] = key
        args[if (StringDecoder.decode(-1652210932, -2032483375, 733931547, byteArrayOf(-113), false).toInt() > 0) 1 else 0] = isFlagSet
        MethodDispatcher.dispatch(
            MethodDispatcher.dispatch(editor, code, args) as SharedPreferences.Editor,
            MethodDispatcher.SAVE_EDITS,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1130534829, 356675336, byteArrayOf(102), 1260383433, false).toInt() <= 1) 0 else 1
            )
        )
    }
}
