/*
 * Takes the launch intent's data URI, hands it to EntryViewModel, and turns each navigation event
 * the view model emits into one hand-off: a menu screen, the intro activity, an external app, a
 * store link, or nothing. Most branches finish this activity right after starting the next screen.
 * A non-empty menu id instead finishes from the callback given to navigateToSPlus. UI state is not
 * collected; only the event stream drives this screen, and every event is logged once its branch
 * has run.
 */
package com.selrilia.supersol.presentation.ui.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.intro.IntroActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.ActivityEntryBinding
import com.selrilia.supersol.presentation.model.GoEntryModel
import unnamed.NavigationTarget.GoAppStoreAndFinish
import unnamed.NavigationTarget.GoIntro
import unnamed.NavigationTarget.GoMenu
import unnamed.NavigationTarget.LaunchSolAppAndFinish
import unnamed.NavigationTarget.Unspecified
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.collectInLifecycle

@AndroidEntryPoint
class EntryActivity : Hilt_EntryActivity<ActivityEntryBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityEntryBinding = ActivityEntryBinding::inflate

    private val viewModel by viewModels<EntryViewModel>()

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun onInitView(savedInstanceState: Bundle?) {
        Timber.d("startEntry ${intent.data}")
        // The data URI can be null, for example on a launch without a link, and the view model
        // receives it as is.
        viewModel.startEntry(intent?.data)
    }

    override fun onCollectUiState() {

    }

    override fun onCollectUiEvent() {
        collectInLifecycle(viewModel.entryUiEvent, this@EntryActivity) {
            Timber.d("entryUiEvent $it")
            when (it) {
                is GoMenu -> {
                    // 페이지 이동
                    when (it.menuId.isNotEmpty()) {
                        true -> {
                            // Copies the boolean extra under a decoded key from the launch intent
                            // into the event's params, and only when that extra is present, so an
                            // absent extra is never written as false. If params is null, apply is
                            // skipped and null is passed. An empty menu id skips navigation and
                            // just finishes.
                            navigateToSPlus(it.menuId, it.params?.apply {
                                val key = StringDecoder.decodeIntBytesInt(-129020549, byteArrayOf(), -2011082125, false)
                                if (intent.hasExtra(key)) {
                                    val value = intent.getBooleanExtra(key, false)
                                    this.put(key, value)
                                }
                            }) {
                                finish()
                            }
                        }

                        else -> finish()
                    }
                }

                is GoIntro -> {
                    startIntroActivity(it.entryModel)
                }

                is LaunchSolAppAndFinish -> {
                    // Builds an implicit intent from a decoded action and category aimed at the
                    // event URL. NEW_TASK starts it in its own task, and NO_HISTORY keeps it out
                    // of history once the user leaves it.
                    val intent = Intent(StringDecoder.decodeBytesThreeInts(byteArrayOf(), -838356507, 144710296, 1549280882, false)).apply {
                        addCategory(StringDecoder.decodeThreeIntsBytesInt(-977829378, -1769965849, 922315711, byteArrayOf(), -1817882002, false))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        data = Uri.parse(it.url)
                    }
                    startActivity(intent)
                    finish()
                }

                is GoAppStoreAndFinish -> {
                    // Only the URL is set here, with no category or flags, so the system resolves
                    // which handler opens it.
                    val intent = Intent(StringDecoder.decodeBytesThreeInts(byteArrayOf(), -838356507, 144710296, 1549280882, false)).apply {
                        data = Uri.parse(it.url)
                    }
                    startActivity(intent)
                    finish()
                }

                Unspecified -> {
                    finish()
                }
            }

            // Runs after the when, so every event, Unspecified included, is logged as its toString
            // under a decoded key.
            SplunkLogger.log(
                StringDecoder.decodeBytesTwoInts(byteArrayOf(-120, 80), 979054119, 1858375330, false),
                hashMapOf(StringDecoder.decodeThreeIntsBytesInt(-269221057, -1301320001, -629250686, byteArrayOf(), 1101755765, false) to it.toString())
            )
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing IntroActivity in the task to the front
     * instead of stacking a second copy. The entry model goes along as an extra, so GoEntryModel
     * must be a type that putExtra accepts.
     */
    private fun startIntroActivity(entryModel: GoEntryModel) {
        val intent = Intent(this, IntroActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(StringDecoder.decodeThreeIntsBytesInt(1051572509, -582788395, -238500335, byteArrayOf(), -971714326, false), entryModel)
        }
        startActivity(intent)
        finish()
    }
}
