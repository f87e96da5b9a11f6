// Part of the data binding stand-in (see ViewDataBinding): the top-level mapper, which hands
// each layout to the app's mapper, azul.vpn.android.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

/**
 * The View[] overload is not forwarded here and gives the base's null, unlike the library's merged
 * mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private DataBinderMapper appMapper;

    private synchronized DataBinderMapper appMapper() {
        if (appMapper == null) {
            try {
                appMapper = (DataBinderMapper) Class.forName("azul.vpn.android.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's data binding mapper is missing", e);
            }
        }
        return appMapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return appMapper().getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper().getLayoutId(tag);
    }
}
