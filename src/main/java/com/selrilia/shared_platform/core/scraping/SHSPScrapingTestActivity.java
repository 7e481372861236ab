/*
 * Debug form that gathers a name, a three-part phone number, a two-part personal number, a
 * certificate password and a certificate choice, then returns them as JSON to its caller. Typed
 * fields move focus forward as each one reaches its length. The password comes only from a secure
 * keypad action whose encrypted token is kept as the field's tag, and the certificate list is
 * loaded into a spinner. Complete validates in a fixed order and returns RESULT_OK with a
 * paramData extra; skip, back or a JSON error returns RESULT_CANCELED.
 */
package com.selrilia.shared_platform.core.scraping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionCertification;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPScrapingTestActivity extends AppCompatActivity {
    private EditText name, hp1, hp2, hp3, birth, reg_no, cert_pw;
    private TextView message;
    private Spinner cert_info;
    private Button skipButton;
    private Button complateButton;
    /**
     * Certificate entries in spinner order, so the spinner's selected position indexes straight
     * into this array; it stays null until the list callback runs.
     */
    private JSONArray ciArray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shsp_scraping_test_activity);
        // A transparent window background lets the caller's screen show around the form.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    public void initView() {
        name = (EditText) findViewById(R.id.name);
        hp1 = (EditText) findViewById(R.id.hp1);
        hp2 = (EditText) findViewById(R.id.hp2);
        hp3 = (EditText) findViewById(R.id.hp3);
        birth = (EditText) findViewById(R.id.birth);
        reg_no = (EditText) findViewById(R.id.reg_no);
        cert_pw = (EditText) findViewById(R.id.cert_pw);
        message = (TextView)findViewById(R.id.message);

        // Each field moves focus on when its length hits the count exactly; for example, three
        // digits in hp1 jump to hp2. These counts match the lengths that complete checks.
        setNextFocus(hp1,hp2, 3);
        setNextFocus(hp2,hp3, 4);
        setNextFocus(hp3,birth, 4);
        setNextFocus(birth,reg_no, 6);
        // The last field has no next one, so at 7 characters it drops focus and hides the
        // keyboard.
        clearFocus(reg_no, 7);



        // With no input type and no focus, the system keyboard never opens here; text can arrive
        // only from the secure keypad through the click.
        cert_pw.setInputType(InputType.TYPE_NULL);
        cert_pw.setFocusable(false);

        cert_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard();
                    // The config is built as a literal and then parsed, so a parse failure lands
                    // in the empty catch and the keypad simply does not open.
                    String secureKey_json = "{\"userInfo\":{\"tagName1\":\"secureKeyOpen01\",\"tagName2\":\"secureKeyOpen01\",\"tagName3\":\"secureKeyOpen01\"},\"topTitle\":\"" + "인증서비밀번호" + "\",\"maxlength\":" + 20 + ",\"IS_2ND_ENC\":\"Y\",\"nextBtn\":\"Y\",\"prevBtn\":\"Y\",\"type\":\"" + "CHARACTER" + "\",\"secureEnabled\":\"Y\",\"showValue\":\"" + "enc" + "\"}";
                    JSONObject reqParams = new JSONObject(secureKey_json);

                    SHSPActionSecureKey secureKeyAction = new SHSPActionSecureKey();
                    secureKeyAction.show(SHSPScrapingTestActivity.this, reqParams, new SHSPAction.ResultListener() {
                        @Override
                        public void onActionResult(HashMap<String, Object> resultMap) {
                            SHSPLog.e("",resultMap.keySet().toString());
                            // eccData is kept only as the tag, which complete sends as
                            // CERTIFICATE_PASSWORD; the visible text is bullets of the dummyData
                            // length, for example 8 bullets for 8 characters.
                            String dummyToken = (String) resultMap.get("dummyData");
                            String encToken = (String) resultMap.get("eccData");
                            cert_pw.setText(getDummyData(dummyToken.length()));
                            cert_pw.setTag(encToken);

                        }
                    });
                } catch (Exception e) {
                }
            }

        });

        try {
            // Each spinner entry is a certificate's user value. If listing throws, cert_info is
            // never assigned, so complete stops at the certificate check.
            new SHSPActionCertification().list(new SHSPAction.ResultListener() {
                @Override
                public void onActionResult(HashMap<String, Object> resultMap) {
                    ciArray = (JSONArray) resultMap.get("certList");
                    ArrayList<String> certArray = new ArrayList<>();
                    for (int i = 0; i < ciArray.length(); i++) {
                        certArray.add(ciArray.optJSONObject(i).optString("user"));
                    }
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SHSPScrapingTestActivity.this, android.R.layout.simple_dropdown_item_1line, certArray);
                    cert_info = (Spinner)findViewById(R.id.cert_info);
                    cert_info.setAdapter(arrayAdapter);
                }
            },this);
        } catch (Exception e) {
        }


        skipButton = (Button)findViewById(R.id.skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling still delivers a result, which the requester treats as a scrape with
                // unchanged params.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        complateButton = (Button)findViewById(R.id.complate);
        complateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and only the first failing one sets message. Emptiness
                // is tested on trimmed text but length on the raw text, so two digits plus a
                // trailing space pass the three-character hp1 check.
                if(TextUtils.isEmpty(name.getText().toString().trim())) {
                    message.setText("이름을 확인해 주세요.");
                } else if(TextUtils.isEmpty(hp1.getText().toString().trim()) || hp1.getText().toString().length() != 3) {
                    message.setText("휴대폰 첫번째 자리를 확인해 주세요.");
                } else if(TextUtils.isEmpty(hp2.getText().toString().trim()) || hp2.getText().toString().length() != 4) {
                    message.setText("휴대폰 중간 자리를 확인해 주세요.");
                } else if(TextUtils.isEmpty(hp3.getText().toString().trim()) || hp3.getText().toString().length() != 4) {
                    message.setText("휴대폰 마지막 자리를 확인해 주세요.");
                } else if(TextUtils.isEmpty(birth.getText().toString().trim()) || birth.getText().toString().length() != 6) {
                    message.setText("주민번호 첫자리를 확인해 주세요.");
                } else if(TextUtils.isEmpty(reg_no.getText().toString().trim()) || reg_no.getText().toString().length() != 7) {
                    message.setText("주민번호 뒷자리를 확인해 주세요.");
                } else if(cert_pw.getTag() == null) {
                    message.setText("인증서 비밀번호를 확인해 주세요.");
                } else if(ciArray == null || cert_info == null || ciArray.optJSONObject(cert_info.getSelectedItemPosition()) == null) {
                    message.setText("인증서를 확인해 주세요.");
                } else {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("NAME", name.getText().toString());
                        o.put("PHONE_NUMBER_1ST", hp1.getText().toString());
                        o.put("PHONE_NUMBER_2ND", hp2.getText().toString());
                        o.put("PHONE_NUMBER_3RD", hp3.getText().toString());
                        // 13 characters: the 6 from birth followed by the 7 from reg_no.
                        o.put("PERSONAL_NUMBER", birth.getText().toString() + reg_no.getText().toString());
                        // The tag holds the keypad's encrypted token; the field's text is only
                        // bullets.
                        o.put("CERTIFICATE_PASSWORD", cert_pw.getTag().toString());
                        JSONObject certItem = ciArray.optJSONObject(cert_info.getSelectedItemPosition());
                        String certIndex = certItem.optString("index");
                        o.put("CERTIFICATE_INDEX", certIndex);
                        // These key names are the same ones the requester's onActivityResult reads
                        // back from paramData.
                        Intent data = new Intent();
                        data.putExtra("paramData", o.toString());
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (JSONException e) {
                        // On a JSON error nothing is returned, so the caller gets a cancel.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Fires on every text change. Because it tests equality rather than >=, pasting text longer
     * than the length does not move focus.
     */
    private void setNextFocus(EditText currentEt, final EditText nextEt, final int length) {
        currentEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( s.length() == length) {
                    nextEt.requestFocus();
                }
            }
        });
    }

    /**
     * Runs the same check as setNextFocus, but it drops focus and closes the keyboard instead of
     * moving on.
     */
    private void clearFocus(final EditText currEt, final int maxLength) {
        currEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( s.length() == maxLength) {
                    currEt.clearFocus();
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Uses the decor view's window token rather than a particular field's; any failure is only
     * traced.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Builds a mask of length bullet characters: 3 gives three bullets and 0 gives an empty
     * string. The keypad callback uses it to show how many characters were entered.
     */
    public String getDummyData(int length){
        String dummyData = "";
        for(int i=0; i<length; i++){
            dummyData = dummyData+"●";
        }
        return dummyData;
    }
}
