/*
 * Holds the parameter and extra-data key strings that SplunkMint and its callers put into event
 * maps and into Mint's common extra data.
 */
package com.selrilia.supersol.common.splunk

object SplunkEventKey {

    const val KEY_PRODUCT_ID = "product_id"
    const val KEY_DETAIL_ID = "detail_id"
    const val KEY_SERVICE_ID = "service_id"
    const val KEY_JOURNAL_NUM = "journal_num"
    const val KEY_LOG_DESC = "log_desc"

    /**
     * Common extras go to Mint's extra data, not into an event's map, and removeCommonExtraCvData
     * removes three of these together.
     */
    const val COMMON_EXTRA_CUSTOMER_ID = "cust_id"
    const val COMMON_EXTRA_LAUNCHER_ID = "launcher_id"
    const val COMMON_EXTRA_LOGIN_TYPE = "login_type"
    const val COMMON_EXTRA_SHINHAN_PLUS_CUSTOMER_ID = "SHPLUS_UNTY_CUSNO"

    const val COMMON_EXTRA_UUID = "uuid_id"

    const val KEY_VIEW_NAME = "view_name"
    const val KEY_USER_TYPE = "user_type"
    const val KEY_URL = "url"
    const val KEY_PAGE_ID = "page_id"
    const val KEY_ACTION_ID = "action_id"
    const val KEY_ACTION_EXP = "action_exp"
    /**
     * SplunkMint.event adds this key to every event itself.
     */
    const val KEY_TIMESTAMP = "timestamp"

    const val KEY_ERROR_CODE = "error_code"
    const val KEY_ERROR_MSG = "error_message"
    const val KEY_ERROR_DESC = "error_description"

    const val KEY_RESULT_CODE ="rt_code"
    const val KEY_RESULT_MSG ="rt_msg"
}
