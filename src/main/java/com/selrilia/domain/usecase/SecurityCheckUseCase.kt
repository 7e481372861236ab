/*
 * Groups the five security-check use cases into one injectable holder, so callers can reach all of
 * them through a single dependency.
 */
package com.selrilia.domain.usecase

import javax.inject.Inject

class SecurityCheckUseCase @Inject constructor(
    val scanVirus: ScanVirusUseCase,
    val getSecurityStatus: GetSecurityStatusUseCase,
    val startCheckingRemoteAccess: StartCheckingRemoteAccessUseCase,
    val stopCheckingRemoteAccess: StopCheckingRemoteAccessUseCase,
    val killSecurityCheckProcess: KillSecurityCheckProcess,
)
