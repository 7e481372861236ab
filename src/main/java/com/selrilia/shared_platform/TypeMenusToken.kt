/*
 * Gives Gson a list-of-strings type, which erasure would otherwise hide at runtime.
 */
package com.selrilia.shared_platform

import com.google.gson.reflect.TypeToken

class TypeMenusToken : TypeToken<List<String>>()
