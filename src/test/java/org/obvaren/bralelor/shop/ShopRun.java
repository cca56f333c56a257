package org.obvaren.bralelor.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.obvaren.bralelor.AppRun;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the shop's tests share: fresh members, calls that set up server rows, and reading what a screen shows. */
final class ShopRun {
    /** The seeded owner of the approved company 1. */
    static final String MERCHANT = "13900000000";

    private ShopRun() {
    }

    /** Posts a form to the server as the app does and returns its reply. */
    static JSONObject post(String path, String... kv) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://app.backend.example/" + path)
                .post(form.build()).build()).execute().body().string();
        return new JSONObject(body);
    }

    /**
     * Registers a new member (the SMS code is read from what the server prints, as a tester reads the phone)
     * and logs it in as the app does; returns its token.
     */
    static String newMember() throws Exception {
        String phone = "16" + String.format("%09d", Math.abs(System.nanoTime()) % 1000000000L);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            post("apps/register/smsVerify", "mphone", phone);
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(printed.toString("UTF-8"));
        if (!code.find()) throw new AssertionError("no SMS code for " + phone);
        JSONObject reply = post("apps/register/register", "mphone", phone, "password", AppRun.PASSWORD,
                "repassword", AppRun.PASSWORD, "captcha", code.group(1));
        if (!"40000".equals(reply.optString("code"))) throw new AssertionError(reply.toString());
        return AppRun.login(phone, AppRun.PASSWORD);
    }

    static String token() {
        return UserUntil.getToken(RuntimeEnvironment.getApplication());
    }

    /** The text of the toast shown last (a plain one or one with the app's own view), or "". */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        text = toast.getView() == null ? "" : texts(toast.getView());
        return text.endsWith("|") ? text.substring(0, text.length() - 1) : text;
    }

    /** The texts of a view and the views under it, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row of a list at an adapter position, once the list has laid out all its rows as a tall screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /**
     * Runs the main looper, letting time pass as it does on a device (frames, pager pages, delayed posts),
     * until done holds.
     */
    static void await(java.util.function.BooleanSupplier done) {
        AppRun.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Lets the time pass after which a submit button takes a tap again (CommonUntil.onClick). */
    static void pastDoubleTapGuard() {
        while (com.common.CommonUntil.onClick()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Taps a view of the dialog shown last. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The fragment of this class that the activity shows (the visible one when there are several). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (found == null || f.getUserVisibleHint() && f.isVisible())) found = (T) f;
        }
        return found;
    }

    /**
     * Has the seeded merchant put products titled word01, word02, ... on sale; returns their ids.
     * The lists show them above the seeded products, so a test takes them off again (withdraw).
     */
    static List<String> publish(String word, int count) throws Exception {
        String owner = AppRun.login(MERCHANT, AppRun.PASSWORD);
        for (int i = 1; i <= count; i++) {
            JSONObject reply = post("apps/company/productAdd", "token", owner, "title", String.format("%s%02d", word, i),
                    "price", String.valueOf(100 + i), "num", "10");
            if (!"40000".equals(reply.optString("code"))) throw new AssertionError(reply.toString());
        }
        List<String> ids = new ArrayList<>();
        for (int page = 1; ; page++) {
            JSONArray found = post("apps/product/index", "title", word, "page", String.valueOf(page))
                    .getJSONObject("list").getJSONArray("product_list");
            if (found.length() == 0) return ids;
            for (int i = 0; i < found.length(); i++) ids.add(found.getJSONObject(i).getString("product_id"));
        }
    }

    /** Takes the seeded merchant's products of these ids off the server. */
    static void withdraw(List<String> ids) throws Exception {
        JSONObject reply = post("apps/company/productDel", "token", AppRun.login(MERCHANT, AppRun.PASSWORD), "ids", String.join(",", ids));
        if (!"40000".equals(reply.optString("code"))) throw new AssertionError(reply.toString());
    }

    /**
     * Scrolls the page that a refresh layout holds to its end (a list that shows all its rows is there already)
     * and pulls it up from there, as a finger does to load more at the end of a list.
     */
    static void loadMore(ViewGroup refresh) {
        if (refresh.getChildAt(0) instanceof NestedScrollView) refresh.getChildAt(0).scrollTo(0, Integer.MAX_VALUE / 2);
        AppRun.pullUp(refresh);
    }
}
