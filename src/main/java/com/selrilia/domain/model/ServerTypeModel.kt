/*
 * Lists five server types; `ordinal` and `values()` follow this declared order, so reordering the
 * entries changes both.
 */
package com.selrilia.domain.model

enum class ServerTypeModel {
    PROD,
    DEV,
    STG,
    DISTRIBUTED,
    DEV_DISTRIBUTED
}
