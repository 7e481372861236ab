/*
 * An image button that gives accessibility services a spoken label for itself, but only while
 * HeadSetIntentReceiver.isHeadsetPlug() returns true or setUseVoiceOverInSpeaker(true) was called.
 * A hover enter requests accessibility focus, the focus event is turned back into a hover-enter
 * event, and that event gets the label as its content description just long enough for the
 * superclass to copy it. The label comes from the view's tag: split into parts, the tag either
 * holds the text itself or gives a row, a column and a table selector into four string tables.
 * Each table entry is built by decodeString when the instance is constructed.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

import com.melvivio.nfilter.util.HeadSetIntentReceiver;

public class NFilterButton extends ImageButton {
	private final int firstId = 1001;
    private final int secondId = 2001;
    private final int thirdId = 2002;
    private final int fourthId = 3001;
    /**
     * Rows of 10, 10, 9 and 7 labels, indexed by the first two tag parts as row and column.
     * Building them in an instance initializer works because keyBytes and seed are static and
     * already set before any constructor runs.
     */
    private final String[][] textTableOne = {
			{
				decodeString(keyBytes[7],77,keyBytes[7]),
				decodeString(keyBytes[7],76,keyBytes[7]),
				decodeString(keyBytes[7],(byte)72|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],74,keyBytes[7]),
				decodeString(keyBytes[7],73,keyBytes[7]),
				decodeString(keyBytes[7],72,keyBytes[7]),
				decodeString(keyBytes[7],(byte)68|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],70,keyBytes[7]),
				decodeString(keyBytes[7],69,keyBytes[7]),
				decodeString(keyBytes[7],78,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],13,keyBytes[7]),
				decodeString(keyBytes[7],7|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],25,keyBytes[7]),
				decodeString(keyBytes[7],keyBytes[7]<<2,keyBytes[7]),
				decodeString(keyBytes[7],10,keyBytes[7]),
				decodeString(-keyBytes[1],-keyBytes[1]-1,keyBytes[7]),
				decodeString(keyBytes[7],9,keyBytes[7]),
				decodeString(keyBytes[7],21,keyBytes[7]),
				decodeString(keyBytes[7],(byte)12 | keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],14,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],-keyBytes[3],keyBytes[7]),
				decodeString(keyBytes[7],(byte)8|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],26,keyBytes[7]),
				decodeString(keyBytes[7],24,keyBytes[7]),
				decodeString(keyBytes[7],(byte)20|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],22,keyBytes[7]),
				decodeString(keyBytes[7],20,keyBytes[7]),
				decodeString(keyBytes[7],(byte)16|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],0x1F&seed,keyBytes[7])
			},
			{
				decodeString(-keyBytes[1],-keyBytes[1]-2,keyBytes[7]),
				decodeString(-keyBytes[1],-keyBytes[1],keyBytes[7]),
				decodeString(keyBytes[7],(byte)24|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],(byte)5+keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],28,keyBytes[7]),
				decodeString(keyBytes[7],0x1C & seed,keyBytes[7]),
				decodeString(keyBytes[7],keyBytes.length,keyBytes[7])
			}

	};
	/**
	 * Picked by a different fourth tag part than textTableOne; its last three rows are built from
	 * the same calls as textTableThree's.
	 */
	private final String[][] textTableTwo = {
			{
				decodeString(keyBytes[7],93,keyBytes[7]),
				decodeString(keyBytes[7],62,keyBytes[7]),
				decodeString(keyBytes[7],(byte)88|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],90,keyBytes[7]),
				decodeString(keyBytes[7],89,keyBytes[7]),
				decodeString(keyBytes[7],keyBytes[0],keyBytes[7]),
				decodeString(keyBytes[7],88,keyBytes[7]),
				decodeString(keyBytes[7],84,keyBytes[7]),
				decodeString(keyBytes[7],86,keyBytes[7]),
				decodeString(keyBytes[7],85,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)45,keyBytes[7]),
				decodeString(keyBytes[7],(byte)36|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],57,keyBytes[7]),
				decodeString(keyBytes[7],44,keyBytes[7]),
				decodeString(keyBytes[7],42,keyBytes[7]),
				decodeString(keyBytes[7],(byte)37,keyBytes[7]),
				decodeString(keyBytes[7],41,keyBytes[7]),
				decodeString(keyBytes[7],53,keyBytes[7]),
				decodeString(keyBytes[7],(byte)44|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],46,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)61,keyBytes[7]),
				decodeString(keyBytes[7],(byte)40|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],58,keyBytes[7]),
				decodeString(keyBytes[7],(byte)56,keyBytes[7]),
				decodeString(keyBytes[7],(byte)52|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],54,keyBytes[7]),
				decodeString(keyBytes[7],(byte)52,keyBytes[7]),
				decodeString(keyBytes[7],(byte)48|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],0x3F&seed,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)36,keyBytes[7]),
				decodeString(keyBytes[7],(byte)38,keyBytes[7]),
				decodeString(keyBytes[7],(byte)56|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],(byte)40,keyBytes[7]),
				decodeString(keyBytes[7],seed>>>2,keyBytes[7]),
				decodeString(keyBytes[7],0x3C & seed,keyBytes[7]),
				decodeString(keyBytes[7],49,keyBytes[7])
			}

	};
	/**
	 * Its first row repeats textTableOne's calls and its other rows repeat textTableTwo's, so only
	 * the selector differs for those rows.
	 */
	private final String[][] textTableThree = {
			{
				decodeString(keyBytes[7],77,keyBytes[7]),
				decodeString(keyBytes[7],76,keyBytes[7]),
				decodeString(keyBytes[7],(byte)72|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],74,keyBytes[7]),
				decodeString(keyBytes[7],73,keyBytes[7]),
				decodeString(keyBytes[7],72,keyBytes[7]),
				decodeString(keyBytes[7],(byte)68|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],70,keyBytes[7]),
				decodeString(keyBytes[7],69,keyBytes[7]),
				decodeString(keyBytes[7],78,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)45,keyBytes[7]),
				decodeString(keyBytes[7],(byte)36|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],57,keyBytes[7]),
				decodeString(keyBytes[7],44,keyBytes[7]),
				decodeString(keyBytes[7],42,keyBytes[7]),
				decodeString(keyBytes[7],(byte)37,keyBytes[7]),
				decodeString(keyBytes[7],41,keyBytes[7]),
				decodeString(keyBytes[7],53,keyBytes[7]),
				decodeString(keyBytes[7],(byte)44|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],46,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)61,keyBytes[7]),
				decodeString(keyBytes[7],(byte)40|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],58,keyBytes[7]),
				decodeString(keyBytes[7],(byte)56,keyBytes[7]),
				decodeString(keyBytes[7],(byte)52|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],54,keyBytes[7]),
				decodeString(keyBytes[7],(byte)52,keyBytes[7]),
				decodeString(keyBytes[7],(byte)48|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],0x3F&seed,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)36,keyBytes[7]),
				decodeString(keyBytes[7],(byte)38,keyBytes[7]),
				decodeString(keyBytes[7],(byte)56|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],(byte)40,keyBytes[7]),
				decodeString(keyBytes[7],seed>>>2,keyBytes[7]),
				decodeString(keyBytes[7],0x3C & seed,keyBytes[7]),
				decodeString(keyBytes[7],49,keyBytes[7])
			}

	};
	/**
	 * Has the same 10, 10, 9, 7 shape as the other tables, so one set of row and column bounds
	 * from the tag holds for all four.
	 */
	private final String[][] textTableFour = {
			{
				decodeString(keyBytes[7],(byte)93,keyBytes[7]),
				decodeString(keyBytes[7],62,keyBytes[7]),
				decodeString(keyBytes[7],(byte)88|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],(byte)90,keyBytes[7]),
				decodeString(keyBytes[7],(byte)89,keyBytes[7]),
				decodeString(keyBytes[7],keyBytes[0],keyBytes[7]),
				decodeString(keyBytes[7],(byte)88,keyBytes[7]),
				decodeString(keyBytes[7],(byte)84,keyBytes[7]),
				decodeString(keyBytes[7],(byte)86,keyBytes[7]),
				decodeString(keyBytes[7],(byte)85,keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)81,keyBytes[7]),
				decodeString(keyBytes[7],(byte)65,keyBytes[7]),
				decodeString(keyBytes[7],(byte)80|keyBytes[7],keyBytes[7]),
				decodeString(-keyBytes[1],keyBytes[7],keyBytes[7]),
				decodeString(-keyBytes[1],keyBytes[11],keyBytes[7]),
				decodeString(keyBytes[7],(byte)32|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],1+keyBytes[0],keyBytes[7]),
				decodeString(keyBytes[7],0x2F&seed,keyBytes[7]),
				decodeString(keyBytes[7],(byte)68,keyBytes[7]),
				decodeString(keyBytes[7],(byte)64|keyBytes[7],keyBytes[7])
			},
			{
				decodeString(keyBytes[7],(byte)92,keyBytes[7]),
				decodeString(keyBytes[7],(byte)84|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],0x14F&seed,keyBytes[7]),
				decodeString(keyBytes[7],0x140&seed,keyBytes[7]),
				decodeString(keyBytes[7],0x15F&seed,keyBytes[7]),
				decodeString(keyBytes[7],0x15C&seed,keyBytes[7]),
				decodeString(keyBytes[7],(byte)76|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],(byte)60|keyBytes[7],keyBytes[7]),
				decodeString(-keyBytes[1],keyBytes[4],keyBytes[7])
			},
			{
				decodeString(-keyBytes[1],keyBytes[8],keyBytes[7]),
				decodeString(keyBytes[7],30,keyBytes[7]),
				decodeString(keyBytes[7],(byte)28|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],0x2F & seed,keyBytes[7]),
				decodeString(keyBytes[7],(byte)88|keyBytes[7],keyBytes[7]),
				decodeString(keyBytes[7],62,keyBytes[7]),
				decodeString(keyBytes[7],(byte)93,keyBytes[7])
			}

	};
	/**
	 * Shared byte source for decodeString: single entries are passed as arguments at call sites,
	 * and decodeString also reads a run starting at index k + 5 as per-step offsets, so changing
	 * any entry changes every string built from it.
	 */
	private static final byte[] keyBytes = {0x20, (byte)0xFA, 0x5F, (byte)0xE3, 0x02, (byte)0xFF, (byte)0xFE, 0x03, 0x00, (byte)0xFF, (byte)0xFE, 0x01, (byte)0xFF, (byte)0xFE, 0x01,(byte)0xFF,(byte)0xFD,};
    /**
     * Masked at several call sites, for example 0x3F & seed, to form the b argument; since it is
     * static and not final, its value is read each time an instance is constructed.
     */
    private static int seed = 0xf2;
    private Context context;
    /**
     * When true, labels are spoken even if the headset check returns false.
     */
    private boolean useVoiceOverInSpeaker = false;
    /**
     * When true, the hover path does not set a label from the tag, so the event carries whatever
     * description the view already has, and that description is then cleared.
     */
    private boolean isSerialBlank = false;

	/**
	 * Each constructor keeps the context for the headset lookup in onPopulateAccessibilityEvent.
	 */
	public NFilterButton(Context context) {
		super(context);
		this.context = context;
	}
	
	public NFilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public NFilterButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public void setUseVoiceOverInSpeaker(boolean useVoiceOverInSpeaker) {
		this.useVoiceOverInSpeaker = useVoiceOverInSpeaker;
	}
	
	public void setIsSerialBlankButton(boolean isSerialBlank) {
		this.isSerialBlank = isSerialBlank;
	}

	@Override
	public boolean onHoverEvent(MotionEvent event) {
		// Requesting focus here leads to a TYPE_VIEW_ACCESSIBILITY_FOCUSED event, which
		// onPopulateAccessibilityEvent turns into the hover-enter event that carries the label.
		if(event.getAction() == MotionEvent.ACTION_HOVER_ENTER){
		   // ACTION_ACCESSIBILITY_FOCUS exists from API 16, so older platforms skip the request
		   // and only get normal hover handling.
		   if(Build.VERSION.SDK_INT > 15)
		    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
		}
		return super.onHoverEvent(event);
	 }	

	/**
	 * Does not call super, so View fills in none of its default event fields here.
	 */
	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
	}
	
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
	}
	
	@Override
	public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
		// Only hover-enter events get content; every other type except the focus case below gets
		// nothing, because super is not called for them.
		if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
			// Without a tag, or with neither the headset nor the speaker option, nothing is added
			// and this button stays silent.
			if((HeadSetIntentReceiver.getInstance(this.context).isHeadsetPlug() || useVoiceOverInSpeaker) && this.getTag() != null) {

				if (!isSerialBlank) {
					String contentDescription;
					// The separator comes from decodeString; String.split treats it as a regular
					// expression and drops trailing empty parts.
					String[] contentDescInfos = this.getTag().toString().split(decodeString(keyBytes[7],0x15F&seed,keyBytes[7]));

					// Three or more parts mean a table lookup; parts 0 and 1 go through parseInt
					// as row and column, so they must be integers within the four rows and that
					// row's length, or parseInt or the array access throws.
					if (contentDescInfos.length > 2) {
						byte[] contentBytes;
						// One fixed value in the third part selects a single built-in label
						// instead of any table.
						if(contentDescInfos[2].equals(decodeString(keyBytes[4],69,keyBytes[4]))){
							contentBytes = decodeString(keyBytes[7],keyBytes[2]-1,keyBytes[7]).getBytes();
						} else if (contentDescInfos[3].equals(decodeString(keyBytes[7],77,keyBytes[8]))) {
							contentBytes = textTableOne[Integer.parseInt(contentDescInfos[0])][Integer.parseInt(contentDescInfos[1])].getBytes();
						} else if (contentDescInfos[3].equals(decodeString(-keyBytes[1],76,keyBytes[8]))) {
							contentBytes = textTableTwo[Integer.parseInt(contentDescInfos[0])][Integer.parseInt(contentDescInfos[1])].getBytes();
						} else if (contentDescInfos[3].equals(decodeString(9,76,keyBytes[8]))) {
							contentBytes = textTableThree[Integer.parseInt(contentDescInfos[0])][Integer.parseInt(contentDescInfos[1])].getBytes();
						} else if (contentDescInfos[3].equals(decodeString(keyBytes[5],(byte)keyBytes[5] & 75,keyBytes[8]))) {
							contentBytes = textTableFour[Integer.parseInt(contentDescInfos[0])][Integer.parseInt(contentDescInfos[1])].getBytes();
						} else {
							contentBytes = null;
						}
						// The label goes through getBytes and back with the platform default
						// charset.
						contentDescription = new String(contentBytes);
					} else {
						// A two-part tag carries its label directly in the second part; a tag
						// without the separator splits into one part, and this index throws.
						contentDescription = contentDescInfos[1];
					}

					this.setContentDescription(contentDescription);
				}

				// The superclass copies the content description into the event here, so
				// setContentDescription has to come before this call.
				super.onPopulateAccessibilityEvent(event);
				// Clearing right away means the label sits on the view only while this one event
				// is populated.
				this.setContentDescription("");
			}
		} else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
			// Turns accessibility focus into a hover-enter event, which the branch above then
			// fills with the label.
			this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
		}
	}

	// Builds a string of (4 - i) chars, walking keyBytes from index k + 5 onward.
	private static String  decodeString(int k, int b, int i) {
		// A length of 4 - i means i must be at most 3: with i = 4 the buffer is empty, and the
		// first write below throws before the length check runs.
		byte[] buffer = new byte[4 - i];
		// Starts one below the first index read, because p[++n] increments before each access.
		int n = k + 4;
		// The first byte is 126 - b, for example 26 when b = 100.
		int m = 126 - b;
		int count = 0;
		byte[] p = keyBytes;

		if(p == null){
			m = n + (-buffer.length) - 1;
		}

		// Each pass writes before it checks the length, so every call emits exactly 4 - i bytes
		// and reads keyBytes up to index k + 4 + (3 - i), which must stay below keyBytes.length.
		while (true){
			buffer[count++] = (byte) m;
			if (count == buffer.length) {
				// The hibyte constructor turns each byte into a char holding its unsigned value;
				// intern lets equal results share one instance, though the callers compare with
				// equals.
				return new String(buffer, 0).intern();
			}
			// Each later byte is the previous value minus the next keyBytes entry minus one; with
			// i = 2 and b = 100 the bytes are 26 and 26 - keyBytes[k + 5] - 1, and the byte cast
			// at the write keeps only the low 8 bits.
			m = m + -p[++n] - 1;
		}
	}
}
