/*
 * Picks a DeviceUserTypeModel by trying, in order, the device user, an app user session and the
 * saved login state; the update-user check is passed straight through.
 */
package unnamed

import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

class DeviceUserTypeRepositoryImpl @Inject constructor(
    private val userDataSource: SessionPrefs,
    private val updateChecker: DeviceUserRepository2
) : DeviceUserTypeRepository {

    override suspend fun getDeviceUserType(): DeviceUserTypeModel {
        // Any device user settles the result: the SAUTH type maps to its own model, and all other
        // types map to SPLUS_APP_USER.
        val user = updateChecker.getDeviceUser()?.let {
            when (it.authType()) {
                SplusAuthState.Type.SPLUS_APP_USER_SAUTH -> {
                    DeviceUserTypeModel.SPLUS_APP_USER_SAUTH
                }

                else -> {
                    DeviceUserTypeModel.SPLUS_APP_USER
                }
            }
        } ?: run {
            // A session returns early from the function, skipping the login-state check.
            if (userDataSource.getAppUserSession() != null) {
                return DeviceUserTypeModel.ALIMI_APP_USER
            }

            // Upgrade info means an upgrade is still pending; no login state at all means not
            // registered.
            userDataSource.loadLoginState()
                ?.let {
                    //appUpdate 계정
                    if (it.getUpgradeInfo() != null) {
                        DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE
                    } else {
                        DeviceUserTypeModel.LEGACY_USER_UPGRADED
                    }
                } ?: DeviceUserTypeModel.NOT_REGISTERED
        }
        return user
    }

    override suspend fun isAlimiUpdateUser(): Boolean {
        return updateChecker.isAlimiUpdateUser()
    }

}
