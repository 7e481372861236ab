/*
 * Its signature matches the transform block of DataStore's edit, and it passes the preferences to
 * ReflectiveInvoker with the code ReflectiveInvoker.callCode151 and an argument array.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ClearAllPreferencesLambda : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {

        // The argument array holds only nulls. Its length is 0 when the decoded number is at most
        // 1, and 1 otherwise.
        ReflectiveInvoker.invokeByCode(

            preferences,

            ReflectiveInvoker.callCode151,

            arrayOfNulls<Any>(

                if (StringDecoder

                        .decode(

                            -1797491771,

                            1125227570,

                            569350764,

                            byteArrayOf(76),

                            90394034,

                            false

                        )

                        .toInt() <= 1

                ) 0 else 1

            )

        )

    }

}
