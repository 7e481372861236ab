/*
 * Keeps one process-wide manager that starts an SBSmartSafeAgent against a server host, then polls
 * every 500 ms until the agent reports its service bound, and at that point notifies the
 * registered listener. The host is passed in directly, or it comes from a class whose public
 * no-argument getHost() is called by reflection on a fresh instance. Only the class-based start
 * records the context and class that reInitSmartSafe needs to repeat it. Each start first asks any
 * existing agent to kill its process before a new agent replaces it.
 */
package com.selrilia.sswf.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garvarel.orchestra.security.network.SmartSafeHttpFilter;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;

import java.lang.reflect.Method;

public class SmartSafeManager {
	private Logger log = new Logger(SmartSafeManager.class, Constants.LOG_LEVEL);
	private static SmartSafeManager instance = null;
	private SBSmartSafeAgent agent = null;
	private Context context;
	/**
	 * Class that supplies getHost(). Only the Class overload of initSmartSafe sets it, so after a
	 * host-string start reInitSmartSafe only logs an error.
	 */
	private Class mConst = null;
	private SmartSafeManagerListener listener = null;
	
	public void setSmartSafeManagerListener(SmartSafeManagerListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Creates the single instance lazily on the first call and returns the same object afterwards.
	 */
	public static SmartSafeManager getInstance() {
		if ( instance == null )
			instance = new SmartSafeManager();
		return instance;
	}
	
	private SmartSafeManager() {
	};
	
	/**
	 * Repeats the last class-based start with the stored context and class. Without one, it logs
	 * usage guidance and starts nothing.
	 */
	public void reInitSmartSafe() {
		if ( mConst == null ) {
			log.error("####################### 스마트세이퍼 초기화 실패 #######################");
			log.error(" >>>>>>>> initSmartSafe(Context context, Class consClass) 메소드를 이용하시고 이용하세요~~!!");
			log.error(" >>>>>>>> 두번째 인자인 Class에는 꼭 getHost() 메소드가 구현되어 있어야합니다.!!!");
			log.error("##################################################################");
		} else {
			initSmartSafe(context, mConst);
		}
	}
	
	/**
	 * Does not record the context or a class, so reInitSmartSafe cannot repeat a start made this
	 * way.
	 */
	public void initSmartSafe(Context context, String host) {
		if( agent != null ){
			agent.requestKillProcess(context);
		}
		
		agent = new SBSmartSafeAgent(context);
		agent.setSsafeServer(host);
		agent.setSsafeClient(new SmartSafeHttpFilter(context));
		agent.start();
		
		// Schedules the first binding check after 500 ms. The handler keeps rescheduling itself
		// until binding succeeds.
		handler.sendEmptyMessageDelayed(0, 500);
	}
	
	public void initSmartSafe(Context context, Class consClass) {
		this.context = context;
		String host = null;
		this.mConst = consClass;
		
		try {
			Method mtHost = consClass.getMethod("getHost");
			// Needs an accessible no-argument constructor and a String return. Any reflection
			// failure is only printed, so host stays null and the agent below is still started
			// with it.
			host = (String) mtHost.invoke(consClass.newInstance());
		} catch (Exception e) {
			e.printStackTrace();
		} 
			
		log.debug("######################## [스마트세이퍼 초기화] ########################");
		log.debug(" >> Context : " + context.getClass().getName());
		log.debug(" >>    host : " + host);
		log.debug("##################################################################");
		
		if( agent != null ){
			agent.requestKillProcess(context);
		}
		
		agent = new SBSmartSafeAgent(context);
		agent.setSsafeServer(host);
		agent.setSsafeClient(new SmartSafeHttpFilter(context));
		agent.start();
		
		
		handler.sendEmptyMessageDelayed(0, 500);
		
	}

	// 0.5초 간격으로 스마트세이퍼 서비스의 바인딩 여부를 체크한다.
	// 바인딩되면 리스너에 알리고 더이상 상태를 체크하지 않는다.
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(final Message msg) {
			// Reads the agent field when the message arrives, so it checks whichever agent was
			// created most recently. Once bound, it returns without posting again, which ends the
			// polling.
			if ( agent.isServiceBinding() ) {
				log.debug("######################### [스마트세이퍼] #########################");
				log.debug(" >>>> 스마트세이퍼 구동 완료");
				log.debug("###############################################################");
				// With no listener set at binding time, the completion is not delivered, and
				// polling has already stopped.
				if ( listener != null )
					listener.onCompleteSmartSafe();
			} else {
				log.debug("######################### [스마트세이퍼] #########################");
				log.debug(" >>>> 스마트세이퍼 구동 확인 : " + agent.isServiceBinding());
				log.debug("###############################################################");
				handler.sendEmptyMessageDelayed(0, 500);
			}
		}
	}; 
	
	/**
	 * SBSmartSafeAgent 객체 얻기.
	 */

	public SBSmartSafeAgent getAgent() {
		return agent;
	}
	
	public interface SmartSafeManagerListener {
		public void onCompleteSmartSafe();
	}
}
