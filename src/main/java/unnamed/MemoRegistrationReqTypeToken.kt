/*
 * Captures MemoRegistrationRequest as a runtime type through subclassing Gson's TypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.MemoRegistrationRequest

class MemoRegistrationReqTypeToken : TypeToken<MemoRegistrationRequest>()
