/*
 * Builds and sizes a keypad inside an existing view. It reads layout options from NFilterViewTO
 * and creates a DisplaySizeManager from a custom width percentage, a requested number-pad height
 * or the default screen size. It then picks one of three keypad helpers by keypad type and sets
 * button sizes from screen layout size and release version, before loading resources, attaching
 * listeners and showing the view. The helper and size manager are shared with configurationChanged
 * and removeButtonListener; either reset drops them, after which those calls do nothing.
 */
package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.NFilterCharUtil;
import com.melvivio.nfilter.NFilterCommonUtil;
import com.melvivio.nfilter.NFilterNumUtil;
import com.melvivio.nfilter.NFilterSerialNumUtil;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class NFilterView
{	
	/**
	 * Keypad helper chosen in initialize; null before that and after either reset.
	 */
	NFilterCommonUtil commonUtil = null;
	
	/**
	 * Measures the screen and holds button sizes; built once per initialize and re-measured by
	 * configurationChanged.
	 */
	DisplaySizeManager displaySizeManager = null;
	
	NFilterViewTO viewConfig = null;
	
	Context context = null;

	
	/**
	 * NFilterView생성자
	 *
	 * @param context ActivityContext
	 * @param viewTO 키패드 View
	 */
	public NFilterView(Context context,NFilterViewTO viewTO)
	{
		initialize(context, viewTO);
	}
	
	private void initialize(Context context,NFilterViewTO viewTO)
	{
		this.viewConfig = viewTO;
		
		this.context = context;
		
		// Zero means no custom width, so the height-based or default sizing path below is used
		// instead.
		int widthPercent = viewTO.getCustomKeypadWidthPercent();//사용자가 요청한 키패드 너비
		
		
		
		int left = viewConfig.getCustomKeypadLeftMargin();
		int right = viewConfig.getCustomKeypadRightMargin();
		int bottom = viewConfig.getCustomKeypadBottomMargin();
		int[] gravities = viewConfig.getCustomKeypadGravityArr();
		// Custom width path: a real display width of 1080 at 50 percent gives 1080*50/100 = 540.0,
		// truncated to 540 pixels. Both the size manager and the view width use this value, so
		// button sizes match the laid-out keypad.
		if(widthPercent != 0)
		{
			int realWidth = NFilterUtils.getRealDisplaySize(this.context)[0];
			float per = (float)realWidth*(float)widthPercent/100.0f;
			int customWidth = (int)per;
			displaySizeManager = new DisplaySizeManager(this.context, customWidth);
			// The cast requires the keypad view's layout parameters to be RelativeLayout ones; any
			// other kind throws a ClassCastException.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewConfig.getView().getLayoutParams();
			params.width = customWidth;
			// A margin of zero leaves the existing margin untouched, so zero cannot be used to
			// clear a margin.
			if(left != 0)
				params.leftMargin = left;
			if(right != 0)
				params.rightMargin = right;
			if(bottom != 0)
				params.bottomMargin = bottom;
			if(gravities != null)
			{
				// Each entry is used as a RelativeLayout rule verb and applied with TRUE as its
				// subject.
				for(int i=0; i<gravities.length;i++)
					params.addRule(gravities[i], RelativeLayout.TRUE);
			}
			// Setting the params again is what makes the view apply the changed width and margins.
			viewConfig.getView().setLayoutParams(params);
			
		}
		else
		{
			// A positive number-pad height selects the height-based size manager; zero or a
			// negative value falls back to the default one.
			if(viewTO.getNumPadHeight()>0)
				displaySizeManager = new DisplaySizeManager(context,true, viewTO.getNumPadHeight());
			else
				displaySizeManager = new DisplaySizeManager(this.context);
		}
		
		final String screenlayoutSize = displaySizeManager.getScreenlayoutSize();
		
		// Sum of measured width and height, used below as a threshold: 1280+800 = 2080 fails the >
		// 2080 test, while 1920+1200 = 3120 passes it.
		int dispWH = displaySizeManager.getWidth()+displaySizeManager.getHeight();
		NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(encodedBytes[90]+1,encodedBytes[39],decodeKey>>>1)+dispWH);
		viewConfig.setRunMode(decodeString(151,encodedBytes[26],encodedBytes[90]));
		
		// The keypad type selects one of three helpers. Each branch then tests release version 3,
		// 4 or 5 together with the screen layout size to choose the buttonSizeConfig arguments.
		if(viewConfig.getKeypadType() == 6868156910171058480L)//한글한영키패드
		{
			NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(decodeKey|0x1c,encodedBytes[89],-encodedBytes[7]));
			commonUtil = new NFilterCharUtil(this.context,viewConfig);
			
			if(screenlayoutSize.equals(decodeString(60,encodedBytes[26]-1,-encodedBytes[197])))
			{
				displaySizeManager.buttonSizeConfig(11, 4);
			}
			else
			{
				int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				NFilterLOG.i(decodeString(encodedBytes[79]+1,encodedBytes[57],encodedBytes[92]), decodeString(185,encodedBytes[89],encodedBytes[90])+androidVersion);
				
				// The first branch needs both a version match and one particular layout size. The
				// else-if catches the same versions with any other size, and every other version
				// falls to the final else.
				if(((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
						&&screenlayoutSize.equals(decodeString(154,-encodedBytes[64],-encodedBytes[21])))
				{
					NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(encodedBytes[99]-1,encodedBytes[18],encodedBytes[75]));
					displaySizeManager.buttonSizeConfig(11, 6);
					// When density scaling is off and the sum exceeds 2080, buttonSizeConfig is
					// called again with both arguments doubled, so 11,6 becomes 22,12.
					if(viewConfig.isAnyDensity() == false && dispWH > 2080)
						displaySizeManager.buttonSizeConfig(22, 12);
					// Tooltips are turned off on the request object here and in the matching
					// branch below; every other path leaves the setting as given.
					viewTO.setTooltip(false);
				}
				else if((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
				{
					if(screenlayoutSize.equals(decodeString(decodeKey&0x1d0, encodedBytes[26]-1, encodedBytes[26]-1)))
					{
						NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(136,encodedBytes[16]-1,encodedBytes[57]));
						displaySizeManager.buttonSizeConfig(11, 6);
						viewTO.setTooltip(false);
					}
					else
					{
						NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(encodedBytes[41],encodedBytes[18],encodedBytes[75]));
						displaySizeManager.buttonSizeConfig(11, 5);
					}
				}
				else
				{
					NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(encodedBytes[41],encodedBytes[18],encodedBytes[75]));
					displaySizeManager.buttonSizeConfig(11, 5);
				}
				
			}
			
		}
		else if(viewConfig.getKeypadType() == -2516352365369848050L)//숫자보안키패드
		{
			NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(117,encodedBytes[2],59));
			commonUtil = new NFilterNumUtil(this.context,viewConfig);
			
			int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			NFilterLOG.i(decodeString(encodedBytes[16],encodedBytes[57],encodedBytes[92]), decodeString(185,encodedBytes[89],encodedBytes[90])+androidVersion);
			// Same version and layout-size tests as the character keypad, but with arguments 3,5
			// or 3,4, and 6,10 as the doubled form.
			if(((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
					&&screenlayoutSize.equals(decodeString(154,-encodedBytes[64],-encodedBytes[21])))
			{
				displaySizeManager.buttonSizeConfig(3, 5);
				if(viewConfig.isAnyDensity() == false && dispWH > 2080)
					displaySizeManager.buttonSizeConfig(6, 10);
			}
			else if((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
			{
				if(screenlayoutSize.equals(decodeString(decodeKey&0x1d0, encodedBytes[26]-1, encodedBytes[26]-1)))
					displaySizeManager.buttonSizeConfig(3, 5);
				else
					displaySizeManager.buttonSizeConfig(3, 4);
			}
			else
				displaySizeManager.buttonSizeConfig(3, 4);
		}
		else if(viewConfig.getKeypadType()==-2515736638855147762L)
		{
			NFilterLOG.i(decodeString(159,encodedBytes[89],encodedBytes[92]), decodeString(169,encodedBytes[18],decodeKey&0x1d0));
			commonUtil = new NFilterSerialNumUtil(this.context,viewConfig);
			
			int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			// Same selection as the number keypad with 4 in place of 3; unlike the other two
			// branches, this one does not log the release version.
			if(((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
					&&screenlayoutSize.equals(decodeString(154,-encodedBytes[64],-encodedBytes[21])))
			{
				displaySizeManager.buttonSizeConfig(4, 5);
				if(viewConfig.isAnyDensity() == false && dispWH > 2080)
					displaySizeManager.buttonSizeConfig(8, 10);
			}
			else if((androidVersion==3)||(androidVersion==4)||(androidVersion==5))
			{
				if(screenlayoutSize.equals(decodeString(decodeKey&0x1d0, encodedBytes[26]-1, encodedBytes[26]-1)))
					displaySizeManager.buttonSizeConfig(4, 5);
				else
					displaySizeManager.buttonSizeConfig(4, 4);
			}
			else
				displaySizeManager.buttonSizeConfig(4, 4);
		}
		
		// Resources are loaded from the sized manager before listeners are attached, so
		// buttonSizeConfig must already have run. The view becomes visible only after both steps.
		commonUtil.getResource(displaySizeManager);
		commonUtil.nFilterAddListener();
		
		viewConfig.getView().setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * 아무 작업도 하지 않고 객체 정보만 삭제한다.
	 *
	 */
	public void resetWithoutViewClear()
	{
		

		// Lets the helper release its state without clearing the view, then drops every reference.
		// After this, removeButtonListener and configurationChanged do nothing.
		if(commonUtil != null)
			commonUtil.resetWithOutViewClear();
		commonUtil = null;
		
		context = null;
		viewConfig = null;
		displaySizeManager = null;
	}
	
	/**
	 * nFilter가 보여지는 Activity화면을 벗어날 때 이 메소드를 호출하여 View 객체를 삭제한다.
	 *
	 */
	public void resetWithViewClear()
	{
		
		// Same release as resetWithoutViewClear, except that the helper also clears the keypad
		// view.
		if(commonUtil != null)
			commonUtil.resetWithViewClear();
		commonUtil = null;
		
		context = null;
		viewConfig = null;
		displaySizeManager = null;
	}
	
	/**
	 * nFilter가 편집모드 인 경우 onDestroy()에서 호출 시켜 키패드뷰에 Listener를 제거해야함.
	 *
	 */
	public void removeButtonListener()
	{
		// Does nothing once a reset has cleared the helper.
		if(commonUtil != null)
			commonUtil.removeListener();
	}
	
	public void configurationChanged()
	{
		if(commonUtil != null)
		{
			// Re-measure first so the helper receives sizes for the new configuration. The
			// commonUtil check also covers displaySizeManager, because both are cleared together.
			displaySizeManager.init();
			commonUtil.configurationChanged(displaySizeManager);
		}
	}
	/**
	 * Step table read by decodeString; each entry, plus 2, is subtracted from one character code
	 * to give the next.
	 */
	private static final byte[] encodedBytes = {66,31,20,-35,18,-8,4,-48,-3,-5,3,10,-13,42,-19,-2,15,-17,13,-23,6,-37,-5,-10,13,-15,26,-21,2,-20,85,-81,-5,7,2,-11,-8,17,-21,9,-8,-1,28,-33,-5,-4,17,-10,-13,18,-8,4,-58,10,9,-19,9,0,35,-19,-2,15,-17,13,-24,4,10,-13,-2,9,-19,9,0,-7,-12,1,2,9,-26,87,-86,3,-7,17,-13,74,-85,8,-19,19,67,-31,27,6,-37,-5,-10,13,-15,45,-39,5,-19,80,-81,-5,7,2,-11,-8,17,-21,9,-8,-1,28,-33,-5,-4,17,-10,-13,-9,6,75,-77,4,-22,7,13,-5,-7,5,-19,80,-77,4,-22,7,13,-5,17,-8,4,-46,9,-19,9,0,35,-19,-2,15,-17,13,-24,11,2,-20,10,9,-19,9,0,6,-37,-5,-10,13,-15,26,-21,2,-20,12,-15,7,6,-13,74,-80,-9,6,75,-77,4,-22,7,13,-5,15,-15,-3,8,-8,-1,76,-32,-2,-2};
	/**
	 * Shared int whose shifted and masked forms are passed as decodeString arguments.
	 */
	private static int decodeKey = 98; 
	 
	/**
	* Decode String
	* 
	* @param x	pointer
	* @param y	count
	* @param z	Key
	* @return decoded string
	*/
	private static String decodeString(int x, int y, int z)
	{
		// x sets where reading starts: the first step read is index x+5, because of the
		// pre-increment. y gives a length of 30-y characters, and z gives a first code of 51+z.
		int idx = x+4;
		int aryLen = 30-y;
		int key = 51 + z;

		byte [] resultEnc = new byte[aryLen];
		int i=0;

		if (encodedBytes == null){
			key = aryLen + -key -2; 
		}//if

		// Each character code is the previous one minus the next table entry minus 2, so a code of
		// 100 followed by an entry of 3 gives 95. The loop reads 29-y entries, so they must all
		// lie within the table.
		while(true)
		{
			resultEnc[i] = (byte) key;
			i++;
			if(i == aryLen)
				return (new String(resultEnc, 0)).intern();
			key = key + -encodedBytes[++idx] -2;
		}//while()

	}//decodeString()
}
