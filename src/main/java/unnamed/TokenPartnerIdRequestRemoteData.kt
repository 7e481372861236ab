package unnamed

data class TokenPartnerIdRequestRemoteData(
    val userCi: String,
    val menuName: String,
    val grpcoC: String,
)
