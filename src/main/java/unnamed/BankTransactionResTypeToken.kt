/*
 * TypeToken subclass exposing BankTransactionResModel as a runtime type for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.BankTransactionResModel

class BankTransactionResTypeToken : TypeToken<BankTransactionResModel>()
