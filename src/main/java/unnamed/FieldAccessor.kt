package unnamed

import com.selrilia.domain.model.LoginUserModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// CODE_GET_SPLUS_ID has no entry: its receiver's type is not told by its call site.
object FieldAccessor {
    const val CODE_ALIMI_ONLY_MODE: Int = 1
    const val CODE_CDD_INFO: Int = 2
    const val CODE_EASY_VIEW: Int = 3
    const val CODE_FDS_RULE_LEVEL: Int = 4
    const val CODE_GET_SPLUS_ID: Int = 5
    const val CODE_NEED_FDS_AUTH: Int = 6
    const val CODE_NEED_SMART_BANKING_TERMS_AGREE: Int = 7

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CODE_ALIMI_ONLY_MODE -> (receiver as LoginUserModel).alimiOnlyModeEnabled
        CODE_CDD_INFO -> (receiver as LoginUserModel).cddInfo
        CODE_EASY_VIEW -> (receiver as LoginUserModel).easyViewEnabled
        CODE_FDS_RULE_LEVEL -> (receiver as LoginUserModel).fdsRuleLevel
        CODE_NEED_FDS_AUTH -> (receiver as LoginUserModel).needFdsAuth
        CODE_NEED_SMART_BANKING_TERMS_AGREE -> (receiver as LoginUserModel).needSmartBankingTermsAgree
        else -> null
    }

    @JvmStatic
    fun access(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
