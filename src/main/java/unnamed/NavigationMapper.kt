/*
 * Turns a DeepLinkModel into a NavigationTarget. App-launch and app-store links become targets
 * that carry the url and finish. Message-box and page links become GoMenu when the intro is done.
 * Otherwise they become GoIntro, whose GoEntryModel holds the screen id and arguments for later.
 * For the message box, the preview-user flag picks the screen id and decides which message-box
 * fields go into a JSON object built on top of params.
 */
package unnamed

import com.selrilia.domain.model.DeepLinkModel

import org.json.JSONObject
import com.selrilia.supersol.presentation.model.GoEntryModel

/**
 * 딥링크 공통 모델을 화면 네비게이션 명령으로 변환
 */
fun DeepLinkModel.toNavigationTarget(
    isIntroProcessDone: Boolean,
    isPreviewUser: Boolean
): NavigationTarget {
    // This when is a returned expression with no else, so the compiler requires a branch for every
    // DeepLinkModel subtype.
    return when (this) {
        is DeepLinkModel.LaunchSolApp -> NavigationTarget.LaunchSolAppAndFinish(url)
        is DeepLinkModel.GoAppStore -> NavigationTarget.GoAppStoreAndFinish(url)
        is DeepLinkModel.GoMsgBox -> {
            // Preview and regular users are sent to different screen ids, both produced by STLnwi.
            val screenId = if (isPreviewUser) {
                STLnwi.STLnxg(1234448721, 1264831886, -1195890726, -29112580, byteArrayOf(), false)
            } else {
                STLnwi.STLnww(-1460007620, byteArrayOf(), -1557856612, false)
            }
            // When params is null, a fallback string from STLnwi is parsed instead. JSONObject
            // throws JSONException if the text is not a JSON object.
            val json = JSONObject(
                params
                    ?: STLnwi.STLnxc(byteArrayOf(), 682830557, 313399573, 1361533255, 1715792377, false)
            ).also {
                // The tab entry is added only for non-preview users. The sub tab and the
                // msgBoxParam fields below are added for every user.
                if (!isPreviewUser) it.putNullableString(
                    STLnwi.STLnxc(byteArrayOf(), -2056579041, -606153871, -1848329081, -252445251, false),
                    msgBoxTab.value
                )
                it.putNullableString(
                    STLnwi.STLnxc(byteArrayOf(), -1034166074, -946012186, 374975817, 1720356101, false),
                    msgBoxSubTab.value
                )
                it.putNullableString(
                    STLnwi.STLnxb(1807388432, 1811045294, -1759836709, byteArrayOf(), false),
                    msgBoxParam.pushCode
                )
                it.putNullableString(
                    STLnwi.STLnww(1474861292, byteArrayOf(), -1398991542, false),
                    msgBoxParam.comCd
                )
                it.putNullableString(
                    STLnwi.STLnxd(698431194, byteArrayOf(), -482457357, -2103323073, -1668159068, false),
                    msgBoxParam.type
                )
                it.putNullableString(
                    STLnwi.STLnwx(-7612906, 367114634, byteArrayOf(), false),
                    msgBoxParam.title
                )
            }
            // GoMenu receives the JSONObject itself, while GoIntro receives it serialized back to
            // a string.
            if (isIntroProcessDone) {
                NavigationTarget.GoMenu(screenId, json)
            } else {
                NavigationTarget.GoIntro(GoEntryModel(screenId, json.toString()))
            }
        }
        is DeepLinkModel.GoPage -> {
            if (isIntroProcessDone) {
                // Params are parsed only on the direct menu path, and null params give null args.
                // The intro path keeps the raw params string.
                val args = params?.parseJson()
                NavigationTarget.GoMenu(menuId, args)
            } else {
                NavigationTarget.GoIntro(GoEntryModel(menuId, params))
            }
        }
    }
}
