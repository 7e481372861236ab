/*
 * Fixes BankInfoResModel as the generic argument Gson reads from this TypeToken subclass.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.BankInfoResModel

class BankInfoResTypeToken : TypeToken<BankInfoResModel>()
