package unnamed

import com.selrilia.domain.usecase.GetAppCardMonthlyDataUseCase

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MonthlyCallDispatcher {
    const val decodedInt1: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        decodedInt1 -> (receiver as GetAppCardMonthlyDataUseCase).invoke()
        else -> null
    }
}
