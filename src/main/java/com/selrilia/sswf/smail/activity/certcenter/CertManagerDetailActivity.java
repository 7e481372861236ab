/*
 * Splits the selected certificate's display name across two labels at its first opening
 * parenthesis.
 */
package com.selrilia.sswf.smail.activity.certcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.kakao.message.template.R;
import com.selrilia.sswf.common.component.cert.SBCertManagerDetailActivity;

public class CertManagerDetailActivity extends SBCertManagerDetailActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String certName = m선택인증서.getString(R.c(""));

        // For "Name(Org)" the index is 4, so user1 shows "Name" and user2 shows "(Org)"; without a
        // parenthesis the whole name goes to user1 and user2 is left untouched.
        int index = certName.indexOf('(');
        if(index>-1){
            ((TextView) findViewById(com.selrilia.smartcaremgr.R.id.user1)).setText(certName.substring(0,index));
            ((TextView) findViewById(com.selrilia.smartcaremgr.R.id.user2)).setText(certName.substring(index));
        }else{
            ((TextView) findViewById(com.selrilia.smartcaremgr.R.id.user1)).setText(certName);
        }

    }
}
