/*
 * Writes a result's text to the file path of the version item registered under tag, saves that
 * item as JSON in a sibling file, and returns how many items remain in the map.
 */
package com.selrilia.shared_platform.core

import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.utils.SHSPFileUtil

import java.util.concurrent.ConcurrentHashMap

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * json 데이터 string형태로 변환해서 파일에 저장
 */
internal fun saveJsonData(resSuccess: Any?, manager: VersionManager, map: ConcurrentHashMap<String, ResponseVersionInfoItem>, tag: String): Int
{
    try {
        SHSPLog.d("CHW_LOG", "getJsonDataSuccess(), resSuccess = $resSuccess")

        // A Response whose body is not a ResponseBody yields null, so nothing is saved; any
        // non-Response value is serialized with Gson instead.
        resSuccess.let {
            if (it is Response<*>) {
                if (it.body() is ResponseBody) {
                    (it.body() as ResponseBody).bytes().let { bytes ->
                        String(bytes)
                    }
                } else {
                    null
                }
            } else {
                // Response가 아니면 gson으로 직렬화
                GsonBuilder()
                    .disableHtmlEscaping()
                    .create()
                    .toJson(it)
            }
        }
            ?.let { text ->
                map.get(tag).let { item ->
                    item?.run {
                        path.let { path ->
                            SHSPFileUtil.delete(manager.context, path)
                            SHSPFileUtil.save(manager.context, path, text)
                            // The item itself is stored as JSON in a second file named after path
                            // with a _ver suffix.
                            SHSPFileUtil.save(
                                manager.context,
                                "${path}_ver",
                                GsonBuilder()
                                    .disableHtmlEscaping()
                                    .create()
                                    .toJson(item)
                            )
                        }
                        // Removing the tag marks it as saved, so the returned size counts the tags
                        // still pending; an unknown tag removes nothing.
                        map.remove(tag)
                    }
                }
            }
    } catch (e: Exception) {
        // Any failure, such as reading the body or writing a file, clears the navigator's version
        // and leaves the tag in the map.
        manager.navInstance.version = null
    }
    return map.size
}
