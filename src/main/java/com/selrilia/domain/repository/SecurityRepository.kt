package com.selrilia.domain.repository

/**
 * Declares no members, so it serves only as a type.
 */
interface SecurityRepository {

}
