/*
 * Composes the first sub-tab of the main navigation host as a hybrid web view. It hands the
 * activity's LoadHybridWebView a JSON payload carrying the view model's pending subTab value, then
 * clears that value so it is delivered once.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import org.json.JSONObject
import unnamed.CallDispatcher
import unnamed.StringDecoder

class MainTabSubWebViewFirst(
	val tabIndex : Int,
	val activity: SHPMainActivity) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
{
	fun loadSubTabWebView(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
		composer: Composer,
		i: Int
	) {
		if (isTraceInProgress()) {
			traceEventStart(
				if (Integer.parseInt(
						StringDecoder.decode(
							byteArrayOf(),
							-2145886588,
							458455684,
							-2052838286,
							-961087159,
							false
						)
					) <= 197613544) 197613543 else 197613544,
				i,
				if (Integer.parseInt(
						StringDecoder.decode(
							-880630631,
							byteArrayOf(),
							619594233,
							-482908386,
							1251460400,
							false
						)
					) > -2) -1 else -2,
				StringDecoder.decode(
					-47022666,
					1444360242,
					-1152085327,
					-537707683,
					byteArrayOf(),
					false
				)
			)
		}
		Integer.parseInt(
			StringDecoder.decode(
				-1354222262,
				388875276,
				byteArrayOf(123),
				676983599,
				false
			)
		)
		// org.json removes a key whose value is put as null, so when subTab is null the payload is
		// an empty JSONObject.
		this.activity.LoadHybridWebView(
			if (Integer.parseInt(
					StringDecoder.decode(
						-1500329009,
						-336847936,
						-1382609070,
						byteArrayOf(67),
						-131315339,
						false
					)
				) > 0) 1 else 0, StringDecoder.decode(
				byteArrayOf(),
				1220695735,
				-2420984,
				false
			), JSONObject()
				.put(
					StringDecoder.decode(
						-1851013085,
						byteArrayOf(),
						1161166542,
						false
					),
					this.activity.getViewModel().subTab
				), composer, 4662
		)
		// Clearing right after the call means any recomposition of this tab passes an empty
		// payload, so subTab must be set again before this tab is shown for the web view to
		// receive it.
		this.activity.getViewModel().subTab = null
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}

	/**
	 * Converts the boxed Int through CallDispatcher and delegates; the scope and entry arguments
	 * are forwarded unchanged.
	 */
	override fun invoke(
		p1: AnimatedContentScope,
		p2: NavBackStackEntry,
		p3: Composer,
		p4: Int
	) {
		this.loadSubTabWebView(
			p1,
			p2,
			p3,
			CallDispatcher.dispatch(
				p4 as Number, CallDispatcher.INT_VALUE, arrayOfNulls<Any>(if (Integer.parseInt(
					StringDecoder.decode(
						-1354222262,
						388875276,
						byteArrayOf(123),
						676983599,
						false
					)
				) <= 1) 0 else 1)
			) as Int
		)
	}
}
