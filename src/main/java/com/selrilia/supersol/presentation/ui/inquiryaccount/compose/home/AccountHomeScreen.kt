/*
 * Renders the account inquiry home screen from an AccountStateContract.State and sends user
 * actions back through onEventSent. AccountHomeScreen builds a LazyColumn that holds an account
 * info item, an optional sticky filter header and a body chosen by the loading state. Scrolling in
 * that list drives the top app bar's scroll behavior. When the state carries ErrorState.Error, the
 * screen opens an AlertDialogFragment through the hosting BaseActivity; confirming it sends an
 * UpdateError event and may finish the activity. Two preview functions render the screen and the
 * app bar for tooling.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.EmptyScreen
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.FilterScreen
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.bodyItems
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.ErrorState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.LoadingState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.getDummyFilterDataInfo
import com.selrilia.supersol.presentation.ui.main.model.AccountType

import timber.log.Timber

import unnamed.AccountArgs
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.Strings
import unnamed.as_dlg

/**
 * Everything shown is read from state, and every user action leaves through onEventSent, so the
 * caller owns all state changes. The behavior parameter is dereferenced with !! below, so callers
 * are expected to pass a non-null scroll behavior.
 */
@OptIn( ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class )
@Composable
fun AccountHomeScreen(
    args         : AccountArgs?,
    behavior     : TopAppBarScrollBehavior?,
    state        : AccountStateContract.State,
    modifier     : Modifier = Modifier,
    onEventSent  : (AccountStateContract.Event) -> Unit,
) {
    // Remembered across recompositions, so the list keeps its scroll offset while state updates
    // redraw the screen; it starts at the first item.
    val lazyListState          = rememberLazyListState( 0 )
    // True under Compose tooling previews, where LocalContext is not a real activity; activity is
    // then forced to null, so the dialog code is skipped.
    val isPreview              = LocalInspectionMode.current
    // The as? cast also yields null for any host that is not a BaseActivity, which turns off the
    // error dialog below instead of throwing.
    val activity : BaseActivity<*>?
    = if( isPreview ) null
    else LocalContext.current as? BaseActivity<*>
    
    // nestedScroll forwards the list's scroll deltas to the app bar behavior so it can collapse or
    // expand as the LazyColumn scrolls; the caller's modifier is applied to the list, not to this
    // column.
    Column(
        modifier                = Modifier.fillMaxSize()
                                          .nestedScroll( behavior!!.nestedScrollConnection )
                                          .background( ColorPalette.white ) ,
        verticalArrangement     = Arrangement.Top ,
        horizontalAlignment     = Alignment.Start
    ) {

        // The 130dp bottom padding leaves empty space after the last item so it can scroll clear
        // of the bottom edge.
        LazyColumn(
            modifier            = modifier.fillMaxWidth() ,
            state               = lazyListState ,
            contentPadding      = PaddingValues( bottom = 130.dp ) ,
            verticalArrangement = Arrangement.spacedBy( 22.dp ) ,
        ) {
            // Logs the current loading state each time this list content is built, under a tag
            // returned by StringDecoder.
            Timber.tag( StringDecoder.decodeBytesFourth( 701837252, -853728502, 854342885, byteArrayOf(), false ) )
                  .d( ">>>>> ${state.loadingState}" )

            // When this is null, the filter and body sections below are replaced by a single empty
            // item.
            val account         = state.account

            /** ------------------ 00. Account Info Screen ------------------ **/
            item { AccountInfoScreen( account, state, onEventSent ) }

            /** ------------------ 01. (Optional) Filter Section ------------------  **/
            if( account != null ) {
                // Decides whether the filter header is hidden and which empty message is shown
                val isOtherFundEmpty
                = if( !Strings.Checks.notEmptyText( account.bankCode )
                      && account.acType == AccountType.FUND.solType
                      && state.loadingState == AccountStateContract.LoadingState.Idle )
                    // The first comparison applies only to fund accounts whose bank code is empty
                    // while the state is Idle; every other account takes the second comparison.
                    StringDecoder.decodeBytesFourthLong( 1609099290, -1142313578, -1605031344, byteArrayOf(), 2035510396, false ).toInt() > 0
                else StringDecoder.decodeBytesFourthLong( -1534430364, 422343343, -363554566, byteArrayOf(), -282376125, false ).toInt() > 1

                // The header is added before the body items, so stickyHeader pins it to the top of
                // the viewport while the transactions scroll beneath it.
                if( !isOtherFundEmpty ) {
                    stickyHeader { FilterScreen( state, onEventSent ) }
                }

                /** ------------------ 01. Body Contents : Transactions ------------------ **/
                when( state.loadingState ) {
                    is LoadingState.Loading -> this.bodyItems( state )
                    is LoadingState.Idle    -> item {
                        // In the Idle branch, the text is the under-construction message when
                        // isOtherFundEmpty is true and the no-data message otherwise.
                        val text =
                            if( isOtherFundEmpty ) stringResource( id = R.string.inquiry_other_account_history_underconstruct )
                            else                   stringResource( id = R.string.inquiry_account_history_no_data )
                        EmptyScreen( text  )
                    }
                    is LoadingState.Loaded  -> item {  }
                    is LoadingState.Failed  -> item {  }
                }
            } else item { }

            /** ------------------ 02. Error Control ------------------ **/
            if( state.errState is ErrorState.Error ) {
                // Without a BaseActivity there is no fragment manager to host the dialog, so the
                // rest of the list builder is skipped.
                activity ?: return@LazyColumn
                // The dialog is non-cancelable, so it closes only through its positive button.
                // That button's onResult sends UpdateError carrying a decoded boolean, which lets
                // the state holder update errState.
                AlertDialogFragment.show(
                    manager     = activity.supportFragmentManager ,
                    message         = Strings.Checks.toDisplayText( ( state.errState as ErrorState.Error ).errMessage ).as_dlg ,
                    cancelable      = false ,
                    positiveLabel  = activity.getString( R.string.confirm_label ).as_dlg ,
                    onResult  = {
                        onEventSent( AccountStateContract.Event.UpdateError(
                            StringDecoder.decodeBytesFirstLong( byteArrayOf( -108 ), 621836237, 90659451, -1018585476, 2011589821, false ).toInt() > 1 ) )
                        val errorState = state.errState as ErrorState.Error
                        if( errorState.doForceFinish ) {
                            // errState is read again from the captured state inside the callback;
                            // when doForceFinish is set, confirming the error also closes the
                            // activity.
                            activity.finish()
                        }
                    } ,
                )
            }
        }
    }
}

/**
 * Feeds each model from CheckingTransactionPreviewParamProvider into the screen with the Loading
 * state, dummy filter data and no error, so the transaction body renders in tooling.
 */
@OptIn( ExperimentalMaterial3Api::class )
@Preview
@Composable
internal fun AccountHomeScreenPreview(
    @PreviewParameter( CheckingTransactionPreviewParamProvider::class )
    model           : AccountUiModel
) {
    // args is null and onEventSent ignores every event; the two boolean positions of State come
    // from decoded comparisons.
    AccountHomeScreen(
        args            = null ,
        behavior        = TopAppBarDefaults.exitUntilCollapsedScrollBehavior() ,
        state           = AccountStateContract.State(
            null ,
            model ,
            StringDecoder.decodeBytesSecond( -1337664132, byteArrayOf(), -1651266947, false ).toInt() > 1 ,
            AccountStateContract.LoadingState.Loading ,
            getDummyFilterDataInfo() ,
            StringDecoder.decodeBytesFirst( byteArrayOf( -40 ), -706049733, -570125907, false ).toInt() > 0 ,
            ErrorState.NoError
        ) ,
        modifier        = Modifier.fillMaxWidth() ,
        onEventSent     = { }
    )
}

/**
 * Preview entry point that renders HomeTopAppBarPreview on its own.
 */
@Composable
@Preview
internal fun HomeAppBarPreview() {
    HomeTopAppBarPreview()
}
