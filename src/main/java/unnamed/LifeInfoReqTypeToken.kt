/*
 * Subclassing TypeToken records LifeInfoRequest so Gson can read its type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.LifeInfoRequest

class LifeInfoReqTypeToken : TypeToken<LifeInfoRequest>()
