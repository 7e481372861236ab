/*
 * Copies a bank account's number, followed by a space and the company name, to the system
 * clipboard and then shows a toast in the given coroutine scope. As a () -> Unit, an instance can
 * be passed wherever a plain callback is expected.
 */
package com.selrilia.supersol.presentation.ui.main.view

import android.content.ClipData
import android.content.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.ui.main.model.BankData
import unnamed.StringDecoder

class CopyContentToClipboard (
    private val activity: SHPMainActivity,
    private val bankData: BankData,
    private val scope: CoroutineScope
): () -> Unit {
    fun copyContentToClipboard() {
        // Looks up a system service by a decoded name and casts it, so the cast throws if that
        // service is not a ClipboardManager.
        val clipboard = activity.applicationContext
            .getSystemService(StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 653944605, 1936212883, -919067208, false)) as ClipboardManager

        // Starts from accountNumberOld, and accountNumber is used only when the condition below
        // holds.
        var accountNumberAlt = bankData.accountNumberOld

        // Falls back to the other account number when the first one is empty
        if (if (accountNumberAlt.isEmpty())
                StringDecoder.decodeFourKeysBytes(190250433, 126199852, 11077686, 1891304521, byteArrayOf(-83), false).toInt() > 0
            else
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1653101760, -1445327781, 689962024, false).toInt() > 1
        ) {
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1653101760, -1445327781, 689962024, false).toInt()
            accountNumberAlt =  bankData.accountNumber
        }

        // Replaces each occurrence of one decoded string with another, ignoring case only when a
        // decoded value converts to a number above 1.
        accountNumberAlt = accountNumberAlt.replace(
            StringDecoder.decodeKeyBytesKey(15369475, byteArrayOf(95), -1744610320, false),
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1563638646, -1651884627, false),
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1653101760, -1445327781, 689962024, false).toInt() > 1
        )
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1653101760, -1445327781, 689962024, false).toInt()

        accountNumberAlt = "$accountNumberAlt ${bankData.companyName}";

        // The same text serves as both the clip's label and its content.
        val clip = ClipData.newPlainText(accountNumberAlt,accountNumberAlt)
        clipboard.setPrimaryClip(clip)

        // The toast runs only after the clip is set, in a coroutine launched in the given scope.
        scope.launch {
            CopyAccountToastAction(activity)(this)
        }
    }

    override fun invoke() {
        copyContentToClipboard()
    }
}
