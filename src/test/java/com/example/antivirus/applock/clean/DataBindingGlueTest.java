package com.example.antivirus.applock.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ActivitySplashBindingImpl;
import com.antivirusmaster.oneboostcleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingGlueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** DataBindingUtil reaches the app mapper through the root mapper and gets the impl of the contract table. */
    @Test
    public void inflatesTheBindingOfALayout() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_splash, null, false);
        assertTrue(binding instanceof ActivitySplashBindingImpl);
        assertSame(binding.getRoot(), ((ActivitySplashBindingImpl) binding).rootLayout);
        assertNull("tag cleared once bound", binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /** Tags map back to layout ids; a layout that is not in the resources yet gives 0. */
    @Test
    public void tagsMapToLayoutIds() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.activity_new_main, mapper.getLayoutId("layout/activity_new_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("viewModel", mapper.convertBrIdToString(2));
    }

    /** A known layout whose root carries another layout's tag is an error; a root without tag too. */
    @Test
    public void wrongOrMissingTagIsRejected() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new FrameLayout(context);
        root.setTag("layout/activity_splash_0");
        try {
            mapper.getDataBinder(null, root, R.layout.activity_new_main);
            throw new AssertionError("accepted a foreign tag");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_new_main"));
        }
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.activity_new_main);
            throw new AssertionError("accepted a root without tag");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        assertNull("not a layout of this mapper", mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
    }
}
