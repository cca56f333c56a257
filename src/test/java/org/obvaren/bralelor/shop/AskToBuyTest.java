/*
 * Covers the ask-to-buy list screen with its search and paging, the detail screen, and posting
 * from form to preview to release. Category pages live in a FragmentAsktoBuy inside
 * ActivityAskToBuyClassify, and ShopRun.fragment and ShopRun.await reach and poll that page's
 * ListView. Posting chains screens by hand: each started intent is taken with AppRun.started and
 * used to build the next activity, and results are fed back with receiveResult. Tests that post
 * log in as ShopRun.MERCHANT, while the member AppRun.PHONE is refused.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.activity.ActivityAddAskToBuy;
import com.activity.ActivityAddAskToBuyARelease;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityAsktobuySelectionSort;
import com.activity.ActivityLogin;
import com.quarevex.FragmentAsktoBuy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ask-to-buy requests: their list and search, one request's detail, and a company posting one. */
@RunWith(RobolectricTestRunner.class)
public class AskToBuyTest {

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /** The list of the shown category page, once its first load is in. */
    private static ListView shown(ActivityAskToBuyClassify screen) {
        // Looks the fragment up again on each poll, since it may not be attached right after
        // setup. The wait ends once its list has an adapter.
        ShopRun.await(() -> ShopRun.fragment(screen, FragmentAsktoBuy.class) != null
                && ((ListView) ShopRun.fragment(screen, FragmentAsktoBuy.class).getView().findViewById(R.id.listview)).getAdapter() != null);
        return ShopRun.fragment(screen, FragmentAsktoBuy.class).getView().findViewById(R.id.listview);
    }

    /** The list of the shown category page after searching for the text. */
    private static ListView search(ActivityAskToBuyClassify screen, String text) {
        // the page's first load comes before the search, as for a member who sees the list and then searches
        shown(screen);
        ((EditText) screen.findViewById(R.id.edittext)).setText(text);
        // The search runs on the page's first load, which was already shown.
        screen.findViewById(R.id.btn_search).performClick();
        // A one-slot array lets the lambda hand the last list it read back to the caller.
        ListView[] list = new ListView[1];
        ShopRun.await(() -> {
            list[0] = ShopRun.fragment(screen, FragmentAsktoBuy.class).getView().findViewById(R.id.listview);
            // An unset or empty adapter is not yet the search's answer.
            if (list[0].getAdapter() == null || list[0].getAdapter().getCount() == 0) return false;
            // the whole list, not just the first row, must be the search's: the unfiltered first page may come first
            for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
                if (!ShopRun.texts(list[0].getAdapter().getView(i, null, list[0])).contains(text)) return false;
            }
            return true;
        });
        // Every row of this list contains the text.
        return list[0];
    }

    /**
     * A fresh list screen with no extras, fully set up.
     */
    private static ActivityAskToBuyClassify needs() {
        return Robolectric.buildActivity(ActivityAskToBuyClassify.class).setup().get();
    }

    @Test
    public void theListFindsRequestsByTitleAndOpensOne() {
        ActivityAskToBuyClassify screen = needs();
        // 轴承 matches exactly one request, and its row opens request 3.
        ListView list = search(screen, "轴承");
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick with a freshly built row stands in for a member's tap.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = AppRun.started(screen);
        assertEquals(ActivityAsToBuyDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));

        // 发布 asks a member who is not logged in to log in first
        screen.findViewById(R.id.btn_release).performClick();
        // Still not logged in, so 发布 leads to the login screen.
        assertEquals(ActivityLogin.class.getName(), AppRun.started(screen).getComponent().getClassName());
    }

    @Test
    public void theDetailShowsTheRequestAndWhoAsks() {
        // The detail of request 1; a filled title marks the reply as in, and company name and
        // amount are read after it.
        Activity screen = Robolectric.buildActivity(ActivityAsToBuyDetail.class, new Intent().putExtra("id", "1")).setup().get();
        AppRun.waitFor(() -> ShopRun.text(screen.findViewById(R.id.title)).length() > 0);
        assertEquals("求购二手叉车", ShopRun.text(screen.findViewById(R.id.title)));
        assertEquals("华南五金工具厂", ShopRun.text(screen.findViewById(R.id.company_name)));
        assertEquals("1台", ShopRun.text(screen.findViewById(R.id.tvNum)));
    }

    @Test
    public void aCompanyPostsARequestThatTheListThenFinds() throws Exception {
        AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        ActivityAskToBuyClassify needs = needs();
        // The list is loaded before posting, so the same ListView can later be checked for the new
        // request.
        ListView list = shown(needs);
        needs.findViewById(R.id.btn_release).performClick();
        Intent add = AppRun.started(needs);
        assertEquals(ActivityAddAskToBuy.class.getName(), add.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ActivityAddAskToBuy.class, add).setup().get();
        Intent[] picker = new Intent[1];
        // The form's class picker carries an empty urlString until the form's data arrives.
        // llClass is clicked again on each poll until a started intent has a non-empty one.
        AppRun.waitFor(() -> {
            form.findViewById(R.id.llClass).performClick();
            picker[0] = AppRun.started(form);
            return !picker[0].getStringExtra("urlString").isEmpty();
        });
        Activity sort = Robolectric.buildActivity(ActivityAsktobuySelectionSort.class, picker[0]).setup().get();
        ListView categories = sort.findViewById(R.id.listview);
        // Choosing row 1 sets the sort screen's result intent, which is then handed to the form as
        // the picker's answer.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        shadowOf(form).receiveResult(picker[0], Activity.RESULT_OK, shadowOf(sort).getResultIntent());
        // The form shows the chosen category's name.
        assertEquals("五金配件", ShopRun.text(form.findViewById(R.id.etClass)));

        ((EditText) form.findViewById(R.id.etTitle)).setText("求购不锈钢螺丝");
        ((EditText) form.findViewById(R.id.etFTitle)).setText("M8 一万颗");
        ((EditText) form.findViewById(R.id.etStart)).setText("300");
        ((EditText) form.findViewById(R.id.tv_date)).setText("20");
        ((EditText) form.findViewById(R.id.etNum)).setText("10000颗");
        // With title, subtitle, price, days and amount filled, btnEdit opens the preview screen.
        form.findViewById(R.id.btnEdit).performClick();
        Intent preview = AppRun.started(form);
        assertEquals(ActivityAddAskToBuyARelease.class.getName(), preview.getComponent().getClassName());

        Activity release = Robolectric.buildActivity(ActivityAddAskToBuyARelease.class, preview).setup().get();
        release.findViewById(R.id.iv_release).performClick();
        // Presses dialog_custom_negative on the dialog that the release button opened.
        ShopRun.tapInDialog(R.id.dialog_custom_negative);
        AppRun.waitFor(release::isFinishing);
        assertEquals("发布成功", ShopRun.toast());

        // back on the list, which shows the new request first
        shadowOf(needs).receiveResult(add, Activity.RESULT_CANCELED, null);
        // After the add intent's result reaches the list screen, even as RESULT_CANCELED, the new
        // request must become row 0.
        ShopRun.await(() -> ShopRun.texts(list.getAdapter().getView(0, null, list)).contains("求购不锈钢螺丝"));
        assertTrue(ShopRun.texts(list.getAdapter().getView(0, null, list)).contains("M8 一万颗"));
    }

    @Test
    public void aRequestWithoutItsValidDaysIsNotSent() throws Exception {
        AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        // Days and amount are left empty, so the form must refuse with the valid-days toast.
        Activity form = Robolectric.buildActivity(ActivityAddAskToBuy.class).setup().get();
        ((EditText) form.findViewById(R.id.etTitle)).setText("求购不锈钢螺丝");
        ((EditText) form.findViewById(R.id.etFTitle)).setText("M8 一万颗");
        ((EditText) form.findViewById(R.id.etStart)).setText("300");
        form.findViewById(R.id.btnEdit).performClick();
        AppRun.waitFor(() -> "请输入有效天数".equals(ShopRun.toast()));
        // Nothing started and the form still open: the request was not sent.
        assertNull(AppRun.started(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aMemberWithoutACompanyMayNotPost() throws Exception {
        // AppRun.PHONE has no company. Building the form is enough, and the first non-empty toast
        // must be the refusal.
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        Robolectric.buildActivity(ActivityAddAskToBuy.class).setup();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("您还不是企业会员", ShopRun.toast());
    }

    @Test
    public void aSearchLoadedToItsEndKeepsShowingWhatItFound() throws Exception {
        String owner = AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        // Posts eleven requests straight to the server, all sharing the searched text and numbered
        // 01 to 11. That is one more than the ten rows the first search page shows.
        for (int i = 1; i <= 11; i++) {
            ShopRun.post("apps/company/needAdd", "token", owner, "title", String.format("求购翻页样品%02d", i),
                    "short_title", "十台", "price", "100", "days", "10", "num", "10台", "buy_category_id", "31");
        }
        ActivityAskToBuyClassify screen = needs();
        ListView list = search(screen, "翻页样品");
        // The first page holds ten, so one load-more brings the eleventh.
        assertEquals(10, list.getAdapter().getCount());
        ViewGroup refresh = ShopRun.fragment(screen, FragmentAsktoBuy.class).getView().findViewById(R.id.refresh);
        ShopRun.loadMore(refresh);
        ShopRun.await(() -> list.getAdapter().getCount() == 11);
        // a last load-more finds no more
        ShopRun.loadMore(refresh);
        // The refresh layout's last child is its load-more ProgressBar; the wait ends when it
        // hides.
        View spinner = refresh.getChildAt(refresh.getChildCount() - 1);
        assertTrue(spinner instanceof ProgressBar);
        ShopRun.await(() -> spinner.getVisibility() != View.VISIBLE);
        // The end of the results leaves the eleven rows in place, the last still a match, and
        // ShopRun.toast() reads empty.
        assertEquals(11, list.getAdapter().getCount());
        assertTrue(ShopRun.texts(list.getAdapter().getView(10, null, list)).contains("翻页样品"));
        assertEquals("", ShopRun.toast());
    }
}
