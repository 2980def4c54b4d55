package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_native_container, 1);
        sViewsWithIds.put(R.id.splash_skip_button, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
