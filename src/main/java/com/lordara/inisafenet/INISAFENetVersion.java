package com.lordara.inisafenet;

/**
 * Product code and version of the network session encryption module.
 */
public class INISAFENetVersion {
	public static final String PRODUCT_CODE = "INISAFENet";
	public static final String VERSION = "7.2.0";

	public static String getProductCode() {
		return PRODUCT_CODE;
	}

	/** Prints the module version for the named component. */
	public static void printVersion(String component) {
		System.out.println(PRODUCT_CODE + " v" + VERSION + " [" + component + "]");
	}
}
