package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetBg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.common.SmailBaseFragment;

/**
 * Background of the main screen (EnvListFragment's "background" row): one choice per background that BGChanger
 * holds (BG_MAX_COUNT); a choice is saved at once and shown on this screen.
 */
public class SetBackgroundFragment extends SmailBaseFragment {

	private BGChanger mBGChanger;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.set_background, null);
		mBGChanger = new BGChanger(getContext());
		RadioGroup group = (RadioGroup) view.findViewById(R.id.set_bg_group);
		for (int i = 0; i < BGChanger.BG_MAX_COUNT; i++) {
			RadioButton button = new RadioButton(getContext());
			button.setId(i + 1);
			button.setText(String.valueOf(i + 1));
			group.addView(button);
		}
		group.check(mBGChanger.getBGResourceIndex() + 1);
		mBGChanger.setBackgound(view);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				mBGChanger.setBGResourceIndex(checkedId - 1);
				mBGChanger.setBackgound(view);
			}
		});
		return view;
	}
}
