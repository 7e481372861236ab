/*
 * Holds the process-wide server type, which starts as PROD; the setter is private, so it changes
 * only through setServerTypeByName.
 */
package com.selrilia.supersol.common.def

/**
 * Develop, Staging, Production 별 서버 정보를 제공한다.
 */
object ServerInfo {
    var currentServerType: ServerType = ServerType.PROD
        private set

    @Suppress("unused")
    fun setServerTypeByName(typeName: String) {
        // Matches the exact, case-sensitive enum name, and any other string falls back to PROD
        // instead of throwing as valueOf would.
        currentServerType = when (typeName) {
            ServerType.PROD.name -> ServerType.PROD
            ServerType.STG.name -> ServerType.STG
            ServerType.DISTRIBUTED.name -> ServerType.DISTRIBUTED
            ServerType.DEV.name -> ServerType.DEV
            ServerType.DEV_DISTRIBUTED.name -> ServerType.DEV_DISTRIBUTED
            else -> ServerType.PROD
        }
    }
}
