/*
 * Turns an app-link scheme and query into an AppLinkModel. The query is split into segments, and
 * the first segment is parsed as a numeric link type that picks the branch. Later segments supply
 * the target: types 1 and 2 give web or phone targets, 4 to 6 build a launch parameter and check
 * app availability through CommonRepository, 7 uses the second segment, and anything else gives
 * UnKnown. The class keeps no state of its own, so each call depends only on its arguments, the
 * clock and the repository.
 */
package unnamed

import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.repository.AppLinkRepository
import com.selrilia.domain.repository.CommonRepository
import javax.inject.Inject
import kotlin.ranges.IntRange

class AppLinkRepositoryImpl @Inject constructor(
    private val repository: CommonRepository
) : AppLinkRepository {
    override suspend fun parseToAppLinkModel(scheme: String, query: String): AppLinkModel {
        val path = query.split(Bridge.decodeText(1829737827, byteArrayOf(8, 67), 1626118178, -338086224, -2016391207, false))

        // A query with fewer than two segments has no target, so it returns UnKnown before any
        // segment is indexed. For example, "1" yields one segment.
        if ((EventTrace.dispatch(path, EventTrace.SIZE, arrayOf<Any?>()) as Int) < 2) return AppLinkModel.UnKnown

        // The first segment of the query holds a numeric link type
        val linkType = EventTrace.dispatch(null, EventTrace.TO_INT_OR_NULL, arrayOf<Any?>(EventTrace.dispatch(path, EventTrace.GET, arrayOf<Any?>(0)) as String)) as Int?

        val eventCode = when {
            // Type 1 reads the same second segment whatever the scheme, and the scheme comparison
            // only decides whether it is treated as a web target or a phone number.
            linkType != null && (EventTrace.dispatch(linkType, EventTrace.INT_VALUE, arrayOf<Any?>()) as Int) == 1 -> {
                if (EventTrace.dispatch(null, EventTrace.ARE_EQUAL, arrayOf<Any?>(scheme, Bridge.restoreString(-902351752, byteArrayOf(), 1486917992, false))) as Boolean) {
                    val sheme = EventTrace.dispatch(path, EventTrace.GET, arrayOf<Any?>(1)) as String
                    AppLinkModel.GoWebView(sheme)
                } else {
                    val sheme = EventTrace.dispatch(path, EventTrace.GET, arrayOf<Any?>(1)) as String
                    AppLinkModel.PhoneCall(sheme)
                }
            }
            // Type 2 always opens the second segment as a web target and ignores the scheme.
            linkType != null && (EventTrace.dispatch(linkType, EventTrace.INT_VALUE, arrayOf<Any?>()) as Int) == 2 -> {
                val sheme = EventTrace.dispatch(path, EventTrace.GET, arrayOf<Any?>(1)) as String
                AppLinkModel.GoWebView(sheme)
            }
            // Types 4, 5 and 6 share one branch; the app target comes from the third segment, not
            // the second.
            linkType != null && StdlibCalls.dispatch(IntRange(4, 6), StdlibCalls.CONTAINS, arrayOf<Any?>(EventTrace.dispatch(linkType, EventTrace.INT_VALUE, arrayOf<Any?>()) as Int)) as Boolean -> {
                val sheme = EventTrace.dispatch(path, EventTrace.GET, arrayOf<Any?>(2)) as String
                // The fourth segment is read in both launch outcomes below, so fewer than four
                // segments gives NotFound instead.
                if ((EventTrace.dispatch(path, EventTrace.SIZE, arrayOf<Any?>()) as Int) >= 4) {
                    val key = StdlibCalls.dispatch(null, StdlibCalls.SUBSTRING, arrayOf<Any?>(sheme, Bridge.loadString(-981158305, byteArrayOf(), 823791525, -1188632100, false), Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false))) as String

                    // The switch on hash code is followed by an equals check in each case, so a
                    // key that only shares a hash still falls back to the same default name as the
                    // else branch.
                    val name = when (EventTrace.dispatch(key, EventTrace.HASH_CODE, arrayOf<Any?>()) as Int) {
                        -1443517426 -> {
                            if (!(EventTrace.dispatch(key, EventTrace.EQUALS, arrayOf<Any?>(Bridge.decryptString(2075754536, -379207103, -1631653193, byteArrayOf(), false))) as Boolean)) {
                                Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false)
                            } else {
                                Bridge.resolveString(2138976107, 1625501608, 373534721, byteArrayOf(), -1783946629, false)
                            }
                        }
                        -7928951 -> {
                            if (EventTrace.dispatch(key, EventTrace.EQUALS, arrayOf<Any?>(Bridge.restoreString(1795556613, byteArrayOf(), -193153274, false))) as Boolean) {
                                Bridge.decryptString(-797650191, 2083660426, 238603219, byteArrayOf(), false)
                            } else {
                                Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false)
                            }
                        }
                        93121264 -> {
                            if (!(EventTrace.dispatch(key, EventTrace.EQUALS, arrayOf<Any?>(Bridge.decryptString(-1052811668, 951510302, 299198468, byteArrayOf(), false))) as Boolean)) {
                                Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false)
                            } else {
                                Bridge.unpackString(454525028, 1389793960, 87340087, -1750613607, byteArrayOf(), false)
                            }
                        }
                        348995239 -> {
                            if (!(EventTrace.dispatch(key, EventTrace.EQUALS, arrayOf<Any?>(Bridge.readString(byteArrayOf(), -82779207, -629998416, -679845602, false))) as Boolean)) {
                                Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false)
                            } else {
                                Bridge.decodeString(-456259176, -329967816, byteArrayOf(), false)
                            }
                        }
                        else -> {
                            Bridge.decryptString(-1426412051, -2001842853, -1501929635, byteArrayOf(), false)
                        }
                    }
                    // The current time is appended so each call builds a different parameter, for
                    // example target "x" at time 1700 becomes "x&DUMMY_REF_TIME=1700".
                    val oneTimeParam = "$sheme&DUMMY_REF_TIME=${SystemCalls.dispatch(null, SystemCalls.NOW, arrayOf<Any?>()) as Long}"

                    // With no usable name there is nothing to ask the repository about, so the
                    // fallback that may go to the market is chosen directly.
                    if (name.isNotEmpty().not()) {
                        AppLinkModel.TryLaunchAppOrMarket(oneTimeParam, path[3])
                    } else if (repository.isAvailableApp(name)) {
                        AppLinkModel.LaunchApp(oneTimeParam)
                    } else {
                        AppLinkModel.TryLaunchAppOrMarket(oneTimeParam, path[3])
                    }
                } else {
                    AppLinkModel.NotFound
                }
            }
            // linkType is a nullable Int here, so a failed parse never equals 7 and falls through
            // to UnKnown.
            linkType == 7 -> {
                AppLinkModel.GoShinhanPlus(path[1])
            }
            else -> {
                AppLinkModel.UnKnown
            }
        }

        return eventCode
    }
}
