/*
 * Drives the industry-circle screens through the statically imported Ui helpers, with AppRun.serve
 * started once for the class. The feed helper opens the circle screen, moves its pager to a tab
 * and returns that tab fragment's list once it has an adapter. The contents helper turns that
 * list's items into their post texts. Tests log in as WANG or ZHANG, act on the publish and detail
 * screens, then poll with AppRun.waitFor until feeds, counts or toasts change. Posts a test makes
 * carry System.nanoTime, so they cannot be mistaken for earlier ones.
 */
package org.obvaren.bralelor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.obvaren.bralelor.content.Ui.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityDorviFen;
import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityDorviFenHistory;
import com.activity.ActivityDorviFenPublish;
import com.entity.MomentsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The industry circle: its categories and feeds, publishing, a post's comments, praise and deletion. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /** The feed of the circle screen's tab. */
    private static ListView feed(int tab) {
        ActivityDorviFen a = open(ActivityDorviFen.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The tab is chosen only once the pager has an adapter.
        AppRun.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        layout(pager);
        // The tab's list is taken from the activity's fragmentlist at the same index as the pager
        // tab.
        ListView posts = a.fragmentlist.get(tab).getView().findViewById(R.id.listview);
        AppRun.waitFor(() -> posts.getAdapter() != null);
        return posts;
    }

    private static List<String> contents(ListView posts) {
        List<String> out = new ArrayList<>();
        // Each item is cast to MomentsInfo.ListBean, so every row counted must hold one.
        for (int i = 0; i < count(posts); i++) out.add(((MomentsInfo.ListBean) posts.getAdapter().getItem(i)).getContent());
        return out;
    }

    @Test
    public void theCategoriesAreTabsAndATabListsItsPostsWhichOpenTheirDetail() {
        ActivityDorviFen a = open(ActivityDorviFen.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        AppRun.waitFor(() -> pager.getAdapter() != null);
        // Three categories give three tabs, and tab index 1 is titled 产品推荐.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("产品推荐", pager.getAdapter().getPageTitle(1));

        ListView posts = feed(1);
        int row = contents(posts).indexOf("本公司新款数控车床上市，欢迎选购。");
        assertTrue(row >= 0);
        tap(posts, row);
        Intent detail = started();
        assertEquals(ActivityDorviFenDetail.class.getName(), detail.getComponent().getClassName());
        // The tapped post's id, 3, reaches the detail screen as a string extra.
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void aPublishedPostShowsInItsCategorysFeedAndTheAuthorsHistory() {
        login(WANG);
        // The tab-2 feed is opened before publishing so the test can watch it reload with the new
        // post.
        ListView shown = feed(2);
        ActivityDorviFenPublish a = open(ActivityDorviFenPublish.class);
        ViewGroup tags = a.findViewById(R.id.tagviewtype);
        AppRun.waitFor(() -> tags.getChildCount() == 3);
        String post = "求购二手数控车床一台 " + System.nanoTime();
        type(a, R.id.publish_edit, post);
        // Choosing the third tag puts the post in the category that the tab-2 feed shows.
        tags.getChildAt(2).performClick();
        click(a, R.id.btn);
        AppRun.waitFor(a::isFinishing);
        assertEquals("发布成功", toast());

        // the feed shown reloads
        AppRun.waitFor(() -> contents(shown).contains(post));
        ActivityDorviFenHistory h = open(ActivityDorviFenHistory.class);
        ListView days = h.findViewById(R.id.listview);
        // More than one row is awaited, and row 0 must hold the new post.
        AppRun.waitFor(() -> count(days) > 1);
        assertTrue(texts(days.getAdapter().getView(0, null, days)).contains(post));
    }

    @Test
    public void aPostNeedsACategory() {
        login(WANG);
        ActivityDorviFenPublish a = open(ActivityDorviFenPublish.class);
        AppRun.waitFor(() -> ((ViewGroup) a.findViewById(R.id.tagviewtype)).getChildCount() == 3);
        type(a, R.id.publish_edit, "没有选分类");
        // No tag was tapped, so the category is empty, the refusal toast appears and the screen
        // must stay open.
        click(a, R.id.btn);
        AppRun.waitFor(() -> "分类不能为空".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCommentShowsUnderThePostAndItsAuthorDeletesIt() {
        login(ZHANG);
        ActivityDorviFenDetail a = open(ActivityDorviFenDetail.class, "id", "3");
        AppRun.waitFor(() -> text(a, R.id.nick).length() > 0);
        ListView comments = a.findViewById(R.id.listview);
        int before = count(comments);
        type(a, R.id.editText, "想了解价格");
        click(a, R.id.send);
        AppRun.waitFor(() -> count(comments) == before + 1);
        // The new comment must appear at index before, the end of the list.
        assertTrue(texts(comments.getAdapter().getView(before, null, comments)).contains("想了解价格"));

        // Tapping the member's own comment asks for its deletion, and confirm accepts it.
        tap(comments, before);
        confirm();
        AppRun.waitFor(() -> count(comments) == before);
        assertEquals("删除成功", toast());
    }

    /** Another member's comment is answered, not deleted: tapping it addresses the reply to its author. */
    @Test
    public void tappingAnotherMembersCommentStartsAReplyToIt() {
        login(ZHANG);
        ActivityDorviFenDetail a = open(ActivityDorviFenDetail.class, "id", "1");
        ListView comments = a.findViewById(R.id.listview);
        AppRun.waitFor(() -> count(comments) >= 2);
        // The latest dialog is taken before the tap; finding the same one after it shows the tap
        // opened no dialog and only set the reply hint.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(comments, 0);
        assertEquals("回复李四:", ((TextView) a.findViewById(R.id.editText)).getHint().toString());
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /** A member's praise counts once: a new screen shows it as theirs, and pressing again takes it back. */
    @Test
    public void aPraiseOnAPostCountsOncePerMember() {
        login(WANG);
        ActivityDorviFenDetail a = open(ActivityDorviFenDetail.class, "id", "1");
        AppRun.waitFor(() -> text(a, R.id.nick).length() > 0);
        int before = Integer.parseInt(text(a, R.id.praise_num));
        click(a, R.id.praise);
        AppRun.waitFor(() -> text(a, R.id.praise_num).equals(String.valueOf(before + 1)));

        // A second screen for the same post loads the server's count, so it shows before + 1, and
        // its press takes the praise back; with before at 4, that is 5, then 4.
        ActivityDorviFenDetail again = open(ActivityDorviFenDetail.class, "id", "1");
        AppRun.waitFor(() -> text(again, R.id.praise_num).equals(String.valueOf(before + 1)));
        click(again, R.id.praise);
        AppRun.waitFor(() -> text(again, R.id.praise_num).equals(String.valueOf(before)));
        assertEquals("已取消点赞", toast());
    }

    /** Only its author may delete a post: others see no delete, the author's delete takes it off the feed shown. */
    @Test
    public void onlyItsAuthorDeletesAPost() throws Exception {
        login(ZHANG);
        String post = "出售闲置叉车 " + System.nanoTime();
        // The post is made through the server, where code 40000 marks success, and its id is found
        // by its unique content; if no row matches, id stays empty.
        assertEquals("40000", post("apps/circle/add", "cid", "3", "content", post).getString("code"));
        JSONArray feed = post("apps/circle/index", "cid", "3").getJSONArray("list");
        String id = "";
        for (int i = 0; i < feed.length(); i++) {
            if (feed.getJSONObject(i).getString("content").equals(post)) id = feed.getJSONObject(i).getString("id");
        }

        login(WANG);
        ActivityDorviFenDetail other = open(ActivityDorviFenDetail.class, "id", id);
        AppRun.waitFor(() -> text(other, R.id.nick).length() > 0);
        // On another member's screen the delete control stays invisible.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.del).getVisibility());

        login(ZHANG);
        // The author's tab-2 feed must show the post made under category 3 before it is deleted.
        ListView shown = feed(2);
        assertTrue(contents(shown).contains(post));
        ActivityDorviFenDetail mine = open(ActivityDorviFenDetail.class, "id", id);
        AppRun.waitFor(() -> mine.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        // The dialog shown now is kept, so the test can tell that tapping delete opens a new one,
        // which confirm then accepts.
        Dialog loading = ShadowDialog.getLatestDialog();
        click(mine, R.id.del);
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        confirm();
        AppRun.waitFor(mine::isFinishing);
        AppRun.waitFor(() -> !contents(shown).contains(post));
    }
}
