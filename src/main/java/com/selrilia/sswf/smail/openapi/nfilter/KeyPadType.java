package com.selrilia.sswf.smail.openapi.nfilter;

/**
 * The secure keypads the shared platform can ask for, by the action name of its request, with the names of
 * the keypad layout and of its views (the names SBSecureEditText uses for its character and number keypads).
 */
public enum KeyPadType {
	NULL("", null, null, null, null, null, null, null, null),
	TEXT("text", "nfilter_char_key_view", "nf_char_view", "nf_fun_charkey_exit", "nf_fun_key_pre",
			"nf_fun_key_next", "nf_fun_key_paste", "nf_fun_bottom_key_done", "nf_char_tmp_editText"),
	NUMBER("number", "nfilter_num_serial_key_view", "nf_num_serial_view", "nf_fun_key_np_exit",
			"nf_fun_key_serial_pre", "nf_fun_key_serial_next", "nf_fun_key_serial_paste",
			"nf_fun_bottom_serial_done", "nf_num_serial_tmp_editText"),
	NUMBER_SERIAL("numberSerial", "nfilter_num_serial_key_view", "nf_num_serial_view", "nf_fun_key_np_exit",
			"nf_fun_key_serial_pre", "nf_fun_key_serial_next", "nf_fun_key_serial_paste",
			"nf_fun_bottom_serial_done", "nf_num_serial_tmp_editText");

	private final String action;
	private final String layoutId;
	private final String referenceLayoutId;
	private final String exitId;
	private final String preId;
	private final String nextId;
	private final String pasteId;
	private final String doneId;
	private final String tempEditTextId;

	KeyPadType(String action, String layoutId, String referenceLayoutId, String exitId, String preId,
			String nextId, String pasteId, String doneId, String tempEditTextId) {
		this.action = action;
		this.layoutId = layoutId;
		this.referenceLayoutId = referenceLayoutId;
		this.exitId = exitId;
		this.preId = preId;
		this.nextId = nextId;
		this.pasteId = pasteId;
		this.doneId = doneId;
		this.tempEditTextId = tempEditTextId;
	}

	public String getAction() {
		return action;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public String getReferenceLayoutId() {
		return referenceLayoutId;
	}

	public String getExitId() {
		return exitId;
	}

	public String getPreId() {
		return preId;
	}

	public String getNextId() {
		return nextId;
	}

	public String getPasteId() {
		return pasteId;
	}

	public String getDoneId() {
		return doneId;
	}

	public String getTempEditTextId() {
		return tempEditTextId;
	}
}
