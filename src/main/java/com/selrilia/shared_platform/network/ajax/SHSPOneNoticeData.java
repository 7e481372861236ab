package com.selrilia.shared_platform.network.ajax;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem;
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment;

import java.util.HashSet;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Caches the emergency notices fetched once from the server, shows those not yet shown in
 * SHSPOneNoticeFragment over a screen, and tracks whether such a popup is on screen.
 */
public class SHSPOneNoticeData {
    public static final String ONE_NOTICE_FRAGMENT_TAG = "one_notice_dialog";

    private static SHSPOneNoticeData _instance;
    private JSONArray mNotices;
    private final HashSet<String> mShownNotices = new HashSet<>();
    private boolean showingPopup = false;

    public static synchronized SHSPOneNoticeData instance() {
        if (_instance == null)
            _instance = new SHSPOneNoticeData();
        return _instance;
    }

    /** The next requestNoticeData fetches again, and every notice may be shown again. */
    public synchronized void reset() {
        mNotices = null;
        mShownNotices.clear();
    }

    public boolean isShowingPopup() {
        return showingPopup;
    }

    public void setShowingPopup(boolean showing) {
        showingPopup = showing;
    }

    /** The code gives no API for the notices: nothing is sent, and the listener hears a failure. */
    public synchronized void requestNoticeData(Context context) {
        if (mNotices != null)
            return;
        CXTransaction.ResultListener listener = new CXTransaction.ResultListener() {
            @Override
            public void onTransactionFinished(CXTransaction transaction) {
                responseNoticeData(((SHSPAPITransaction) transaction).response());
            }

            @Override
            public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) { }

            @Override
            public void onTransactionCanceled(CXTransaction transaction) { }
        };
        SHSPAPITransaction transaction = new SHSPAPITransaction(listener);
        listener.onTransactionFailed(transaction, new CXTransactionException(CXTransactionException.REQUEST_FAILED, "Not defined API", transaction));
    }

    /** The code names no key for the notices in a response, so none are read. */
    synchronized void responseNoticeData(JSONObject response) {
        mNotices = new JSONArray();
    }

    /**
     * The held notices that have not been shown yet (all of them when includeShown), or null when
     * none are held. key and category name the screen asking.
     */
    public synchronized JSONArray getNotices(Context context, String key, String category, boolean includeShown, String filter) {
        if (mNotices == null || mNotices.length() == 0)
            return null;
        JSONArray notices = new JSONArray();
        for (int i = 0; i < mNotices.length(); i++) {
            JSONObject notice = mNotices.optJSONObject(i);
            if (notice == null)
                continue;
            if (includeShown || !mShownNotices.contains(notice.optString("shpEmrgAncmSno")))
                notices.put(notice);
        }
        return notices;
    }

    /** Whether the menu lets notices show: only a "noticePopupEnabled" of "false" stops them. */
    public boolean showNoticeFromParam(JSONObject menu) {
        if (menu == null)
            return false;
        JSONObject parameter = menu.optJSONObject("parameter");
        return parameter == null || !"false".equals(parameter.optString(SHSPNavigator.KEY_DATA_NOTICE_POPUP_ENABLED));
    }

    public boolean showNoticeFromParam(ResponseMenuItem menu) {
        if (menu == null)
            return false;
        return showNoticeFromParam(SHSPNavigator.instance().menuJson(menu.getId()));
    }

    /**
     * Shows the screen's notices over the activity; false when there are none to show or the
     * activity cannot hold the dialog.
     */
    public boolean showNotice(String key, String category, boolean includeShown, Context activity, SHSPOneNoticeFragment.Listener listener) {
        if (showingPopup || !(activity instanceof FragmentActivity))
            return false;
        JSONArray notices = getNotices(activity, key, category, includeShown, null);
        if (notices == null || notices.length() == 0)
            return false;
        for (int i = 0; i < notices.length(); i++)
            mShownNotices.add(notices.optJSONObject(i).optString("shpEmrgAncmSno"));
        SHSPOneNoticeFragment fragment = new SHSPOneNoticeFragment();
        fragment.setNotices(notices);
        fragment.setListener(listener);
        showingPopup = true;
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), ONE_NOTICE_FRAGMENT_TAG);
        return true;
    }

    public boolean isVisibleNotice(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ONE_NOTICE_FRAGMENT_TAG);
        return fragment != null && fragment.isVisible();
    }
}
