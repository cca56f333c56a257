/*
 * Part of the server stand-in (see StubServer, ContentEndpoints): jobs and résumés. Job posts (recruit) of
 * the poster's company, state "1" recruiting or "2" paused (only recruiting ones show to job seekers); the
 * choices they are made of (job_option: cid, name, kind = job_category, welfare, work_property, education,
 * salary, worktime; higher cids rank higher); one résumé per member (resume); applications (job_apply),
 * which the applicant and the company each take off their own list; the résumés a company has looked at
 * (resume_view); the job page's carousel (the carousel table's place "job", ShopHome).
 */
package server;

import static server.ContentEndpoints.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContentJobs {
    static final String[] RECRUIT_FIELDS = {"job_category_id", "working_property", "detail_address", "province_id",
            "city_id", "county_id", "telephone", "contacter", "email", "education_require", "recruit_number", "salary",
            "work_time", "job_desc"};
    static final String[] RESUME_FIELDS = {"job_category_id", "name", "birth_date", "sex", "salary", "work_time",
            "education_require", "telephone", "address", "province_id", "city_id", "county_id", "good_field",
            "before_position", "before_salary", "experience_desc"};

    final Store store;

    ContentJobs(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        ContentJobs j = new ContentJobs(s.store);
        s.on("apps/job/index", j::index);
        s.on("apps/job/add_recruit", j::addRecruit);
        s.on("apps/job/my_release", j::myRelease);
        s.on("apps/job/refresh_recruit", j::refreshRecruit);
        s.on("apps/job/stop_recruit", j::stopRecruit);
        s.on("apps/job/delete_recruit", j::deleteRecruit);
        s.on("apps/job/delete_all_recruit", j::deleteAllRecruit);
        s.on("apps/job/recruit_info", j::recruitInfo);
        s.on("apps/job/apply_recruit", j::applyRecruit);
        s.on("apps/job/my_recruit", j::myRecruit);
        s.on("apps/job/del_all_apply", j::delAllApply);
        s.on("apps/job/my_favorite", j::myFavorite);
        s.on("apps/job/recommend_company", j::recommendCompany);
        s.on("apps/job/recommend_talent", j::recommendTalent);
        s.on("apps/job/add_resume", j::addResume);
        s.on("apps/job/resume_library", j::resumeLibrary);
        s.on("apps/job/already_view", j::alreadyView);
        s.on("apps/job/del_resume_library", j::delResumeLibrary);
    }

    // ---------------------------------------------------------------- choices, names

    List<Object> options(String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : store.where("job_option", o -> kind.equals(str(o, "kind")))) {
            out.add(row("cid", str(o, "cid"), "name", str(o, "name")));
        }
        return out;
    }

    String option(String kind, String cid) {
        for (Map<String, Object> o : store.where("job_option", o -> kind.equals(str(o, "kind")) && cid.equals(str(o, "cid")))) {
            return str(o, "name");
        }
        return "";
    }

    /** The member's company id, refused when the member has no approved company. */
    String myCompany(Map<String, Object> m) {
        String id = companyId(store, m);
        if (id.isEmpty()) throw refuse("您还不是企业会员");
        return id;
    }

    static boolean open(Map<String, Object> recruit) {
        return "1".equals(str(recruit, "state"));
    }

    /** A job post as the lists show it. */
    Map<String, Object> recruitItem(Map<String, Object> j) {
        return row("job_category_name", option("job_category", str(j, "job_category_id")), "addtime", str(j, "addtime"),
                "city_name", regionName(store, str(j, "city_id")), "county_name", regionName(store, str(j, "county_id")),
                "salary", option("salary", str(j, "salary")), "recruit_number", str(j, "recruit_number"),
                "recruit_id", j.get("id"));
    }

    /** A résumé as the lists show it. */
    Map<String, Object> resumeItem(Map<String, Object> cv, String addtime) {
        return row("head_pic", str(member(store, cv.get("member_id")), "head_pic"), "sex", str(cv, "sex"),
                "name", str(cv, "name"), "job_category_name", option("job_category", str(cv, "job_category_id")),
                "salary_name", option("salary", str(cv, "salary")), "addtime", addtime,
                "city_name", regionName(store, str(cv, "city_id")), "resume_id", cv.get("id"));
    }

    Map<String, Object> resumeOf(Map<String, Object> m) {
        List<Map<String, Object>> rows = m == null ? new ArrayList<>() : store.where("resume", cv -> same(cv.get("member_id"), m.get("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Companies with a job open, the one that posted last first. */
    List<Map<String, Object>> hiringCompanies(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : newest(store.where("recruit", ContentJobs::open), "addtime")) {
            Map<String, Object> c = store.find("company", j.get("company_id"));
            if (c != null && "2".equals(str(c, "status")) && !out.contains(c) && str(c, "name").contains(name)) out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- the job page

    Object index(Req r) {
        Map<String, Object> m = r.memberOrNull();
        Map<String, Object> cv = resumeOf(m);
        List<Object> talent = new ArrayList<>();
        for (Map<String, Object> t : Store.page(newest(store.where("resume", x -> true), "addtime"), 1, PAGE)) {
            talent.add(row("head_pic", str(member(store, t.get("member_id")), "head_pic"),
                    "job_category_name", option("job_category", str(t, "job_category_id")), "resume_id", t.get("id")));
        }
        List<Object> companies = new ArrayList<>();
        for (Map<String, Object> c : Store.page(hiringCompanies(""), 1, PAGE)) {
            companies.add(row("company_logo", str(c, "logo"), "company_name", str(c, "name"), "company_id", c.get("id")));
        }
        return ok("", row("resume_id", cv == null ? "" : cv.get("id"), "recommend_talent", talent,
                "company_recruit", companies, "gid", companyId(store, m).isEmpty() ? "1" : "2",
                "carousel", ShopHome.carousel(store, "job")));
    }

    // ---------------------------------------------------------------- job posts

    /** With job_category_id: posts (or with id changes) a job. With id: the post. Otherwise: the choices. */
    Object addRecruit(Req r) {
        if (r.params.containsKey("job_category_id")) return saveRecruit(r);
        if (r.str("id").isEmpty()) {
            return ok("", row("welfare", options("welfare"), "job_category_list", options("job_category"),
                    "work_property", options("work_property"), "education", options("education"),
                    "salary", options("salary"), "worktime", options("worktime")));
        }
        Map<String, Object> j = store.get("recruit", r.str("id"), "该职位已删除");
        Map<String, Object> viewer = r.memberOrNull();
        if (!same(companyId(store, viewer), j.get("company_id"))) {
            j.put("click", String.valueOf(num(j, "click") + 1));
        }
        Map<String, Object> company = company(store, j.get("company_id"));
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String k : RECRUIT_FIELDS) detail.put(k, str(j, k));
        detail.put("job_category_name", option("job_category", str(j, "job_category_id")));
        detail.put("working_property_name", option("work_property", str(j, "working_property")));
        detail.put("education_require_name", option("education", str(j, "education_require")));
        detail.put("salary_name", option("salary", str(j, "salary")));
        detail.put("work_time_name", option("worktime", str(j, "work_time")));
        detail.put("welfare_id", strings(j, "welfare_id"));
        detail.put("company_name", str(company, "name"));
        detail.put("addtime", str(j, "addtime"));
        detail.put("city_name", regionName(store, str(j, "city_id")));
        detail.put("company_stytle_name", str(company, "company_category_name"));
        detail.put("company_id", str(j, "company_id"));
        boolean applied = viewer != null && !store.where("job_apply", a -> same(a.get("recruit_id"), j.get("id"))
                && same(a.get("member_id"), viewer.get("id"))).isEmpty();
        return ok("", row("welfare", options("welfare"), "recruit_detail", detail,
                "favorite_status", collected(store, viewer, "6", j.get("id")) ? 1 : 0, "apply_status", applied ? 1 : 0));
    }

    Object saveRecruit(Req r) {
        Map<String, Object> m = r.member();
        String company = myCompany(m);
        if (option("job_category", r.str("job_category_id")).isEmpty()) throw refuse("请选择职位名称");
        if (r.str("recruit_number").isEmpty()) throw refuse("请填写招聘人数");
        if (r.str("telephone").isEmpty()) throw refuse("请填写联系电话");
        Map<String, Object> j;
        if (r.str("id").isEmpty()) {
            j = store.insert("recruit", row("member_id", m.get("id"), "company_id", company, "state", "1", "click", "0"));
        } else {
            j = ownRecruit(m, r.str("id"));
        }
        for (String k : RECRUIT_FIELDS) j.put(k, r.str(k));
        j.put("welfare_id", ids(r.str("welfare_id").replace("[", "").replace("]", "")));
        j.put("addtime", now());
        return ok(r.str("id").isEmpty() ? "发布成功" : "修改成功", null);
    }

    Map<String, Object> ownRecruit(Map<String, Object> m, String id) {
        Map<String, Object> j = store.find("recruit", id);
        if (j == null || !same(j.get("company_id"), myCompany(m))) throw refuse("该职位已删除");
        return j;
    }

    /** The company's posts, newest first; state "1" or "2" picks those in it. */
    Object myRelease(Req r) {
        Map<String, Object> m = r.member();
        String company = myCompany(m), state = r.str("state");
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = newest(store.where("recruit", j -> same(j.get("company_id"), company)
                && (state.isEmpty() || state.equals(str(j, "state")))), "addtime");
        for (Map<String, Object> j : Store.page(rows, r.page(), PAGE)) {
            list.add(row("job_category_name", option("job_category", str(j, "job_category_id")),
                    "city_name", regionName(store, str(j, "city_id")),
                    "apply_num", String.valueOf(store.where("job_apply", a -> same(a.get("recruit_id"), j.get("id"))).size()),
                    "addtime", str(j, "addtime"), "click", str(j, "click"), "state", str(j, "state"), "recruit_id", j.get("id")));
        }
        return ok("", row("recruit_list", list));
    }

    /** Brings the post to the top again (the app sends no token here). */
    Object refreshRecruit(Req r) {
        Map<String, Object> j = store.get("recruit", r.need("id", "请选择职位"), "该职位已删除");
        j.put("addtime", now());
        return ok("刷新成功", null);
    }

    Object stopRecruit(Req r) {
        Map<String, Object> j = ownRecruit(r.member(), r.need("id", "请选择职位"));
        String state = r.str("state");
        if (!state.equals("1") && !state.equals("2")) throw refuse("招聘状态有误");
        j.put("state", state);
        return ok(state.equals("2") ? "已暂停招聘" : "已开启招聘", null);
    }

    Object deleteRecruit(Req r) {
        Map<String, Object> j = ownRecruit(r.member(), r.need("id", "请选择职位"));
        removeRecruit(j.get("id"));
        return ok("删除成功", null);
    }

    Object deleteAllRecruit(Req r) {
        Map<String, Object> m = r.member();
        String company = myCompany(m);
        List<String> ids = ids(r.need("ids", "请选择职位"));
        List<Map<String, Object>> rows = store.where("recruit", j -> same(j.get("company_id"), company) && ids.contains(str(j, "id")));
        if (rows.isEmpty()) throw refuse("没有可删除的职位");
        for (Map<String, Object> j : rows) removeRecruit(j.get("id"));
        return ok("删除成功", null);
    }

    /** A deleted post takes its applications with it. */
    void removeRecruit(Object id) {
        store.delete("recruit", id);
        store.table("job_apply").removeIf(a -> same(a.get("recruit_id"), id));
    }

    /** A company and its open posts. */
    Object recruitInfo(Req r) {
        Map<String, Object> c = store.get("company", r.need("company_id", "企业不存在"), "企业不存在");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> j : newest(store.where("recruit", j -> open(j) && same(j.get("company_id"), c.get("id"))), "addtime")) {
            list.add(recruitItem(j));
        }
        return ok("", row("company_info", row("logo", str(c, "logo"), "name", str(c, "name"),
                "business", str(c, "business"), "company_id", c.get("id")), "recruit_list", list));
    }

    /** Companies hiring now, searched by name. */
    Object recommendCompany(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.page(hiringCompanies(r.str("name")), r.page(), PAGE)) {
            list.add(row("logo", str(c, "logo"), "name", str(c, "name"), "business", str(c, "business"), "company_id", c.get("id")));
        }
        return ok("", row("company_list", list));
    }

    // ---------------------------------------------------------------- applications

    Object applyRecruit(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> j = store.get("recruit", r.need("id", "请选择职位"), "该职位已删除");
        if (!open(j)) throw refuse("该职位已暂停招聘");
        if (same(j.get("company_id"), companyId(store, m))) throw refuse("不能申请本企业的职位");
        Map<String, Object> cv = resumeOf(m);
        if (cv == null) throw refuse("请先添加简历");
        if (!store.where("job_apply", a -> same(a.get("recruit_id"), j.get("id")) && same(a.get("member_id"), m.get("id"))).isEmpty()) {
            throw refuse("您已申请过该职位");
        }
        store.insert("job_apply", row("recruit_id", j.get("id"), "company_id", j.get("company_id"), "member_id", m.get("id"),
                "resume_id", cv.get("id"), "addtime", now(), "member_del", "0", "company_del", "0"));
        return ok("申请成功", null);
    }

    /** The member's applications. */
    Object myRecruit(Req r) {
        Map<String, Object> m = r.member();
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = newest(store.where("job_apply", a -> same(a.get("member_id"), m.get("id"))
                && !"1".equals(str(a, "member_del"))), "addtime");
        for (Map<String, Object> a : Store.page(rows, r.page(), PAGE)) {
            Map<String, Object> item = recruitItem(store.find("recruit", a.get("recruit_id")));
            item.put("apply_recruit_id", a.get("id"));
            item.put("addtime", str(a, "addtime"));
            list.add(item);
        }
        return ok("", row("apply_recruit_info", list));
    }

    /** The applicant takes applications off their list (the app sends no token here). */
    Object delAllApply(Req r) {
        List<String> ids = ids(r.need("ids", "请选择要删除的申请"));
        if (!drop(store.where("job_apply", a -> ids.contains(str(a, "id"))), "member_del", "company_del")) {
            throw refuse("没有可删除的申请");
        }
        return ok("删除成功", null);
    }

    /** Marks the applications gone from one side's list; gone from both, they are removed. */
    boolean drop(List<Map<String, Object>> applies, String side, String other) {
        for (Map<String, Object> a : applies) {
            a.put(side, "1");
            if ("1".equals(str(a, other))) store.delete("job_apply", a.get("id"));
        }
        return !applies.isEmpty();
    }

    /** The applications the member's company received. */
    Object resumeLibrary(Req r) {
        String company = myCompany(r.member());
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = newest(store.where("job_apply", a -> same(a.get("company_id"), company)
                && !"1".equals(str(a, "company_del"))), "addtime");
        for (Map<String, Object> a : Store.page(rows, r.page(), PAGE)) {
            Map<String, Object> item = resumeItem(store.find("resume", a.get("resume_id")), str(a, "addtime"));
            item.put("apply_recruit_id", a.get("id"));
            list.add(item);
        }
        return ok("", row("resume_list", list));
    }

    /** The résumés the member's company looked at. */
    Object alreadyView(Req r) {
        String company = myCompany(r.member());
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = newest(store.where("resume_view", v -> same(v.get("company_id"), company)), "addtime");
        for (Map<String, Object> v : Store.page(rows, r.page(), PAGE)) {
            Map<String, Object> item = resumeItem(store.find("resume", v.get("resume_id")), str(v, "addtime"));
            item.put("already_view_id", v.get("id"));
            list.add(item);
        }
        return ok("", row("resume_list", list));
    }

    /** state 1: applications off the company's list; state 2: looked-at résumés off it. */
    Object delResumeLibrary(Req r) {
        String company = myCompany(r.member());
        List<String> ids = ids(r.need("id", "请选择要删除的简历"));
        boolean done;
        if (r.str("state").equals("1")) {
            done = drop(store.where("job_apply", a -> same(a.get("company_id"), company) && ids.contains(str(a, "id"))),
                    "company_del", "member_del");
        } else {
            done = store.table("resume_view").removeIf(v -> same(v.get("company_id"), company) && ids.contains(str(v, "id")));
        }
        if (!done) throw refuse("没有可删除的简历");
        return ok("删除成功", null);
    }

    Object myFavorite(Req r) {
        Map<String, Object> m = r.member();
        List<Map<String, Object>> rows = newest(store.where("collect", c -> same(c.get("member_id"), m.get("id"))
                && "6".equals(str(c, "favorite_category")) && store.find("recruit", c.get("data_id")) != null), "ctime");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.page(rows, r.page(), PAGE)) {
            Map<String, Object> item = recruitItem(store.find("recruit", c.get("data_id")));
            item.put("addtime", str(c, "ctime"));
            item.put("aid", item.remove("recruit_id"));
            list.add(item);
        }
        return ok("", row("recruit_favorite", list));
    }

    // ---------------------------------------------------------------- résumés

    /**
     * The job categories (a first "全部" for all) and one page of résumés of job_category_id and of the
     * region; state orders them: 2 newest, 3 salary, 4 years of work, 5 education (highest first).
     */
    Object recommendTalent(Req r) {
        List<Object> categories = new ArrayList<>();
        categories.add(row("job_category_id", "", "name", "全部"));
        for (Object o : options("job_category")) {
            Map<?, ?> c = (Map<?, ?>) o;
            categories.add(row("job_category_id", c.get("cid"), "name", c.get("name")));
        }
        String[] keys = {"job_category_id", "province_id", "city_id", "county_id"};
        List<Map<String, Object>> rows = newest(store.where("resume", cv -> {
            for (String k : keys) {
                if (!r.str(k).isEmpty() && !r.str(k).equals(str(cv, k))) return false;
            }
            return true;
        }), "addtime");
        String by = r.str("state").equals("3") ? "salary" : r.str("state").equals("4") ? "work_time"
                : r.str("state").equals("5") ? "education_require" : null;
        if (by != null) rows.sort(Comparator.comparingInt((Map<String, Object> cv) -> num(cv, by)).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> cv : Store.page(rows, r.page(), PAGE)) list.add(resumeItem(cv, str(cv, "addtime")));
        return ok("", row("job_category", categories, "resume_list", list));
    }

    /** With name: saves the member's résumé. With resume_id: the résumé. Otherwise: the choices. */
    Object addResume(Req r) {
        if (r.params.containsKey("name")) return saveResume(r);
        if (r.str("resume_id").isEmpty()) {
            return ok("", row("job_category", options("job_category"), "salary", options("salary"),
                    "worktime", options("worktime"), "education", options("education")));
        }
        Map<String, Object> cv = store.get("resume", r.str("resume_id"), "简历不存在");
        Map<String, Object> viewer = r.memberOrNull();
        if (!companyId(store, viewer).isEmpty() && !same(viewer.get("id"), cv.get("member_id"))) {
            seen(companyId(store, viewer), cv.get("id"));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String k : RESUME_FIELDS) detail.put(k, str(cv, k));
        detail.put("head_pic", str(member(store, cv.get("member_id")), "head_pic"));
        detail.put("job_category_name", option("job_category", str(cv, "job_category_id")));
        detail.put("sex_name", str(cv, "sex").equals("1") ? "男" : "女");
        detail.put("age", age(str(cv, "birth_date")));
        detail.put("education_name", option("education", str(cv, "education_require")));
        detail.put("salary_name", option("salary", str(cv, "salary")));
        detail.put("work_time_name", option("worktime", str(cv, "work_time")));
        detail.put("before_salary_name", option("salary", str(cv, "before_salary")));
        detail.put("images", strings(cv, "images"));
        return ok("", row("resume_detail", detail));
    }

    /** Keeps that the company looked at the résumé (once, at the last time). */
    void seen(String company, Object resumeId) {
        List<Map<String, Object>> rows = store.where("resume_view", v -> same(v.get("company_id"), company)
                && same(v.get("resume_id"), resumeId));
        Map<String, Object> v = rows.isEmpty() ? store.insert("resume_view", row("company_id", company, "resume_id", resumeId)) : rows.get(0);
        v.put("addtime", now());
    }

    static String age(String birth) {
        try {
            Calendar born = Calendar.getInstance(), today = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birth));
            int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--;
            return String.valueOf(age);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    Object saveResume(Req r) {
        Map<String, Object> m = r.member();
        r.need("name", "请填写姓名");
        if (option("job_category", r.str("job_category_id")).isEmpty()) throw refuse("请选择求职岗位");
        r.need("telephone", "请填写联系电话");
        Map<String, Object> cv = resumeOf(m);
        if (!r.str("resume_id").isEmpty() && (cv == null || !same(cv.get("id"), r.str("resume_id")))) throw refuse("简历不存在");
        if (cv == null) cv = store.insert("resume", row("member_id", m.get("id")));
        for (String k : RESUME_FIELDS) cv.put(k, r.str(k));
        cv.put("images", ids(r.str("images")));
        cv.put("addtime", now());
        return ok("保存成功", null);
    }
}
