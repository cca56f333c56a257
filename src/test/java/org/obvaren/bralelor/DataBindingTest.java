/*
 * Inflates activity_my_collect through DataBindingUtil under Robolectric. The first test checks
 * that the binding is the generated Impl class, that each binding field is the same view that
 * findViewById returns, and that binding the same root again returns the existing binding. The
 * second test gives the root a wrong layout tag and expects bind to throw IllegalArgumentException
 * with the exact message.
 */
package org.obvaren.bralelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.databinding.ActivityMyCollectBinding;
import org.obvaren.bralelor.databinding.ActivityMyCollectBindingImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Data binding through the app's mapper: a layout's binding gets the layout's views, a wrong root tag is refused. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private static LayoutInflater inflater() {
        // Wraps the application in AppTheme, so the theme attributes the layout refers to can
        // resolve.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void inflatingGivesTheLayoutsBindingWithItsViews() {
        // With no parent and attachToParent false, the inflated root stands alone.
        ActivityMyCollectBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_my_collect, null, false);
        assertTrue(binding instanceof ActivityMyCollectBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.toolbar), binding.toolbar);
        assertSame(root.findViewById(R.id.tv_collect_title_id), binding.tvCollectTitleId);
        assertSame(root.findViewById(R.id.btn_manage_or_complete), binding.btnManageOrComplete);
        assertSame(root.findViewById(R.id.refresh), binding.refresh);
        assertSame(root.findViewById(R.id.rv_collect), binding.rvCollect);
        assertSame(root.findViewById(R.id.rl_nodata), binding.rlNodata);
        assertSame(root.findViewById(R.id.ll_layout), binding.llLayout);
        assertSame(root.findViewById(R.id.cbx_collect_all), binding.cbxCollectAll);
        assertSame(root.findViewById(R.id.tvDelete), binding.tvDelete);
        // assertSame shows that bind returns the binding already stored on the root instead of
        // building a new one.
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void aRootWithAWrongTagIsRefused() {
        View root = inflater().inflate(R.layout.activity_my_collect, null, false);
        // The generated bind compares the root's tag with the tag its layout expects; this
        // replaces the tag with one that differs.
        root.setTag("layout/activity_my_collect_job_0");
        try {
            ActivityMyCollectBinding.bind(root);
            fail("bound a root with a wrong tag");
        } catch (IllegalArgumentException e) {
            // The message names the layout and quotes the tag it received.
            assertEquals("The tag for activity_my_collect is invalid. Received: layout/activity_my_collect_job_0", e.getMessage());
        }
    }
}
