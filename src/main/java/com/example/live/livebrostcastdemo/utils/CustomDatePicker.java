/*
 * Keeps three calendars: the start and end bounds parsed in the constructor, and the selected
 * moment, all with seconds and milliseconds zeroed. Each wheel change updates the selected
 * calendar, and updatePickers then clamps it into the bounds and recomputes every wheel's range,
 * so a wheel offers only values that keep the moment between start and end. show parses the
 * initial value and runs the same update before opening, and confirm formats the selected calendar
 * back to text for the handler. showSpecificTime affects the next show call, which zeroes hour and
 * minute when the time is hidden.
 */
package com.example.live.livebrostcastdemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.example.live.livebrostcastdemo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog picking a date (and, if shown, a time) between a start and an end, both written
 * "yyyy-MM-dd HH:mm". The choice goes to the ResultHandler in the same format.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mIsLoop = true;
    private boolean mShowTime = true;

    private Dialog mDialog;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        parse(startDate, mStart);
        parse(endDate, mEnd);
        // A reversed range collapses to the single start moment, so every wheel then offers one
        // fixed value.
        if (mEnd.before(mStart)) {
            mEnd.setTimeInMillis(mStart.getTimeInMillis());
        }
        initDialog();
    }

    /**
     * Unparseable or null text falls back to the current time; for example, "abc" and null both
     * give now. Seconds are dropped in every case, so comparisons with the bounds work on whole
     * minutes.
     */
    private void parse(String text, Calendar into) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            into.setTime(sdf.parse(text));
        } catch (ParseException | NullPointerException e) {
            into.setTimeInMillis(System.currentTimeMillis());
        }
        into.set(Calendar.SECOND, 0);
        into.set(Calendar.MILLISECOND, 0);
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.dialog_full);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);

        mYear = mDialog.findViewById(R.id.np_year);
        mMonth = mDialog.findViewById(R.id.np_month);
        mDay = mDialog.findViewById(R.id.np_day);
        mHour = mDialog.findViewById(R.id.np_hour);
        mMinute = mDialog.findViewById(R.id.np_minute);
        // Month, day, hour and minute show two digits, so 5 appears as 05; the year is shown
        // unformatted.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        mMonth.setFormatter(twoDigits);
        mDay.setFormatter(twoDigits);
        mHour.setFormatter(twoDigits);
        mMinute.setFormatter(twoDigits);

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mYear) {
                    setKeepingDay(Calendar.YEAR, newVal);
                } else if (picker == mMonth) {
                    // The month wheel shows 1 to 12 while Calendar months run 0 to 11, hence the
                    // minus one here and the plus one in updatePickers.
                    setKeepingDay(Calendar.MONTH, newVal - 1);
                } else if (picker == mDay) {
                    mSelected.set(Calendar.DAY_OF_MONTH, newVal);
                } else if (picker == mHour) {
                    mSelected.set(Calendar.HOUR_OF_DAY, newVal);
                } else if (picker == mMinute) {
                    mSelected.set(Calendar.MINUTE, newVal);
                }
                // Re-clamps and rebuilds all ranges after any wheel moves, because a change of
                // year or month can narrow the ranges of the wheels below it.
                updatePickers();
            }
        };
        mYear.setOnValueChangedListener(listener);
        mMonth.setOnValueChangedListener(listener);
        mDay.setOnValueChangedListener(listener);
        mHour.setOnValueChangedListener(listener);
        mMinute.setOnValueChangedListener(listener);

        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
                mHandler.handle(sdf.format(mSelected.getTime()));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Changes the year or month; a day past the end of the new month becomes its last day.
     */
    private void setKeepingDay(int field, int value) {
        // Day 1 is set first so that changing the field cannot overflow into the next month, as
        // day 31 would in a 30-day month. The old day is then capped at the new month's length, so
        // 31 becomes 30.
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void updatePickers() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);

        // Each flag is true only when every larger field matches the bound; startDay, for example,
        // needs the same year, month and day as mStart. A true flag pins the lower end (or upper
        // end) of the next smaller wheel to the bound's value, and otherwise that wheel gets its
        // full natural range.
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH);
        boolean startDay = startMonth && day == mStart.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && hour == mStart.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == mEnd.get(Calendar.HOUR_OF_DAY);

        setRange(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setRange(mMonth, startYear ? mStart.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month + 1);
        // Unless capped by the end month, the day range ends at the selected month's actual
        // length, between 28 and 31.
        setRange(mDay, startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(mHour, startDay ? mStart.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(mMinute, startHour ? mStart.get(Calendar.MINUTE) : 0,
                endHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
    }

    /**
     * Example: with an old range of 1..5 and a new one of 10..12, setting min 10 directly would
     * pass the max of 5. Widening to 1..12 first lets min 10 and then max 12 apply in turn.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Widen first so the new bounds never cross the old ones.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is set after the bounds so it falls inside them, and wrapping follows the
        // current loop setting on every range update.
        picker.setValue(value);
        picker.setWrapSelectorWheel(mIsLoop);
    }

    /**
     * Shows or hides the hour and minute wheels.
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        mHour.setVisibility(visibility);
        mMinute.setVisibility(visibility);
        mDialog.findViewById(R.id.tv_time_colon).setVisibility(visibility);
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        // Applied at once to all five wheels and stored for later range updates.
        mYear.setWrapSelectorWheel(isLoop);
        mMonth.setWrapSelectorWheel(isLoop);
        mDay.setWrapSelectorWheel(isLoop);
        mHour.setWrapSelectorWheel(isLoop);
        mMinute.setWrapSelectorWheel(isLoop);
    }

    /**
     * Opens the dialog at the given time ("yyyy-MM-dd HH:mm"), kept within the range.
     */
    public void show(String time) {
        parse(time, mSelected);
        // With the time wheels hidden, the chosen time is midnight, so the handler gets 00:00
        // unless the start bound lies later that day and clamping raises it.
        if (!mShowTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        updatePickers();
        mDialog.show();
    }
}
