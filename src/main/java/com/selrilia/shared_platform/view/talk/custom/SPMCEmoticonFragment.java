/*
 * Shows one page of up to eight emoticon icons and reports which one was tapped. newInstance
 * stores the item list in the fragment's arguments bundle and keeps the click listener on the
 * instance. onCreateView reads the list back, binds the icon views in layout order, gives each
 * icon its item and makes this fragment their click handler. onClick maps the tapped view's id to
 * the list index at the same position and passes that item to the listener. The list must be in
 * the arguments before onCreateView runs, so the fragment is meant to be built through
 * newInstance.
 */
package com.selrilia.shared_platform.view.talk.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;

import java.util.ArrayList;

public class SPMCEmoticonFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Filled in onCreateView; slot i shows emoticonList item i.
	 */
	private SPMCGifImageView[] icons = new SPMCGifImageView[8];
	private ArrayList<SPMCTalkEmoticonItem> emoticonList;
	
	/**
	 * Held per instance; a page that the system recreates gets it again from the pager adapter.
	 */
	private SPMCOnItemClickListener onClickListener;
	
	
	public static SPMCEmoticonFragment newInstance(ArrayList<SPMCTalkEmoticonItem> list, SPMCOnItemClickListener listener)
	{
		Bundle bundle = new Bundle();
		// Stored under the key that onCreateView reads, so the list survives the system recreating
		// the fragment, while the listener does not.
		bundle.putSerializable("emoticon", list);
		SPMCEmoticonFragment fragment = new SPMCEmoticonFragment();
		fragment.setArguments(bundle);
		fragment.onClickListener = listener;
		return fragment;
	}
	
	
	/**
	 * Replaces any listener given to newInstance; passing null makes every click do nothing.
	 */
	public void setOnItemClickListener(SPMCOnItemClickListener listener)
	{
		onClickListener = listener;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		emoticonList = (ArrayList<SPMCTalkEmoticonItem>) getArguments().getSerializable("emoticon");
		SHSPLog.e("flagment", "list:"+emoticonList.size());
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.spmc_fragment_emoticon, container, false);
		
		icons[0] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon01);
		icons[1] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon02);
		icons[2] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon03);
		icons[3] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon04);
		icons[4] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon05);
		icons[5] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon06);
		icons[6] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon07);
		icons[7] = (SPMCGifImageView)root.findViewById(R.id.spmc_icon_emoticon08);
		
		// Only the first size() icons get a click handler and data; with five items, icons 5 to 7
		// stay unbound and never call onClick.
		for (int i=0; i<emoticonList.size(); i++) {
			icons[i].setOnClickListener(this);
			icons[i].setData(emoticonList.get(i));
		}
		
		return root;
	}
	
	@Override
	public void onClick(View view)
	{
		// Icons 01 to 08 map to list indexes 0 to 7; a click with no listener set is dropped.
		if (view.getId() == R.id.spmc_icon_emoticon01) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(0));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon02) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(1));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon03) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(2));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon04) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(3));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon05) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(4));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon06) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(5));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon07) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(6));
			}
		} else if (view.getId() == R.id.spmc_icon_emoticon08) {
			if (onClickListener != null) {
				onClickListener.onItemClick(emoticonList.get(7));
			}
		}
	}
	
	
}
