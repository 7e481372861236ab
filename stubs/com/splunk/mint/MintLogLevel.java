// Stand-in for Splunk MINT (com.splunk.mint), an analytics and crash-report service that no registry
// serves: its log levels.
package com.splunk.mint;

public enum MintLogLevel {
    Verbose, Debug, Info, Warning, Error
}
