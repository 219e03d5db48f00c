/*
 * Maps an inflated layout root to its generated binding, and only the send fragment's layout is
 * known here.
 */
package androidx.databinding;

import android.view.View;

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.databinding.FragmentSendBindingImpl;

/**
 * The app's layout to binding map, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root's tag must match, so a view whose tag differs or is null
        // falls through to the exception.
        if (layoutId == R.layout.fragment_send && "layout/fragment_send_0".equals(view.getTag())) {
            return new FragmentSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid: " + view.getTag());
    }
}
