/*
 * Lays out a list of DataSet entries for a ViewPager, three icon cells per page, and opens a
 * tapped entry through SmailSSOLinker. setListData splits the list size into full pages and a
 * remainder. getCount adds one partial page when there is a remainder. instantiateItem fills each
 * page with setImageViewAll, or with setImageViewRest for that partial last page. Each cell's tag
 * holds its list index, which the shared click listener uses to look the entry up again.
 */
package com.selrilia.sswf.smail.fragmentactivity.totalmain.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilUI;
import com.selrilia.sswf.smail.Util.sso.SmailSSOLinker;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import java.util.ArrayList;

public class AdapterRecommandApp extends PagerAdapter
{
	private Context                  mContext             = null;
	private LayoutInflater           mLayoutInflater      = null;
	private ArrayList<DataSet>       m_ListData           = null;
	private ImageLoader              mImageLoader         = null;
	/**
	 * These three are derived by setListData from the list size; they stay -1 only until the
	 * constructor calls it.
	 */
	private int                      m_nListSize          = -1;
	private int                      m_nListCount         = -1;
	private int                      m_nListCountRest     = -1;
	/**
	 * Cells per page; instantiateItem sizes its arrays with the literal 3, so both must change
	 * together.
	 */
	private static final int ROW_COUNT = 3;

	private View.OnClickListener mOnClickImageView = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// The tag is the list index set when the page was filled, e.g. page 1, cell 2 gives
			// 1*3+2 = 5.
			int nPosition = (Integer) v.getTag();
			DataSet dataSet = m_ListData.get(nPosition);
			
			if( UtilMethod.isNotNull(dataSet))
			{
				// The context must be a TotalMainActivity, or this cast throws ClassCastException.
				SmailSSOLinker ssoLinker = new SmailSSOLinker((TotalMainActivity)mContext);
				ssoLinker.requestSSOSynk(dataSet);
			}
		}
	};
	
	public void setGrayScale(ImageView imageView)
	{
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 strips all color, leaving the icon gray.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
	}

	private void setImageViewAll(int nPosition, View rowView, View[] aCell, ImageView[] aImgView)
    {
		    int nTag = 0;
    		for ( int j = 0 ;j < ROW_COUNT;j++)
    		{
    			// Assumes the three cell ids are consecutive resources starting at
    			// LinearLayout_Cell0.
    			aCell[j] = rowView.findViewById( R.id.LinearLayout_Cell0 + j );

    			nTag = nPosition * ROW_COUNT;
    			aCell[j].setTag( nTag + j );
    			aImgView[j] = (ImageView) aCell[j].findViewById( R.id.ImageView_Icon );

				DataSet dataSet = m_ListData.get(nTag+j);
				String strImageURL = dataSet.findString(LibDipConverter.decodeString(""));
				
				String strFd = dataSet.findString( DrawItem.decodeString("") );
				aImgView[j].setContentDescription(strFd + LibDipConverter.decodeString(""));
				
				// A cell with no image URL is hidden but keeps its space, and its listener is
				// cleared so it cannot be tapped.
				if(strImageURL != null && strImageURL.length() > 0)
				{
					UtilMethod.setVisibility(aCell[j], View.VISIBLE );
					aCell[j].setOnClickListener( mOnClickImageView );
					mImageLoader.displayImage(strImageURL, aImgView[j]);
					
					// An empty value for this key shows the icon in normal color; any other value
					// grays it.
					if(dataSet.findString(DrawItem.decodeString("")).equals(""))
					{
						UtilUI.setDefaultColor(aImgView[j]);
					}
					else
					{
						UtilUI.setGrayScale(aImgView[j]);
					}
				} 
				else 
				{
					UtilMethod.setVisibility(aCell[j], View.INVISIBLE );
					aCell[j].setOnClickListener(null);
				}
    		}
    }

    private void setImageViewRest(int nPosition, View rowView, View[] aCell, ImageView[] aImgView)
    {
    		int nTag = 0;
    		for ( int j = 0 ;j < ROW_COUNT;j++)
    		{
    			aCell[j] = rowView.findViewById( R.id.LinearLayout_Cell0 + j );

    			// Only the first m_nListCountRest cells have entries, e.g. with 7 items the last
    			// page has a remainder of 1, so cells 1 and 2 are hidden and get no tag or
    			// listener.
    			if ( j >= m_nListCountRest) 
    			{
    			    UtilMethod.setVisibility(aCell[j], View.INVISIBLE );
    			    continue;
    			}
    			
    			nTag = nPosition * ROW_COUNT;
    			aCell[j].setTag( nTag + j );
    			aCell[j].setOnClickListener( mOnClickImageView );
    			aImgView[j] = (ImageView) aCell[j].findViewById( R.id.ImageView_Icon );
    			UtilMethod.setVisibility(aCell[j], View.VISIBLE );
    			DataSet dataSet = m_ListData.get( nTag + j );
				String strImageURL = dataSet.findString(LibDipConverter.decodeString(""));
				
				String strFD = dataSet.findString( DrawItem.decodeString("") );
   			    aImgView[j].setContentDescription(strFD + LibDipConverter.decodeString(""));
				
				// Unlike setImageViewAll, a cell without a URL stays visible and clickable here;
				// only the image load is skipped.
				if(strImageURL != null && strImageURL.length() > 0 )
				{
 	    			mImageLoader.displayImage(strImageURL, aImgView[j]);
				}
				
				if(dataSet.findString(DrawItem.decodeString("")).equals(""))
				{
				    UtilUI.setDefaultColor(aImgView[j]);
				}
				else
				{
				    UtilUI.setGrayScale(aImgView[j]);
				}
    		}
    }

	@Override
	public Object instantiateItem(View container,int position) {
	    View layout = mLayoutInflater.inflate(R.layout.cell_recommand_app,null);
		View[] layoutCells = new View[3];
		ImageView[] imgView = new ImageView[3];

		// With no remainder every page is full; otherwise only the page whose index equals
		// m_nListCount, the last one, is partial.
		if ( m_nListCountRest <= 0 ) setImageViewAll(position,layout,layoutCells,imgView);
		else 
		{
			if ( m_nListCount == position ) setImageViewRest(position,layout,layoutCells,imgView);
			else setImageViewAll(position,layout,layoutCells,imgView);
		}

		((ViewPager) container).addView(layout, 0);
		return layout;
	}

	public AdapterRecommandApp(Context mContext, ArrayList<DataSet> m_ListData) 
	{
		this.mContext = mContext;

		this.mImageLoader = ImageLoader.getInstance();
	    this.mLayoutInflater = LayoutInflater.from(mContext);

		setListData(m_ListData);
	}

	public void setListData(ArrayList<DataSet> m_ListData)
	{
	    this.m_ListData = m_ListData;
	    m_nListSize = m_ListData.size();
	    // Example: 7 items give m_nListCount 2 and m_nListCountRest 1, so getCount reports 3
	    // pages.
	    m_nListCount = m_nListSize / 3; 
	    m_nListCountRest = m_nListSize % 3;
	}

	@Override
	public int getCount() 
	{
		// A remainder adds one partial page; an empty list yields 0 pages.
		if ( m_nListCountRest > 0  )  return m_nListCount + 1 ;
		return m_nListCount;
	}

	@Override
	public boolean isViewFromObject( View pager, Object obj ) 
	{
		// instantiateItem returns the page view itself as its key, so an identity comparison is
		// enough here and destroyItem can cast the key back to a View.
		return pager == obj;
	}

	@Override
	public void destroyItem(View container, int position, Object object) 
	{
		((ViewPager) container).removeView((View) object);
	}

	public Drawable convertGrayScale(Drawable d)
	{
	   ColorMatrix cm = new ColorMatrix();
	   ColorMatrixColorFilter grayScaleFilter;
	   cm.setSaturation(0);

	   grayScaleFilter = new ColorMatrixColorFilter(cm);
	   // Modifies the given drawable and returns that same object.
	   d.setColorFilter(grayScaleFilter);
	   return d;
	}
	
	@Override
	public void startUpdate(View container) 
	{
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	/**
	 * No adapter state is saved, so restoreState has nothing to read.
	 */
	@Override
	public Parcelable saveState() { return null; }

}
