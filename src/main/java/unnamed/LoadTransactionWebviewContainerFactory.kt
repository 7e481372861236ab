/*
 * Produces the View that hosts the transaction webview fragment. It looks up a fragment by the id
 * from getTabIndex(state). If that fragment already has a view, the view is detached from its old
 * parent and returned. Otherwise a new FragmentContainerView with the same id is created and the
 * given fragment is added to it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.FragmentContainerView
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.supersol.presentation.base.app.BaseActivity

class LoadTransactionWebviewContainerFactory(
    private val activity: BaseActivity<*>,
    private val state: MutableIntState,
    private val fragment: SHPHybridFragment
) : (context: Context) -> View {

    override fun invoke(context: Context): View {
        val existingFragment = activity.supportFragmentManager
            .findFragmentById(getTabIndex(state))

        // Reuse the already attached fragment view after detaching it from its old parent.
        existingFragment?.view?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }

        val container = FragmentContainerView(context).apply {
            id = getTabIndex(state)
        }

        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(container.id, fragment)
        // The add runs asynchronously, so the container is returned before the fragment is
        // attached, and the commit still goes through after the activity state is saved.
        transaction.commitAllowingStateLoss()

        return container
    }
}
