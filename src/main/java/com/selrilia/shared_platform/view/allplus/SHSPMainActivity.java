/*
 * A main screen activity with an empty body, so all of its behavior comes from
 * SHSPMainBaseActivity.
 */
package com.selrilia.shared_platform.view.allplus;

import com.selrilia.shared_platform.view.allplus.main.SHSPMainBaseActivity;

public class SHSPMainActivity extends SHSPMainBaseActivity {
}
