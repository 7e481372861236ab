/*
 * Subclassing TypeToken captures SuperSolInfoResModel so Gson can read its type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.selrilia.domain.model.SuperSolInfoResModel

class SuperSolInfoResTypeToken : TypeToken<SuperSolInfoResModel>()
