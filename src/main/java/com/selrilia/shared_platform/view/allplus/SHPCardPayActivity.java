/*
 * Drives a card payment flow: it reads a JSON parameter from the launching intent, makes sure the
 * user is logged in, and hands off to SHPSchemeCardPay.openProcess. On each resume it decides
 * whether to restart that process, close, go to the main screen or move the task to the back. The
 * status field records which step last launched another screen. Callbacks from login and
 * openProcess, and the result() override, fill status and result, and onResume reads them when the
 * user comes back.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay;
import com.selrilia.shared_platform.presentation.utils.Heungsoo;

import org.json.JSONException;
import org.json.JSONObject;

public class SHPCardPayActivity extends SHSPBaseActivity {
    /**
     * Steps of the flow. None means nothing has been launched yet, so onResume does nothing. Login
     * and Agree mark screens whose outcome decides whether to reopen the process. Pay means the
     * payment screen was shown, so the activity should now leave.
     */
    static final int CardPayStatusNone = 0;
    static final int CardPayStatusLogin = 1;
    static final int CardPayStatusAgree = 2;
    static final int CardPayStatusPay = 3;

    /**
     * Filled in onCreate from the intent extra and passed to each openProcess call; onResume may
     * remove srCode from it.
     */
    JSONObject parameter = new JSONObject();
    /**
     * Outcome that onResume reads under the result key; it is set by the login callback or
     * replaced whole by result().
     */
    JSONObject result = new JSONObject();
    /**
     * Holds only ENV and is passed as the options of openProcess.
     */
    JSONObject option = new JSONObject();
    int status = CardPayStatusNone;
    public static final String KEY_IS_PAY_FROM_FOOD = "is_pay_from_food";
    /**
     * Read from the parameter in onCreate; when true, onResume closes the activity instead of
     * going to the main screen.
     */
    Boolean isPayFromFood = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shadows the field until it is assigned below. If the extra is missing or is not valid
        // JSON, it stays an empty object and env stays TEST.
        JSONObject parameter = new JSONObject();
        String env = "TEST";
        if (getIntent().hasExtra("parameter")) {
            try {
                parameter = new JSONObject(getIntent().getStringExtra("parameter"));
                env = parameter.optString("ENV", "TEST");

                String type = parameter.optString("type", "");
                isPayFromFood = parameter.optBoolean(KEY_IS_PAY_FROM_FOOD);
                SHSPLog.d("CHW_SP", "SHPCardPayActivity, onCreate(), is_pay_from_food = " + parameter.optBoolean(KEY_IS_PAY_FROM_FOOD));

            } catch (JSONException e) {
            }
        }

        try {
            option.putOpt("ENV", env);

            this.parameter = parameter;
        } catch (Exception e) {
        }

        // srCode is also kept in global storage, so removing it from parameter in onResume does
        // not affect the stored copy.
        if(parameter.has("srCode")){
            SHSPGlobalStorage.instance().put("SHPCardPay.srCode", parameter.optString("srCode", ""));
        }

        if(SHSPUser.instance().isLogin() == false){

            // Status becomes Login only when the login screen reports back, so a resume before
            // that still sees None and does nothing. The result key records whether login
            // succeeded, and onResume uses it to decide whether to start the payment process.
            new SHSPActionNavigator().toLogin(this, new JSONObject(), eventData -> {
                status = CardPayStatusLogin;
                
                try {
                    if(SHSPUser.instance().isLogin()){
                        result.putOpt("result", true);
                    }else{
                        result.putOpt("result", false);
                    }
                }catch (Exception e){}
            });
        }else{
            // Screens ACMCO25010010 and ACMCO25020010 mark the Agree step, after which onResume
            // can reopen the process. Any other screen opened through Navigator.open counts as the
            // payment step, after which onResume leaves.
            SHPSchemeCardPay.instance().openProcess(this, this.parameter, this.option, (eventName, eventData) -> {
                if(eventName.equals("Navigator.open")){
                    String tr = eventData.optString("screen", "");
                    if(tr.equals("ACMCO25010010") || tr.equals("ACMCO25020010")){
                        status = CardPayStatusAgree;
                    }
                    else{
                        status = CardPayStatusPay;
                    }
                }
            });
        }
    }

    @Override
    protected void result(JSONObject json) {
        // Replaces the whole result object, so onResume reads the result key from whatever JSON
        // the returning screen delivered.
        super.result(json);
        this.result = json;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SHSPLog.d("CHW_SP", "SHPCardPayActivity, onResume(), status = " + status);

        // Nothing has been launched yet, as on the first resume right after onCreate.
        if(status == CardPayStatusNone)
            return;

        // Pay step: the flow is over, and the activity leaves by one of the routes below.
        if(status != CardPayStatusLogin && status != CardPayStatusAgree){
            if(!SHSPNavigator.instance().getFromIntro() && !isPayFromFood){
                // With subChannel 03, an srCode and type online, the app goes to the background.
                // srCode is removed so that a later resume with subChannel 03 takes the toMain
                // branch instead.
                if(SHSharedPlatform.instance().stringProperty("subChannel").equals("03") && parameter.has("srCode") && "online".equalsIgnoreCase(parameter.optString("type"))){
                    Heungsoo.INSTANCE.logcat("앱을 백그라운드로 내림.");
                    parameter.remove("srCode");
                    moveTaskToBack(true);
                }else if(!SHSharedPlatform.instance().stringProperty("subChannel").equals("02")){
                    Heungsoo.INSTANCE.logcat("카드결제화면, 메인으로 이동.");
                    SHSPNavigator.instance().toMain(this, null);
                }
                else {
                    Heungsoo.INSTANCE.logcat("카드결제화면, close");
                    SHSPNavigator.instance().close(this, null);
                }
            }
            else{
                // Launched from intro or from the food flow, so the activity only closes.
                Heungsoo.INSTANCE.logcat("땡겨요 화면, close 진.");
                SHSPNavigator.instance().close(this, null);
            }

        }else{
            // Login or Agree step. A true result key restarts the payment process; anything else,
            // including a null result, ends the flow.
            boolean flags = false;
            if(result != null){
                flags = result.optBoolean("result", false);
            }

            SHSPLog.d("CHW_SP", "SHPCardPayActivity, onResume(), flags = " + flags);
            SHSPLog.d("CHW_SP", "SHPCardPayActivity, onResume(), SHSPNavigator.instance().getFromIntro() = " + SHSPNavigator.instance().getFromIntro());

            if(flags){
                // Uses the same callback as onCreate, so the next screen opened sets status again.
                SHPSchemeCardPay.instance().openProcess(this, parameter, option, (eventName, eventData) -> {
                    if(eventName.equals("Navigator.open")){
                        String tr = eventData.optString("screen", "");
                        if(tr.equals("ACMCO25010010") || tr.equals("ACMCO25020010")){
                            status = CardPayStatusAgree;
                        }
                        else{
                            status = CardPayStatusPay;
                        }
                    }
                });
            }else{
                // Closes when launched from intro or from the food flow, or under subChannel 02;
                // otherwise it returns to the main screen.
                if(SHSPNavigator.instance().getFromIntro() || isPayFromFood || "02".equals(SHSharedPlatform.instance().stringProperty("subChannel"))) {
                    SHSPNavigator.instance().close(this, null);
                }else
                    SHSPNavigator.instance().toMain(this, null);

            }
        }
    }
}
