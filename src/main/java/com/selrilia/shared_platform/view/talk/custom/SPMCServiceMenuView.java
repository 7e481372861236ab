/*
 * Builds a hidden pop-up list of service shortcuts for the talk screen, with one fixed list per
 * business group. The constructors fill four lists of small JSON records, each holding a menu id,
 * an icon resource and a launch type, and then inflate the layout. setMenu reads the group stored
 * in SPMCConstants and binds the matching list to the ListView. It must therefore run after the
 * group is set, and again whenever the group changes. showMenu and hideMenu toggle visibility, and
 * tapping a row hides the view before the row's JSON record goes to the registered listener.
 */
package com.selrilia.shared_platform.view.talk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCFinanceConstants;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SPMCServiceMenuView extends RelativeLayout {

	/**
	 * How a menu entry is meant to be launched; each record stores it by ordinal, so NATIVE is 0
	 * and HYBRID is 1, and reordering the constants changes the stored numbers.
	 */
	public enum MENU_TYPE {
		NATIVE, HYBRID
	};

	private ListView menuListView;
	private ServiceMenuAdapter menuAdapter;

	/**
	 * One prebuilt list per group, filled once in initialize and not changed afterwards; setMenu
	 * only chooses among them.
	 */
	private ArrayList<JSONObject> bankArray;
	private ArrayList<JSONObject> cardArray;
	private ArrayList<JSONObject> investArray;
	private ArrayList<JSONObject> lifeArray;
	/**
	 * Listener told which record was tapped; it is kept across later setMenu calls that pass null.
	 */
	private SPMCOnItemClickListener mCallback;

	public SPMCServiceMenuView(Context context) {
		super(context);
		initialize();
	}

	public SPMCServiceMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Shared by both constructors. The view starts GONE, so nothing shows until showMenu is
	 * called. The layout is inflated into this RelativeLayout with attachToRoot true, and that
	 * must happen before the ListView lookup, because findViewById searches only views already
	 * attached.
	 */
	private void initialize() {
		bankArray = new ArrayList<JSONObject>();
		cardArray = new ArrayList<JSONObject>();
		investArray = new ArrayList<JSONObject>();
		lifeArray = new ArrayList<JSONObject>();
		setVisibility(View.GONE);
		LayoutInflater.from(getContext()).inflate(R.layout.spmc_layout_service_menu, this, true);
		menuListView = (ListView) findViewById(R.id.spmc_listview_menu);
		// Rows appear in the order they are added here; nothing sorts the lists later.
		makeMenuList(bankArray, "SPAP_BANK_APBKBG01010003", R.drawable.spmc_menu_icon_bank_01, MENU_TYPE.NATIVE);
		makeMenuList(bankArray, "SPMC_BANK_BRANCH_SMART_ACNT", R.drawable.spmc_menu_icon_bank_02, MENU_TYPE.NATIVE);
		makeMenuList(bankArray, "SPMC_BANK_MTBKTD01010000", R.drawable.spmc_menu_icon_bank_03, MENU_TYPE.NATIVE);
		makeMenuList(bankArray, "SPMC_BANK_MTBKTD01020000", R.drawable.spmc_menu_icon_bank_04, MENU_TYPE.NATIVE);
		makeMenuList(bankArray, "SPMC_BANK_MTBKTD01030000", R.drawable.spmc_menu_icon_bank_05, MENU_TYPE.NATIVE);
		makeMenuList(bankArray, "SPMC_BANK_MTBKER01000000", R.drawable.spmc_menu_icon_bank_06, MENU_TYPE.NATIVE);

		makeMenuList(cardArray, "SPMC_CARD_MTCDPC01000000", R.drawable.spmc_menu_icon_card_08, MENU_TYPE.HYBRID);
		makeMenuList(cardArray, "SPMC_CARD_MTCDUL01000000", R.drawable.spmc_menu_icon_card_04, MENU_TYPE.HYBRID);
		makeMenuList(cardArray, "SPMC_CARD_MTCDDP01000000", R.drawable.spmc_menu_icon_card_09, MENU_TYPE.NATIVE);
		makeMenuList(cardArray, "SPMC_CARD_MTCDAD01000000", R.drawable.spmc_menu_icon_card_05, MENU_TYPE.HYBRID);
		makeMenuList(cardArray, "SPMC_CARD_MTCDPT01000000", R.drawable.spmc_menu_icon_card_07, MENU_TYPE.HYBRID);
		makeMenuList(cardArray, "SPMC_CARD_LOSS", R.drawable.spmc_menu_icon_card_10, MENU_TYPE.NATIVE);
		makeMenuList(cardArray, "SPMC_CARD_MTCDTL01000000", R.drawable.spmc_menu_icon_card_11, MENU_TYPE.NATIVE);

		makeMenuList(investArray, "SPMC_INVEST_ACNT_LIST", R.drawable.spmc_menu_icon_invest_01, MENU_TYPE.NATIVE);
		makeMenuList(investArray, "SPMC_INVEST_MTITHD01000000", R.drawable.spmc_menu_icon_invest_02, MENU_TYPE.HYBRID);
		makeMenuList(investArray, "SPMC_INVEST_MTITTD01000000", R.drawable.spmc_menu_icon_invest_03, MENU_TYPE.NATIVE);
		makeMenuList(investArray, "SPMC_INVEST_CURR_PRC", R.drawable.spmc_menu_icon_invest_04, MENU_TYPE.NATIVE);
		makeMenuList(investArray, "SPMC_INVEST_OPEN_ACNT", R.drawable.spmc_menu_icon_invest_05, MENU_TYPE.NATIVE);

		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFCD01000000", R.drawable.spmc_menu_icon_life_01, MENU_TYPE.NATIVE);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFIL01000000", R.drawable.spmc_menu_icon_life_02, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFCR01000000", R.drawable.spmc_menu_icon_life_03, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFMW01000000", R.drawable.spmc_menu_icon_life_04, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFDD01000000", R.drawable.spmc_menu_icon_life_05, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFER01000000", R.drawable.spmc_menu_icon_life_06, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFII01000000", R.drawable.spmc_menu_icon_life_07, MENU_TYPE.HYBRID);
		makeMenuList(lifeArray, "SPMC_INSURANCE_FIND_BRANCH", R.drawable.spmc_menu_icon_life_08, MENU_TYPE.NATIVE);
		
		makeMenuList(lifeArray, "SPMC_INSURANCE_MTLFAC01000000", R.drawable.spmc_menu_icon_life_09, MENU_TYPE.HYBRID);
	}

	/**
	 * Appends one record with the keys menuId, resId and menuType. getView reads the same keys
	 * back with optString and optInt, so renaming a key here needs the same change there. For
	 * example, a HYBRID entry stores menuType 1.
	 */
	private void makeMenuList(ArrayList<JSONObject> menuList, String menuId, int resId, MENU_TYPE menuType) {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj = new JSONObject();
			jsonObj.put("menuId", menuId);
			jsonObj.put("resId", resId);
			jsonObj.put("menuType", menuType.ordinal());
			menuList.add(jsonObj);
		} catch (JSONException e) {
		}
	}

	/**
	 * Chooses the list by comparing the current group. CARD, INVESTMENT and LIFE get their own
	 * lists, and BANK, like any other value, falls through to the bank list. A new adapter is
	 * built on every call, so calling this after a group change is what refreshes the rows.
	 */
	public void setMenu(SPMCOnItemClickListener callback) {

		// A null callback leaves the earlier listener in place rather than clearing it.
		if (callback != null) {
			mCallback = callback;
		}
		if (SPMCConstants.GROUP.CARD == SPMCConstants.getCurrentGroup()) {
			menuAdapter = new ServiceMenuAdapter(cardArray);
		} else if (SPMCConstants.GROUP.INVESTMENT == SPMCConstants.getCurrentGroup()) {
			menuAdapter = new ServiceMenuAdapter(investArray);
		} else if (SPMCConstants.GROUP.LIFE == SPMCConstants.getCurrentGroup()) {
			menuAdapter = new ServiceMenuAdapter(lifeArray);
		} else {

			menuAdapter = new ServiceMenuAdapter(bankArray);
		}
		menuListView.setAdapter(menuAdapter);
	}

	public void showMenu() {
		setVisibility(View.VISIBLE);
	}

	public void hideMenu() {

		setVisibility(GONE);
	}

	/**
	 * True only for VISIBLE; INVISIBLE and GONE both count as not showing.
	 */
	public boolean isMenuShowing() {
		return getVisibility() == VISIBLE;
	}

	/**
	 * Holds a reference to one of the prebuilt lists rather than a copy, so count and rows follow
	 * that list directly.
	 */
	class ServiceMenuAdapter extends BaseAdapter {

		private ArrayList<JSONObject> _menuArray;

		public ServiceMenuAdapter(ArrayList<JSONObject> menuArray) {
			_menuArray = menuArray;
		}

		public void setMenuArray(ArrayList<JSONObject> menuArray) {
			_menuArray = menuArray;
		}

		@Override
		public int getCount() {
			return _menuArray.size();
		}

		@Override
		public Object getItem(int position) {
			return _menuArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// A row is inflated only when the ListView offers no recycled view; the ViewHolder
			// stored as the tag spares repeated findViewById calls when a row is reused.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(SPMCServiceMenuView.this.getContext());
				// Inflated with a null parent, so the layout params on the item layout's root are
				// not resolved against the ListView.
				convertView = inflater.inflate(R.layout.spmc_layout_service_menu_item, null);
				holder = new ViewHolder();
				holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.spmc_layout_menu_list);
				holder.menuImage = (ImageView) convertView.findViewById(R.id.spmc_menu_list_icon);
				holder.menuText = (TextView) convertView.findViewById(R.id.spmc_menu_list_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Declared final so the click listener below can capture this row's record.
			final JSONObject object = _menuArray.get(position);

			String menuId = object.optString("menuId");

			// The title is looked up in SPMCFinanceConstants by menu id. The icon is set as the
			// background, not the image source, and a record without resId gives optInt's default
			// of 0.
			holder.menuText.setText(SPMCFinanceConstants.getMenuTitle(menuId));
			holder.menuImage.setBackgroundResource(object.optInt("resId"));

			// The listener is replaced on every bind, because a recycled row would otherwise still
			// report the record it showed before.
			holder.menuLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The menu is hidden before the callback runs, so a listener that calls
					// showMenu leaves it visible.
					hideMenu();
					if (mCallback != null) {
						mCallback.onItemClick(object);
					}
				}
			});

			return convertView;
		}

		/**
		 * Caches the three child views of one row, so a recycled row is updated without searching
		 * its view tree again.
		 */
		class ViewHolder {
			LinearLayout menuLayout;
			ImageView menuImage;
			TextView menuText;
		}
	}
}
