/*
 * Decides whether two main-screen popups should show: one reads a JSON field from the page state's
 * title, the other compares a certificate expiry with server time moved back MONTH_INTERVAL
 * months.
 */
package unnamed

import com.selrilia.domain.repository.CheckMainPopupRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

          internal class CheckMainPopupRepositoryImpl @Inject constructor(
            private val pageState: PageState
        ) : CheckMainPopupRepository {

            override fun checkForeignIpPopup(): Boolean {
                val json = pageState.getTitle()
                    ?.safeToJsonOrNull()

                val showForeignIpPopup = json?.optString(
                    STLnwi.STLnwz(-57962339, byteArrayOf(), 539739641, -765804581, false),
                    STLnwi.STLnwv(ByteArray(0), -745049031, 1310610629, false)
                )

                // If the title or its JSON is null, the value stays null and this returns false
                // instead of throwing.
                return showForeignIpPopup == STLnwi.STLnxe(-1078059011, -129734719, byteArrayOf(), -635909236, -1572326631, false)
            }

            override fun checkShinhanCertExpiredPopup(serverTime: String, certExpiredTime: Date): Boolean {
                // Uses the device's current time when parsing yields null.
                val date = serverTime.parseDate(
                    STLnwi.STLnxe(-308152477, 1381699128, byteArrayOf(), -383037107, -570267976, false)
                ) ?: Date()

                val after = Calendar.getInstance().apply { time = date }
                val before = Calendar.getInstance().apply { time = certExpiredTime }

                after.add(Calendar.MONTH, MONTH_INTERVAL)
                // True only if the expiry is strictly before the shifted time: server month 6
                // becomes month 3, so an expiry in month 2 gives true and one in month 4 gives
                // false.
                return before.before(after)
            }

            // ─────────────────── PRIVATE ───────────────────

            companion object {

                private const val MONTH_INTERVAL = -3
            }
        }
