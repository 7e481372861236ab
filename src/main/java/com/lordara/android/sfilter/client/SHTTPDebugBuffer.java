package com.lordara.android.sfilter.client;

import java.util.Iterator;
import java.util.Stack;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

/**
 * S-HTTP 통신의 log 정보를 남기기 위해 사용된다.
 * 가장 최근 size개의 아래 값이 저장된다. <br>
 * - client의 request 정보  <br>
 * - server의 http response 또는 발생한 예외 <br>
 *
 */
public class SHTTPDebugBuffer {
	int size = 5;
	Stack stack = null;
	
	/**
	 * SHTTPDebugBuffer 생성자
	 * 
	 * @param size log 정보를 저장하고자 하는 갯수
	 */
	public SHTTPDebugBuffer(int size) {
		this.stack = new Stack();
		this.size = size;
	}
	
	/**
	 * 저장된 log 정보를 가져온다.
	 * 
	 * @return log 정보들
	 */
	Object[] getList() {
		if (stack.isEmpty())
			return null;
		else {
			Object[] els = new Object[stack.size()];

			Iterator iter = stack.listIterator();
			int i = 0;
			while(iter.hasNext()) {
				els[i] = iter.next();
				i++;
			}
			
			return els;
		}
	}
	
	/**
	 * throwable 정보를 저장
	 * 
	 * @param request 요청 정보
	 * @param throwable 발생한 예외
	 */
	public void push(HttpRequest request, Throwable throwable) {
		if (size > 0) {
			// 가득 차면 가장 오래된 항목을 제거
			if (stack.size() >= size)
				stack.removeElement(stack.firstElement());
				
			stack.push(new Object[]{request, throwable});	
		}
	}
	
	/**
	 * response 정보를 저장
	 * 
	 * @param request 요청 정보
	 * @param response 응답 정보
	 */
	public void push(HttpRequest request, HttpResponse response) {
		if (size > 0) {
			// 가득 차면 가장 오래된 항목을 제거
			if (stack.size() >= size)
				stack.removeElement(stack.firstElement());
				
			stack.push(new Object[]{request, response});	
		}
	}	
	
}
