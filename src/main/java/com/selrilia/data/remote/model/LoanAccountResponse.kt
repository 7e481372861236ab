package com.selrilia.data.remote.model

sealed class LoanAccountResponse
