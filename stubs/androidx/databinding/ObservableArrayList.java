// Stands in for androidx.databinding.ObservableArrayList of the data-binding runtime: an ArrayList that
// tells its ObservableList callbacks of what is added.
package androidx.databinding;

import java.util.ArrayList;

/**
 * Only add(T) notifies callbacks here; add at an index, addAll, set, remove and clear change the
 * list silently, whereas the library class reports each of these.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final int INSERTED = 2;

    // arg2 is {positionStart, itemCount}
    @SuppressWarnings({"rawtypes", "unchecked"})
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int kind, int[] range) {
                    callback.onItemRangeInserted(sender, range[0], range[1]);
                }
            });

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        mListeners.notifyCallbacks(this, INSERTED, new int[]{size() - 1, 1});
        return true;
    }
}
