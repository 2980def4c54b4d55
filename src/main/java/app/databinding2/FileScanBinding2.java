/*
 * Declares the abstract data-binding base for a layout holding one FragmentContainerView; the
 * constructor forwards only the binding component, root and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FileScanBinding2 extends ViewDataBinding {

    public FileScanBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fileScanHostFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
