/*
 * Robolectric test of adding a delivery address. A newly registered member opens the address list,
 * taps add, fills the edit screen, picks a region on the wheel dialog and saves. A reopened list
 * screen then loads the address from the server. turn() drives each wheel by setting positions and
 * confirming until the chosen region matches.
 */
package org.obvaren.bralelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityAddress;
import com.activity.ActivityAddressEdit;
import com.view.wheelview.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.bralelor.AppRun;
import org.obvaren.bralelor.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The member's delivery addresses: adding one with its region (上海市 浦东新区), and the list. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void serve() {
        Account.listen();
    }

    @Test
    public void anAddedAddressIsListed() throws Exception {
        // A member who has just registered has no addresses, which is why the reopened list must
        // show exactly one row.
        Account.newMember();
        Activity addresses = Robolectric.buildActivity(ActivityAddress.class).setup().get();
        Account.tap(addresses, R.id.btn_add);
        Activity edit = Account.next(addresses, ActivityAddressEdit.class);
        Account.type(edit, R.id.et_name, "韩梅梅");
        Account.type(edit, R.id.et_phone, "13911112222");
        // Tapping the region field opens the wheel dialog that turn() works on.
        Account.tap(edit, R.id.et_provice);
        turn(edit, R.id.id_area, "上海市");
        // After the district wheel, the field shows province, city and district run together,
        // hence the repeated city name.
        turn(edit, R.id.id_area_child2, "上海市上海市浦东新区");
        // The region is kept as the screen shows it, so the row check doesn't depend on how the
        // region is spelled.
        String region = ((TextView) edit.findViewById(R.id.et_provice)).getText().toString();
        Account.type(edit, R.id.et_address_detail, "人民路1号");
        Account.tap(edit, R.id.btn);
        Account.waitToast("添加成功");
        assertTrue(edit.isFinishing());
        // A new list screen is built so that its rows come from the server.
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(ActivityAddress.class).setup().get()
                .findViewById(R.id.rv_view);
        AppRun.waitFor(() -> Account.rows(list) == 1);
        View row = Account.row(list, 0);
        assertEquals("韩梅梅", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Spaces are stripped so that any separators the row puts between region and street don't
        // matter.
        assertEquals(region + "人民路1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString().replace(" ", ""));
    }

    /** Turns a wheel of the region dialog, confirming each row, until the region chosen starts with the text. */
    private static void turn(Activity edit, int wheel, String text) {
        TextView chosen = edit.findViewById(R.id.et_provice);
        // Each pass sets wheel position i and confirms. With the wanted row at index 3, positions
        // 0 to 3 are tried; the loop stops once the field starts with the text, or after 50 tries.
        for (int i = 0; i < 50 && !chosen.getText().toString().startsWith(text); i++) {
            ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheel)).setCurrentItem(i);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        }
        // The field's text is the failure message, showing what was chosen instead.
        assertTrue(chosen.getText().toString(), chosen.getText().toString().startsWith(text));
    }
}
