/*
 * Produces a face image from a RecognizeResult: getFaceBitmap first tries to decode the result's
 * image bytes into a Bitmap and only when that yields null falls back to ML Kit face detection on
 * a bitmap taken from the same result, cropping around the first face that gives a crop. Accessors
 * on the result, the detector builder, Rect and Bitmap are reached through DispatchTable,
 * ResultDispatcher, MethodDispatcher and StaticDispatcher, with argument arrays whose sizes and
 * slots come from parsed StringDecoder values. The detection path blocks on the ML Kit task, so
 * callers must run it off the main thread.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.inzisoft.mobile.data.RecognizeResult

import timber.log.Timber

/**
 * The RecognizeResult is the only state; both retrieval paths read it and nothing here modifies
 * it, and JvmField lets Java callers read it as a plain field.
 */
class FaceCropper(
	@JvmField val recognizeResult: RecognizeResult
) {
	/**
	 * Returns null when the result carries no image bytes or the decode dispatch yields null; it
	 * has no try block, so dispatch exceptions reach the caller.
	 */
	private fun decodeResultBitmap(): Bitmap? {
		val faceBytes = DispatchTable.invokeDispatch(
			recognizeResult,
			DispatchTable.RESULT_IMAGE_BYTES,
			arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
		) as ByteArray?
		var bitmap: Bitmap? = null
		// A null byte array skips decoding entirely, leaving bitmap null so getFaceBitmap moves on
		// to detection.
		if (faceBytes != null) {
			Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false))

			val offset = if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0

			val faceBytesSize = faceBytes.size

			// The byte array, an offset and the array length are placed in parsed slots, so the
			// decode covers the bytes from that offset to the array's size.
			val decodeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1164103142, 199133612, 1082239379, byteArrayOf(), false)) <= 4) 3 else 4)
			decodeArgs[if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0] = faceBytes
			decodeArgs[if (Integer.parseInt(StringDecoder.decode(-147034256, 982883227, byteArrayOf(), false)) > 0) 1 else 0] = offset
			decodeArgs[if (Integer.parseInt(StringDecoder.decode(1968581642, byteArrayOf(-80), 377881087, 578181402, 1884271621, false)) <= 3) 2 else 3] = faceBytesSize

			// The receiver is null, so DECODE_BYTES is dispatched as a receiver-less call with
			// only the argument array.
			bitmap = DispatchTable.invokeDispatch(
				null,
				DispatchTable.DECODE_BYTES,
				decodeArgs
			) as Bitmap?
		}

		Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false))

		val message = StringDecoder.decode(-1297410867, byteArrayOf(), -57690483, -484266339, false)
		val logArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-147034256, 982883227, byteArrayOf(), false)) > 0) 1 else 0)
		logArgs[if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0] =
			StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false)
		// The log message is sent whether or not a bitmap was produced.
		StaticDispatcher.dispatch(
			Timber.Forest,
			StaticDispatcher.LOG_MESSAGE,
			arrayOf<Any?>(message, logArgs)
		)
		return bitmap
	}

	/**
	 * Detection path: fetches a bitmap from the result, builds a detector from options, and
	 * returns the first non-null crop, or null if no face qualifies or anything in the try block
	 * throws.
	 */
	private fun detectFaceBitmap(): Bitmap? {
		val result = recognizeResult
		val bitmapFlag = Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1
		val bitmapArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-147034256, 982883227, byteArrayOf(), false)) > 0) 1 else 0)
		bitmapArgs[if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0] = bitmapFlag

		val bitmap = ResultDispatcher.dispatch(
			result,
			ResultDispatcher.RESULT_BITMAP,
			bitmapArgs
		) as Bitmap?

		val builder = FaceDetectorOptions.Builder()
		// The mode passed to BUILDER_SET_MODE is 3 or 2, chosen by a parsed value.
		val mode = if (Integer.parseInt(StringDecoder.decode(1968581642, byteArrayOf(-80), 377881087, 578181402, 1884271621, false)) > 3) 3 else 2
		val modeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-147034256, 982883227, byteArrayOf(), false)) > 0) 1 else 0)
		modeArgs[if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0] = mode

		val options = DispatchTable.invokeDispatch(
			DispatchTable.invokeDispatch(
				builder,
				DispatchTable.BUILDER_SET_MODE,
				modeArgs
			) as FaceDetectorOptions.Builder?,
			DispatchTable.BUILDER_BUILD,
			arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
		) as FaceDetectorOptions?

		val optionsName = StringDecoder.decode(-1039770937, 1678287790, -553202373, 1248411626, byteArrayOf(), false)
		val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1968581642, byteArrayOf(-80), 377881087, 578181402, 1884271621, false)) <= 3) 2 else 3)
		checkArgs[if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0] = options
		checkArgs[if (Integer.parseInt(StringDecoder.decode(-147034256, 982883227, byteArrayOf(), false)) > 0) 1 else 0] = optionsName
		// Options and detector are each checked as non-null before use; these checks run outside
		// the try, so a failure here propagates to the caller instead of returning null.
		StaticDispatcher.dispatch(null, StaticDispatcher.CHECK_NOT_NULL, checkArgs)

		val detector = DispatchTable.invokeDispatch(null, DispatchTable.DETECTOR_CLIENT, arrayOf<Any?>(
			options)) as FaceDetector?

		StaticDispatcher.dispatch(null, StaticDispatcher.CHECK_NOT_NULL, arrayOf<Any?>(
			detector,
			StringDecoder.decode(-788350239, 122397609, -1867178403, byteArrayOf(), false)
		))

		try {
			// A null bitmap throws at the !! here, inside the try, so it ends as a logged null
			// result; rotation 0 tells ML Kit the bitmap is already upright.
			val inputImage = InputImage.fromBitmap(bitmap!!, 0)

			var cropped: Bitmap? = null
			// the first face that yields a crop wins
			for (face in Tasks.await(detector!!.process(inputImage))) {
				cropped = cropFace(bitmap, face)
				if (cropped != null) {
					break
				}
			}
			Timber.d(
				StringDecoder.decode(64062668, -1153544054, 690686853, byteArrayOf(), false),
				StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false)
			)
			return cropped
		} catch (e: Exception) {
			// Any exception from cropFace also lands here, abandoning the remaining faces rather
			// than skipping to the next one.
			Timber.e("Failed to detect face. $e", StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false))
		}
		return null
	}

	/**
	 * Expands the face bounding box by margins, clamps it to the bitmap and crops; returns null
	 * only when width or height ends at zero.
	 */
	private fun cropFace(bitmap: Bitmap, face: Face): Bitmap? {
		// These parsed starting values are kept when the box test below fails, and the crop is
		// then built from them.
		var w = if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0
		var h = if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0
		var x = if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0
		var y = if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0

		// margins around the face box: a third of its width, an eighth of its height
		val uw: Float = (MethodDispatcher.dispatch(
				DispatchTable.invokeDispatch(
					face,
					DispatchTable.FACE_BOUNDING_BOX,
					arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
				) as Rect?,
				MethodDispatcher.RECT_WIDTH,
				arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
			)
			as Int) / 3.0f
		val nh: Float = (MethodDispatcher.dispatch(
				DispatchTable.invokeDispatch(
					face,
					DispatchTable.FACE_BOUNDING_BOX,
					arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
				) as Rect?,
				MethodDispatcher.RECT_HEIGHT,
				arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
			)
			as Int) / 8.0f

		// gx and gy are the expanded left and top edges, while gw and gh are the expanded right
		// and bottom edges, not sizes.
		val gx = (DispatchTable.invokeDispatch(
				face,
				DispatchTable.FACE_BOUNDING_BOX,
				arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
			) as Rect).left - uw
		val gy = (DispatchTable.invokeDispatch(
				face,
				DispatchTable.FACE_BOUNDING_BOX,
				arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-908102039, byteArrayOf(-101), -1176588862, -1422446426, -1763482611, false)) > 1) 1 else 0)
			) as Rect).top - nh
		val gw = (DispatchTable.invokeDispatch(
				face,
				DispatchTable.FACE_BOUNDING_BOX,
				arrayOf<Any?>()
			) as Rect).right + uw * 2
		val gh = (DispatchTable.invokeDispatch(
				face,
				DispatchTable.FACE_BOUNDING_BOX,
				arrayOf<Any?>()
			) as Rect).bottom + nh * 5

		// The expanded box replaces the starting values only when the face box is wider and taller
		// than the starting w and h.
		if (w < MethodDispatcher.dispatch(
				DispatchTable.invokeDispatch(
					face,
					DispatchTable.FACE_BOUNDING_BOX,
					arrayOf<Any?>()
				) as Rect?,
				MethodDispatcher.RECT_WIDTH,
				arrayOf<Any?>()
			)
			as Int
		&& h < MethodDispatcher.dispatch(
				DispatchTable.invokeDispatch(
					face,
					DispatchTable.FACE_BOUNDING_BOX,
					arrayOf<Any?>()
				) as Rect?,
				MethodDispatcher.RECT_HEIGHT,
				arrayOf<Any?>()
			)
			as Int
		) {

			// Example: box left 100, top 200, right 190, bottom 320 gives margins 30 and 15, so x
			// 70, y 185, w 180, h 210; width doubles and height grows to 1.75 times.
			x = gx.toInt()
			y = gy.toInt()
			w = (gw - gx).toInt()
			h = (gh - gy).toInt()
		}

		// Clamping x or y to zero leaves w and h unchanged, so the window shifts right or down
		// instead of shrinking.
		if (x < 0) {
			x = 0
		}
		if (y < 0) {
			y = 0
		}

		// Trims w so the crop ends at the bitmap's right edge; if x already lies past that edge, w
		// turns negative.
		if (x + w > MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_WIDTH, arrayOf<Any?>()) as Int) {
			w = ((MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_WIDTH, arrayOf<Any?>()) as Int) - x)
		}
		if (y + h > MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_HEIGHT, arrayOf<Any?>()) as Int) {
			h = ((MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_HEIGHT, arrayOf<Any?>()) as Int) - y)
		}

		Timber.d("source bitmap size=" + (MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_WIDTH, arrayOf<Any?>()) as Int) + "" + (MethodDispatcher.dispatch(bitmap, MethodDispatcher.BITMAP_HEIGHT, arrayOf<Any?>()) as Int),
			StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false))
		Timber.d("maxX1=$x, maxY1=$y, maxW=$w, maxH=$h, ",
			StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false))

		// A negative w or h passes this test and makes createBitmap throw
		// IllegalArgumentException, which detectFaceBitmap catches and turns into null.
		return if (w != 0 && h != 0) {
			Timber.d("Detected face ($x,$y,$w,$h", StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false))
			Bitmap.createBitmap(bitmap, x, y, w, h)
		} else {
			Timber.d(StringDecoder.decode(1665920543, -103758394, byteArrayOf(), -1577220288, false),
				StringDecoder.decode(-1608829084, -1756471366, byteArrayOf(), -1735049922, false))
			null
		}
	}

	/**
	 * Decoding is tried first; the blocking detection path runs only when decoding returns null.
	 */
	fun getFaceBitmap(): Bitmap? {
		val bitmap = decodeResultBitmap()
		return bitmap?: detectFaceBitmap()
	}
}
