@file:JvmName("ActivityResultLaunchers")

package unnamed

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * Activity Result 런처 등록을 간편하게 처리하는 유틸리티 함수.
 *
 * 결과를 받을 [ResultCallbackHolder]를 만들어 [contract]와 함께 등록하고,
 * 등록된 런처와 홀더를 하나로 묶어 반환한다.
 *
 * @param I Contract 입력 타입
 * @param O Contract 출력 타입
 * @param target 컨트랙트를 등록할 대상 (Activity/Fragment)
 * @param contract 등록할 Activity Result Contract
 * @return [ResultRequester]로 감싼 [ActivityLauncher] 인스턴스
 */
fun <I, O> createLauncher(
    target: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
): ResultRequester<I, O> {
    val holder = ResultCallbackHolder<O>()
    val launcher = target.registerForActivityResult(contract, holder)

    return ActivityLauncher(launcher, holder)
}
