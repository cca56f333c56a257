package org.obvaren.bralelor;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates in a screen, with the project's own views that it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** A screen of the app's own kind, which the fragments that a layout holds need as their host. */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void everyLayoutInflates() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(screen);
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                inflater.inflate(screen.getResources().getIdentifier(name, "layout", screen.getPackageName()),
                        new FrameLayout(screen), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
