/*
 * Callback contract for push registration outcome and incoming push events.
 */
package com.selrilia.sswf.common.component.push;

public interface PushCallBackListener
{
    public void onCompleteRegistration(boolean isSuccess);

    public boolean onPush(PushEvent pushEvent);
}
