/*
 * Displays a PDF, in portrait orientation, from a URL passed as the "url" key of a JSON string
 * extra named "parameter", with an optional "title" for the navigation bar. onCreate wires the
 * views and the navigation bar, then showPdf downloads the file through a pooled cache downloader.
 * On the UI thread it opens the file in a viewer bound to a vertical pager and keeps the left and
 * right arrows in step with the selected page. The confirm button, the close button and back all
 * finish the activity, and onDestroy closes the viewer.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.pdf.SHSPPdfVerticalViewPager;
import com.selrilia.shared_platform.components.pdf.SHSPPdfViewer;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPDownloaderPool;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPPdfActivity extends SHSPPlusBaseActivity implements View.OnClickListener {

	private Button btnConfirm;
	private SHSPPdfVerticalViewPager pdfPager;
	private RelativeLayout pdfPagerLayout;
	private SHSPPdfViewer pdfViewer;
	private ImageView pdfPagerLeft;
	private ImageView pdfPagerRight;
	private int pdfPageCount = 0;
	private String pdfUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the orientation is in place when the base activity is
		// created.
		super.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.shsp_activity_pdf);

		// 확인버튼
		btnConfirm = (Button) findViewById(R.id.shsp_confirm);
		btnConfirm.setOnClickListener(this);

		pdfPagerLayout = (RelativeLayout) findViewById(R.id.shsp_pdf_pager_layout);
		pdfPager = (SHSPPdfVerticalViewPager) findViewById(R.id.shsp_pdf_pager);

		pdfPagerLeft = (ImageView) findViewById(R.id.shsp_pdf_left);
		pdfPagerRight = (ImageView) findViewById(R.id.shsp_pdf_right);

		_navigationBar.setTitle("PDF 뷰어");
		// The title is applied before "url" is read, so a missing url keeps the given title. If
		// the extra is absent, the JSON is invalid or there is no url, pdfUrl stays "" and showPdf
		// still runs with it.
		if(getIntent().hasExtra("parameter")) {
			String parameter = getIntent().getStringExtra("parameter");

			// 페이지 타이틀 설정
			try {
				JSONObject json = new JSONObject(parameter);
				String title = json.optString("title", "");
				if (TextUtils.isEmpty(title) == false) {
					_navigationBar.setTitle(title);
				}
				pdfUrl = json.getString("url");
			} catch (JSONException e) {}
		}

		if(_navigationBar != null) {
			_navigationBar.toggleCloseButton(true);
		}
		_totalMenuEnabled = false;
		_navigationBar.setOnCloseButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closePdf();
			}
		});

		showPdf(pdfUrl);
	}

	private void showPdf(String url) {
		pdfPagerLayout.setVisibility(View.VISIBLE);
		pdfPager.setVisibility(View.VISIBLE);
		pdfPager.removeAllViews();

		// The loading indicator stays up until one of the download callbacks hides it.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLoading(false);
			}
		});
		String fileName = SHSPFileUtil.extractFileName(url);
		SHSPDownloaderPool.instance().downloadCache(this, url, fileName, new SHSPDownloaderPool.ResultListener() {
			@Override
			public void onDownloadFinished(final File cachefile) {
				SHSPPdfActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// A new viewer and page listener are attached for each successful
							// download.
							pdfViewer = new SHSPPdfViewer(SHSPPdfActivity.this, pdfPager);
							pdfPager.setSwipeOrientation(0);
							pdfPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

								@Override
								public void onPageSelected(int position) {
									setPdfViewerIcon(position);
								}

								@Override
								public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
								}

								@Override
								public void onPageScrollStateChanged(int state) {
								}
							});
							hideLoading();

							try {
								// The returned page count drives the arrow logic.
								// setPdfViewerIcon(0) sets the arrows for the first page because
								// no page-selected event fires for it. If open throws, a toast is
								// shown and the count keeps its previous value.
								pdfPageCount = pdfViewer.open(cachefile);

								setPdfViewerIcon(0);
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(SHSPPdfActivity.this, "정상적이지 않은 PDF파일 입니다.", Toast.LENGTH_SHORT).show();
									}
								});
							}
						} catch (Exception e) {
							SHSPLog.trace(e);
						}
					}
				});
			}

			@Override
			public void onDownloadFailed(Exception e) {
				SHSPPdfActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SHSPLog.trace(e);
						hideLoading();
					}
				});
			}
		});
	}

	/**
	 * With more than one page, left is hidden on the first page and right on the last. The click
	 * listeners are rebuilt on each call with the current position, so the arrows step one page
	 * from it; with three pages at position 1, both arrows show and go to 0 and 2. With zero or
	 * one page, both arrows are hidden and their listeners cleared.
	 */
	private void setPdfViewerIcon(final int position) {
		if (pdfPageCount > 1) {
			if (position == 0) {
				pdfPagerLeft.setVisibility(View.GONE);
				pdfPagerRight.setVisibility(View.VISIBLE);
			} else if (pdfPageCount - 1 == position) {
				pdfPagerLeft.setVisibility(View.VISIBLE);
				pdfPagerRight.setVisibility(View.GONE);
			} else {
				pdfPagerLeft.setVisibility(View.VISIBLE);
				pdfPagerRight.setVisibility(View.VISIBLE);
			}

			pdfPagerLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pdfPager.setCurrentItem(position - 1);
				}
			});

			pdfPagerRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pdfPager.setCurrentItem(position + 1);
				}
			});
		} else {
			pdfPagerLeft.setVisibility(View.GONE);
			pdfPagerRight.setVisibility(View.GONE);
			pdfPagerLeft.setOnClickListener(null);
			pdfPagerRight.setOnClickListener(null);
		}
	}

	private void closePdf() {
		finish();
	}

	@Override
	public boolean close(JSONObject json) {
		return true;
	}

	@Override
	public void onClick(View v) {
		int idx = v.getId();
		if (idx == R.id.shsp_confirm) {
			closePdf();
		}
	}

	@Override
	public void onBackPressed() {
		closePdf();
	}

	@Override
	protected void onDestroy() {
		// The viewer exists only after a successful download, hence the null check; an IOException
		// from closing it is ignored.
		super.onDestroy();

		try {
			if (pdfViewer != null) {
				pdfViewer.close();
			}
		} catch (IOException e) {
		}
	}

}
