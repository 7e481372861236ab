/*
 * Downloads the image at imageUrl, saves it to the MediaStore image gallery and attaches the
 * resulting content Uri to mmsIntent as EXTRA_STREAM before launching it through the
 * caller-supplied launchIntent. Any exception during download, decoding, insertion or launch is
 * logged, and the same intent is launched again as it stands. Only if that second launch also
 * throws is the failed callback invoked, with the first exception's message.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.selrilia.shared_platform.utils.SHSPFileUtil
import java.net.HttpURLConnection
import java.net.URL

internal fun sendMmsWithImage(
    imageUrl: String?,
    device: SHPPluginDevice,
    mmsIntent: Intent,
    convertPhoneNumber: String,
    message: String?,
    launchIntent: (Intent) -> Unit,
    phoneNumber: String,
    failed: String
) {
    try {
        val fileName = SHSPFileUtil.extractFileName(imageUrl)
        val url = URL(imageUrl)
        val conn = url.openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        val `is` = conn.inputStream
        val bitmap = BitmapFactory.decodeStream(`is`)
        // Undecodable data gives a null bitmap, which skips the attachment but still sends the
        // message.
        if (bitmap != null) {
            val contentResolver = device._ownerView.context.contentResolver
            val pictureUri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, fileName, null))
            if (pictureUri != null) mmsIntent.putExtra(Intent.EXTRA_STREAM, pictureUri)
        }

        device.sendSplunkMintPlugin("Device.sendDeviceMessage mms 발송요청, phoneNumber : $convertPhoneNumber, imageUrl : $imageUrl , message : $message")
        launchIntent(mmsIntent)
    } catch (exception: Exception) {
        try {
            device.sendSplunkMintPlugin("Device.sendDeviceMessage 이미지 없이 mms 발송요청, phoneNumber : $convertPhoneNumber, imageUrl : $imageUrl , message : $message", exception)
            launchIntent(mmsIntent)
        } catch (exception2: Exception) {
            device.sendSplunkMintPlugin("Device.sendDeviceMessage 이미지 없이 mms 발송중 오류발생, phoneNumber : $phoneNumber, imageUrl : $imageUrl , message : $message", exception)
            device.callback(failed, arrayOf(exception.message))
        }
    }
}
