/*
 * Marker interface that extends AutoLoginGuideViewModelEntryPoint and adds no members.
 */
package com.selrilia.supersol.presentation.ui.login.auto;

public interface HiltWrapper_AutoLoginGuideViewModelEntryPoint extends AutoLoginGuideViewModelEntryPoint {
}
