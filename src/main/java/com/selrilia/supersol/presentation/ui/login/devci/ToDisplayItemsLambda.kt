/*
 * Fills a ShowItemList from a list of TestCiModel, with invoke delegating to addItems. Each item
 * becomes a VerticalSpacer(16) followed by an AccountItem that carries the model's fields and a
 * click callback bound to that item. One VerticalSpacer(32) closes the list. An empty list adds
 * nothing at all.
 */
package com.selrilia.supersol.presentation.ui.login.devci

import com.selrilia.domain.model.TestCiModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.AccountItem
import unnamed.ShowItemList
import unnamed.StringDecoder
import unnamed.VerticalSpacer

internal class ToDisplayItemsLambda(
    private val items: List<TestCiModel>,
    private val viewModel: DevCiLoginViewModel,
) : Lambda<Unit>(1), Function1<ShowItemList, Unit> {

    override fun invoke(staggeredListScope: ShowItemList) {
        addItems(staggeredListScope = staggeredListScope)
    }

    fun addItems(staggeredListScope: ShowItemList) {
        // Empty input returns before anything is added, so not even the closing spacer appears.
        // The decoded value is computed but never used.
        if (items.isEmpty()) {
            StringDecoder
                .decodeD(
                    byteArrayOf(61),
                    890535484,
                    -1357880132,
                    false
                )
                .toInt()
            return
        }

        // One spacer instance is added before every item. For example, three items give spacer,
        // item, spacer, item, spacer, item, then VerticalSpacer(32), seven entries in all.
        val spacer = VerticalSpacer(16)

        StringDecoder
            .decodeD(
                byteArrayOf(61),
                890535484,
                -1357880132,
                false
            )
            .toInt()

        items.forEach { item ->
            StringDecoder
                .decodeD(
                    byteArrayOf(61),
                    890535484,
                    -1357880132,
                    false
                )
                .toInt()

            staggeredListScope.add(spacer)

            // Fields are passed by position, so their order must match AccountItem's parameters.
            // The callback is the invoke reference of a lambda bound to this item, so a click
            // reports exactly this item to viewModel.onItemClick.
            staggeredListScope.add(
                AccountItem(
                    item.type,
                    item.name,
                    item.ci,
                    item.keyword,
                    item.agree,
                    item.gcn,
                    item.rsn,
                    item.cn,
                    item.description,
                    item.deviceId,
                    item.hasAccount,
                    item.bankUser,
                    item.hasPin,
                    item.phoneNumber,
                    item.recentLoginDate,
                    item.scm,
                    item.deviceSerial,
                    item.sms,
                    item.deviceKbn,
                    item.deviceToken,
                    item.journalNum,
                    item.journalDate,
                    ToDisplayItemLambda(
                        viewModel = viewModel,
                        item = item
                    )::invoke
                )
            )
        }

        // The closing spacer is added only for non-empty lists, after the last item.
        staggeredListScope.add(
            VerticalSpacer(32)
        )
    }
}
