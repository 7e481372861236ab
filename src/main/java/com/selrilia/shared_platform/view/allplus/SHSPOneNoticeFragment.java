/*
 * Shows a list of notices from a JSON array in a full-screen translucent dialog, one swipeable
 * page per notice, and reports the user's choice through a Listener. Callers must set the
 * listener, the notices and the update-notice flag before onCreateView runs, because it reads them
 * once to build the pager, the page indicator and the buttons. In update mode, confirm calls
 * onContinue and cancel calls onFinish. Otherwise, confirm and close both store any "don't show
 * again" choice in preferences, then call onFinish if any notice is flagged emergency and
 * onContinue if none is. The inner adapter renders each page as HTML, as a cached or downloaded
 * image, or as plain text.
 */
package com.selrilia.shared_platform.view.allplus;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPFontManager;
import com.selrilia.shared_platform.components.SHSPLoadingImageView;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.data.api.Domain;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.lanvador.network.CXDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPOneNoticeFragment extends DialogFragment {

	/**
	 * Possible values of a notice's "ctntInMthU" field; instantiateItem compares only
	 * NOTICE_TYPE_HTML, and any other value leads to image or text rendering depending on whether
	 * an image path is present.
	 */
	private static final String NOTICE_TYPE_TEXT = "1";
	private static final String NOTICE_TYPE_HTML = "2";
	private static final String NOTICE_TYPE_IMAGE = "3";

	private Listener mListener;
	private JSONArray mNotices;
	private boolean mIsUpdateNotice = false;

	private CheckBox mNoSeeCheckBox;
	private TextView mNoSeeCheckBoxMessage;
	private ViewPager mViewpager;
	private NoticePagerAdapter mPagerAdapter;

	public void setListener(Listener listener){
		this.mListener = listener;
	}

	public void setNotices(JSONArray notices) {
		this.mNotices = notices;
	}

	public void setUpdateNotice(boolean isUpdateNotice) {
		mIsUpdateNotice = isUpdateNotice;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.windowAnimations = R.style.SHSPDialogAnimation;

		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is applied in onCreate because DialogFragment takes the style when it builds
		// the dialog afterwards.
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shsp_one_fragment_notice, container, false);

		// 타이틀
		SHSPTextView title = view.findViewById(R.id.shsp_one_notice_title);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimensionPixelSize(R.dimen.shsp_one_dimen_text_18));
		title.setTextColor(getResources().getColor(R.color.shp_text_121619));
		title.setCustomFont(SHSPFontManager.CustomFont.PRETENDARD_BOLD);

		// notice list
		mViewpager = view.findViewById(R.id.shsp_one_notice_pager_layout);
		mPagerAdapter = new NoticePagerAdapter();
		// The adapter holds this same array reference, so a later setNotices on the fragment does
		// not reach the pager.
		mPagerAdapter.setNotices(mNotices);

		mViewpager.setAdapter(mPagerAdapter);

		// 다시보지않기 체크박스 텍스트
		mNoSeeCheckBox = view.findViewById(R.id.shsp_one_notice_checkbox);
		mNoSeeCheckBoxMessage = view.findViewById(R.id.shsp_one_notice_checkbox_message);
		mNoSeeCheckBoxMessage.setText(SHSPCommonUtil.getStringID("shsp_one_notice_checkbox"));

		LinearLayoutCompat pagerIndicator = view.findViewById(R.id.shsp_one_notice_pager_indicator);
		// The indicator appears only with two or more notices; with null, empty or a single notice
		// it is hidden and no arrow listeners are set.
		if (mNotices != null && mNotices.length() > 1) {
			pagerIndicator.setVisibility(View.VISIBLE);
			AppCompatImageView prev = view.findViewById(R.id.indicator_prev);
			// The pager opens on page 0, so prev starts disabled; next stays enabled because at
			// least two pages exist.
			prev.setEnabled(false);
			prev.setOnClickListener(v -> {
				final int currentPage = mViewpager.getCurrentItem();
				if (currentPage > 0) {
					mViewpager.setCurrentItem(currentPage - 1, true);
				}
			});
			AppCompatImageView next = view.findViewById(R.id.indicator_next);
			next.setOnClickListener(v -> {
				final int currentPage = mViewpager.getCurrentItem();
				if (currentPage < mNotices.length() - 1) {
					mViewpager.setCurrentItem(currentPage + 1, true);
				}
			});

			AppCompatTextView textIndicator = view.findViewById(R.id.indicator_text);
			// Builds the indicator as HTML with the 1-based current page in one colour and the
			// total in another, for example "1 / 3" when there are three notices.
			final String pagerText = String.format(Locale.getDefault(),
					"<font color=#366DFF>%d</font><font color=#121619> / %d</font>",
					1, mNotices.length());
			SHSPMainUtil.instance().setHtmlText(textIndicator, pagerText);

			mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					final String pagerText = String.format(Locale.getDefault(),
							"<font color=#366DFF>%d</font><font color=#121619> / %d</font>",
							1 + position, mNotices.length());
					SHSPMainUtil.instance().setHtmlText(textIndicator, pagerText);
					// For three notices, position 0 disables prev, position 2 disables next, and
					// position 1 enables both.
					prev.setEnabled(position != 0);
					next.setEnabled(position < mNotices.length() -1);
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		} else {
			pagerIndicator.setVisibility(View.GONE);
		}

		// In update mode neither button calls saveNoSeeNotice and the checkbox is hidden, so
		// nothing is written to preferences.
		if (mIsUpdateNotice) {
			((TextView) view.findViewById(R.id.shsp_one_btn_positive)).setText(SHSPCommonUtil.getStringID("shsp_alert_ok"));
			view.findViewById(R.id.shsp_one_btn_positive).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener != null){
						mListener.onContinue();
					}
					SHSPOneNoticeFragment.this.dismiss();
				}
			});
			((TextView) view.findViewById(R.id.shsp_one_btn_negative)).setText(SHSPCommonUtil.getStringID("shsp_alert_cancel"));
			view.findViewById(R.id.shsp_one_btn_negative).setVisibility(View.VISIBLE);
			view.findViewById(R.id.shsp_one_btn_negative).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener != null){
						mListener.onFinish();
					}
					SHSPOneNoticeFragment.this.dismiss();
				}
			});
			view.findViewById(R.id.shsp_one_notice_checkbox_layout).setVisibility(View.GONE);
		} else {
			// Set when any notice has shplusEmrgAncmU equal to "1"; one such notice is enough to
			// turn both buttons' result into onFinish.
			boolean emergency = false;
			if(mNotices != null){
				for(int i = 0; i < mNotices.length(); i++){
					JSONObject json = mNotices.optJSONObject(i);
					if(json != null){
						String noticeType = json.optString("shplusEmrgAncmU", "");
						if("1".equals(noticeType)){
							// 긴급공지인 경우
							emergency = true;
						}
					}
				}
			}

			// Copied into a final local so the anonymous click listeners below can capture it.
			final boolean emergency1 = emergency;
			view.findViewById(R.id.shsp_btn_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Close and confirm share the same sequence: store the opt-out, notify the
					// listener according to the emergency flag, then dismiss.
					saveNoSeeNotice();
					if(mListener != null){
						if (emergency1) {
							mListener.onFinish();
						} else {
							mListener.onContinue();
						}
					}
					SHSPOneNoticeFragment.this.dismiss();
				}
			});

			((TextView) view.findViewById(R.id.shsp_one_btn_positive)).setText(SHSPCommonUtil.getStringID("shsp_alert_ok"));
			view.findViewById(R.id.shsp_one_btn_positive).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					saveNoSeeNotice();
					if(mListener != null){
						if (emergency1) {
							mListener.onFinish();
						} else {
							mListener.onContinue();
						}
					}
					SHSPOneNoticeFragment.this.dismiss();
				}
			});
			// Non-update mode has no cancel choice, so the negative button is hidden and its click
			// listener cleared.
			view.findViewById(R.id.shsp_one_btn_negative).setVisibility(View.GONE);
			view.findViewById(R.id.shsp_one_btn_negative).setOnClickListener(null);
			if (emergency) {
				// The checkbox is hidden only when the single notice is an emergency; with several
				// notices it stays visible, and saveNoSeeNotice then stores only the keys of type
				// "2" notices.
				if (mNotices != null && mNotices.length() == 1) {
					view.findViewById(R.id.shsp_one_notice_checkbox_layout).setVisibility(View.GONE);
				}
			}
		}

		return view;
	}

	/**
	 * Returns early unless the checkbox exists and is checked and there is at least one notice. It
	 * collects the "shpEmrgAncmSno" key of each notice whose "shplusEmrgAncmU" is "2" and whose
	 * key is non-empty. It merges those keys into the stored set under SHARED_COMMON_SETTING /
	 * NO_ONE_NOTICE_SEE. For example, notices {U:"2",Sno:"10"} and {U:"1",Sno:"11"} add only "10",
	 * and a key already stored is not duplicated because both collections are sets.
	 */
	private void saveNoSeeNotice() {
		// 다시보지않기 여부를 판단하여 처리
		if(mNoSeeCheckBox == null){
			return;
		}

		if(mNoSeeCheckBox.isChecked() == false){
			return;
		}

		if(mNotices == null || mNotices.length() == 0){
			return;
		}

		final HashSet<String> nosees = new HashSet<>();
		for(int i = 0; i < mNotices.length(); i++){
			JSONObject json = mNotices.optJSONObject(i);
			if(json != null){
				String showtype = json.optString("shplusEmrgAncmU", "");
				String pk = json.optString("shpEmrgAncmSno", "");
				if("2".equals(showtype)){
					if(TextUtils.isEmpty(pk) == false){
						nosees.add(pk);
					}
				}
			}
		}
		if(nosees.isEmpty()){
			return;
		}

		SHSPPreference preference = new SHSPPreference(getContext());
		Set<String> noticeNoSee = preference.getStringSet("SHARED_COMMON_SETTING", "NO_ONE_NOTICE_SEE");
		if(noticeNoSee == null){
			noticeNoSee = new HashSet<String>();
		}

		noticeNoSee.addAll(nosees);
		preference.put("SHARED_COMMON_SETTING", "NO_ONE_NOTICE_SEE", noticeNoSee);
	}

	/**
	 * Returning POSITION_NONE from getItemPosition makes every page rebuild on
	 * notifyDataSetChanged; that is how a page shows its image once the download finishes, because
	 * instantiateItem runs again and finds the cached file.
	 */
	public class NoticePagerAdapter extends PagerAdapter {

		private JSONArray _notices;

		public void setNotices(JSONArray array) {
			_notices = array;
		}

		@Override
		public int getCount() {
			return _notices == null ? 0 : _notices.length();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			return POSITION_NONE;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// The page is inflated without a parent and added to the container at the end; the
			// view itself is returned as the key, which matches the identity check in
			// isViewFromObject.
			View view = LayoutInflater.from(getContext()).inflate(R.layout.shsp_one_view_notice_page, null);

			final TextView title = view.findViewById(R.id.shsp_one_notice_page_title);
			final TextView content = view.findViewById(R.id.shsp_one_notice_page_content);
			final SHSPLoadingImageView image = view.findViewById(R.id.shsp_one_notice_page_image);
			final WebView webview = view.findViewById(R.id.shsp_one_notice_page_webview);

			JSONObject notice = _notices.optJSONObject(position);
			String titleText = "";
			String contentText = "";
			String imageUrl = "";
			String noticeType = "";
			if (mIsUpdateNotice) {
				titleText = notice.optString("title", "");
				contentText = notice.optString("text", "");
				imageUrl = notice.optString("imageUrl", "");
			} else {
				titleText = notice.optString("shpEmrgAncmTtlNm", "");
				try {
					contentText = notice.optString("shpEmrgAncmCtnt", "");
					// Escaping every '%' first means the decode leaves existing percent sequences
					// as literal text and only turns '+' into a space; for example "50%+off"
					// becomes "50%25+off", which decodes to "50% off".
					contentText = contentText.replace("%", "%25");
					contentText = URLDecoder.decode(contentText, "euc-kr");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					contentText = "";
				}
				imageUrl = notice.optString("attchFilePathNm", "");
				noticeType = notice.optString("ctntInMthU", "");
			}

			// Rendering priority is HTML type first, then a non-empty image path, then plain text;
			// the page title is filled only in the text branch.
			if (NOTICE_TYPE_HTML.equals(noticeType)) {
				webview.setVisibility(View.VISIBLE);
				content.setVisibility(View.GONE);
				image.setVisibility(View.GONE);
				webview.loadDataWithBaseURL(null, contentText, "text/html; charset=UTF-8", "UTF-8", null);
			} else if (TextUtils.isEmpty(imageUrl) == false) {
				webview.setVisibility(View.GONE);
				content.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
				image.startProgress();

				String fileName = SHSPFileUtil.extractFileName(imageUrl);
				// The cache file is looked up in the activity's cache directory by the file name
				// taken from the image path; if it exists, it is shown at once without
				// downloading.
				File cachefile = new File(getActivity().getCacheDir() + "/" + fileName);
				if (cachefile.exists()) {
					image.setImage(Uri.fromFile(cachefile));
					image.setAdjustViewBounds(true);
					image.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
				} else {
					// The host depends on the test-server flag, and a slash is inserted when the
					// path lacks one, so "img/a.png" becomes base + "/img/a.png".
					String baseUrl2 = SHSPConstants.TEST_SERVER ? Domain.STATIC.getTest() : Domain.STATIC.getPro();
					String url = baseUrl2 + (imageUrl.startsWith("/") == false ? ("/" + imageUrl) : imageUrl);
					SHSPLog.d("T_T", url);
					CXDownloader downLoader = new CXDownloader();
					// The downloaded bytes are not used directly; on success the adapter is
					// refreshed so the page is rebuilt and reads the file from the cache again.
					downLoader.downloadCache(getActivity().getApplicationContext(), url, fileName, new CXDownloader.ResultListener() {
						@Override
						public void onDownloadFinished(CXDownloader downloader, byte[] data) {
							try {
								// Any exception here, including one raised when the fragment no
								// longer has an activity, is only logged.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											mPagerAdapter.notifyDataSetChanged();
										} catch (Exception e) {
											SHSPLog.trace(e);
										}
									}
								});
							} catch (Exception e) {
								SHSPLog.trace(e);
							}
						}

						@Override
						public void onDownloadFailed(CXDownloader downloader, Exception e) {
							SHSPLog.trace(e);
						}
					});
				}
			} else {
				title.setText(titleText);
				title.setVisibility(View.VISIBLE);
				content.setText(contentText);
				content.setVisibility(View.VISIBLE);

				webview.setVisibility(View.GONE);
				image.stopProgress();
				image.setVisibility(View.GONE);
			}

			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * The dialog's result: the buttons and the emergency flag decide which of these two is called
	 * before the dialog dismisses itself.
	 */
	public interface Listener{
		void onContinue();
		void onFinish();
	}
}
