/*
 * Shows a short waiting screen listing the companies a request targets, then forwards to the next
 * screen. initView reads the "parameter" JSON extra and the optional "bridgeNextCallBack" extra,
 * turns the JSON into TransParameters through getCurrentParameters, and fills two text views from
 * companyMap. After the delay it calls movePage, which picks openPage or appMenu from
 * bridgeNextType and bridgeNextStyle. Both of those finish this activity and hand off to
 * SHSPNavigator. Any failure goes through moveError instead, which closes the activity without
 * navigating.
 */
package com.selrilia.shared_platform.presentation.view.bridge

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpActivityBridgeBinding
import com.selrilia.shared_platform.presentation.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class SHPBridgeActivity(
    @LayoutRes
    override val layoutResourceId: Int = R.layout.shp_activity_bridge
) : BaseActivity<ShpActivityBridgeBinding>() {
    // 페이지 이동 전 대기 시간(ms)
    private var time = 500L
    /**
     * Stays empty when the intent has no such extra.
     */
    private var bridgeNextCallBack = ""

    /**
     * Keys match each Company's code, and category codes from bridgeNextCategory are looked up
     * here; logoImageResource is left at 0 for every entry.
     */
    private val companyMap: MutableMap<String, Company> = mutableMapOf(
        "BANK" to Company("BANK", "예시뱅크", "고객센터 1500-0001"),
        "CARD" to Company("CARD", "예시페이", "고객센터 1500-0002"),
        "INVEST" to Company("INVEST", "예시인베스트", "고객센터 1500-0003"),
        "LIFE" to Company("LIFE", "예시보험", "고객센터 1500-0004"),
        "SAVINGS" to Company("SAVINGS", "예시세이빙스", "고객센터 1500-0005")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 실제 화면설정을 정의하는 함수입니다.
     *
     * @param savedInstanceState 이전에 저장된 인스턴스 상태입니다.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            // A missing extra gives an empty string, which JSONObject rejects in
            // getCurrentParameters, so the catch below closes the activity.
            val parameter = if (intent?.hasExtra("parameter") == true) {
                intent.getStringExtra("parameter").toString()
            } else {
                ""
            }
            //콜백 저장
            if (intent?.hasExtra("bridgeNextCallBack") == true) {
                bridgeNextCallBack = intent.getStringExtra("bridgeNextCallBack").toString()
            }

            val currentParameters = getCurrentParameters(parameter)

            var textGroup = ""
            var companyList = mutableListOf<String>()
            val bridgeNextCategory = currentParameters.bridgeNextCategory
            // A pipe marks several categories: for "BANK|CARD", companyList becomes [BANK, CARD]
            // and textGroup joins their names with ", " and no trailing separator.
            if (bridgeNextCategory?.contains("|") == true) {
                //group show
                companyList = bridgeNextCategory.split("|").toMutableList()
                companyList.forEachIndexed { index, category ->
                    textGroup += companyMap[category]?.name
                    if (index + 1 != companyList.size) {
                        textGroup += ", "
                    }
                }
            } else {
                // A single code goes through toString, so a code absent from companyMap shows the
                // text "null"; an empty code is still added to companyList.
                textGroup = companyMap[currentParameters.bridgeNextCategory]?.name.toString()
                currentParameters.bridgeNextCategory?.let {
                    companyList.add(it)
                }

            }
            viewDataBinding.txtSolGroup.text = textGroup

            var textContact = ""
            //contact show
            companyList.forEachIndexed { index, category ->
                textContact += "• " + " ${companyMap[category]?.name} ${companyMap[category]?.tel}"
                if (index + 1 != companyList.size) {
                    textContact += "\n"
                }
            }
            viewDataBinding.txtBottom3.text = textContact
            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay,
            // so movePage then never runs.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(time)
                movePage(currentParameters)
            }

        } catch (e: Exception) {
            moveError("문제가 발생했습니다.")
            SHSPLog.e("DKLog", "Error: $e")
        }
    }

    /**
     * 페이지를 이동하는 함수. type 및 style에 따라 다르게 처리합니다.
     *
     * @param param 이동 관련 파라미터들.
     */
    private fun movePage(param: TransParameters) {
        try {
            val url = param.bridgeNextPid
            // A blank target pid stops here, before any parameter parsing.
            if (url.isNullOrBlank()) {
                moveError("이동할 화면 정보가 누락되었습니다.")
                return
            }
            if (param.bridgeNextType.isNullOrBlank()) {
                // getCurrentParameters yields "" for a missing type, so an absent bridgeNextType
                // defaults to "1", in-app navigation; the default is written back into param.
                param.bridgeNextType = "1"
            }
            val parameterStr = param.bridgeNextParam ?: ""
            val type = param.bridgeNextType.toString()
            val style = param.bridgeNextStyle ?: ""
            // Parsed before the type check, so a missing or non-object bridgeNextParam throws into
            // the catch and no navigation happens, whatever the type.
            val parameters: JSONObject = JSONObject(parameterStr)
            // Type and style are compared exactly, so a style such as "popup" in lower case opens
            // a normal page.
            if (type == "1") {
                // 1: 동일한 앱 내 페이지 이동 하는 동작에 대한 정의.
                if (style == "POPUP") {
                    moveError("팝업 구현 불가")
                } else {
                    // 새로운 페이지로 이동
                    this.openPage(url, parameters)
                }
            } else if (type == "2") {
                //2: 앱 메뉴에 따른 특정 화면으로 이동
                appMenu(url, parameters)
            } else {
                moveError("화면 타입이 잘못됐습니다.")
            }
        } catch (e: Exception) {
            moveError("문제가 발생했습니다.")
            SHSPLog.e("DKLog", "Bridge Error: $e")
        }
    }

    /**
     * 오류 메시지를 로그로 남기고 현재 액티비티를 종료하는 함수.
     *
     * @param errMsg 기록할 오류 메시지.
     */
    private fun moveError(errMsg: String) {
        // Every failure path in this class ends here; the message only reaches the log, and the
        // activity closes without navigating.
        SHSPLog.e("DKLog", "[bridge] Error: " + errMsg)
        this.finish()
    }


    /**
     * 지정된 페이지로 이동하고 파라미터를 전달하는 함수.
     *
     * @param pid 이동 대상 페이지 식별자.
     * @param param 전달할 파라미터.
     */
    private fun openPage(pid: String, param: JSONObject) {
        SHSPLog.d("DKLog", "-----------------------------------------")
        SHSPLog.d("DKLog", "[bridge] openPage param ==> $param")
        SHSPLog.d("DKLog", "-----------------------------------------")
        // finish only asks for the activity to close, so this is still usable as the context for
        // the navigation call that follows.
        this.finish()
        SHSPNavigator.instance()
            .open(this, pid, SHSPNavigator.Style.DEFAULT, param, null, bridgeNextCallBack)
    }

    /**
     * 앱 메뉴를 통해 특정 페이지로 이동하는 함수.
     *
     * @param pid 이동 대상 페이지 식별자.
     * @param param 전달할 파라미터.
     */
    private fun appMenu(pid: String, param: JSONObject) {
        SHSPLog.d("DKLog", "-----------------------------------------")
        SHSPLog.d("DKLog", "[bridge] appMenu param ==> $param")
        SHSPLog.d("DKLog", "-----------------------------------------")
        this.finish()
        // Unlike openPage, no callback string is passed along here.
        SHSPNavigator.instance().toAppMenu(this, pid, param)
    }

    /**
     * JSON 문자열에서 파라미터를 추출하여 TransParameters 객체로 반환하는 함수.
     *
     * @param param JSON 형태의 파라미터 문자열.
     * @return 추출된 파라미터를 담은 TransParameters 객체.
     */
    private fun getCurrentParameters(param: String): TransParameters {
        // optString returns an empty string for absent keys, so missing fields arrive as "" rather
        // than null, and the blank checks in movePage cover them.
        val json = JSONObject(param)
        val title = json.optString("title")
        val bridgeNextPid = json.optString("bridgeNextPid")
        val bridgeNextParam = json.optString("bridgeNextParam")
        val bridgeNextType = json.optString("bridgeNextType")
        val bridgeNextStyle = json.optString("bridgeNextStyle")
        val bridgeNextCategory = json.optString("bridgeNextCategory") ?: ""
        return TransParameters(
            title,
            bridgeNextPid,
            bridgeNextParam,
            bridgeNextType,
            bridgeNextStyle,
            bridgeNextCategory
        )
    }

    /**
     * 데이터 바인딩과 관련된 프로세스 정의.
     */
    override fun setCollector() {

    }
}
