package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * 이 클래스에선 화면 제어 및 라우팅과 관련된 브릿지를 핸들링 합니다. \n
 * 주 사용처는 화면 닫기, 라우팅 처리 등이 있습니다. \n
 * 화면에 따라 Web별 요청이 있을때 메소드를 추가하여 처리 할 수 있습니다.
 *
 * [SHPPlugin]\n
 *
 */
class SHPPluginNavigator(view: SHPHybridView) :
	SHPPlugin(view) {

	/**
	 * direct 진입 상태이면 전달된 directParam 의 menuID 와 parameter 를 돌려주고, \n
	 * 아니면 현재 history 를 돌려준다. \n
	 *
	 */
	@JavascriptInterface
	fun currentHistory(callback: String?) {
		if (_ownerView.direct) {
			val p = _ownerView.directParam
			val resp = JSONObject()
			resp.putOpt("id", p?.optString("menuID"))
			resp.putOpt("uniqueKey", "uniqueKey")
			resp.putOpt("parameters", p?.optJSONObject("parameter"))
			resp.putOpt("root", false)
			callback(callback, resp)
			_ownerView.direct = false
			_ownerView.directParam = null
		} else {
			callback(callback, SHSPNavigator.instance().currentHistory())
		}
	}

	/**
	 * 지정한 menuId 화면을 호출합니다. \n
	 * 단, history 옵션은 전달하지 않습니다. \n
	 *
	 * @param id 호출할 menuId.
	 * @param parameter 넘길 파라미터.
	 */
	@JavascriptInterface
	fun open(id: String?, parameter: String?) {
		var param: JSONObject? = null
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		//이벤트 호출시에만 예외처리 해준다.
		//공통 컴포넌트 단. Activity 및 팝업 닫기 실행 후 화면호출 옵션값 추가.
		if (_ownerView.isEventPopupCall && _ownerView.disabledEventClose == false) {
			if (_ownerView.eventPopupListener != null) {
				_ownerView.eventPopupListener?.closePopup()
			}
		}
		SHSPNavigator.instance().open(_ownerView.context, id, SHSPNavigator.Style.DEFAULT, param)
	}

	/**
	 * 지정된 menuId 화면을 호출합니다. \n
	 * 단, parameter 를 통해 현재 화면에 대한 history 를 지정해줄수 있습니다. \n
	 * parameter 예시 : {"history":"REPLACE"} \n
	 *
	 * @param id 호출할 menuId.
	 * @param parameter 넘길 파라미터.
	 * @param option 동작에 대한 추가적인 옵션 지정.
	 * @param callback 콜백 이름. history 가 REPLACE 이면 현재 history 의 callback 으로 대체됨
	 */
	@JavascriptInterface
	fun open(id: String?, parameter: String?, option: String?, callback: String?) {
		var param: JSONObject? = null
		var opt: JSONObject? = null
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		try {
			if (!option.isNullOrEmpty() && option.trim() != "null" && option.trim() != "undefined")
				opt = JSONObject(option)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}


		if (id == "ACMCC05010010") {
			//싱글 history 강제 추가
			if (opt == null) opt = JSONObject()
			if (opt.has("root")) opt.remove("root")
			opt.put("history", "SINGLE")
		}

		var history = "DEFAULT"
		if (param != null) {
			history = param.optString("history", "")
			if (param.has("HISTORY")) history = param.optString("HISTORY", history)
		}
		if (opt != null) {
			history = opt.optString("history", history)
			if (opt.has("HISTORY")) history = opt.optString("HISTORY", history)
		}
		var openCallback = callback
		if (history == "REPLACE") {
			openCallback = SHSPNavigator.instance().currentHistory().optString("callback", "")
		}
		//이벤트 호출시에만 예외처리 해준다.
		//공통 컴포넌트 단. Activity 및 팝업 닫기 실행 후 화면호출 옵션값 추가.
		if (_ownerView.isEventPopupCall && _ownerView.disabledEventClose == false) {
			if (_ownerView.eventPopupListener != null) {
				_ownerView.eventPopupListener?.closePopup()
			}
		}
		SHSPNavigator.instance().open(_ownerView.context, id, SHSPNavigator.Style.DEFAULT, param, opt, openCallback)
	}

	/**
	 * 지정된 menuId 화면을 팝업으로 호출합니다. \n
	 *
	 * @param id 호출할 menuId.
	 * @param parameter 넘길 파라미터.
	 */
	@JavascriptInterface
	fun openPopup(id: String?, parameter: String?) {
		SHSPLog.e("jdoe", "Navigator.openPopup plugin!!!!!")
		var param: JSONObject? = null
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		//이벤트 호출시에만 예외처리 해준다.
		//공통 컴포넌트 단. Activity 및 팝업 닫기 실행 후 화면호출 옵션값 추가.
		if (_ownerView.isEventPopupCall && _ownerView.disabledEventClose == false) {
			if (_ownerView.eventPopupListener != null) {
				_ownerView.eventPopupListener?.closePopup()
			}
		}
		SHSPNavigator.instance().open(_ownerView.context, id, SHSPNavigator.Style.POPUP, param)
	}


	/**
	 * 전 단계의 화면으로 이동한다. \n
	 * @param parameter result 콜백으로 전달할 param.
	 */
	@JavascriptInterface
	fun close(parameter: String?) {
		SHSPLog.e("", "Close parameter:[" + parameter + "]")
		CoroutineScope(Dispatchers.Main).launch {
			var result: JSONObject? = null
			try {
				if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
					result = JSONObject(parameter)
			} catch (e: Exception) {
				SHSPLog.trace(e)
			}
			if (_ownerView.isEventPopupCall) {
				_ownerView.eventPopupListener?.closePopup()
			} else {
				SHSPNavigator.instance().close(_ownerView.context, result)
			}
			SHSPNavigator.instance().unregiCommandReceiver(_ownerView.uniqueId)
		}
	}

	/**
	 * 전 단계(close)의 화면으로 이동하면서, 기존에 지정했던 callback 에 result에 담은 param를 넘김니다. \n
	 *
	 * @param parameter result 콜백으로 전달할 param.
	 * @param callback result 의 callback 값으로 담아 전달할 이름.
	 */
	@JavascriptInterface
	fun close(parameter: String?, callback: String?) {
		SHSPLog.e("", "Close parameter:[" + parameter + "]")
		CoroutineScope(Dispatchers.Main).launch {
			var result: JSONObject = JSONObject()
			try {
				if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
					result = JSONObject(parameter)
			} catch (e: Exception) {
				SHSPLog.trace(e)
				result = JSONObject()
			}
			if (callback != null) result.putOpt("callback", callback)
			if (_ownerView.isEventPopupCall) {
				_ownerView.eventPopupListener?.closePopup()
			} else {
				SHSPNavigator.instance().close(_ownerView.context, result)
			}
			SHSPNavigator.instance().unregiCommandReceiver(_ownerView.uniqueId)
		}
	}

	/**
	 * parameter 를 JSON 으로 변환하여 root 이동을 요청한다. \n
	 */
	@JavascriptInterface
	fun root(parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.root 호출 , parameter : $parameter")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPNavigator.instance().root(_ownerView.context, param)
	}

	/**
	 * 홈으로 이동 메소드 \n
	 *
	 */
	@JavascriptInterface
	fun exitToMain(parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.exitToMain 호출 , parameter : $parameter")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPNavigator.instance().exitToMain(_ownerView.context, param)
	}

	/**
	 * 메인 화면으로 복귀할 때 사용함 \n
	 */
	@JavascriptInterface
	fun toMain(parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.toMain 호출 , parameter : $parameter")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPNavigator.instance().toMain(_ownerView.context, param)
	}

	/**
	 * 종료 처리를 요청한다.
	 */
	@JavascriptInterface
	fun exit() {
		sendSplunkMintPlugin("Navigator.exit 호출")
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPNavigator.instance().exit(_ownerView.context)
	}

	/**
	 * 현재 로그아웃처리된 상태에서 login 화면으로 이동해준다. \n
	 */
	@JavascriptInterface
	fun toLogin(parameter: String?) {
		SHSPLog.e("plugin", "tologin:$parameter")
		sendSplunkMintPlugin("Navigator.toLogin 호출, parameter : $parameter")
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		if (parameter != null && parameter != "") {
			try {
				var json = JSONObject(parameter)
				var clear = json.getString("clear")
				if (clear == "YES") {
					SHSPActionNavigator().initialLogin(_ownerView.context)
				} else {
					SHSPActionNavigator().toLogin(_ownerView.context)
				}
			} catch (e: Exception) {
				SHSPLog.trace(e)
				SHSPActionNavigator().toLogin(_ownerView.context)
			}
		} else {
			SHSPActionNavigator().toLogin(_ownerView.context)
		}

	}

	/**
	 * 현재 로그아웃처리된 상태에서 login 화면으로 이동해준다. \n
	 * 로그인 결과에 따라 동의 화면, next 화면, 콜백 또는 메인으로 이동한다. \n
	 */
	@JavascriptInterface
	fun toLogin(parameter: String?, success: String?, failed: String?) {
		SHSPLog.e("plugin", "tologin2 :$parameter, success: $success, failed: $failed")
		var param: JSONObject = JSONObject()
		try {
			param = JSONObject(parameter)
		} catch (e: Exception) {
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPActionNavigator().toLogin(_ownerView.context, param) {
			SHSPLog.e("plugin", "tologin2 actiion ResultListener : $it")
			var result: JSONObject = JSONObject()
			try {
				result = JSONObject(it)
			} catch (e: Exception) {
			}
			val isSuccess = result.optString("resultCode") == "SUCCESS"

			if (isSuccess) {
				if (!SHSPUser.instance().isAgree) {
					SHSPNavigator.instance().open(_ownerView.context, SHSharedPlatform.instance().stringProperty("agreePid"))
				} else if (param.has("next")) {
					val nextId = param.optString("next", "")
					if (nextId == "MAIN" || nextId.isEmpty()) {
						SHSPNavigator.instance().toMain(_ownerView.context, null)
					} else {
						val nParam: JSONObject? = if (param.has("nextParameter")) param.optJSONObject("nextParameter") else null
						val opt = JSONObject()
						opt.putOpt("history", "RESET")
						SHSPNavigator.instance().open(_ownerView.context, nextId, SHSPNavigator.Style.DEFAULT, nParam, opt, null)
					}
				} else if (success.isNullOrEmpty() || success == "undefined") {
					SHSPNavigator.instance().toMain(_ownerView.context, null)
				} else {
					SHSPLog.e("plugin", "tologin2 callback : $result")
					if (SHSPUser.instance().isLogin) {
						this@SHPPluginNavigator.callback(success, result)
					} else {
						this@SHPPluginNavigator.callback(failed, result)
					}
				}
			} else {
				if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
					SHSPNavigator.instance().toMain(_ownerView.context, null)
				}
			}
		}
	}

	/**
	 * 인증센터 화면으로 이동한다. \n
	 */
	@JavascriptInterface
	fun toCertificateCenter(parameter: String?) {
		sendSplunkMintPlugin("Navigator.toCertificateCenter 호출")
		var param: JSONObject? = null
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPActionNavigator().toCertificateCenter(_ownerView.context)
	}

	/**
	 * 앱 메인으로 이동한다.
	 */
	@JavascriptInterface
	fun toAppMain(parameter: String?) {
		sendSplunkMintPlugin("Navigator.toAppMain 호출")
		var param: JSONObject? = null
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		if (_ownerView.isEventPopupCall) _ownerView.eventPopupListener?.closePopup()
		SHSPActionNavigator().toAppMain(_ownerView.context)
	}

	/**
	 * SHSPNavigator 의 executeApp 으로 id, command, parameter 를 전달한다. \n
	 */
	@JavascriptInterface
	fun executeApp(id: String, command: String?, parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.executeApp 호출 , id : $id , command : $command , parameter : $parameter")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		SHSPNavigator.instance().executeApp(_ownerView.context, id, command, param)
	}

    @JavascriptInterface
    fun executeScheme(scheme: String, key: String) {
        sendSplunkMintPlugin("Navigator.executeScheme 호출 , scheme : $scheme , key : $key")
        // scheme 실행에 실패하면 key 에 해당하는 외부앱 정보의 androidStore 주소로 이동한다.
        val appJson = SHSPNavigator.instance().getExternalAppJson(key)
        val storeScheme = if (appJson != null && appJson.has("androidStore")) appJson.optString("androidStore", "") else ""
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(scheme)
                _ownerView.context.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeScheme))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    _ownerView.context.startActivity(intent)
                } catch (e2: Exception) {
                    SHSPLog.trace(e2)
                }
            }
        }
    }

	/**
	 * ForexMain 화면으로 이동한다.
	 */
	@JavascriptInterface
	fun toForexMain() {
		sendSplunkMintPlugin("Navigator.toForexMain 호출")
		SHSPActionNavigator().toForexMain(_ownerView.context)
	}

	/**
	 * 지정한 menuId 로 앱 메뉴 이동 처리. \n
	 * bridge 값이 있고 bridgeLoading 상태이면 bridge 정보를 담아 ACMCO27010010 화면을 연다. \n
	 * @param id Menuid
	 * @param parameter 넘길 파라미터
	 */
	@JavascriptInterface
	fun toAppMenu(id: String?, parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.toAppMenu 호출 , id : $id, parameter : $parameter")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}

		if (param != null && TextUtils.isEmpty(param.optString("bridge", "")) == false && SHSharedPlatform.instance().bridgeLoading) {
			val param2 = JSONObject()
			try {
				val bridgeCategory = param.getString("bridge")
				param.remove("bridge")

				param2.put("bridgeNextPid", id)
				param2.put("bridgeNextCategory", bridgeCategory)
				param2.put("bridgeNextParam", param)
				param2.put("bridgeNextType", "2")
				param2.put("title", SHSharedPlatform.instance().stringProperty("appName"))
				param2.put("TITLE", SHSharedPlatform.instance().stringProperty("appName"))//대소문자 대응

				SHSharedPlatform.instance().bridgeCategory = bridgeCategory
			} catch (e: org.json.JSONException) {
			}
			SHSPNavigator.instance().open(_ownerView.context, "ACMCO27010010", SHSPNavigator.Style.DEFAULT, param2)
		} else {
			SHSPActionNavigator().toAppMenu(_ownerView.context, id, param)
		}
	}

    /**
     * 동의 처리 요청
     *
     * @param gubun 종류 값.
     */
    @JavascriptInterface
    fun commitAgreement(gubun: String?) {
        sendSplunkMintPlugin("Navigator.commitAgreement 호출 , gubun : $gubun")
        SHSPActionNavigator().commitAgreement(_ownerView.context, gubun)
    }

	/**
	 * 앱스토어 정보 가져와 이동.\n
	 * 해당 appId 에 해당하는 스토어 화면으로 이동 시킨다. \n
	 */
	@JavascriptInterface
	fun toStore(appId: String) {
		sendSplunkMintPlugin("Navigator.toStore 호출 , appId : $appId")
		SHSPNavigator.instance().toStore(_ownerView.context, appId)
	}

	/**
	 * TitleBar 표시 여부 변경. \n
	 * @param flags 표시 여부
	 */
	@JavascriptInterface
	fun showTitleBar(flags: Boolean) {
		sendSplunkMintPlugin("Navigator.showTitleBar 호출, flags : $flags")
		SHSPNavigator.instance().showTitleBar(_ownerView.context, flags)
	}

	/**
	 * ToolBar 표시 여부 변경. \n
	 * @param flags 표시 여부
	 */
	@JavascriptInterface
	fun showToolBar(flags: Boolean) {
		sendSplunkMintPlugin("Navigator.showToolBar 호출, flags : $flags")
		SHSPNavigator.instance().showToolBar(_ownerView.context, flags)
	}

	/**
	 * UI 전체적인 상태를 지정해주는 함수. \n
	 */
	@JavascriptInterface
	fun showUIStatus(parameter: String?) {
		var param: JSONObject? = null
		sendSplunkMintPlugin("Navigator.showUIStatus 호출")
		try {
			if (!parameter.isNullOrEmpty() && parameter.trim() != "null" && parameter.trim() != "undefined")
				param = JSONObject(parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		SHSPNavigator.instance().showUIStatus(_ownerView.context, param ?: JSONObject())
	}

	/**
	 * analytics Trigger 메소드 \n
	 * 사용자의 특정 액션시 분석엔진 데이터 전송 기능을 처리. \n
	 *
	 * @param scenarioCode 시나리오 코드.
	 * @param itemCode 아이템 코드.
	 * @param stepCode 단계 코드.
	 * @param from 호출 위치.
	 */
	@JavascriptInterface
	fun analyticsTrigger(scenarioCode: String?, itemCode: String?, stepCode: String?, from: String?) {
		val param = JSONObject()
		try {
			param.put("MENU", SHSPNavigator.instance().currentMenuId)
			param.put("PREV", SHSPNavigator.instance().prevMenuId)
			param.put("CODE", stepCode)
			param.put("ANALYTICS_SCENARIO_CODE", scenarioCode)
			param.put("ANALYTICS_ITEM_CODE", itemCode)
			param.put("ANALYTICS_FROM", from)
			SHSPActivator.instance().request(SHSPActivator.Action.TRIGGER, param)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * 분석 데이터 셋팅. \n
	 *
	 * @param scenarioCode 시나리오 코드.
	 * @param itemCode 아이템 코드.
	 * @param itemName 아이템코드 값에 대한 명 정보.\n
	 * @param stepCode 단계 코드.
	 * @param from 호출 위치.
	 */
	@JavascriptInterface
	fun analyticsSet(scenarioCode: String?, itemCode: String?, itemName: String?, stepCode: String?, from: String?) {
		val param = JSONObject()
		try {
			param.put("MENU", SHSPNavigator.instance().currentMenuId)
			param.put("PREV", SHSPNavigator.instance().prevMenuId)
			param.put("CODE", stepCode)
			param.put("ANALYTICS_SCENARIO_CODE", scenarioCode)
			param.put("ANALYTICS_ITEM_CODE", itemCode)
			param.put("ANALYTICS_ITEM_NAME", itemName)
			param.put("ANALYTICS_FROM", from)
			SHSPActivator.instance().request(SHSPActivator.Action.ANALYTICS_SET, param)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * 추가 아이템 정보 셋팅. \n
	 *
	 * @param itemCode 아이템 코드.
	 * @param itemName 아이템코드 값에 대한 명 정보.\n
	 */
	@JavascriptInterface
	fun analyticsSetItem(itemCode: String?, itemName: String?) {
		try {
			SHSPAnalytics.instance()?.setItemData(itemCode, itemName, true)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * 추가 외부접속시 접근 할 수 있는 link 셋팅. \n
	 *
	 * @param link 외부 접근 링크
	 */
	@JavascriptInterface
	fun analyticsSetLink(link: String?) {
		try {
			SHSPAnalytics.instance()?.setLinkData(link)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * 구글 analytics 트리거 \n
	 * @param category analytics Category 값.
	 * @param action analytics Action 값.
	 * @param label analytics Label 값.
	 */
	@JavascriptInterface
	fun googleAnalyticsTrigger(category: String?, action: String?, label: String?) {
		val parameter = JSONObject()
		try {
			parameter.put("MENU", SHSPNavigator.instance().currentMenuId)
			parameter.put("PREV", SHSPNavigator.instance().prevMenuId)
			parameter.put("GOOGLE_ANALYTICS_CATEGORY", category)
			parameter.put("GOOGLE_ANALYTICS__ACTION", action)
			parameter.put("GOOGLE_ANALYTICS__LABEL", label)
			SHSPActivator.instance().request(SHSPActivator.Action.GOOGLE_TRIGGER, parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * 활동정보 저장처리 \n
	 * pageCode, typeCode 가 없으면 실패 콜백을 전달한다.
	 */
	@JavascriptInterface
	fun saveActivityInfo(parameter: String?, success: String?, failed: String?) {
		sendSplunkMintPlugin("Navigator.saveActivityInfo 호출")
		try {
			val paramJson = JSONObject(parameter)
			val pageCode = paramJson.optString("pageCode", "")
			val typeCode = paramJson.optString("typeCode", "")
			val activityName = paramJson.optString("activityName", "")
			val activityCode = paramJson.optString("activityCode", "")

			if (TextUtils.isEmpty(pageCode)) {
				this@SHPPluginNavigator.callback(failed, makeResultData(JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."))
				return
			}
			if (TextUtils.isEmpty(typeCode)) {
				this@SHPPluginNavigator.callback(failed, makeResultData(JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."))
				return
			}

			success.let {
				this@SHPPluginNavigator.callback(it, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
			}
		} catch (e: Exception) {
			this@SHPPluginNavigator.callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
		}
	}


	/**
	 * splunk Mint를 위해 진행시작 in 이벤트 메소드 \n
	 * 해당 메소드는 진행시작 이벤트가 필요한 지점에서 호출되면됨. \n
	 *
	 * @param pageId pageId 값.
	 * @param serviceId serviceId 값.
	 */
	@JavascriptInterface
	fun splunkMintIn(pageId: String, serviceId: String) {
		try {
			SHSPActionNavigator().splunkMintIn("SHSP_$pageId", "SHSP_$serviceId")
			//NAVI_ 로 시작하는 serviceId 는 와이즈 화면 수집도 전송한다.
			if (serviceId.startsWith("NAVI_")) {
				SHSPNavigator.instance().wiseCollectorScreen(_ownerView.context, pageId, null);
			}
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * splunk Mint를 위해 전송종료/결과처리를 위한 메소드 \n
	 * 해당 메소드는 전송종료/결과처리  이벤트가 필요한 지점에서 호출되면됨. \n
	 *
	 * @param pageId pageId 값.
	 * @param serviceId serviceId 값.
	 * @param journalNum journalNum 값.
	 * @param rtCode rtCode 값.
	 * @param rtMsg rtMsg 값.
	 */
	@JavascriptInterface
	fun splunkMintOut(pageId: String, serviceId: String, journalNum: String?, rtCode: String?, rtMsg: String?) {
		try {
			SHSPActionNavigator().splunkMintOut("SHSP_$pageId", "SHSP_$serviceId", journalNum, rtCode, rtMsg)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * splunkMint 수집을 위한 확장이벤트 \n
	 * @param actionName 로깅과 관련된 액션명
	 * @param parameter 추가적인 부가정보 파라메터
	 */
	@JavascriptInterface
	fun splunkMintExtra(actionName: String, parameter: String?) {
		try {
			SHSPActionNavigator().splunkMintExtra(actionName, parameter)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
	}

	/**
	 * Javascript 쪽에서 화면 네비게이션바 디자인 변경 요청 처리 \n
	 * 네비게이션 바를 가져오려면 SHSPBaseActivity 를 상속받고있다는 전제가 필요.
	 */
	@JavascriptInterface
	fun setNavigationBar(parameter: String?, success: String?, failed: String?) {
		sendSplunkMintPlugin("Navigator.setNavigationBar 호출 , parameter : $parameter")
		try {
			val c = _ownerView.context
			val param = JSONObject(parameter)
			val act = c as SHSPBaseActivity
			val bar = act.navigationBar
			act.runOnUiThread {
				if (param.has("enableNaviBar")) {
					SHSPNavigator.instance().showTitleBar(c, param.optBoolean("enableNaviBar"))
				}

				if (param.has("enableMenu") && bar != null) {
					bar.setMenuButtonVisibility(if (param.optBoolean("enableMenu", true)) View.VISIBLE else View.GONE)
				}

				if (param.has("enablePrev") && bar != null) {
					bar.setBackButtonVisibility(if (param.optBoolean("enablePrev", true)) View.VISIBLE else View.GONE)
				}

				if (param.has("enableClose") && bar != null) {
					bar.setCloseButtonVisibility(if (param.optBoolean("enableClose", true)) View.VISIBLE else View.GONE)
				}

				if (param.has("title")) {
					act.setTitle(param.optString("title", ""))
				}

				if (param.has("titleColor") && bar != null) {
					bar.setTitleColorHex(param.optString("titleColor", "#FF222222"))
				}

				if (param.has("titleFontSizeAnd")) {
					bar?.setTitleSizeDp(param.optInt("titleFontSizeAnd", 0))
				}

				if (param.has("enableUnderline")) {
					bar?.setBottomSeperatorVisibility(if (param.optBoolean("enableUnderline", true)) View.VISIBLE else View.GONE)
				}
				this@SHPPluginNavigator.callback(success, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
			}
		} catch (e: Exception) {
			this@SHPPluginNavigator.callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
		}
	}

	/**
	 * toAppData 처리 요청 후 성공 콜백을 전달한다. \n
	 */
	@JavascriptInterface
	fun toAppData(parameter: String?, success: String?, failed: String?) {
		try {
			sendSplunkMintPlugin(String.format("%s 호출 , %s : %s", "Navigator.toAppData", "parameter", parameter))
			val mContext = _ownerView.context
			SHSPActionNavigator().toAppData(mContext, parameter)
			this@SHPPluginNavigator.callback(success, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
		} catch (e: Exception) {
			this@SHPPluginNavigator.callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
		}
	}

	/**
	 * Bridge 배너 리스트 팝업 출력처리 \n
	 */
	@JavascriptInterface
	fun showBottomBridge(parameter: String?, success: String?, failed: String?) {
		try {
			sendSplunkMintPlugin(String.format("%s 호출 , %s : %s", "Navigator.showBottomBridge", "parameter", parameter))

			val mContext = _ownerView.context
			val param = JSONObject(parameter)

			val serviceBridge = param.optString("serviceBridge", "")
			val serviceBridgeMain = param.optString("serviceBridgeMain", "")
			val serviceBridgeSub = param.optString("serviceBridgeSub", "")

			if (TextUtils.isEmpty(serviceBridge) || TextUtils.isEmpty(serviceBridgeMain) || TextUtils.isEmpty(serviceBridgeSub)) {
				this@SHPPluginNavigator.callback(failed, makeResultData(JSONObject(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."))
				return
			}
			if (mContext is SHSPBaseActivity) {
				SHSPMainUtil.instance().showBridgePopup(mContext as FragmentActivity, param)
			} else if (mContext is BaseActivity<*>) {
				SHSPMainUtil.instance().showBridgePopup(mContext as FragmentActivity, param)
			}

			this@SHPPluginNavigator.callback(success, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
		} catch (e: Exception) {
			this@SHPPluginNavigator.callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
		}
	}

	/**
	 * 멀티브라우저창 열기처리 \n
	 * @param parameter 멀티브라우저 화면에 전달할 파라미터
	 */
	@JavascriptInterface
	fun openMultiBrowser(parameter: String?, success: String?, failed: String?) {
		try {
			sendSplunkMintPlugin(String.format("%s 호출 , %s : %s", "Navigator.openMultiBrowser", "parameter", parameter))
			val param = JSONObject(parameter)
			SHSPNavigator.instance().open(_ownerView.context, "SPNV_HYBRID_MULTI_BROWSER", SHSPNavigator.Style.DEFAULT, param)
		} catch (e: Exception) {
			SHSPLog.trace(e)
		}
		this@SHPPluginNavigator.callback(success, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
	}

	/**
	 * 메뉴 호출시 SHPMenuActivity 를 띄운다.
	 */
	@JavascriptInterface
	fun openMenu(option: String?, callback: String?) {
		sendSplunkMintPlugin(String.format("%s 호출", "Navigator.openMenu"))
		_ownerView.context.startActivity(Intent(_ownerView.context, SHPMenuActivity::class.java))
	}


	/**
	 * 카드결제창 scheme 처리
	 */
	@JavascriptInterface
	fun cardPay(parameter: String?, option: String?, callback: String?) {
		sendSplunkMintPlugin(String.format("%s 호출 , %s : %s , %s : %s", "Navigator.cardPay", "parameter", parameter, "option", option))
		var parameterJson: JSONObject = JSONObject()
		var optionJson: JSONObject = JSONObject()
		try {
			parameterJson = JSONObject(parameter)
		} catch (e: Exception) {
			parameterJson = JSONObject()
		}
		try {
			optionJson = JSONObject(option)
		} catch (e: Exception) {
			optionJson = JSONObject()
		}
		CoroutineScope(Dispatchers.Main).launch {
			SHPSchemeCardPay.instance().open(_ownerView.context, parameterJson, optionJson)
		}
	}

	/**
	 * 현재 화면의 fragment 에 back controller 를 등록한다.
	 */
	@JavascriptInterface
	fun setCloseController(id: String?, controller: String?) {
		var context = _ownerView.context
		if (context is SHPHybridBaseActivity<*>) {
			var fragment = context.fragment
			fragment?.registerBackController(id ?: "", controller ?: "")
			SHSPLog.e("SHPPluginNavigator", "owner context type " + context)

		} else {
			SHSPLog.e("SHPPluginNavigator", "owner context type missmatch " + context)
		}

	}

	/**
	 * 현재 화면의 fragment 에서 close controller 를 제거한다.
	 */
	@JavascriptInterface
	fun removeCloseController(id: String?) {
		var context = _ownerView.context
		if (context is SHPHybridBaseActivity<*>) {
			var fragment = context.fragment
			fragment?.removeCloseController(id ?: "")
			SHSPLog.e("SHPPluginNavigator", "owner context type " + context)

		} else {
			SHSPLog.e("SHPPluginNavigator", "owner context type missmatch " + context)
		}
	}

	/**
	 * 현재 등록된 와이즈로그수집 이벤트를 파라메터와 함께 전송.
	 * @param event wise 등록된 로그 할당 ID 값
	 * @param parameter wise 등록된 로그 할당 Key 에 전달할 param 값
	 */
	@JavascriptInterface
	fun wiseCollectorEvent(event: String, parameter: String?) {
		var arg = JSONObject()
		try {
			arg = JSONObject(parameter)
		} catch (e: Exception) {
		}
		SHSPNavigator.instance().wiseCollectorEvent(_ownerView.context, event, arg)
	}

	/**
	 * 현재 등록된 와이즈로그수집 화면 이벤트를 파라메터와 함께 전송.
	 * @param screen wise 등록된 화면 값
	 * @param parameter wise 등록된 로그 할당 Key 에 전달할 param 값
	 */
	@JavascriptInterface
	fun wiseCollectorScreen(screen: String, parameter: String?) {
		var arg: JSONObject = JSONObject()
		try {
			arg = JSONObject(parameter)
		} catch (e: Exception) {
		}
		SHSPNavigator.instance().wiseCollectorScreen(_ownerView.context, screen, arg);
	}
}
