package unnamed

data class SPlusBankUserData(

    val loginDt: String,
    val serialNo: String,

    )
