/*
 * TypeToken subclass whose type yields InvestInBoxAccountListResModel for Gson conversions.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.InvestInBoxAccountListResModel

class InvestInBoxAccountListResTypeToken : TypeToken<InvestInBoxAccountListResModel>()
