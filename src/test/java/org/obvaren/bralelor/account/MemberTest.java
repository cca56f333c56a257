/*
 * Drives the member's own screens under Robolectric. Account.listen runs once for the class, and
 * each test makes a new member with Account.newMember, builds real activities and taps views by
 * id. Edits are judged by a toast and by a freshly built screen. Feedback is judged by the
 * thank-you toast and the screen finishing. The invite code is judged by its tile leaving the
 * member page's common-function list, which the tile helper searches.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityAboutApp;
import com.activity.ActivityFeedBack;
import com.activity.ActivityMainHome;
import com.activity.ActivityUpdateInfo;
import com.common.LSharePreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's own data: editing it, sending feedback, and filling in who invited them. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Test
    public void aChangedNameAndSexAreSaved() throws Exception {
        String phone = Account.newMember();
        Activity screen = Account.personData();
        // A new member's default name is the fixed prefix plus the phone from index 7 on; for an
        // eleven-digit phone such as 13800001234 that is 1234.
        assertEquals("用户" + phone.substring(7), Account.shown(screen, R.id.et_username));
        Account.tap(screen, R.id.rl_name);
        // Tapping the name row starts the edit screen. The test checks only the started intent's
        // target, then hands the new name back as an OK result instead of driving that screen.
        Intent edit = AppRun.started(screen);
        assertEquals(ActivityUpdateInfo.class.getName(), edit.getComponent().getClassName());
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("name", "李雷"));
        Account.tap(screen, R.id.rl_sex);
        // The second radio button of the sex dialog is the choice that the reopened screen must
        // show as 女.
        Account.tapDialog(R.id.rb2);
        Account.tap(screen, R.id.btn_ok);
        Account.waitToast("修改成功");
        assertTrue(screen.isFinishing());
        // The saved values are read from a newly built data screen, so the check covers what was
        // stored, not the old screen's fields.
        Activity reopened = Account.personData();
        assertEquals("李雷", Account.shown(reopened, R.id.et_username));
        assertEquals("女", Account.shown(reopened, R.id.et_sex));
    }

    @Test
    public void feedbackIsSentFromTheAboutScreen() throws Exception {
        Account.newMember();
        Activity about = Robolectric.buildActivity(ActivityAboutApp.class).setup().get();
        Account.tap(about, R.id.tv_feedback);
        Activity screen = Account.next(about, ActivityFeedBack.class);
        Account.type(screen, R.id.edit_feedback, "希望增加按地区筛选的功能");
        Account.tap(screen, R.id.btn_send_feedback);
        Account.waitToast("感谢您的反馈");
        AppRun.waitFor(screen::isFinishing);
    }

    @Test
    public void feedbackOfTenCharactersIsSent() throws Exception {
        Account.newMember();
        Activity screen = Robolectric.buildActivity(ActivityFeedBack.class).setup().get();
        // This text is exactly ten characters, against twelve in the test before.
        Account.type(screen, R.id.edit_feedback, "希望增加地区筛选功能");
        Account.tap(screen, R.id.btn_send_feedback);
        Account.waitToast("感谢您的反馈");
        AppRun.waitFor(screen::isFinishing);
    }

    /** The member page's common-function tile of that title, or null. */
    private static View tile(RecyclerView tiles, String title) {
        // Checks rows 0 to Account.rows(tiles) - 1 and returns the first whose title matches
        // exactly, so a missing tile gives null and callers can poll for it.
        for (int i = 0; i < Account.rows(tiles); i++) {
            View tile = Account.row(tiles, i);
            if (((TextView) tile.findViewById(R.id.tv_common_title)).getText().toString().equals(title)) return tile;
        }
        return null;
    }

    @Test
    public void anInviteCodeIsFilledInOnceFromTheMemberPage() throws Exception {
        Account.newMember();
        // The index template is stored before the home screen is built, so that screen starts with
        // template 1.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("index_template", "1");
        Activity home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        Account.tap(home, R.id.m_rel_my);
        AppRun.waitFor(() -> home.findViewById(R.id.rvCommon) != null);
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.rvCommon);
        AppRun.waitFor(() -> tile(tiles, "填写邀请码") != null);
        tile(tiles, "填写邀请码").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_group_name)).setText("A10002");
        dialog.findViewById(R.id.confirm).performClick();
        Account.waitToast("填写成功");
        AppRun.waitFor(() -> tile(tiles, "填写邀请码") == null); // the page reloads without it
    }
}
