/*
 * Decides whether the app must or may update by comparing its version with server versions.
 * reqUpdate only records the client version, taken from the argument or the installed version
 * name, so it must run before the tag-0 response arrives; otherwise isUpdate sees a null version
 * and reports no update. onReceive checks the forced minimum first and the latest version only
 * when no update is forced. It then writes "Y", "N" or "" under 강제여부, plus the install URL when an
 * update exists, into the parsed DataSet, and always returns false.
 */
package com.selrilia.sswf.common.dataservice;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

public class SBUpdateDataService extends DataService
{
	
	private String m클라이언트버전;
		
	public SBUpdateDataService(DataServiceListener l) { 
		super(l);
	}
	
	
	public void reqUpdate(DataSet data) {

		m클라이언트버전 = SystemInfo.getVersionName(getContext());
		 	
	}
	

	/**
	 * A null or empty argument falls back to the installed version name.
	 */
	public void reqUpdate(DataSet data,String 클라리언트버전) {
		 
		if (클라리언트버전 == null || "".equals(클라리언트버전)) {
			m클라이언트버전 = SystemInfo.getVersionName(getContext());
		} else {
			m클라이언트버전 = 클라리언트버전;
		} 
	}
	
	
	@Override
	public boolean onReceive( RequestEvent ev){  
		 
		DataSet ds = ev.getPaseData();
		
		// Only tag 0 is treated as the version response; other tags are returned untouched.
		if (ev.getTag() == 0) {   
			String _클라이언트버전 = m클라이언트버전;  
			String _서버일반버전 = ds.getStringKeyPath("version.android.last");
			String _서버강제버전 = ds.getStringKeyPath("version.android.min");	
			String _설치Url = ds.getStringKeyPath("version.android.install"); 
			
			boolean _일반플래그 = false;
			
			boolean _강제플래그 = isUpdate(_서버강제버전, _클라이언트버전);
			
			//강제업데이트가아닌경우
			if (_강제플래그 == false) {
				_일반플래그 = isUpdate(_서버일반버전, _클라이언트버전);
			} else {
				//강제업데이트의 경우
				_일반플래그 = false;
			}  
			
			if ( _강제플래그 == false && _일반플래그 == false ) { 
				log.info("==================업데이트 없음===============");
				 
				// With no update, the flag is set to an empty string and no download URL is added.
				ds.setData("강제여부", "");				
			} else { 
				String _강제강제 = "";
				
				if (_강제플래그) { 
					_강제강제 = "Y";  
					log.info("==================강제업데이트===============");
				} else { 
					_강제강제 = "N";  
					log.info("==================일반업데이트===============");
				}				
				ds.setData("강제여부", _강제강제);				
				ds.setData("다운로드URL", _설치Url);				
			}				 
		}  
		 
		return false;
			 
	}
	
	
	/**
	 * Compares dotted parts numerically from the left, and the first unequal part decides the
	 * result. Server "1.3.0" against client "1.2.9" returns true at the second part. Server "1.2"
	 * against client "1.2.5" returns false, because only the common parts are compared. A
	 * non-numeric part stops the loop with false.
	 */
	private boolean isUpdate(String _서버버전, String _클라이언트버전) {	
		
		String[] _클라이언트버전배열;
		String[] _서버버전배열;
		
		boolean _업데이트유무 = false;

		if (StringUtil.isEmptyString(_서버버전) || StringUtil.isEmptyString(_클라이언트버전)) {
			return false;
		}
		
		_클라이언트버전배열 = _클라이언트버전.split("\\.");
		_서버버전배열 = _서버버전.split("\\.");
		
		// 두 버전 중 자리수가 짧은 쪽까지만 비교한다.
		for (int i = 0; i < _클라이언트버전배열.length && i < _서버버전배열.length; i++) {

			if (!StringUtil.isNumber(_서버버전배열[i]) || !StringUtil.isNumber(_클라이언트버전배열[i])){
				log.info(i + "==================숫자가 아님===============");
				break;
			}
			
			int sfv = Integer.parseInt(_서버버전배열[i]);
			int cv = Integer.parseInt(_클라이언트버전배열[i]);
			
			if (sfv > cv) {

				_업데이트유무 = true;
				break;
			} else if (sfv != cv) {
				break;
			}
		}
		
		return _업데이트유무;
	} 
	
}
