package com.telrenor.android.sauth.connector.saview.operator;

import android.view.View;

import com.telrenor.android.sauth.connector.saview.SAViewActionInterface;
import com.telrenor.android.sauth.connector.saview.SAViewResponseListener;

/**
 * SAViewOperator
 */

public interface SAViewOpertor<T> {
    /**
     * 인증방식 ViewType을 return 한다.
     * @return int ViewType
     */
    int getType();

    /**
     * actionInterface 를 세팅한다.
     * @param actionInterface SAViewActionInterface
     */
    void setActionInterface(SAViewActionInterface actionInterface);

    /**
     * responseListener 를 세팅한다.
     * @param responseListener SAViewResponseListener
     */
    void setResponseListener(SAViewResponseListener responseListener);

    /**
     * SAViewOperator 에 데이터등 구성에 필요한 Object 를 세팅한다.
     * @param object data
     */
    void setData(T object);

    /**
     * 현재 SAViewOperator 가 activated 상태인지 return 한다.
     * @return boolean 현재 activated 상태 여부
     */
    boolean isActive();

    /**
     * SAViewOperator 에서 생성한 View를 return 한다.
     * @return View SAViewOperator 에서 생성한 View
     */
    View getView();

    /**
     * SAViewOperator 에 draw 를 위한 data를 세팅한다.
     * @param object data
     */
    void bindData(T object);

    /**
     * SAViewOperator 의 start 동작
     */
    void start();

    /**
     * SAViewOperator 의 view 를 업데이트한다.
     * @param object data
     */
    void update(T object);
}
