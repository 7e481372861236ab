/*
 * Holds a required menu identifier and an optional params string as an Android Parcelable value,
 * with getters, destructuring, copying, equality, hashing and a text form. Equality, hashing,
 * parcel writes and parcel reads all go through OpDispatcher, which takes an operation constant
 * and an argument array. The array sizes, the slot indices and several of the returned booleans
 * are chosen by comparing integers parsed from StringDecoder results. writeToParcel writes menuId
 * and then params, and EntryModelCreator reads two strings back in that same order, so the two
 * sequences must stay aligned.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.OpDispatcher
import unnamed.StringDecoder

/**
 * menuId is non-null and params defaults to null; both are exposed as JVM fields and also through
 * the getters and component functions below.
 */
class GoEntryModel(@JvmField val menuId: String, @JvmField val params: String? = null) :
    Parcelable {
    val menuIdValue: String get() = menuId
    val paramsValue: String? get() = params

    operator fun component1(): String = menuId
    operator fun component2(): String? = params

    /**
     * Each argument defaults to the current value, so copyWith(params = null) keeps menuId and
     * drops only params.
     */
    fun copyWith(
        menuId: String = this.menuId,
        params: String? = this.params
    ): GoEntryModel {
        return GoEntryModel(menuId, params)
    }

    override fun describeContents(): Int {
        // Returns 0 or 1 depending on how an integer parsed from a decoded string compares with 1;
        // parseInt throws NumberFormatException if that string is not an integer.
        return if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) <= 1) 0 else 1
    }

    override fun equals(other: Any?): Boolean {
        // The identity and type checks run first, and even their returned booleans are chosen by
        // parsed-integer comparisons rather than written as literals.
        if (this === other) return if (Integer.parseInt(StringDecoder.decodeI(2124223443, byteArrayOf(120), -21884246, 1406059654, 1516076161, false)) > 0) true else false
        if (other !is GoEntryModel) return if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) true else false

        // Both menuId values go into a dispatcher argument array at slots picked by parsed-integer
        // comparisons, and the EQUALS_OP result is cast to Boolean, so a non-Boolean result throws
        // ClassCastException.
        if (!(OpDispatcher.dispatch(
                null,
                OpDispatcher.EQUALS_OP,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(-1213509315, -1880186226, byteArrayOf(-73), false)) > 1) 2 else 1).apply {
                    this[if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0] =
                        menuId
                    this[if (Integer.parseInt(StringDecoder.decodeI(2124223443, byteArrayOf(120), -21884246, 1406059654, 1516076161, false)) > 0) 1 else 0] =
                        other.menuId
                }) as Boolean
        ))
            return if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) true else false

        // params is compared the same way, and either side may be null at this point.
        if (!(OpDispatcher.dispatch(
                null,
                OpDispatcher.EQUALS_OP,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(-1213509315, -1880186226, byteArrayOf(-73), false)) <= 3) 2 else 3).apply {
                    this[if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0] =
                        params
                    this[if (Integer.parseInt(StringDecoder.decodeI(2124223443, byteArrayOf(120), -21884246, 1406059654, 1516076161, false)) > 0) 1 else 0] =
                        other.params
                }) as Boolean
        ))
            return if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) true else false

        // Reached only when both dispatched comparisons returned true.
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier form, 31 times the menuId hash plus the params hash; a null
        // params adds 0 or 1, chosen by a parsed-integer comparison, instead of being dispatched.
        return 31 * (
                OpDispatcher.dispatch(
                    menuId,
                    OpDispatcher.HASH_OP,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0)
                ) as Int
                ) + (
                if (params == null) (if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0)
                else (OpDispatcher.dispatch(
                    params,
                    OpDispatcher.HASH_OP,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0)
                ) as Int)
                )
    }

    override fun toString(): String {
        return "GoEntryModel(menuId=$menuId, params=$params)"
    }

    /**
     * Writes menuId first and params second through OP_WRITE_VALUE, and flags is not passed to
     * either write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        OpDispatcher.dispatch(
            parcel,
            OpDispatcher.OP_WRITE_VALUE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeI(2124223443, byteArrayOf(120), -21884246, 1406059654, 1516076161, false)) > 0) 1 else 0).apply {
                this[if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0] =
                    menuId
            })

        OpDispatcher.dispatch(
            parcel,
            OpDispatcher.OP_WRITE_VALUE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeI(2124223443, byteArrayOf(120), -21884246, 1406059654, 1516076161, false)) > 0) 1 else 0).apply {
                this[if (Integer.parseInt(StringDecoder.decodeD(-1185761566, byteArrayOf(-76), 377576467, 1066722100, false)) > 1) 1 else 0] =
                    params
            })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoEntryModel> = EntryModelCreator()

        const val NONE = 0
    }

    class EntryModelCreator : Parcelable.Creator<GoEntryModel> {
        override fun newArray(size: Int): Array<GoEntryModel?> = arrayOfNulls<GoEntryModel>(size)
        /**
         * Reads two strings in write order; the first is cast to non-null String, so a null value
         * there throws, while the second may be null.
         */
        override fun createFromParcel(parcel: Parcel): GoEntryModel {
            return GoEntryModel(
                OpDispatcher.dispatch(
                    parcel,
                    OpDispatcher.READ_STRING,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(28791809, byteArrayOf(-70), 1531799429, -2056794095, false)) > 1) 1 else 0)
                ) as String,

                OpDispatcher.dispatch(
                    parcel,
                    OpDispatcher.READ_STRING,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(28791809, byteArrayOf(-70), 1531799429, -2056794095, false)) <= 1) 0 else 1)
                ) as String?
            )
        }
    }
}
