/*
 * Signs the current user out by running the user store's logout use case.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

private suspend fun MainRouter.logoutCoroutine(activity: FragmentActivity) = getUserMainStore(activity).run {
    logoutUseCase.invoke()
}
