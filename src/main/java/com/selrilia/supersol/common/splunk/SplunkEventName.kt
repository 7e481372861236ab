/*
 * Holds the event-name strings passed as the first argument to SplunkMint.event. pageIn, pageOut,
 * errorEvent and sendV3Event each use one fixed name.
 */
package com.selrilia.supersol.common.splunk

object SplunkEventName {
    const val EVENT_HIT = "event_hit"
    const val EVENT_SERVICE_IN = "service_in"
    const val EVENT_SERVICE_OUT = "service_out"
    const val EVENT_CLICK = "click"

    const val EVENT_ACTION = "action"
    const val EVENT_V3 = "v3"
    const val EVENT_APPSUIT = "appsuit"
    const val EVENT_PUSH = "push"
    const val EVENT_ERROR = "event_error"

    const val EVENT_RESTART = "restart"

}
