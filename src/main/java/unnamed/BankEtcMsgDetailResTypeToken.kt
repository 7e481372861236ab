/*
 * TypeToken subclass whose type yields BankEtcMsgDetailResModel for Gson conversions.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.BankEtcMsgDetailResModel

class BankEtcMsgDetailResTypeToken : TypeToken<BankEtcMsgDetailResModel>()
