/*
 * Turns a tapped inbox entry into a navigation effect on InBoxViewModel, picking the branch by the
 * entry's InboxItem subtype. Most branches first mark the entry read, either through readUpdateUi
 * alone or together with a typed mark-as-read use case on the view model. They then post an effect
 * through setEffect, sometimes carrying a JSONObject built from the entry's transaction info. JSON
 * keys and compared values come from StringDecoder calls, so the routing depends on those decoded
 * strings. The block holds only the view model and the item, and all of its work happens inside
 * the suspend invoke.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadModel
import com.selrilia.domain.model.SuperSolMarkAsReadModel

import org.json.JSONObject

import timber.log.Timber

import unnamed.InboxItem
import unnamed.JsonParser
import unnamed.StringDecoder

/**
 * Used as a one-shot command: build it with the view model and the item, then call it like a
 * function from a coroutine, because invoke suspends.
 */
class GoDetailBlock {

    private val viewModel: InBoxViewModel
    private val item: InboxItem

    constructor(viewModel: InBoxViewModel, item: InboxItem) {
        this.viewModel = viewModel
        this.item = item
    }

    /**
     * Each branch posts at most one effect. Some post none, for example a TitleItem with an empty
     * customer name or a RecentItemKindEight.
     */
    suspend operator fun invoke() {
        when (item) {
            is InboxItem.BankInfoPreviewModel -> {
                viewModel.readUpdateUi(item)
                // hasParams is true only when the bank name equals the decoded string and the menu
                // navigation is non-empty. With an empty navigation, the JSON fallback runs even
                // for that bank.
                val hasParams = item.menuNavigation().let {
                    item.transactionInfo().bankName() == StringDecoder.decodeTwoKeysBytesSecond(1247511687, byteArrayOf(), 574285263, false) && it.isNotEmpty()
                }
                if (hasParams) {
                    // Both the menu id and the parameter are derived by the view model from the
                    // same navigation string.
                    val menuId = viewModel.getMenuId(item.menuNavigation())
                    val param = viewModel.getParameter(item.menuNavigation())
                    viewModel.setEffect { MenuNavigationEffect(menuId, param) }
                } else {
                    // The fallback payload carries the account number and bank name under two
                    // decoded keys. If those keys were equal, JSONObject.put would keep only the
                    // bank name.
                    val result = JSONObject().apply {
                        put(StringDecoder.decodeFourKeysBytesLast(-1142394323, -203962862, -740768870, -1565406560, byteArrayOf(), false), item.transactionInfo().accountNumber())
                        put(StringDecoder.decodeFourKeysBytesLast(-1899533839, 1902086029, 16049196, -399923016, byteArrayOf(), false), item.transactionInfo().bankName())
                    }
                    viewModel.setEffect { ParamDetailEffect(result) }
                }
            }

            is InboxItem.BankTransaction -> {
                // Bank transactions navigate with no read marking and no payload.
                viewModel.setEffect { BankTransactionDetailEffect() }
            }

            is InboxItem.CardInfoUiModel -> {
                viewModel.readUpdateUi(item)
                // A name containing the decoded string takes the card-list path, whatever
                // isSelected says: the card is marked read by its id string and the list screen
                // opens.
                if (item.fullName().contains(StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), -37354428, 786326070, 1929795126, -1498341535, false))) {
                    viewModel.markAsReadCardById.invoke(item.idNumberString())
                    viewModel.setEffect { CardListDetailEffect() }
                } else if (item.isSelected()) {
                    viewModel.readUpdateUi(item)
                    // Detail parameters are wrapped in an outer object together with a fixed entry
                    val info = item.transactionInfo()
                    val params = JSONObject().apply {
                        put(StringDecoder.decodeFourKeysBytesLast(-1142394323, -203962862, -740768870, -1565406560, byteArrayOf(), false), info.accountNumber())
                        put(StringDecoder.decodeTwoKeysBytesLast(-1306776831, 420512463, byteArrayOf(), false), info.accountNumber())
                        put(StringDecoder.decodeThreeKeysBytesLast(-1761008376, -854127369, -1630163043, byteArrayOf(), false), info.transactionKeyValue())
                        put(StringDecoder.decodeFourKeysBytesFourth(-1781819750, -1645341768, 1724112538, byteArrayOf(), -1224918217, false), info.detailValue())
                        // This value is plain string concatenation, so transaction key "A1" with
                        // suffix "02" gives "A102".
                        put(StringDecoder.decodeThreeKeysBytesLast(1563007604, -1018177435, 2039122824, byteArrayOf(), false), info.transactionKeyValue() + info.keySuffix())
                        put(StringDecoder.decodeThreeKeysBytesThird(769437565, -1189901755, byteArrayOf(), -1144280981, false), StringDecoder.decodeThreeKeysBytesSecond(1027644695, byteArrayOf(10), 744865902, -1167703347, false))
                        put(StringDecoder.decodeThreeKeysBytesLast(-1539331182, -700661629, 201103844, byteArrayOf(), false), item.fullName())
                    }
                    val result = JSONObject().apply {
                        // The inner params object is nested as a child value rather than merged,
                        // so its entries sit one level down in the result.
                        put(StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), -2027851622, -1992193956, 695422120, 240821783, false), params)
                        put(StringDecoder.decodeTwoKeysBytesLast(-770591480, 1329483393, byteArrayOf(), false), StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), -340488050, -1593158123, -1120144575, 1089092582, false))
                    }
                    viewModel.setEffect { CardDetailEffect(result) }
                } else {
                    viewModel.markAsReadCardById.invoke(item.idNumberString())
                }
            }

            is InboxItem.JsonItem -> {
                viewModel.readUpdateUi(item)
                // parseJson may give null. In that case params stays null and JsonDetailEffect is
                // still posted, with a null payload.
                val json = JsonParser.parseJson(item.json())
                val params = json?.let {
                    JSONObject().apply {
                        put(StringDecoder.decodeFourKeysBytesSecond(-1059704562, byteArrayOf(), -1214233005, -1625446297, -1378730282, false), it)
                    }
                }
                viewModel.setEffect { JsonDetailEffect(params) }
            }

            is InboxItem.RecentItemKindFive -> {
                val menuNav = item.menuNavigation()
                // The mark-as-read call runs before readUpdateUi and before any routing, so the
                // entry is marked read even when menuNav is empty.
                val markAsRead = SuperSolMarkAsReadModel(
                    StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), -1535999245, -1181369624, 740589820, -1522740331, false),
                    item.transactionInfo().accountNumber(),
                    item.transactionInfo().transactionKeyValue()
                ).let { model ->
                    viewModel.markAsReadSuperSol.invoke(model)
                }
                viewModel.readUpdateUi(item)
                Timber.Forest.d("markAsReadSuperSol $markAsRead")
                // This return exits invoke itself. Nothing follows the outer when, so the only
                // result is that no effect is posted.
                if (menuNav.isEmpty()) return

                // Two decoded values both lead to SuperSolListEffect. Any other non-empty
                // navigation string goes through the generic menu-id and parameter lookup.
                when (menuNav) {
                    StringDecoder.decodeTwoKeysBytesFirst(byteArrayOf(), 1841214755, 411394346, false) -> {
                        viewModel.setEffect { SuperSolMainEffect() }
                    }

                    StringDecoder.decodeThreeKeysBytesLast(350363957, 583049306, -1440773135, byteArrayOf(), false) -> {
                        viewModel.setEffect { SuperSolListEffect() }
                    }

                    StringDecoder.decodeTwoKeysBytesFirst(byteArrayOf(), 83107802, -192971756, false) -> {
                        viewModel.setEffect { SuperSolListEffect() }
                    }

                    else -> {
                        val menuId = viewModel.getMenuId(menuNav)
                        val param = viewModel.getParameter(menuNav)
                        viewModel.setEffect { MenuSelectEffect(menuId, param) }
                    }
                }
            }

            is InboxItem.InvestItem -> {
                // The invest key, invest code and transaction key identify the entry for the
                // invest mark-as-read use case, which runs before readUpdateUi.
                val markAsRead = InvestMarkAsReadModel(
                    StringDecoder.decodeFourKeysBytesLast(1104030439, -765203693, -1963342615, -378823475, byteArrayOf(), false),
                    item.investKey(),
                    item.investCode(),
                    item.transactionInfo().transactionKeyValue()
                ).let { model -> viewModel.markAsReadInvest.invoke(model) }

                viewModel.readUpdateUi(item)
                // Only two decoded account-number values post an effect. Any other value leaves
                // navigation unchanged after the entry has been marked read.
                when (item.transactionInfo().accountNumber()) {
                    StringDecoder.decodeFourKeysBytesThird(-2045257081, 1384009444, byteArrayOf(38, 82), -886425371, -136626909, false) -> {
                        viewModel.setEffect { AmountDetailEffect() }
                    }

                    StringDecoder.decodeThreeKeysBytesSecond(-916281258, byteArrayOf(), 107434859, 1284782580, false) -> {
                        viewModel.setEffect { AccountDetailEffect() }
                    }
                }
            }

            is InboxItem.ExtraItem -> {
                // Extra items open the invest detail with the item itself and are not marked read
                // in this branch.
                viewModel.setEffect { InvestDetailEffect(item) }
            }

            is InboxItem.LifeInfoData -> {
                val markAsRead = LifeMarkAsReadModel(
                    StringDecoder.decodeThreeKeysBytesLast(-1372240740, -1260474031, 1463589084, byteArrayOf(), false),
                    if (item.transactionInfo().accountNumber().isNotEmpty()) {
                        StringDecoder.decodeThreeKeysBytesThird(-1672970933, -793945534, byteArrayOf(), -1191283073, false)
                    } else {
                        StringDecoder.decodeFourKeysBytesLast(1733292714, 501998090, -1167800862, -1449584232, byteArrayOf(), false)
                    },
                    item.transactionInfo().accountNumber()
                ).let { model -> viewModel.markAsReadLife.invoke(model) }
                viewModel.readUpdateUi(item)

                // The detail screen opens only when avmtString is non-empty; the read marking
                // above has already happened regardless.
                if (item.avmtString().isNotEmpty()) {
                    viewModel.setEffect { LifeDetailEffect(item) }
                }
            }

            is InboxItem.TitleItem -> {
                // Title items are not marked read here, and an empty customer name posts nothing.
                if (item.customerName().isNotEmpty()) {
                    viewModel.setEffect { TitleDetailEffect(item) }
                }
            }

            is InboxItem.RecentItemKindEight -> {}
        }
    }
}
