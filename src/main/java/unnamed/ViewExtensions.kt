/*
 * Provides View helpers that enlarge a touch target, apply padding given in dp, read the width in
 * dp and set text from an optional LabelText. Each of the four View extensions begins with a
 * CheckDispatcher call carrying the view and a decoded string. Most view operations, such as
 * getting the parent, context, width, resources, padding or text, go through dispatcher objects
 * selected by integer codes rather than direct calls. Argument arrays are sized and indexed by
 * comparing integers parsed from decoded strings. So every Integer.parseInt here must receive a
 * numeric string, or the helper throws NumberFormatException. Conversion from dp to pixels is
 * delegated to DisplayUnits.dpToPx, either directly or through ScaleHelper.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent
import androidx.core.view.OneShotPreDrawListener

// Grows the hit area of this view by the given dp on every side, once its parent is about to draw.
fun View.increaseTouchArea(dp: Int) {
    val view = this
    val s = StringDecoder.decodeString1(
        byteArrayOf(),
        106129983,
        -59875855,
        83932878,
        -2044525309,
        false
    )
    val code = CheckDispatcher.EVENT_TRACE_TAG
    val args = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 1
        ) 2 else 1
    )
    args[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = view
    args[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s
    CheckDispatcher.dispatch(null, code, args)
    // The parent is fetched once, when the function runs, and cast to ViewParent. A null result
    // fails this cast immediately.
    val view2 = CallDispatcher3.dispatch(
        view,
        CallDispatcher3.GET_PARENT_CODE,
        arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString3(
                        -121274217,
                        922580955,
                        1218707346,
                        1614248142,
                        byteArrayOf((-117).toByte()),
                        false
                    )
                ) > 1
            ) 1 else 0
        )
    ) as ViewParent
    val s1 = StringDecoder.decodeString6(
        1623014097,
        byteArrayOf(),
        1224129560,
        966477056,
        1344332158,
        false
    )
    // A second check call reports the parent with its own decoded string, under LOG_CODE_PARENT.
    val code1 = CheckDispatcher.LOG_CODE_PARENT
    val args1 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 1
        ) 2 else 1
    )
    args1[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = view2
    args1[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s1
    CheckDispatcher.dispatch(null, code1, args1)
    // The cast throws ClassCastException for a parent that is not a View, as with a window's root
    // view. So call this only on views nested inside a ViewGroup.
    val parent = view2 as View
    // dp is boxed through BOX_INT_CODE and cast back to Int, then widened to Number to match what
    // dpToPx receives below.
    val code2 = CallDispatcher4.BOX_INT_CODE
    val args2 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
            ) > 0
        ) 1 else 0
    )
    args2[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = dp
    val number: Number = CallDispatcher4.dispatch(null, code2, args2) as Int
    // The Context used for conversion comes from the parent, not from the view itself.
    val context = MethodDispatcher.dispatch(
        parent,
        MethodDispatcher.dispatchCode110,
        arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString3(
                        -121274217,
                        922580955,
                        1218707346,
                        1614248142,
                        byteArrayOf((-117).toByte()),
                        false
                    )
                ) > 1
            ) 1 else 0
        )
    ) as Context
    CheckDispatcher.dispatch(
        null,
        CheckDispatcher.LOG_CODE_CONTEXT,
        arrayOf(
            context,
            StringDecoder.decodeString5(
                2081826104,
                550020222,
                -800228181,
                byteArrayOf(),
                false
            )
        )
    )
    // The pixel amount is computed once, outside the runnable. Later density changes do not affect
    // a delegate that has already been scheduled.
    val dpToPx = DisplayUnits.dpToPx(number, context)
    // This block runs once, just before the parent's next draw. By then layout has given the view
    // real bounds to measure.
    val runnable = Runnable {
        Integer.parseInt(
            StringDecoder.decodeString7(-898599134, -263550277, byteArrayOf((-19).toByte()), 1955129614, 1550059425, false)
        )
        // A new Rect is created on each run, so the TouchDelegate owns a rectangle that nothing
        // else changes.
        val localRect = Rect()
        Integer.parseInt(
            StringDecoder.decodeString7(-898599134, -263550277, byteArrayOf((-19).toByte()), 1955129614, 1550059425, false)
        )
        val hitRectCode = CallDispatcher.GET_HIT_RECT_CODE
        val hitRectArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString4(-2116516396, -700856177, byteArrayOf((-66).toByte()), false)
                ) > 0
            ) 1 else 0
        )
        hitRectArgs[if (Integer.parseInt(
                StringDecoder.decodeString7(-898599134, -263550277, byteArrayOf((-19).toByte()), 1955129614, 1550059425, false)
            ) > 1
        ) 1 else 0] = localRect
        // localRect is handed to the view under GET_HIT_RECT_CODE to be filled with the view's
        // current hit rectangle.
        CallDispatcher.dispatchCall(view, hitRectCode, hitRectArgs)
        // Negating the amount makes the inset push each edge outward. For example, an amount of 30
        // turns (100,100,200,150) into (70,70,230,180).
        val dx = -dpToPx
        val dy = -dpToPx
        val insetCode = CallDispatcher.INSET_CODE
        val insetArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString2(byteArrayOf(104.toByte()), 957077647, 170234746, -648542691, false)
                ) > 1
            ) 2 else 1
        )
        insetArgs[if (Integer.parseInt(
                StringDecoder.decodeString7(-898599134, -263550277, byteArrayOf((-19).toByte()), 1955129614, 1550059425, false)
            ) > 1
        ) 1 else 0] = dx
        insetArgs[if (Integer.parseInt(
                StringDecoder.decodeString4(-2116516396, -700856177, byteArrayOf((-66).toByte()), false)
            ) > 0
        ) 1 else 0] = dy
        CallDispatcher.dispatchCall(localRect, insetCode, insetArgs)
        // A TouchDelegate forwards touches that land inside localRect, in the parent's
        // coordinates, to the view.
        val delegate = TouchDelegate(localRect, view)
        val delegateCode = CallDispatcher.SET_TOUCH_DELEGATE_CODE
        val delegateArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString4(-2116516396, -700856177, byteArrayOf((-66).toByte()), false)
                ) > 0
            ) 1 else 0
        )
        delegateArgs[if (Integer.parseInt(
                StringDecoder.decodeString7(-898599134, -263550277, byteArrayOf((-19).toByte()), 1955129614, 1550059425, false)
            ) <= 1
        ) 0 else 1] = delegate
        // A parent holds a single touch delegate. Calling this for two children of the same parent
        // leaves only the one set last.
        CallDispatcher.dispatchCall(parent, delegateCode, delegateArgs)
    }
    // The parent and the runnable are registered under ADD_PRE_DRAW_CODE. The returned listener is
    // cast and discarded, so the registration cannot be cancelled from here.
    CallDispatcher3.dispatch(
        null,
        CallDispatcher3.ADD_PRE_DRAW_CODE,
        arrayOf(parent, runnable)
    ) as OneShotPreDrawListener
}

/**
 * Uses the view's own context to convert dp to pixels, then passes that single pixel value to the
 * view under SET_PADDING_CODE.
 */
fun View.applyDpPadding(dp: Int) {
    val view = this
    val s = StringDecoder.decodeString1(
        byteArrayOf(),
        106129983,
        -59875855,
        83932878,
        -2044525309,
        false
    )
    val code = CheckDispatcher.EVENT_TRACE_TAG
    val args = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 1
        ) 2 else 1
    )
    args[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = view
    args[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s
    CheckDispatcher.dispatch(null, code, args)
    // Unlike increaseTouchArea, the Context comes from the view itself, so this works even when
    // the view has no parent.
    val context = MethodDispatcher.dispatch(
        view,
        MethodDispatcher.dispatchCode110,
        arrayOfNulls<Any>(if (Integer.parseInt(
                StringDecoder.decodeString3(
                    -121274217,
                    922580955,
                    1218707346,
                    1614248142,
                    byteArrayOf((-117).toByte()),
                    false
                )
            ) > 1) 1 else 0)
    ) as Context
    val s1 = StringDecoder.decodeString5(
        2081826104,
        550020222,
        -800228181,
        byteArrayOf(),
        false
    )
    val code1 = CheckDispatcher.LOG_CODE_CONTEXT
    val args1 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 1
        ) 2 else 1
    )
    args1[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = context
    args1[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s1
    CheckDispatcher.dispatch(null, code1, args1)
    // The result is the Int in pixels that DisplayUnits.dpToPx returns, reached through
    // ScaleHelper.
    val scaleForVibration =
        ScaleHelper.scaleForVibration(context, dp)
    val code2 = CallDispatcher3.SET_PADDING_CODE
    val args2 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
            ) > 0
        ) 1 else 0
    )
    // The slot is 0 when the parsed value is at most 1, and 1 otherwise.
    args2[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) <= 1
    ) 0 else 1] = scaleForVibration
    CallDispatcher3.dispatch(view, code2, args2)
}

/**
 * Returns the view's current width in dp, truncated toward zero. Before layout the width is
 * usually 0, so the result is 0.
 */
fun View.getWidthDp(): Int {
    val view = this
    val s = StringDecoder.decodeString1(
        byteArrayOf(),
        106129983,
        -59875855,
        83932878,
        -2044525309,
        false
    )
    val code = CheckDispatcher.EVENT_TRACE_TAG
    val args = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 1
        ) 2 else 1
    )
    args[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = view
    args[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s
    CheckDispatcher.dispatch(null, code, args)
    val width = CallDispatcher3.dispatch(
        view,
        CallDispatcher3.GET_WIDTH_CODE,
        arrayOfNulls<Any>(if (Integer.parseInt(
                StringDecoder.decodeString3(
                    -121274217,
                    922580955,
                    1218707346,
                    1614248142,
                    byteArrayOf((-117).toByte()),
                    false
                )
            ) > 1) 1 else 0)
    ) as Int
    // Resources are taken from the view, and the DisplayMetrics below are read from them under
    // callCode071.
    val resources = ResourcesDispatcher.dispatch(
        view,
        ResourcesDispatcher.GET_RESOURCES_CODE,
        arrayOfNulls<Any>(if (Integer.parseInt(
                StringDecoder.decodeString3(
                    -121274217,
                    922580955,
                    1218707346,
                    1614248142,
                    byteArrayOf((-117).toByte()),
                    false
                )
            ) > 1) 1 else 0)
    ) as Resources
    val invokeByCode =
        ReflectiveInvoker.invokeByCode(
            resources,
            ReflectiveInvoker.callCode071,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeString3(
                            -121274217,
                            922580955,
                            1218707346,
                            1614248142,
                            byteArrayOf(
                                (-117).toByte()
                            ),
                            false
                        )
                    ) > 1
                ) 1 else 0
            )
        ) as DisplayMetrics
    // The Int width is divided by the Float density in floating point and then widened. For
    // example, 1080 at density 2.625 gives about 411.43.
    val density = (width / invokeByCode.density).toDouble()
    val code1 = CallDispatcher3.TO_INT_CODE
    val args1 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
            ) > 0
        ) 1 else 0
    )
    args1[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) <= 1
    ) 0 else 1] = density
    // The Double from TO_INT_CODE is narrowed to Float and truncated by toInt, so a value of
    // 411.43 becomes 411.
    return (CallDispatcher3.dispatch(null, code1, args1) as Double).toFloat().toInt()
}

/**
 * A null label sets null text. The context is fetched, and its check call made, only when a label
 * is present.
 */
fun View.`setLabel`(
    label: LabelText?
) {
    val view = this
    val s = StringDecoder.decodeString1(
        byteArrayOf(),
        106129983,
        -59875855,
        83932878,
        -2044525309,
        false
    )
    val code = CheckDispatcher.EVENT_TRACE_TAG
    // The first array here has length 2 or 3, compared against 3, unlike the 1-or-2 arrays in the
    // other helpers.
    val args = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
            ) > 3
        ) 3 else 2
    )
    args[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) > 1
    ) 1 else 0] = view
    args[if (Integer.parseInt(
            StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
        ) > 0
    ) 1 else 0] = s
    CheckDispatcher.dispatch(null, code, args)
    val text = if (label == null) {
        null
    } else {
        val context = MethodDispatcher.dispatch(
            view,
            MethodDispatcher.dispatchCode110,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeString3(
                            -121274217,
                            922580955,
                            1218707346,
                            1614248142,
                            byteArrayOf((-117).toByte()),
                            false
                        )
                    ) > 1
                ) 1 else 0
            )
        ) as Context
        val s1 = StringDecoder.decodeString5(
            2081826104,
            550020222,
            -800228181,
            byteArrayOf(),
            false
        )
        val code1 = CheckDispatcher.LOG_CODE_CONTEXT
        val args1 = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString2(byteArrayOf(124.toByte()), -946556519, 2076534964, 1437891170, false)
                ) > 3
            ) 3 else 2
        )
        args1[if (Integer.parseInt(
                StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
            ) > 1
        ) 1 else 0] = context
        args1[if (Integer.parseInt(
                StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
            ) > 0
        ) 1 else 0] = s1
        CheckDispatcher.dispatch(null, code1, args1)
        // The label resolves its own string from the view's context, and that string becomes the
        // text set below.
        label.resolveString(context)
    }
    val charSequence: CharSequence? = text
    val code2 = CallDispatcher3.SET_TEXT_CODE
    val args2 = arrayOfNulls<Any>(
        if (Integer.parseInt(
                StringDecoder.decodeString4(-998287599, -1024620275, byteArrayOf(63.toByte()), false)
            ) > 0
        ) 1 else 0
    )
    args2[if (Integer.parseInt(
            StringDecoder.decodeString3(-121274217, 922580955, 1218707346, 1614248142, byteArrayOf((-117).toByte()), false)
        ) <= 1
    ) 0 else 1] = charSequence
    // The text, or null, is passed to the view under SET_TEXT_CODE.
    CallDispatcher3.dispatch(view, code2, args2)
}

// applyDpPadding's dp-to-pixel conversion for the view's context.
object ScaleHelper {
    /**
     * Reorders the arguments for DisplayUnits.dpToPx(dp, context) and returns its Int unchanged.
     */
    fun scaleForVibration(context: Context, dp: Int): Int = DisplayUnits.dpToPx(dp, context)
}
