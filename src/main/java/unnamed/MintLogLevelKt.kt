/*
 * Translates the app's SplunkMintLogLevel into the MintLogLevel case of the same name.
 */
package unnamed

import com.selrilia.supersol.common.splunk.SplunkMintLogLevel
import com.splunk.mint.MintLogLevel

fun SplunkMintLogLevel.toMintLogLevel(): MintLogLevel {
    // The when expression has no else branch, so it compiles only while every SplunkMintLogLevel
    // case is listed, and a new case must be mapped here.
    return when (this) {
        SplunkMintLogLevel.Verbose -> MintLogLevel.Verbose
        SplunkMintLogLevel.Debug -> MintLogLevel.Debug
        SplunkMintLogLevel.Info -> MintLogLevel.Info
        SplunkMintLogLevel.Warning -> MintLogLevel.Warning
        SplunkMintLogLevel.Error -> MintLogLevel.Error
    }
}
