package unnamed

import com.selrilia.domain.model.DeepLinkModel

import org.json.JSONObject
import com.selrilia.supersol.presentation.model.GoEntryModel

/**
 * 딥링크 공통 모델을 화면 네비게이션 명령으로 변환
 */
fun DeepLinkModel.toNavigationTarget(
    returnArgs: Boolean,
    isSubTab: Boolean
): NavigationTarget {
    return when (this) {
        is DeepLinkModel.LaunchSolApp -> NavigationTarget.LaunchSolAppAndFinish(solUrl)
        is DeepLinkModel.GoAppStore -> NavigationTarget.GoAppStoreAndFinish(storeUrl)
        is DeepLinkModel.GoMsgBox -> {
            val screenId = if (isSubTab) {
                STLnwi.STLnxg(1234448721, 1264831886, -1195890726, -29112580, byteArrayOf(), false)
            } else {
                STLnwi.STLnww(-1460007620, byteArrayOf(), -1557856612, false)
            }
            val json = JSONObject(
                msgBoxJson
                    ?: STLnwi.STLnxc(byteArrayOf(), 682830557, 313399573, 1361533255, 1715792377, false)
            ).also {
                if (!isSubTab) it.putNullableString(
                    STLnwi.STLnxc(byteArrayOf(), -2056579041, -606153871, -1848329081, -252445251, false),
                    tab.tabValue
                )
                it.putNullableString(
                    STLnwi.STLnxc(byteArrayOf(), -1034166074, -946012186, 374975817, 1720356101, false),
                    subTab.subTabValue
                )
                it.putNullableString(
                    STLnwi.STLnxb(1807388432, 1811045294, -1759836709, byteArrayOf(), false),
                    param.paramId
                )
                it.putNullableString(
                    STLnwi.STLnww(1474861292, byteArrayOf(), -1398991542, false),
                    param.paramName
                )
                it.putNullableString(
                    STLnwi.STLnxd(698431194, byteArrayOf(), -482457357, -2103323073, -1668159068, false),
                    param.paramValue
                )
                it.putNullableString(
                    STLnwi.STLnwx(-7612906, 367114634, byteArrayOf(), false),
                    param.paramLabel
                )
            }
            if (returnArgs) {
                NavigationTarget.GoPageWithArgs(screenId, json)
            } else {
                NavigationTarget.GoIntro(GoEntryModel(screenId, json.toString()))
            }
        }
        is DeepLinkModel.GoPage -> {
            if (returnArgs) {
                val args = argsJson?.let { parseJson(it) }
                NavigationTarget.GoPageWithArgs(pageName, args)
            } else {
                NavigationTarget.GoIntro(GoEntryModel(pageName, argsJson))
            }
        }
    }
}
