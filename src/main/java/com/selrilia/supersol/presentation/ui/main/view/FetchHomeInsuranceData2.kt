/*
 * Adapts SHPMainViewModel.fetchHomeInsuranceData into a one-argument function object bound to a
 * given receiver, so it can be passed wherever a Function1 is expected and returns the Job that
 * the view model call produces.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CallDispatcher
import unnamed.StringDecoder

/**
 * The constructor records arity 1 and the bound receiver obj; invoke casts that receiver to
 * SHPMainViewModel only when called, so an obj of another type fails at call time, not at
 * construction.
 */
class FetchHomeInsuranceData2(obj: Any) : FunctionReferenceImpl(
	1, obj, SHPMainViewModel::class.java,
	StringDecoder.decode(-676824149, 755906345, 466072351, byteArrayOf(), 266816638, false),
	StringDecoder.decode(
		-1669770865,
		byteArrayOf(),
		777919936,
		1033554156,
		1570676172,
		false
	), 0
), Function1<Any?, Any?> { fun fetchHomeInsuranceData2(z: Boolean): Job = (this.receiver as SHPMainViewModel).fetchHomeInsuranceData(z)
	// The Boolean argument is unboxed through the call dispatcher
	override fun invoke(p1: Any?): Any? = this.fetchHomeInsuranceData2(
		CallDispatcher.dispatch(
			p1 as Boolean,
			CallDispatcher.BOOLEAN_VALUE,
			arrayOfNulls<Any>(if (Integer.parseInt(
					StringDecoder.decode(
						byteArrayOf(-126),
						378037152,
						1490300262,
						1510071849,
						1573209970,
						false
					)
				) > 1
			) 1 else 0)
		) as Boolean
	)
}
