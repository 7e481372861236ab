/*
 * Static helpers for image files on Android: sizing and decoding bitmaps, saving them as JPEG,
 * copying, moving and deleting files, building time-stamped paths under a base directory on
 * external storage, and converting between pixels and dp. getRateImgRect is the shared sizing
 * rule: getBitmapInBitmapFactoryRate uses its sample factor for a reduced decode,
 * makeResizedBitmap uses its rectangle for the final scale, and makeResizedBitmapFile chains both
 * before saveBitmap writes the file. Path constants are built once when the class loads.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.package_.ResponseKeys;
import com.selrilia.sswf.module.sso.SSOAppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class PhotoUtils {
    public static final  String SDCARD_ROOT_PATH    = Environment.getExternalStorageDirectory().getAbsolutePath() + "";
    public static final  String BASE_DIR         = SDCARD_ROOT_PATH + SSOAppInfo.decodeString("");
    private static final String BUFFER_IMG_PATH     = BASE_DIR + ResponseKeys.decodeString("");
    private static final String FILE_IMG_PATH       = BASE_DIR + SSOAppInfo.decodeString("");
    private static final String FILE_THUMB_IMG_PATH = BASE_DIR + ResponseKeys.decodeString("");
    public  static final String IMG_EXTENTION = "";
    /**
     * One MiB, 1048576 bytes; isWriteAvailable needs strictly more free space than this.
     */
    public  static final long MINIMUM_SIZE    = 1024*1024;

    public static boolean isWriteAvailable() {
        return getAvailableSize() > MINIMUM_SIZE;
    }
    
    /**
     * Free bytes come only from the StatFs branch, as block size times available blocks, e.g. 4096
     * times 262144 gives 1073741824; every other path, including an IllegalArgumentException from
     * StatFs, returns -1. The first check can replace the state string before the second reads it,
     * so their order matters.
     */
    public static long getAvailableSize() {
        String sdcardPath = SDCARD_ROOT_PATH;
        String state = Environment.getExternalStorageState();

        if(state.equals(SSOAppInfo.decodeString(""))) {
            state = ResponseKeys.decodeString("");
        }
        
        if(state.equals(SSOAppInfo.decodeString(""))) {
            try {
                StatFs statFs = new StatFs(sdcardPath);
                long blockSize	= statFs.getBlockSize();
                long blocks		= statFs.getAvailableBlocks();
                return blockSize * blocks;
            } catch (IllegalArgumentException e) {
                ResponseKeys.decodeString("");
                return -1;
            }
        }

        if(state.equals(SSOAppInfo.decodeString(""))) {
            return -1;
        }
        
        if(state.equals(ResponseKeys.decodeString("")))
            return -1;

        if(state.equals(SSOAppInfo.decodeString(""))) {
            return -1;
        }
        
        if(state.equals(ResponseKeys.decodeString("")))
            return -1;

        return -1;
    }

    /**
     * Fills rect with an image's size without decoding pixels, since inJustDecodeBounds makes the
     * decode report only dimensions and densities. A null rect or non-positive id leaves rect
     * untouched.
     */
    public static void getRectFromDrawable(Resources resources, int resourceId, Rect rect) {
        if (rect == null || resourceId <= 0)
            return;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resourceId, opt);
        
        rect.top = rect.left = 0;
        // Scales only when both densities are positive and differ by more than 40: outWidth 100 at
        // 160 with target 480 gives 100*480/160 = 300.
        if (opt.inDensity != opt.inTargetDensity && opt.inDensity > 0 && opt.inTargetDensity > 0 && (Math.abs(opt.inDensity - opt.inTargetDensity) > 40)) {
            rect.right  = opt.outWidth * opt.inTargetDensity /opt.inDensity;
            rect.bottom = opt.outHeight * opt.inTargetDensity /opt.inDensity;
        }
        else {
            rect.right  = opt.outWidth;
            rect.bottom = opt.outHeight;
        }
    	
    }

    /**
     * Fits width x height inside the wanted box keeping the aspect ratio, writes the fitted size
     * into rect and returns a downsampling factor of at least 1. The ratio is taken in whole
     * percent with integer division. Example: 4000x3000 into 800x800 projects 3000*100/4000 = 75,
     * 75*800/100 = 600, so rect is 800x600 and the factor 4000/800 = 5. An image already within
     * bounds keeps its size with factor 1.
     */
    public static int getRateImgRect(Rect rect, int width, int height, int wantedWidth, int wantedHeight) {
        
        // A zero dimension yields a 1x1 rect and factor 1 instead of dividing by zero below.
        if (width == 0 || height == 0) {
            rect.set(0, 0, 1, 1);
            return 1;
        }

        int sampleSize = 1;
        int finalWidth = width;
        int finalHeight = height;

        if (width > wantedWidth || height > wantedHeight) {
            int projectedHeight = height * 100 / width * wantedWidth / 100;

            // Too tall after fitting the width, so height becomes the limit: 3000x4000 into
            // 800x800 projects 1064, then width 3000*100/4000*800/100 = 600 and factor 5.
            if (projectedHeight > wantedHeight) {
                finalWidth = width * 100 / height * wantedHeight / 100;
                finalHeight = wantedHeight;
                sampleSize = height / wantedHeight;
            } else {
                finalWidth = wantedWidth;
                finalHeight = projectedHeight;
                sampleSize = width / wantedWidth;
            }
        }

        rect.set(0, 0, finalWidth, finalHeight);
        
        return Math.max(1, sampleSize);
    }

    public static Bitmap getBitmapInBitmapFactoryRate(String path, int width, int height) {
    	
    	try {
    		// The first pass only reads dimensions to pick a sample size; the second decodes
    		// pixels at that reduced size. Any exception in either pass returns null.
    		BitmapFactory.Options opts = new BitmapFactory.Options();
    		opts.inJustDecodeBounds = true;
    		BitmapFactory.decodeFile(path, opts);
    		
    		Rect rect = new Rect();
    		int imageWidth = opts.outWidth;
    		int imageHeight = opts.outHeight;
    		
    		opts.inJustDecodeBounds = false;
    		
    		int scale = PhotoUtils.getRateImgRect(rect, imageWidth,
    				imageHeight, width, height);
    		
    		opts.inDither = false;
    		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha channel.
    		opts.inPreferredConfig = Bitmap.Config.RGB_565;
    		opts.inSampleSize = scale;
    		
    		return BitmapFactory.decodeFile(path, opts);
		} catch (Exception e) {
		}
    	
    	return null;
    }
    
    /**
     * Decodes the drawable at full size and, when its width differs from the screen width, scales
     * it to that width keeping the ratio: 720x200 on a 1080-pixel screen becomes 1080*200/720 =
     * 300 high.
     */
    public static Bitmap getBitmapInFillWidthScaled(Context context, int resId) {

        WindowManager wm = (WindowManager) context.getSystemService(ResponseKeys.decodeString(""));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int maxWidth = metrics.widthPixels;
        
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	Bitmap topBitmap = BitmapFactory.decodeResource(context.getResources(), resId, opt);
        int topWidth = opt.outWidth;
        int topHeight = opt.outHeight;
    	Bitmap fillWidthScaledTop = null;

        if (topWidth != maxWidth) {
            topHeight = maxWidth * topHeight / topWidth;
            fillWidthScaledTop = Bitmap.createScaledBitmap(topBitmap, maxWidth, topHeight, false);
            topBitmap = fillWidthScaledTop;
        }
        
        return topBitmap;
    }

    /**
     * Widens the image to the screen width, then tiles it vertically only, so it repeats down a
     * taller view.
     */
    public static void setViticalRepeatBackground(Context context, View view, int resId) {

        Bitmap bm = getBitmapInFillWidthScaled(context, resId);
        
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bm);
        bd.setTileModeY(Shader.TileMode.REPEAT);
        view.setBackgroundDrawable(bd);
    }
    
    /**
     * A downsampled decode limits memory before the exact resize; each intermediate bitmap is
     * recycled once the next is made from it, and nothing is written if decoding or resizing
     * yields null.
     */
    public static void makeResizedBitmapFile(Context context, String src, String dest, int width, int height) {

        Bitmap bitmap = getBitmapInBitmapFactoryRate(src, width, height);

        if (bitmap != null) {
            Bitmap resized = PhotoUtils.makeResizedBitmap(bitmap, width, height);
            bitmap.recycle();

            if (resized != null) {
                Uri uri = PhotoUtils.makeFileUri(dest);

                saveBitmap(context, uri, resized);
                resized.recycle();
            }
        }

    }
    
    /**
     * A null Uri does nothing and an IOException is swallowed, so callers get no signal of a
     * failed write; 100 is the highest JPEG quality.
     */
    public static void saveBitmap(Context context, Uri destUri, Bitmap bitmap) {
        if (destUri == null) {
            return;
        }
        try {
            OutputStream os = context.getContentResolver().openOutputStream(destUri);
            if (os != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        } catch (IOException e) { }
    }

    /**
     * Copies the whole source length with FileChannel.transferTo; any exception, including a
     * missing source, ends the copy silently.
     */
    public static void copyFile(String src, String dest) {
        File srcFile = new File(src);
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inStream = new FileInputStream(srcFile);
            outStream = new FileOutputStream(dest);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
        } catch (Exception e) {
        } finally {
            // Each close has its own try so one failure still lets the rest close; channels close
            // before their streams.
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (Exception e) { }
            }
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (Exception e) { }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) { }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) { }
            }
        }
    }

    /**
     * Uses only the fitted rectangle: a 1600x1200 bitmap fitted to 800x800 becomes 800x600.
     */
    public static Bitmap makeResizedBitmap(Bitmap bitmap, int width, int height) {
        final Rect rect = new Rect();
        getRateImgRect(rect, bitmap.getWidth(), bitmap.getHeight(), width, height);

        return Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), false);
    }
    
    public static Uri makeFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Two calls in the same millisecond give the same path.
     */
    public static String makeBufferImgPath() {
        return BUFFER_IMG_PATH + (System.currentTimeMillis()+IMG_EXTENTION);
    }
    
    public static String makeFileImgPath() {
        return FILE_IMG_PATH + (System.currentTimeMillis()+IMG_EXTENTION);
    }
    
    public static String makeThumbImgPath() {
        return FILE_THUMB_IMG_PATH + (System.currentTimeMillis()+IMG_EXTENTION);
    }
    
	public static boolean checkExistFile(String path) {
		boolean bRet = false;
		if (path != null) {
			File file = new File(path);
			bRet = file.exists();
		}
		return bRet;
	}
	
    /**
     * Builds the path prefix by prefix, creating each missing one and stopping at the first
     * failure. The result is that of the last mkdirs attempted, so it is false when every prefix
     * already existed.
     */
    public static boolean mkdirs(String path) {
        boolean ret = false;
        String check = "";
        if (path != null) {
            String[] dirs = path.split(check);
            String parentPath = "";
            for (String dir : dirs) {
                if (dir.length() > 0) {
                    parentPath += check + dir;
                    if (!checkExistFile(parentPath)) {
                        File file = new File(parentPath);
                        ret = file.mkdirs();
                        if (!ret) {
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    public static String getDataPath(Context context) {
        File textFileDir = context.getFilesDir();
        return textFileDir.getAbsolutePath() + "";
    }

	public static boolean deleteFile(String path) {
		boolean bRet = false;
		if (path != null) {
			File file = new File(path);
			bRet = file.delete();
		}
		return bRet;
	}

	public static boolean isExistFile(String fileName) {
		File file = new File(fileName);
        return file.exists();
    }
    
    /**
     * densityDpi over 160 is the scale: at 480 dpi it is 3, so 90 pixels become 30 dp.
     */
    public static float convertPixelsToDp(float pixelValue, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return pixelValue / (metrics.densityDpi / 160f);
    }
    
    public static boolean renameCustomImg(String src, String dest) {
        if (src == null)
            return false;

        File exist = new File(src);
        if (exist != null && exist.exists()) {
            File dstFile = new File(dest);

            return exist.renameTo(dstFile);
        }
        return false;
    }
    
    /**
     * Draws an opaque rounded rectangle on a transparent ARGB_8888 canvas, then draws src with
     * SRC_IN, which keeps source pixels only where the destination has alpha, leaving the corners
     * transparent. The paint colour matters only for its full alpha.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap src, float roundPx) {
        if (src == null)
            return null;

        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (output);
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);     

        
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);
        
        return output;
    }
    
    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 10.5 dp at
     * density 1.5 gives 15.75, returned as 15.
     */
    public static int convertDPToPixels(Context context, float dp) {
        Resources R = context.getResources();
        DisplayMetrics metrics = R.getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

}
