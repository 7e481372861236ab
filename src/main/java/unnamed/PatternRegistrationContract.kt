package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterArgs

/**
 * 간편 인증 패턴 등록 화면 열기와 결과 수신을 담당하는 [ActivityResultContract].
 *
 * - [SAuthPatternRegistrationActivity] 를 시작할 intent 생성
 * - 등록 결과를 [PatternRegisterResult] 로 매핑
 */
class PatternRegistrationContract : ActivityResultContract<Bundle, PatternRegisterResult?>() {
    /**
     * 패턴 등록 화면 시작 intent 생성
     *
     * @param context intent 생성에 사용할 [Context]
     * @param input 패턴 등록 화면에 전달할 파라미터 [Bundle]
     */
    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent {
        return Intent(context, SAuthPatternRegistrationActivity::class.java)
            .putExtras(input)
    }

    /**
     * 화면 결과를 [PatternRegisterResult] 로 매핑
     *
     * @param resultCode 결과 코드
     * @param intent 결과 데이터를 담은 [Intent]
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): PatternRegisterResult? {
        return intent?.getParcelableExtra<PatternRegisterResult>(
            STLnwi.STLnxd(-1096234217, byteArrayOf(), -1868066134, -1334481762, 484731327, false)
        )
    }

    companion object {
        /**
         * [bundle] 에서 [resultKey] 로 등록 결과를 꺼낸다.
         * 결과가 없으면 [PatternRegisterResult.Failure] 를 반환한다.
         */
        fun getShinhanCertPatternRegisterResult(
            resultKey: String,
            bundle: Bundle,
        ): PatternRegisterResult {
            return bundle.getParcelable<PatternRegisterResult>(resultKey)
                ?: PatternRegisterResult.Failure(
                    STLnwi.STLnxf(678655122, 1673550778, 1366993365, byteArrayOf(), -675231333, false)
                )
        }

        /**
         * 패턴 등록 화면에 전달할 파라미터 [Bundle] 생성
         */
        fun createParam(args: ShinhanCertPatternRegisterArgs): Bundle {
            return bundleOf(
                STLnwi.STLnxb(2100529979, 1361660028, 664598949, byteArrayOf(), false) to args
            )
        }
    }
}
