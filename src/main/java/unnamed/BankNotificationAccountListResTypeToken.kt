/*
 * Records BankNotificationAccountListResModel in the superclass signature so Gson can recover the
 * type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.BankNotificationAccountListResModel

class BankNotificationAccountListResTypeToken : TypeToken<BankNotificationAccountListResModel>()
