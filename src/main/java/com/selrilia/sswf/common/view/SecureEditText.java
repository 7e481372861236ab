package com.selrilia.sswf.common.view;

import android.text.Editable;

/**
 * An input whose value comes from the secure keypad: it gives the encrypted value and its masked form.
 */
public interface SecureEditText {

	public String getEncData();

	public String getDumyData();

	public String getAesEncData();

	public String getPublicKey();

	public boolean isEmptyData();

	public Editable getText();
}
