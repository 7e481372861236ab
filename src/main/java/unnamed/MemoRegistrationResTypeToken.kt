/*
 * TypeToken subclass whose type yields MemoRegistrationResModel for Gson conversions.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.MemoRegistrationResModel

class MemoRegistrationResTypeToken : TypeToken<MemoRegistrationResModel>()
