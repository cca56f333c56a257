/*
 * Robolectric tests of the app's launch path: each starts the app's test server, builds the
 * launcher screen and waits for the screen it starts next. Two tests follow the start-up ad. The
 * other two share updated(), which makes the installed version look older and accepts the update
 * dialog before reading the intent that comes next. One-element arrays let the wait lambdas hand
 * the started intent back to the test.
 */
package org.obvaren.bralelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityWelcome;
import com.common.LSharePreference;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the launcher keeps the server's start-up settings and opens the start-up ad with them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherKeepsTheSettingsAndOpensTheAd() {
        AppRun.serve();
        Activity launcher = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        Intent[] next = new Intent[1];
        // The lambda stores the intent it sees in next so that the test can read it after the
        // wait, because a lambda can't assign a local variable.
        AppRun.waitFor(() -> (next[0] = AppRun.started(launcher)) != null);
        assertEquals(ActivityAdvertisement.class.getName(), next[0].getComponent().getClassName());
        // The ad screen gets the start-up reply as a JSON string under stringurl, so the flag is
        // matched as text, not parsed.
        assertTrue(next[0].getStringExtra("stringurl").contains("\"start_flag\":\"1\""));
        // The settings are read back through the launcher as context, after the ad has been
        // started.
        LSharePreference preference = LSharePreference.getInstance(launcher);
        assertEquals("1", preference.getString("index_template"));
        assertEquals("4000000000", preference.getString("callphone"));
    }

    /** Leaving the start-up ad with the back key before its countdown ends opens no main screen later. */
    @Test
    public void backDuringTheAdCountdownOpensNothingLater() {
        AppRun.serve();
        Activity launcher = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = AppRun.started(launcher)) != null);
        // The ad screen is built from the very intent that the launcher started, as Android would
        // deliver it.
        ActivityController<ActivityAdvertisement> ad = Robolectric.buildActivity(ActivityAdvertisement.class, next[0]).setup();
        ad.get().onBackPressed();
        // Pausing, stopping and destroying the screen, as Android does after back, gives it the
        // chance to drop its countdown.
        ad.pause().stop().destroy();
        // This advances the main looper's clock five seconds, so any task the ad posted for later
        // runs now; none of them may start a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(AppRun.started(ad.get()));
    }

    /** An older version is offered the server's newer one; taking it downloads it, and the screen next started is given. */
    private static Intent updated() {
        AppRun.serve();
        // Setting versionName to 0.9 in the shadowed package info makes the app see itself as
        // older than the server's release.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        // These are granted up front so that the download can write to external storage without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity launcher = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_positive) != null);
        // Tapping the positive button accepts the update and starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_positive).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = AppRun.started(launcher)) != null);
        return next[0];
    }

    @Test
    public void anOlderVersionDownloadsTheUpdateForTheInstaller() {
        // The APK MIME type shows that the started intent hands the downloaded file to the package
        // installer.
        assertEquals("application/vnd.android.package-archive", updated().getType());
    }

    /** A download that can't be stored (a folder stands under the package's name) is told and the start goes on. */
    @Test
    public void anUpdateThatCannotBeStoredGoesOnToTheAd() {
        // mkdirs returns true only if it made the folder, so this also checks that nothing stood
        // at that path before.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ApkUpdateAndroid.apk").mkdirs());
        assertEquals(ActivityAdvertisement.class.getName(), updated().getComponent().getClassName());
        // The latest toast must carry the app's download-failure text.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
