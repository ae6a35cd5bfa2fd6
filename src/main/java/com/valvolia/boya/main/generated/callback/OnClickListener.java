/*
 * Adapts View click events to one Listener, forwarding each click together with the fixed integer
 * source id given at construction, so a single listener can tell which view fired.
 */
package com.valvolia.boya.main.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View callerView) {
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , View callerView);
    }
}
