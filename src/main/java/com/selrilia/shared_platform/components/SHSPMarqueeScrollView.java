package com.selrilia.shared_platform.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selrilia.shared_platform.view.allplus.main.panel.base.view.SHSPComonMarqueeItemView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 흘러가는 텍스트 효과 컨트롤러 
 */
public class SHSPMarqueeScrollView extends HorizontalScrollView {

	private LinearLayout parentView;
	/**
	 * setDataSet builds item views only while this is true. It is reset by clear(), which
	 * setParentView also calls.
	 */
	private Boolean isFirst = true;
	private ArrayList<JSONObject> pMarqueeDataList = new ArrayList<JSONObject>();
	private String pageId = "";
	private ValueAnimator _animator;
	private Handler handler;
	/**
	 * Duration is distance in dp times this value, in ms. 1000 px at density 2 with startX 0 is
	 * 500 dp × 10 = 5000 ms.
	 */
	private int scrollSpeed = 10; //1단위 1dp일때 px
	private int currentX = 0;
	private int viewMargin = 20;
	/**
	 * -1 means nothing is measured. Update frames are skipped while it holds.
	 */
	private int viewWidth = -1;
	private int scrollViewWidth = 0;
	
	
	public SHSPMarqueeScrollView(Context context) {
		this(context, null);
	}

	public SHSPMarqueeScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SHSPMarqueeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		initView();
	}
	
	private Context mContext;
	
	void initView() {
		WindowManager wm = (WindowManager) getContext()
		.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		scrollViewWidth = display.getWidth();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false leaves touches unconsumed, so the user cannot drag the strip.
		return false;
	}
	
	/**
	 * 부모뷰 레이아웃을 세팅해준다.
	 * @param view
	 */
	public void setParentView(LinearLayout view) {
		clear();
		removeAllViewsInLayout();		
		
		this.parentView = view;
				
		this.addView(this.parentView);
	}
	
	/**
	 * 표현할 값들을 가진 리스트를 넘겨줍니다.
	 * @param list
	 */
	public void setDataSet(ArrayList<JSONObject> list) {
		this.pMarqueeDataList = list;
		
		if(isFirst) {
			for(int i=0; i<this.pMarqueeDataList.size(); i++) {
				setContentsView();
			}
			isFirst = false;
		}
	}
	
	/**
	 * 에니메이션 되어질 뷰들을 필요한 만큼 연결할때 쓰입니다.
	 */
	public void setContentsView() {
		if(this.parentView == null) { return; }
		this.parentView.removeAllViews();
		
		// The sum starts at -1, and the first item adds no margin. Three 100 px items with a 20 px
		// margin give -1 + 100 + 120 + 120 = 339.
		viewWidth = -1;
		
		for(int i=0; i<this.pMarqueeDataList.size(); i++) {
			JSONObject row = this.pMarqueeDataList.get(i);
			
			SHSPComonMarqueeItemView marqueeItemView = new SHSPComonMarqueeItemView(mContext);
			marqueeItemView.setData(i, row, pageId);
			addViewInQueue(marqueeItemView, i == 0 ? true : false);
		}
	}
	
	/**
	 * 각 뷰들을 활용 뷰에 연결해 주기위해 쓰입니다.
	 * @param view
	 * @param isFirst
	 */
	public void addViewInQueue(View view, boolean isFirst) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if(isFirst) {
			param.setMargins(0, 0, 0, 0);
		}else {
			param.setMargins(viewMargin, 0, 0, 0);
		}		
		view.setLayoutParams(param);
		
		this.parentView.addView(view);
		// measure(0,0) is UNSPECIFIED on both axes, so each item reports its natural width
		// regardless of the parent.
		view.measure(0,0);
		
		if(isFirst) {
			viewWidth += view.getMeasuredWidth();
		}else {
			viewWidth += (view.getMeasuredWidth()+viewMargin);
		}
		
	}
	
	/**
	 * 화면 density로 나누어 비율을 변경한 값을 구합니다.
	 * @param width 사이즈를 변경할 값
	 * @return 비율 변경된 값
	 */
	public int getDensityViewWitdh(int width) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return  (int)(width / metrics.density);
	}
	
	/**
	 * 스크롤 사용 가능여부를 담아줍니다.
	 * @return 스크롤 사용 가능 유무.
	 */
	public boolean enableScroll() {
		if(scrollViewWidth > viewWidth) {
			return false;
		}else {
			return true;
		}
	}
	
	/**
	 * 에니메이션이 시작됩니다. 애니메이터가 없으면(초기 또는 clear() 호출 후) 딜레이를 1500주고,
	 * 그 외의 경우 딜레이 시간은 0으로 동작됩니다.
	 */
	public void startScroll() {
		// Scrolling needs content at least as wide as scrollViewWidth; equal widths still scroll.
		if(scrollViewWidth > viewWidth) {
			return ;
		}
		
		// stopScroll cancels but keeps _animator, so a restart after it resumes from currentX at
		// once. Only the first start, or one after clear(), waits 1500 ms.
		if(_animator != null) {
			animateScroll(currentX, 0);
		}else {
			animateScroll(currentX, 1500);
		}
	}
	
	/**
	 * 애니메이션이 진행중이면 중지시킵니다.
	 */
	public void stopScroll() {
		if(handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if(_animator != null && _animator.isRunning()) {
			_animator.cancel();
		}
	}
	
	/**
	 * 애니메이션 관련정보를 모두 삭제 시킵니다.
	 * 초기화를 의미합니다. 따라서 딜레이 시간이 있다고 기본설정합니다.
	 */
	public void clear() {
		isFirst = true;
		currentX = 0;
		if(handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		viewWidth = -1;
		if(_animator!=null) {
			_animator.removeAllUpdateListeners();
			_animator.cancel();
			_animator = null;
		}
	}
	
	
	/**
	 * 에니메이션 효과를 버는 함수 입니다.
	 * @param startX
	 * @param millDelay
	 */
	public void animateScroll(final int startX, long millDelay) {
		// The Handler binds to the calling thread's looper, so this must run on a looper thread.
		if(handler == null) {
			handler = new Handler();
		}
		
		handler.postDelayed(new Runnable() {
			public void run() {
				
				_animator = ValueAnimator.ofFloat(startX, (float) viewWidth );
				_animator.setDuration( getDensityViewWitdh(viewWidth-startX) * scrollSpeed);
				_animator.setInterpolator(new LinearInterpolator());
				_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						if(viewWidth == -1) { return ; }
						Float value = (Float) valueAnimator.getAnimatedValue();
						parentView.scrollTo(value.intValue(), 0);
						currentX = value.intValue();
						
						// This compares by numeric value. Reaching the end rebuilds the items from
						// the current list and jumps to -scrollViewWidth, so the content re-enters
						// from the right edge. The next pass then covers viewWidth +
						// scrollViewWidth.
						if(value==viewWidth) {
							setContentsView();
							parentView.scrollTo(-scrollViewWidth, 0);
							currentX = -scrollViewWidth;
							
							if(_animator!=null) {
								_animator.removeAllUpdateListeners();
								_animator.cancel();
								_animator = null;								
							}
							
							animateScroll(currentX, 0);
						}
						
						invalidate();
					}
				});
				
				_animator.start();
				
			}
		}, millDelay);
		
	}
	
	/**
	 * 뷰들에 대한 폭을 설정할때 사용합니다.
	 * 기본값 20px
	 * @param viewMargin
	 */
	public void setViewMargin(int viewMargin) {
		this.viewMargin = viewMargin;
	}
	
	/**
	 * 에니메이션의 속도를 결정합니다. 1단위에 대한 px값입니다.
	 * 기본값 10으로 설정 되어있습니다.
	 * @param scrollSpeed
	 */
	public void setScrollSpeed(int scrollSpeed) {
		this.scrollSpeed = scrollSpeed;
	}
	
	/**
	 * 에니메이션 작동되어야 할 부분의 폭크기를 결정합니다.
	 * 기본값은 디스플레이의 폭입니다.
	 * @param scrollViewWidth
	 */
	public void setScrollViewWidth(int scrollViewWidth) {
		this.scrollViewWidth = scrollViewWidth;
	}
	
	/**
	 * 각 아이템 뷰에 전달할 페이지 구분값을 의미합니다.
	 * @param pageId
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	
	/**
	 * 어떤 data값을 쓰고 있는지 알려줍니다.
	 * @return
	 */
	public ArrayList<JSONObject> getMarqueeDataList(){
		return this.pMarqueeDataList;
	}
	
	
}
