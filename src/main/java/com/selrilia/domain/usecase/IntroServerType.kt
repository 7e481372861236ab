/*
 * Lists the two intro server types a caller can choose between.
 */
package com.selrilia.domain.usecase

enum class IntroServerType {
    SUPERSOL,
    SHARED_PLATFORM;
}
