package com.solvovio.pelib.callback;

/**
 * Common callback for api requests
 */
public interface ApiRequestListener {
  /**
   * On success request
   * @param data response contains any data
   */
  void onSuccess(Object data);
  /**
   * On failed request and exception occured
   * @param message error message
   * @param isRetryNeeded this property determine if error is able to retry
  */
  void onFailed(String message, boolean isRetryNeeded);
}
