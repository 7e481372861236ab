/*
 * Log levels that callers choose, each converted by mapToMintLogLevel.
 */
package com.selrilia.supersol.common.splunk

enum class SplunkMintLogLevel {
	Verbose,
	Debug,
	Info,
	Warning,
	Error
}
