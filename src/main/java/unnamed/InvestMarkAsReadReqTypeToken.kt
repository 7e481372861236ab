/*
 * Captures InvestMarkAsReadRequest as a runtime type through the TypeToken superclass argument.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.InvestMarkAsReadRequest

class InvestMarkAsReadReqTypeToken : TypeToken<InvestMarkAsReadRequest>()
