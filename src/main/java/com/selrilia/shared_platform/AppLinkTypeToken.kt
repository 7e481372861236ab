/*
 * Gives Gson the full map type, from string keys to app link items.
 */
package com.selrilia.shared_platform

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem

class AppLinkTypeToken : TypeToken<HashMap<String, ResponseAppLinkItem>>() {

}
