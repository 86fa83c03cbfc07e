// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates
// into the app: it hands every look-up to the app module's mapper.
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper mAppMapper = new com.ixlavo.retrobeautycamerao.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The generated class extends MergedDataBinderMapper and also searches its modules'
        // mappers; this stub asks only the app's.
        return mAppMapper.getDataBinder(bindingComponent, view, layoutId);
    }
}
