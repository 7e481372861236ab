/*
 * Makes sure every file named in a JSON array exists in the app's private files directory. For
 * each name it keeps an existing file, or else copies it from the app assets under sourcePath, or
 * else downloads it from sourceUrl. load submits one FileTask per non-empty name to a fixed pool
 * sized to the array, then waits on the results in submission order and stops at the first
 * failure. Set sourceUrl and sourcePath before calling load, because load shuts the pool down when
 * it finishes.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;

public class SHSPFileDownloader {
	
	private Context context = null;
	private String sourcePath = "";
	private String sourceUrl = "";
	/**
	 * Destination directory inside the files directory; while it is empty, makeFilePath returns
	 * bare names, so files land at the files-directory root.
	 */
	private String targetPath = "";
	private JSONArray fileNameList = null;
	/**
	 * Created only for a non-empty list, with one thread per entry so every task can run at once;
	 * stays null otherwise, and load returns early in that case.
	 */
	private ExecutorService executorService = null;
	
    public SHSPFileDownloader(Context $context, JSONArray $fileNameList) {
		super();
		
		this.context = $context;
		this.fileNameList = $fileNameList;
		
		if(fileNameList!=null && fileNameList.length() > 0) {
			executorService = Executors.newFixedThreadPool(fileNameList.length());
		}
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	
    /**
     * Joins a directory and a name with a single slash and drops one leading slash: "/fonts" or
     * "fonts/" with "a.ttf" both give "fonts/a.ttf", while an empty or null directory returns
     * "a.ttf" unchanged.
     */
    private String makeFilePath(String dirPath, String fileName) {
    	String targetPath = "";
    	String filePath = fileName;
    	
		if(!TextUtils.isEmpty(dirPath))
		{
			targetPath = dirPath;
			
			if(targetPath.startsWith("/"))
				targetPath = targetPath.substring(1);
			if(!targetPath.endsWith("/"))
				targetPath += "/";
			
			filePath = targetPath + fileName;
		}
		
		return filePath;
    }
	
	private class FileTask implements java.util.concurrent.Callable<Boolean>
	{
		private String fileName = "";
		
		FileTask(String _fileName) {
			this.fileName = _fileName;
		}
		
		@Override
		public Boolean call() throws Exception {
			try {
				// Order matters: an existing target wins, so assets and network are not touched
				// for it again, and an asset copy is preferred over a download.
				if(existsFile(this.fileName)) {
					SHSPLog.d("T_T", "_Runnable.run("+ this.fileName +") existsFile.");
					return true;
				}
				
	        	if( copyFile(this.fileName) )
	        	{
					SHSPLog.d("T_T", "_Runnable.run("+ this.fileName +") copyFontFile");
					return true;
				}
				else if( downloadFile(this.fileName) )
				{
					SHSPLog.d("T_T", "_Runnable.run("+ this.fileName +") downloadFile");
					return true;
				}
			} catch (Exception e) {
				// Anything unexpected is logged and turned into false, so Future.get reports
				// failure instead of an exception.
				SHSPLog.d("T_T", "_Runnable.run("+ this.fileName +") Exception." + e.getMessage());
			}
			
			return false;
		}
		
        private boolean existsFile(String fileName) {
        	
            // getFileStreamPath resolves the name against the app's private files directory, the
            // same place openFileOutput writes to.
            File file = context.getFileStreamPath(SHSPFileDownloader.this.makeFilePath(targetPath, fileName));
            return file.exists();
        }
        
        private boolean copyFile(String fileName) {
        	InputStream in = null;
        	FileOutputStream out = null;
        	// The source is looked up in the packaged assets; a missing asset makes open throw
        	// IOException, so this returns false and call falls through to downloadFile.
        	String assetFilePath = SHSPFileDownloader.this.makeFilePath(sourcePath, fileName);
			String targetFilePath = SHSPFileDownloader.this.makeFilePath(targetPath, fileName);
        	try {
				int filesize = 0;
				byte[] buf = new byte[8192];
				int len;
				in = context.getAssets().open(assetFilePath);
				
				// MODE_PRIVATE replaces any existing content of the target rather than appending.
				out = context.openFileOutput(targetFilePath, Context.MODE_PRIVATE);
				
				while((len = in.read(buf)) != -1){
					out.write(buf, 0, len);
					filesize += len;
				}
				SHSPLog.d("T_T", String.format(" copyFile [%s] to [%s], size [%s]", assetFilePath, targetFilePath, filesize));
				
				return true;
        	} catch (IOException e) {
				SHSPLog.d("T_T", String.format(" copyFile exception [%s] to [%s] exception : %s", assetFilePath, targetFilePath, e.toString()));
				return false;
			} finally {
				// Each stream is closed in its own try, so a failure closing the input still lets
				// the output close.
				try {
					if (in != null) {
						in.close();
					}
				}
				catch (IOException ignored) { }
				try {
					if (out != null) {
						out.close();
					}
				}
				catch (IOException ignored) { }
			}
        }
        
        private boolean downloadFile(String fileName) { 
        	if(TextUtils.isEmpty(sourceUrl)) {
        		return false;
        	}

    		String downloadUrl = sourceUrl;
    		if(!sourceUrl.endsWith("/"))
    			downloadUrl += "/";
    		downloadUrl += fileName;
    		String targetPathFile = SHSPFileDownloader.this.makeFilePath(targetPath, fileName);
    		String scheme = Uri.parse(downloadUrl).getScheme();
    		
        	try {
        		// Only http and https open a connection; any other scheme leaves uc null, the
        		// first setter below throws, and the catch returns false.
        		HttpURLConnection uc = null;
        		
        		// 웹서버에 연결하고 정보 가져옴
        		if("http".equals(scheme)) {
        			uc = (HttpURLConnection) new URL(downloadUrl).openConnection();
        		} else if("https".equals(scheme)) {
        			uc = (HttpsURLConnection) new URL(downloadUrl).openConnection();
        		}
        		
        		// Connect and read timeouts are each 60 seconds.
        		uc.setReadTimeout(60000);
        		uc.setConnectTimeout(60000);
        		uc.addRequestProperty("Connection", "close");
        		uc.setUseCaches(true);
        		// getResponseCode sends the request; any status other than 200 is thrown so the
        		// catch removes the target file and returns false.
        		int responseCode = uc.getResponseCode();
        		String responseMessage = uc.getResponseMessage();
        		
        		if(responseCode != HttpURLConnection.HTTP_OK) {
        			throw new Exception(responseCode + " : " + responseMessage);
        		}
        		
        		// 다운로드를 위한 InputStream, OutputStream 생성
        		InputStream in = null;
        		
        		// Gzip-encoded bodies are decoded here so the saved file holds the plain bytes.
        		if("gzip".equals(uc.getContentEncoding())) {
        			in = new GZIPInputStream(uc.getInputStream());
        		} else {
        			in = uc.getInputStream();
        		}
        		BufferedInputStream input = new BufferedInputStream(in);
        		FileOutputStream output = context.openFileOutput(makeFilePath(targetPath, fileName), Context.MODE_PRIVATE);

        		int filesize = 0;
        		byte[] buffer = new byte[8192];
        		int len;
        		while((len = input.read(buffer)) != -1) {
        		    output.write(buffer, 0, len);
        		    filesize += len;
        		}
        		SHSPLog.d("T_T", String.format(" download [%s] to [%s], size [%s]", downloadUrl, targetPathFile, filesize));
        		output.close();
        	
        	} catch(Exception e) {
        		SHSPLog.trace(e);
        		// Removes any partially written target so existsFile does not accept it as
        		// complete on a later load.
        		context.getFileStreamPath(targetPathFile).delete();
        		return false;
        	}
        	
        	return true;
        }
	}
	
	/**
	 * Returns true for a null or empty list. Otherwise it submits every name before waiting, so
	 * the tasks run in parallel, and returns false as soon as one task fails, or true if all
	 * succeed.
	 */
	public boolean load() {
		boolean bResult = true;
		
		if(fileNameList==null || fileNameList.length() <= 0) {
			return true;
		}
		
		ArrayList<Future<Boolean>> list = new ArrayList<Future<Boolean>>();
		for(int i=0; i<this.fileNameList.length(); i++) {
			String itemFileName = fileNameList.optString(i, "");
			// Empty entries get no task; if every entry is empty the future list stays empty and
			// the result is true.
			if(TextUtils.isEmpty(itemFileName)) {
				continue;
			}
			
	    	Future<Boolean> result = executorService.submit(new FileTask(itemFileName));
	    	list.add(result);
		}
			
        try {
			for (Future<Boolean> future : list) {
    			// Futures are checked in submission order; after the first false the rest are not
    			// checked, and shutdownNow interrupts tasks still running.
    			bResult = future.get();
    			if(!bResult) {
    				break;
    			}
			}
		} catch (Exception e) {
			SHSPLog.trace(e);
			// An interrupted wait or a task failure counts as overall failure.
			bResult = false;
		} finally {
			executorService.shutdownNow();
		}
		
        return bResult;
	}

}
