/*
 * Captures List<String> as a Gson type token for generic decoding.
 */
package com.solvovio.pelib.common;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {}
