/*
 * Builds an alert dialog with three wheel views in a row: years from a hundred back to ten ahead,
 * the twelve months, and the days of whichever month is chosen. The day wheel is refilled whenever
 * the year or month wheel changes. The positive button turns the three wheel positions back into a
 * date.
 */
package com.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog with a wheel each for year, month and day (no time), starting at today.
 * Each wheel can be left out; a left-out month or day counts as the first. "确定" hands the chosen
 * date to the listener.
 */
public class DateTimeDialogOnlyYMD extends AlertDialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * With these values the year list has 111 entries, and the current year sits at index 100.
     */
    private static final int YEARS_BACK = 100;
    private static final int YEARS_AHEAD = 10;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final int firstYear;

    public DateTimeDialogOnlyYMD(Context context, final MyOnDateSetListener listener,
                                 boolean showYear, boolean showMonth, boolean showDay) {
        super(context);
        Calendar today = Calendar.getInstance();
        firstYear = today.get(Calendar.YEAR) - YEARS_BACK;
        String[] years = new String[YEARS_BACK + YEARS_AHEAD + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (firstYear + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        LinearLayout wheels = new LinearLayout(context);
        yearWheel = addWheel(wheels, years, showYear);
        monthWheel = addWheel(wheels, months, showMonth);
        // Starts empty; updateDays fills it once the year and month wheels are placed.
        dayWheel = addWheel(wheels, new String[0], showDay);
        // A hidden year wheel still sits at this index, so the result uses the current year.
        yearWheel.setCurrentItem(YEARS_BACK);
        // The wheel index equals Calendar's zero-based month, so index 0 is January.
        monthWheel.setCurrentItem(showMonth ? today.get(Calendar.MONTH) : 0);
        // This must run before the day is set, so that today's day index exists in the list.
        updateDays();
        dayWheel.setCurrentItem(showDay ? today.get(Calendar.DAY_OF_MONTH) - 1 : 0);
        OnWheelChangedListener monthLength = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The listeners are added after the start positions are set, so setup does not refill the
        // days a second time.
        yearWheel.addChangingListener(monthLength);
        monthWheel.addChangingListener(monthLength);
        setView(wheels);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDateSet(selected().getTime());
            }
        });
        // With no listener, this button only closes the dialog, as AlertDialog does after any
        // button press.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    private WheelView addWheel(LinearLayout wheels, String[] items, boolean shown) {
        WheelView wheel = new WheelView(getContext(), null);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), items));
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day, so the result is midnight of the chosen day.
        calendar.clear();
        // Wheel positions become field values: year index 100, month 0 and day 4 give January 5 of
        // the current year.
        calendar.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        return calendar;
    }

    /** The day wheel offers as many days as the chosen month has. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        // getActualMaximum gives 28 or 29 for February depending on the year, and 30 or 31 for the
        // other months.
        String[] days = new String[month.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
    }
}
