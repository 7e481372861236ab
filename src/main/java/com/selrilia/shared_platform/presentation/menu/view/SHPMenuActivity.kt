/*
 * Builds a two-pane full menu: the navigator's category tree is flattened into a left list of
 * categories and a right list of category headers, expandable groups and leaf entries, and
 * scrolling or tapping keeps the two panes' selection in step. Taps on leaves, on recent-history
 * chips, on fixed buttons or on a search result all go through closeMenu. closeMenu allows one
 * move per second, resolves the screen id, opens it through the navigator, and records the move in
 * a preference-backed history of at most ten entries. The header shows a time-of-day greeting,
 * login or logout controls, the last login time and a security image fetched in the background.
 * Rapid repeated taps on the greeting open a hidden menu. onResume reloads the login info and the
 * history, so both follow changes made on other screens.
 */
package com.selrilia.shared_platform.presentation.menu.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.components.SHSPFontManager.CustomFont
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.databinding.ShpActivityMenuBinding
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.utils.isDebuggable
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.SHSPHiddenMenuActivity
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The layout id has a default value, so the activity can be constructed with no arguments while
 * the base class still learns which binding layout to inflate.
 */
class SHPMenuActivity(
    override val layoutResourceId: Int = R.layout.shp_activity_menu
) : BaseActivity<ShpActivityMenuBinding>() {

    /**
     * Time of the last closeMenu call that was let through. It starts at 0, so the first call is
     * never throttled.
     */
    private var lastMenuClickTime : Long = 0
    /**
     * Top-level categories copied from the navigator. Each item's isSelect flag drives the
     * highlight in the left list. The same list instance is handed to OneDepthRecyclerViewAdapter,
     * so changing a flag and notifying that adapter is enough to repaint it.
     */
    private val _menuList: ArrayList<ResponseMenuListItem> = ArrayList()
    /**
     * The flattened right-hand list. For each category it holds one header row followed by that
     * category's groups and leaves. It is shared by reference with AllMenuRecyclerViewAdapter, and
     * isExpandable is changed in place on these entries.
     */
    private val _subMenuList: ArrayList<SHPMenuData> = arrayListOf()
    /**
     * Rebuilt from preferences by each setHistory call. When it is not empty, index 0 is always
     * the non-clickable header chip.
     */
    private var _recentlyMenu: ArrayList<RecentlyUseMenu> = arrayListOf()
    private var lastLoginDate = ""
    /**
     * Title of the group whose open state was last toggled. A rebind that meets this title sends
     * an accessibility hover event so screen-reader focus stays on that row. Header taps and leaf
     * taps clear it.
     */
    private var expandableClickedTitle: String = ""
    /**
     * Holds the title of the category last tapped in the left list. It stays empty until the first
     * tap.
     */
    internal var oneDepthSelectedTitle: String = ""

    /**
     * Registered as a field initializer because the Activity Result API expects registration
     * before the activity is started. The callback handles only RESULT_OK; a cancelled search does
     * nothing.
     */
    private val activityResultMenuSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The search screen returns the chosen menu as a JSON string under the RESULT
                // extra. prepareCloseMenu then reads its menuId and url.
                val record = JSONObject(result.data?.getStringExtra("RESULT"))
                prepareCloseMenu(
                    record,
                    false,
                    "13",
                    "789"
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initMenu runs first so that both lists have adapters before anything else touches them. Then
     * the button listeners and the hidden-menu tap counter are attached, and the login header is
     * filled last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMenu()

        // finish runs even when closeMenu drops the call because of its one-second throttle, so
        // the menu always closes on this tap.
        viewDataBinding.shpMenuHome.setOnClickListener {
            closeMenu( "MAIN", "")
            finish()
        }

        setHiddenMenu()

        // Settings is opened by a fixed screen id through the same throttled path as any menu
        // entry.
        viewDataBinding.shpMenuSetting.setOnClickListener {
            closeMenu( "ACMWM03010010","")
        }

        viewDataBinding.shpMenuClose.setOnClickListener {
            finish()
        }

        // A subChannel of "03" selects a different search hint. The text and the
        // contentDescription are set together, so screen readers announce the same hint that is
        // shown.
        if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
            viewDataBinding.shpMenuSearch.text =
                getString(R.string.shsp_menu_supersol_hint)
            viewDataBinding.shpMenuSearch.contentDescription =
                getString(R.string.shsp_menu_supersol_hint)
        } else {
            viewDataBinding.shpMenuSearch.text =
                getString(R.string.shsp_menu_app_in_app_hint)
            viewDataBinding.shpMenuSearch.contentDescription =
                getString(R.string.shsp_menu_app_in_app_hint)
        }

        // Bridge info is cleared before either path. On subChannel "03" a navigator screen is
        // opened with ctgrC set to "01"; otherwise the local search activity is started and its
        // answer comes back through activityResultMenuSearchLauncher.
        viewDataBinding.shpMenuSearch.setOnClickListener {
            SHSharedPlatform.instance().clearBridgeInfo()
            if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
                SHSPNavigator.instance().open(
                    this,
                    "ACXIS01010010",
                    SHSPNavigator.Style.DEFAULT,
                    JSONObject().put("ctgrC", "01")
                )
            } else {
                val intent: Intent = Intent(this, SHPMenuSearchActivity::class.java)
                activityResultMenuSearchLauncher.launch(intent)
            }
        }

        viewDataBinding.shpMenuAntiPhishingMsg.text = "🤔피싱방지"

        initLoginInfo()

    }

    /**
     * Chooses the greeting from the current hour, formatted as HH in the default time zone. For
     * example, at 07 the hour is 7, which falls in 5..8 and gives the morning greeting; hours 19
     * to 23 fall to the else branch.
     */
    private fun initLoginInfo() {
        val str = SimpleDateFormat("HH").format(System.currentTimeMillis())
        val num = str.toInt()
        val hello = when (num) {
            in 0..4 -> "안녕하세요."
            in 5..8 -> "좋은 아침이에요."
            in 9..14 -> "즐거운 하루되세요."
            in 15..18 -> "활기찬 오후되세요."
            else -> "안녕하세요."
        }

        // Only logged-in users get the hour-based greeting, prefixed by their stored NAME.
        // Logged-out users always see the plain greeting.
        viewDataBinding.shpMenuWelecomeTxt.setText(
            if (SHSPUser.instance().isLogin()) {
                SHSPUser.instance().getString("NAME") + " 님, " + hello
            } else {
                "안녕하세요."
            }
        )

        val hplHintTxt = viewDataBinding.shpMenuLogin

        // The login control has three states: logged in on subChannel "03" shows logout with a
        // confirmation dialog; logged in elsewhere is made INVISIBLE, which keeps its layout
        // space; logged out shows a login link.
        if (SHSPUser.instance().isLogin()) {
            if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
                hplHintTxt.setText("로그아웃")
                hplHintTxt.setOnClickListener {
                    // The positive button logs out first and only then kills the app, so the
                    // logout runs before the process goes away.
                    SHSPActionAlert().show(
                        hplHintTxt.context,
                        null,  // Title
                        "앱을 종료할까요?",  // Message
                        "아니요",  // Left button
                        null,
                        "예",  // Right button
                        { dialog, whichButton ->  // on positive listener
                            SHSPActionNavigator().doLogout(hplHintTxt.context)
                            SHSPActionNavigator().killApp(hplHintTxt.context)
                        },
                        false
                    )
                }
            }
            else {
                hplHintTxt.setVisibility(View.INVISIBLE)
            }
        } else {
            hplHintTxt.setText("로그인")
            hplHintTxt.setOnClickListener {
                SHSPActionNavigator().toLogin(hplHintTxt.context)
            }
        }

        if (SHSPUser.instance().isLogin()) {
            if (("03" != SHSharedPlatform.instance().stringProperty("subChannel"))) {
                viewDataBinding.shpMenuLoginUnderline.setVisibility(View.INVISIBLE)
            }
            // The command's callback parses the returned JSON. The last-login label is filled only
            // when result.resultCode is SUCCESS; otherwise the label keeps its previous text.
            SHSPActionCommand().execute(
                this, "Storage.loginUserInfo", null
            ) { data ->
                val header = JSONObject(data)
                val result = header.optJSONObject("result")

                if (result != null && "SUCCESS" == result.optString("resultCode")) {
                    val loginUserInfo = result.optJSONObject("loginUserInfo")
                    lastLoginDate = loginUserInfo?.optString("최근로그인일자").toString()
                    viewDataBinding.shpMenuRecentlyLoginTime.text = "최근접속 " + lastLoginDate
                }

            }

            // These visibility changes run right after execute is called, without waiting for the
            // callback to supply the date text.
            viewDataBinding.shpMenuRecentlyLoginTime.visibility = View.VISIBLE
            viewDataBinding.shpMenuWelecomeTxt2.visibility = View.GONE
        } else {
            viewDataBinding.shpMenuRecentlyLoginTime.visibility = View.GONE
            viewDataBinding.shpMenuWelecomeTxt2.visibility = View.VISIBLE
        }

        // The security image is requested again on every call, so each resume refetches it.
        requestOSSHP3111K01()
    }

    /**
     * Reads the navigator's menu tree. If showMenuList is null, both lists stay empty, but the
     * adapters and the scroll listener are still attached below.
     */
    private fun initMenu() {
        val menuListHashMap = SHSPNavigator.instance().showMenuList
        menuListHashMap?.let { menuList ->

            val menuListSize = menuList.size
            // Only the first category starts selected, which matches the first category's groups
            // starting open.
            for (idx1 in 0 until menuListSize) {
                menuList[idx1].isSelect = idx1 == 0
                _menuList.add(menuList[idx1])
            }

            // Flattening example: category A with a group G (two children) and a leaf L, then
            // category B with one leaf M, gives the rows [A header, G, L, B header, M]. G's two
            // children live inside G's own subMenuList, not in this list.
            for (idx1 in _menuList.indices) {
                val subList = _menuList[idx1].sublist
                subList?.let {
                    val subListSize = subList.size
                    for (idx2 in 0 until subListSize) {
                        val oneDepthItem = subList[idx2]
                        //글로벌 상단에 카테고리 타이틀 넣기
                        if (idx2 == 0) {
                            _subMenuList.add(
                                SHPMenuData(
                                    _menuList[idx1].title,
                                    _menuList[idx1].title,
                                    "title",
                                    "",
                                    "",
                                    listOf()
                                )
                            )
                        }
                        // An entry with children becomes a group whose own menuId and url are
                        // empty. isExpandable is true only for groups of the first category and
                        // false elsewhere; a false value still marks the entry as a group.
                        if (oneDepthItem.sublist.isNullOrEmpty().not()) {
                            _subMenuList.add(
                                SHPMenuData(
                                    title = oneDepthItem.title,
                                    catecory = _menuList[idx1].title,
                                    menuId = "",
                                    url = "",
                                    path = "",
                                    subMenuList = makeSubMenuData( //subList 로 1 depth 아이템용 데이터 생성
                                        _menuList[idx1].title,
                                        oneDepthItem.sublist
                                    ),
                                    isExpandable = (idx1 == 0) // 첫번째 카테고리의 메뉴만 펼쳐진 상태로 시작
                                )
                            )
                        } else {
                            // A leaf keeps isExpandable null. The adapter then shows no arrow and
                            // sends a tap straight to closeMenu, using url, which getMenuId fills.
                            _subMenuList.add(
                                SHPMenuData(
                                    title = oneDepthItem.title,
                                    catecory = _menuList[idx1].title,
                                    url = getMenuId(oneDepthItem),
                                    menuId = oneDepthItem.menuId,
                                    path = "",
                                    subMenuList = listOf()
                                )
                            )
                        }
                    }
                }
                // Stores the running size of _subMenuList after this category. In the example
                // above, A gets count 4 (header, G, L... plus its header is counted once) —
                // specifically header + G + L = 3 rows, so A gets 3 and B, adding its header and
                // M, gets 5.
                _menuList[idx1].count = _subMenuList.size
            }

        }

        // The left pane shares _menuList by reference, so checkSelect and the category taps only
        // need to notify its adapter.
        viewDataBinding.shpMenu1depth.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuActivity, RecyclerView.VERTICAL, false)
            adapter = OneDepthRecyclerViewAdapter(_menuList)
        }

        viewDataBinding.shpMenuAllMenu.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuActivity, RecyclerView.VERTICAL, false)
            adapter = AllMenuRecyclerViewAdapter(_subMenuList)
        }


        // Keeps the left-pane selection in step with the right pane: the category of the top
        // visible row is selected while scrolling. Once the list can no longer scroll down, the
        // category of the last visible row is used instead, so a short final category can still
        // become selected.
        viewDataBinding.shpMenuAllMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!viewDataBinding.shpMenuAllMenu.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops at the very bottom, the last row's category is
                        // selected.
                        checkSelect(_subMenuList.lastIndex)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!viewDataBinding.shpMenuAllMenu.canScrollVertically(1)) {
                    checkSelect(layoutManager?.findLastVisibleItemPosition() ?: 0)
                } else {
                    checkSelect(layoutManager?.findFirstVisibleItemPosition() ?: 0)
                }
            }
        })

    }

    /**
     * With the meta API flag on, an entry's url is used as its address; otherwise its menuId is
     * used. The result is stored in SHPMenuData.url, which closeMenu treats as the screen id or
     * scheme. A null item gives null.
     */
    private fun getMenuId(menuData: ResponseMenuListItem?): String? {
        return if (SHSharedPlatform.instance().useMetaApi) menuData?.url else menuData?.menuId
    }

    /**
     * Selects every category whose title equals the category of row idx. Two categories with the
     * same title would both light up. The whole left list is then rebound.
     */
    private fun checkSelect(idx: Int) {
        _menuList.forEach { response ->
            response.isSelect = response.title == _subMenuList[idx].catecory
        }
        viewDataBinding.shpMenu1depth.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the menuId and url from the JSON are used. A result with an empty or missing url is
     * ignored.
     */
    private fun prepareCloseMenu(
        menuData: JSONObject,
        animation: Boolean,
        analyticsMainPageCode: String,
        analyticsMainType: String
    ) {
        val menuId = menuData.optString("menuId")
        val url = menuData.optString("url")
        if (!TextUtils.isEmpty(url)) {
            closeMenu(url, menuId)
        }
    }

    // 메뉴 이동간 딜레이 적용
    private fun closeMenu(
        url: String?,
        menuId: String?,
        menuTitle: String? = null
    ) {
        // Throttle example: an accepted call at 5000 ms blocks a call at 5600 ms (600 < 1000).
        // Rejected calls do not move the timestamp, so a call at 6100 ms passes. The timestamp is
        // updated before the menu lookup, so a lookup that fails still starts a new one-second
        // window.
        SHSPLog.d("", "closeMenu, url : $url , menuId : $menuId")
        val thisTime = System.currentTimeMillis()
        val difTime = thisTime - lastMenuClickTime
        if (difTime < 1000) return

        lastMenuClickTime = thisTime

        SHSPLog.e("SHPMenuActivity", "url : $url")
        val splitU = url?.replace("shspinterface://Navigator.open?id=", "")?.split("&")
        val cleanUrl = splitU?.get(0)
        val menuData = SHSPNavigator.instance().menu(cleanUrl)

        // An unknown id stops here with an alert that shows the id; nothing is opened or saved to
        // history.
        if (menuData == null) {
            SHSPActionAlert().show(this, null,"화면 아이디를 찾을 수 없습니다.("+cleanUrl+")",null,null,"확인", null, false)
            return
        }

        if (!TextUtils.isEmpty(url)) {
            // 전달된 타이틀이 없으면 메뉴 데이터의 타이틀을 사용
            val menuTitleStr = menuTitle ?: menuData.title ?: ""
            movePage(RecentlyUseMenu(menuTitleStr, url, menuId))
        }
    }

    /**
     * Scheme urls go to the navigator's scheme handler with no login check here. Plain ids need a
     * login unless the menu's authority is FREE. History is saved only when a page is actually
     * opened, not when the user is sent to login. Any exception is logged and swallowed.
     */
    private fun movePage(recentlyUseMenu: RecentlyUseMenu) {
        try {
            // SHSP Scheme
            val isScheme = recentlyUseMenu.url?.contains("shspinterface://") == true
            if (isScheme) {
                SHSharedPlatform.instance().clearBridgeInfo()
                SHSPNavigator.instance().onShspScheme(
                    this, recentlyUseMenu.url, false, null
                )

                saveHistoryMenu(recentlyUseMenu)
            } else {
                val params = JSONObject()
                val menuData = SHSPNavigator.instance().menu(recentlyUseMenu.url)

                // 프리로그인으로 설정된 메뉴만 로그인 필요 없음
                if (SHSPUser.instance().isLogin().not() && menuData?.authority != "FREE") {
                    SHSPActionNavigator().toLogin(this)
                } else {
                    SHSharedPlatform.instance().clearBridgeInfo()
                    SHSPNavigator.instance().open(
                        this, recentlyUseMenu.url, SHSPNavigator.Style.DEFAULT, params
                    )

                    saveHistoryMenu(recentlyUseMenu)
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * The history is a JSON array in preferences, and its elements may be plain id strings or JSON
     * objects. Strings are resolved through showMenuListHashMap into a title and url pair, and ids
     * that are not found are skipped. Objects are read by Gson into RecentlyUseMenu. A new header
     * chip always comes first.
     */
    private fun setHistory() {
        val preferences = SHSPPreference(this)
        // A missing or empty stored value hides the whole recent-menu section.
        if (preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY").isNullOrEmpty()) {
            viewDataBinding.shpMenuRecentlyMenu.visibility = View.GONE
        } else {
            val recentlyMenuStr =
                JSONArray(preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY"))
            // A stored "[]" also hides the section, because no header chip is shown without
            // entries.
            if (recentlyMenuStr.length() > 0) {
                _recentlyMenu = arrayListOf()
                // The header's url and menuId are "title", but the adapter recognises the header
                // by position 0, not by these values.
                _recentlyMenu.add(RecentlyUseMenu("최근 메뉴", "title", "title"))

                for (idx in 0 until recentlyMenuStr.length()) {
                    if (recentlyMenuStr.get(idx) is String) {
                        val menuId = recentlyMenuStr.optString(idx)
                        val recentlyMenuHashMap = SHSPNavigator.instance().showMenuListHashMap
                        recentlyMenuHashMap?.let {
                            // The map value is read as a Pair whose first item is the title and
                            // whose second item is the url.
                            val recentlyMenuTitle =
                                recentlyMenuHashMap.get(menuId) as Pair<String, String>?
                            val title = recentlyMenuTitle?.first

                            if (title != null) {
                                val recentlyUrl =
                                    recentlyMenuHashMap.get(menuId) as Pair<String, String>?

                                _recentlyMenu.add(
                                    RecentlyUseMenu(
                                        title,
                                        recentlyUrl?.second,
                                        menuId
                                    )
                                )
                            }
                        }
                    } else if (recentlyMenuStr.get(idx) is JSONObject) {
                        // An object entry that Gson cannot map is skipped; the remaining entries
                        // still load.
                        val recentlyObj = recentlyMenuStr.optJSONObject(idx)
                        try {
                            val gson = Gson()
                            _recentlyMenu.add(
                                gson.fromJson(
                                    recentlyObj.toString(),
                                    RecentlyUseMenu::class.java
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                viewDataBinding.shpMenuRecentlyMenu.visibility = View.GONE
                // A new adapter is created on every call, so each removal or resume shows the
                // freshly parsed list.
                viewDataBinding.shpMenuRecentlyMenuList.apply {
                    layoutManager =
                        LinearLayoutManager(this@SHPMenuActivity, RecyclerView.HORIZONTAL, false)
                    adapter = RecentlyMenuRecyclerViewAdapter(_recentlyMenu)
                }
                viewDataBinding.shpMenuRecentlyMenu.visibility = View.VISIBLE
            } else {
                viewDataBinding.shpMenuRecentlyMenu.visibility = View.GONE
            }
        }
    }

    /**
     * Writes the history newest first: the new entry as a JSON object, then the old entries that
     * do not duplicate it. Old string entries are compared with the stripped id, and old object
     * entries with the full url. The result is capped at ten.
     */
    private fun saveHistoryMenu(recentlyUseMenu: RecentlyUseMenu) {
        val splitU = recentlyUseMenu.url?.replace("shspinterface://Navigator.open?id=", "")?.split("&")
        val cleanUrl = splitU?.get(0)

        var recentlyMenuStr: JSONArray? = null
        val recentlyMenu = mutableListOf<Any>()
        val preferences = SHSPPreference(applicationContext)

        // If the stored text fails to parse as a JSON array, the new entry is not added either,
        // and the history saved below becomes an empty array.
        try {
            recentlyMenuStr = JSONArray(
                preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY")
                    .takeUnless { it.isNullOrEmpty() } ?: "[]"
            )
            val gson = GsonBuilder().create()
            val recentlyMenuInfo = gson.toJson(recentlyUseMenu)
            recentlyMenu.add(JSONObject(recentlyMenuInfo))
        } catch (e: Exception) {
        }

        if (recentlyMenuStr != null) {
            for (idx in 0 until recentlyMenuStr.length()) {
                val recentlyObj = recentlyMenuStr.get(idx)

                if (recentlyMenuStr.get(idx) is String) {
                    val recent = recentlyObj.toString()
                    if (recent != cleanUrl) {
                        recentlyMenu.add(recent)
                    }
                } else if (recentlyMenuStr.get(idx) is JSONObject) {
                    val menuInfo = recentlyMenuStr.optJSONObject(idx)
                    if (menuInfo != null) {
                        val recentlyUrl: String = menuInfo.optString("url")
                        // Object entries are matched on the full url string, so the same screen
                        // saved with different query parameters counts as a separate entry.
                        if (recentlyUseMenu.url != recentlyUrl) {
                            recentlyMenu.add(menuInfo)
                        }
                    }
                }
            }
        }

        // 최근메뉴 10개 까지 노출 가능
        val finalHistory = if (recentlyMenu.size > 10) {
            // Example: nine old entries plus the new one gives ten, and all are kept. With ten old
            // entries the list has eleven, and the oldest is dropped.
            recentlyMenu.subList(0, 10)
        } else {
            recentlyMenu
        }

        val historyArray = JSONArray()
        finalHistory.forEach {
            historyArray.put(it)
        }
        preferences.put("SHARED_COMMON_SETTING", "USER_MENU_HISTORY", historyArray.toString())
    }

    /**
     * Removes matching entries: string entries are matched by menuId, and object entries by url.
     * The result is written back and setHistory reloads the chips.
     */
    private fun removeHistory(removeMenu: RecentlyUseMenu?) {
        val preferences = SHSPPreference(this)
        val finalMenuInfo = JSONArray()
        val recentlyMenuStr = JSONArray(
            preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY")
        )

        for (idx in 0 until recentlyMenuStr.length()) {
            val recentlyObj = recentlyMenuStr.get(idx)

            if (recentlyMenuStr.get(idx) is String) {
                val recent = recentlyObj.toString()
                if (recent != removeMenu?.menuId) {
                    finalMenuInfo.put(recent)
                }
            } else if (recentlyMenuStr.get(idx) is JSONObject) {
                val menuInfo = recentlyMenuStr.optJSONObject(idx)
                if (menuInfo != null) {
                    val recentlyUrl: String = menuInfo.optString("url")
                    if (recentlyUrl != removeMenu?.url) {
                        finalMenuInfo.put(menuInfo)
                    }
                }
            }
        }

        preferences.put("SHARED_COMMON_SETTING", "USER_MENU_HISTORY", finalMenuInfo.toString())
        setHistory()
    }

    /**
     * Copies a group's children into leaf entries, leaving isExpandable null, under the given
     * category. A null list gives an empty result.
     */
    private fun makeSubMenuData(
        catecory: String?,
        sendList: List<ResponseMenuListItem>?
    ): ArrayList<SHPMenuData> {
        val list = arrayListOf<SHPMenuData>()
        sendList?.forEach {
            list.add(
                SHPMenuData(
                    title = it.title,
                    catecory = catecory,
                    menuId = it.menuId,
                    url = getMenuId(it),
                    path = it.path,
                    subMenuList = listOf()
                )
            )
        }
        return list
    }

    /**
     * One right-pane row. A menuId of "title" marks a category header. isExpandable has three
     * meanings: null for headers and leaves, true for an open group and false for a closed group.
     * It is a var because taps change it in place.
     */
    data class SHPMenuData(
        val title: String?,
        val catecory: String?,
        val menuId: String?,

        val url: String?,
        val path: String?,
        val subMenuList: List<SHPMenuData>,
        var isExpandable: Boolean? = null
    )

    /**
     * Gson turns this into a JSON object with title, url and menuId fields. That object is what
     * saveHistoryMenu stores and what setHistory reads back.
     */
    data class RecentlyUseMenu(
        val title: String,
        val url: String?,
        val menuId: String?
    )

    // 스크롤 대상 아이템을 상단에 맞춰 정렬하는 LayoutManager
    class SnappingLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Replaces the default smooth scroll with one that stops when the target row reaches the
         * top of the list.
         */
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller: RecyclerView.SmoothScroller =
                TopSnappedSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        /**
         * Vector computation is delegated to the enclosing layout manager. SNAP_TO_START aligns
         * the target's top edge with the list's top edge.
         */
        private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * Binds the three kinds of right-pane rows (header, group and leaf), chosen by menuId and
     * isExpandable.
     */
    inner class AllMenuRecyclerViewAdapter(private val allMenu: ArrayList<SHPMenuData>) :
        RecyclerView.Adapter<AllMenuRecyclerViewAdapter.AllMenuViewHolder>() {

        /**
         * Refers to the same list as _subMenuList, so changes made by the category taps appear
         * after notifyDataSetChanged.
         */
        var allMenuData: ArrayList<SHPMenuData>? = allMenu

        inner class AllMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val allMenu: SHSPTextView = itemView.findViewById(R.id.shp_menu_all_menu_name)
            var expandableIcon: ImageView = itemView.findViewById(R.id.shp_menu_expandable_icon)
            var subMenuList: RecyclerView? = itemView.findViewById(R.id.shp_menu_sub_list)
            var menuDivider: View = itemView.findViewById(R.id.menu_divider)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllMenuViewHolder {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v: View = layoutInflater.inflate(
                R.layout.shp_menu_all_menu_reyclerview_item, parent, false
            )
            return AllMenuViewHolder(v)
        }

        override fun onBindViewHolder(holder: AllMenuViewHolder, position: Int) {
            allMenuData?.let { allMenuData ->
                if ("title" == allMenuData[position].menuId) {
                    holder.allMenu.setTypeface(
                        SHSPFontManager.instance(this@SHPMenuActivity)
                            .getTypeface(CustomFont.fromString("PRETENDARD_BOLD"))
                    )
                    holder.menuDivider.setBackgroundColor(Color.parseColor("#666666"))
                } else {
                    holder.allMenu.setTypeface(
                        SHSPFontManager.instance(this@SHPMenuActivity)
                            .getTypeface(CustomFont.fromString("PRETENDARD_REGULAR"))
                    )
                    holder.menuDivider.setBackgroundColor(Color.parseColor("#F0F0F0"))
                }
                holder.allMenu.text = allMenuData[position].title

                // talkback focus 를 유지하기 위함
                if (expandableClickedTitle.length > 0 && expandableClickedTitle == allMenuData[position].title) {
                    // The hover event is posted 100 ms later rather than sent during binding, when
                    // the row may not yet be laid out.
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                    }, (100))
                }

                when (allMenuData[position].isExpandable) {
                    true -> {
                        holder.expandableIcon.setBackgroundResource(R.drawable.small_up)
                        holder.itemView.contentDescription =
                            getString(R.string.shsp_accessibility_all_menu_opened)

                        // An open group gets a new vertical sub-list adapter on every bind, built
                        // from its own subMenuList.
                        holder.subMenuList?.let { lst ->
                            lst.visibility = View.VISIBLE
                            lst.apply {
                                layoutManager = LinearLayoutManager(
                                    this.context, RecyclerView.VERTICAL, false
                                )
                                adapter = AllMenuSubListRecyclerViewAdapter(
                                    allMenuData[position].subMenuList
                                )
                            }
                        }

                    }

                    false -> {
                        holder.expandableIcon.setBackgroundResource(R.drawable.small_down)
                        holder.itemView.contentDescription =
                            getString(R.string.shsp_accessibility_all_menu_closed)

                        holder.subMenuList?.let { lst ->
                            lst.visibility = View.GONE
                        }
                    }

                    null -> {
                        holder.expandableIcon.setBackgroundResource(0)
                        holder.subMenuList?.let { lst ->
                            lst.visibility = View.GONE
                        }
                        holder.itemView.contentDescription = allMenuData[position].title ?: ""
                    }
                }

                // Header taps only clear the focus title. Group taps flip the open state and
                // remember the title for focus. Leaf taps clear it and navigate. Every non-header
                // tap rebinds the whole list.
                holder.itemView.setOnClickListener {
                    if ("title" == allMenuData[position].menuId) {
                        expandableClickedTitle = ""
                        return@setOnClickListener
                    } else {
                        when(allMenuData[position].isExpandable) {
                            true, false -> {
                                allMenuData[position].isExpandable?.let {
                                    allMenuData[position].isExpandable = !it
                                }
                                expandableClickedTitle = allMenuData[position].title ?: ""
                            }
                            else -> {
                                expandableClickedTitle = ""
                                closeMenu(allMenuData[position].url, allMenuData[position].menuId)
                            }
                        }

                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return allMenuData!!.size
        }
    }

    inner class AllMenuSubListRecyclerViewAdapter(private val allSubMenu: List<SHPMenuData>) :
        RecyclerView.Adapter<AllMenuSubListRecyclerViewAdapter.AllMenuSubListViewHolder>() {

        var allMenuSubListData: List<SHPMenuData>? = allSubMenu

        inner class AllMenuSubListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var subMenu: SHSPTextView = itemView.findViewById(R.id.shp_menu_all_menu_sub_name)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllMenuSubListViewHolder {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v: View = layoutInflater.inflate(
                R.layout.shp_menu_all_menu_sub_reyclerview_item, parent, false
            )
            return AllMenuSubListViewHolder(v)
        }

        override fun onBindViewHolder(holder: AllMenuSubListViewHolder, position: Int) {
            allMenuSubListData?.let { data ->
                holder.subMenu.text = data[position].title

                holder.itemView.setOnClickListener {
                    // The sub-entry's own title is passed, so history shows it instead of the
                    // title looked up by closeMenu.
                    closeMenu(data[position].url, data[position].menuId, data[position].title)
                }
            }
        }

        override fun getItemCount(): Int {
            return allMenuSubListData!!.size
        }
    }

    /**
     * Left-pane category list, backed by the same list as _menuList.
     */
    inner class OneDepthRecyclerViewAdapter(private val oneDepthMenu: ArrayList<ResponseMenuListItem>) :
        RecyclerView.Adapter<OneDepthRecyclerViewAdapter.OneDepthViewHolder>() {

        var oneDepthMenuData: ArrayList<ResponseMenuListItem>? = oneDepthMenu

        inner class OneDepthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var oneDepthView: View = itemView.findViewById(R.id.one_depth_layout)
            var oneDepthMenu: SHSPTextView = itemView.findViewById(R.id.shp_menu_1depth_menu_name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneDepthViewHolder {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v: View = layoutInflater.inflate(
                R.layout.shp_menu_1depth_reyclerview_item, parent, false
            )
            return OneDepthViewHolder(v)
        }

        override fun onBindViewHolder(holder: OneDepthViewHolder, position: Int) {
            oneDepthMenuData?.let { oneDepth ->
                holder.oneDepthMenu.text = oneDepth[position].title

                // A selected category is drawn white with blue text, and the others are the
                // reverse.
                if (oneDepth[position].isSelect == true) {
                    holder.oneDepthView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    holder.oneDepthMenu.setTextColor(Color.parseColor("#FF366DFF"))
                } else {
                    holder.oneDepthView.setBackgroundColor(Color.parseColor("#FF366DFF"))
                    holder.oneDepthMenu.setTextColor(Color.parseColor("#FFFFFFFF"))
                }

                // Reports the selected state to accessibility services, since it is otherwise
                // shown only by colour.
                ViewCompat.setAccessibilityDelegate(
                    holder.oneDepthView, object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.isSelected = oneDepth[position].isSelect == true
                        }
                    }
                )

                // Opens every group in the tapped category and closes the groups in the others.
                // Headers and leaves keep their null isExpandable, because the let blocks skip
                // null values.
                holder.oneDepthView.setOnClickListener {
                    oneDepthSelectedTitle = oneDepth[position].title ?: ""

                    _subMenuList.forEach { response ->
                        if (oneDepth[position].title == response.catecory) {
                            response.isExpandable?.let {
                                response.isExpandable = true
                            }
                        } else {
                            response.isExpandable?.let {
                                response.isExpandable = false
                            }
                        }
                    }

                    // Dispatchers.Main posts this block instead of running it at once, so the
                    // scroll runs after both notifyDataSetChanged calls below. It puts the
                    // category's first row, its header, at the top with a 0 offset, and does
                    // nothing if no row matches.
                    CoroutineScope(Dispatchers.Main).launch {
                        // 선택한 카테고리 위치로 전체메뉴 스크롤
                        val targetIndex =
                            _subMenuList.indexOfFirst { it.catecory == oneDepth[position].title }
                        if (targetIndex >= 0) {
                            (viewDataBinding.shpMenuAllMenu.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(targetIndex, 0)
                        }
                    }

                    // Both panes are rebound in full, one for the new open states and one for the
                    // tap handlers.
                    viewDataBinding.shpMenuAllMenu.adapter?.notifyDataSetChanged()
                    viewDataBinding.shpMenu1depth.adapter?.notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return oneDepthMenuData!!.size
        }
    }

    /**
     * Horizontal recent-menu chips. Position 0 is the header chip, and it ignores taps and
     * deletes.
     */
    inner class RecentlyMenuRecyclerViewAdapter(private val recentlyMenu: ArrayList<RecentlyUseMenu>) :
        RecyclerView.Adapter<RecentlyMenuRecyclerViewAdapter.RecentlyViewHolder>() {

        var recentlyMenuData: ArrayList<RecentlyUseMenu>? = recentlyMenu

        inner class RecentlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recentlyMenu: SHSPTextView = itemView.findViewById(R.id.shp_menu_recently_menu_name)
            var recentlyMenuDel: ImageView = itemView.findViewById(R.id.shp_menu_recently_close)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyViewHolder {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v: View = layoutInflater.inflate(
                R.layout.shp_menu_recently_reyclerview_item, parent, false
            )
            return RecentlyViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecentlyViewHolder, position: Int) {
            // Only the first chip gets a 24 dp start margin, which indents the row.
            if (position == 0) {
                var params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.leftMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
                ).toInt()
                holder.itemView.layoutParams = params
            }

            // The header chip has blue text, a semibold font and an arrow icon that accessibility
            // services skip, and its text has no end margin.
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.shp_menu_recently_title_bg)
                holder.recentlyMenuDel.setBackgroundResource(R.drawable.blue_next)
                holder.recentlyMenuDel.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.recentlyMenu.setTextColor(Color.parseColor("#366DFF"))
                holder.recentlyMenu.setCustomFont(CustomFont.PRETENDARD_SEMIBOLD)

                var params = holder.recentlyMenu.layoutParams as LinearLayout.LayoutParams
                params.marginEnd =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        holder.recentlyMenu.resources.displayMetrics
                    )
                        .toInt()
                holder.recentlyMenu.layoutParams = params
            } else {
                // Regular chips have an 8 dp end margin and a close icon that is exposed to
                // accessibility services as the delete control.
                holder.itemView.setBackgroundResource(R.drawable.shp_menu_recently_bg)
                holder.recentlyMenuDel.setBackgroundResource(R.drawable.allmenu_close)
                holder.recentlyMenuDel.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                holder.recentlyMenu.setTextColor(Color.parseColor("#121619"))
                holder.recentlyMenu.setCustomFont(CustomFont.PRETENDARD_REGULAR)

                var params = holder.recentlyMenu.layoutParams as LinearLayout.LayoutParams
                params.marginEnd =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        holder.recentlyMenu.resources.displayMetrics
                    )
                        .toInt()
                holder.recentlyMenu.layoutParams = params
            }

            recentlyMenuData?.let { recentlyMenuData ->
                holder.recentlyMenu.text = recentlyMenuData[position].title
                holder.itemView.setOnClickListener {
                    if (position != 0) {
                        closeMenu(
                            recentlyMenuData[position].url,
                            recentlyMenuData[position].menuId,
                            recentlyMenuData[position].title
                        )
                    }
                }
                holder.recentlyMenuDel.setOnClickListener {
                    if (position != 0) {
                        // The delete path ends in setHistory, which builds a new adapter for the
                        // chip list.
                        removeHistory(recentlyMenuData[position])
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return recentlyMenuData!!.size
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the login state, the last-login time, the security image and the
        // history follow changes made on other screens.
        initLoginInfo()
        setHistory()
    }

    /**
     * Calls the bank API on the IO dispatcher. Any error message hides the security image.
     * Otherwise response.dataBody.imageName is applied on the main dispatcher; missing data leaves
     * the image unchanged.
     */
    private fun requestOSSHP3111K01() {

        var params = JSONObject()
        var query = JSONObject().put("serviceCode", "OSSHP3111K01")

        CoroutineScope(Dispatchers.IO).launch {
            val response = SHSharedPlatform.instance().openAPI(
                "BANK.BankEtcCustinfo", params, query, false, false
            )

            // The cast inside the log template also smart-casts response to OpenAPIState for the
            // lines that follow.
            SHSPLog.e("SHPMenuActivity", "response : ${(response as OpenAPIState)}")
            if (response.message != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    viewDataBinding.shpSecurityImage.visibility = View.GONE
                }
            } else {
                val data = response.data as JSONObject?
                val dataBody = data?.optJSONObject("response")?.optJSONObject("dataBody")
                CoroutineScope(Dispatchers.Main).launch {
                    dataBody?.let { setSecurityImage(it.optString("imageName")) }
                }
            }
        }
    }

    /**
     * The match ignores case because the name is uppercased first. For example, antph003 shows
     * antph003, and any name outside the twenty listed hides the image.
     */
    fun setSecurityImage(imageName: String) {
        val drawableId = when (imageName.uppercase()) {
            "ANTPH001" -> R.drawable.antph001
            "ANTPH002" -> R.drawable.antph002
            "ANTPH003" -> R.drawable.antph003
            "ANTPH004" -> R.drawable.antph004
            "ANTPH005" -> R.drawable.antph005
            "ANTPH006" -> R.drawable.antph006
            "ANTPH007" -> R.drawable.antph007
            "ANTPH008" -> R.drawable.antph008
            "ANTPH009" -> R.drawable.antph009
            "ANTPH010" -> R.drawable.antph010
            "ANTPH011" -> R.drawable.antph011
            "ANTPH012" -> R.drawable.antph012
            "ANTPH013" -> R.drawable.antph013
            "ANTPH014" -> R.drawable.antph014
            "ANTPH015" -> R.drawable.antph015
            "ANTPH016" -> R.drawable.antph016
            "ANTPH017" -> R.drawable.antph017
            "ANTPH018" -> R.drawable.antph018
            "ANTPH019" -> R.drawable.antph019
            "ANTPH020" -> R.drawable.antph020

            else -> null
        }

        if (drawableId == null) {
            viewDataBinding.shpSecurityImage.visibility = View.GONE
        } else {
            viewDataBinding.shpSecurityImage.visibility = View.VISIBLE
            viewDataBinding.shpSecurityImage.setImageResource(drawableId)
        }
    }

    /**
     * Consecutive-tap counter and the time of the last tap, both used by the hidden-menu gesture
     * on the greeting.
     */
    var clickCount = 0
    var lastClickTime = 0L
    /**
     * Computed once, on first use: 5 taps in a debuggable build outside the PRODUCT environment,
     * and 15 otherwise.
     */
    val CLICK_REQUIRED: Int by lazy {
        if (this.isDebuggable() && SHSharedPlatform.instance().stringProperty("environment") != "PRODUCT") 5 else 15
    }
    val CLICK_TIMEOUT: Int = 400  // 연속 클릭 시간 제한 (밀리초)

    /**
     * Example with 5 taps required: taps at 0, 300, 600, 900 and 1200 ms give counts 1 to 5 and
     * open the page. A gap of 400 ms or more resets the count to 1. Because only an exact match
     * triggers, further quick taps (6, 7 and so on) do nothing until the count resets.
     */
    private fun setHiddenMenu() {
        viewDataBinding.shpMenuWelecomeTxt.setOnClickListener {
            val currentTime = System.currentTimeMillis()

            // 400ms 안에 클릭하지 않으면 클릭 카운트 초기화
            if (currentTime - lastClickTime < CLICK_TIMEOUT) {
                clickCount++
            } else {
                clickCount = 1
            }

            lastClickTime = currentTime

            // CLICK_REQUIRED 번 클릭했을 때 히든 메뉴 화면으로 전환
            if (clickCount == CLICK_REQUIRED) {
                showHiddenPage()
            }
        }
    }

    /**
     * Opens the hidden menu in a debuggable build, or otherwise only when isDevAvailable reports
     * true. The intent starts with NEW_TASK and SINGLE_TOP.
     */
    private fun showHiddenPage() {
        lifecycleScope.launch {
            if (!this@SHPMenuActivity.isDebuggable() && !isDevAvailable()) {
                return@launch
            }

            val intent = Intent(this@SHPMenuActivity, SHSPHiddenMenuActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Decodes the configured dev endpoint from Base64 as UTF-8 and reports whether the result is
     * non-empty. The check runs as an IO async block that is awaited.
     */
    private suspend fun isDevAvailable() : Boolean {
        val devEndpoint: String = String(Base64.decode(Domain.OPENAPI_BANK.dev, Base64.NO_WRAP), Charset.forName("UTF-8"))
        return CoroutineScope(Dispatchers.IO).async {
            devEndpoint.isNotEmpty()
        }.await()
    }

    /**
     * Overrides the base hook with an empty body, so this screen collects nothing there.
     */
    override fun setCollector() {

    }

}
