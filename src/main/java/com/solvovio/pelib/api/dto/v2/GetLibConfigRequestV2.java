/*
 * Class with no fields or methods, so Gson writes an instance as {}.
 */
package com.solvovio.pelib.api.dto.v2;

public class GetLibConfigRequestV2 {
}
