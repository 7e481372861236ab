/*
 * Finds writable storage mount points and provides a permission check, a whole-file reader and a
 * command runner. findStoragePaths reads /proc/mounts through readSystemFile, keeps read-write
 * vfat lines via parseMountInfo and getPath, drops a path containing "asec", and adds the primary
 * external directory when it is mounted. findExternalStoragePath builds on that result and keeps
 * only paths other than the primary directory. No state is shared between calls.
 */
package com.fendetra.android.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilePermission;
import java.io.InputStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.HashSet;
import java.util.Iterator;

public class SystemAccess {
	private static final String TAG = "USTK util";	

	/**
	 * Bit flags that can be OR'd together, e.g. READ|WRITE = 0x3 asks for both the "read" and
	 * "write" actions.
	 */
	public static final int SA_PERMISSION_READ	=0x1;
	public static final int SA_PERMISSION_WRITE	=0x2;
	public static final int SA_PERMISSION_EXCUTE	=0x4;
	public static final int SA_PERMISSION_DELETE	=0x8;
	
	private static boolean checkPermission(String path,int permissions)
	{
		 HashSet<String> permissionNameList = new HashSet<String>();

		 if((permissions & SA_PERMISSION_READ) != 0)
			 permissionNameList.add("read");
		 if((permissions & SA_PERMISSION_WRITE) !=0)
			 permissionNameList.add("write");
		 if((permissions & SA_PERMISSION_EXCUTE) !=0)
			 permissionNameList.add("excute");
		 if((permissions & SA_PERMISSION_DELETE) !=0)
			 permissionNameList.add("delete");
		 
		 // A mask with none of the four bits set, such as 0, is treated as a denial rather than a
		 // grant.
		 if(permissionNameList.size() == 0 ) return false;

		 try
		 {
			 Iterator<String> name;
			 for(name = permissionNameList.iterator();name.hasNext();)
			 {
				 FilePermission filePermission;
				 filePermission = new FilePermission(path, name.next());
				 // Each action is checked separately, and the first AccessControlException makes
				 // the whole check return false.
				 AccessController.checkPermission(filePermission);
			 }
			 
		 }catch(AccessControlException e)
		 {
			 return false;
		 }
		 
		 return true;
	 }
	
	private static HashSet<String> parseMountInfo(String mount)
	{
		HashSet<String> outData = new HashSet<String>();
		String[] mountData;
		String targetPath;
		mountData = mount.split("\n");
		for(int i=0;i<mountData.length;i++)
		{
			// A line must contain both "rw" and " vfat " (with the surrounding spaces) to be kept;
			// getPath may still yield null, which is removed by the caller.
			if((mountData[i].contains("rw") == false) || (mountData[i].contains(" vfat ") == false)) continue;
			targetPath = getPath(mountData[i]);
			outData.add(targetPath);
		}
		
		return outData;
	}
	
	private static String getPath(String mountData)
	{
		String resultData = null;
		String [] target = mountData.split(" ");
		
		// Handles the "device on /path" layout by taking the third field; otherwise the second
		// field is used, as in /proc/mounts lines like "dev /mnt/x vfat rw". Either candidate must
		// exist and be readable and writable, else null is returned.
		if( ((target[2].startsWith("/") == true) && (target[1].compareToIgnoreCase("on")== 0)))	
		{
			 File temp = new File(target[2]);
			 if(temp.exists() && temp.canRead() && temp.canWrite())
			 {
				 resultData = target[2];
				 return resultData;
			 }
		}
		
		if(target[1].startsWith("/"))
		{
			File temp = new File(target[1]);
			if(temp.exists() && temp.canRead() && temp.canWrite())
			{
				resultData = target[1];
				return resultData;
			}
		}
		
		return resultData;
	}
	public static String[] findStoragePaths()
	{
		String asecData = null;
		HashSet<String> outData = new HashSet<String>();
		
		Iterator<String> it;

		try 
		{
			// If /proc/mounts is missing, readSystemFile returns null and the String constructor
			// throws; the catch leaves the set empty.
			outData.addAll(parseMountInfo(new String(readSystemFile("/proc/mounts"))));
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		outData.remove(null);
		for(it = outData.iterator();it.hasNext();)
		{
			String path = it.next();
			if(path != null)
			{
				if(path.contains("asec"))
					asecData = path;
			}
		}
		
		if(asecData != null)
			outData.remove(asecData);

		// HashSet removes a duplicate if the primary directory was already found in the mount
		// table.
		if(Environment.getExternalStorageState().compareTo(Environment.MEDIA_MOUNTED) == 0)
			outData.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		
		return outData.toArray(new String[0]);
	}
	
	public static String findExternalStoragePath()
	{
		HashSet<String> outData = new HashSet<String>();
		String[] paths = findStoragePaths();
		
		String external_path = Environment.getExternalStorageDirectory().getAbsolutePath();

		for(int index=0;index<paths.length;index++)
		{
			if(paths[index].compareTo(external_path) != 0)
				outData.add(paths[index]);
		}
		
		if(outData.isEmpty() == true)
		{
			return null;
		}else
		{
			// The set has no defined order, so with several candidates which one is returned is
			// not fixed.
			return (String)outData.toArray()[0];
		}
	}
	
	private static byte[] readSystemFile(String path) throws Exception
	{
		byte[] rtnval = null;
		File file = new File(path);
		// Returns null instead of throwing when the file is absent or unreadable.
		if(file.exists() == false || file.canRead() == false) return rtnval;

		DataInputStream istr = new DataInputStream(new FileInputStream(file));
		byte[] temp = new byte[1024];
		ByteArrayOutputStream ostr = new ByteArrayOutputStream();
		int len;
		while((len = istr.read(temp)) > -1)
		{
			ostr.write(temp, 0, len);
		}
		istr.close();

		rtnval = ostr.toByteArray();

		return rtnval;
	}
	
	public static byte[] runSystemCommand(String command) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The whole command string is the program name, not split into arguments.
		ProcessBuilder processBuilder = new ProcessBuilder(command);
		processBuilder.redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
		Process process = processBuilder.start();

		// Stdout is read to its end before the process is waited for, so a full pipe never stalls
		// it. Stderr is not collected: it is discarded.
		InputStream inputStream = process.getInputStream();
		byte[] b = new byte[1024];
		int len;
		
		while ((len = inputStream.read(b)) != -1)
		{
			output.write(b, 0, len);
		}

		// The exit code is not checked; only stdout bytes are returned.
		process.waitFor();
		process.destroy();
		inputStream.close();
		output.close();

		return output.toByteArray();
	}
}
