/*
 * Empty abstract subclass of JsonRequest that adds no fields or behaviour.
 */
package com.solvovio.pelib.api.dto.v1;

import com.solvovio.pelib.api.dto.JsonRequest;

public abstract class BaseRequestV1 extends JsonRequest {
}
