/*
 * Manages a companion scanner through an Android Context. It checks whether one of two named
 * services is running and starts or stops it by intent. It checks whether either of two packages
 * is installed and installs one copied from the app's assets. It flags the existence of a fixed
 * list of file paths as a bit mask. It compares an installed versionCode with a number read from
 * an asset file to decide on reinstalling. rootFlags is filled by isRooting and read by
 * getStatusCode, and update needs getCurrentVersion and getInstallVersion to run first.
 * installPackage and removeOldVersion cast the Context to Activity.
 */
package com.melvivio.antivirus;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.ListIterator;

public class DroidxManager
{
	private Context			context 	= null;

	/**
	 * Byte table read by this class's decodeString as successive differences between output bytes.
	 * The inner Runnable has its own table.
	 */
	private static final byte[] encodedStrings = {
			38, 60, 126, 126, 17, 3, -58, 59, 19, 2, -1, 0, -49, 79, -69, 74, -9, 18, 9, -8, -1, 7, -50,
			74, 6, -14, 22, 7, 38, 0, 6, -75, 41, 51, 2, -1, 0, -50, 48, -51, 38, 50, 11, -6, 18, -8,
			14, 8, 3, -64, 17, 3, -58, 56, 18, -5, 19, 2, -1, 0, -49, 59, 19, 2, -1, 0, -49, 79, -69, 74,
			-9, 18, 9, -8, -1, 7, -10, 7, 13, -5, 11, 3, 7, 22, -6, 18, -8, 16, 10, 18, -5, 19, 2, -1, 0,
			-49, 64, 10, 11, -10, 14, 11, -65, 56, 7, 22, -6, 11, 4, -59, 27, 6, 12, -2, 20, -10, 58, 2,
			24, -14, -45, 58, 2, 24, -14, -45, 57, 17, 3, -58, 69, 6, 9, -6, 18, -10, 14, 11, -66, 56, 18,
			-5, 19, 2, -1, 0, -49, 74, 7, 73, 11, -1, 6, -10, 13, -57, 78, -17, 12, 10, -58, 73, 7, 17, 3,
			-58, 59, 19, 2, -1, 0, -49, 79, -69, 74, -9, 18, 9, -8, -1, 7, -50, 27, 51, 2, -1, 0, -7, -18,
			50, 11, -6, 18, -8, 14, 8, 3, 17, 3, -58, 59, 19, 2, -1, 0, -49, 79, -69, 74, -9, 18, 9, -8, -1,
			7, 20, 5, 1, 2, -1, 3, 24, -6, 11, 4, -58, 76, -3, -5, -49, 56, 18, -5, 19, 2, -1, 0, -49, 71, -10,
			7, 13, -5, 11, 3, -51, 57, 22, -10, 10, 6, 18, -12, 73, 11, -1, 6, -10, 13, -57, 73, -12, 12, 10,
			-58, 73, 7, 51, 2, -1, 0, -7, -18, 50, 11, -6, 18, -8, 14, 8, 3, -64, 56, 20, 0, 73, 11, -1, 6, -10,
			13, -57, 56, 12, 10, -58, 73, 7, 25, 3, 20, 18, 6, -5, 11, 4, -59, 64, 10, 0, 17, 3, -58, 56, 18, -5,
			19, 2, -1, 0, -49, 59, 19, 2, -1, 0, -49, 79, -69, 74, -9, 18, 9, -8, -1, 7, -50, 27, 51, 2, -1, 0, -7,
			-18, 50, 11, -6, 18, -8, 14, 8, 3, 73, -12, 12, 10, -58, 73, 7, 18, -5, 19, 2, -1, 0, -49, 64, 10, 11,
			-10, 14, 11, -65, 56, 7, 22, -6, 11, 4, -59, 45, -8, 1, 23, 7, 22, -6, 11, 4, 38, -14, 22, 7, -79, 41,
			51, 2, -1, 0, -50, 48, -51, 38, 50, 11, -6, 18, -8, 14, 8, 3, -64 };

	private static int decodeKey = 80;

	// Decodes an obfuscated string from the encoded table.
	private static String decodeString(int encryptOffset, int lengthKey, int startKey) {
		byte[] table = encodedStrings;
		// startKey + 47 is the first output byte. Each later byte is the previous byte plus the
		// next table entry minus 5. The first entry used is at 389 - encryptOffset, and the output
		// has 43 - lengthKey bytes.
		int value = startKey + 47;
		int index = 388 - encryptOffset;
		int length = 43 - lengthKey;
		byte[] out = new byte[length];
		int end = length - 1;
		int pos;
		if (table == null) {
			value = end + index - 5;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte) value;
			index++;
			if (pos == end) {
				// Each byte becomes a char from 0 to 255 with no charset decoding.
				return new String(out, 0).intern();
			}
			pos++;
			value = value + table[index] - 5;
		}
	}

	/**
	 * Built per instance after the static table exists. Each path's position i is bit i of
	 * getStatusCode.
	 */
	private String[] rootPaths = {
		decodeString(encodedStrings[0] - 1, encodedStrings[0] - 3, encodedStrings[11]),
		decodeString(104, 29, encodedStrings[11]),
		decodeString(136, (int) (encodedStrings[110] + 1), encodedStrings[11]),
		decodeString((int) (decodeKey | 0xA0), (int) (encodedStrings[110] + 1), encodedStrings[11]),
		decodeString(273, (int) encodedStrings[18], encodedStrings[11])
	};

	/**
	 * Parallel to rootPaths: rootFlags[i] records whether rootPaths[i] existed at the last
	 * isRooting call.
	 */
	private boolean[] 	rootFlags 	= new boolean[rootPaths.length];
	private int			currentVersion = -1;
	private	int			installVersion = -1;
	private int			counter		= 0;

	private static String cachedText = "";

	/**
	 * A field named start, separate from the start() method. When posted, it performs a
	 * start-if-not-running check using its own decoded strings.
	 */
	public Runnable start = new Runnable()
	 {
		private static final byte[] encodedStrings = {
				47, -26, -8, 100, -17, -3, 58, -59, -19, -2, 1, 0, 49, -79, 69, -74, 9, -18, -9, 8,
				1, -7, 50, -74, -6, 14, -22, -7, -7, -22, 6, -11, -4, -38, 14, -22, -7, 79, -41, -51,
				-2, 1, 0, 50, -48, 51, -38, -50, -11, 6, -18, 8, -14, -8, -3, 64 };

		private static int decodeKey = 182;

		// Decodes an obfuscated string from this runnable's encoded table.
		private static String decodeString(int startKey, int encryptOffset, int lengthKey) {
			// Each later byte is the previous byte minus a table entry minus 5. The first byte is
			// startKey * 2 + 83, the length is 25 - lengthKey, and reading begins at encryptOffset
			// + 4. Callers intern the result.
			int index = encryptOffset + 4;
			int length = 25 - lengthKey;
			int value = startKey * 2 + 83;
			byte[] table = encodedStrings;
			byte[] out = new byte[length];
			int pos;
			if (table == null) {
				value = value - length - 5;
				index++;
				pos = 0;
			} else {
				pos = 0;
			}
			while (true) {
				int next = pos + 1;
				out[pos] = (byte) value;
				if (next == length) {
					return new String(out, 0);
				}
				value = value - table[index] - 5;
				index++;
				pos = next;
			}
		}

		public void run()
		{
			if (!chkProc())
			{
				Intent scanner = new Intent(decodeString(encodedStrings[19], encodedStrings[11], encodedStrings[11]).intern());
				// The int extra 2 is the same value the start() method sends.
				scanner.putExtra(decodeString(-encodedStrings[21], 24, -encodedStrings[8]).intern(), 2);
				context.startService(scanner);
				Toast.makeText(context, decodeString(encodedStrings[11], encodedStrings[11] | 29, encodedStrings[10]).intern(), Toast.LENGTH_SHORT).show();
			}
		}
	 };


	public DroidxManager( final Context context )
	{
		this.context	= context;
	}

	public boolean chkProc()
	{
		String process;
		boolean isProc		= false;

		ActivityManager am	=(ActivityManager)context.getSystemService(decodeString(307, 35, encodedStrings[41]));
		// Asks for at most 1000 running services and matches their class names against two decoded
		// names.
		List<ActivityManager.RunningServiceInfo> v = am.getRunningServices(1000);

		for (int i=0; i<v.size(); i++)
		{
			process = v.get(i).service.getClassName();
			if (process.equals(decodeString(encodedStrings[13], encodedStrings[11], encodedStrings[11] | 52))
					|| process.equals(decodeString(226, encodedStrings[47], encodedStrings[33] + 1))
					)
			{
				isProc = true;
				break;
			}
		}

		return isProc;
	}

	public boolean chkInstall()
	{
		// The result reflects the state before any install. The install itself finishes later, in
		// the Activity's result callback with request code 0.
		boolean rtn =isInstallPackage();

		if( !rtn )
		{
			installPackage();
		}
		return rtn;
	}

	public boolean isInstallPackage()
	{
		boolean rtn = false;

		PackageManager pm = context.getPackageManager();

		List<PackageInfo> appsList = pm.getInstalledPackages(0);

		if( appsList != null )
		{
			ListIterator<PackageInfo> iter = appsList.listIterator();

			while( iter.hasNext() )
			{
				PackageInfo item = iter.next();

				String a = (item.packageName);
				// Both names are decoded again on each iteration, and the values are the same
				// every time.
				String b = decodeString((decodeKey | 0x103), encodedStrings[87], encodedStrings[87] | 36);
				String c = decodeString(192, encodedStrings[118], encodedStrings[33] + 1);

				if( a.equals( b ) || a.equals( c ) )
				{
					rtn = true;
					break;
				}
			}
		}

		return rtn;
	}

	public void installPackage()
	{
		String filename = decodeString((decodeKey | 0x2A), encodedStrings[118], encodedStrings[118] - 3);
		// The asset is copied under the same name into the app's files directory, and that copy is
		// what gets installed.
		final File outputFile = new File(context.getFilesDir()+File.separator + filename);

		try
		{
			InputStream 	inputStream = context.getAssets().open( filename );

			// World-readable mode lets the separate installer activity read the copied file.
			OutputStream	outputStream = context.openFileOutput( filename, Context.MODE_WORLD_READABLE );

			int fileSize		= 0;
			byte buffer[]		= new byte[1024];

			// read returns -1 at end of stream, which ends the 1 KB copy loop.
			while( ( fileSize = inputStream.read( buffer ) ) > 0 )
			{
				outputStream.write( buffer, 0, fileSize);
			}

			outputStream.flush();
			outputStream.close();
			inputStream.close();
		}
		catch ( IOException e )
		{
			// On a copy error the install intent is still sent, pointing at whatever file exists.
			e.printStackTrace();
		}

		Uri uri		= Uri.fromFile( outputFile );

		Intent intent = new Intent(decodeString(30, encodedStrings[4], encodedStrings[41]));

		intent.setDataAndType(uri, decodeString(174, encodedStrings[108], encodedStrings[41]));

		((Activity)context).startActivityForResult( intent, 0 );
	}

	public boolean isRooting() {
		int i;
		boolean result = false;

		for (i = 0; i<rootPaths.length; i++)
		{
			// Every flag is rewritten, so results from earlier calls do not persist. The result is
			// true if any path exists.
			File file	= new File(rootPaths[i]);

			if (file.exists())
			{
				rootFlags[i] = true;
				result = true;
			}
			else
			{
				rootFlags[i] = false;
			}
		}

		return result;
	}

	public boolean isOldVersion() {
		// The same package name that isInstallPackage accepts as its second match and that
		// removeOldVersion targets.
		String packageName	= decodeString(192, encodedStrings[118], encodedStrings[33] + 1);
		boolean rtn = false;

		PackageManager pm = context.getPackageManager();

		List<PackageInfo> appsList = pm.getInstalledPackages(0);

		if( appsList != null )
		{
			ListIterator<PackageInfo> iter = appsList.listIterator();

			while( iter.hasNext() )
			{
				PackageInfo item = iter.next();

				if( item.packageName.equals( packageName )  )
				{
					rtn = true;
					break;
				}
			}
		}

		return rtn;
	}

	public void removeOldVersion()
	{
		Intent intent = new Intent(decodeString(300, encodedStrings[87] - 1, encodedStrings[41]));

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Builds a URI from the decoded scheme and package name. Request code 1 tells this result
		// apart from the install request, code 0.
		intent.setData(Uri.fromParts(decodeString(313, 36, -encodedStrings[102]), decodeString(192, encodedStrings[118], encodedStrings[33] + 1), null));

		((Activity)context).startActivityForResult(intent, 1 );
	}

	public int getCurrentVersion()
	{
		int version = 0;

		try
		{
			PackageManager manager = this.context.getPackageManager();
			// The same package as the first name matched in isInstallPackage.
			PackageInfo info = manager.getPackageInfo(decodeString((decodeKey | 0x103), encodedStrings[87], encodedStrings[87] | 36), 0);

			version = info.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{}

		// A missing package leaves version 0, which update treats as older than any positive asset
		// version.
		currentVersion = version;

		return version;
	}

	public int getInstallVersion()
	{
		String filename = decodeString((decodeKey | 0x0B), 30, encodedStrings[26] - 1);

		try
		{
			InputStream inputStream	=context.getAssets().open( filename );

			BufferedReader br		= new BufferedReader(new InputStreamReader(inputStream));
			// An empty asset makes readLine return null. parseInt(null) then throws
			// NumberFormatException, which also yields 0.
			String readLine			= br.readLine();

			installVersion = Integer.parseInt(readLine);
		}
		catch (IOException e)
		{
			installVersion = 0;
			e.printStackTrace();
		}
		catch( NumberFormatException e )
		{
			installVersion = 0;
		}

		return installVersion;
	}

	public void update()
	{
		// Both fields start at -1, so nothing happens until the getters run. An example: current 0
		// (not installed) and asset 3 triggers installPackage.
		if (currentVersion < installVersion )
			installPackage();
	}

	public int getStatusCode()
	{
		int rtn = 0;

		for (int i = 0; i < rootFlags.length; i++)
		{
			if (rootFlags[i] == true)
			{
				// Sets bit i for each existing path; flags 0 and 2 give 1 + 4 = 5. With five paths
				// the range is 0 to 31.
				rtn = rtn + (int)Math.pow(2, i);
			}
		}

		return rtn;
	}

	public void start()
	{
		if( !chkProc() )
		{
			Intent scanner	= new Intent(decodeString(385, encodedStrings[17], encodedStrings[33] + 1) );
			// The extra key is decoded from this class's table while the value matches the inner
			// Runnable's extra value.
			scanner.putExtra(decodeString(encodedStrings[216], encodedStrings[216] | 32, encodedStrings[41]), 2);
			context.startService( scanner );
			Toast.makeText(context, decodeString(encodedStrings[11], encodedStrings[8], 36), Toast.LENGTH_SHORT).show();
		}
	}

	public void stop()
	{
		if( chkProc() )
		{
			Intent scanner	= new Intent(decodeString(385, encodedStrings[17], encodedStrings[33] + 1) );
			// Stops the service by the same intent that start() builds, and only if chkProc finds
			// it running.
			context.stopService( scanner );
			Toast.makeText(context, decodeString(361, encodedStrings[114], 36), Toast.LENGTH_SHORT).show();
		}
	}
}
