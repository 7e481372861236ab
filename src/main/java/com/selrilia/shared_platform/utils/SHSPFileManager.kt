/*
 * Static helpers for file-system work on Android: recursive copy, delete and listing of directory
 * trees, UTF-8 text reading and writing, CRC32 checksums, renaming, and copying bundled assets
 * into the app's files directory. The recursive methods call themselves once for each
 * subdirectory, while writeFile and copyDirs call makeDirs to prepare the target directory first.
 * Error handling differs by method: some propagate IOException, while others print or log the
 * problem and return false, an empty result or a partial result. copyAssetsFile rethrows its
 * failures as IOException so that copyAssetsDirs can turn them into false.
 */
package com.selrilia.shared_platform.utils

import android.content.Context
import android.util.Log
import com.selrilia.shared_platform.core.component.SHSPLog
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.util.zip.CRC32
import java.util.zip.Checksum

class SHSPFileManager {
    companion object{
        val TAG: String = SHSPFileManager::class.java.simpleName

        /**
         * Mirrors a tree by recursion: a directory is created at the target with mkdirs and each
         * child is copied under the same name. A plain file passed at the top is copied directly,
         * so the method also copies a single file. An IOException from copyFile aborts the whole
         * walk part way through.
         */
        @Throws(IOException::class)
        fun copyDirectory(sourceLocation: File, targetLocation: File) {
            if (sourceLocation.isDirectory) {
                if (!targetLocation.exists()) {
                    targetLocation.mkdirs()
                }
                val children = sourceLocation.list()
                for (child in children) {
                    val sourceChild = File(sourceLocation, child)
                    val destinationChild = File(targetLocation, child)
                    copyDirectory(sourceChild, destinationChild)
                }
            } else {
                copyFile(sourceLocation, targetLocation)
            }
        }

        /**
         * Copies bytes through a 1 KB buffer until read reports no more data; FileOutputStream
         * creates the target file or overwrites it.
         */
        @Throws(FileNotFoundException::class, IOException::class)
        fun copyFile(sourceLocation: File?, targetLocation: File?) {
            val `in`: InputStream = FileInputStream(sourceLocation)
            val out: OutputStream = FileOutputStream(targetLocation)
            val buf = ByteArray(1024)
            var len: Int
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            `in`.close()
            out.close()
        }

        /**
         * Unlike copyDirectory, a failure on one file is printed and the loop moves on, so the
         * copy can finish with some files missing and no signal to the caller.
         */
        fun copyDirs(sourceF: File, targetF: File) {
            val list: Array<File> = sourceF.listFiles()
            val tempTarget = targetF.path
            makeDirs(tempTarget)
            var input: InputStream? = null
            var output: OutputStream? = null
            for (f in list) {
                // The target path joins the target's absolute path, the separator and the source's
                // name, so a/b.txt copied into /t lands at /t/b.txt.
                val temp = File(targetF.absolutePath + File.separator + f.name)
                if (f.isDirectory) {
                    temp.mkdir()
                    copyDirs(f, temp)
                } else {
                    try {
                        input = FileInputStream(f)
                        output = FileOutputStream(temp)
                        val buf = ByteArray(1024)
                        var bytesRead: Int
                        while (input.read(buf).also { bytesRead = it } != -1) {
                            output.write(buf, 0, bytesRead)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            if (input != null) input.close()
                            if (output != null) output.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Deletes children depth-first because File.delete removes only empty directories. The
         * return value reflects only the final delete of path itself, so a leftover child or a
         * path that never existed gives false.
         */
        fun deleteDirectory(path: File): Boolean {
            if (path.exists()) {
                val files = path.listFiles()
                for (i in files.indices) {
                    if (files[i].isDirectory) {
                        deleteDirectory(files[i])
                    } else {
                        files[i].delete()
                    }
                }
            }
            return path.delete()
        }

        /**
         * Takes a path string instead of a File and returns true once the walk finishes, even if
         * single deletes failed. A missing path makes listFiles return null, the loop then throws,
         * and the catch turns that into false.
         */
        fun deleteDirs(dirName: String = ""): Boolean {
            try {
                val file = File(dirName)
                val fList = file.listFiles()
                for (pes in fList) {
                    if (pes.isDirectory) {
                        deleteDirs(pes.absolutePath)
                    } else {
                        pes.delete()
                    }
                }
                file.delete()
                return true
            } catch (e: Exception) {
                // File Path cannot be found
            }
            return false
        }

        /**
         * Creates the directory at the given path together with its parent directories.
         * A plain file standing at that path is deleted and replaced by the directory.
         *
         * @param pPath Path to folder.
         * @return The directory file.
         */
        fun makeDirs(pPath: String): File {
            var folder = File(pPath)
            if (!folder.exists()) {
                folder.getParentFile().mkdirs()
                // If mkdir fails after the parents were made, the entry is deleted through both
                // the given and the absolute path and creation is retried once. The retry's result
                // is not checked, so the returned File may not exist as a directory.
                if (!folder.mkdir()) {
                    folder.delete()
                    folder.getAbsoluteFile().delete()
                    folder = File(pPath)
                    folder.mkdir()
                }
            } else if (!folder.isDirectory()) {
                folder.delete()
                folder = File(pPath)
                folder.mkdir()
            }
            return folder
        }

        fun writeFile(tmpPath: String, data: String): Boolean {
            try {
                // The parent directory is everything before the last slash, so "/data/out/a.txt"
                // creates "/data/out" before the file is opened; an existing file is overwritten.
                makeDirs(tmpPath.substring(0, tmpPath.lastIndexOf("/")))
                var stream: FileOutputStream? = null
                stream = FileOutputStream(tmpPath)
                val outputStreamWriter = OutputStreamWriter(
                    stream,
                    "UTF-8"
                )
                val bufferedWriter = BufferedWriter(outputStreamWriter)
                bufferedWriter.write(data)
                bufferedWriter.close()
                outputStreamWriter.close()
                stream.close()
            } catch (e: FileNotFoundException) {
                SHSPLog.d("DKLog", "[FileUtil] writeFile: FileNotFoundException $e")
                return false
            } catch (e: UnsupportedEncodingException) {
                SHSPLog.d("DKLog", "[FileUtil] writeFile: UnsupportedEncodingException $e")
                return false
            } catch (e: IOException) {
                SHSPLog.d("DKLog", "[FileUtil] writeFile: IOException $e")
                return false
            }
            return true
        }

        fun readFile(tmpPath: String?): String {
            var data = StringBuilder()
            val f = File(tmpPath)
            if (f.exists()) {
                try {
                    val stream = FileInputStream(tmpPath)
                    val inputStreamReader = InputStreamReader(stream, "UTF-8")
                    val bufferedReader = BufferedReader(inputStreamReader)
                    var receiveString: String? = ""
                    data = StringBuilder()
                    // readLine drops line terminators and nothing adds them back, so a file
                    // holding "a\nb" comes back as "ab".
                    while (bufferedReader.readLine().also { receiveString = it } != null) {
                        data.append(receiveString)
                    }
                    bufferedReader.close()
                } catch (e: FileNotFoundException) {
                    SHSPLog.d("DKLog", "[FileUtil] readFile: FileNotFoundException $e")
                } catch (e: UnsupportedEncodingException) {
                    SHSPLog.d("DKLog", "[FileUtil] readFile: UnsupportedEncodingException $e")
                } catch (e: IOException) {
                    SHSPLog.d("DKLog", "[FileUtil] readFile: IOException $e")
                }
            }
            return data.toString()
        }


        //파일의 CRC32값 얻기
        fun getFileCRC32(filepath: String?): String? {
            val file = File(filepath)
            // A missing file and a read error both give "", while a successful result is the
            // checksum in decimal, so an empty file yields "0".
            if (!file.exists()) return ""

            var ret: String? = ""
            val crc32: Checksum = CRC32()

            try{
                val `is`: BufferedInputStream = BufferedInputStream(
                    FileInputStream(file)
                )
                // The buffer is sized to the whole file, so the loop usually needs a single read,
                // but it still feeds each short read's chunk to the checksum.
                val buf = ByteArray(file.length().toInt())
                var read = 0
                while (`is`.read(buf).also { read = it } > 0) // 파일을 읽어서 버퍼에 쌓는다.
                    crc32.update(buf, 0, read) // 버퍼에 쌓인 값을 기준으로 crc값을 생성한다.
                `is`.close()

                ret = crc32.value.toString()
            }catch (e: Exception){
                ret = ""
            }

            return ret
        }

        ////filepath에서 extension명 파일들만 모두 반환
        fun getAllFiles(folder: File, extension: String): ArrayList<String?> {
            val allNames = ArrayList<String?>()
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        allNames.addAll(getAllFiles(file, extension))
                    } else {
                        // The extension is compared including its dot and case-sensitively, so
                        // ".txt" matches "note.txt" but not "NOTE.TXT", and "txt" matches nothing.
                        val dotIndex = file.name.lastIndexOf(".")
                        if (dotIndex >= 0) {
                            val extName = file.name.substring(dotIndex)
                            if (extension == extName) {
                                // File.toString gives the path the File was built from, so the
                                // results are relative paths if folder was relative.
                                allNames.add(file.toString())
                            }
                        }
                    }
                }
            }
            return allNames
        }

        ////filepath에서 모든 파일들만 모두 반환
        fun getAllFiles(folder: File): ArrayList<String?> {
            val allNames = ArrayList<String?>()
            val files = folder.listFiles()
            // A directory whose listFiles returns null, such as an unreadable one, is skipped
            // quietly and the rest of the listing goes on.
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        allNames.addAll(getAllFiles(file))
                    } else {
                        allNames.add(file.toString())
                    }
                }
            }
            return allNames
        }

        fun fileRename(org: String?, dst: String): Boolean {
            // Returns the result of File.renameTo, which reports failure by returning false rather
            // than by throwing.
            return File(org).renameTo(File(dst))
        }

        /**
         * Copy the asset at the specified path to this app's data directory. If the
         * asset is a directory, its contents are also copied.
         *
         * @param path Path to asset, relative to app's assets directory.
         */
        fun copyAssetsDirs(ctx: Context, path: String): Boolean {

            val assetManager = ctx.assets
            try {
                val assets = assetManager.list(path)
                // AssetManager.list returns an empty array for a file path, so an empty listing is
                // treated as a single file to copy.
                if (assets?.isEmpty() == true) {
                    copyAssetsFile(ctx, path)
                } else {
                    val fullPath = ctx.filesDir.absolutePath + "/" + path
                    val dir = File(fullPath)
                    // Only one level is created with mkdir, which works because the recursion
                    // handles parents before their children.
                    if (!dir.exists()) dir.mkdir()

                    val range = assets?.indices!!
                    for (i in range) {
                        // The first child that fails stops the walk and returns false, leaving
                        // anything already copied in place.
                        if (!copyAssetsDirs(ctx, "$path/${assets!![i]}")) return false
                    }
                }
            } catch (ex: IOException) {
                Log.e(TAG, "I/O Exception", ex)
                return false
            }

            return true
        }

        /**
         * Copy the asset file specified by path to app's data directory. Assumes
         * parent directories have already been created.
         *
         * @param path Path to asset, relative to app's assets directory.
         */
        private fun copyAssetsFile(ctx: Context, path: String) {
            val assetManager = ctx.assets
            try {
                val inputStream = assetManager.open(path)
                val fullPath = ctx.filesDir.absolutePath + "/" + path
                val outputStream = FileOutputStream(fullPath)
                val buffer = ByteArray(1024)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                inputStream.close()
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                Log.e(TAG, "Asset copy failed: $path", e)
                // Wrapping every failure, runtime ones included, as IOException lets
                // copyAssetsDirs catch it and report false.
                throw IOException(e)
            }
        }
    }
}
