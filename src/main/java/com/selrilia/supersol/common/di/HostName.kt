package com.selrilia.supersol.common.di

import javax.inject.Qualifier

/**
 * Qualifies what is bound for one [Host] (its retrofit, its client).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HostName(val name: Host)
