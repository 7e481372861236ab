package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Text files of the shared platform. A name is taken under the app's files directory ("/meta.json"
 * and "meta.json" name the same file) unless it already is a path inside that directory.
 */
public class SHSPFileUtil {

    private static File file(Context context, String name) {
        String base = context.getFilesDir().getAbsolutePath();
        if (name.startsWith(base))
            return new File(name);
        return new File(base, name);
    }

    private static byte[] bytes(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0)
                out.write(buffer, 0, count);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static boolean write(File file, String text, boolean append) {
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The file's text, or null when it cannot be read. */
    public static String read(Context context, String name) {
        try {
            return new String(bytes(new java.io.FileInputStream(file(context, name))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file's text, or null when it cannot be read (no local copy). */
    public static String readFile(Context context, String name) {
        return read(context, name);
    }

    public static ArrayList<String> readLines(Context context, String name) {
        String text = read(context, name);
        ArrayList<String> lines = new ArrayList<>();
        if (text != null && text.length() > 0)
            lines.addAll(Arrays.asList(text.split("\n")));
        return lines;
    }

    public static String readFromAsset(Context context, String path) {
        try {
            return new String(bytes(context.getAssets().open(path)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Replaces the file's text. */
    public static boolean write(Context context, String name, String text) {
        return write(file(context, name), text, false);
    }

    public static boolean save(Context context, String name, String text) {
        file(context, name).getParentFile().mkdirs();
        return write(context, name, text);
    }

    public static boolean append(Context context, String name, String text) {
        return write(file(context, name), text, true);
    }

    public static boolean delete(Context context, String name) {
        return file(context, name).delete();
    }

    public static boolean renameFile(Context context, String from, String to) {
        return file(context, from).renameTo(file(context, to));
    }

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    /** Writes a log file into the app-independent Download folder of the external storage. */
    public static boolean saveSDcard(String name, String text) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return write(new File(dir, name), text, true);
    }

    /** Copies what the uri holds into the named file. */
    public static boolean saveFileFromUri(Context context, Uri uri, String name) {
        try {
            byte[] data = bytes(context.getContentResolver().openInputStream(uri));
            try (OutputStream out = new FileOutputStream(file(context, name))) {
                out.write(data);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The file system path of a document tree picked by the user ("primary:Download/x"). */
    public static String getFullPathFromTreeUri(Uri uri, Context context) {
        if (uri == null)
            return null;
        String[] parts = DocumentsContract.getTreeDocumentId(uri).split(":", 2);
        String root = "primary".equalsIgnoreCase(parts[0])
                ? Environment.getExternalStorageDirectory().getAbsolutePath()
                : "/storage/" + parts[0];
        return parts.length > 1 && parts[1].length() > 0 ? root + "/" + parts[1] : root;
    }

    public static String getExternalPath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null)
            dir = new File(context.getFilesDir(), type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static long getAvailableExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /** "https://x/a/b.png?v=1" gives "b.png". */
    public static String extractFileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0)
            name = name.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static String extractFileNameWithoutExt(String url) {
        String name = extractFileName(url);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
