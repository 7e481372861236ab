/*
 * Opens a PDF file read-only and builds one SHSPPdfTouchView per page, all sharing a single
 * PdfRenderer, then hands them to the vertical pager through ViewAdpater. mViewList is indexed by
 * page number, and the adapter swaps in a new view whenever the pager destroys one. open must run
 * before the adapter or getPageCount is used. close frees the view bitmaps, then the renderer,
 * then the file descriptor.
 */
package com.selrilia.shared_platform.components.pdf;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SHSPPdfViewer {
	private final static String TAG = "SHSPPdfViewer";
	private ViewAdpater adapter = null;
	private SHSPPdfVerticalViewPager verticalViewPager;
	private Context context;
	private int mViewWidth = 0, mViewHeight = 0;
	private ArrayList<SHSPPdfTouchView> mViewList = null;
	private PdfRenderer mPdfRenderer = null;
	private PdfRenderer.Page currentPage = null;
	private ParcelFileDescriptor mFileDescriptor = null;

	public SHSPPdfViewer(Context context, SHSPPdfVerticalViewPager verticalViewPager)
	{
		this.context = context;
		this.verticalViewPager = verticalViewPager;
		mViewList = new ArrayList<SHSPPdfTouchView>();
	}

	public SHSPPdfVerticalViewPager getViewPager() {
		return verticalViewPager;
	}

	public void close() throws IOException {
		// Views are freed first, since they draw through the renderer closed below. A failing
		// doFree is logged and the loop moves on.
		if(mViewList.size() > 0 ) {
			for( SHSPPdfTouchView view : mViewList ) {
				SHSPLog.d(TAG, "memT close()--");
				try{
					view.doFree();
					SHSPLog.d(TAG, "memT close() : "+mViewList.size());
				} catch(Exception e) {
					SHSPLog.trace(e);
				}
			}
			mViewList.clear();
		}
		if (null != mPdfRenderer) {
			mPdfRenderer.close();
		}

		if (null != mFileDescriptor) {
			mFileDescriptor.close();
		}
	}

	public int open(File file) throws IOException {
		mFileDescriptor = ParcelFileDescriptor.open(file,
				ParcelFileDescriptor.MODE_READ_ONLY);

		if (null != mFileDescriptor) {
			mPdfRenderer = new PdfRenderer(mFileDescriptor);
		}

		// Keeps up to three pages built on each side of the current one, fewer for shorter
		// documents.
		verticalViewPager.setOffscreenPageLimit(Math.min(mPdfRenderer.getPageCount(), 3));
		// Every page gets its view up front, and each view reads its page size now.
		for(int i = 0 ; i < mPdfRenderer.getPageCount(); i ++) {
			SHSPPdfTouchView mTouchView = new SHSPPdfTouchView(context);
			mTouchView.setPdfPageInfo(mPdfRenderer, i);
			mViewList.add(mTouchView);
		}

		adapter = new ViewAdpater();
		verticalViewPager.setAdapter(adapter);
		return mPdfRenderer.getPageCount();
	}

	public Context getContext(){
		return context;
	}


	public class ViewAdpater extends PagerAdapter {

		public Object instantiateItem(ViewGroup container, int position) {

			try{
				container.addView(mViewList.get(position));
			}catch(Exception e){
				SHSPLog.trace(e);
			}

			// Returns the view itself as the page key, which isViewFromObject checks by identity.
			return mViewList.get(position);
		}


		public int getCount() {
			// Depends on open having created the renderer.
			return mPdfRenderer.getPageCount();
		}


		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
			try{
				((SHSPPdfTouchView) object).doFree();
			} catch(Exception e) {
				SHSPLog.trace(e);
			}
			// A fresh view takes the freed one's place, so the page renders again when it returns.
			SHSPPdfTouchView mTouchView = new SHSPPdfTouchView(context);
			mTouchView.setPdfPageInfo(mPdfRenderer, position);
			mViewList.set(position, mTouchView);
		}


		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}


	}

	public int getPageCount() {
		// adapter exists only after open has run.
		return adapter.getCount();
	}
}
