/*
 * A (Context) -> View factory that hosts hybridFragment in a container whose id comes from state,
 * reusing the fragment's existing view when one is already registered under that id.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.supersol.presentation.base.app.BaseActivity

class InfoWebviewLoader(
    private val activity: BaseActivity<*>,
    private val state: MutableIntState,
    private val hybridFragment: SHPHybridFragment
) : (Context) -> View {
    
    override fun invoke(context: Context): View {
        val existingFragment = activity.supportFragmentManager.findFragmentById(state.intValue)
        val fragmentView = existingFragment?.view
        if (fragmentView != null) {
            // Reuse the already attached fragment view by detaching it from its old parent
            (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
            return fragmentView
        }
        
        return FragmentContainerView(context).apply {
            id = state.intValue
            // allowStateLoss lets the add go ahead even after the activity has saved its state;
            // the commit is not run at once, so the fragment's view attaches to this container
            // later.
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                add(id, hybridFragment)
            }
        }
    }
}
