/*
 * Names each deployment stage with the short string value stored for it.
 */
package com.selrilia.supersol.common.splunk

enum class SplunkEnvironment(val value: String) {
	DEV("dev"),
	TEST("tst"),
	PROD("real")
}
