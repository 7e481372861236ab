/*
 * Suspending effect consumer that turns each navigation Effect into an action on the held
 * activity. It opens a search-conditions menu through a navigator, navigates to an S-Plus page,
 * shows the account bottom sheet, or navigates to a native screen. Each branch does nothing when
 * the activity is null, and any other effect type is ignored.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetFragment
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountBottomSheetArgs
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.CallDispatcher5
import unnamed.StringDecoder

private class InquiryAccountEffectHandler(private val activity: BaseActivity<*>?) :
    suspend (Effect) -> Unit {
    override suspend fun invoke(effect: Effect) {
        when (effect) {
            is Effect.Navigation.GoSearchConditionsPopup -> {
                // The navigator is fetched from the SHSPNavigator companion through
                // CallDispatcher5 with an empty argument array. It is then asked to open
                // effect.menuId with the default style, the effect's params and options, and a
                // null final argument.
                activity?.let { baseActivity ->
                    val navigator = CallDispatcher5.dispatch(
                        SHSPNavigator.Companion,
                        CallDispatcher5.NAVIGATOR_GETTER,
                        arrayOfNulls<Any>(0)
                    ) as SHSPNavigator
                    // The open result is cast to Boolean, which throws if it is not one, and is
                    // then discarded.
                    CallDispatcher5.dispatch(
                        navigator,
                        CallDispatcher5.NAVIGATOR_OPEN,
                        arrayOf<Any?>(
                            baseActivity,
                            effect.menuId,
                            SHSPNavigator.Style.DEFAULT,
                            effect.params,
                            effect.options,
                            null
                        )
                    ) as Boolean
                }
            }

            is Effect.Navigation.GoPage -> {
                // An effect with an empty menuId is skipped without navigating.
                if (effect.menuId.isNotEmpty()) {
                    activity?.navigateToSPlus(effect.menuId, effect.params)
                }
            }

            is Effect.Navigation.GoAccountBottomSheet -> {
                activity?.let { baseActivity ->
                    val fm = baseActivity.supportFragmentManager
                    // The effect's account type, number and currency become the sheet arguments,
                    // and the sheet is shown on the activity's fragment manager.
                    AccountBottomSheetFragment.show(
                        fm,
                        AccountBottomSheetArgs(
                            effect.accType,
                            effect.accNo,
                            effect.currency
                        )
                    )
                }
            }

            is Effect.Navigation.GoMain -> {
                // The destination name comes from StringDecoder and is passed with an empty JSON
                // object as parameters.
                activity?.navigateToNative(
                    StringDecoder.decode(byteArrayOf(), 2082754579, -637586357, false),
                    JSONObject()
                )
            }

            else -> Unit
        }
    }
}
