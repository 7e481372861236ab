package unnamed

import android.content.Context
import android.widget.TextView
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText

// The names under which the screens hold a UiText and reach the text functions of TextFactory.kt.
typealias TextSource = UiText
typealias TextLabel = UiText
typealias TextValue = UiText
typealias AlertText = UiText
typealias ErrorText = UiText
typealias SimpleString = UiText
typealias TextSpec = UiText
typealias UiMessage = UiText
typealias TextItem = UiText
typealias LabelText = UiText
typealias AlertMessage = UiText
typealias AlertAction = UiText
typealias ResultMessage = UiText
typealias UiMessageFactory = TextFactory
typealias ResourceStrings = TextFactory
typealias UiTexts = TextFactory
typealias TalkBackUtil = TextFactory

fun String.asText() = asUiText()
fun textOf(text: String) = text.asUiText()
fun dynamicText(text: String) = text.asUiText()
fun String.toPlainText() = asUiText()
fun String.toText() = asUiText()
fun String.asEventMsg() = asUiText()

fun Int.toTextValue(vararg args: String) = asUiText(*args)
fun Int.getTextValue(vararg args: String) = asUiText(*args)
fun Int.toResourceText(vararg args: String) = asUiText(*args)
fun Int.asResourceText(vararg args: String) = asUiText(*args)
fun Int.toResText(vararg args: String) = asUiText(*args)
fun Int.toText(vararg args: String) = asUiText(*args)
fun Int.asLabel(vararg args: String) = asUiText(*args)
fun Int.toEventMsg(vararg args: String) = asUiText(*args)
fun resTextOf(id: Int, vararg args: String) = id.asUiText(*args)
fun resourceText(id: Int, vararg args: String) = id.asUiText(*args)
fun textResource(id: Int, vararg args: String) = id.asUiText(*args)
fun textsOfStrings(id: Int, vararg args: String) = id.asUiText(*args)

fun TextView.applyLabel(source: UiText?) = applyLabel(this, source)
fun Int.ofStrings(vararg args: String) = unnamed.ofStrings(this, *args)

fun speakMessage(context: Context, message: String) = TextFactory.speak(context, message)
