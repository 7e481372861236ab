/*
 * Manages a row of LinearLayout tabs as a single-selection strip. Each tab is tagged with its
 * index and wired to pass clicks to one listener, and setTab repaints every tab so only the chosen
 * index shows the highlighted background and white text. The constructor selects tab 0 before
 * returning. The first and last tabs use their own drawables, so the ends of the strip can look
 * different from the middle tabs. A static helper also transforms a string by XORing each
 * character with one of two alternating constants.
 */
package com.selrilia.sswf.smail.Util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;

public class CustomTabManager {

	// drawable
	private static final int TAB_START_OFF = R.drawable.selector_smail_customer_tab01;
	/**
	 * Each position has an OFF/ON pair of drawables, and setTab chooses one of the pair by whether
	 * that tab is the selected index.
	 */
	private static final int TAB_START_ON = R.drawable.selector_smail_customer_tab01_fc;
	private static final int TAB_MIDDLE_OFF = R.drawable.selector_smail_customer_tab02;
	private static final int TAB_MIDDLE_ON = R.drawable.selector_smail_customer_tab02_fc;
	private static final int TAB_END_OFF = R.drawable.selector_smail_customer_tab03;
	private static final int TAB_END_ON = R.drawable.selector_smail_customer_tab03_fc;
	
	/**
	 * Text colours are ARGB ints passed to setTextColor: dark grey for unselected tabs and opaque
	 * white for the selected one.
	 */
	private static final int TAB_OFF_TEXT = 0xff333333;
	private static final int TAB_ON_TEXT = 0xffffffff;
	
	/**
	 * The array keeps the caller's tab order, and a tab's index in it is both its tag and the
	 * value handed to the listener.
	 */
	private LinearLayout[] m_ArrLinearTab = null;
	private TabClickListener m_TabClickListener = null;

	public interface TabClickListener {
		void onTapClickListener(int nTabIndex);
	}

	public CustomTabManager(TabClickListener _tabClickListener, LinearLayout... arrLinearTab) {
		m_ArrLinearTab = arrLinearTab;

		int nSize = m_ArrLinearTab.length;
		for (int i=0; i<nSize; i++) {
			// The index tag is what the shared click handler reads back to learn which tab was
			// tapped; without it getTag returns null and unboxing it to int throws.
			m_ArrLinearTab[i].setTag(i);

			m_ArrLinearTab[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int nTab = (Integer) v.getTag();

					// The listener field is read when the click arrives, not captured here, so the
					// handler sees the value assigned after this loop.
					if (m_TabClickListener != null) {
						m_TabClickListener.onTapClickListener(nTab);
					}
				}
			});
		}

		m_TabClickListener = _tabClickListener;
		// Selects the first tab on creation without calling the listener, so the initial selection
		// is only visual.
		setTab(0);
	}

	/**
	 * Repaints all tabs: the tab whose index equals nTabIndex gets its ON drawable and white text,
	 * and every other tab gets OFF. An index outside 0 to length-1 leaves all tabs off. Each tab's
	 * first child must be a TextView or the cast throws. The click handler never calls this, so
	 * the highlight moves only when setTab is called.
	 */
	public void setTab(int nTabIndex) {
		if (m_ArrLinearTab != null) {
			int nSize = m_ArrLinearTab.length;
			for (int i=0; i<nSize; i++) {
				// Position picks the drawable family: index 0 uses START, the last index uses END,
				// and all others use MIDDLE. With a single tab, index 0 matches this branch first
				// and gets START.
				if (i == 0) {
					if (nTabIndex == i) {
						m_ArrLinearTab[i].setBackgroundResource(TAB_START_ON);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_ON_TEXT);
					}
					else {
						m_ArrLinearTab[i].setBackgroundResource(TAB_START_OFF);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_OFF_TEXT);
					}
				}
				else if (i == nSize - 1) {
					if (nTabIndex == i) {
						m_ArrLinearTab[i].setBackgroundResource(TAB_END_ON);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_ON_TEXT);
					}
					else {
						m_ArrLinearTab[i].setBackgroundResource(TAB_END_OFF);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_OFF_TEXT);
					}
				}
				else {
					if (nTabIndex == i) {
						m_ArrLinearTab[i].setBackgroundResource(TAB_MIDDLE_ON);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_ON_TEXT);
					}
					else {
						m_ArrLinearTab[i].setBackgroundResource(TAB_MIDDLE_OFF);
						((TextView)m_ArrLinearTab[i].getChildAt(0)).setTextColor(TAB_OFF_TEXT);
					}
				}
			}
		}
	}
	
	/**
	 * Walks from the last character toward the first, alternating the constants: the last
	 * character is XORed with 13, the one before it with 108, and so on. For a 3-character string,
	 * indices 2, 1 and 0 use 13, 108 and 13. XOR is its own inverse, so running the result through
	 * again returns the input.
	 */
	public static String decodeString(String str) {
		char[] chars = new char[str.length()];
		int nIndex = chars.length - 1;
		while (nIndex >= 0) {
			chars[nIndex] = (char) (str.charAt(nIndex) ^ 13);
			nIndex--;

			// An odd-length string ends here after index 0 gets the first constant, so the second
			// step never reads index -1.
			if (nIndex < 0) {
				break;
			}
			
			chars[nIndex] = (char) (str.charAt(nIndex) ^ 108);
			nIndex--;
		}
		
		return new String(chars);
	}

	public static String c(String s) {
		return s;
	}
}
