/*
 * Captures CardMarkAsReadRequest as a runtime type through subclassing Gson's TypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.CardMarkAsReadRequest

class CardMarkAsReadReqTypeToken : TypeToken<CardMarkAsReadRequest>()
