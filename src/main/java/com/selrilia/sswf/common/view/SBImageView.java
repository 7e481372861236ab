/*
 * ImageView that loads a bitmap by URL through ImageCacheUtil and receives the result in
 * cacheFile. It shows defaultImage while loading and emptyImage for an empty URL. It applies a
 * result only if it matches the most recent URL requested.
 */
package com.selrilia.sswf.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.binder.view.SWImageView;
import com.selrilia.sswf.core.util.ImageCacheUtil;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * 이미지 url 로 이미지를 불러와 보여주는 imageView
 */
public class SBImageView
		extends SWImageView
		implements ImageCacheUtil.OnImageCacheListener
{
	private String imageUrl = null;

	public SBImageView(Context context)
	{
		super(context);
	}

	public SBImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SBImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void cacheFile(String path, Bitmap bit)
	{
		// Results for an earlier URL, or null bitmaps, are ignored, so a late reply cannot
		// overwrite a newer image.
		if ( path.equals(this.imageUrl) && bit != null )
		{
			this.setImageBitmap(bit);
		}
	}

	public void setImageURL(String path)
	{
		// A value of zero or less means no placeholder is set.
		if(defaultImage > 0)
		{
			this.setImageResource(defaultImage);
		}
		
		// Recorded before the empty check, so callbacks still pending for an older URL no longer
		// match.
		this.imageUrl = path;
		if (StringUtil.isEmptyString(path))
		{
			log.debug(DataBinder.decodeXorString("") + path);
			if(emptyImage > 0)
			{
				this.setImageResource(emptyImage);
			}
			return;
		}
		
		// A new ImageCacheUtil is created for each request, with this view as the listener.
		ImageCacheUtil util = new ImageCacheUtil();
		util.requestCacheFile(getContext(), path, this);
	}
}
