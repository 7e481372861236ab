/*
 * Holds every argument of one InBoxCardCommonWidget.InBoxCard call and replays that call each time
 * it is invoked with a Composer, so the card can be drawn again with the same inputs. invoke
 * forwards to Content, which passes the stored card fields, callbacks and $changed1 and $default
 * flag words straight through.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType

/**
 * 기능: 인박스 카드 공용 위젯을 같은 인자로 다시 그리는 재구성 콜백
 */
class InBoxCardContentRenderer(
    private val cardType: InBoxCardType,
    private val title: String,
    private val subtitle: String,
    private val category: String,
    private val thisMonthGoal: String,
    private val thisMonthPurchase: String,
    private val nextMonthGoal: String,
    private val nextMonthPurchase: String,
    private val thisMonthFailedSubscription: String,
    private val nextMonthFailedSubscription: String,
    private val isToggled: Boolean,
    private val isConfirmed: Boolean,
    private val amount: ((Boolean) -> Unit, Composer, Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not used. The first flag word is the stored $changed, OR'd
     * with 1 when a decoded string parses to a number above zero and with 0 otherwise.
     * Integer.parseInt throws NumberFormatException if that string is not an integer.
     */
    fun Content(`$composer`: Composer?, changed: Int) {
        InBoxCardCommonWidget.InBoxCard(
            this.cardType,
            this.title,
            this.subtitle,
            this.category,
            this.thisMonthGoal,
            this.thisMonthPurchase,
            this.nextMonthGoal,
            this.nextMonthPurchase,
            this.thisMonthFailedSubscription,
            this.nextMonthFailedSubscription,
            this.isToggled,
            this.isConfirmed,
            this.amount,
            this.onConfirm,
            `$composer`,
            updateChangedFlags(this.`$changed` or (if (Integer.parseInt(StringDecoder.decodeBytesSecond(-952630522,
                    byteArrayOf(115), -534277510, 1506325107, -1703489966, false)) <= 0) 0 else 1)),
            updateChangedFlags(this.`$changed1`),
            this.`$default`,
        )
    }

    override fun invoke(`$composer`: Composer, changed: Int) {
        Content(`$composer`, changed)
    }
}
