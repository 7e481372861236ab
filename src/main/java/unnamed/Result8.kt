package unnamed

sealed class Result8 {

    data class Success(val result: AuthResult.AuthSuccess) : Result8()

}
