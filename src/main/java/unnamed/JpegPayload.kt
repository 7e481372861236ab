/*
 * Carries four JPEG byte arrays, plain, masking, face and full origin, across Android Parcel
 * boundaries. writeToParcel checks the parcel argument, then writes the arrays one at a time
 * through WriteRouter, and PayloadCreator reads four arrays back through ReadRouter to rebuild the
 * object, so the field order in both methods has to stay aligned. CREATOR exposes the creator as
 * the static field the Parcelable mechanism looks up.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The arrays are kept as the references passed in, and the class defines no equality or hashing of
 * its own, so two payloads holding equal bytes are still unequal objects.
 */
class JpegPayload(
    val plainJpeg: ByteArray,
    val maskingJpeg: ByteArray,
    val faceJpeg: ByteArray,
    val fullOriginJpeg: ByteArray
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calls are routed through id-based dispatchers
        val label = StringDecoder.decode(-329307530, byteArrayOf(), -925856693, false)
        // The array length and the slots for the parcel and its label come from decoded
        // comparisons; the label is written after the parcel.
        val checkArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1853399850, -646252494, -620365789, -559942127, false)) <= 3) 2 else 3
        )
        checkArgs[if (Integer.parseInt(StringDecoder.decode(1408548248, 509629676, 2135939271, 1249758822, byteArrayOf(-119), false)) > 1) 1 else 0] = parcel
        checkArgs[if (Integer.parseInt(StringDecoder.decode(177162297, -1762342675, byteArrayOf(76), false)) > 0) 1 else 0] = label
        DiagnosticsRouter.dispatch(null, DiagnosticsRouter.CHECK_ARGUMENT, checkArgs)

        // Each write hands WriteRouter an argument array holding one JPEG field; the writes run
        // plain, masking, face, full origin, the same order createFromParcel reads them back in.
        val plainArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(177162297, -1762342675, byteArrayOf(76), false)) > 0) 1 else 0
        )
        plainArgs[if (Integer.parseInt(StringDecoder.decode(1408548248, 509629676, 2135939271, 1249758822, byteArrayOf(-119), false)) > 1) 1 else 0] = plainJpeg
        WriteRouter.dispatch(parcel, WriteRouter.WRITE_BYTE_ARRAY, plainArgs)

        val maskingArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(177162297, -1762342675, byteArrayOf(76), false)) > 0) 1 else 0
        )
        maskingArgs[if (Integer.parseInt(StringDecoder.decode(1408548248, 509629676, 2135939271, 1249758822, byteArrayOf(-119), false)) > 1) 1 else 0] = maskingJpeg
        WriteRouter.dispatch(parcel, WriteRouter.WRITE_BYTE_ARRAY, maskingArgs)

        val faceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(177162297, -1762342675, byteArrayOf(76), false)) > 0) 1 else 0
        )
        faceArgs[if (Integer.parseInt(StringDecoder.decode(1408548248, 509629676, 2135939271, 1249758822, byteArrayOf(-119), false)) > 1) 1 else 0] = faceJpeg
        WriteRouter.dispatch(parcel, WriteRouter.WRITE_BYTE_ARRAY, faceArgs)

        val fullOriginArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(177162297, -1762342675, byteArrayOf(76), false)) <= 0) 0 else 1
        )
        fullOriginArgs[0] = fullOriginJpeg
        WriteRouter.dispatch(parcel, WriteRouter.WRITE_BYTE_ARRAY, fullOriginArgs)
    }

    /**
     * Returns 0 when the decoded number is at most 1, otherwise 1.
     */
    override fun describeContents(): Int =
        if (Integer.parseInt(StringDecoder.decode(1408548248, 509629676, 2135939271, 1249758822, byteArrayOf(-119), false)) <= 1) 0 else 1

    class PayloadCreator : Parcelable.Creator<JpegPayload> {
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<JpegPayload?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): JpegPayload {
            val label = StringDecoder.decode(byteArrayOf(), 1397912691, 1936621681, 479634172, -827564524, false)
            val checkArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(563309430, byteArrayOf(), -1017146640, false)) <= 3) 2 else 3
            )
            checkArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1692527176, -148536625, -1847117135, 229453788, false)) > 1) 1 else 0] = parcel
            checkArgs[if (Integer.parseInt(StringDecoder.decode(1474030700, byteArrayOf(), 1666315521, -1488496675, -1474294577, false)) > 0) 1 else 0] = label
            DiagnosticsRouter.dispatch(null, DiagnosticsRouter.CHECK_ARGUMENT, checkArgs)
            // Constructor arguments are evaluated left to right, so the four reads fill plain,
            // masking, face and full origin in that order; each result is cast to ByteArray, and a
            // null or non-array result throws instead of yielding a payload.
            return JpegPayload(
                ReadRouter.dispatch(
                    parcel, ReadRouter.READ_BYTE_ARRAY,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1692527176, -148536625, -1847117135, 229453788, false)) > 1) 1 else 0)
                ) as ByteArray,
                ReadRouter.dispatch(
                    parcel, ReadRouter.READ_BYTE_ARRAY,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1692527176, -148536625, -1847117135, 229453788, false)) > 1) 1 else 0)
                ) as ByteArray,
                ReadRouter.dispatch(
                    parcel, ReadRouter.READ_BYTE_ARRAY,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1692527176, -148536625, -1847117135, 229453788, false)) > 1) 1 else 0)
                ) as ByteArray,
                ReadRouter.dispatch(
                    parcel, ReadRouter.READ_BYTE_ARRAY,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1692527176, -148536625, -1847117135, 229453788, false)) <= 1) 0 else 1)
                ) as ByteArray
            )
        }
    }

    companion object {

        const val LIMIT = 8

        @JvmField
        val CREATOR: Parcelable.Creator<JpegPayload> = PayloadCreator()
    }
}
