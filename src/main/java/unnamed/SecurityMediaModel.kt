/*
 * Defines a sealed set of four Parcelable models that carry service codes, card data and, in three
 * of them, a transfer flag. Each model has a nested Creator that rebuilds it from a Parcel. Each
 * writeToParcel sends its fields through dispatcher calls in constructor order, and the matching
 * createFromParcel reads them back in that same order, so both sides must always change together.
 * The size of each argument array, its slot index, each describeContents result and some Boolean
 * results come from comparing numbers parsed from StringDecoder output against 0 or 1. If a
 * decoded string is not numeric, Integer.parseInt throws NumberFormatException and the write or
 * read stops.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

// Parcel reads and writes go through OpDispatcher; argument counts and slots come from decoded numbers.
sealed class SecurityMediaModel : Parcelable {

    /**
     * Nested models declare their own MODEL_TYPE, so inside each nested class the name resolves to
     * that class's companion value rather than this one.
     */
    companion object {
        const val MODEL_TYPE: Int = 0
    }

    /**
     * Parcel layout: serviceCode, then nextServiceCode, then an Int that encodes isTransfer.
     */
    data class SecurityMediaOtpModel(
        val serviceCode: String,
        val nextServiceCode: String,
        val isTransfer: Boolean,
    ) : SecurityMediaModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecurityMediaOtpModel> = OtpModelCreator()
            const val MODEL_TYPE: Int = 0
        }

        override fun describeContents(): Int {
            // Returns 1 only when the parsed number is greater than 1, and 0 otherwise.
            return if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), 1835300965, 964191454, false)) > 1) 1 else 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The array size comes from a test against 0 and the slot index from a test against 1.
            // The assignment only succeeds when the array has more elements than the slot index.
            // For example, size 1 with slot 0 passes [serviceCode], while size 0 throws
            // ArrayIndexOutOfBoundsException.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString10(-1563339516, -609228780, byteArrayOf(), 1590953866, -79698474, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), 1835300965, 964191454, false)) > 1) 1 else 0] = serviceCode })
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString10(-1563339516, -609228780, byteArrayOf(), 1590953866, -79698474, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), 1835300965, 964191454, false)) > 1) 1 else 0] = nextServiceCode })
            // When isTransfer is true, the stored Int is 1 if the first parsed number is above 0.
            // When isTransfer is false, it is 1 if the second parsed number is above 1. So the
            // stored value does not follow isTransfer by itself.
            val transfer: Int = if (if (isTransfer) Integer.parseInt(StringDecoder.decodeString10(-1563339516, -609228780, byteArrayOf(), 1590953866, -79698474, false)) > 0 else Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), 1835300965, 964191454, false)) > 1) 1 else 0
            // This call always writes to slot 0, so it needs an array size of 1.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_INT, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString10(-1563339516, -609228780, byteArrayOf(), 1590953866, -79698474, false)) > 0) 1 else 0).also { it[0] = transfer })
        }

        class OtpModelCreator() : Parcelable.Creator<SecurityMediaOtpModel> {
            override fun createFromParcel(parcel: Parcel): SecurityMediaOtpModel {
                // Reads two strings and then an Int, in the order they were written. If the Int is
                // non-zero, isTransfer is the result of one parsed number being above 0; if it is
                // 0, isTransfer is the result of another being above 1. The "as String" casts
                // throw when the dispatcher returns null or a value of another type.
                return SecurityMediaOtpModel(OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), 1213116072, -659136121, 1305104099, false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), 1213116072, -659136121, 1305104099, false)) > 1) 1 else 0)) as String, if (OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_INT, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), 1213116072, -659136121, 1305104099, false)) > 1) 1 else 0)) as Int != 0) Integer.parseInt(StringDecoder.decodeString09(58143923, byteArrayOf(), -1127581243, 517702289, 407668077, false)) > 0 else Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), 1213116072, -659136121, 1305104099, false)) > 1)
            }

            override fun newArray(size: Int): Array<SecurityMediaOtpModel?> {
                // Returns an array of nulls with the requested length, which the
                // Parcelable.Creator contract allows.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: serviceCode, then nextServiceCode. No flag is written or read.
     */
    data class SecurityMediaMobileOtpModel(
        val serviceCode: String,
        val nextServiceCode: String,
    ) : SecurityMediaModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecurityMediaMobileOtpModel> = MobileOtpModelCreator()
            const val MODEL_TYPE: Int = 0
        }

        override fun describeContents(): Int {
            // Returns 1 only when the parsed number is greater than 1.
            return if (Integer.parseInt(StringDecoder.decodeString08(byteArrayOf(), 1593574699, -2115805507, 512248653, 142899987, false)) > 1) 1 else 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The same size and slot rules as the OTP model apply here. The array must be larger
            // than the slot index, or the assignment throws.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString04(-223806604, byteArrayOf(-54), -288783520, -1743457729, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString08(byteArrayOf(), 1593574699, -2115805507, 512248653, 142899987, false)) > 1) 1 else 0] = serviceCode })
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString04(-223806604, byteArrayOf(-54), -288783520, -1743457729, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString08(byteArrayOf(), 1593574699, -2115805507, 512248653, 142899987, false)) > 1) 1 else 0] = nextServiceCode })
        }

        class MobileOtpModelCreator : Parcelable.Creator<SecurityMediaMobileOtpModel> {
            override fun createFromParcel(parcel: Parcel): SecurityMediaMobileOtpModel {
                // Reads the two strings back in write order, and each cast fails on null.
                return SecurityMediaMobileOtpModel(OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString07(1424974937, 1727767911, -1870913726, byteArrayOf(), false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString07(1424974937, 1727767911, -1870913726, byteArrayOf(), false)) > 1) 1 else 0)) as String)
            }

            override fun newArray(size: Int): Array<SecurityMediaMobileOtpModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: cardType, serialNumberArray, cardNumber1, cardNumber2, a nullable
     * nextServiceCode, and then an Int for isTransfer.
     */
    data class SecurityMediaSecureCardWithSerialModel(
        val cardType: String,
        val serialNumberArray: IntArray,
        val cardNumber1: String,
        val cardNumber2: String,
        val nextServiceCode: String?,
        val isTransfer: Boolean = false,
    ) : SecurityMediaModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecurityMediaSecureCardWithSerialModel> = SecureCardWithSerialModelCreator()
            const val MODEL_TYPE: Int = 8
        }

        override fun describeContents(): Int {
            // Returns 1 only when the parsed number is greater than 1.
            return if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -398205858, -524834415, 1497661751, false)) > 1) 1 else 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), -844993474, 1890401196, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -398205858, -524834415, 1497661751, false)) > 1) 1 else 0] = cardType })
            // The IntArray goes through CallDispatcher5, while the read side uses
            // ArrayDispatcher.OP_READ_INT_ARRAY, so these two calls must stay paired for the
            // layout to match.
            CallDispatcher5.dispatch(parcel, CallDispatcher5.dispatchKey109, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), -844993474, 1890401196, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -398205858, -524834415, 1497661751, false)) > 1) 1 else 0] = serialNumberArray })
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), -844993474, 1890401196, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -398205858, -524834415, 1497661751, false)) > 1) 1 else 0] = cardNumber1 })
            // This call always writes to slot 0, so it only works when the computed size is 1.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString05(byteArrayOf(), -844993474, 1890401196, false)) > 0) 1 else 0).also { it[0] = cardNumber2 })
            // The value is passed directly as a single vararg element, which may be null. The read
            // side casts it to String?, so a null here reads back as null.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, nextServiceCode)
            // Unlike the OTP model, the flag is stored as 1 or 0 with no extra test.
            val transfer: Int = if (isTransfer) 1 else 0
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_INT, transfer)
        }

        class SecureCardWithSerialModelCreator : Parcelable.Creator<SecurityMediaSecureCardWithSerialModel> {
            override fun createFromParcel(parcel: Parcel): SecurityMediaSecureCardWithSerialModel {
                // Reads the fields in write order. isTransfer is true only when the stored Int is
                // non-zero and the extra parsed number is above 0, so a stored 1 can still read
                // back as false. The casts to String and IntArray throw when the dispatcher
                // returns null or a value of another type.
                return SecurityMediaSecureCardWithSerialModel(OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as String, ArrayDispatcher.dispatch(parcel, ArrayDispatcher.OP_READ_INT_ARRAY, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as IntArray, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as String?, if ((OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_INT, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString01(69855561, byteArrayOf(), 393669340, false)) > 1) 1 else 0)) as Int != 0) && Integer.parseInt(StringDecoder.decodeString09(-372716200, byteArrayOf(), -1216643568, -1501905687, -706927731, false)) > 0) true else false)
            }

            override fun newArray(size: Int): Array<SecurityMediaSecureCardWithSerialModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: cardType, cardNumber1, cardNumber2, nextServiceCode, and then an Int for
     * isTransfer. When nextServiceCode is not given, its default comes from StringDecoder.
     */
    data class SecurityMediaSecureCardModel(
        val cardType: String,
        val cardNumber1: String,
        val cardNumber2: String,
        val nextServiceCode: String = StringDecoder.decodeString12(1751817768, 393823751, -251371319, -1143968669, byteArrayOf(), false),
        val isTransfer: Boolean = false,
    ) : SecurityMediaModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecurityMediaSecureCardModel> = SecureCardModelCreator()
            const val MODEL_TYPE: Int = 0
        }

        override fun describeContents(): Int {
            // Returns 1 only when the parsed number is greater than 1.
            return if (Integer.parseInt(StringDecoder.decodeString12(630335768, -2026427835, -3653271, 2097387868, byteArrayOf(), false)) > 1) 1 else 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The array size comes from one decoded number compared with 0, and the slot index
            // from another compared with 1. Both must agree, so that the slot index is below the
            // size.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -1726915863, 470313958, -910140821, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString12(630335768, -2026427835, -3653271, 2097387868, byteArrayOf(), false)) > 1) 1 else 0] = cardType })
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -1726915863, 470313958, -910140821, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString12(630335768, -2026427835, -3653271, 2097387868, byteArrayOf(), false)) > 1) 1 else 0] = cardNumber1 })
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -1726915863, 470313958, -910140821, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeString12(630335768, -2026427835, -3653271, 2097387868, byteArrayOf(), false)) > 1) 1 else 0] = cardNumber2 })
            // This call always writes to slot 0, so it needs an array size of 1.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -1726915863, 470313958, -910140821, false)) > 0) 1 else 0).also { it[0] = nextServiceCode })
            val transfer: Int = if (isTransfer) 1 else 0
            // Boxes the flag into a one-element array, so this call does not depend on any parsed
            // number.
            OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_INT, *arrayOf(transfer as Any))
        }

        class SecureCardModelCreator : Parcelable.Creator<SecurityMediaSecureCardModel> {
            override fun createFromParcel(parcel: Parcel): SecurityMediaSecureCardModel {
                // Reads four strings and then the Int. A non-zero Int yields a parsed number being
                // above 0, and a zero Int yields another parsed number being above 1. Each String
                // cast throws on null.
                return SecurityMediaSecureCardModel(OpDispatcher.dispatch(parcel,
                    OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1) 1 else 0)) as String, OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_STRING, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1) 1 else 0)) as String, if (0 !=
                    OpDispatcher.dispatch(parcel, OpDispatcher.OP_READ_INT, *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1) 1 else 0)) as Int) Integer.parseInt(StringDecoder.decodeString03(byteArrayOf(), -1934504841, -1334742769, -1643783978, false)) > 0 else Integer.parseInt(StringDecoder.decodeString02(-1672498609, -1026963495, byteArrayOf(), false)) > 1)
            }

            override fun newArray(size: Int): Array<SecurityMediaSecureCardModel?> {
                // Returns an array of nulls with the requested length, as the Parcelable.Creator
                // contract requires.
                return arrayOfNulls(size)
            }
        }
    }
}
