/*
 * Receives an activity result's request code, result code and data Intent.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.content.Intent;

public interface ActivityResultCallback {
    public void onActivityResult(int requestCode, int resultCode, Intent data);

}
