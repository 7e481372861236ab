/*
 * Maps each constant to a fixed four-character tag string read back through getTag(): NONE gives
 * "1A00", and each TAG_NSA constant gives the same characters as its name suffix.
 */
package app.error.codes;

public enum NsaTag {
	NONE		("1A00"),
	
	TAG_NSA_1A01("1A01"),
	TAG_NSA_1A02("1A02"),
	TAG_NSA_1A03("1A03"),
	
	TAG_NSA_1A04("1A04"),
	TAG_NSA_1A05("1A05"),
	
	TAG_NSA_1A06("1A06"),
	TAG_NSA_1A07("1A07"),
	TAG_NSA_1A08("1A08"),
	TAG_NSA_1A09("1A09"),
	TAG_NSA_1A10("1A10"),
	TAG_NSA_1A11("1A11"),
	
	TAG_NSA_1A12("1A12"),
	TAG_NSA_1A13("1A13"),

	;
	

	private final String tag;

	NsaTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
