/*
 * Enumerates the two endpoint targets a caller can choose between.
 */
package com.selrilia.domain.model

enum class LanteNiaEndpoint {
    SUPER_SOL,
    SHINHAN_CERT
}
