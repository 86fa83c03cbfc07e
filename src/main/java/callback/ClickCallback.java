/*
 * One handler can back many of these listeners. Each listener keeps the id it was built with and
 * passes it, with the clicked view, on every click, so the handler tells the sources apart by that
 * id.
 */
package callback;

/**
 * Generated-style click listener of the bindings: a click is handed to the binding's
 * _internalCallbackOnClick with the source id the binding gave this listener.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
