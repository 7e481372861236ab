package com.selrilia.data.sharedplatform.modeldata class SPlusBankUserData(

    val loginDt: String,
    val serialNo: String,

    )
