/*
 * TypeToken subclass exposing LifeMarkAsReadRequest as a runtime type for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.LifeMarkAsReadRequest

class LifeMarkAsReadReqTypeToken : TypeToken<LifeMarkAsReadRequest>()
