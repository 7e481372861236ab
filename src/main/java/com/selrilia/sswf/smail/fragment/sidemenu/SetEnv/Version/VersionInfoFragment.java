package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.Version;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.common.SmailBaseFragment;

/**
 * Version information (EnvListFragment's "version" row, with the server's version and whether an update is
 * offered): this app's version beside the server's; the update button, shown only when an update is offered, opens
 * the store as RootActivity's update does.
 */
public class VersionInfoFragment extends SmailBaseFragment {

	private String mServerVersion = "";
	private boolean mUpdate = false;

	public VersionInfoFragment() {
	}

	public VersionInfoFragment(String serverVersion, boolean update) {
		mServerVersion = serverVersion;
		mUpdate = update;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.version_info, null);
		String current = "";
		try {
			current = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		((TextView) view.findViewById(R.id.version_current)).setText(getString(R.string.version_current) + " " + current);
		((TextView) view.findViewById(R.id.version_server)).setText(getString(R.string.version_server) + " " + mServerVersion);
		View update = view.findViewById(R.id.version_update);
		update.setVisibility(mUpdate ? View.VISIBLE : View.GONE);
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilSystem.moveMarket(getContext(), "");
			}
		});
		return view;
	}
}
