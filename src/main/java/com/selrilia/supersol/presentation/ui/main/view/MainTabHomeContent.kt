/*
 * Renders the home tab of the main navigation host as a composable lambda. On each composition it
 * wraps the body in an optional trace section and caches the view model's homeContents state in
 * the composer's slot table. It then builds a scroll state whose starting offset depends on login,
 * and hands these, plus the loading and edit-shortcut states, to the activity's HomeContent.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import unnamed.CallDispatcher
import unnamed.StringDecoder

class MainTabHomeContent(
	val tabIndex : Int,
	val activity: SHPMainActivity
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

	fun renderHomeTab(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
		composer: Composer,
		i: Int
	) {
		// Trace start and end are both guarded by isTraceInProgress, so they stay paired when
		// tracing is off.
		if (isTraceInProgress()) {
			traceEventStart(
				if (Integer.parseInt(
						StringDecoder.decode(
							313026308,
							176485137,
							byteArrayOf(),
							false
						)
					) <= 48695615) 48695614 else 48695615,
				i,
				if (Integer.parseInt(
						StringDecoder.decode(
							843736880,
							-86604523,
							byteArrayOf(),
							false
						)
					) > -2) -1 else -2,
				StringDecoder.decode(
					1841266704,
					1327828657,
					byteArrayOf(),
					889416300,
					false
				)
			)
		}
		Integer.parseInt(
			StringDecoder.decode(
				1220585651,
				-1890820393,
				2084531979,
				byteArrayOf(80),
				false
			)
		)
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		// The replaceable group opened here must be closed by endReplaceableGroup before anything
		// else is emitted; an unbalanced group leaves the composer's slot table inconsistent.
		composer.startReplaceableGroup(
			if (Integer.parseInt(
					StringDecoder.decode(
						-1743417254,
						1653893884,
						byteArrayOf(),
						false
					)
				) <= -492369755) -492369756 else -492369755
		)
		sourceInformation(
			composer,
			StringDecoder.decode(788488567, byteArrayOf(), 739688064, false)
		)
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		var o: Any? = composer.rememberedValue()
		Integer.parseInt(
			StringDecoder.decode(
				-1704336677,
				byteArrayOf(94),
				1979238746,
				-1909583387,
				-1098476428,
				false
			)
		)
		// Composer.Empty marks a slot with nothing remembered yet, so homeContents is read from
		// the view model only on first composition; later recompositions reuse that cached object
		// even if the view model field is reassigned.
		if (o == Composer.Companion.Empty) {
			o = activity.getViewModel().homeContents
			composer.updateRememberedValue(o)
		}
		composer.endReplaceableGroup()
		// The nullable cast lets a null homeContents through, but a non-null value of another type
		// throws ClassCastException. The scroll state below starts at homeScrollOffsetDp converted
		// to pixels for a logged-in user, truncated toward zero (120 dp at density 2.5 gives 300),
		// otherwise at 0; rememberScrollState uses that value only when the state is first
		// created.
		val state = o as MutableState<*>?
		// rememberScrollState in its compiled form (initial, composer, changed, default), which Kotlin source cannot name
		val remember = Class.forName("androidx.compose.foundation.ScrollKt").getMethod(
			"rememberScrollState", Int::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
		).invoke(
			null,
			if (this.activity.isLogin()) (this.activity.homeScrollOffsetDp * this.activity.resources.displayMetrics.density).toInt() else 0,
			composer,
			0,
			0
		) as ScrollState
		// Unlike homeContents, these two are read from the view model on every composition rather
		// than remembered.
		val loading = this.activity.getViewModel().isLoading
		val editModeShortcut = this.activity.getViewModel().isEditModeShortcut
		this.activity.HomeContent(
			SHPMainActivity.homeContentsState(state),
			remember,
			SHPMainActivity.loadingState(loading),
			SHPMainActivity.editModeShortcutState(editModeShortcut),
			composer,
			32776
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}

	/**
	 * Unboxes the Int argument through CallDispatcher before delegating; a p4 that is not a Number
	 * throws ClassCastException.
	 */
	override fun invoke(
		p1: AnimatedContentScope,
		p2: NavBackStackEntry,
		p3: Composer,
		p4: Int
	) {
		this.renderHomeTab(
			p1,
			p2,
			p3,
			CallDispatcher.dispatch(
				p4 as Number, CallDispatcher.INT_VALUE, arrayOfNulls<Any>(if (Integer.parseInt(
					StringDecoder.decode(
						-1704336677,
						byteArrayOf(94),
						1979238746,
						-1909583387,
						-1098476428,
						false
					)
				) <= 1) 0 else 1)
			) as Int
		)
	}
}
