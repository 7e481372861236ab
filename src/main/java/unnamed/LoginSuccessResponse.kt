package unnamed

import com.selrilia.data.remote.model.SolResponseHeader

data class LoginSuccessResponse<out T>(
    val header: SolResponseHeader,
    val body: T,
    val bodyRawJson: String
)
