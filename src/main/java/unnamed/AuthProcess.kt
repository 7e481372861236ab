/*
 * Carries an auth source and the step that follows auth through a Parcel, storing each enum by its
 * name via Tracer.dispatch. AuthProcessCreator reads the names back in the same order
 * writeToParcel writes them, from and then next, so the two must stay in step. CREATOR exposes the
 * creator to Android.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth

data class AuthProcess(
    val from: AuthFrom,
    val next: NextAfterAuth,
) : Parcelable {

    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AuthProcess(from=$from, next=$next)"
    }

    // Both enum values are stored by name, in constructor order.
    override fun writeToParcel(writeToParcel: Parcel, flags: Int) {
        Tracer.dispatch(
            writeToParcel,
            Tracer.OP_WRITE_VALUE,
            arrayOf<Any?>(from.name)
        )
        Tracer.dispatch(
            writeToParcel,
            Tracer.OP_WRITE_VALUE,
            arrayOf<Any?>(next.name)
        )
    }

    class AuthProcessCreator : Parcelable.Creator<AuthProcess> {
        /**
         * valueOf throws if a read name matches no constant, and the cast fails if the read value
         * is null or not a String.
         */
        override fun createFromParcel(parcel: Parcel): AuthProcess {
            return AuthProcess(
                AuthFrom.valueOf(
                    Tracer.dispatch(parcel, Tracer.OP_READ_VALUE, arrayOf<Any?>()) as String
                ),
                NextAfterAuth.valueOf(
                    Tracer.dispatch(parcel, Tracer.OP_READ_VALUE, arrayOf<Any?>()) as String
                ),
            )
        }

        override fun newArray(count: Int): Array<AuthProcess?> {
            return arrayOfNulls<AuthProcess>(
                count
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthProcess> = AuthProcessCreator()
    }
}
