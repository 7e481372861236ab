/*
 * Carries the text and action of a system alert dialog and moves them through an Android Parcel.
 * message and description default to a decoded string, while actionButtonText always has to be
 * supplied. writeToParcel writes message, description and then the action with the given flags,
 * and Creator.createFromParcel reads them back in that same order, so both sides must change
 * together. equals, hashCode and toString are written out by hand over the same three properties.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Kotlin still generates copy and componentN for this data class, but the equals, hashCode and
 * toString declared in the body replace the generated versions.
 */
data class SystemAlertDialogArgs(
    val message: String = StringDecoder.decodeString(byteArrayOf(), -669092257, 2060337226, -2021515482, 514395056, false),
    val description: String = StringDecoder.decodeString(byteArrayOf(), -669092257, 2060337226, -2021515482, 514395056, false),
    val actionButtonText: AlertAction,
):Parcelable{
    /**
     * Returns 0 when the parsed value is at most 1 and 1 otherwise. Parcelable reads the value 1
     * as the CONTENTS_FILE_DESCRIPTOR bit.
     */
    override fun describeContents(): Int {
        return if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) <= 1) 0 else 1
    }

    /**
     * Compares the properties in declaration order and stops at the first mismatch. Each early
     * exit returns result, which starts false and turns true only if the parsed value in that
     * branch passes its threshold. Only the final two exits return literals.
     */
    override fun equals(other: Any?): Boolean {
        var result = false
        // The same instance skips all property comparisons.
        if (this === other) {
            if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-40), 153131348, -903743179, -434845855, -1866949914, false)) > 0) {
                result = true
            }
            return result
        }
        // null also takes this branch, because null is never an instance of SystemAlertDialogArgs.
        if (other !is SystemAlertDialogArgs) {
            if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) {
                result = true
            }
            return result
        }
        val otherArgs = other
        // Argument slots are picked from runtime-decoded indices
        val messages = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(114), 1734297284, 2034481119, false)) <= 3) 2 else 3)
        // OP_EQUALS gets both messages only when these two writes land in different slots. If the
        // indices are equal, the second write replaces the first and one slot stays null, and a
        // length of 3 always leaves a third slot null.
        messages[if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) 1 else 0] = this.message
        messages[if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-40), 153131348, -903743179, -434845855, -1866949914, false)) > 0) 1 else 0] = otherArgs.message
        if (!(ObjectDispatcher.dispatch(null, ObjectDispatcher.OP_EQUALS, messages) as Boolean)) {
            if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) {
                result = true
            }
            return result
        }
        // A length of 1 leaves room for index 0 alone, so a computed index of 1 below would throw
        // ArrayIndexOutOfBoundsException.
        val descriptions = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(114), 1734297284, 2034481119, false)) > 1) 2 else 1)
        descriptions[if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) 1 else 0] = this.description
        descriptions[if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-40), 153131348, -903743179, -434845855, -1866949914, false)) > 0) 1 else 0] = otherArgs.description
        if (!(ObjectDispatcher.dispatch(null, ObjectDispatcher.OP_EQUALS, descriptions) as Boolean)) {
            if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) {
                result = true
            }
            return result
        }
        // The actions go to OP_EQUALS in a plain two-element array, with this instance's action
        // first.
        val action = this.actionButtonText
        val otherAction = otherArgs.actionButtonText
        // This mismatch returns a literal false instead of the computed result.
        if (!(ObjectDispatcher.dispatch(null, ObjectDispatcher.OP_EQUALS, arrayOf<Any?>(action, otherAction)) as Boolean)) {
            return false
        }
        return true
    }

    /**
     * Folds the three hashes as (messageHash * 31 + descriptionHash) * 31 + actionHash, and Int
     * overflow wraps. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return ((((ObjectDispatcher.dispatch(
            this.message,
            ObjectDispatcher.OP_HASH_CODE,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                    StringDecoder.decodeString(
                        320738701,
                        byteArrayOf(127),
                        1114784529,
                        1074220202,
                        1452196479,
                        false
                    )
                ) > 1) 1 else 0
            )
        ) as Int).toInt() * 31) +
                (ObjectDispatcher.dispatch(
                    this.description,
                    ObjectDispatcher.OP_HASH_CODE,
                    arrayOfNulls<Any>(
                        if (Integer.parseInt(
                            StringDecoder.decodeString(
                                320738701,
                                byteArrayOf(127),
                                1114784529,
                                1074220202,
                                1452196479,
                                false
                            )
                        ) <= 1) 0 else 1
                    )
                ) as Int).toInt()) * 31) + this.actionButtonText.hashCode()
    }

    /**
     * Joins the fields directly, so message "a" and description "b" give
     * SystemAlertDialogArgs(message=a, description=b, actionButtonText=…), with the action shown
     * through its own toString.
     */
    override fun toString(): String {
        return "SystemAlertDialogArgs(message=" + this.message + ", description=" + this.description +
                ", actionButtonText=" + this.actionButtonText + ")"
    }

    /**
     * Writes message, description and then the action. createFromParcel reads in this same order,
     * so reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The length is 1 or 0, taken from a parsed value. With a length of 0 the indexed write
        // below throws before anything reaches the parcel.
        val messageArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                StringDecoder.decodeString(
                    byteArrayOf(-40),
                    153131348,
                    -903743179,
                    -434845855,
                    -1866949914,
                    false
                )
            ) > 0) 1 else 0
        )
        messageArgs[if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) 1 else 0] = this.message
        ObjectDispatcher.dispatch(
            parcel,
            ObjectDispatcher.OP_WRITE_VALUE,
            messageArgs
        )
        val descriptionArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                StringDecoder.decodeString(
                    byteArrayOf(-40),
                    153131348,
                    -903743179,
                    -434845855,
                    -1866949914,
                    false
                )
            ) > 0) 1 else 0
        )
        descriptionArgs[if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) 1 else 0] = this.description
        ObjectDispatcher.dispatch(
            parcel,
            ObjectDispatcher.OP_WRITE_VALUE,
            descriptionArgs
        )
        // Class.cast throws ClassCastException when the AlertAction instance is not Parcelable. By
        // this point message and description are already in the parcel.
        val parcelable: Parcelable =
            Parcelable::class.java.cast(this.actionButtonText)
        // Holds the action and the incoming flags. Its length is 1 or 2, and both writes below
        // need separate slots to keep both values.
        val parcelableArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                StringDecoder.decodeString(
                    byteArrayOf(114),
                    1734297284,
                    2034481119,
                    false
                )
            ) <= 1) 1 else 2
        )
        parcelableArgs[if (Integer.parseInt(StringDecoder.decodeString(320738701, byteArrayOf(127), 1114784529, 1074220202, 1452196479, false)) > 1) 1 else 0] = parcelable
        parcelableArgs[if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-40), 153131348, -903743179, -434845855, -1866949914, false)) > 0) 1 else 0] = flags
        // The reading side takes this value back with OP_READ_PARCELABLE, so whatever this call
        // writes must be readable that way.
        ReflectiveInvoker.invokeByCode(
            parcel, ReflectiveInvoker.callCode110, parcelableArgs
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SystemAlertDialogArgs> = Creator()
    }

    class Creator : Parcelable.Creator<SystemAlertDialogArgs> {
        /**
         * Every element starts as null until a caller fills it.
         */
        override fun newArray(size: Int): Array<SystemAlertDialogArgs?> {
            return arrayOfNulls<SystemAlertDialogArgs>(size)
        }

        /**
         * Reads in write order: message, description, then the action.
         */
        override fun createFromParcel(parcel: Parcel): SystemAlertDialogArgs {
            val fromDelegate: Parcelable.Creator<SystemAlertDialogArgs> =
                SystemAlertDialogArgs.CREATOR
            // The non-null cast makes a null read fail here with an exception instead of building
            // an instance.
            val message = ObjectDispatcher.dispatch(
                parcel,
                ObjectDispatcher.OP_READ_STRING,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                        StringDecoder.decodeString(
                            byteArrayOf(32),
                            563560494,
                            -835099099,
                            1598932585,
                            -1516978259,
                            false
                        )
                    ) > 1) 1 else 0
                )
            ) as String
            val description = ObjectDispatcher.dispatch(
                parcel,
                ObjectDispatcher.OP_READ_STRING,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                        StringDecoder.decodeString(
                            byteArrayOf(32),
                            563560494,
                            -835099099,
                            1598932585,
                            -1516978259,
                            false
                        )
                    ) > 1) 1 else 0
                )
            ) as String
            // The action is read with the class loader of SystemAlertDialogArgs, so AlertAction
            // must be loadable through it.
            val loader = ObjectDispatcher.dispatch(
                SystemAlertDialogArgs::class.java,
                ObjectDispatcher.OP_CLASS_LOADER,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                        StringDecoder.decodeString(
                            byteArrayOf(32),
                            563560494,
                            -835099099,
                            1598932585,
                            -1516978259,
                            false
                        )
                    ) > 1) 1 else 0
                )
            ) as ClassLoader
            val loaderArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                    StringDecoder.decodeString(
                        byteArrayOf(-91),
                        1766380206,
                        -473807309,
                        866353797,
                        false
                    )
                ) > 0) 1 else 0
            )
            // The loader lands at index 0 or 1 depending on a parsed value. With a one-slot array,
            // index 1 would throw ArrayIndexOutOfBoundsException.
            loaderArgs[if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(32), 563560494, -835099099, 1598932585, -1516978259, false)) <= 1) 0 else 1] = loader
            val actionButtonText = ObjectDispatcher.dispatch(
                parcel,
                ObjectDispatcher.OP_READ_PARCELABLE,
                loaderArgs
            ) as AlertAction
            // Builds through the primary constructor with all three values read, so the property
            // defaults are not used on this path.
            return SystemAlertDialogArgs(
                message,
                description,
                actionButtonText
            )
        }
    }
}
