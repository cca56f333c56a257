/*
 * Drives the job screens through Robolectric after AppRun.serve has run once for the class. Each
 * test logs in as one of the Ui accounts, builds screens with Ui.open, and waits with
 * AppRun.waitFor until a reply fills a view. It then reads rows, texts, started intents and
 * toasts. Screens are chained by hand: an intent one screen started is captured with started() or
 * getNextStartedActivityForResult and used to build the next screen, and a picker's answer is fed
 * back through Ui.pick. Tests that add data compare with ids or counts taken just before the
 * change, so they hold whatever rows exist already.
 */
package org.obvaren.bralelor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.bralelor.content.Ui.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityAddResume;
import com.activity.ActivityJobHunting;
import com.activity.ActivityJobHuntingChoose;
import com.activity.ActivityJobManagement;
import com.activity.ActivityLogin;
import com.activity.ActivityMyAppleFor;
import com.activity.ActivityMyCollectJob;
import com.activity.ActivityPositionInformation;
import com.activity.ActivityPostRecruitment;
import com.activity.ActivityRecruitmentInformation;
import com.activity.ActivityResumeLibrary;
import com.activity.ActivityResumePreview;
import com.activity.ActivityTalentList;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.AlreadyResumeEntity;
import com.entity.AppleForJobEntity;
import com.entity.CollectJobEntity;
import com.entity.JobManagementEntity.ListBean.RecruitListBean;
import com.entity.RecruitmentInformationEntity;
import com.entity.ResumeLibraryEntity;
import com.entity.TalentListEntity;
import com.quarevex.FragmentTalentList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: the job page, posting and managing recruitments, applying, favorites and résumés. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * JUnit runs this once, before the first test of the class, so every test finds AppRun.serve
     * already done.
     */
    @BeforeClass
    public static void serve() {
        AppRun.serve();
    }

    /**
     * Keeps list order, so an id's index in the result is the row's adapter position; that lets
     * clickInRow find a release by id.
     */
    private static List<String> releaseIds(List<RecruitListBean> rows) {
        List<String> ids = new ArrayList<>();
        for (RecruitListBean r : rows) ids.add(r.getRecruit_id());
        return ids;
    }

    /** The logged-in company's releases, as its job management screen lists them. */
    private static List<String> releases() {
        // Builds a fresh management screen on each call. Ui.loaded returns only once the adapter
        // has at least one item, so this expects the logged-in company to have a release.
        return releaseIds(loaded(open(ActivityJobManagement.class), R.id.rv_view));
    }

    /** The ids of the jobs that seekers see on company 1's recruitment page. */
    private static List<String> openJobs() {
        // Company 1's recruitment page as seekers see it. The wait is only for the adapter, so a
        // page with no open jobs gives an empty id list.
        ActivityRecruitmentInformation a = open(ActivityRecruitmentInformation.class, "id", "1");
        AppRun.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_job_libary)).getAdapter() != null);
        List<String> ids = new ArrayList<>();
        // The rows are the recruitment page's own RecruitListBean, a different type from the
        // management screen's bean of the same simple name.
        for (Object r : rows(a, R.id.rv_job_libary)) ids.add(((RecruitmentInformationEntity.ListBean.RecruitListBean) r).getRecruit_id());
        return ids;
    }

    /**
     * As LI, the owner of company 1, the job page lists two talents and one hiring company and
     * shows the employer labels. myCollect opens the résumé library titled 简历库.
     */
    @Test
    public void theJobPageOfACompanyShowsTalentsAndHiringCompaniesWithTheEmployersButtons() {
        login(LI);
        ActivityJobHunting a = open(ActivityJobHunting.class);
        // Only rvtalent's adapter is waited on; rvHunting is read right after, on the same loaded
        // screen.
        AppRun.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvtalent)).getAdapter() != null);
        assertEquals(2, rows(a, R.id.rvtalent).size());
        assertEquals(1, rows(a, R.id.rvHunting).size());
        assertEquals("添加发布", text(a, R.id.btnAdd));
        assertEquals("我的发布", text(a, R.id.myResume));
        click(a, R.id.myCollect);
        // Takes the next intent the application recorded, which is the one myCollect just started.
        Intent library = started();
        assertEquals(ActivityResumeLibrary.class.getName(), library.getComponent().getClassName());
        assertEquals("简历库", library.getStringExtra("title"));
    }

    /**
     * The talent list must hold résumés 1 and 2 once its shown page has loaded.
     */
    @Test
    public void theTalentPageOpensOnAllResumes() {
        login(LI);
        ActivityJobHunting a = open(ActivityJobHunting.class);
        click(a, R.id.lltalent);
        // Built from the intent lltalent started, so the screen gets the extras the job page
        // passes.
        ActivityTalentList t = Robolectric.buildActivity(ActivityTalentList.class, started()).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The list lives in a FragmentTalentList. Only a fragment whose user-visible hint is true
        // and whose view exists is taken, which picks the shown page when several are attached.
        // The wait ends once its adapter has rows.
        AppRun.waitFor(() -> {
            for (Fragment f : t.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentTalentList && f.getUserVisibleHint() && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_view);
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        List<String> ids = new ArrayList<>();
        for (Object cv : ((BaseQuickAdapter<?>) list[0].getAdapter()).getData()) {
            ids.add(((TalentListEntity.ListBean.ResumeListBean) cv).getResume_id());
        }
        // containsAll allows résumés beyond ids 1 and 2.
        assertTrue(ids.containsAll(Arrays.asList("1", "2")));
    }

    /**
     * The activity is only created, not started, so the area is confirmed while the talent
     * categories are still pending. The rest of the lifecycle is then run by hand.
     */
    @Test
    public void anAreaConfirmedBeforeTheTalentCategoriesArriveFiltersTheList() {
        login(LI);
        ActivityController<ActivityTalentList> screen = Robolectric.buildActivity(ActivityTalentList.class).create();
        ActivityTalentList t = screen.get();
        click(t, R.id.address); // the categories' reply is not handled yet
        // tv_ok accepts the area the dialog has preselected; the address field later shows that
        // area.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs the steps that setup() would run after create, in the same order.
        screen.start().postCreate(null).resume().visible();
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitFor(() -> {
            for (Fragment f : t.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentTalentList && f.getUserVisibleHint() && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_view);
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        assertEquals("北京市北京市东城区", text(t, R.id.address));
        // The wait ended on an item count above zero while getData() is empty, so the adapter's
        // count includes views beyond the data rows. The chosen area matches no résumé.
        assertTrue(((BaseQuickAdapter<?>) list[0].getAdapter()).getData().isEmpty());
    }

    @Test
    public void theJobPageOfASeekerOpensTheirResume() {
        // As the seeker ZHANG, myResume reads 我的简历 and starts the preview of résumé 1 in edit
        // mode.
        login(ZHANG);
        ActivityJobHunting a = open(ActivityJobHunting.class);
        AppRun.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvtalent)).getAdapter() != null);
        assertEquals("我的简历", text(a, R.id.myResume));
        click(a, R.id.myResume);
        Intent resume = started();
        assertEquals(ActivityResumePreview.class.getName(), resume.getComponent().getClassName());
        assertEquals("1", resume.getStringExtra("id"));
        // The default is false, so this fails when the edit extra is missing as well as when it is
        // false.
        assertTrue(resume.getBooleanExtra("edit", false));
    }

    @Test
    public void aSeekerWithAResumeIsNotOfferedToAddAnother() {
        login(ZHANG);
        ActivityJobHunting a = open(ActivityJobHunting.class);
        // llBottom turning visible marks the reply as in. btnAdd must then be GONE, since this
        // member already has a résumé.
        AppRun.waitFor(() -> a.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE);
        assertEquals("我的简历", text(a, R.id.myResume));
        assertEquals(View.GONE, a.findViewById(R.id.btnAdd).getVisibility());
    }

    @Test
    public void aPostedRecruitmentShowsInMyReleases() {
        login(LI);
        // Taken before posting, so the new release is the one id missing from this list
        // afterwards.
        List<String> before = releases();
        ActivityPostRecruitment a = open(ActivityPostRecruitment.class);
        ViewGroup welfare = a.findViewById(R.id.tagviewtype);
        // The welfare tags arrive in a reply; three is the served count, and tag 0 is clicked
        // later.
        AppRun.waitFor(() -> welfare.getChildCount() == 3);
        click(a, R.id.btnAdd); // nothing filled in: 确定 on the "信息不完善" hint closes the hint alone
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Still open after the hint, so the empty form was refused without posting.
        assertFalse(a.isFinishing());
        // Each pick answers the chooser with RESULT_OK and an (id, name) pair, without building
        // the chooser screen.
        pick(a, R.id.jobname, "1", "机械设计工程师");
        pick(a, R.id.jobxingz, "1", "全职");
        pick(a, R.id.education, "3", "大专");
        pick(a, R.id.salary, "2", "3000-5000");
        pick(a, R.id.workyear, "2", "1-3年");
        click(a, R.id.address);
        // Accepts the preselected area, so the address is filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        type(a, R.id.tel, "13900000000");
        type(a, R.id.name, "李四");
        type(a, R.id.email, "hr@example.com");
        type(a, R.id.num, "3");
        type(a, R.id.description, "负责设备装配与调试。");
        // Selects the first welfare tag before the second submit.
        welfare.getChildAt(0).performClick();
        click(a, R.id.btnAdd);
        // The screen finishing is the only sign the post succeeded.
        AppRun.waitFor(a::isFinishing);

        ActivityJobManagement m = open(ActivityJobManagement.class);
        List<RecruitListBean> after = loaded(m, R.id.rv_view);
        // One more row than before. Each row missing from before, here only the new one, must
        // carry the chosen job name and state 1.
        assertEquals(before.size() + 1, after.size());
        for (RecruitListBean r : after) {
            if (!before.contains(r.getRecruit_id())) {
                assertEquals("机械设计工程师", r.getJob_category_name());
                assertEquals("1", r.getState());
            }
        }
    }

    @Test
    public void aChooserWithNoOptionsHandsBackTheCallersChoiceOnOk() throws Exception {
        // The chooser gets no options, and OK must still hand back what the caller had chosen.
        login(LI);
        ActivityPostRecruitment a = open(ActivityPostRecruitment.class);
        AppRun.waitFor(() -> ((ViewGroup) a.findViewById(R.id.tagviewtype)).getChildCount() == 3);
        // The first pick sets the field to id 1, 全职, which is the choice the chooser should
        // return.
        pick(a, R.id.jobxingz, "1", "全职");
        click(a, R.id.jobxingz);
        // The second click's intent carries the options as JSON in its data extra. Emptying
        // list.work_property leaves the chooser with none.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        JSONObject data = new JSONObject(intent.getStringExtra("data"));
        data.getJSONObject("list").put("work_property", new JSONArray());
        ActivityJobHuntingChoose choose = Robolectric.buildActivity(ActivityJobHuntingChoose.class,
                intent.putExtra("data", data.toString())).setup().get();
        AppRun.waitFor(() -> ((RecyclerView) choose.findViewById(R.id.rvJobChoose)).getAdapter() != null);
        // The loading dialog must not stay up when there is nothing to show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(choose, R.id.btnok);
        assertTrue(choose.isFinishing());
        // The chooser answers with result code 1, not RESULT_OK (-1), together with the id and
        // name it was given.
        assertEquals(1, shadowOf(choose).getResultCode());
        assertEquals("1", shadowOf(choose).getResultIntent().getStringExtra("id"));
        assertEquals("全职", shadowOf(choose).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void stoppingARecruitmentTakesItFromSeekersAndDeletingTakesItFromMyReleases() throws Exception {
        login(LI);
        List<String> before = releases();
        // The release is created straight on the server through Ui.post, with only category,
        // number and telephone. The reply code 40000 is what this test takes as success.
        assertEquals("40000", post("apps/job/add_recruit", "job_category_id", "2", "recruit_number", "1",
                "telephone", "13900000000").getString("code"));
        ActivityJobManagement a = open(ActivityJobManagement.class);
        List<String> ids = releaseIds(loaded(a, R.id.rv_view));
        // Removing the earlier ids leaves the new release; get(0) takes it as the only new one.
        ids.removeAll(before);
        String id = ids.get(0);
        RecyclerView list = a.findViewById(R.id.rv_view);
        // openJobs builds a fresh company 1 page each time, so it shows the server's state after
        // each step.
        assertTrue(openJobs().contains(id));

        // The index is looked up again from the current rows, because a reload can move the
        // release. clickInRow lays the list out first so the row's holder exists.
        clickInRow(list, releaseIds(rows(a, R.id.rv_view)).indexOf(id), R.id.btn3);
        confirm();
        // State 2 is what the list shows for a stopped release; the wait polls the rows until the
        // reload carries it.
        AppRun.waitFor(() -> "2".equals(stateOf(a, id)));
        assertEquals("已暂停招聘", toast());
        assertFalse(openJobs().contains(id));

        clickInRow(list, releaseIds(rows(a, R.id.rv_view)).indexOf(id), R.id.btnDelete);
        confirm();
        // The item-count check keeps the wait from ending on a list emptied while reloading, where
        // stateOf would also return null.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0 && stateOf(a, id) == null);
        assertEquals("删除成功", toast());
        // Back to the count before the post, so the delete removed the new release alone.
        assertEquals(before.size(), rows(a, R.id.rv_view).size());
    }

    /** The state of the release shown on the screen, null when it is not listed. */
    private static String stateOf(ActivityJobManagement a, String id) {
        // Reads the adapter as it is, without waiting, and returns the state of the first row with
        // the id.
        for (Object r : rows(a, R.id.rv_view)) {
            if (((RecruitListBean) r).getRecruit_id().equals(id)) return ((RecruitListBean) r).getState();
        }
        return null;
    }

    @Test
    public void anApplicationReachesTheApplicantsListAndTheCompanysResumeLibrary() {
        // WANG applies for job 2, and the owner LI must then find résumé 2 under the applicant's
        // name in the library titled 简历库.
        login(WANG);
        ActivityPositionInformation a = open(ActivityPositionInformation.class, "id", "2");
        // The job name appearing marks job 2's detail as loaded before the button is used.
        AppRun.waitFor(() -> text(a, R.id.jobname).equals("数控操作工"));
        click(a, R.id.btnApple);
        AppRun.waitFor(() -> text(a, R.id.btnApple).equals("已申请"));
        // The or-assignment scans every row, so the applied job may sit at any position.
        boolean listed = false;
        for (Object r : loaded(open(ActivityMyAppleFor.class), R.id.rv_view)) {
            listed |= ((AppleForJobEntity.ListBean.ApplyRecruitInfoBean) r).getRecruit_id().equals("2");
        }
        assertTrue(listed);

        login(LI);
        boolean received = false;
        // The title extra picks the list the library screen shows: 简历库 here, 已查看 in the last test,
        // each with its own entity type.
        for (Object r : loaded(open(ActivityResumeLibrary.class, "title", "简历库"), R.id.rv_view)) {
            ResumeLibraryEntity.ListBean.ResumeListBean cv = (ResumeLibraryEntity.ListBean.ResumeListBean) r;
            received |= cv.getResume_id().equals("2") && cv.getName().equals("王五");
        }
        assertTrue(received);
    }

    @Test
    public void aCompanyCannotApplyForItsOwnJob() {
        // The owner of company 1 tries job 1: the toast refuses it and the button keeps 申请.
        login(LI);
        ActivityPositionInformation a = open(ActivityPositionInformation.class, "id", "1");
        AppRun.waitFor(() -> text(a, R.id.jobname).equals("机械设计工程师"));
        click(a, R.id.btnApple);
        AppRun.waitFor(() -> "不能申请本企业的职位".equals(toast()));
        assertEquals("申请", text(a, R.id.btnApple));
    }

    @Test
    public void aCollectedJobShowsInMyFavorites() {
        login(WANG);
        ActivityPositionInformation a = open(ActivityPositionInformation.class, "id", "3");
        AppRun.waitFor(() -> text(a, R.id.jobname).equals("销售经理"));
        // llCollect sends the favorite; tvshoucang turning 已收藏 shows the reply arrived.
        click(a, R.id.llCollect);
        AppRun.waitFor(() -> text(a, R.id.tvshoucang).equals("已收藏"));
        boolean listed = false;
        for (Object r : loaded(open(ActivityMyCollectJob.class), R.id.rv_view)) {
            // Favorite rows are matched by getAid, which must equal the collected job id 3.
            listed |= ((CollectJobEntity.ListBean.RecruitFavoriteBean) r).getAid().equals("3");
        }
        assertTrue(listed);
    }

    @Test
    public void collectingAJobWhileLoggedOutOpensTheLoginWithoutLeavingTheLoadingShown() {
        // No login in this test, so collecting is expected to lead to the login screen.
        ActivityPositionInformation a = open(ActivityPositionInformation.class, "id", "1");
        AppRun.waitFor(() -> text(a, R.id.jobname).equals("机械设计工程师"));
        click(a, R.id.llCollect);
        assertEquals(ActivityLogin.class.getName(), started().getComponent().getClassName());
        // The latest dialog, the loading one, must not be left showing once the login screen is
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAddedResumeIsTheOneItsMemberShows() {
        login(ZHANG);
        ActivityAddResume a = open(ActivityAddResume.class);
        // settled waits out the loading dialog of the screen's first reply before the form is
        // used.
        settled();
        click(a, R.id.btnSubmit); // nothing filled in: refused, and the pickers still get the option lists
        AppRun.waitFor(() -> "请填写姓名".equals(toast()));
        click(a, R.id.addjobname);
        // Built from the intent addjobname started, so the chooser's option list really loads. Its
        // result is not used, because pick answers the field next.
        ActivityJobHuntingChoose choose = Robolectric.buildActivity(ActivityJobHuntingChoose.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        AppRun.waitFor(() -> ((RecyclerView) choose.findViewById(R.id.rvJobChoose)).getAdapter() != null);
        // pick clicks addjobname again and answers with id 2, 销售经理.
        pick(a, R.id.addjobname, "2", "销售经理");
        type(a, R.id.name, "张三丰");
        type(a, R.id.tel, "13800000001");
        click(a, R.id.btnSubmit);
        AppRun.waitFor(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        // The default is true, so this requires vis to be present and false.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("vis", true));

        // Résumé 1 is the one ZHANG's job page opens, so it must now show the new name and job.
        ActivityResumePreview cv = open(ActivityResumePreview.class, "id", "1");
        AppRun.waitFor(() -> text(cv, R.id.name).equals("张三丰"));
        assertEquals("销售经理", text(cv, R.id.tvjobname));
    }

    @Test
    public void aResumeTheCompanyOpensShowsFirstInAlreadyViewed() {
        // As the company owner LI, opening résumé 1 must put it first in the 已查看 library.
        login(LI);
        ActivityResumePreview cv = open(ActivityResumePreview.class, "id", "1");
        // A filled job name means the preview's reply is in before the library is read.
        AppRun.waitFor(() -> text(cv, R.id.tvjobname).length() > 0);
        List<Object> seen = loaded(open(ActivityResumeLibrary.class, "title", "已查看"), R.id.rv_view);
        assertEquals("1", ((AlreadyResumeEntity.ListBean.ResumeListBean) seen.get(0)).getResume_id());
    }
}
