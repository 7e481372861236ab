package com.selrilia.data.repository

import com.selrilia.domain.model.ServiceEntranceResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.repository.ServiceEntranceRepository
import com.selrilia.netfunnel.NetFunnelManager
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 서비스 입장 시 NetFunnel 대기열 처리를 담당하는 Repository 구현체
 *
 * NetFunnel 서버에서 입장 권한을 받아 실제 서비스로 이동할 수 있도록 합니다.
 */
class ServiceEntranceRepositoryImpl @Inject constructor(
    private val manager: NetFunnelManager
) : ServiceEntranceRepository {

    /**
     * 서비스 입장 시도를 수행하고 NetFunnel 상태를 반환
     *
     * @param ticket 서비스 ID, 액션 ID 등 입장에 필요한 정보
     * @return Success, Wait, Block 상태를 포함한 Flow
     */
    override fun tryEnterToService(ticket: ServiceEntranceTicket): Flow<ServiceEntranceResultModel> = callbackFlow {
        // begin runs only when the flow is collected, so each collector starts its own NetFunnel
        // entry attempt.
        manager.begin(
            ticket.serviceId,
            ticket.actionId,
            object : NetFunnelManager.Callback {
                // 대기 상태 전달
                override fun onWait(isFirst: Boolean, remainingTime: Duration, remainingPersonCount: Int) {
                    // trySend does not suspend inside the callback, so if the channel buffer is
                    // full or already closed, this Wait update is dropped.
                    trySend(ServiceEntranceResultModel.Wait(isFirst, remainingTime, remainingPersonCount))
                }

                // 성공하면 Success 전달 후 Flow 종료
                override fun onSuccess() {
                    trySend(ServiceEntranceResultModel.Success)
                    close()
                }

                // 차단되면 Block 전달 후 Flow 종료
                override fun onBlock(notice: String?) {
                    trySend(ServiceEntranceResultModel.Block(notice))
                    close()
                }
            }
        )
        // Keeps the flow open until Success or Block closes it or the collector cancels, and end()
        // runs in every one of these cases.
        awaitClose { manager.end() } // Flow 종료 시 NetFunnelManager 정리
    }
}
