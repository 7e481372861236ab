/*
 * Lets the user reorder a fixed set of asset entries, each an asset name paired with an icon
 * drawable, and saves the chosen order as a preference. initialize builds a drag-sortable list
 * over mDataList, filled from the saved JSON array of names or, when that is empty or unreadable,
 * from the default order in getIcons. Moves go through the adapter's drop method, which row
 * dragging can call and the per-row up and down buttons do call. The reset button restores the
 * default order; the confirm button writes the names to the preference on a background thread and
 * then asks the navigator to return to the main screen with a reorder flag.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.DragSortListView.DragSortController;
import com.selrilia.shared_platform.components.DragSortListView.DragSortListView;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPAssetOrderActivity extends SHSPPlusBaseActivity implements View.OnClickListener{
	
	/**
	 * Adapter over mDataList that also implements the drop callback, so every move edits mDataList
	 * in place and then redraws.
	 */
	private SHSPAdapter mAdapter;
	/**
	 * Current display order; each pair holds an asset name and its icon resource id. The same list
	 * object is read by the adapter, replaced in content by reset and read by the save thread.
	 */
	private ArrayList<Pair<String, Integer>> mDataList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initialize() {

		setContentView(R.layout.shsp_one_activity_asset_order);
		
		DragSortListView listView = (DragSortListView) findViewById(R.id.shsp_account_drag_listview);
		// The controller is registered both as float view manager and as touch listener, so it
		// both detects the drag gesture and draws the floating row.
		DragSortController controller = buildController(listView);
		listView.setFloatViewManager(controller);
		listView.setOnTouchListener(controller);
		listView.setDragEnabled(true);
		listView.setDropListener(null);
		// Rows are loaded before the adapter is attached, so the first layout already shows the
		// saved or default order.
		setListAdapter();
		mAdapter = new SHSPAdapter();
		listView.setAdapter(mAdapter);

		// The title extra is optional; without it the navigation bar keeps its existing title.
		String title = getIntent().getStringExtra("title");
		if (_navigationBar != null && title != null) {
			_navigationBar.setTitle(title);
		}
	}
	
	/**
	 * 리스트의 Drag&Drop을 위한 컨트롤러를 선언한다.
	 */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.shsp_drag_handle);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);
        return controller;
    }
    
	/**
	 * 설정된 데이터와 비교하여 아이템 리스트를 생성한다.
	 */
	private void setListAdapter() {

		try {
			// 기존 자산 순서 정보 가져오기
			SHSPPreference pref = new SHSPPreference(SHSPAssetOrderActivity.this);
			JSONArray arry;
			arry = new JSONArray(pref.getString(
					"SHARED_COMMON_SETTING", "ASSET_ORDER_DATA_330"));

			if (arry.length() == 0) {
                // An empty stored array is treated like a read failure, so the catch below falls
                // back to the default order.
                throw new Exception();
            } else {
				// 아이콘 리스트
				LinkedHashMap<String, Integer> iconList = getIcons();

				mDataList.clear();

				// 기존의 자산 순서대로 아이템을 데이터 리스트에 담는다.
				for (int i = 0; i < arry.length(); i++) {
					String asset = arry.getString(i);
					mDataList.add(Pair.create(asset, iconList.get(asset)));
				}
			}
		} catch (Exception e) {
			// 저장된 순서가 없거나 읽을 수 없으면 기본 순서를 사용한다.
			createDefaultAssetOrderList();
		}
	}

	/**
	 * 기본 자산 설정 정보를 만들어서 내려줌
	 */
	private void createDefaultAssetOrderList() {
		// getIcons returns a LinkedHashMap, so this loop follows its insertion order and the
		// default list is the six entries in the order they are put.
		HashMap<String, Integer> iconList = getIcons();

		mDataList.clear();
		for(Map.Entry<String, Integer> entry : iconList.entrySet()){
		    mDataList.add(Pair.create(entry.getKey(), entry.getValue()));
		}

	}

	/**
	 * Builds a new map on each call; its keys are the known asset names and its insertion order
	 * defines the default display order.
	 */
	private LinkedHashMap<String, Integer> getIcons() {
		LinkedHashMap<String, Integer> iconList = new LinkedHashMap<>();
		iconList.put("멤버십", R.drawable.shsp_one_set_ico_membership);
		iconList.put("포인트", R.drawable.shsp_one_set_ico_point);
		iconList.put("신한은행", R.drawable.shsp_one_set_ico_bank);
		iconList.put("신한카드", R.drawable.shsp_one_set_ico_card);
		iconList.put("신한투자증권", R.drawable.shsp_one_set_ico_stock);
		iconList.put("신한라이프", R.drawable.shsp_one_set_ico_insur);
		return iconList;
	}

	@Override
	protected void onStop() {
		// Clears any loading indicator left by the confirm action before the screen stops.
		hideLoading();
		super.onStop();
	}

	class SHSPAdapter extends BaseAdapter implements DragSortListView.DropListener {

		@Override
		public void drop(int from, int to) {
			// The target index applies after removal: with [A,B,C], drop(0,2) removes A giving
			// [B,C], then inserts at 2 giving [B,C,A]; from == to skips the redraw.
			if (from != to) {
				Pair<String, Integer> item = (Pair) mAdapter.getItem(from);
				// Removes the first pair equal to this one, which is the moved row as long as
				// names in the list are distinct.
				remove(item);
				insert(to, item);
				notifyDataSetChanged();
			}
		}

		public void remove(Object item) {
			mDataList.remove(item);
		}

		public void insert(int position, Object item) {
			mDataList.add(position, (Pair) item);
		}

		@Override
		public int getCount() {
			return mDataList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids follow rows' current places rather than the
			// assets.
			return position;
		}

		/**
		 * 현재 position 위치로 다시 그릴 때 호출된다.
		 */
		@Override
		public View getView(final int position, View v, ViewGroup parent) {

			ViewHolder holder;

			// A recycled row reuses the child views cached in its tag instead of looking them up
			// again.
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(SHSPAssetOrderActivity.this);
				v = inflater.inflate(R.layout.shsp_one_layout_drag_list_item, parent, false);
				holder = new ViewHolder();
				holder.mAssetPosition = (TextView) v.findViewById(R.id.shsp_one_position);
				holder.mAssetIcon = (ImageView) v.findViewById(R.id.shsp_one_ico);
				holder.mAssetName = (TextView) v.findViewById(R.id.shsp_one_text);
				holder.mAssetUp = (ImageButton) v.findViewById(R.id.shsp_one_up);
				holder.mAssetDown = (ImageButton) v.findViewById(R.id.shsp_one_down);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			Pair<String, Integer> item = mDataList.get(position);

			// Shows a 1-based rank, so position 0 displays "1".
			holder.mAssetPosition.setText(""+(position+1));
			holder.mAssetIcon.setImageResource(item.second);
			holder.mAssetName.setText(item.first);

			// 업, 다운 버튼으로도 순서를 바꿀 수 있다.
			holder.mAssetUp.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The top row has no upward move, so the first row's button does nothing.
					if(position > 0) {
						drop(position, position-1);
					}
				}

			});
			holder.mAssetDown.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Likewise the last row's down button does nothing.
					if(position < mDataList.size()-1) {
						drop(position, position+1);
					}
				}

			});
			
			return v;
		}
		
		/**
		 * Holds the child views of one row so getView can rebind without repeated findViewById
		 * calls.
		 */
		private class ViewHolder {
            TextView mAssetPosition;
            ImageView mAssetIcon;
            TextView mAssetName;
            ImageButton mAssetUp;
            ImageButton mAssetDown;
        }
	}

	@Override
	public void onClick(View v) {
		// Reset discards every move made since the screen opened; nothing is saved until confirm.
		if(R.id.shsp_one_reset == v.getId()) {
			// 기본 리스트 값으로 초기화
			createDefaultAssetOrderList();
			mAdapter.notifyDataSetChanged();
		} else if(R.id.shsp_one_confirm == v.getId()) {
			// The loading indicator covers the save and navigation, and onStop hides it again.
			showLoading(true);
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {

					// Only the names are saved; icons are looked up again from getIcons when the
					// order is loaded.
					JSONArray arry = new JSONArray();
					for(Pair<String, Integer> data : mDataList) {
						arry.put(data.first);
					}
					SHSPPreference pref = new SHSPPreference(SHSPAssetOrderActivity.this);
					pref.put("SHARED_COMMON_SETTING", "ASSET_ORDER_DATA_330", arry.toString());

					try {

						// Any exception while building the parameter or navigating is swallowed,
						// after the preference has already been written.
						JSONObject parameter = new JSONObject();
						parameter.putOpt("MAIN_DATA_RESET_ORDER", true);
						SHSPNavigator.instance().exitToMain(SHSPAssetOrderActivity.this, parameter);

					} catch (Exception e) {
						
					}
				}
			});
			thread.start();
		}
	}
}
