/*
 * Shows a bottom-sheet popup with the user's membership grade: a pie chart of scores split into
 * bank, card, securities, insurance and booster, six navigation buttons, and an optional line
 * about a preferential grade. Base-class hooks register this fragment as a tops listener on the
 * shared SHSPOpenApiPlus instance, request the score info and bind the buttons. The asynchronous
 * reply is moved onto the UI thread, validated, and turned into chart slices and the message.
 * Buttons and the close icon dismiss the sheet through mBottomSheetPopupListener; buttons then
 * open a navigator menu.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.components.SHSPPieChartView
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.membership.SHSPMainMembershipPopupButtonView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMembershipUtil
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil
import org.json.JSONObject
import java.text.DecimalFormat

class SHSPMainMembershipPopupFragment : SHSPMainBaseFragment(), SHSPPlusModel.TopsListener {
    private lateinit var binding: ShspMainMembershipPopupMembershipInfoBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built and inflated before super.onCreateView, so its lateinit views
        // already exist when base-class code runs.
        binding = ShspMainMembershipPopupMembershipInfoBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_membership_popup_membership_info)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun addApiListener() {
        // Paired with removeApiListener; the listener is held by a shared singleton, so the two
        // must stay matched or callbacks keep reaching this fragment.
        SHSPOpenApiPlus.instance().addTopsListener(this)
    }

    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeTopsListener(this)
    }

    override fun requestAssetData() {
        SHSPOpenApiPlus.instance().requestTopsScoreInfo(false)
    }

    override fun bindSection() {
        // The close icon passes true as the second argument, while closeMove passes false for the
        // buttons.
        binding.shspPopupMembershipInfoTopClose.setOnClickListener { v: View? -> mBottomSheetPopupListener?.close(false, true) }
        // The same 10dp value is the horizontal gap here and the gap subtracted in addButtonView,
        // so two buttons fit on each row.
        binding.shspMembershipPopupButtonLayout.setChildSpacing(resources.getDimension(R.dimen.shsp_dimen_new_10dp).toInt())
        binding.shspMembershipPopupButtonLayout.setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_10dp))
        // Each call adds one button: a label, the menu id handed to closeMove, and a third string.
        addButtonView("나의 멤버십 현황", "SPHB_SPMSMS00000001", "670") //나의 멤버십 현황
        addButtonView("등급시뮬레이션", "SPHB_SPMSMS00000002", "671") //등급시뮬레이션
        addButtonView("월별 등급 조회", "SPHB_SPMSMS00000003", "672") //월별 등급 조회
        addButtonView("금융혜택", "SPHB_SPMSMF00000001", "673") //금융혜택
        addButtonView("그룹사별 혜택", "SPHB_SPMSMF00000004", "674") //그룹사별 혜택
        addButtonView("월별 혜택 조회", "SPHB_SPMSMF00000003", "675") //월별 혜택 조회
    }

    fun addButtonView(buttonName: String, pid: String, analyticsType: String) {
        // Example at 3x density on a 1080px screen: 20dp is 60px, so contentsSpace is 120 and the
        // 10dp gap is 30, giving (1080 - 120 - 30) / 2 = 465px per button.
        val contentsSpace = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2
        val pixelSize = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
        val dm = SHSPMainUtil.instance().getDisplayMetrics(context)
        // dm!! throws if SHSPMainUtil returns no display metrics.
        val buttonWidth = (dm!!.widthPixels - contentsSpace - pixelSize) / 2
        val membershipPopupButtonView = SHSPMainMembershipPopupButtonView(context, this)
        membershipPopupButtonView.setData(buttonName, buttonWidth)
        // The click passes pid as the menu and null as the scheme, so closeMove takes its
        // navigator branch with an empty JSON parameter.
        setOneClickListener(membershipPopupButtonView,  { v1: View -> closeMove(pid, null, JSONObject()) })
        binding.shspMembershipPopupButtonLayout.addView(membershipPopupButtonView)
    }

    //비동기 TOPS 조회 callback
    override fun responseTopsScoreInfo(dataHeader: JSONObject?, dataBody: JSONObject?) {
        // Read once; the reply can arrive after the fragment is detached, in which case nothing is
        // drawn.
        val activity = activity
        if (activity != null) {
            // The callback may come from a network thread, so all view updates run inside this
            // Runnable.
            activity.runOnUiThread(java.lang.Runnable {
                SHSPLog.e("LHM2021", "[responseTopsScoreInfo] $dataBody")

                //성공값이 아닌 경우 적용하지 않도록
                if (dataHeader != null && dataBody != null &&
                        !TextUtils.isEmpty(dataBody.optString("tpsShpFruGa", "")) && !TextUtils.isEmpty(dataBody.optString("tpsShpBesGa", ""))) {
                    // Both grade strings were already checked non-empty in the condition above.
                    var tpsShpFruGa = dataBody.optString("tpsShpFruGa", "")
                    val tpsShpBesGa = dataBody.optString("tpsShpBesGa", "")
                    val tpsShpBesGaDlCcd = dataBody.optString("tpsShpBesGaDlCcd", "")

                    // Sums the four Fru scores and the four Bst scores as doubles;
                    // DecimalFormat("#") below renders it with no decimals or grouping.
                    val totalSuccore = SPMCStringUtil.parseDouble(dataBody.optString("tpsShbFruSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShcFruSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShsFruSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShiFruSc")) +
                            SPMCStringUtil.parseDouble(dataBody.optString("tpsShbBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShcBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShsBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShiBstSc"))
                    val totalSuccoreStr = DecimalFormat("#").format(totalSuccore)
                    if (TextUtils.isEmpty(tpsShpFruGa)) {
                        tpsShpFruGa = "9"
                    }
                    if (TextUtils.isEmpty(totalSuccoreStr)) {
                    }

                    //5등분
                    val bankScore1 = SHSPCommonUtil.parseLong(dataBody.optString("tpsShbFruSc"))
                    // Each category score is parsed to Long for the integer mean and the labels.
                    val cardScore1 = SHSPCommonUtil.parseLong(dataBody.optString("tpsShcFruSc"))
                    val secuScore1 = SHSPCommonUtil.parseLong(dataBody.optString("tpsShsFruSc"))
                    val insuranceScore1 = SHSPCommonUtil.parseLong(dataBody.optString("tpsShiFruSc"))
                    // The booster value combines the four Bst scores: summed as doubles, rounded
                    // to a whole-number string by DecimalFormat("#"), then parsed back to Long.
                    val boosterScore1 = SHSPCommonUtil.parseLong(DecimalFormat("#").format(SPMCStringUtil.parseDouble(dataBody.optString("tpsShbBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShcBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShsBstSc")) + SPMCStringUtil.parseDouble(dataBody.optString("tpsShiBstSc"))))
                    val totalScore = bankScore1 + cardScore1 + secuScore1 + insuranceScore1 + boosterScore1
                    // Integer mean of the five parts; any part at or below it is drawn with a
                    // fixed weight of 35. Example: 500, 200, 0, 0, 300 gives total 1000 and mean
                    // 200, so card, securities and insurance get 35 while bank keeps 500 and
                    // booster 300.
                    val fiveMean = totalScore / 5
                    val bankScore = if (bankScore1 <= fiveMean) 35f else bankScore1.toFloat()
                    val cardScore = if (cardScore1 <= fiveMean) 35f else cardScore1.toFloat()
                    val secuScore = if (secuScore1 <= fiveMean) 35f else secuScore1.toFloat()
                    val insuranceScore = if (insuranceScore1 <= fiveMean) 35f else insuranceScore1.toFloat()
                    val boosterScore = if (boosterScore1 <= fiveMean) 35f else boosterScore1.toFloat()
                    // The chart title is the Korean grade name for tpsShpFruGa.
                    binding.shspMembershipPopupPiechart.setTitle(SHSPMembershipUtil.instance().getGradeNameKr(tpsShpFruGa))
                    var format: DecimalFormat
                    // Grouped format, so a total of 1234567 is shown as 1,234,567.
                    format = DecimalFormat("#,###,###,###")
                    val m = format.format(totalScore)
                    binding.shspMembershipPopupPiechart.setScore(m)
                    // resetItem comes before the five addItem calls. Each slice gets its label,
                    // the real score formatted as text, the weight chosen above (not the real
                    // score), and a colour.
                    binding.shspMembershipPopupPiechart.resetItem()
                    binding.shspMembershipPopupPiechart.addItem("은행", format.format(bankScore1), bankScore, Color.parseColor("#5397f9"))
                    binding.shspMembershipPopupPiechart.addItem("카드", format.format(cardScore1), cardScore, Color.parseColor("#7364ff"))
                    binding.shspMembershipPopupPiechart.addItem("증권", format.format(secuScore1), secuScore, Color.parseColor("#ff7390"))
                    binding.shspMembershipPopupPiechart.addItem("보험", format.format(insuranceScore1), insuranceScore, Color.parseColor("#5bbbb5"))
                    binding.shspMembershipPopupPiechart.addItem("부스터", format.format(boosterScore1), boosterScore, Color.parseColor("#f9c353"))
                    // Started only after all five items are added.
                    binding.shspMembershipPopupPiechart.startAnimation()

                    //등급변동 여부
                    if (TextUtils.isEmpty(tpsShpBesGaDlCcd) == false && TextUtils.isEmpty(tpsShpBesGa) == false &&
                            "01" != tpsShpBesGaDlCcd && tpsShpFruGa != tpsShpBesGa) {
                        // Reached only when tpsShpBesGaDlCcd and tpsShpBesGa are both non-empty,
                        // the code is not "01", and the Bes grade differs from the Fru grade. The
                        // grade name is wrapped in bold blue HTML that setHtmlText renders.
                        val msgMembershipForBind = "고객님은 <b><font color=#5397f9>" + SHSPMembershipUtil.instance().getGradeNameKr(tpsShpBesGa) + "</font></b>등급으로 우대받고 있습니다."
                        SHSPMainUtil.instance().setHtmlText(binding.shspMembershipPopupMessage, msgMembershipForBind)
                        binding.shspMembershipPopupMessage.visibility = View.VISIBLE
                    } else {
                        // Hidden in every other case, so a message from an earlier reply does not
                        // remain.
                        binding.shspMembershipPopupMessage.visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?) {
        val activity = this.activity
        // A failed transaction is only logged with its trCode and message; the chart and message
        // are left as they are.
        activity?.runOnUiThread { SHSPLog.e("LHM2021", "[responseTransactionFailed (" + trCode + ")] " + exception!!.message) }
    }

    override val pannelCode: Int
        get() = 5

    override val pannelName: String
        get() = "멤버십등급"

    /**
     * Closes the sheet first, then either opens menu through SHSPNavigator or, when menu is null,
     * hands scheme to the hosting SHSPBaseActivity. If the activity is null or not an
     * SHSPBaseActivity, only the close happens.
     */
    fun closeMove(menu: String?, scheme: String?, param: JSONObject) {
        mBottomSheetPopupListener?.close(false, false)
        if (menu != null) {
            val activity = activity
            if (activity != null) {
                SHSPNavigator.instance().open(activity, menu, SHSPNavigator.Style.DEFAULT, param)
            }
        } else {
            val activity = activity
            if (activity is SHSPBaseActivity) {
                (activity as SHSPBaseActivity).onShspScheme(scheme)
            }
        }
    }

    /**
     * This fragment acts only on responseTopsScoreInfo; the other TopsListener callbacks are
     * ignored.
     */
    override fun responseTopsAndPointData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        //No-Op
    }

    override fun responseTopsBenefit(trCode: String?, isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        //No-op
    }

    /**
     * Hand-written view holder. setLayout must run before any field is read, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    inner class ShspMainMembershipPopupMembershipInfoBinding {
        lateinit var root: View
        lateinit  var  shspPopupMembershipInfoTopClose: ImageButton
        lateinit var shspMembershipPopupButtonLayout: SHSPFlowLayout
        lateinit var shspMembershipPopupPiechart: SHSPPieChartView
        lateinit var shspMembershipPopupMessage: SHSPTextView
        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            // attachToRoot is false because the fragment returns root and the framework attaches
            // it.
            root = inflater.inflate(layoutId, container, false)
            shspPopupMembershipInfoTopClose = root.findViewById(R.id.shsp_popup_membership_info_top_close)
            shspMembershipPopupButtonLayout = root.findViewById(R.id.shsp_membership_popup_button_layout)
            shspMembershipPopupPiechart = root.findViewById(R.id.shsp_membership_popup_piechart)
            shspMembershipPopupMessage = root.findViewById(R.id.shsp_membership_popup_message)
        }
    }
}
