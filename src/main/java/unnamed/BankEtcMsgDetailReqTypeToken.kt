/*
 * Captures BankEtcMsgDetailRequest as a runtime type through the TypeToken superclass argument.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.model.BankEtcMsgDetailRequest

class BankEtcMsgDetailReqTypeToken : TypeToken<BankEtcMsgDetailRequest>()
