/*
 * Subclassing TypeToken captures BankAccountListResModel so Gson can read its type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.BankAccountListResModel

class BankAccountListResTypeToken : TypeToken<BankAccountListResModel>()
