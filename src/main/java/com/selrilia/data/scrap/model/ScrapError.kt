/*
 * Start failures: library errors with a prefixed code, or other exceptions as InvalidParam.
 */
package com.selrilia.data.scrap.model

sealed class ScrapError {
    class InvalidParam(val message: String) : ScrapError()

    class BigScrapException(val errorCode: String, val message: String) :
        ScrapError()
}
