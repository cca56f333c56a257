/*
 * Drives the company application form, the application status screen and a company's pages,
 * introduction, contact page and album under Robolectric. Each screen is built by open from key
 * and value extras. Tests first make a new member through ShopRun or log in, then wait with
 * AppRun.waitFor or ShopRun.await for server data to reach the views before asserting on them or
 * on toasts. The application test chains screens by hand: it captures the intent the form starts,
 * builds the category screen from it, and feeds that screen's result back to the form.
 */
package org.obvaren.bralelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityApplyCompany;
import com.activity.ActivityCategory;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyContactMy;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityCompanyPhoto;
import com.quarevex.FragmentCompanyHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Applying for a company and its status; a company's pages, introduction, contact and album. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @BeforeClass
    public static void serve() {
        // Runs once before any test in this class, so each screen's requests go to what
        // AppRun.serve prepared.
        AppRun.serve();
    }

    /**
     * extras holds key and value pairs. An odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity applyForm() {
        // The form is opened with company_apply as both key and value. Tapping btn_apply must
        // reveal to_button, which the tests tap to submit.
        Activity form = open(ActivityCompanyAdd.class, "company_apply", "company_apply");
        form.findViewById(R.id.btn_apply).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.to_button).getVisibility());
        return form;
    }

    @Test
    public void anApplicationWaitsForReviewAndTheStatusSaysSo() throws Exception {
        ShopRun.newMember();
        Activity form = applyForm();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("测试申请企业");
        ((EditText) form.findViewById(R.id.et_contact_my)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_phone1)).setText("13511112222");
        // A one-slot array lets the lambda store the started intent, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] picker = new Intent[1];
        AppRun.waitFor(() -> {
            try {
                // Tapping before the categories load throws NullPointerException. It is caught and
                // treated as not ready, so the wait retries the tap.
                form.findViewById(R.id.ll_category).performClick();
            } catch (NullPointerException categoriesNotLoadedYet) {
                return false;
            }
            // The wait ends once a tap has started a screen, and that intent is kept to build the
            // category screen.
            return (picker[0] = AppRun.started(form)) != null;
        });
        // 五金工具, a single-choice category
        Activity categories = Robolectric.buildActivity(ActivityCategory.class, picker[0]).setup().get();
        // Row 1 is picked and confirmed with btn_oK, which sets the category screen's result
        // intent.
        ShopRun.row(categories.findViewById(R.id.rv_category), 1).performClick();
        categories.findViewById(R.id.btn_oK).performClick();
        // The two screens are built separately, so receiveResult hands the form the intent it
        // started, request code 7 and the category screen's result.
        shadowOf(form).receiveResult(picker[0], 7, shadowOf(categories).getResultIntent());
        assertEquals("五金工具", ShopRun.text(form.findViewById(R.id.tv_company_category)));
        ShopRun.pastDoubleTapGuard();
        form.findViewById(R.id.to_button).performClick();
        // The form finishes once the application is accepted, and the success toast is read after
        // that.
        AppRun.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShopRun.toast());

        // The status screen fills tv_notice from the server for the same member, so the wait comes
        // before its text and the btn_apply label are checked.
        Activity status = open(ActivityApplyCompany.class);
        TextView notice = status.findViewById(R.id.tv_notice);
        AppRun.waitFor(() -> notice.getText().length() > 0);
        assertEquals("您的申请已提交，请耐心等待审核", notice.getText().toString());
        assertEquals("确定", ShopRun.text(status.findViewById(R.id.btn_apply)));
    }

    @Test
    public void anApplicationWithoutANameIsRefused() throws Exception {
        // A logged-in account submits the untouched form. The missing name is refused with a toast
        // and the form stays open.
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        Activity form = applyForm();
        ShopRun.pastDoubleTapGuard();
        form.findViewById(R.id.to_button).performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("请输入企业名称", ShopRun.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCompanyPageShowsTheCompanyAndOpensItsIntroduction() {
        // Company 1 must show its name, at least 3 rows in rv_view and a 7-entry menu. The menu's
        // first entry starts the introduction with the same id.
        Activity page = open(ActivityCompany.class, "id", "1");
        TextView name = page.findViewById(R.id.tv_company_name);
        AppRun.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例机械有限公司", name.getText().toString());
        assertTrue(((RecyclerView) page.findViewById(R.id.rv_view)).getAdapter().getItemCount() >= 3);
        RecyclerView menu = page.findViewById(R.id.rv_grid_view);
        assertEquals(7, menu.getAdapter().getItemCount());
        ShopRun.row(menu, 0).performClick();
        Intent next = AppRun.started(page);
        assertEquals(ActivityCompanyIntroduce.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void theCompanysHomePageShowsItsBestSellerFirst() {
        Activity page = open(ActivityCompanyNew.class, "id", "1");
        // The null check covers lin1_tv1 not being in the layout yet, and the length check waits
        // for the loaded data.
        ShopRun.await(() -> page.findViewById(R.id.lin1_tv1) != null && ShopRun.text(page.findViewById(R.id.lin1_tv1)).length() > 0);
        assertEquals("小型数控车床", ShopRun.text(page.findViewById(R.id.lin1_tv1)));
    }

    @Test
    public void aCompanyPageStaysOpenOnAVolumeKeyAndClosesOnBack() {
        Activity page = open(ActivityCompany.class, "id", "1");
        TextView name = page.findViewById(R.id.tv_company_name);
        AppRun.waitFor(() -> name.getText().length() > 0);
        // onKeyDown is called directly. A volume key leaves the page open, while back finishes it.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** Pulls a refresh layout down from its top as a finger does. */
    private static void pullDown(View refresh) {
        // All four events share one down time, with each later event 20 ms on and at x 100.
        long down = SystemClock.uptimeMillis();
        // The finger goes from y 10 to 60, then to 600, a 590-pixel drag downward, and is lifted
        // at 600.
        float[] ys = {10, 60, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 20 * i, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, returning it to MotionEvent's pool.
            event.recycle();
        }
    }

    @Test
    public void theCompanysHomePageRefreshesWhenPulledDown() {
        ActivityCompanyNew page = open(ActivityCompanyNew.class, "id", "1");
        ShopRun.await(() -> page.findViewById(R.id.lin1_tv1) != null && ShopRun.text(page.findViewById(R.id.lin1_tv1)).length() > 0);
        // The refresh layout is reached through the home fragment's binding, not through the
        // activity's views.
        FragmentCompanyHome home = ShopRun.fragment(page, FragmentCompanyHome.class);
        pullDown(home.binding.refresh);
        // The pull must show a dialog at once. The dialog must close before the best seller is
        // read again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShopRun.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShopRun.await(() -> page.findViewById(R.id.lin1_tv1) != null && ShopRun.text(page.findViewById(R.id.lin1_tv1)).length() > 0);
        assertEquals("小型数控车床", ShopRun.text(page.findViewById(R.id.lin1_tv1)));
    }

    @Test
    public void aFollowedCompanyIsUnfollowedOnTheSecondTap() throws Exception {
        // A new member starts with company 1 unfollowed, so the button first reads +关注 and turns
        // to 已关注 after one tap.
        ShopRun.newMember();
        Activity page = open(ActivityCompanyNew.class, "id", "1");
        TextView follow = page.findViewById(R.id.btn_collect);
        AppRun.waitFor(() -> follow.getVisibility() == View.VISIBLE);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        AppRun.waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Robolectric's recorded toasts are cleared before the second tap, whose toast is then
        // awaited and checked.
        ShadowToast.reset();
        follow.performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("取消收藏成功", ShopRun.toast());
        assertEquals("+关注", follow.getText().toString());
    }

    @Test
    public void theIntroductionShowsTheCompanysSummary() {
        Activity page = open(ActivityCompanyIntroduce.class, "id", "1");
        TextView text = page.findViewById(R.id.tv_introduce);
        AppRun.waitFor(() -> text.getText().length() > 0);
        assertEquals("专业生产数控车床、铣床等机械设备，十余年行业经验。", text.getText().toString());
        // With the summary loaded, to_button must stay hidden on the introduction.
        assertEquals(View.GONE, page.findViewById(R.id.to_button).getVisibility());
    }

    @Test
    public void aCompanyNotYetApprovedIsNotShown() throws Exception {
        AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
        // Company 3 is refused with a toast instead of being shown.
        open(ActivityCompanyIntroduce.class, "id", "3");
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("该企业尚未通过审核", ShopRun.toast());
    }

    @Test
    public void theContactPageShowsTheCompanysContacts() {
        Activity page = open(ActivityCompanyContactMy.class, "id", "1");
        TextView phone = page.findViewById(R.id.et_phone2);
        AppRun.waitFor(() -> phone.getText().length() > 0);
        assertEquals("010-88886666", phone.getText().toString());
        assertEquals("李四", ShopRun.text(page.findViewById(R.id.et_contact_my)));
        assertEquals("示例机械有限公司", ShopRun.text(page.findViewById(R.id.tvName)));
    }

    @Test
    public void theOwnerSeesTheAlbumAndMayEditIt() throws Exception {
        // The ShopRun.MERCHANT account posts a type 1 album of two comma-separated image URLs. The
        // page must then show both and make the edit button visible.
        String owner = AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        ShopRun.post("apps/company/albumAdd", "token", owner, "id", "1", "type", "1",
                "album", "http://app.backend.example/uploads/a.jpg,http://app.backend.example/uploads/b.jpg");
        Activity page = open(ActivityCompanyPhoto.class, "id", "1", "type", "1", "title", "企业相册");
        View edit = page.findViewById(R.id.to_button);
        AppRun.waitFor(() -> edit.getVisibility() == View.VISIBLE);
        assertEquals("企业相册", ShopRun.text(page.findViewById(R.id.title)));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    @Test
    public void theOwnerMayOpenAndCloseTheEditOfAnEmptyAlbum() throws Exception {
        String owner = AppRun.login(ShopRun.MERCHANT, AppRun.PASSWORD);
        // An empty album string leaves type 3 with no images. The first edit tap shows iv_add_img,
        // and the second saves and hides it again.
        ShopRun.post("apps/company/albumAdd", "token", owner, "id", "1", "type", "3", "album", "");
        Activity page = open(ActivityCompanyPhoto.class, "id", "1", "type", "3", "title", "荣誉证书");
        View edit = page.findViewById(R.id.to_button);
        AppRun.waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_add_img).getVisibility());
        edit.performClick();
        AppRun.waitFor(() -> !ShopRun.toast().isEmpty());
        assertEquals("保存成功", ShopRun.toast());
        assertEquals(View.GONE, page.findViewById(R.id.iv_add_img).getVisibility());
    }
}
