/*
 * Exercises the news screens: the category pager and its lists, a news item's comment list and
 * sending, and a comment's reply screen with replies, praise and deletion. Screens are built with
 * Ui.open and read after AppRun.waitFor sees a reply land. Pagers and lists are laid out with
 * Ui.layout so they create their pages and rows. Comment and reply counts are read before posting
 * and compared with before + 1, so the checks hold whatever comments exist already.
 */
package org.obvaren.bralelor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.bralelor.content.Ui.*;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityInformationDetails;
import com.activity.ActivityInformationReply;
import com.activity.ActivityInformations;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.RobolectricTestRunner;

/** News: the categories and their lists, a news item's comments, and a comment's replies and praise. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    @Test
    public void theCategoriesAreTabsAndTheFlaggedTabListsTheFlaggedNewsNewestFirst() {
        // Without a login, the pager has four tabs with 展会动态 third. The first tab lists two items,
        // and its first row opens news 3.
        ActivityInformations a = open(ActivityInformations.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        AppRun.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("展会动态", pager.getAdapter().getPageTitle(2));
        // Laying out the pager creates the first page's view, so getChildAt(0) holds its list.
        layout(pager);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is laid out too so it binds rows; before that getChildAt(0) would find no row.
        layout(list);
        list.getChildAt(0).performClick();
        Intent detail = started();
        assertEquals(ActivityInformationDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    /** A row that showed a news item without a picture and is reused for one with a picture shows that picture. */
    @Test
    public void aReusedRowShowsTheNextItemsPicture() {
        ActivityInformations a = open(ActivityInformations.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        AppRun.waitFor(() -> pager.getAdapter() != null);
        // Page 2 is 展会动态, whose items differ in having a picture.
        pager.setCurrentItem(2);
        layout(pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> list.getAdapter() != null);
        // 展会动态: the newest item (0) has no picture, the next (1) has one
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        // One holder is made for row 0's view type and then bound twice, as a RecyclerView does
        // when it reuses a row.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ivImage).getVisibility());
        // Binding row 1 into the same holder must show ivImage again after row 0 hid it.
        rows.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void aCommentOnANewsItemShowsUnderIt() {
        // As ZHANG, a comment sent on news 2 must raise the count and appear as the new last row.
        login(ZHANG);
        ActivityInformationDetails a = open(ActivityInformationDetails.class, "id", "2");
        ListView comments = a.findViewById(R.id.listview);
        AppRun.waitFor(() -> comments.getAdapter() != null);
        assertEquals("小型数控车床选购指南", text(a, R.id.tv_title));
        int before = count(comments);
        type(a, R.id.edit_text, "选购时还要看刀塔");
        click(a, R.id.send);
        AppRun.waitFor(() -> count(comments) == before + 1);
        // The header shows the new total in the form 评论(n).
        assertEquals("评论(" + (before + 1) + ")", text(a, R.id.tv_comment_count));
        // getView with a null convertView builds the new row fresh, and texts joins every TextView
        // in it.
        assertTrue(texts(comments.getAdapter().getView(before, null, comments)).contains("选购时还要看刀塔"));
    }

    @Test
    public void aReplyToANewsCommentShowsUnderIt() {
        login(WANG);
        // Opens the reply screen of comment 2 as WANG.
        ActivityInformationReply a = open(ActivityInformationReply.class, "id", "2");
        ListView replies = a.findViewById(R.id.listview);
        AppRun.waitFor(() -> replies.getAdapter() != null);
        // item_text_field shows the comment being replied to.
        assertTrue(texts(a.findViewById(R.id.item_text_field)).contains("很实用的指南。"));
        int before = count(replies);
        type(a, R.id.editText, "同感");
        click(a, R.id.send);
        AppRun.waitFor(() -> count(replies) == before + 1);
        assertTrue(texts(replies.getAdapter().getView(before, null, replies)).contains("同感"));
        // comment_num shows the bare total, without the 评论() wrapper of the news screen.
        assertEquals(String.valueOf(before + 1), text(a, R.id.comment_num));
    }

    /** A member's praise counts once: a new screen shows it as theirs, and pressing again takes it back. */
    @Test
    public void aPraiseOnANewsCommentCountsOncePerMember() {
        login(WANG);
        ActivityInformationReply a = open(ActivityInformationReply.class, "id", "3");
        TextView praises = a.findViewById(R.id.praise_num);
        AppRun.waitFor(() -> praises.getText().length() > 0);
        // The wait above makes sure the text is set before it is parsed as a number.
        int before = Integer.parseInt(praises.getText().toString());
        click(a, R.id.praise);
        AppRun.waitFor(() -> praises.getText().toString().equals(String.valueOf(before + 1)));

        // A second screen loads the count afresh, so it shows whether the praise was stored. Its
        // press must then take the praise back.
        ActivityInformationReply again = open(ActivityInformationReply.class, "id", "3");
        TextView shown = again.findViewById(R.id.praise_num);
        AppRun.waitFor(() -> shown.getText().toString().equals(String.valueOf(before + 1)));
        click(again, R.id.praise);
        AppRun.waitFor(() -> shown.getText().toString().equals(String.valueOf(before)));
        assertEquals("已取消点赞", toast());
    }

    /** Only its author deletes a news comment: others get no delete, the author's delete takes it off the news. */
    @Test
    public void onlyItsAuthorDeletesANewsComment() {
        login(WANG);
        // Comment 1 is not WANG's, so its reply screen keeps delete GONE.
        ActivityInformationReply other = open(ActivityInformationReply.class, "id", "1");
        AppRun.waitFor(() -> text(other, R.id.nick).length() > 0);
        assertEquals(View.GONE, other.findViewById(R.id.delete).getVisibility());

        login(ZHANG);
        ActivityInformationDetails news = open(ActivityInformationDetails.class, "id", "4");
        ListView comments = news.findViewById(R.id.listview);
        AppRun.waitFor(() -> comments.getAdapter() != null);
        int before = count(comments);
        // ZHANG posts a comment on news 4 so that there is one of ZHANG's own to delete.
        type(news, R.id.edit_text, "人气确实高");
        click(news, R.id.send);
        AppRun.waitFor(() -> count(comments) == before + 1);
        // Taps the new comment, which sits at position before, the old count.
        tap(comments, before);
        Intent opened = started();
        assertEquals(ActivityInformationReply.class.getName(), opened.getComponent().getClassName());

        // The reply screen is built with the id the tap passed.
        ActivityInformationReply mine = open(ActivityInformationReply.class, "id", opened.getStringExtra("id"));
        AppRun.waitFor(() -> mine.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        click(mine, R.id.delete);
        confirm();
        // The screen finishing after confirm marks the delete as done.
        AppRun.waitFor(mine::isFinishing);
        ActivityInformationDetails after = open(ActivityInformationDetails.class, "id", "4");
        // A fresh news screen shows the count from before the comment was added.
        AppRun.waitFor(() -> text(after, R.id.tv_comment_count).equals("评论(" + before + ")"));
    }
}
