/*
 * Turns the platform's checked-change callback into one Listener call that also carries a fixed
 * integer source id, so a single Listener can serve many compound buttons and tell them apart by
 * that id.
 */
package com.selrilia.supersol.presentation.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    /**
     * Passed unchanged as the first argument of every forwarded call.
     */
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.mListener._internalCallbackOnCheckedChanged(
            this.mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        public void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
