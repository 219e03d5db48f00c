/*
 * Turns a view click into one call on a shared Listener, passing along the integer source id given
 * at construction so that a single listener can tell many views apart.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_);
    }
}
