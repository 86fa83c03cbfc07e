// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime: the layout ->
// binding map a module's generated DataBinderMapperImpl provides.
package androidx.databinding;

import android.view.View;

/**
 * The library class also declares look-ups for multi-root views and layout tags; this stub has
 * only this one.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId for its root view, or null if the map has no such layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
