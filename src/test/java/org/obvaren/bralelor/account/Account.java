package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityPersonData;
import com.alibaba.fastjson.JSON;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.MemberEntity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the SMS codes the server prints, new members, the screen's toasts and taps. */
final class Account {
    static final String PASSWORD = "123456";
    /** The SMS-code lines that the process printed since listen(), kept where every Robolectric sandbox finds them. */
    private static final String OUT = "account.test.out";

    private Account() {
    }

    /** Starts the server and keeps the SMS codes that it prints as it sends them. */
    static void listen() {
        synchronized (System.class) {
            if (System.getProperties().get(OUT) == null) {
                StringBuffer printed = new StringBuffer();
                PrintStream console = System.out;
                System.setOut(new PrintStream(console, true) {
                    @Override
                    public void write(byte[] b, int off, int len) {
                        super.write(b, off, len);
                        String text = new String(b, off, len, StandardCharsets.UTF_8);
                        if (text.contains("SMS code for ")) printed.append(text).append('\n');
                    }
                });
                System.getProperties().put(OUT, printed);
            }
        }
        AppRun.serve();
    }

    /** The next SMS code that the server printed for the phone (each code is read once). */
    static String smsCode(String phone) {
        StringBuffer out = (StringBuffer) System.getProperties().get(OUT);
        Pattern line = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        String[] code = new String[1];
        AppRun.waitFor(() -> {
            Matcher m = line.matcher(out);
            if (!m.find()) return false;
            code[0] = m.group(1);
            out.delete(m.start(), m.end());
            return true;
        });
        return code[0];
    }

    private static final AtomicLong next = new AtomicLong(System.nanoTime());

    /** A phone number that no member has. */
    static String newPhone() {
        return String.format("15%09d", next.incrementAndGet() % 1000000000L);
    }

    /** Registers a new member (setup, as the register screen does) and logs it in; returns its phone. */
    static String newMember() throws Exception {
        String phone = newPhone();
        post("apps/register/smsVerify", "mphone", phone);
        post("apps/register/register", "mphone", phone, "password", PASSWORD, "repassword", PASSWORD,
                "captcha", smsCode(phone));
        AppRun.login(phone, PASSWORD);
        return phone;
    }

    /** Posts a form to the server, as setup. */
    static JSONObject post(String path, String... keysAndValues) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url("http://app.backend.example/" + path)
                .post(form.build()).build()).execute().body().string());
    }

    /** Asks the server for a page, as setup; returns the reply as it came. */
    static String get(String pathAndQuery) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url("http://app.backend.example/" + pathAndQuery).build())
                .execute().body().string();
    }

    /** The text of the last toast shown (the app's own toast view, or a plain one), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the toast shows the text. */
    static void waitToast(String text) {
        AppRun.waitFor(() -> text.equals(toast()));
    }

    /** The rows that a list holds (a BaseQuickAdapter's data, without its footer), 0 before it has an adapter. */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?>) adapter).getData().size();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of a list's row, laid out as a screen of 1080x1920 shows it. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /**
     * Loads the second page of a list of twelve rows and asks for a third, which is empty: the rows stay and the edit
     * toggle still opens the delete bar. Then ticks the first row and deletes it; the list then shows the server's
     * first page: the field of each row under table in the reply to pageQuery.
     */
    static void deleteTheFirstAfterLoadingMore(Activity screen, RecyclerView list, int edit, int text, String pageQuery,
            String table, String field) throws Exception {
        AppRun.waitFor(() -> rows(list) == 10);
        loadMore(list);
        assertEquals(12, rows(list));
        ViewGroup refresh = (ViewGroup) list.getParent();
        pullAtTheBottom(list);
        assertTrue(AppRun.spinning(refresh));
        AppRun.waitFor(() -> !AppRun.spinning(refresh));
        assertEquals(12, rows(list));
        tap(screen, edit);
        assertTrue(screen.findViewById(R.id.tvDelete).isShown());
        View row = row(list, 0);
        String deleted = ((TextView) row.findViewById(text)).getText().toString();
        row.findViewById(R.id.cbx).performClick();
        tap(screen, R.id.tvDelete);
        tapDialog(R.id.dialog_custom_negative);
        waitToast("删除成功");
        JSONArray page = new JSONObject(get(pageQuery)).getJSONObject("list").getJSONArray(table);
        List<String> first = new ArrayList<>();
        for (int i = 0; i < page.length(); i++) first.add(page.getJSONObject(i).getString(field));
        AppRun.waitFor(() -> rows(list) != 12);
        assertEquals(first, texts(list, text));
        assertFalse(first.contains(deleted));
    }

    /** The text in the view of that id of each row of a list, laid out as a screen tall enough for all rows shows it. */
    static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Loads more into a list in a pull-to-refresh layout as a finger does: scrolls the list to its last row, lets the
     * screen draw it there and pulls the list up; then waits until more rows are in.
     */
    static void loadMore(RecyclerView list) {
        int before = rows(list);
        pullAtTheBottom(list);
        AppRun.waitFor(() -> rows(list) > before);
    }

    /** Scrolls the list to its last row, lets the screen draw it there and pulls the list up. */
    private static void pullAtTheBottom(RecyclerView list) {
        list.scrollToPosition(rows(list) - 1);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !list.canScrollVertically(1);
        });
        AppRun.pullUp((View) list.getParent());
    }

    /** Taps a button of the dialog shown last. */
    static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Lets replies that are still on their way come in (a screen that asks twice gets two). */
    static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRun.waitFor(() -> true);
    }

    /** The screen's text, once it is not empty. */
    static String shown(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        AppRun.waitFor(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

    /** The first number in a text ("¥ 520.00" gives 520.0). */
    static double amount(String text) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        if (!m.find()) throw new AssertionError("no amount in " + text);
        return Double.parseDouble(m.group());
    }

    /** Screens with an SMS-code countdown, whose thread posts a tick each second for a minute. */
    private static final List<ActivityController<?>> counting = new ArrayList<>();

    /** A screen with an SMS-code countdown, built as Android would build it; closeCounting closes it. */
    static <T extends Activity> T counting(Class<T> kind, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(kind, intent).setup();
        counting.add(screen);
        return screen.get();
    }

    /** Closes the countdown screens, so that no tick of theirs reaches the screens of the next test. */
    static void closeCounting() {
        for (ActivityController<?> screen : counting) screen.destroy();
        counting.clear();
    }

    /** The screen that the activity started last, built as Android would build it. */
    static <T extends Activity> T next(Activity from, Class<T> kind) {
        Intent intent = AppRun.started(from);
        if (intent == null || !kind.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + kind.getSimpleName() + " to open, got " + intent);
        }
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    /** The person data screen with the member info that the member page loaded, as that page opens it. */
    static Activity personData() throws Exception {
        String info = get("apps/member/index?token=" + UserUntil.getToken(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(ActivityPersonData.class, new Intent()
                .putExtra("myInfo", JSON.parseObject(info, MemberEntity.class))).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Lets a button guarded against double taps (CommonUntil.onClick) take this test's tap: the guard keeps the
     * time of the last tap in a static field, which outlives the clock that each test starts anew.
     */
    static void newTap() throws Exception {
        Field last = CommonUntil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
