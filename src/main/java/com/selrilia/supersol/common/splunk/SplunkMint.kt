package com.selrilia.supersol.common.splunk

import com.splunk.mint.MintLogLevel

/**
 * The when has no else branch, so a new SplunkMintLogLevel will not compile until it is mapped
 * here.
 */
fun SplunkMintLogLevel.mapToMintLogLevel(): MintLogLevel = when (this) {
	SplunkMintLogLevel.Verbose -> MintLogLevel.Verbose
	SplunkMintLogLevel.Debug -> MintLogLevel.Debug
	SplunkMintLogLevel.Info -> MintLogLevel.Info
	SplunkMintLogLevel.Warning -> MintLogLevel.Warning
	SplunkMintLogLevel.Error -> MintLogLevel.Error
}
