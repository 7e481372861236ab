/*
 * A developer settings screen that reads and writes flags in the SHSP_PROPERTY preference group
 * and pushes some of them into the SHSharedPlatform singleton. onCreate calls initView once, which
 * binds the views, fills a two-column grid of switches and buttons from stored values, and prints
 * preference dumps into a scrolling output view that later actions append to or clear. Grid taps
 * arrive in one listener keyed by each item's tag string, while the server and simple-sign radio
 * buttons go through a separate click listener. The dev project choice and front-end environment
 * are saved only by the back action, which writes them and then finishes. Custom domain URLs live
 * as nested JSON under one preference key, and results from the document pickers return through
 * onActivityResult by request code.
 */
package com.selrilia.shared_platform.view

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.adapter.SHSPHiddenMenuAdapter
import com.selrilia.shared_platform.adapter.SHSPHiddenMenuMultiAdapter
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.database.SHSPDatabase
import com.selrilia.shared_platform.model.HiddenModel
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.presentation.utils.getToday
import com.selrilia.shared_platform.presentation.utils.isAfterDay
import com.selrilia.shared_platform.presentation.utils.isDebuggable
import com.selrilia.shared_platform.presentation.utils.parseToDateOrNull
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPFileManager
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every listener and helper below relies on initView having run first, because the views and pref
 * are lateinit and are assigned only there.
 */
class SHSPHiddenMenuActivity : AppCompatActivity() {
    /**
     * Assigned to the activity itself in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Wrapper around SharedPreferences whose calls take a group name first; nearly every read and
     * write here uses the SHSP_PROPERTY group.
     */
    private lateinit var pref : SHSPPreference
    /**
     * Shared output area. printMetaPerferences and printStepPerferences append to whatever it
     * already holds, so callers clear it first when they want only a fresh dump.
     */
    private lateinit var tvOutput: TextView
    private lateinit var rcView: RecyclerView

    private lateinit var tvVersion : TextView


    /**
     * Only the buttons get click listeners; the group itself is looked up but its checked id is
     * never read.
     */
    private lateinit var rgServer : RadioGroup
    private lateinit var rbMoApp : RadioButton
    private lateinit var rbDev : RadioButton
    private lateinit var rbTest : RadioButton
    private lateinit var rbSimpleY : RadioButton
    private lateinit var rbSimpleN : RadioButton

    /**
     * Filled at runtime by getDevProjects with buttons whose ids equal the project's array index,
     * plus id 999999 for the clear choice; setDevProjects reads the checked id back as the stored
     * index.
     */
    private lateinit var rdGDevProjectList : RadioGroup
    /**
     * Its checked button id is read only when the back action runs, in setFrontDomainEnvironment.
     */
    private lateinit var rdGFrontEnvironment : RadioGroup
    private lateinit var rbFrontOrigin : RadioButton
    private lateinit var rbFrontProduct : RadioButton
    private lateinit var rbFrontTest : RadioButton
    private lateinit var rbFrontTestDispersion : RadioButton
    private lateinit var rbFrontDev : RadioButton
    private lateinit var rbFrontDevDispersion : RadioButton
    /**
     * Shows the URL for the current server and target pair, and is the text that saveDomainString
     * stores.
     */
    private lateinit var edtCustomUrl: EditText

    /**
     * Enabled from construction, so system back always goes through processOnBackPressed, which
     * saves selections before finishing; initView registers it.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            processOnBackPressed()
        }
    }

    /**
     * Backing list for the grid, handed by reference to multiAdapter. makeMenu only appends to it,
     * so it must run once per activity instance or rows would repeat.
     */
    private val itemList2 = ArrayList<HiddenModel>()
    private lateinit var menuAdapter: SHSPHiddenMenuAdapter
    private lateinit var multiAdapter: SHSPHiddenMenuMultiAdapter

    /**
     * Dispatches on the tapped item's tag, which must match a tag created in makeMenu; a tag with
     * no branch does nothing. Switch branches cast to SwitchItem, so giving a switch tag to a
     * ButtonItem would throw ClassCastException.
     */
    private var multiAdapterListener = object : SHSPHiddenMenuMultiAdapter.AdapterListener {
        override fun itemClickListener(
            v: HiddenModel,
            position: Int,
        ) {
            SHSPLog.d("DKLog", "[SHSPHiddenMenuActivity] itemClickListener: ")

            when (v.tag) {
                "swch_devHost" -> {
                    // The item's value is the switch state the adapter reports; it is stored as
                    // the string "true" or "false" because makeMenu and changeServer treat
                    // DEV_HOST as a string.
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    pref.put("SHSP_PROPERTY", "DEV_HOST", if (isChecked) "true" else "false")
                    // Clearing first makes the reprint show only the current SHSP_PROPERTY
                    // contents, since the print helper prepends the existing text.
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_testHost" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    pref.put("SHSP_PROPERTY", "TEST_HOST", if (isChecked) "true" else "false")
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_metaUse" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    pref.put("SHSP_PROPERTY", "USE_PREPARE_META", if (isChecked) "true" else "false")
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_metaDelete" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    // DELETE_META, like USE_DUMMY_SCRAPING and IS_NONMEMBER below, is stored as a
                    // real boolean, matching the getBoolean reads in makeMenu; writing a string
                    // here would no longer match those reads.
                    pref.put("SHSP_PROPERTY", "DELETE_META", isChecked)
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_dummyUse" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    pref.put("SHSP_PROPERTY", "USE_DUMMY_SCRAPING", isChecked)
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_nonMember" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    pref.put("SHSP_PROPERTY", "IS_NONMEMBER", isChecked)
                    tvOutput.setText("")
                    printMetaPerferences()
                }
                "swch_noticeDisable" -> {
                    val isChecked =
                        (v as HiddenModel.SwitchItem).value

                    // Written as "true"/"false" here, while the checkbox in
                    // initNoticeDisableCheckBox writes "true" or an empty string; both readers
                    // treat anything other than "true" as off.
                    pref.put("SHSP_PROPERTY", "NOTICE_DISABLE", if (isChecked) "true" else "false")
                    tvOutput.setText("")
                    printMetaPerferences()
                }

                "btn_logout" -> {
                    // Logs out through the platform singleton, then navigates to the app's main
                    // screen.
                    val platform = SHSharedPlatform.instance()
                    platform.logout()

                    val navigator = SHSPActionNavigator()
                    navigator.toAppMain(context)
                }

                "btn_reset" -> {
                    val platform = SHSharedPlatform.instance()
                    // Same navigation as logout, but clears all platform state first.
                    platform.resetAllClear()

                    val navigator = SHSPActionNavigator()
                    navigator.toAppMain(context)
                }

                "btn_notification" -> {
                    // Either opens the system notification settings or shows a toast, depending on
                    // the current state.
                    getNotiSettingState()
                }

                "btn_printPrefs" -> {
                    // Dumps three preference files in turn, as [key]:[value] lines under a header
                    // each, and replaces the output text instead of appending.
                    val sb = StringBuilder()

                    val spfCS = context.getSharedPreferences("SHARED_COMMON_SETTING", Context.MODE_PRIVATE)
                    var map: MutableMap<String, *> = spfCS.all
                    sb.append("---------- SHARED_COMMON_SETTING ----------\n")
                    for ((key, value) in map) {
                        val log = String.format("[%s]:[%s]\n", key, value)
                        sb.append(log)
                    }
                    map.clear()

                    val spfSP = context.getSharedPreferences("SHSP_PROPERTY", Context.MODE_PRIVATE)
                    map = spfSP.all
                    sb.append("\n---------- SHSP_PROPERTY ----------\n")
                    for ((key, value) in map) {
                        val log = String.format("[%s]:[%s]\n", key, value)
                        sb.append(log)
                    }
                    map.clear()

                    // Same file name printStepPerferences reads: the package name plus
                    // ".shared_platform", so package "a.b" gives "a.b.shared_platform".
                    val pageCode = "${packageName}.shared_platform"
                    val spfShsp = context.getSharedPreferences(pageCode, Context.MODE_PRIVATE)
                    map = spfShsp.all
                    sb.append("\n---------- .shared_platform ----------\n")
                    for ((key, value) in map) {
                        val log = String.format("[%s]:[%s]\n", key, value)
                        sb.append(log)
                    }
                    tvOutput.text = sb.toString()
                }

                "btn_startService" -> {
                    // On Android Q and later this requests activity recognition before starting
                    // the step service.
                    checkServicePermission()
                }

                "btn_stopService" -> {
                    SHSPServiceUtil.stopStepService(applicationContext)
                }

                "btn_useStepService" -> {
                    // A switch even though its tag starts with btn_; the cast holds because
                    // makeMenu creates this tag as a SwitchItem.
                    val isChecked = (v as HiddenModel.SwitchItem).value
                    SHSPServiceUtil.setUseStepService(applicationContext, isChecked, "")
                    tvOutput.setText("")
                    // Reprints the step preference file, where the service flag is expected to
                    // show up.
                    printStepPerferences()
                }

                "btn_printFileLog" -> {
                    printFileLog()
                }

                "btn_copyFiles" -> {
                    // Suggests the Download folder as the picker's starting point; request code
                    // 100 sends the chosen tree to copyFileLog in onActivityResult.
                    val path = "${Environment.getExternalStorageDirectory()}/"
                    selectDirectory(100, Uri.parse("$path/Download"))
                }

                "btn_updateStep" -> {
                    // Today as an eight-digit year, month and day string in the default locale,
                    // the key format the step database call takes.
                    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val dateStr = sdf.format(System.currentTimeMillis())

                    val dbHelper = SHSPDatabase.getInstance(applicationContext)
                    // The outcome is only logged on success and ignored on failure; the listener
                    // changes nothing on screen.
                    dbHelper.syncLastStep(dateStr, 100, object: SHPPluginDevice.StepDBListener {
                        override fun onSuccess(stepArray: JSONArray) {
                            SHSPLog.d("DKLog", "[HiddenMenu] step count updated : $stepArray")
                        }
                        override fun onFailed(errMsg: String) {}
                    })
                    dbHelper.close()
                }

                "btn_playDeepLink1" -> {
                    // A fixed intent URI handed to launchApp unchanged; its payload is not built
                    // or checked here.
                    val deepLink = "intent://goto_screen?screenid=JPLUS|eyJBQ1RJT04iOiJDT05URU5UIiwiTUVOVSI6IlNQSEJfU1BDTU5UMDkwMDAwMDMiLCJERVRBSUxNRU5VIjoiU1BIQl9TUENNTlQwOTAwMDAwMyIsIlBST0RVQ1RDT0RFIjp7InNyYUV2dE1zdE4iOiIyMjExMDcwMDAxIiwic3JhRXZ0TnJTbiI6IjIyMTEwNzEwMDEifX0=#Intent;scheme=shinhan-appcard;package=com.shcard.smartpay;end"
                    SHSPCommonUtil.launchApp(applicationContext, deepLink)
                }

                "btn_playDeepLink2" -> {
                    val deepLink = "intent://goto_screen?screenid=JPLUS|eyJBQ1RJT04iOiJDT05URU5UIiwiTUVOVSI6IlNQQkZNSTAxMDAwMDAxIiwiREVUQUlMTUVOVSI6IlNQSEJfU1BDTU5UMDkwMDAwMDMiLCJQUk9EVUNUQ09ERSI6eyJzcmFFdnRNc3ROIjoiMjIxMTA3MDAwMSIsInNyYUV2dE5yU24iOiIyMjExMDcxMDAxIn19#Intent;scheme=shinhan-appcard;package=com.shcard.smartpay;end"
                    SHSPCommonUtil.launchApp(applicationContext, deepLink)
                }

                "btn_permission" -> {
                    // checkBodyPermission returns 200 when the permission is held; any other code
                    // gets the "no permission" toast.
                    var permissionResult = SHSPServiceUtil.checkBodyPermission(context)
                    if(permissionResult == 200) {
                        Toast.makeText(context, "신체활동 권한 획득", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "신체활동 권한이 없습니다.", Toast.LENGTH_SHORT).show()
                    }

                    // Starts empty, so without the permission the logged object carries an empty
                    // step_list.
                    var jsonArr = JSONArray()
                    permissionResult = SHSPServiceUtil.checkBodyPermission(applicationContext)
                    if(permissionResult == 200) {
                        val dbHelper = SHSPDatabase.getInstance(applicationContext)
                        // Reads stored steps for a fixed single day, using the same day as both
                        // start and end.
                        jsonArr = dbHelper.getPeriodSteps("20221007", "20221007")
                    }

                    val jsonObj = JSONObject()
                    try {
                        jsonObj.put("step_list", jsonArr)
                    } catch(e: JSONException) {
                        e.printStackTrace()
                    }

                    SHSPLog.d("DKLog", "[SHSPHiddenMenuActivity] ${"itemClickListener: jsonArr = $jsonObj"}")
                }

                "btn_solDeepLink" -> {
                    // Another fixed intent URI, launched the same way as the two deep links above.
                    val deepLink = "intent://IN05010101083?pr_id=SPHB_SPCMNT09000003&sraEvtMstN=2211070001&sraEvtNrSn=2211071001#Intent;scheme=sbankandnor;package=com.selrilia.sbanking;end"
                    SHSPCommonUtil.launchApp(applicationContext, deepLink)
                }
                "btn_batteryOpt" -> {
                    // Does nothing when the app is already exempt from battery optimization;
                    // otherwise it opens the system request for that package.
                    val intent = Intent()
                    val packageName = context.packageName
                    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        context.startActivity(intent)
                    }
                }
                "btn_getPeriodSteps" -> {
                    // Asks another app's content provider for steps over a fixed range. A
                    // STATE_CODE of "0" logs RET_DATA, any other code logs ERR_MSG, a reply
                    // without STATE_CODE logs nothing, and a null reply is logged.
                    val contentUri = Uri.parse("content://com.selrilia.sbanking.provider")
                    val param = Bundle()
                    param.putString("START_DATE", "20220710")
                    param.putString("END_DATE","20230810")

                    val result = applicationContext.contentResolver.call(contentUri, "getPeriodSteps", null, param)

                    if (result != null) {
                        if (result.containsKey("STATE_CODE")) {
                            val code = result.getString("STATE_CODE")
                            if (code == "0") {
                                val data = result.getString("RET_DATA", "")

                                SHSPLog.d("DKLog", "code = $code / RET_DATA = $data")
                            } else {
                                val errMsg = result.getString("ERR_MSG")

                                SHSPLog.d("DKLog", "code = $code / errMsg = $errMsg =====> failed !!!")
                            }
                        }
                    } else {
                        SHSPLog.d("DKLog", "provider return null ")
                    }
                }

                "btn_insert" -> {
                }

                "btn_setPreference" -> {
                    // Sends one key/value pair for the provider to store; the value travels as the
                    // string "false", and the reply is only logged when non-null.
                    val contentUri = Uri.parse("content://com.selrilia.sbanking.provider")
                    val param = Bundle()
                    param.putString("SPF_KEY", "SHINHAN_APP_TASK_REMOVED")
                    param.putString("SPF_VAL", "false")

                    val result = applicationContext.contentResolver.call(contentUri, "setPreference", null, param)

                    if(result != null) SHSPLog.d("DKLog", "[SHSPHiddenMenuActivity] ${"itemClickListener: $result"}")
                }

                "btn_getPreference" -> {
                    // Reads the same key back through the provider, with the same STATE_CODE
                    // handling as the period-steps call.
                    val contentUri = Uri.parse("content://com.selrilia.sbanking.provider")
                    val param = Bundle()
                    param.putString("SPF_KEY", "SHINHAN_APP_TASK_REMOVED")

                    val result = applicationContext.contentResolver.call(contentUri, "getPreference", null, param)

                    if (result != null) {
                        if (result.containsKey("STATE_CODE")) {
                            val code = result.getString("STATE_CODE")
                            if (code == "0") {
                                val data = result.getString("RET_DATA", "")

                                // RET_DATA is parsed as a JSON object expected to hold the
                                // requested key as a boolean.
                                val jsonObj = JSONObject(data)
                                SHSPLog.d("DKLog", "code = $code / RET_DATA = ${jsonObj.getBoolean("SHINHAN_APP_TASK_REMOVED")}")
                            } else {
                                val errMsg = result.getString("ERR_MSG")

                                SHSPLog.d("DKLog", "code = $code / errMsg = $errMsg =====> failed !!!")
                            }
                        }
                    } else {
                        SHSPLog.d("DKLog", "provider return null ")
                    }
                }

                "btn_Analytics" -> {
                    // instance() may return null, in which case the safe call skips the clear.
                    SHSPAnalytics.instance()?.clearCurrentStep()
                }
            }
        }
    }

    /**
     * Handles only the server and simple-sign radio buttons; any other view id falls through the
     * when and does nothing.
     */
    private val clickListener = View.OnClickListener {
        when(it?.id) {
            R.id.rbMoApp -> {
                changeServer("MoApp")
            }

            R.id.rbDev -> {
                changeServer("Dev")
            }

            R.id.rbTest -> {
                changeServer("Test")
            }

            R.id.rbSimpleY -> {
                setSimpleSign("Y")
            }

            R.id.rbSimpleN -> {
                setSimpleSign("N")
            }
        }
    }

    /**
     * context must be assigned before initView, because initView builds SHSPPreference from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hidden_menu)

        context = this
        initView()
    }

    /**
     * Order matters: pref and the radio buttons come before makeMenu, which sets their checked
     * state; edtCustomUrl comes before initCustomServerDomain, whose spinner selection writes into
     * it; tvOutput comes before the print helpers.
     */
    fun initView() {


        pref = SHSPPreference(context)
        rgServer = findViewById(R.id.rgServer)
        rbMoApp = findViewById(R.id.rbMoApp)
        rbMoApp.setOnClickListener(clickListener)
        rbDev = findViewById(R.id.rbDev)
        rbDev.setOnClickListener(clickListener)
        rbTest = findViewById(R.id.rbTest)
        rbTest.setOnClickListener(clickListener)
        rbSimpleY = findViewById(R.id.rbSimpleY)
        rbSimpleY.setOnClickListener(clickListener)
        rbSimpleN = findViewById(R.id.rbSimpleN)
        rbSimpleN.setOnClickListener(clickListener)

        rdGDevProjectList = findViewById(R.id.rdG_devProjectList)
        rdGFrontEnvironment = findViewById(R.id.rdG_frontEnvironment)

        rbFrontOrigin = findViewById(R.id.rbFrontOrigin)
        rbFrontProduct = findViewById(R.id.rbFrontProduct)
        rbFrontTest = findViewById(R.id.rbFrontTest)
        rbFrontTestDispersion = findViewById(R.id.rbFrontTestDispersion)
        rbFrontDev = findViewById(R.id.rbFrontDev)
        rbFrontDevDispersion = findViewById(R.id.rbFrontDevDispersion)

        edtCustomUrl = findViewById(R.id.edt_CustomUrl)

        // Only a stored "Y" selects Y; a missing or any other value selects N. Either way the
        // choice is pushed to the platform again each time the screen opens.
        if(pref.getString("SHSP_PROPERTY", "SIMPLE_SIGN_YN") == "Y") {
            rbSimpleY.isChecked = true
            rbSimpleN.isChecked = false

            setSimpleSign("Y")
        } else {
            rbSimpleY.isChecked = false
            rbSimpleN.isChecked = true

            setSimpleSign("N")
        }



        // Fills itemList2 before the adapter is created, so the first bind already shows every
        // row.
        makeMenu()

        tvVersion = findViewById(R.id.tvVersion)
        // The label comes from two fixed literals, not from the installed package info.
        val bulidInfo = String.format("v%s:%s", "5.2.2", "0000")
        tvVersion.setText(bulidInfo)


        tvOutput = findViewById(R.id.tvOutput)
        // Lets long preference dumps scroll inside the TextView.
        tvOutput.setMovementMethod(ScrollingMovementMethod())

        rcView = findViewById(R.id.rcView)
        rcView.layoutManager = GridLayoutManager(applicationContext, 2)
        // The adapter shares itemList2, so later changes to the list need a notify call to show.
        multiAdapter = SHSPHiddenMenuMultiAdapter(this, itemList2, multiAdapterListener)
        rcView.adapter = multiAdapter
        multiAdapter.notifyDataSetChanged()



        // Each print adds a newline and then its entries, so the output starts with the step file,
        // then SHSP_PROPERTY, then the platform's allProperty text appended below.
        printStepPerferences()
        printMetaPerferences()
        initLoggingCheckBox()
        initRealTermsCheckBox()
        getDevProjects()
        initFrontDomainEnvironment()

        // Registering with this activity as lifecycle owner removes the callback automatically
        // when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        initCustomServerDomain()
        tvOutput.text =
            "${tvOutput.text} \n ${SHSharedPlatform.instance().allProperty}"

        initCaptureCheckBox()
        initNoticeDisableCheckBox()

        initChangeMetaData()
    }

    /**
     * DEV_HOST and TEST_HOST are strings: empty, missing or "false" means off, and any other
     * value, such as "true" or "yes", means on.
     */
    private fun makeMenu() {
        var useDev = pref.getString("SHSP_PROPERTY", "DEV_HOST")
        var isDev = if(TextUtils.isEmpty(useDev) || useDev == "false") false else true

        var useTest = pref.getString("SHSP_PROPERTY", "TEST_HOST")
        var isTest = if(TextUtils.isEmpty(useTest) || useTest == "false") false else true

        // When both flags are on, DEV wins and TEST is shown unchecked; with both off neither
        // radio is checked, and rbMoApp keeps its layout state.
        if(isDev) {
            rbDev.isChecked = true
            rbTest.isChecked = false
        } else if(isTest) {
            rbDev.isChecked = false
            rbTest.isChecked = true
        } else {
            rbDev.isChecked = false
            rbTest.isChecked = false
        }

        var useMeta = pref.getString("SHSP_PROPERTY", "USE_PREPARE_META")
        var isMeta = if(TextUtils.isEmpty(useMeta) || useMeta == "false") false else true

        // Switch rows come first, in this order; each tag must match a branch in
        // multiAdapterListener.
        itemList2.add(HiddenModel.SwitchItem("DEV host", isDev, "swch_devHost"))
        itemList2.add(HiddenModel.SwitchItem("TEST host", isTest, "swch_testHost"))
        itemList2.add(HiddenModel.SwitchItem("Use prepared meta", isMeta, "swch_metaUse"))
        // Each key is read with the same type the listener writes for it, boolean or string.
        itemList2.add(HiddenModel.SwitchItem("Delete meta", pref.getBoolean("SHSP_PROPERTY", "DELETE_META"), "swch_metaDelete"))
        itemList2.add(HiddenModel.SwitchItem("Dummy scraping", pref.getBoolean("SHSP_PROPERTY", "USE_DUMMY_SCRAPING"), "swch_dummyUse"))
        itemList2.add(HiddenModel.SwitchItem("Non-member", pref.getBoolean("SHSP_PROPERTY", "IS_NONMEMBER"), "swch_nonMember"))
        // On only when the stored text is exactly "true".
        itemList2.add(HiddenModel.SwitchItem("Notice disable", pref.getString("SHSP_PROPERTY", "NOTICE_DISABLE") == "true", "swch_noticeDisable"))
        // This switch's state comes from SHSPServiceUtil rather than a preference key read here.
        itemList2.add(HiddenModel.SwitchItem("Use step service", SHSPServiceUtil.isStepService(applicationContext), "btn_useStepService"))
        // Each pair is a button title and its tag; the grid shows the buttons after the switches,
        // in this list order.
        for ((title, tag) in listOf("Logout" to "btn_logout", "Reset" to "btn_reset", "Notification" to "btn_notification",
                "Print prefs" to "btn_printPrefs", "Start service" to "btn_startService", "Stop service" to "btn_stopService",
                "Print file log" to "btn_printFileLog", "Copy files" to "btn_copyFiles", "Update step" to "btn_updateStep",
                "Deep link 1" to "btn_playDeepLink1", "Deep link 2" to "btn_playDeepLink2", "Permission" to "btn_permission",
                "SOL deep link" to "btn_solDeepLink", "Battery optimization" to "btn_batteryOpt",
                "Period steps" to "btn_getPeriodSteps", "Set preference" to "btn_setPreference",
                "Get preference" to "btn_getPreference", "Analytics" to "btn_Analytics")) {
            itemList2.add(HiddenModel.ButtonItem(title, tag))
        }
    }

    private fun setStepService() {
        try {
            SHSPServiceUtil.setUseStepService(applicationContext, true, "")
            SHSPServiceUtil.isBatterOptimization(this)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // region onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, such as a cancelled picker, stops here for every request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }

        // Code 100 comes from the directory picker started by btn_copyFiles.
        if(requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    // Keeps only the read and write grant bits from the result, the only flags
                    // takePersistableUriPermission accepts, so access to the tree survives
                    // restarts.
                    val takeFlags = data.flags and
                            (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    contentResolver.takePersistableUriPermission(uri, takeFlags)

                    val docFile = DocumentFile.fromTreeUri(this, uri)!!
                    // The tree Uri is turned into a file-system path because copyFileLog works on
                    // File paths.
                    val filePath = SHSPFileUtil.getFullPathFromTreeUri(uri, context)
                    copyFileLog(filePath!!)
                }
            }
        } else if(requestCode == PICK_JSON_REQUEST) {
            if (data != null) {
                val intentData = data.data
                if(intentData != null) {
                    val sharedPlatform = SHSharedPlatform.instance()
                    Heungsoo.logcat("선택한 파일의 uri : " + intentData)
                    sharedPlatform.setMetaDataFromFileForRestore(this)

                    val saved = SHSPFileUtil.saveFileFromUri(context,intentData,sharedPlatform.replacefilePath)
                    // Whatever saveFileFromUri returns is stored under META_REPLACE, which the
                    // meta checkbox later reads with getBoolean.
                    pref.put("SHSP_PROPERTY", "META_REPLACE", saved)

                    sharedPlatform.setMetaDataFromFileForReplace(this)
                }
            }
        }else if(requestCode == SAVE_JSON_SAMPLE_REQUEST) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    saveJsonToUri(uri)
                }
            }
        }  else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    // endregion

    internal fun moveToSettingActivity() {
        // Opens this app's system details page; request code 500 has no branch of its own in
        // onActivityResult.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        intent.data = Uri.parse("package:" + applicationContext.packageName)
        startActivityForResult(intent, 500)
    }


    /**
     * On API 29 and later activity recognition is a runtime permission, so the service starts only
     * after it is granted; older versions start it directly.
     */
    private fun checkServicePermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Permission(context)
                .setPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
                .setNeedAppExit(true)
                .setPermissionListener(object: PermissionListener {
                    override fun onPermissionGranted() {
                        SHSPServiceUtil.startStepService(context)
                    }

                    // On denial a confirm-only dialog is shown whose confirm opens the app
                    // settings page; any exception while showing it is logged and swallowed.
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        try {
                            Permission(context).permissionSettingInfoConfirmOnly(Manifest.permission.ACTIVITY_RECOGNITION,
                                object : Permission.SHSPPermissionAlertListener {
                                    override fun onConfirm() {
                                        moveToSettingActivity()
                                    }
                                })
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                        }
                    }
                })
                .check()
        } else {
            SHSPServiceUtil.startStepService(context)
        }
    }

    /**
     * An empty log file leaves the previous output in place instead of blanking it.
     */
    private fun printFileLog() {
        val lines = SHSPFileUtil.readLines(context, "shsp_log.txt")

        val sb = StringBuffer()
        for(line in lines) {
            sb.append(line).append("\n")
        }

        if(!TextUtils.isEmpty(sb)) {
            tvOutput.text = sb
        }
    }

    /**
     * Copies the text log from internal files and the shplus_step database file into the given
     * directory under the same names.
     */
    private fun copyFileLog(toPath: String) {

        val fromFile = File("${context.filesDir.absolutePath}/shsp_log.txt")
        val toFile = File("$toPath/shsp_log.txt")
        SHSPFileManager.copyFile(fromFile, toFile)


        val fromFile2 = context.getDatabasePath("shplus_step")

        val toFile2 = File("$toPath/shplus_step")
        SHSPFileManager.copyFile(fromFile2, toFile2)
    }

    /**
     * Appends one "[key] : [value]" line per SHSP_PROPERTY entry, in the order getAll returns
     * them; with no entries only a newline is added.
     */
    private fun printMetaPerferences() {
        val spf = getSharedPreferences("SHSP_PROPERTY", Context.MODE_PRIVATE)
        val map: Map<String, *> = spf.all
        val sb = StringBuffer()
        for ((key, value) in map) {
            val log = String.format("[%s] : [%s]", key, value)
            sb.append(log).append("\n")
        }

        // Keeps the existing text and adds a newline, so on an empty view the dump starts on a new
        // line.
        var msg = String.format("%s\n", tvOutput.text)
        if(!TextUtils.isEmpty(sb)) msg += sb

        tvOutput.text = msg
    }

    /**
     * Same as printMetaPerferences, but for the package-name-based ".shared_platform" file.
     */
    private fun printStepPerferences() {
        val pageCode = "${packageName}.shared_platform"
        val spf = getSharedPreferences(pageCode, Context.MODE_PRIVATE)
        val map: Map<String, *> = spf.all
        val sb = StringBuffer()
        for ((key, value) in map) {
            val log = String.format("[%s] : [%s]", key, value)
            sb.append(log).append("\n")
        }

        var msg = String.format("%s\n", tvOutput.text)
        if(!TextUtils.isEmpty(sb)) msg += sb

        tvOutput.text = msg
    }

    /**
     * Grants read and write on the chosen tree; the initial Uri is only a hint to the picker, and
     * reqCode decides which onActivityResult branch handles the result.
     */
    private fun selectDirectory(reqCode: Int, pickerInitialUri: Uri?) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        if(pickerInitialUri != null)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)

        startActivityForResult(intent, reqCode)
    }


    /**
     * Notifications count as allowed only if they are enabled for the app and, on Android O and
     * later, the channel named by shsp_steper is not set to IMPORTANCE_NONE.
     */
    private fun getNotiSettingState() {
        var isChannelImportanceAllow = true

        var isSystemNotification =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        if (isSystemNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelCode = applicationContext.getString(R.string.shsp_steper)

            val notiManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notiManager.getNotificationChannel(channelCode)
            // A missing channel makes importance null, which is not IMPORTANCE_NONE, so it still
            // counts as allowed.
            isChannelImportanceAllow = channel?.importance != NotificationManager.IMPORTANCE_NONE
        }

        var alertStr = "알림"
        var isAllow = false
        if (isSystemNotification && isChannelImportanceAllow) {
            isAllow = true
            alertStr += "이 On 상태입니다."
        } else {
            isAllow = false
        }
        // When not allowed, it opens the app's notification settings: API 26 and later use the
        // standard package extra, older versions use the app_package and app_uid extras.
        if (!isAllow) {
            var intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Build.VERSION_CODES.O = 26
                intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo?.uid)
            }
            startActivity(intent)
        } else {
            Toast.makeText(context, alertStr, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * DEV_HOST and TEST_HOST are kept mutually exclusive, and MoApp turns both off. An unknown
     * name writes nothing but still triggers the reprint.
     */
    private fun changeServer(server: String) {
        when (server) {
            "Dev" -> {
                pref.put("SHSP_PROPERTY", "DEV_HOST", "true")
                pref.put("SHSP_PROPERTY", "TEST_HOST", "false")
            }
            "Test" -> {
                pref.put("SHSP_PROPERTY", "DEV_HOST", "false")
                pref.put("SHSP_PROPERTY", "TEST_HOST", "true")
            }
            "MoApp" -> {
                pref.put("SHSP_PROPERTY", "DEV_HOST", "false")
                pref.put("SHSP_PROPERTY", "TEST_HOST", "false")
            }
        }

        tvOutput.setText("")
        printMetaPerferences()
    }

    /**
     * Runs in lifecycleScope, so the update is cancelled if the activity is destroyed before it
     * finishes.
     */
    private fun setSimpleSign(yn: String) {
        lifecycleScope.launch {
            SHSharedPlatform.instance().simpleSignUpdate(yn, this@SHSPHiddenMenuActivity)
        }
    }


    /**
     * The initial state comes from the platform's logging property rather than the preference;
     * toggling updates both, so they agree again after any change.
     */
    private fun initLoggingCheckBox() {
        val chkLogging = findViewById<CheckBox>(R.id.chk_Logging)
        chkLogging.isChecked =
            SHSharedPlatform.instance().booleanProperty("logging")
        chkLogging.setOnCheckedChangeListener { compoundButton, b ->
            SHSharedPlatform.instance()
                .setProperty("logging", b)
            pref.put("SHSP_PROPERTY", "LOGGING", b)
        }
    }

    /**
     * Hidden entirely in the PRODUCT environment; otherwise it only mirrors the REAL_TERM
     * preference.
     */
    private fun initRealTermsCheckBox() {
        val chkRealTerms = findViewById<CheckBox>(R.id.chk_realTerms)
        if (SHSharedPlatform.instance().stringProperty("environment") == "PRODUCT") {
            chkRealTerms.visibility = View.GONE
        } else {
            chkRealTerms.isChecked = pref.getBoolean("SHSP_PROPERTY", "REAL_TERM")
            chkRealTerms.setOnCheckedChangeListener { compoundButton, b ->
                pref.put("SHSP_PROPERTY", "REAL_TERM", b)
            }
        }
    }

    /**
     * The checked state is set before the listener is attached, so this initial set does not write
     * the preference back.
     */
    private fun initCaptureCheckBox() {
        val chkCapture = findViewById<CheckBox>(R.id.chk_captureEnable)
        chkCapture.isChecked = pref.getBoolean("SHSP_PROPERTY", "CAPTURE_ENABLE")
        chkCapture.setOnCheckedChangeListener { compoundButton, b ->
            pref.put("SHSP_PROPERTY", "CAPTURE_ENABLE", b)
        }
    }

    /**
     * Checking stores "true" and unchecking stores an empty string, and the platform's
     * noticeDisabled property is updated to match.
     */
    private fun initNoticeDisableCheckBox() {
        val chkNoticeDisable = findViewById<CheckBox>(R.id.chk_noticeDisable)
        val value = pref.getString("SHSP_PROPERTY", "NOTICE_DISABLE")
        chkNoticeDisable.isChecked = when {TextUtils.isEmpty(value) -> false else -> if(value == "true") true else false}
        chkNoticeDisable.setOnCheckedChangeListener { compoundButton, b ->
            SHSharedPlatform.instance().setProperty("noticeDisabled", b)
            val noticeValue = if(b) "true" else ""
            pref.put("SHSP_PROPERTY", "NOTICE_DISABLE", noticeValue)
        }
    }

    /**
     * Hidden in PRODUCT. Otherwise, reading projectList may also rewrite the stored list through
     * getDevProjectData.
     */
    private fun getDevProjects() {
        if (SHSharedPlatform.instance().stringProperty("environment") == "PRODUCT") {
            findViewById<LinearLayout>(R.id.lin_devProjectList).visibility = View.GONE
        } else {
            try {
                val projectList = projectList
                val projectListArray = projectList.optJSONArray("projectList")
                // A missing selectedIndex reads as 0, so the first project is checked by default.
                val selectedProjectIndex = projectList.optInt("selectedIndex")

                val projectListArrayLength = projectListArray.length()


                // Button ids equal array indexes. For example, three projects with selectedIndex 1
                // give ids 0, 1 and 2 with 1 checked, plus the clear button with id 999999
                // unchecked.
                for (i in 0 until projectListArrayLength) {
                    val project = projectListArray.optJSONObject(i)

                    if (project != null) {
                        val radioBtn = RadioButton(context)
                        radioBtn.id = i
                        radioBtn.text = project.optString("projectName")
                        radioBtn.isChecked = i == selectedProjectIndex

                        rdGDevProjectList.addView(radioBtn)
                        // The clear choice is added right after the last element, and only when
                        // that element is an object; it is checked when selectedIndex is -1.
                        if (i == projectListArray.length() - 1) {
                            val radioBtn = RadioButton(context)
                            radioBtn.id = 999999
                            radioBtn.text = "체크 해제"
                            radioBtn.isChecked = selectedProjectIndex == -1
                            rdGDevProjectList.addView(radioBtn)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * A separate preference file, apart from SHSP_PROPERTY, that holds only the dev project list.
     */
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Each read runs getDevProjectData again, which can itself save; the setter writes the JSON
     * text synchronously with commit.
     */
    var projectList: JSONObject
        get() = getDevProjectData()
        set(value) {
            getPrefs()
                .edit()
                .putString(KEY_PROJECT_LIST, value.toString())
                .commit()
        }

    /**
     * Merges the bundled devData.json with the stored copy: the higher "version" wins, and a
     * missing version counts as 0. For example, stored 2 and file 3 adopt the file and save it;
     * equal versions keep the stored copy.
     */
    private fun getDevProjectData(): JSONObject {

        val devData = getProjectListFileValue("/devData.json")
        SHSPLog.d("HiddenMenu", "sharedPlatform DevData : $devData")
        // When nothing is stored yet, the file's JSON is used as the default, so both sides
        // compare equal.
        val prefDevDataString = getPrefs().getString(KEY_PROJECT_LIST, devData.toString())
        SHSPLog.d("HiddenMenu", "Preference DevData : $prefDevDataString")
        val prefDevData = JSONObject(prefDevDataString)
        var projectList = devData
        if(prefDevData.optInt("version", 0) < devData.optInt("version", 0)) {
            projectList = devData
            devData.put("selectedIndexResetDate", getToday("yyyyMMdd"))
            // Assigning through the property setter saves without calling this getter again, so
            // there is no recursion.
            this.projectList = devData
            SHSPLog.d("HiddenMenu", "projectList 버전 업데이트..")
        } else {
            projectList = prefDevData
        }


        // Missing fields default to a long-past date at 08:00:00, so an old or never-set reset
        // point is normally due.
        var resetDate = projectList.optString("selectedIndexResetDate", "19000101")
        var resetTime = projectList.optString("selectedIndexResetTime", "080000")
        val resetDateTime = (resetDate+resetTime).parseToDateOrNull("yyyyMMddHHmmss")

        // When isAfterDay holds against the reset point, the selection is cleared to -1 and the
        // reset date moves to today, so this runs at most once per day. An unparseable date gives
        // null and skips it.
        if (resetDateTime != null && Date().isAfterDay(resetDateTime)) {
            SHSPLog.d("HiddenMenu", "selectedIndex 초기화")
            projectList.put("selectedIndex", -1)
            projectList.put("selectedIndexResetDate", getToday("yyyyMMdd"))
            this.projectList = projectList
        }

        SHSPLog.d("HiddenMenu", "return projectList : $projectList")
        return projectList
    }

    /**
     * Returns an empty object in PRODUCT, for paths shorter than two characters, or when the files
     * directory has no entry named like the path minus its first character.
     */
    private fun getProjectListFileValue(filePath: String): JSONObject {
        try {
            if(SHSharedPlatform.instance().stringProperty("environment") == "PRODUCT"
                || filePath.length < 2) return JSONObject()

            val fileNameList = context.filesDir?.listFiles()

            // If listFiles returns null, "?: false" lets the read go ahead; a missing file then
            // raises FileNotFoundException, an IOException caught below.
            if (fileNameList?.none { file -> file.name==filePath.substring(1) } ?: false) {
                return JSONObject()
            }

            // Keeps only the part after the last slash, since openFileInput takes a bare file
            // name: "/devData.json" becomes "devData.json".
            val fileName = filePath.substring(filePath.lastIndexOf("/")+1)
            val fis = context.openFileInput(fileName)
            // The buffer size comes from available(), and the bytes are decoded with the platform
            // default charset.
            val fileBuffer = ByteArray(fis.available())
            fis.read(fileBuffer)
            fis.close()

            return JSONObject(String(fileBuffer, Charset.defaultCharset()))
        } catch (e: IOException) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Reading projectList first may apply the daily reset before the new choice overwrites
     * selectedIndex.
     */
    private fun setDevProjects() {
        val project = projectList

        val newCheckId = rdGDevProjectList.checkedRadioButtonId

        // The clear button and "nothing checked" (checkedRadioButtonId -1) both store -1; any
        // other id is the project's index.
        if(newCheckId != 999999) project.put("selectedIndex", newCheckId)
        else project.put("selectedIndex", -1)

        // Setting today's reset date keeps the daily reset from clearing this choice until a later
        // day.
        project.put("selectedIndexResetDate", getToday("yyyyMMdd"))

        projectList = project

        // Reading projectList again here re-runs getDevProjectData, then hands the platform the
        // saved JSON text.
        SHSharedPlatform.instance().devProjectData = projectList.toString()
    }


    /**
     * Back is the only path that saves the project and front-environment choices, so leaving the
     * screen another way skips both saves.
     */
    private fun processOnBackPressed() {
        setDevProjects()
        setFrontDomainEnvironment()

        finish()
    }

    /**
     * PRODUCT ignores the dispersion flag; empty or missing selects origin, and any other stored
     * value leaves every button unchecked.
     */
    private fun initFrontDomainEnvironment() {
        val frontEnvironment = pref.getString("SHSP_PROPERTY", "FRONT_ENVIRONMENT")
        val frontEnvironmentDispersion = pref.getBoolean("SHSP_PROPERTY", "FRONT_ENVIRONMENT_DISPERSION")
        when (frontEnvironment) {
            "DEVELOP" -> {
                if(frontEnvironmentDispersion) rbFrontDevDispersion.isChecked = true
                else rbFrontDev.isChecked = true
            }
            "TEST" -> {
                if(frontEnvironmentDispersion) rbFrontTestDispersion.isChecked = true
                else rbFrontTest.isChecked = true
            }
            "PRODUCT" -> rbFrontProduct.isChecked = true
            "" -> rbFrontOrigin.isChecked = true
            null -> rbFrontOrigin.isChecked = true
        }
    }

    /**
     * The inverse of initFrontDomainEnvironment. Origin takes its dispersion from the platform's
     * serverDispersion, and no selection stores an empty environment with false. Both the
     * preferences and the platform properties are updated.
     */
    private fun setFrontDomainEnvironment() {
        var environment: String
        var dispersion: Boolean
        when (rdGFrontEnvironment.checkedRadioButtonId) {
            R.id.rbFrontOrigin -> {
                environment = ""
                dispersion = SHSharedPlatform.instance().booleanProperty("serverDispersion")
            }
            R.id.rbFrontDev -> {
                environment = "DEVELOP"
                dispersion = false
            }
            R.id.rbFrontDevDispersion -> {
                environment = "DEVELOP"
                dispersion = true
            }
            R.id.rbFrontTest -> {
                environment = "TEST"
                dispersion = false
            }
            R.id.rbFrontTestDispersion -> {
                environment = "TEST"
                dispersion = true
            }
            R.id.rbFrontProduct -> {
                environment = "PRODUCT"
                dispersion = false
            }
            else ->  {
                environment = ""
                dispersion = false
            }
        }
        pref.put("SHSP_PROPERTY", "FRONT_ENVIRONMENT", environment)
        pref.put("SHSP_PROPERTY", "FRONT_ENVIRONMENT_DISPERSION", dispersion)
        SHSharedPlatform.instance().setProperty("frontEnvironment", environment)
        SHSharedPlatform.instance().setProperty("frontServerDispersion", dispersion)
    }

    // 서버 체인지용 변수
    var selectedServerType = ""

    /**
     * True when the chosen server entry carries the 분산 suffix; together with selectedServerType
     * and selectedTarget it picks which custom domain is shown, saved or deleted.
     */
    var selectedDispersion = false

    /**
     * One of the names in targetList; getDomainEnum maps it to a Domain.
     */
    var selectedTarget = ""

    private fun startPlaySound() {
    }

    // 서버 체인지
    private fun initCustomServerDomain() {
        // Only debuggable builds show the custom domain section; release builds hide it and attach
        // no listeners.
        if(!this.isDebuggable()) {
            findViewById<LinearLayout>(R.id.lin_CustomDomain).visibility = View.GONE
            return
        }
        // Four entries with no PRODUCT entry; the 분산 suffix marks the dispersion variants.
        val serverList = arrayListOf("TEST", "TEST" + "분산", "DEVELOP", "DEVELOP" + "분산")
        val targetList = arrayListOf("BANK", "CARD", "INVESTMENT", "INVEST", "INSURANCE", "LIFE", "PLUS", "ONE", "BANK_LEGACY", "CARD_LEGACY", "INVEST_LEGACY", "LIFE_LEGACY", "PLUS_LEGACY", "GLOBAL_LEGACY", "COMMON_LEGACY")

        selectedServerType = SHSharedPlatform.instance().stringProperty("environment")
        selectedDispersion = SHSharedPlatform.instance().booleanProperty("serverDispersion")
        // The target starts as the first entry, matching the spinner's default position.
        selectedTarget = targetList[0]

        Heungsoo.logcat("initCustomServerDomain, selectedServerType : $selectedServerType , selectedDispersion : $selectedDispersion, selectedTarget : $selectedTarget")

        val spnServer = findViewById<Spinner>(R.id.spn_Server)
        val spnTarget = findViewById<Spinner>(R.id.spn_Target)

        spnServer.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item, serverList
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        spnServer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                val selectedServer = parent?.getItemAtPosition(position) as String
                Heungsoo.logcat("spnServer selected : $selectedServer")

                // "TEST분산" becomes type "TEST" with dispersion true, and "DEVELOP" stays "DEVELOP"
                // with dispersion false.
                selectedServerType = selectedServer.removeSuffix("분산")
                selectedDispersion = selectedServer.contains("분산")

                // Refreshes edtCustomUrl whenever the server changes; the spinner also reports its
                // first selection after layout, which fills the field when the screen opens.
                setDomainString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                SHSPMainUtil.instance().throttleFirstToast("onNothingSelected")
            }
        }

        val currentDispersion = if(SHSharedPlatform.instance().booleanProperty("serverDispersion")) "분산" else ""
        val currentServer = SHSharedPlatform.instance().stringProperty("environment") + currentDispersion
        Heungsoo.logcat("currentServer : $currentServer")
        // indexOf returns -1 when the current environment is not one of the four entries, for
        // example PRODUCT.
        spnServer.setSelection(serverList.indexOf(currentServer))


        spnTarget.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item, targetList
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        spnTarget.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // Changing the target also refreshes the URL shown in the edit field.
                selectedTarget = (parent?.getItemAtPosition(position) as String)
                Heungsoo.logcat("spnTarget selected : ${selectedTarget}")
                setDomainString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                SHSPMainUtil.instance().throttleFirstToast("onNothingSelected")
            }
        }

        // Save stores the edit field's text for the current combination; reset removes the stored
        // entry and shows the default again.
        findViewById<Button>(R.id.btn_CustomUrl).setOnClickListener {
            saveDomainString(edtCustomUrl.text.toString())
        }

        findViewById<Button>(R.id.btn_CustomUrl_Reset).setOnClickListener {
            deleteDomainString()
        }
    }

    /**
     * Maps each of the fifteen target names to a Domain, with several names sharing one entry,
     * such as INVESTMENT and INVEST; names outside the list give null.
     */
    private fun getDomainEnum(): Domain? =
         when (selectedTarget) {
             "BANK" -> Domain.CONTENTS_BANK
             "BANK_LEGACY" -> Domain.CONTENTS_BANK_LEGACY

             "CARD" -> Domain.CONTENTS_CARD
             "CARD_LEGACY" -> Domain.CONTENTS_CARD_LEGACY

             "INVESTMENT" -> Domain.CONTENTS_INVEST

             "INVEST" -> Domain.CONTENTS_INVEST
             "INVEST_LEGACY" -> Domain.CONTENTS_INVEST_LEGACY

             "INSURANCE" -> Domain.CONTENTS_LIFE

             "LIFE" -> Domain.CONTENTS_LIFE
             "LIFE_LEGACY" -> Domain.CONTENTS_LIFE_LEGACY

             "PLUS" -> Domain.CONTENTS_PLUS
             "PLUS_LEGACY" -> Domain.CONTENTS_PLUS_LEGACY

             "ONE" -> Domain.CONTENTS_ONE

             "COMMON_LEGACY" -> Domain.CONTENTS_BANK

             "GLOBAL_LEGACY" -> Domain.CONTENTS_GLOBAL_LEGACY

             else -> null
         }

    /**
     * A saved custom URL wins, and a saved empty string still counts as saved. Otherwise the
     * Domain field is chosen by server: DEVELOP uses dev_dst or dev, TEST uses test or test2 by
     * dispersion, and PRODUCT uses pro.
     */
    private fun setDomainString() {
        var domainString: String? = getSavedDomainString(selectedServerType, selectedDispersion, selectedTarget)

        if(domainString == null) {
            Heungsoo.logcat("저장된 커스텀 url이 존재하지 않음.")

            val domainEncoded = getDomainEnum()?.let { domainEnum ->
                when(selectedServerType) {
                    "DEVELOP" -> {
                        if(selectedDispersion) domainEnum.dev_dst
                        else domainEnum.dev
                    }
                    "TEST" -> {
                        if (selectedDispersion) domainEnum.test
                        else domainEnum.test2
                    }
                    "PRODUCT" -> domainEnum.pro
                    else -> null
                }
            }

            // The field is decoded before display; a null target, an unknown server type or a
            // failed decode all show an empty field.
            domainString =  if(domainEncoded != null) SHSPCommonUtil.decodeDomain(domainEncoded) ?: ""
            else ""

        }

        // 화면에 도메인String set하기
        edtCustomUrl.setText(domainString)
    }

    /**
     * Read-modify-write of the nested JSON. Saving "x" for CARD with TEST分散 selected yields
     * {"CARD":{"TEST분산":"x"}}, and other targets and environments are kept.
     */
    private fun saveDomainString(domainString: String) {
        val existJson = pref.getString("SHSP_PROPERTY", "CUSTOM_DOMAIN")?.let {
            JSONObject(it)
        } ?: JSONObject()

        val envJson = existJson.optJSONObject(selectedTarget) ?: JSONObject()

        val key = "${selectedServerType}${if(selectedDispersion) "분산" else ""}"
        envJson.put(key, domainString)
        existJson.put(selectedTarget, envJson)

        pref.put("SHSP_PROPERTY", "CUSTOM_DOMAIN", existJson.toString())

        Heungsoo.logcat("저장된 json : ${pref.getString("SHSP_PROPERTY", "CUSTOM_DOMAIN")}")
        SHSPMainUtil.instance().throttleFirstToast("화면 도메인 URL이 저장되었습니다.")
    }

    /**
     * Removes only the current environment key and leaves the target object in place even when it
     * becomes empty, then reloads the field with the Domain default.
     */
    private fun deleteDomainString() {
        val existJson = pref.getString("SHSP_PROPERTY", "CUSTOM_DOMAIN")?.let {
            JSONObject(it)
        } ?: JSONObject()

        val envJson = existJson.optJSONObject(selectedTarget) ?: JSONObject()

        val key = "${selectedServerType}${if(selectedDispersion) "분산" else ""}"
        envJson.remove(key)
        existJson.put(selectedTarget, envJson)

        pref.put("SHSP_PROPERTY", "CUSTOM_DOMAIN", existJson.toString())

        Heungsoo.logcat("저장된 json : ${pref.getString("SHSP_PROPERTY", "CUSTOM_DOMAIN")}")
        SHSPMainUtil.instance().throttleFirstToast("화면 도메인 URL이 초기화되었습니다.")

        setDomainString()
    }


    // 메타 이관
    private val PICK_JSON_REQUEST = 618
    /**
     * Request codes for the meta file picker and the sample save; onActivityResult dispatches on
     * them, so they must stay distinct from 100 and 500.
     */
    private val SAVE_JSON_SAMPLE_REQUEST = 619
    /**
     * Debuggable builds only. Checking opens the picker, and the replacement itself happens in
     * onActivityResult; unchecking restores metadata from file and clears META_REPLACE.
     */
    private fun initChangeMetaData() {
        if(!this.isDebuggable()) {
            findViewById<LinearLayout>(R.id.lin_MetaChange).visibility = View.GONE
            return
        }
        findViewById<CheckBox>(R.id.chk_MetaChange).also {
            it.isChecked = pref.getBoolean("SHSP_PROPERTY", "META_REPLACE")
            it.setOnCheckedChangeListener { compoundButton, b ->
                if(b) selectFile()
                else {
                    SHSharedPlatform.instance().setMetaDataFromFileForRestore(this)
                    pref.put("SHSP_PROPERTY", "META_REPLACE", false)
                }
            }
        }

        // Lets the user choose where to save the bundled sample, named metaChange.json; the result
        // is written by saveJsonToUri.
        findViewById<Button>(R.id.btn_SampleDown).also {
            it.setOnClickListener {
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/json"
                    putExtra(Intent.EXTRA_TITLE, "metaChange.json")
                }
                startActivityForResult(intent, SAVE_JSON_SAMPLE_REQUEST)
            }
        }
    }

    /**
     * Limits the picker to JSON documents; the chosen file is handled under PICK_JSON_REQUEST.
     */
    private fun selectFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/json"
        }
        startActivityForResult(intent, PICK_JSON_REQUEST)
    }

    /**
     * Copies the bundled asset into the chosen document; use closes both streams. A null output
     * stream writes nothing and shows no toast, and any exception is logged.
     */
    private fun saveJsonToUri(uri: Uri) {
        try {
            assets.open("metaChange.json").use { inputStream ->
                val out = contentResolver.openOutputStream(uri)
                out?.use {
                    inputStream.copyTo(out)
                    SHSPMainUtil.instance().throttleFirstToast("메타 변경용 샘플파일 저장완료")
                }
            }
        } catch (e: Exception) {
            Heungsoo.errorLogcat("json 저장중 오류", e)
        }
    }

    companion object {
        /**
         * Name of the separate preference file holding the dev project list under
         * KEY_PROJECT_LIST.
         */
        private const val PREF_NAME = "supersol.dev"
        private const val KEY_PROJECT_LIST = "projectList"


        /**
         * Static so other code can read a saved custom domain without this activity. It returns
         * null when the platform has no application context or no entry exists; for example,
         * ("DEVELOP", true, "BANK") looks up CUSTOM_DOMAIN["BANK"]["DEVELOP분산"].
         */
        fun getSavedDomainString(
            environment: String,
            isDispersion: Boolean,
        target: String)
        = SHSharedPlatform.instance().applicationContext?.let { context ->
            SHSPPreference(context).getString("SHSP_PROPERTY", "CUSTOM_DOMAIN").let {
                Heungsoo.logcat("getSavedDomainString : $it")
                Heungsoo.logcat("environment : $environment , isDispersion : $isDispersion , target : $target")
                // A missing preference becomes an empty object, so the lookups below fall through
                // to null instead of throwing.
                it?.let { JSONObject(it) } ?: JSONObject()
            }.let { existJson ->
                existJson.optJSONObject(target) ?: JSONObject()
            }.let { envJson ->
                envJson.optString("${environment}${if(isDispersion) "분산" else ""}", null)
            }
        }
    }
}
