/*
 * Submit action for a banner's text input. It first stops the rolling banner. When the guard
 * passes, it opens the app menu at the banner link with a JSON payload that holds the entered
 * amount. It then logs the input, clears the field through onValueChange, and sends a log entry
 * tagged with the banner id plus an analytics event with the banner name.
 */
package com.selrilia.supersol.presentation.ui.main.view

import org.json.JSONObject
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

class BannerInputSubmit(private val activity: SHPMainActivity, private val input: String, private val banner: BannerData, private val onValueChange: (String) -> Unit) : () -> Unit {

    override fun invoke() {
        activity.viewModel.stopRollingBanner()
              // Which comparison runs depends on whether the input is non-empty. Each side parses
              // a decoded string with Integer.parseInt, which throws NumberFormatException on
              // non-numeric text.
              if (if (input.length > 0) Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(-1717099913, -689901303, byteArrayOf(-127), 125578284, 584829027, false)) > 0 else Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(66), 174530616, -1038047791, false)) > 1) {
                              activity.gotoAppMenu(
                                  linkValue = banner.link,
                                  paramData = JSONObject().apply {
                                      Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(66), 174530616, -1038047791, false))
                                      // The cleaned input is sent as a number with four zeros appended
                                      val amount = (input.replace(StringDecoder.decodeFourKeysBytes(-1102620803, -133688790, 600271639, -1112571277, byteArrayOf(-78), false), StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 59415911, -989345917, false), ignoreCase = Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(66), 174530616, -1038047791, false)) > 1) + "0000").toLong()
                                      // The amount is stored as a string. For example, a cleaned
                                      // input of 12 becomes "120000" before toLong(). toLong()
                                      // throws NumberFormatException if the cleaned text plus the
                                      // zeros is not a valid long, for instance because a letter
                                      // is left or because it overflows.
                                      put(StringDecoder.decodeTwoKeysBytesKey(-1193967835, -1965408749, byteArrayOf(), -598989563, false), amount.toString())
                                  },
                              )

                              Timber.d("Input $input", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(66), 174530616, -1038047791, false)) <= 1) 0 else 1))
                              // Resets the input field only after the menu has been opened with
                              // the current value.
                              onValueChange(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 59415911, -989345917, false))

                              activity.sendSplunkMintLog(
                                  name = StringDecoder.decodeThreeKeysBytesKey(-509339554, -577335214, 1848201287, byteArrayOf(), -1621416283, false),
                                  idValue = banner.id,
                              )

                              activity.analyticsTrigger(
                                  StringDecoder.decodeBytesFourKeys(byteArrayOf(), -685840870, -626835043, -1411760889, -1115059612, false),
                                  StringDecoder.decodeThreeKeysBytes(-1785510281, -518844410, 1042459849, byteArrayOf(), false),
                                  StringDecoder.decodeBytesFourKeys(byteArrayOf(), -1839515426, 1243988557, -395796752, -50514988, false),
                                  banner.name,
                              )
                          }
    }
}
