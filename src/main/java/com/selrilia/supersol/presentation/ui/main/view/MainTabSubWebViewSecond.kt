/*
 * Composes the second sub-tab of the main navigation host as a hybrid web view, following the same
 * flow as the first sub-tab but with separately computed arguments. The view model's subTab is
 * wrapped in a JSONObject, passed to LoadHybridWebView together with the composer, and then reset
 * to null.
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

class MainTabSubWebViewSecond(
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
							1258914052,
							521041324,
							byteArrayOf(),
							false
						)
					) <= -770347385) -770347386 else -770347385,
				i,
				if (Integer.parseInt(
						StringDecoder.decode(
							-1997509051,
							byteArrayOf(),
							1427976062,
							1075198324,
							-920085474,
							false
						)
					) > -2) -1 else -2,
				StringDecoder.decode(
					byteArrayOf(),
					321963373,
					632353574,
					866854690,
					false
				)
			)
		}
		Integer.parseInt(
			StringDecoder.decode(
				-795354906,
				-1940660189,
				byteArrayOf(18),
				1171509693,
				false
			)
		)
		// The first argument is 3 or 2 depending on a parsed string value. The JSON payload holds
		// subTab under one key, or nothing when subTab is null, because org.json drops a key that
		// is put with a null value.
		this.activity.LoadHybridWebView(
			if (Integer.parseInt(
					StringDecoder.decode(
						byteArrayOf(75),
						673496631,
						1824513750,
						-1543652497,
						884881902,
						false
					)
				) > 3) 3 else 2, StringDecoder.decode(
				642765009,
				-815640007,
				byteArrayOf(),
				-37280372,
				-1741623512,
				false
			), JSONObject()
				.put(
					StringDecoder.decode(
						-379210456,
						2119707818,
						925409419,
						-795113128,
						byteArrayOf(),
						false
					),
					this.activity.getViewModel().subTab
				), composer, 4662
		)
		// subTab is consumed during composition, so it acts as one-shot state shared between
		// whatever code sets it and this tab; a later recomposition sends an empty payload.
		this.activity.getViewModel().subTab = null
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}

	/**
	 * invoke is the Function4 entry point; it unboxes p4 via CallDispatcher and forwards all
	 * arguments to loadSubTabWebView.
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
			CallDispatcher
				.dispatch(
					p4 as Number,
					CallDispatcher.INT_VALUE,
					arrayOfNulls<Any>(
						if (Integer.parseInt(
								StringDecoder.decode(
									-795354906,
									-1940660189,
									byteArrayOf(18),
									1171509693,
									false
								)
							) <= 1) 0 else 1
					)
				) as Int
		)
	}
}
