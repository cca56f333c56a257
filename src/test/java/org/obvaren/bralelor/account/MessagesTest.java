package org.obvaren.bralelor.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.activity.ActivityAppLetter;
import com.activity.ActivityCircleMessage1;
import com.activity.ActivityMyMessage;
import com.activity.ActivityNewsMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's site letters, news replies and circle comments: each list, from the message centre, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Before
    public void login() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
    }

    /** Opens the list behind the message centre's entry, ticks its first message and deletes it; the list reloads one shorter. */
    private static void deleteTheFirst(int entry, Class<? extends Activity> kind) {
        Activity centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        Account.tap(centre, entry);
        Activity screen = Account.next(centre, kind);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_msg);
        AppRun.waitFor(() -> Account.rows(list) > 0);
        int before = Account.rows(list);
        Account.tap(screen, R.id.btnEdit);
        Account.row(list, 0).findViewById(R.id.cbx).performClick();
        Account.tap(screen, R.id.tvDelete);
        Account.tapDialog(R.id.dialog_custom_negative);
        Account.waitToast("删除成功");
        AppRun.waitFor(() -> Account.rows(list) == before - 1);
    }

    @Test
    public void aSiteLetterIsDeleted() {
        deleteTheFirst(R.id.mail_message, ActivityAppLetter.class);
    }

    @Test
    public void aNewsReplyIsDeleted() {
        deleteTheFirst(R.id.news_message, ActivityNewsMessage.class);
    }

    @Test
    public void aCircleCommentIsDeleted() {
        deleteTheFirst(R.id.industry_circle, ActivityCircleMessage1.class);
    }
}
