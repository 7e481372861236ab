/*
 * Shows a bottom sheet that lists three sign-in methods (PIN, pattern, biometric) and picks, for
 * each one, a "registered" or "unregistered" button from Compose state held by the fragment-scoped
 * view model. Tapping a registered method hands the matching LoginUiType to the activity-scoped
 * LoginViewModel. Tapping an unregistered method first runs the other factor's authentication in a
 * child fragment, then routes the Boolean outcome through the on…Result handlers. Those handlers
 * either dismiss the sheet or ask the view model for its failure dialog. View-model events are
 * collected in onCollectUiEvent and turned into a navigation call with a JSON payload or into
 * alert dialogs.
 */
package com.selrilia.supersol.presentation.ui.login.other

import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.selrilia.supersol.presentation.ui.login.LoginViewModel
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import unnamed.ContentOtherLoginTypeBottomSheetBinding
import unnamed.JsonPutter
import unnamed.ResourceStrings
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import unnamed.StringDecoder
import unnamed.collectFlow
import unnamed.UnRegisterResult
import unnamed.dpIntToSp

/**
 * Content view is inflated from getContentLayoutId and bound as
 * ContentOtherLoginTypeBottomSheetBinding; all visible rows are drawn in Compose inside its
 * composeView rather than in XML.
 */
class OtherLoginTypeBottomSheetDialogFragment :
    ContentBottomSheetDialogFragment<ContentOtherLoginTypeBottomSheetBinding>() {

    /**
     * Supplies the sheet header: a title string resource and a close button whose only action is
     * to dismiss the sheet.
     */
    override fun createLayoutItem(): LayoutItem {
        return LayoutItem(
            title = ResourceStrings.ofStrings(R.string.login_other_choice_title),
            closeButton = ButtonItem(ResourceStrings.ofStrings(R.string.close_label)) {
                dismiss()
            }
        )
    }

    /**
     * Scoped to this fragment and built through LoginTypeViewModelFactory, so its registration
     * flags and lock state live only as long as this sheet does.
     */
    val viewModel: OtherLoginTypeViewModel by viewModels(factoryProducer = LoginTypeViewModelFactory)
    /**
     * Scoped to the host activity, so a login type set here reaches the login screen that opened
     * the sheet and outlives the sheet's dismissal.
     */
    internal val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Returns an empty array, so the base class is handed no view models through this hook.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.content_other_login_type_bottom_sheet
    }

    /**
     * The base collection runs first, then uiEvent is collected against viewLifecycleOwner so no
     * event is handled once the sheet's view is destroyed.
     */
    override fun onCollectUiEvent() {
        super.onCollectUiEvent()
        viewModel.uiEvent.collectFlow(viewLifecycleOwner) {
            when (it) {
                is UnRegisterResult.UnRegister -> {
                    navigateToSPlus(
                        StringDecoder.decode(-1957206672, -1080741403, byteArrayOf(), false),
                        JSONObject().apply {
                            // JsonPutter writes each value into the object being built inside
                            // apply, under a key produced by StringDecoder.
                            JsonPutter.put(
                                this,
                                StringDecoder.decode(1669495249, byteArrayOf(), -306757202, 523753050, -177785695, false),
                                it.reductionSignLoginContent
                            )
                            // The second entry holds one of two decoded strings chosen by
                            // autoLoginEnabled, so the payload carries the flag as text rather
                            // than as a JSON boolean.
                            JsonPutter.put(
                                this,
                                StringDecoder.decode(byteArrayOf(), 1198455899, 50078663, false),
                                if (it.autoLoginEnabled) StringDecoder.decode(-1920900675, 1167363517, byteArrayOf(), -1473497254, false)
                                else StringDecoder.decode(-2138418544, 536280043, byteArrayOf(), -1225921704, -891890035, false)
                            )
                        }
                    )
                }
                is UnRegisterResult.UnRegisterFail -> {
                    // Shown in the child fragment manager so the dialog is tied to this sheet; the
                    // event's own message and onResult callback are passed through unchanged.
                    AlertDialogFragment.show(
                        childFragmentManager,
                        message = it.message,
                        positiveLabel = ResourceStrings.ofStrings(R.string.confirm_label),
                        onResult = it.onResult
                    )
                }
                else -> {
                    // Only the Empty result shows a dialog here, with the pattern fail-over
                    // description; any other result that reaches this branch is ignored.
                    if (it == UnRegisterResult.Empty) {
                        AlertDialogFragment.show(
                            childFragmentManager,
                            message = ResourceStrings.of(R.string.auth_sauth_pattern_fail_over_desc),
                            positiveLabel = ResourceStrings.of(R.string.confirm_label),
                            onResult = {}
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class; UI state is read directly from Compose State inside
     * onInitView instead.
     */
    override fun onCollectUiState() {
        super.onCollectUiState()

    }

    /**
     * Calls the base setup before filling the compose view, so the bottom-sheet behavior and
     * binding are in place when content is set.
     */
    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        super.onInitView(behavior, savedInstanceState)
        contentBinding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each flag is read through State delegation inside setContent, so a change to any
                // of the three flags recomposes the column and swaps that row's button variant.
                val pinRegister by viewModel.isRegisterPin
                val patternRegister by viewModel.isRegisterPattern
                val bioRegister by viewModel.isRegisterBio
                // Bottom padding is 60dp against 24dp on the other sides, leaving extra room under
                // the last row.
                Column(
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 60.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // For each method exactly one of the two variants is drawn; for example
                    // pinRegister = true shows BtnPinRegistered, and false shows BtnPinUnRegister.
                    if (pinRegister) {
                        BtnPinRegistered()
                    } else {
                        BtnPinUnRegister()
                    }
                    // Spacers keep a fixed 24dp gap between the 72dp rows, so the column's height
                    // does not depend on which variants are shown.
                    Spacer(modifier = Modifier.height(24.dp))

                    if (patternRegister) {
                        BtnPatternRegistered()
                    } else {
                        BtnPatternUnRegister()
                    }
                    Spacer(modifier = Modifier.height(24.dp))

                    if (bioRegister) {
                        BtnBioRegistered()
                    } else {
                        BtnBioUnRegister()
                    }
                }
            }
        }
    }

    /**
     * Tapping this row selects PIN login on the shared LoginViewModel. indication = null drops the
     * ripple, and the interaction source is remembered so it survives recomposition.
     */
    @Composable
    private fun BtnPinRegistered() {
        Row(
            modifier = styleButtonRegister()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    loginViewModel.setLoginUiType(LoginUiType.SAUTH_PIN)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_pin_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            // fillMaxWidth plus weight(1f) lets the label take the space left after the leading
            // icon and trailing arrow, pushing the arrow to the row's end.
            Text(
                text = StringDecoder.decode(-1356044116, 1084131029, byteArrayOf(), -1255097625, -600265629, false),
                color = colorResource(id = R.color.login_method_register_text),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 12.dp),
            )
            Image(
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false)
            )
        }
    }

    /**
     * Unregistered PIN row: a tap checks the lock flag first, then starts pattern authentication
     * as the step before PIN registration.
     */
    @Composable
    private fun BtnPinUnRegister() {
        Row(
            modifier = styleButtonUnRegister(Modifier).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // While the view model reports a lock, the tap only asks for the fail-count dialog
                // and returns before any authentication screen opens.
                if (viewModel.isLock.value) {
                    viewModel.showFailCountOverDialog()
                    return@clickable
                }
                // RE_REGISTER with REGISTER_PIN tells the pattern screen what follows a successful
                // check; the PIN itself is not registered here.
                val authProcess = AuthProcess(AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_PIN)
                // The callback maps only SAuthPatternAuthResult.Success to true; every other
                // result becomes false and reaches the failure path in onPinUnRegisterResult.
                SAuthPatternAuthFragment.show(
                    childFragmentManager,
                    SAuthPatternArgs(authProcess = authProcess),
                    { onPinUnRegisterResult(it is SAuthPatternAuthResult.Success) }
                )
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_pin_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            Text(
                text = StringDecoder.decode(-1356044116, 1084131029, byteArrayOf(), -1255097625, -600265629, false),
                color = colorResource(id = R.color.login_method_unregister_text),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .weight(1f),
            )
            // Trailing decoded label that only unregistered rows show. wrapContentWidth keeps it
            // at its natural size while the weighted title absorbs the remaining width.
            Text(
                text = StringDecoder.decode(-802784606, byteArrayOf(), 840526008, false),
                color = colorResource(id = R.color.login_method_register_text),
                fontSize = 14.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 8.dp),
            )
            Image(
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }

    /**
     * Registered pattern row, built like the PIN one; a tap selects SAUTH_PATTERN on the
     * activity-scoped LoginViewModel.
     */
    @Composable
    private fun BtnPatternRegistered() {
        Row(
            modifier = styleButtonRegister()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    loginViewModel.setLoginUiType(LoginUiType.SAUTH_PATTERN)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_pattern_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            Text(
                text = StringDecoder.decode(1402673980, -1265015968, byteArrayOf(), -1703410489, false),
                color = colorResource(id = R.color.login_method_register_text),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 12.dp),
            )
            Image(
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false)
            )
        }
    }

    /**
     * Unregistered pattern row; unlike the PIN row it has no lock check, so every tap opens PIN
     * authentication directly.
     */
    @Composable
    private fun BtnPatternUnRegister() {
        Row(
            modifier = styleButtonUnRegister(Modifier).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // PIN authentication is the check that must pass before pattern registration,
                // signalled by NextAfterAuth.REGISTER_PATTEN.
                val authProcess = AuthProcess(AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_PATTEN)
                // Only SAuthPinAuthResult.Success counts as success; the Boolean goes to
                // onPatternUnRegisterResult.
                SAuthPinAuthFragment.show(
                    childFragmentManager,
                    SAuthPinArgs(authProcess = authProcess),
                    { onPatternUnRegisterResult(it is SAuthPinAuthResult.Success) }
                )
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_pattern_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            Text(
                text = StringDecoder.decode(1402673980, -1265015968, byteArrayOf(), -1703410489, false),
                color = colorResource(id = R.color.login_method_unregister_text),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .weight(1f),
            )
            Text(
                text = StringDecoder.decode(-802784606, byteArrayOf(), 840526008, false),
                color = colorResource(id = R.color.login_method_register_text),
                fontSize = 14.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 8.dp),
            )
            Image(
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }

    /**
     * Registered biometric row; a tap selects SAUTH_BIO on the shared LoginViewModel and does
     * nothing else.
     */
    @Composable
    private fun BtnBioRegistered() {
        Row(
            modifier = styleButtonRegister()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    loginViewModel.setLoginUiType(LoginUiType.SAUTH_BIO)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_bio_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            Text(
                text = StringDecoder.decode(byteArrayOf(), -1473115399, -1524946201, 179837559, 482940901, false),
                color = colorResource(id = R.color.login_method_register_text),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 12.dp),
            )
            Image(
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false)
            )
        }
    }

    /**
     * Unregistered biometric row. The path depends on whether a PIN is already registered at the
     * moment of the tap.
     */
    @Composable
    private fun BtnBioUnRegister() {
        Row(modifier = styleButtonUnRegister(Modifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Reads the State value directly in the click handler, so it reflects the flag at
                // tap time rather than at the last composition.
                if (viewModel.isRegisterPin.value) {
                    // With a PIN present, PIN authentication must succeed before biometric
                    // registration continues through onBioUnRegisterPinResult.
                    val authProcess = AuthProcess(AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_BIO)
                    SAuthPinAuthFragment.show(
                        childFragmentManager,
                        SAuthPinArgs(authProcess = authProcess),
                        { onBioUnRegisterPinResult(it is SAuthPinAuthResult.Success) }
                    )
                } else {
                    // Without a registered PIN there is nothing to check first, so the view model
                    // is told about the click straight away.
                    viewModel.onBioUnRegisterClick()
                }
            },
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_login_method_bio_w),
                contentDescription = stringResource(id = R.string.main_login_image)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .weight(1f),
                text = StringDecoder.decode(byteArrayOf(), -1473115399, -1524946201, 179837559, 482940901, false),
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.login_method_unregister_text)
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 8.dp),
                text = StringDecoder.decode(-802784606, byteArrayOf(), 840526008, false),
                fontSize = 14.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right,
                color = colorResource(id = R.color.login_method_register_text)
            )
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = com.selrilia.shared_platform.R.drawable.small_next),
                contentDescription = StringDecoder.decode(-73823037, -1797179005, -870275974, byteArrayOf(), 1662464384, false)
            )
        }
    }

    /**
     * Continues biometric registration only after a successful PIN check; on failure it shows the
     * same fail-count dialog that the other rows use.
     */
    private fun onBioUnRegisterPinResult(isSuccess: Boolean) {
        if (isSuccess) {
            viewModel.onBioUnRegisterClick()
        } else viewModel.showFailCountOverDialog()
    }

    /**
     * A successful pattern check before PIN registration dismisses this sheet; a failure leaves it
     * open and requests the failure dialog.
     */
    private fun onPinUnRegisterResult(isSuccess: Boolean) {
        if (isSuccess) {
            dismiss()
        } else viewModel.showFailCountOverDialog()
    }

    /**
     * Same outcome rule as onPinUnRegisterResult, applied to the PIN check before pattern
     * registration.
     */
    private fun onPatternUnRegisterResult(isSuccess: Boolean) {
        if (isSuccess) {
            dismiss()
        } else viewModel.showFailCountOverDialog()
    }

    /**
     * Modifier order matters: clip comes before background so the fill follows the 8dp corners,
     * and the border is drawn on the same shape. Horizontal padding is 16dp with no vertical
     * padding, so each row is 72dp tall.
     */
    @Composable
    private fun styleButtonRegister(): Modifier {
        return Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(8.dp),
            ).background(
                color = colorResource(R.color.login_method_register_btn_bg),
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.login_method_register_btn_stroke),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 16.dp
            )
            .height(72.dp)
    }

    /**
     * Same layout as styleButtonRegister but with the unregistered colors. The caller's modifier
     * is applied before these styles through then; every caller here passes a bare Modifier.
     */
    @Composable
    private fun styleButtonUnRegister(
        modifier: Modifier
    ): Modifier {
        return modifier.then(
            Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(8.dp),
                )
                .background(
                    color = colorResource(R.color.login_method_unregister_btn_bg),
                )
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.login_method_unregister_btn_stroke),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    horizontal = 16.dp
                )
                .height(72.dp)
        )
    }

    /**
     * TAG is exposed as a static Java field; show builds a fresh instance on every call and passes
     * its own decoded tag string.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(-2003017153, byteArrayOf(), 1679022060, -574038020, 376306225, false)

        fun show(manager: FragmentManager) {
            val fragment = OtherLoginTypeBottomSheetDialogFragment()
            // showAllowingStateLoss commits even after the manager has saved its state, so the
            // sheet still appears in that window but may not be restored after process recreation.
            fragment.showAllowingStateLoss(
                manager,
                StringDecoder.decode(-214493201, byteArrayOf(), -1798835425, -386997801, false)
            )
        }
    }
}
