/*
 * Routes bridge commands to a keypad display, input verification, a user-number lookup, decryption
 * of supplied data and a security-state check. Some commands are answered at once and others later
 * through mmResMap. handle first picks a branch by the hash of the command name, then confirms the
 * full name with an equality dispatch, so a different name with the same hash falls through to
 * defaultResult. Keypad requests go through resultFlow: the first show request launches one
 * long-lived collector kept in collectJob, and every request, the first included, is emitted into
 * the flow and handled by executeShow. Keypad input comes back through a ResultCallback, which
 * merges in the security state and posts the reply under the original request id.
 */
package unnamed

import android.util.Base64
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.scraping.util.SHSPEncrpyt
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumFragment

import java.net.URLDecoder
import java.util.HashMap

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber
import com.selrilia.supersol.presentation.model.LanteNiaInputResult as DataState
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumArgs

/**
 * Bridge 모듈 "SecureKey".
 *
 * - 키패드 표시, verify, getUsn, changeToPlainData, 보안 상태 조회 명령을 처리한다.
 */
class SecureKeyHandler : AbstractKeyHandler() {

    /**
     * Created with no replay and no buffer, so an emit suspends until every current collector has
     * taken the value, and a value emitted while no collector is subscribed is dropped.
     */
    private val resultFlow: MutableSharedFlow<Pair<String, Map<String, Any>>> = MutableSharedFlow()

    /**
     * Job of the resultFlow collector, assigned only on the first show request here; while it is
     * non-null, later show requests only emit.
     */
    private var collectJob: Job? = null

    /**
     * Returns a filled map only for the state-check branch, null for commands whose reply is
     * posted later through mmResMap, and defaultResult when no branch matches both hash and name.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any>? {
        // The same name is used twice: once for the hash dispatch and again for the equality check
        // inside the matched branch.
        val name = command.name
        // 명령 이름의 해시로 분기한 뒤 실제 이름을 비교한다
        when (EventDispatcher.dispatch(
            name,
            EventDispatcher.HASH_CODE_OP,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as Int) {
            -1576215927 -> {
                /**
                 * 암호화 데이터 복호화
                 */
                val expected = StringDecoder.decode(-962084741, 1322717648, 1061301478, byteArrayOf(), -2094042811, false)
                // The argument array's size and the slot that holds the expected name are each
                // chosen by comparing a decoded value's integer form; the equality dispatch then
                // compares name against that array.
                val equalsArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                equalsArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() <= 1
                ) 0 else 1] = expected
                // If the hash matched but the full name differs, control leaves the when and
                // reaches defaultResult.
                if (EventDispatcher.dispatch(name, EventDispatcher.EQUALS_OP, equalsArgs) as Boolean) {
                    // changeToPlainData posts its own result through mmResMap and returns null, so
                    // the caller gets null here.
                    return changeToPlainData(command.requestId, command.getParams())
                }
            }

            -1249348006 -> {
                /**
                 * 유저 정보 요청
                 */
                val expected = StringDecoder.decode(-1068488431, 1603929497, -1958603703, 312943726, byteArrayOf(), false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                equalsArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() <= 1
                ) 0 else 1] = expected
                if (EventDispatcher.dispatch(name, EventDispatcher.EQUALS_OP, equalsArgs) as Boolean) {
                    // getUsn launches its work and returns null; the reply arrives later under
                    // requestId.
                    return getUsn(command.requestId, command.getParams())
                }
            }

            -819951495 -> {
                /**
                 * 성공, 실패 flow
                 */
                val expected = StringDecoder.decode(-1766498206, -25780957, byteArrayOf(), false)
                // Here the expected value is passed in a one-element array with a fixed slot.
                if (EventDispatcher.dispatch(name, EventDispatcher.EQUALS_OP, arrayOf<Any?>(expected)) as Boolean) {
                    // verify starts a coroutine in the activity's lifecycle scope and returns null
                    // immediately.
                    return verify(command.requestId, command.getParams())
                }
            }

            3202370 -> {
                /**
                 * 상태 조회
                 */
                val expected = StringDecoder.decode(-291407841, -1861382966, byteArrayOf(), false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                equalsArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() <= 1
                ) 0 else 1] = expected
                if (EventDispatcher.dispatch(name, EventDispatcher.EQUALS_OP, equalsArgs) as Boolean) {
                    // This is the only branch whose answer is a filled map returned synchronously.
                    return checkSecureState()
                }
            }

            3529469 -> {
                /**
                 * 키패드 표시
                 */
                val expected = StringDecoder.decode(1986191363, 385476099, byteArrayOf(), false)
                if (EventDispatcher.dispatch(name, EventDispatcher.EQUALS_OP, arrayOf<Any?>(expected)) as Boolean) {
                    // The keypad reply is produced later by the ResultCallback, not by this call.
                    showCollectEmit(command.requestId, command.getParams())
                    return null
                }
            }
        }
        // Reached on an unknown hash or when a hash matched but the name check failed.
        return defaultResult()
    }

    /**
     * 키패드 표시 요청을 결과 플로우로 내보낸다.
     * 최초 호출 시 그 플로우를 수집해 키패드를 띄우는 작업을 시작한다.
     */
    private fun showCollectEmit(requestId: String, params: Map<String, Any>) {
        // On the first show request only, start one collector that lives as long as the scope from
        // coroutineScope().
        if (collectJob == null) {
            val scope = coroutineScope()
            // collect handles one pair at a time, so the next emitted request waits until
            // executeShow for the previous one returns.
            val collectBlock: suspend CoroutineScope.() -> Unit = {
                resultFlow.collect { (showRequestId, showParams) -> executeShow(showRequestId, showParams) }
            }
            // The mask is 3 or 2, chosen by comparing a decoded value's integer form; it fills the
            // fifth argument slot.
            val mask = if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 2) 3 else 2
            // Six-slot argument array for the launch dispatch, filled with the scope, two nulls,
            // the block, the mask and a trailing null, each at an index chosen by a decoded
            // comparison.
            val launchArgs = arrayOfNulls<Any>(6)
            launchArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                    .toInt() > 1
            ) 1 else 0] = scope
            launchArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            ) 1 else 0] = null
            launchArgs[if (StringDecoder.decode(-926542335, -806417920, 1509153170, byteArrayOf(), -30370341, false)
                    .toInt() > 3
            ) 3 else 2] = null
            launchArgs[if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 4) 4 else 3] =
                collectBlock
            launchArgs[if (StringDecoder.decode(-1699096752, 748415582, -689003787, byteArrayOf(), 263388005, false)
                    .toInt() > 3
            ) 4 else 3] = mask
            launchArgs[if (StringDecoder.decode(-152367275, 88399126, byteArrayOf(), false).toInt() > 6) 6 else 5] = null
            // Storing the Job makes later calls skip this block.
            collectJob = EventDispatcher.dispatch(null, EventDispatcher.LAUNCH_OP, launchArgs) as Job?
        }
        // Every call, the first included, emits from a separately launched coroutine, so handle
        // returns without waiting for the collector to take the value.
        val scope = coroutineScope()
        val emitBlock: suspend CoroutineScope.() -> Unit = {
            resultFlow.emit(requestId to params)
        }
        val mask = if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 2) 3 else 2
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = scope
        launchArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                .toInt() <= 0
        ) 0 else 1] = null
        // In this launch the last four slots use fixed indices instead of computed ones.
        launchArgs[2] = null
        launchArgs[3] = emitBlock
        launchArgs[4] = mask
        launchArgs[5] = null
        EventDispatcher.dispatch(null, EventDispatcher.LAUNCH_OP, launchArgs) as Job?
    }

    /**
     * 실제 키패드를 보이게 하는 역할
     */
    private fun executeShow(requestId: String, params: Map<String, Any>): HashMap<String, Any>? {
        // Logs the request id and the full params before any parsing.
        Timber.d(
            "Execute SecureKey.show($requestId)\nparams:$params",
            *arrayOfNulls<Any>(
                if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() > 1
                ) 1 else 0
            )
        )
        // The activity supplies both the fragment manager and the keypad container view.
        val activity = getActivity(params)

        // Takes the object at index 1 or 0 of a JSONArray entry in params. A missing entry, or one
        // that is not a JSONArray, gives an empty JSONObject, so every later opt read falls back
        // to its default. getJSONObject throws if the index is out of range.
        val param =
            (params[StringDecoder.decode(-186387600, 1799756378, -1379820855, -404808290, byteArrayOf(), false)]
                    as? JSONArray)
                ?.getJSONObject(
                    if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                            .toInt() > 0
                    ) 1 else 0
                ) ?: JSONObject()

        // Compared at the keypad branch below: an equal value opens the numeric keypad and
        // anything else, including the empty default, opens the character keypad.
        val type = param.optString(StringDecoder.decode(1314319192, byteArrayOf(), 1492315941, false))
        // The string comparison gives a Boolean that is matched first against a decoded Boolean
        // for SPLUS_2ND and then against false for SPLUS; any other outcome throws.
        val encryptType = param.optString(StringDecoder.decode(-278339244, byteArrayOf(), -1746229639, 1808014438, false))
            .let {
                when (it == StringDecoder.decode(676415788, 932402083, -1689315547, byteArrayOf(), false)) {
                    (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                        .toInt() > 0) -> LanteNiaEncryptType.SPLUS_2ND
                    false -> LanteNiaEncryptType.SPLUS
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        // Defaults to 4 or 5 by a decoded comparison when the key is absent; the numeric args
        // receive it twice and the character args receive it as their second value.
        val inputLength = param.optInt(
            StringDecoder.decode(-16836033, byteArrayOf(), -465210811, false),
            if (StringDecoder.decode(-1699096752, 748415582, -689003787, byteArrayOf(), 263388005, false)
                    .toInt() <= 5
            ) 4 else 5
        )
        // optString returns an empty string when the key is missing, so keypadId and encryptHashId
        // are never null.
        val keypadId = param.optString(StringDecoder.decode(821799693, byteArrayOf(), -1496098171, -514554542, -694614723, false))
        val encryptHashId =
            param.optString(StringDecoder.decode(195256393, -1210197107, 423978978, 367487686, byteArrayOf(), false))
        // True only when the string equals the same decoded flag value used for encryptType.
        val showMaxInputLength =
            param.optString(StringDecoder.decode(786503687, byteArrayOf(), 1583582151, 510573770, false)) ==
                StringDecoder.decode(676415788, 932402083, -1689315547, byteArrayOf(), false)
        // If the nested object or its entry is missing, dataFlag falls back to the flag value
        // itself. For example, a param with no nested object gives dataFlag equal to the flag, so
        // isMockData is true and the dialog path is taken.
        val dataFlag =
            param.optJSONObject(StringDecoder.decode(-1304805659, -1524378857, -2104117121, byteArrayOf(), 800325858, false))
                ?.optNonNullString(StringDecoder.decode(byteArrayOf(), -642043438, -1712198273, -448823494, -1722840027, false))
                ?: StringDecoder.decode(676415788, 932402083, -1689315547, byteArrayOf(), false)
        val isMockData = dataFlag == StringDecoder.decode(676415788, 932402083, -1689315547, byteArrayOf(), false)

        // Carries encryptHashId into the callback; onInputResult later adds the security state to
        // this same map and posts it.
        val paramMap = HashMap<String, Any>()
        paramMap[StringDecoder.decode(195256393, -1210197107, 423978978, 367487686, byteArrayOf(), false)] = encryptHashId

        // Closes every attached KeypadFragment before opening a new keypad; the mapped list is
        // discarded and only the close calls matter.
        activity.supportFragmentManager.fragments.mapNotNull {
            return@mapNotNull it as? KeypadFragment
        }.map { it.close() }

        // The callback captures activity, requestId and paramMap, so each keypad replies under the
        // request that opened it.
        val callback = ResultCallback { result -> onInputResult(activity, requestId, paramMap, result) }

        /**
         * 숫자, 문자 키패드 구분
         */
        if (type == StringDecoder.decode(316986100, 1503587046, byteArrayOf(), -1615283799, false)) {
            // isMockData is passed in two argument positions.
            val arg = LanteNiaNumArgs(
                inputLength,
                inputLength,
                isMockData,
                keypadId,
                isMockData,
                encryptType = encryptType,
                showMaxInputLength = showMaxInputLength
            )
            // When isMockData is true the keypad opens as a dialog; otherwise it is attached
            // inside nfKeypadContainer.
            if (isMockData) LanteNiaNumDialogFragment.show(activity.supportFragmentManager, arg, callback)
            else {
                // The container's layout params are replaced by ConstraintLayout params with its
                // bottom edge pinned to the parent's bottom.
                val layout = activity.findViewById<FrameLayout>(R.id.nfKeypadContainer)
                // Width is WRAP_CONTENT or MATCH_PARENT by a decoded comparison; the character
                // branch always uses MATCH_PARENT.
                val width = if (StringDecoder.decode(-1176379689, -1927870769, -572219606, -932905806, byteArrayOf(), false)
                        .toInt() <= -2
                ) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                val layoutParams = ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layout.layoutParams = layoutParams
                LanteNiaNumFragment.attachTo(activity.supportFragmentManager, layout.id, arg, callback)
            }
        } else {
            // The first value is fixed at 4 here, while the numeric args use inputLength in both
            // positions.
            val arg = LanteNiaCharArgs(
                4,
                inputLength,
                isMockData,
                keypadId,
                isMockData,
                encryptType = encryptType,
                showMaxInputLength = showMaxInputLength
            )
            if (isMockData) LanteNiaCharDialogFragment.show(activity.supportFragmentManager, arg, callback)
            else {
                val layout = activity.findViewById<FrameLayout>(R.id.nfKeypadContainer)
                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layout.layoutParams = layoutParams
                LanteNiaCharFragment.attachTo(activity.supportFragmentManager, layout.id, arg, callback)
            }
        }

        // Always null; the keypad's outcome reaches the bridge only through the callback.
        return null
    }

    /**
     * Builds a one-entry map from the result of checking the holder against AuthStatus.Idle;
     * handle returns it, and onInputResult merges it into keypad replies.
     */
    private fun checkSecureState(): HashMap<String, Any> {
        val isSecure = FlowStateHolderInstance.check(AuthStatus.Idle)

        val result = HashMap<String, Any>()
        val key = StringDecoder.decode(byteArrayOf(), 1847886488, -1767656231, 455993717, false)
        val boxArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            ) 1 else 0
        )
        boxArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = isSecure
        // The Boolean is boxed through a dispatch before being stored as the map value.
        val boxed = CallDispatcher.dispatch(null, CallDispatcher.BOX_BOOLEAN_OP, boxArgs) as Boolean?
        val putArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-926542335, -806417920, 1509153170, byteArrayOf(), -30370341, false)
                    .toInt() <= 3
            ) 2 else 3
        )
        putArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = key
        putArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                .toInt() <= 0
        ) 0 else 1] = boxed
        // Stores the boxed value under the decoded key, using HASH_MAP_PUT_OP, not the MAP_PUT_OP
        // used in changeToPlainData.
        EventDispatcher.dispatch(result, EventDispatcher.HASH_MAP_PUT_OP, putArgs)
        return result
    }

    /**
     * 부모 상태 플로우를 Activity 의 lifecycleScope 에서 구독한다
     */
    private fun verify(requestId: String, params: Map<String, Any>): HashMap<String, Any>? {
        // type and appKey below are read with getParam and passed unchanged to
        // collectParentStateFlow.
        val activity = getActivity(params)
        val type = getParam(params, StringDecoder.decode(byteArrayOf(), 356017074, -809455883, 731912994, false))
        val appKey = getParam(params, StringDecoder.decode(1594069706, -964863350, byteArrayOf(), false))

        val scopeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            ) 1 else 0
        )
        scopeArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = activity
        // The dispatch result is cast to LifecycleCoroutineScope, so the launched collection is
        // cancelled with that lifecycle. The block's empty collect runs the flow only for its side
        // effects.
        val scope: CoroutineScope? =
            CallDispatcher.dispatch(null, CallDispatcher.LIFECYCLE_SCOPE_OP, scopeArgs) as LifecycleCoroutineScope?
        val verifyBlock: suspend CoroutineScope.() -> Unit = {
            collectParentStateFlow(requestId, activity, type, appKey)
                .collect { }
        }
        val mask = if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 2) 3 else 2
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = scope
        launchArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                .toInt() > 0
        ) 1 else 0] = null
        // Unlike the other launches, this null goes to index 1 or 2.
        launchArgs[if (StringDecoder.decode(-926542335, -806417920, 1509153170, byteArrayOf(), -30370341, false)
                .toInt() <= 1
        ) 1 else 2] = null
        launchArgs[if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 4) 4 else 3] =
            verifyBlock
        launchArgs[if (StringDecoder.decode(-1699096752, 748415582, -689003787, byteArrayOf(), 263388005, false)
                .toInt() > 5
        ) 5 else 4] = mask
        launchArgs[if (StringDecoder.decode(-152367275, 88399126, byteArrayOf(), false).toInt() <= 6) 5 else 6] = null
        // The Job is not kept, so this collection is not tracked by collectJob.
        EventDispatcher.dispatch(null, EventDispatcher.LAUNCH_OP, launchArgs) as Job?
        return null
    }

    /**
     * 이미 받은 암호화 데이터를 복호화
     **/
    private fun changeToPlainData(requestId: String, params: Map<String, Any>): HashMap<String, Any>? {
        // result starts with the status key set to a decoded Boolean. It is overwritten on success
        // and set to false on failure, so the status entry is always present.
        val result = HashMap<String, Any>()
        val statusKey = StringDecoder.decode(233602881, -1777571280, byteArrayOf(), false)
        val initialStatus =
            StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false).toInt() > 0
        val boxArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            ) 1 else 0
        )
        boxArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = initialStatus
        val boxed = CallDispatcher.dispatch(null, CallDispatcher.BOX_BOOLEAN_OP, boxArgs) as Boolean?
        val putArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-926542335, -806417920, 1509153170, byteArrayOf(), -30370341, false)
                    .toInt() > 1
            ) 2 else 1
        )
        putArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = statusKey
        putArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                .toInt() > 0
        ) 1 else 0] = boxed
        // Uses MAP_PUT_OP, whereas checkSecureState uses HASH_MAP_PUT_OP.
        EventDispatcher.dispatch(result, EventDispatcher.MAP_PUT_OP, putArgs)
        try {
            // The cast throws if the entry is missing or not a String; the catch below turns that
            // into a failed status.
            val encryptData = params[StringDecoder.decode(-1759932582, -865360909, byteArrayOf(), false)] as String
            // After the log, the steps run innermost first: URL-decode with a decoded charset
            // name, decrypt with SHSPEncrpyt, then Base64-decode with flags 1 or 0 chosen by a
            // decoded comparison. An exception thrown at any step lands in the catch.
            Timber.d(
                "SCRAPING : changeToPlainData",
                *arrayOfNulls<Any>(
                    if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            )
            /**
             * 데이터 디코딩
             */
            val decoded = Base64.decode(
                SHSPEncrpyt.decrypt(
                    URLDecoder.decode(encryptData, StringDecoder.decode(-269679169, byteArrayOf(), 92448703, false))
                ),
                if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() > 1
                ) 1 else 0
            )
            // On success the status is set from a decoded comparison, the same expression used for
            // initialStatus.
            result[StringDecoder.decode(233602881, -1777571280, byteArrayOf(), false)] =
                StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            val valueKey = StringDecoder.decode(byteArrayOf(), -668383001, -1123868358, -1448702952, false)
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            result[valueKey] = String(decoded)
        } catch (e: Exception) {
            // Same key as statusKey; on any exception the status becomes false and no value entry
            // is added.
            val failedKey = StringDecoder.decode(233602881, -1777571280, byteArrayOf(), false)
            val failed = CallDispatcher.dispatch(null, CallDispatcher.BOX_BOOLEAN_OP, arrayOf<Any?>(false)) as Boolean?
            EventDispatcher.dispatch(result, EventDispatcher.MAP_PUT_OP, arrayOf<Any?>(failedKey, failed))
        }
        // Posted under requestId on both success and failure, so the caller always gets a reply.
        EventDispatcher.dispatch(mmResMap, EventDispatcher.ADD_RESULT_OP, arrayOf<Any?>(requestId, result))
        // Returns null so that handle also returns null for this command.
        return null
    }

    /**
     * usn 조회 결과를 Activity 의 lifecycleScope 에서 채워 돌려준다.
     */
    private fun getUsn(requestId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        // The launched block posts this map under requestId as it stands, without adding entries.
        val result = HashMap<String, Any>()

        val scopeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                    .toInt() > 0
            ) 1 else 0
        )
        scopeArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = activity
        val scope: CoroutineScope? =
            CallDispatcher.dispatch(null, CallDispatcher.LIFECYCLE_SCOPE_OP, scopeArgs) as LifecycleCoroutineScope?
        val usnBlock: suspend CoroutineScope.() -> Unit = {
            EventDispatcher.dispatch(mmResMap, EventDispatcher.ADD_RESULT_OP, arrayOf<Any?>(requestId, result))
        }
        // This mask is 4 or 3, unlike the 3 or 2 used by the other launches.
        val mask = if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 4) 4 else 3
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                .toInt() > 1
        ) 1 else 0] = scope
        launchArgs[if (StringDecoder.decode(-1831913511, -1727164836, byteArrayOf(-126), -1027136793, -1504023351, false)
                .toInt() > 0
        ) 1 else 0] = null
        launchArgs[if (StringDecoder.decode(-926542335, -806417920, 1509153170, byteArrayOf(), -30370341, false)
                .toInt() > 3
        ) 3 else 2] = null
        launchArgs[if (StringDecoder.decode(byteArrayOf(), 1429315713, -1030254459, false).toInt() > 4) 4 else 3] =
            usnBlock
        launchArgs[if (StringDecoder.decode(-1699096752, 748415582, -689003787, byteArrayOf(), 263388005, false)
                .toInt() <= 3
        ) 3 else 4] = mask
        launchArgs[if (StringDecoder.decode(-152367275, 88399126, byteArrayOf(), false).toInt() > 6) 6 else 5] = null
        // The Job is discarded and the method returns before the block runs.
        EventDispatcher.dispatch(null, EventDispatcher.LAUNCH_OP, launchArgs) as Job?
        return null
    }

    /**
     * 키패드 이벤트 처리
     */
    private fun onInputResult(
        activity: FragmentActivity,
        requestId: String,
        params: HashMap<String, Any>,
        state: DataState,
    ) {
        // The state is only logged; the posted reply holds paramMap's entries plus the security
        // state.
        Timber.d(
            "onLanteNiaInputState $state",
            *arrayOfNulls<Any>(
                if (StringDecoder.decode(1415505953, -1507919821, -2026579677, byteArrayOf(), 755453262, false)
                        .toInt() > 1
                ) 1 else 0
            )
        )

        // paramMap is shared by every call of this callback, so a later result overwrites the
        // state entry in the same map and posts it again.
        activity.lifecycleScope.launch {
            params.putAll(checkSecureState())
            // Posted under the requestId captured when the keypad was opened.
            EventDispatcher.dispatch(mmResMap, EventDispatcher.ADD_RESULT_OP, arrayOf<Any?>(requestId, params))
        }
    }

    /**
     * SECURE_KEY_TAG is decoded once when the class is initialised.
     */
    companion object {
        @JvmField
        val SECURE_KEY_TAG: String =
            StringDecoder.decode(-805472291, 2072838354, -1915097240, byteArrayOf(), 957806231, false)
    }
}
