package com.selrilia.domain

import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/**
 * A repository for a test: every call goes to answer with the method name and its arguments.
 * A suspend function gets its value back at once, without suspending.
 */
inline fun <reified T : Any> fake(noinline answer: (method: String, args: List<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args.orEmpty().filter { it !is Continuation<*> })
    } as T
