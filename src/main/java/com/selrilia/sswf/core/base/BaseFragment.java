/*
 * Base fragment that ties data-service callbacks, view data binding and application-wide state
 * together. A successful request whose parsed data is present and whose super-process flag is set
 * is bound into the fragment's root view. A failed request with that flag set shows a system
 * alert. Either way, every XListView in the window then stops its refresh and load-more
 * indicators. Lookup helpers search the host activity's whole window for SWListView widgets by
 * data set key. Login, certificate and global data are read from and written to BaseApplication
 * through the host activity, so most helpers need the fragment to be attached.
 */
package com.selrilia.sswf.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.data.binder.view.SWListView;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * 모바일 단말 Fragment 상위 클래스
 */
public class BaseFragment extends Fragment implements DataServiceListener, AdapterView.OnItemClickListener, XListView.SWListViewListener {
	/**
	 * The logger is created for the concrete subclass, because getClass() is resolved at runtime.
	 */
	protected Logger log				= new Logger(getClass(), Constants.LOG_LEVEL);
	/**
	 * Stays null until onAttach, and onFailDataService dereferences it.
	 */
	protected AlertUtil alert			= null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		log.debug("========================== [onAttach] ==========================");
		log.debug(" >>> 화면표출 플래그먼트 : " + getClass().getName());
		log.debug("================================================================");
		// The host activity must implement BaseActivityInterface, or this cast throws
		// ClassCastException.
		alert = ((BaseActivityInterface)getActivity()).getAlert();
	}

	/**
	 * When the super-process flag is false, binding is skipped, but the pull reset below still
	 * runs.
	 */
	public void onCompleteDataService(RequestEvent ev) {
		if (ev.getPaseData() != null && ev.isSuperProcess() == true)
			bind(ev.getPaseData());
		// Runs on every completion, so refresh spinners stop even when nothing was bound.
		listViewPullReset();
	}

	public void onFailDataService(RequestEvent ev) {
		if (ev.isSuperProcess() == true)
			alert.showSystemAlert(String.format("%s [%s]", ev.getMessage(), ev.getCode()));
		listViewPullReset();
	}

	protected void listViewPullReset() {
		// Searches the whole activity window rather than this fragment's view, so XListViews owned
		// by other fragments are stopped too.
		ArrayList<View> views	= ViewFinder.findListByClass((ViewGroup) getActivity().getWindow().getDecorView(), XListView.class);
		for (View v : views) {
			XListView xv	= (XListView) v;
			xv.stopRefresh();
			xv.stopLoadMore();
		}
	}

	/**
	 * Returns the host activity, which is null while detached; the context-null checks in the
	 * state helpers below depend on this.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	public void bind(DataSet dataSet) {
		// A new DataBinder bound to this fragment is created on each call; no binder state is kept
		// between calls.
		DataBinder binder	= new DataBinder(this);
		// getView() is the fragment's root view, which is null before onCreateView.
		binder.bind(dataSet, getView());
	}

	public void bind(DataSet dataSet, View bindView) {
		DataBinder binder	= new DataBinder(this);
		binder.bind(dataSet, bindView);
	}

	public DataSet exchange() {
		// Uses the fragment's root view as the source of the DataSet.
		return exchange(getView());
	}

	public DataSet exchange(View view) {
		DataBinder binder	= new DataBinder(this);
		return binder.exchange(view);
	}

	/**
	 * No-op default; subclasses override it to handle row clicks.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index, long itemId) {

	}

	/**
	 * Return adapter.
	 */
	public BaseAdapter getAdapter(String dataSetKey) {
		// getListView returns only an SWListView or null, so this cast holds.
		SWListView slist	= (SWListView) getListView(dataSetKey);
		BaseAdapter adapter;
		if (slist == null) {
			adapter = null;
		} else {
			Adapter listAdapter = slist.getAdapter();
			// 헤더/푸터가 붙은 경우 감싸진 원래 어댑터를 꺼낸다
			if (listAdapter instanceof HeaderViewListAdapter)
				listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
			// After a header/footer wrapper is removed, the list's adapter is expected to be a
			// BaseAdapter; any other type throws ClassCastException.
			adapter = (BaseAdapter) listAdapter;
		}
		return adapter;
	}

	/**
	 * Return list view.
	 */
	public ListView getListView(String dataSetKey) {
		SWListView slist;
		// A null key returns null without searching.
		if (dataSetKey == null)
		{
			slist = null;
		}
		else
		{
			ArrayList<View> views	= ViewFinder.findListByClass((ViewGroup) getActivity().getWindow().getDecorView(), ListView.class);
			if (views == null || views.isEmpty())
			{
				slist = null;
			}
			else
			{
				// Only SWListView instances are compared, and the first one whose key equals
				// dataSetKey wins; later views with the same key are never returned.
				for (View v : views) {
					if (v instanceof SWListView)
					{
						slist	= (SWListView) v;
						if (dataSetKey.equals(slist.getDataSetKey()))
							return slist;
					}
				}

				// No SWListView carried the key.
				slist = null;
			}
		}

		return slist;
	}

	/**
	 * Return view.
	 */
	public View getView(String dataSetKey) {
		// Starts from the window's decor view, so matches can come from outside this fragment.
		return getView(getActivity().getWindow().getDecorView(), dataSetKey);
	}

	/**
	 * Return view.
	 */
	public View getView(View view, String dataSetKey) {
		return findListByClass(view, dataSetKey);
	}

	/**
	 * Find list by class.
	 */
	private View findListByClass(View root, String dataSetKey) {
		// dataSetKey must be non-null, because equals is called on it and would throw
		// NullPointerException.
		if (root instanceof SWListView && dataSetKey.equals(((SWListView) root).getDataSetKey()))
			return root;

		// Depth-first search, children in index order, returning the first match. Because of the
		// else-if, a ViewGroup is only descended into and is never matched through
		// DataBinderListener.
		if (root instanceof ViewGroup) {
			ViewGroup vg= (ViewGroup) root;

			for (int i = 0; i < vg.getChildCount(); i++) {
				View view	= findListByClass(vg.getChildAt(i), dataSetKey);

				if (view != null)
					return view;
			}
		} else if (root instanceof DataBinderListener) {
			DataBinderListener dbl	= (DataBinderListener) root;

			if (dataSetKey.equals(dbl.getDataSetKey()))
				return root;
		}

		return null;
	}

	/**
	 * No-op pull-to-refresh hook for subclasses.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * No-op load-more hook for subclasses.
	 */
	@Override
	public void onLoadMore() {

	}

	// ~ Get/Set
	// ==========================================================================
	/**
	 * login 여부.
	 * */
	public boolean isLogin() {
		// Unlike the helpers below, this does not check for a detached fragment, so getActivity()
		// returning null would throw.
		BaseApplication app = (BaseApplication) getActivity().getApplication();
		JSONObject loginInfo = app.getLoginInfo();

		// Logged in simply means the application holds non-null login info.
		return loginInfo != null;
	}

	/**
	 * set login 데이터.
	 * */
	public void setLoginInfo(JSONObject data) {
		Context context 					= getContext();

		// When detached, the call only logs and the data is not stored.
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
		} else {
			Activity act = (Activity) context;
			BaseApplication app = (BaseApplication) act.getApplication();
			app.setLoginInfo(data);
		}
	}

	/**
	 * get login 데이터.
	 * */
	public JSONObject getLoginInfo() {
		Context context = getContext();
		JSONObject set;

		// When detached, this logs and returns null, so callers cannot tell it apart from "no
		// login info".
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
			set = null;
		} else {
			Activity act = (Activity) context;
			BaseApplication app = (BaseApplication) act.getApplication();
			set =	app.getLoginInfo();
		}

		return set;
	}

	/**
	 * set 인증서 데이터.
	 * */
	public void setSelectedCertInfo(DataSet certInfo) {
		Context context 					= getContext();

		// When detached, the certificate is not stored.
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
		} else {
			Activity act = (Activity) context;
			BaseApplication app = (BaseApplication) act.getApplication();
			app.setSelectedCertInfo(certInfo);
		}

	}
	/**
	 * get 인증서 데이터.
	 * */
	public DataSet getSelectedCertInfo() {
		Context context = getContext();
		DataSet set;

		// When detached, this returns null.
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
			set = null;
		} else {
			Activity act = (Activity) context;
			BaseApplication app = (BaseApplication) act.getApplication();
			set =	app.getSelectedCertInfo();
		}

		return set;
	}

	/**
	 * set global 데이터.
	 * */
	public void setGlobalData(String key, DataSet data) {
		Context context = getContext();
		// When detached, the value is dropped after logging.
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
		} else {
			Activity act 						= (Activity) context;
			BaseApplication app 				= (BaseApplication) act.getApplication();
			app.setGlobalData(key, data);
		}
	}

	/**
	 * get global 데이터.
	 * */
	public Object getGlobalData(String key) {
		Context context = getContext();
		Object o;
		// When detached, this returns null, just as for a missing key.
		if(context == null) {
			log.debug("============== [ERROR] ==============");
			log.debug(" >> Context가 생성되지 않았습니다.");
			log.debug("=====================================");
			o = null;
		} else {
			Activity act 						= (Activity) context;
			BaseApplication app 				= (BaseApplication) act.getApplication();
			o = app.getGlobalData(key);
		}
		return o;
	}

	/**
	 * get global 데이터 셋.
	 * */
	public DataSet getGlobalDataSet(String key) {
		// A null value passes the cast; a stored value of another type throws ClassCastException.
		return (DataSet) getGlobalData(key);
	}

	/**
	 * get global 데이터 리스트.
	 * */
	public ArrayList<DataSet> getGlobalDataList(String key) {
		// Unchecked cast: the element types are not verified until the elements are used.
		return (ArrayList<DataSet>) getGlobalData(key);
	}

	public void removeFileAll() {
		// Clears a path in internal storage named after this class's simple name. For example,
		// com.x.MainFragment maps to files/MainFragment.
		File root					= getContext().getFilesDir();
		String[] splitName 			= this.getClass().getName().split("\\.");
		// Takes the last dot-separated segment of the fully qualified class name.
		File deleFile 				= new File(root.getAbsolutePath(), splitName[splitName.length - 1]);

		removeFile(deleFile);
	}

	public void removeFile(String fileName) {
		File root					= getContext().getFilesDir();
		File deleteFile 			= new File(root.getAbsolutePath(), fileName);

		removeFile(deleteFile);
	}

	/**
	 * Recurses into directories and deletes files one by one.
	 */
	private void removeFile(File file) {
		if (file == null)
			return;

		if (file.isDirectory()) {
			File f[]				= file.listFiles();

			for (File t : f) {
				removeFile(t);
			}
		} else {
			// The boolean result of delete is ignored, so a failure goes unreported.
			file.delete();
		}
	}

	/**
	 * putIntentDataSet 메소드를 사용하면 Intent용 DataSet을 담을 수 있다.
	 *
	 * @param classInstance 정적으로 넘어갈수 있는 Activity클래스
	 * @param dataSet 넘기고자하는 데이터셋
	 * */
	public void putIntentDataSet(Class<?> classInstance, DataSet dataSet) {
		// The DataSet is stored under the target class only when the application is a
		// BaseApplication; otherwise it is silently dropped.
		if(getActivity().getApplication() instanceof BaseApplication) {
			((BaseApplication) getActivity().getApplication()).putGlobalDataSet(classInstance, dataSet);
		}
	}

	/**
	 * Intent 인자값으로 이동시킬 DataSet데이터가 있을 경우 사용하는 메소드
	 * 
	 * @param intent
	 * @param dataSet
	 * */
	public void startActivity(Intent intent, DataSet dataSet) {
		try {
			// 스트링값으로 클래스를 구한다
			Class<?> c = Class.forName(intent.getComponent().getClassName());
			if(getActivity().getApplication() instanceof BaseApplication) {
				// 해당 클래스에 DataSet데이터를 셋팅한다
				((BaseApplication) getActivity().getApplication()).putGlobalDataSet(c, dataSet);
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always runs, even when storing the DataSet failed.
		startActivity(intent);
	}

	/**
	 * Intent 인자값으로 이동시킬 DataSet데이터가 있을 경우 사용하는 메소드
	 * 
	 * @param intent
	 * @param dataSet
	 * @param requestCode
	 * */
	public void startActivityForResult(Intent intent, DataSet dataSet, int requestCode) {
		try {
			// 스트링값으로 클래스를 구한다
			Class<?> c = Class.forName(intent.getComponent().getClassName());
			if(getActivity().getApplication() instanceof BaseApplication) {
				// 해당 클래스에 DataSet데이터를 셋팅한다
				((BaseApplication) getActivity().getApplication()).putGlobalDataSet(c, dataSet);			
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always runs after the attempt to store the DataSet.
		startActivityForResult(intent, requestCode);
	}
}
