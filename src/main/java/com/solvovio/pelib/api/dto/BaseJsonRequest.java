/*
 * Abstract subclass that adds nothing to JsonRequest, so it can only be used through further
 * subclasses.
 */
package com.solvovio.pelib.api.dto;

public abstract class BaseJsonRequest extends JsonRequest {

}
