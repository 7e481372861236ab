// The object PopUpMenuComponents below holds these functions in the form the screens call, so the file class takes
// another name.
@file:JvmName("PopUpMenuComponentsKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.`ComposableSingletons$InboxWidgetKt`
import com.selrilia.supersol.presentation.ui.inbox.memo.MemoBottomSheetFragment
import org.json.JSONObject

/**
 * Shared Compose building blocks for the inbox pop-up menus: a label lookup table, dividers, click
 * and card-style modifiers, the menu items themselves, and a type-to-label mapping. Each of the
 * three menu items first reports a boolean through onResult, then either opens a navigator route
 * or shows the memo bottom sheet. Both actions use the BaseActivity found through LocalContext.
 * translate and toDisplayName fall back to a default label for keys they do not know. The
 * PopUpMenuComponents object and the extension aliases at the end only forward to these top-level
 * functions. stringPairs is a public mutable map, so entries added or removed at runtime change
 * what translate returns.
 */
@JvmField
val stringPairs = mutableMapOf<String, String>(
        StringDecoder.decode(-1286321296, 832531524, 1846408323, byteArrayOf(), 664298083, false) to StringDecoder.decode(96338037, byteArrayOf(), -159261741, -1961218845, false),
        StringDecoder.decode(-432545175, byteArrayOf(), 254083424, -1864086040, -248595628, false) to StringDecoder.decode(96338037, byteArrayOf(), -159261741, -1961218845, false),
        StringDecoder.decode(byteArrayOf(), 1041423418, 954102484, -633694008, -194909474, false) to StringDecoder.decode(-1147777779, 1421833655, byteArrayOf(), -1420258352, 101806276, false),
        StringDecoder.decode(-1237729983, 411869940, byteArrayOf(), false) to StringDecoder.decode(byteArrayOf(), 865344886, -387814915, false),
        StringDecoder.decode(-448123858, 149456986, byteArrayOf(), 733373525, 1619724930, false) to StringDecoder.decode(byteArrayOf(), -144046477, 846940566, -455461726, -17266683, false),
        StringDecoder.decode(154312912, byteArrayOf(), -1275915620, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(211097004, -82621731, byteArrayOf(), -1346499985, -240723016, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(byteArrayOf(), -1772392799, 1073108689, 922114519, -214057035, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(1787188067, byteArrayOf(), 1677676731, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(1868983418, byteArrayOf(), -153102298, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(-1670537806, -1808130949, byteArrayOf(), false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(-576439000, 946224390, byteArrayOf(), false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),
        StringDecoder.decode(-1358448748, -2057233280, byteArrayOf(), -1857033251, false) to StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false),

        StringDecoder.decode(byteArrayOf(), 462163120, 1503892543, false) to StringDecoder.decode(-1147777779, 1421833655, byteArrayOf(), -1420258352, 101806276, false),
        StringDecoder.decode(1390619624, -174866297, byteArrayOf(), 1341010416, false) to StringDecoder.decode(-1147777779, 1421833655, byteArrayOf(), -1420258352, 101806276, false),

        )


// Falls back to a default label when the key has no mapping or maps to an empty string
fun translate(key: String):String {
    // A missing key yields "" from the elvis operator, and ifEmpty then swaps in the same decoded
    // label that several map entries already use as their value. A key mapped to an empty string
    // therefore gets that label too.
    return (stringPairs[key] ?: "").ifEmpty { StringDecoder.decode(byteArrayOf(), 453953125, 335245699, 1496984670, false) }
}

/**
 * Draws a fixed 12dp-tall line in palette colour 05. The caller's modifier is applied before the
 * height.
 */
@Composable
fun verticalDivider(modifier: Modifier = Modifier) {
    VerticalDivider(
        modifier = modifier.height(12.dp),
        color = ColorPalette.paletteColor05,
    )
}

/**
 * Adds 24dp of space above and below the line and spans the full available width. The caller's
 * modifier comes first in the chain.
 */
@Composable
fun horizontalDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 24.dp)
            .fillMaxWidth(),
        color = ColorPalette.paletteColor06,
    )
}

/**
 * composed gives each call site its own composition, which remember needs. enabled = false leaves
 * the element unclickable and onClick is never called.
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: (() -> Unit),
): Modifier = composed {
    // Remembered so the same interaction source survives recompositions instead of a new one being
    // created on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        enabled = enabled,
        indication = null, // 리플 효과 비활성화
        onClick = { onClick() }
    )
}

/**
 * The two shadows share a 12dp corner shape: a 12dp outer spread and a tight 1dp edge. Because
 * they come before fillMaxSize, they take the full size offered. The white background, placed
 * after wrapContentSize, takes only the content's own size, centred within that space.
 */
fun Modifier.roundedCardStyle(): Modifier {
    return this
        .shadow(
            elevation = 12.dp,
            spotColor = ColorPalette.paletteColor07,
            shape = RoundedCornerShape(12.dp)
        )

        .shadow(
            elevation = 1.dp,
            spotColor = ColorPalette.paletteColor07,
            shape = RoundedCornerShape(12.dp)
        )
        .fillMaxSize()
        .wrapContentSize()
        .background(
            color = Color(0xFFFFFFFF),
            shape = RoundedCornerShape(12.dp)
        )
}




/**
 * obj may be null and is passed unchanged to the navigator as the route's data.
 */
@Composable
fun sharePopUpMenu(obj: JSONObject?, onResult: ((Boolean) -> Unit)) {
    val context = LocalContext.current
    // The cast yields null when the context is not a BaseActivity. The !! in the click handlers
    // then throws, so this item must be composed inside a BaseActivity.
    val activity = context as? BaseActivity<*>

    // On click, onResult runs before navigation. The boolean it receives comes from parsing a
    // decoded string with toInt and comparing it with 1. A non-numeric string would make toInt
    // throw before navigation starts.
    DropdownMenuItem(
        text = `ComposableSingletons$InboxWidgetKt`.INSTANCE.shareItemText,
        onClick = {
            onResult.invoke(StringDecoder.decode(byteArrayOf(37), 1817561180, -1958395369, -130783391, false).toInt() > 1)
            val sweet = JSONObject()
            sweet.putOpt(
                StringDecoder.decode(228069778, 500326405, -306576755, byteArrayOf(), false),
                StringDecoder.decode(68882515, byteArrayOf(), 579013753, -665992955, -994457115, false).toInt() > 0
            )
            SHSPNavigator.instance().open(
                activity!!,
                StringDecoder.decode(-1726211352, byteArrayOf(), 2019103630, 1760348652, -2076128508, false),
                SHSPNavigator.Style.DEFAULT,
                obj,
                sweet,
                null
            )
        },
        enabled = true
    )

}



/**
 * Lays out two menu items, memo and open-page, separated by a thin divider. Both items require a
 * BaseActivity host for the same reason as the share item.
 */
@Composable
fun popUpMenu(obj: JSONObject, onResult: ((Boolean) -> Unit)) {
    val context = LocalContext.current
    val activity = context as? BaseActivity<*>

    // Reports through onResult first, then shows the memo sheet for obj using the activity's
    // supportFragmentManager.
    DropdownMenuItem(
        text = `ComposableSingletons$InboxWidgetKt`.INSTANCE.memoItemText,
        onClick = {
            onResult.invoke(StringDecoder.decode(byteArrayOf(87), 932616781, 444370050, false).toInt() > 1)
            MemoBottomSheetFragment.show(obj, activity!!.supportFragmentManager)
        },
        enabled = true
    )

    // Uses the material divider directly rather than horizontalDivider, so there is no 24dp
    // padding. It is fixed at 1dp tall.
    HorizontalDivider(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth(),
        color = ColorPalette.paletteColor06,
    )

    // Follows the same order as the share item: onResult, then a one-entry JSON payload holding a
    // boolean parsed from a decoded number, then a navigator open with DEFAULT style, obj as data
    // and a null last argument.
    DropdownMenuItem(
        text = `ComposableSingletons$InboxWidgetKt`.INSTANCE.openPageItemText,
        onClick = {
            onResult.invoke(StringDecoder.decode(493908660, byteArrayOf(40), 2063422736, 253554029, -1950442017, false).toInt() > 1)
            val payload = JSONObject()
            payload.putOpt(
                StringDecoder.decode(byteArrayOf(), -18733929, 684076872, false),
                StringDecoder.decode(byteArrayOf(), -1485630038, -1127605635, false).toInt() > 0
            )
            SHSPNavigator.instance().open(
                activity!!,
                StringDecoder.decode(-1995906904, 771069978, byteArrayOf(), false),
                SHSPNavigator.Style.DEFAULT,
                obj,
                payload,
                null
            )
        },
        enabled = true
    )


}

/**
 * Compares type against each decoded key in turn and returns the label of the first branch that
 * matches. Any type matching none of them gets the else label.
 */
fun toDisplayName(type: String): String {
    return when (type) {


        // when branches are tested top to bottom, so if two decoded keys were equal, only the
        // earlier branch could ever be reached.
        StringDecoder.decode(-408655560, byteArrayOf(), 605865239, 1505892585, false) -> {
            StringDecoder.decode(-150510868, -1460798430, byteArrayOf(), -1717218366, 1767330626, false)
        }

        StringDecoder.decode(-420412795, -1870350295, byteArrayOf(), -1831682336, -1227100351, false) -> {
            StringDecoder.decode(-138771982, byteArrayOf(), -1039702788, 1168819799, -714468744, false)
        }

        StringDecoder.decode(byteArrayOf(), -383565579, -1860854604, 1246383677, -988369447, false) -> {
            StringDecoder.decode(byteArrayOf(), 259335566, 1411709788, false)
        }

        StringDecoder.decode(byteArrayOf(), 793419781, 227352121, false) -> {
            StringDecoder.decode(-440583250, byteArrayOf(), 1393344987, 268610420, 976564597, false)
        }

        StringDecoder.decode(559997337, 734340065, -83719502, byteArrayOf(), false) -> {
            StringDecoder.decode(byteArrayOf(), -115971000, 2125851785, -1569155972, false)
        }

        // Returns the same decoded label that stringPairs uses for three of its keys.
        StringDecoder.decode(byteArrayOf(), -2061133531, -1014688872, false) -> {
            StringDecoder.decode(-1147777779, 1421833655, byteArrayOf(), -1420258352, 101806276, false)
        }
        else -> {
            // Fallback for unknown or empty type strings; the function never returns null.
            StringDecoder.decode(byteArrayOf(), 1876459824, 985102285, 1285570156, false)
        }
    }
}

/** The functions of this file in the static form (the receiver first) in which the screens call them. */
object PopUpMenuComponents {
    /**
     * Each member delegates to the top-level function or extension of the same purpose, so changes
     * belong there, not here.
     */
    @Composable
    fun sharePopUpMenu(obj: JSONObject?, onResult: ((Boolean) -> Unit)) = unnamed.sharePopUpMenu(obj, onResult)

    @Composable
    fun VerticalDivider(modifier: Modifier = Modifier) = verticalDivider(modifier)

    fun roundedCardStyle(modifier: Modifier): Modifier = modifier.roundedCardStyle()

    fun toDisplayName(type: String): String = unnamed.toDisplayName(type)

    /**
     * Unlike noRippleClickable, this path shows the ripple, because it goes through
     * rippleClickable.
     */
    fun withAction(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.rippleClickable(onClick)
}

/** The item answers a click with [onClick], showing the ripple. */
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * This and the next two extensions are aliases that all resolve to rippleClickable, so they behave
 * identically.
 */
fun Modifier.clickableItem(onItemClick: () -> Unit): Modifier = rippleClickable(onItemClick)

fun Modifier.customAction(onClick: () -> Unit): Modifier = rippleClickable(onClick)

fun Modifier.withCallback(onClick: () -> Unit): Modifier = rippleClickable(onClick)
