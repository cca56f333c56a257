package org.obvaren.bralelor.account;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.activity.ActivityAppLetter;
import com.activity.ActivityCircleMessage1;
import com.activity.ActivityMyMessage;
import com.activity.ActivityNewsMessage;
import com.common.UserUntil;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member's site letters, news replies and circle comments: each list, from the message centre, and deleting one,
 * also once a second page is loaded.
 */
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

    /**
     * Opens the list behind the message centre's entry, loads its second page, ticks a row and deletes it; the list
     * then shows the server's first page (the rows under table in the reply of member/path).
     */
    private static void deleteAfterLoadingMore(int entry, Class<? extends Activity> kind, String path, String table)
            throws Exception {
        Activity centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        Account.tap(centre, entry);
        Activity screen = Account.next(centre, kind);
        Account.deleteTheFirstAfterLoadingMore(screen, (RecyclerView) screen.findViewById(R.id.rv_msg), R.id.btnEdit,
                R.id.tv_content, "apps/member/" + path + "?page=1&token=" + token(), table, "content");
    }

    /** Another new member answers twelve times (a page of ten and two more); then the member of the phone is back. */
    private static void answeredTwelveTimes(String phone, String path, String key, String id) throws Exception {
        Account.newMember();
        for (int i = 1; i <= 12; i++) Account.post(path, "token", token(), key, id, "content", "第" + i + "条回复");
        AppRun.login(phone, Account.PASSWORD);
    }

    private static String token() {
        return UserUntil.getToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewsReplyDeletedAfterLoadingMoreLeavesTheFirstPage() throws Exception {
        String phone = Account.newMember();
        Account.post("apps/news/comment", "token", token(), "id", "5", "content", "规范要点很实用");
        JSONArray comments = new JSONObject(Account.get("apps/news/detail?id=5&token=" + token()))
                .getJSONObject("list").getJSONArray("comment");
        String mine = null; // the comment that the member may delete (40010) is its own
        for (int i = 0; i < comments.length(); i++) {
            if ("40010".equals(comments.getJSONObject(i).getString("delete_code"))) {
                mine = comments.getJSONObject(i).getString("comment_id");
            }
        }
        answeredTwelveTimes(phone, "apps/news/reply", "cid", mine);
        deleteAfterLoadingMore(R.id.news_message, ActivityNewsMessage.class, "newsMessage", "news_message");
    }

    @Test
    public void aCircleCommentDeletedAfterLoadingMoreLeavesTheFirstPage() throws Exception {
        String phone = Account.newMember();
        Account.post("apps/circle/add", "token", token(), "cid", "1", "content", "二手车床转让");
        String post = new JSONObject(Account.get("apps/circle/histroy?token=" + token())).getJSONObject("list")
                .getJSONArray("circle").getJSONObject(0).getJSONArray("data").getJSONObject(0).getString("circle_id");
        answeredTwelveTimes(phone, "apps/circle/comment", "pid", post);
        deleteAfterLoadingMore(R.id.industry_circle, ActivityCircleMessage1.class, "circleMessage", "circle_message");
    }
}
