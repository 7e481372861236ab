/*
 * Manages a full-size layout holding a message TextView: a caller attaches it to a parent, sets
 * its message, hides it, or gets its root view. At construction the root gets MATCH_PARENT on both
 * axes, so it fills whatever parent attachTo adds it to. setMessage and hide change only the
 * visibility of rootLayout and the text view, never the root's place in the parent. Each public
 * method first hands the parent or a binding view, with a decoded name, to EventDispatcher; view
 * changes go through ViewGroupDispatcher, ViewDispatcher and TextViewDispatcher. The companion's
 * tap handler keeps its last time and count in Ref holders, so the caller must pass the same
 * holders on every tap.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Full-size message view inflated from the [LoadingFullBinding] layout.
 */
class MessageView(context: Context) {

  @JvmField
  val binding: LoadingFullBinding = LoadingFullBinding.inflate(LayoutInflater.from(context))

  /**
   * Runs after binding is assigned because property initializers and init blocks run in
   * declaration order; moving this block above binding would read it before it is set.
   */
  init {
    binding.root.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    init()
  }

  private fun init() {}

  /**
   * Adds the loading view to the given parent view.
   */
  fun attachTo(parent: ViewGroup) {
    // The parent and a name decoded fresh on each call go to the trace operation before the root
    // is added.
    val parameterName = StringDecoder.decodeD(2010016407, 2018652067, byteArrayOf(), -735858017, 1184914010, false)
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) <= 3) 2 else 3)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = parent
    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = parameterName
    EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, checkArgs)
    // The whole root is added here, while setMessage and hide act only on rootLayout inside it, so
    // hiding leaves the root attached to the parent.
    val root: View = binding.root
    val childArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0)
    childArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) <= 1) 0 else 1] = root
    ViewGroupDispatcher.dispatch(parent, ViewGroupDispatcher.ADD_CHILD, childArgs)
  }

  /**
   * Shows the root layout and sets the message text.
   * The message TextView is hidden when there is no message to show.
   *
   * @param message [CharSequence] to be displayed in TextView as a message content
   */
  fun setMessage(message: CharSequence? = null) {
    val layout: ConstraintLayout = binding.rootLayout
    val valueName = StringDecoder.decodeBytesFirst(byteArrayOf(), 587490095, -2058103881, false)
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) <= 3) 2 else 3)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = layout
    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = valueName
    EventDispatcher.dispatch(null, EventDispatcher.CHECK_NOT_NULL_VALUE, checkArgs)
    val layoutView: View = layout
    Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false))
    Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false))
    // The visibility value given to rootLayout is 0 or 1, chosen by comparing a parsed value with
    // 1.
    val layoutVisibility = if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0
    val layoutVisibilityArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0)
    layoutVisibilityArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = layoutVisibility
    ViewDispatcher.dispatch(layoutView, ViewDispatcher.SET_VISIBILITY, layoutVisibilityArgs)
    val loadingText: TextView = binding.loadingText
    Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false))
    val textArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0)
    // message goes into slot 0 exactly as given, null included; the last step below decides
    // separately whether the text view is visible.
    textArgs[0] = message
    TextViewDispatcher.dispatch(loadingText, TextViewDispatcher.SET_TEXT, textArgs)
    EventDispatcher.dispatch(null, EventDispatcher.CHECK_NOT_NULL, arrayOf<Any?>(loadingText))
    val textView: View = loadingText
    // The null test comes first, so IS_BLANK is never dispatched with null. 8 and 0 are Android's
    // View.GONE and View.VISIBLE: null, "" or "   " hide the text view, while "Please wait" shows
    // it.
    val hideText = message == null || TextDispatcher.dispatch(null, TextDispatcher.IS_BLANK, arrayOf<Any?>(message)) as Boolean
    ViewDispatcher.dispatch(textView, ViewDispatcher.SET_VISIBILITY, arrayOf<Any?>(if (hideText) 8 else 0))
  }

  /**
   * Hides the loading view
   * @see [attachTo]
   */
  fun hide() {
    // Like setMessage, this checks rootLayout through CHECK_NOT_NULL_VALUE before changing it.
    val layout: ConstraintLayout = binding.rootLayout
    val valueName = StringDecoder.decodeBytesFirst(byteArrayOf(), 587490095, -2058103881, false)
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) <= 3) 2 else 3)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = layout
    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = valueName
    EventDispatcher.dispatch(null, EventDispatcher.CHECK_NOT_NULL_VALUE, checkArgs)
    val layoutView: View = layout
    Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false))
    Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false))
    val visibilityArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0)
    // Only rootLayout gets 8, View.GONE. The root stays in the parent, and the text view's own
    // visibility is left as setMessage last set it.
    visibilityArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = 8
    ViewDispatcher.dispatch(layoutView, ViewDispatcher.SET_VISIBILITY, visibilityArgs)
  }

  /**
   * Returns the root view of the inflated layout.
   */
  fun getView(): View {
    // This is the same root object that attachTo adds to a parent, returned after the
    // CHECK_NOT_NULL_VALUE call.
    val root: View = binding.root
    val valueName = StringDecoder.decodeD(2002914345, 1317113682, byteArrayOf(), 142225540, 956561697, false)
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) > 1) 2 else 1)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = root
    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) <= 0) 0 else 1] = valueName
    EventDispatcher.dispatch(null, EventDispatcher.CHECK_NOT_NULL_VALUE, checkArgs)
    return root
  }

  companion object {
    /**
     * Counts taps closer than 500 ms to the previous one and hides the view on the second such tap.
     */
    private fun onTapDetected(lastClickTime: Ref.LongRef, clickCount: Ref.IntRef, messageView: MessageView, view: View) {
      // Each of the three inputs is sent with its own decoded name to the trace operation before
      // the timing logic reads or changes it.
      val lastClickTimeName = StringDecoder.decodeE(262571819, 1253667389, byteArrayOf(), -517585693, false)
      val lastClickTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) > 1) 2 else 1)
      lastClickTimeArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = lastClickTime
      lastClickTimeArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = lastClickTimeName
      EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, lastClickTimeArgs)
      val clickCountName = StringDecoder.decodeWithThreeTrailingKeys(515323288, byteArrayOf(), -156414517, -1071558796, 1047749512, false)
      val clickCountArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) > 1) 2 else 1)
      clickCountArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = clickCount
      clickCountArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = clickCountName
      EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, clickCountArgs)
      val messageViewName = StringDecoder.decodeE(1678786805, -893276314, byteArrayOf(), -1778424241, false)
      val messageViewArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithTwoTrailingKeys(1495096585, byteArrayOf(-35), 1185911763, -1782511037, false)) <= 3) 2 else 3)
      messageViewArgs[if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0] = messageView
      messageViewArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(-116569001, 379680808, byteArrayOf(10), false)) > 0) 1 else 0] = messageViewName
      EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, messageViewArgs)
      // The current time comes from ReflectiveInvoker with callCode094 and is cast to Long, so any
      // other result type throws ClassCastException before the counters change.
      val currentClickTime = ReflectiveInvoker.invokeByCode(null, ReflectiveInvoker.callCode094,
          arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(-1522754529, 1201329989, byteArrayOf(), -1348760782, false)) > 1) 1 else 0)) as Long
      Timber.d("$currentClickTime - ${lastClickTime.element} = ${currentClickTime - lastClickTime.element}")
      // For example, a last time of 1000 and a current time of 1300 give 300, which is under 500,
      // so the count goes up. A current time of 1600 gives 600, which resets the count to 1.
      if (currentClickTime - lastClickTime.element < 500L) {
        clickCount.element++
      } else {
        clickCount.element = 1
      }
      // This is updated on every call, so each interval is measured from the tap just before, not
      // from the first tap of a run.
      lastClickTime.element = currentClickTime
      // After a slow tap the count is 1, so the next tap within 500 ms makes it 2 and hides the
      // view at once. The count is not reset after hiding, so each further quick tap calls hide
      // again.
      if (clickCount.element >= 2) messageView.hide()
    }
  }
}
