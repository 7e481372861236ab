/*
 * Wraps the view model's home admin data fetch as a one-argument function reference, matching the
 * arity of 1 given to FunctionReferenceImpl. It casts the bound receiver to SHPMainViewModel and
 * returns the Job the fetch starts.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.Job

import unnamed.StringDecoder

class FetchHomeAdminDataReference(receiver: Any?):
    FunctionReferenceImpl(1, receiver, SHPMainViewModel::class.java, StringDecoder.decode(1551839090, -754813700, -1983415078, byteArrayOf(), 1771653721, false), StringDecoder.decode(-419974470, -570592229, byteArrayOf(), -1977052441, -1294369614, false), 0),
    Function1<Any?, Any?>{

    /**
     * If the argument is not a Boolean, the cast throws ClassCastException.
     */
    override fun invoke(hasNotice: Any?): Any? = requestHomeAdminData(hasNotice as Boolean)

    /**
     * The receiver given to the constructor must be an SHPMainViewModel, or this cast fails when
     * the function is called.
     */
    fun requestHomeAdminData(hasNotice: Boolean): Job = (receiver as SHPMainViewModel).fetchHomeAdminData(hasNotice)
}
