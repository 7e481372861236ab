package com.selrilia.sswf.smail.openapi.nfilter;

/**
 * The secure keypads the shared platform can ask for, by the action name of its request.
 */
public enum KeyPadType {
	NULL(""),
	TEXT("text"),
	NUMBER("number"),
	NUMBER_SERIAL("numberSerial");

	private final String action;

	KeyPadType(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}
}
