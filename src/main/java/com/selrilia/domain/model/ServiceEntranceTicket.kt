/*
 * Holds a service ID and an action ID together as one value.
 */
package com.selrilia.domain.model

/**
 * Being a data class, two tickets are equal when both strings match.
 */
data class ServiceEntranceTicket(
    val serviceId: String,
    val actionId: String,
)
