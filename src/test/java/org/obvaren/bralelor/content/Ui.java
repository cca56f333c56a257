package org.obvaren.bralelor.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONObject;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the content tests share: opening screens, reading what they show, acting on rows and dialogs. */
final class Ui {
    /** 张三 (a member), 李四 (the owner of the approved company 1), 王五 (a member); all with AppRun.PASSWORD. */
    static final String ZHANG = AppRun.PHONE, LI = "13900000000", WANG = "13700000000";

    private Ui() {
    }

    static void login(String phone) {
        try {
            AppRun.login(phone, AppRun.PASSWORD);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the screen with the string extras given (key, value, ...), as its callers start it. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The text of the last toast (the app's own toast layout or a plain one). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        TextView tv = v == null ? null : (TextView) v.findViewById(R.id.tv_toast);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Presses 确定 on the confirm dialog shown last. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_custom_negative).performClick();
    }

    /** Lays a view out on a tall screen, so lists and pagers make their rows and pages. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The rows of a list screen's BaseQuickAdapter (empty until it is set). */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity a, int recyclerId) {
        return ((BaseQuickAdapter<T>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** Waits for a list screen's first page (its rows, then its end footer) and returns the rows. */
    static <T> List<T> loaded(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rows(a, recyclerId);
    }

    /** Taps a choice field and answers its picker screen with the choice (id, name), as the picker does. */
    static void pick(Activity a, int field, String id, String name) {
        click(a, field);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", id).putExtra("name", name));
    }

    /** Waits until the screen's loading dialog is gone (for replies that change nothing else on screen). */
    static void settled() {
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a view of a RecyclerView's row. */
    static void clickInRow(RecyclerView rv, int position, int viewId) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    static int count(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Taps a ListView's row as a member does. */
    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Every text a view shows, joined. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** The screen that the app started last (from any activity or fragment), or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Posts a form to the server with the logged-in member's token, as a setup step; returns the reply. */
    static JSONObject post(String path, String... form) {
        FormEncodingBuilder body = new FormEncodingBuilder().add("token", UserUntil.getToken(RuntimeEnvironment.getApplication()));
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        try {
            return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url("http://app.backend.example/" + path)
                    .post(body.build()).build()).execute().body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
