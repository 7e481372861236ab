/*
 * Provides the shared setup for the calendar screen's fragments: one-time inflation with argument
 * parsing, a presenter bound to the fragment, login-gated navigation, and empty defaults for every
 * presenter response callback. Subclasses call initializeView from onCreateView and use its result
 * to decide whether to wire their views.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.shared_platform.core.SHSPBaseFragment;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainContract;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPNewBaseFragment extends SHSPBaseFragment implements SHSPMainContract.View {

    /**
     * The fragment's place, read from its arguments; it stays NONE when no arguments are given.
     */
    public enum Position {
        NONE,
        FIRST,
        ODD,
        EVEN,
    }

    protected View mMainView;
    protected SHSPMainPresenter mPresenter;
    protected Position mPosition = Position.NONE;

    /**
     * Inflates id only while mMainView is null and returns true in that case; since onDestroyView
     * leaves mMainView set, a recreated view hierarchy reuses the earlier view and gets false.
     */
    protected boolean initializeView(LayoutInflater inflater, ViewGroup container, int id) {

        if(mMainView == null) {
            mMainView = inflater.inflate(id, container, false);

            // 타인에 의해 Fragment 를 만들어낸 경우 인자 확인
            Bundle arg = getArguments();
            if(arg != null) {
                // KEY_FIRST takes priority over ODD_NUMBER; ODD_NUMBER is read only when KEY_FIRST
                // is absent, with true giving ODD and false giving EVEN.
                if(arg.containsKey("KEY_FIRST"))
                    mPosition = Position.FIRST;
                else if(arg.containsKey("ODD_NUMBER"))
                    mPosition = arg.getBoolean("ODD_NUMBER") ? Position.ODD : Position.EVEN;
            }

            // The presenter is given this fragment as its contract view.
            mPresenter = new SHSPMainPresenter(this);

            return true;
        } else {
            // Rebuilds the presenter only if it is missing and keeps an existing one.
            if(mPresenter == null)
                mPresenter = new SHSPMainPresenter(this);

            return false;
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
    }

    /**
     * Opens the menu id directly when a user is logged in; otherwise it hands the login flow a
     * request that names id as both the target and the return menu.
     */
    protected void checkLoginAndGoto(String id) {

        // login 되어 있다면 일반 처리, Login 되어 있지 않다면 로그인 인터페이스로
        // 처리를 바꿔주기 위함
        if(!SHSPUser.instance().isLogin()) {
            // login 호출로 전환
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("PAGE", "MENU_ID");
                // A null id is stored as an empty string here, while return_menu_id receives id
                // unchanged.
                jsonParam.put("id", id != null ? id : "");
                jsonParam.put("parameter", new JSONObject());
                jsonParam.put("return_menu_id",id);

                SHSPActionNavigator instance = new SHSPActionNavigator();
                instance.toLogin(getContext(), jsonParam);
            } catch (JSONException e) {
                SHSPLog.trace(e);
            }
        } else {
            SHSPNavigator.instance().open(getContext(), id);
        }
    }

    /**
     * Presenter callbacks default to empty no-ops, so a subclass overrides only the responses it
     * handles.
     */
    @Override
    public void responseTranExchange(final JSONArray ja) throws Exception {}
    // 비은행
    @Override
    public void responseCardList(final JSONArray list) throws Exception {}
    @Override
    public void responseCardLimit(final JSONObject jo) throws Exception {}
    @Override
    public void responseCardMyShinhanPoint(final JSONArray ja) throws Exception {}
    @Override
    public void responseCardPaymentAccountList(final JSONArray list) throws Exception {}
    @Override
    public void responseCardPaymentPlanAmount(final JSONArray ja) throws Exception {}
    @Override
    public void responseInsuranceAccountList(final JSONObject jo) throws Exception {}
    @Override
    public void responseInsuranceLoanAvailableAmount(final JSONObject jo) throws Exception {}
    @Override
    public void responseInsuranceEnsureAmount(final JSONArray list) throws Exception {}
    @Override
    public void responseInvestmentAccountList(final JSONArray ja) throws Exception {}
    @Override
    public void responseInvestmentLoanAvailableAmount(final JSONObject jo) throws Exception {}
    @Override
    public void responseInvestmentStockInfo(final JSONObject jo) throws Exception {}
    @Override
    public void responseInvestmentMyStock(final JSONArray ja) throws Exception {}
    @Override
    public void responseCardLoanAvailableAmount(final JSONObject jo) throws Exception {}
    // 뱅킹
    @Override
    public void responseBankAccountListAll(final JSONObject jo) throws Exception {}
    @Override
    public void responseBankAccountList(final JSONArray list) throws Exception {}
    @Override
    public void responseBankLoanAmount(final JSONObject jo) throws Exception {}
    @Override
    public void responseBankLoanAvailableAmount(final JSONArray ja) throws Exception {}
}
