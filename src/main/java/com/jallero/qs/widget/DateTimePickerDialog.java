/*
 * Shows a bottom-anchored dialog with five scrolling wheels, for year, month, day, hour and
 * minute, that offer only moments between a start and an end time given as "yyyy-MM-dd HH:mm"
 * strings. The constructor parses the bounds and builds the views once. Each show splits the
 * bounds into fields, fills the wheel lists from the start moment, then applies the requested
 * selection. Scrolling a wheel writes its value into selectedCalendar and rebuilds each wheel
 * below it in turn, with 100 ms delays between steps, narrowing a range when the higher fields sit
 * on a bound. A bit mask decides whether the hour and minute wheels take part, and the select
 * button reports the calendar as text together with the request code passed to show.
 */
package com.jallero.qs.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallero.qs.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerDialog {
    /**
     * Receives the chosen moment as "yyyy-MM-dd HH:mm" text and the request code given to show, so
     * one listener can serve several callers.
     */
    public interface OnDateSelectedListener {
        public void onDateSelected(String date, int requestCode);
    }

    /**
     * Each value is a single bit, so the units combine into the timeUnits mask: HOUR 1 plus MINUTE
     * 2 gives 3 for both.
     */
    public enum TimeUnit2  {
        HOUR(0x01), MINUTE(0x02);

        public int value;

        private TimeUnit2(int value) {
            this.value = value;
        }
    }

    private OnDateSelectedListener listener;

    private Context context;

    private Dialog dialog;

    /**
     * The five wheels, each fed a list of two-digit texts, or four-digit texts for years.
     */
    private DatePickerView yearView;
    private DatePickerView monthView;
    private DatePickerView dayView;
    private DatePickerView hourView;
    private DatePickerView minuteView;

    private ArrayList<String> yearData;
    private ArrayList<String> monthData;
    private ArrayList<String> dayData;
    private ArrayList<String> hourData;
    private ArrayList<String> minuteData;

    private TextView hourText;
    private TextView minuteText;
    private TextView titleView;
    private TextView cancelView;
    private TextView selectView;

    /**
     * Bound fields split from startCalendar and endCalendar by computeBounds; months are stored as
     * 1 to 12, not Calendar's 0 to 11.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHour;
    private int startMinute;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;

    /**
     * Holds the moment the wheels currently show; every wheel listener and range update reads and
     * writes it, and the select button formats it for the listener.
     */
    private Calendar selectedCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Set by computeBounds. buildDataLists tests them from year down, so only the first true flag
     * picks its branch.
     */
    private boolean yearDiffers;
    private boolean monthDiffers;
    private boolean dayDiffers;
    private boolean hourDiffers;
    private boolean minuteDiffers;

    private String title;

    private int requestCode;

    /**
     * Stays false when the constructor rejected a bound, because the dialog and views were then
     * never made; each public method returns at its check.
     */
    private boolean initialized = false;

    /**
     * Last chosen wheel texts in two-digit form such as "05"; updateMonths and updateDays keep
     * them when they still fit the new list and clamp them otherwise.
     */
    private String selectedMonth;
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;

    /**
     * Bit mask of the time wheels the user may scroll; it starts with both hour and minute set,
     * and setTimeVisible clears or restores it.
     */
    private int timeUnits = TimeUnit2.HOUR.value + TimeUnit2.MINUTE.value;

    private void createDialog() {
        // Created only once; a later call keeps the existing dialog and its window settings.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.TimePickerDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_picker);

            Window window = dialog.getWindow();
            // Anchors the dialog to the bottom and stretches it to the display width read from the
            // default display's metrics.
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = metric.widthPixels;
            window.setAttributes(layoutParams);
        }
    }

    private void initViews() {
        yearView = (DatePickerView) dialog.findViewById(R.id.year_pv);
        monthView = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayView = (DatePickerView) dialog.findViewById(R.id.day_pv);
        hourView = (DatePickerView) dialog.findViewById(R.id.hour_pv);
        minuteView = (DatePickerView) dialog.findViewById(R.id.minute_pv);

        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        selectView = (TextView) dialog.findViewById(R.id.tv_select);

        hourText = (TextView) dialog.findViewById(R.id.hour_text);
        minuteText = (TextView) dialog.findViewById(R.id.minute_text);

        titleView.setText(title);

        // Cancel closes the dialog without calling the listener, so the caller hears nothing.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats with the same pattern the bounds use, so the reported text can be passed
                // back to the constructor or setSelectedDate. The fixed locale keeps the output
                // independent of the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                listener.onDateSelected(sdf.format(selectedCalendar.getTime()), requestCode);
                dialog.dismiss();
            }
        });
    }

    private void computeBounds() {
        this.startYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1 for January, matching the two-digit
        // month texts.
        this.startMonth = startCalendar.get(Calendar.MONTH) + 1;
        this.startDay = startCalendar.get(Calendar.DATE);
        this.startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        this.startMinute = startCalendar.get(Calendar.MINUTE);

        this.endYear = endCalendar.get(Calendar.YEAR);
        this.endMonth = endCalendar.get(Calendar.MONTH) + 1;
        this.endDay = endCalendar.get(Calendar.DATE);
        this.endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        this.endMinute = endCalendar.get(Calendar.MINUTE);

        this.yearDiffers = this.startYear != this.endYear;
        // Each flag is cleared when the flag just above it is set. With 2024-03-05 10:00 to
        // 2024-03-05 18:30, the first three are false and hourDiffers is true, which also clears
        // minuteDiffers.
        this.monthDiffers = !this.yearDiffers && (this.startMonth != this.endMonth);
        this.dayDiffers = !this.monthDiffers && (this.startDay != this.endDay);
        this.hourDiffers = !this.dayDiffers && (this.startHour != this.endHour);
        this.minuteDiffers = !this.hourDiffers && (this.startMinute != this.endMinute);

        // The selection starts at the start moment, which is index 0 of every list that
        // buildDataLists makes.
        this.selectedCalendar.setTime(startCalendar.getTime());
    }

    /**
     * Fills each wheel list starting from the start moment's field. The field where start and end
     * first differ runs to the end value, coarser fields hold one value, and finer fields run from
     * their start value to their natural maximum. Example: 2023-11-20 08:30 to 2024-02-01 gives
     * years 2023 to 2024, months 11 to 12, days 20 to 30, hours 08 to 23 and minutes 30 to 59. A
     * time unit whose bit is clear gets only its start value.
     */
    private void buildDataLists() {
        clearDataLists();

        // Years differ: the finer wheels get the start year's remaining months, the start month's
        // remaining days and so on.
        if (this.yearDiffers) {
            // Add years
            for (int i = this.startYear; i <= this.endYear; ++i) {
                this.yearData.add(String.valueOf(i));
            }

            // Add months
            for (int i = this.startMonth; i <= 12; ++i) {
                this.monthData.add(formatTwoDigits(i));
            }

            // Add days
            for (int i = this.startDay; i <= this.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); ++i) {
                this.dayData.add(formatTwoDigits(i));
            }

            // Add hours
            if ((this.timeUnits & TimeUnit2.HOUR.value) != TimeUnit2.HOUR.value) {
                this.hourData.add(formatTwoDigits(this.startHour));
            } else {
                for (int i = this.startHour; i <= 23; ++i) {
                    this.hourData.add(formatTwoDigits(i));
                }
            }

            // Add minutes
            if ((this.timeUnits & TimeUnit2.MINUTE.value) != TimeUnit2.MINUTE.value) {
                this.minuteData.add(formatTwoDigits(this.startMinute));
            } else {
                for (int i = this.startMinute; i <= 59; ++i) {
                    this.minuteData.add(formatTwoDigits(i));
                }
            }
        } else {
            // Same year, months differ: months run from startMonth to endMonth, and the finer
            // wheels run from their start values.
            if (this.monthDiffers) {
                this.yearData.add(String.valueOf(this.startYear));
                for (int i = this.startMonth; i <= this.endMonth; ++i) {
                    this.monthData.add(formatTwoDigits(i));
                }
                for (int i = this.startDay; i <= this.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); ++i) {
                    this.dayData.add(formatTwoDigits(i));
                }
                if ((this.timeUnits & TimeUnit2.HOUR.value) != TimeUnit2.HOUR.value) {
                    this.hourData.add(formatTwoDigits(this.startHour));
                } else {
                    for (int i = this.startHour; i <= 23; ++i) {
                        this.hourData.add(formatTwoDigits(i));
                    }
                }
                if ((this.timeUnits & TimeUnit2.MINUTE.value) != TimeUnit2.MINUTE.value) {
                    this.minuteData.add(formatTwoDigits(this.startMinute));
                } else {
                    for (int i = this.startMinute; i <= 59; ++i) {
                        this.minuteData.add(formatTwoDigits(i));
                    }
                }
            } else {
                // Same month, days differ: one year and one month, with days from startDay to
                // endDay.
                if (this.dayDiffers) {
                    this.yearData.add(String.valueOf(this.startYear));
                    this.monthData.add(formatTwoDigits(this.startMonth));
                    for (int i = this.startDay; i <= this.endDay; ++i) {
                        this.dayData.add(formatTwoDigits(i));
                    }
                    if ((this.timeUnits & TimeUnit2.HOUR.value) != TimeUnit2.HOUR.value) {
                        this.hourData.add(formatTwoDigits(this.startHour));
                    } else {
                        for (int i = this.startHour; i <= 23; ++i) {
                            this.hourData.add(formatTwoDigits(i));
                        }
                    }
                    if ((this.timeUnits & TimeUnit2.MINUTE.value) != TimeUnit2.MINUTE.value) {
                        this.minuteData.add(formatTwoDigits(this.startMinute));
                    } else {
                        for (int i = this.startMinute; i <= 59; ++i) {
                            this.minuteData.add(formatTwoDigits(i));
                        }
                    }
                } else {
                    // Same day, hours differ: when the hour bit is set, hours run from startHour
                    // to endHour.
                    if (this.hourDiffers) {
                        this.yearData.add(String.valueOf(this.startYear));
                        this.monthData.add(formatTwoDigits(this.startMonth));
                        this.dayData.add(formatTwoDigits(this.startDay));
                        if ((this.timeUnits & TimeUnit2.HOUR.value) != TimeUnit2.HOUR.value) {
                            this.hourData.add(formatTwoDigits(this.startHour));
                        } else {
                            for (int i = this.startHour; i <= this.endHour; ++i) {
                                this.hourData.add(formatTwoDigits(i));
                            }
                        }
                        if ((this.timeUnits & TimeUnit2.MINUTE.value) != TimeUnit2.MINUTE.value) {
                            this.minuteData.add(formatTwoDigits(this.startMinute));
                        } else {
                            for (int i = this.startMinute; i <= 59; ++i) {
                                this.minuteData.add(formatTwoDigits(i));
                            }
                        }
                    } else {
                        if (this.minuteDiffers) {
                            this.yearData.add(String.valueOf(this.startYear));
                            this.monthData.add(formatTwoDigits(this.startMonth));
                            this.dayData.add(formatTwoDigits(this.startDay));
                            // When only minutes differ, the hour list is just the start hour
                            // whatever the hour bit says.
                            this.hourData.add(formatTwoDigits(this.startHour));
                            if ((this.timeUnits & TimeUnit2.MINUTE.value) != TimeUnit2.MINUTE.value) {
                                this.minuteData.add(formatTwoDigits(this.startMinute));
                            } else {
                                for (int i = this.startMinute; i <= this.endMinute; ++i) {
                                    this.minuteData.add(formatTwoDigits(i));
                                }
                            }
                        }
                    }
                }
            }
        }

        bindDataToViews();
    }

    private String formatTwoDigits(int number) {
        // Pads single digits with a zero, so 7 becomes "07", which matches the texts the wheels
        // hold and the parts of a "yyyy-MM-dd HH:mm" string.
        if (number < 10) return "0" + String.valueOf(number);
        return String.valueOf(number);
    }

    /**
     * Index of the end of a contiguous, ascending list nearest to a value it does not contain.
     */
    private int nearestIndex(ArrayList<String> data, String value) {
        // Compares numerically: a value below the first entry maps to index 0 and anything else to
        // the last index; an empty list makes get(0) throw.
        return Integer.parseInt(value) < Integer.parseInt(data.get(0)) ? 0 : data.size() - 1;
    }

    private void clearDataLists() {
        // Lists are created on first use, then reused and cleared in place on each later build.
        if (this.yearData == null) this.yearData = new ArrayList<String>();
        if (this.monthData == null) this.monthData = new ArrayList<String>();
        if (this.dayData == null) this.dayData = new ArrayList<String>();
        if (this.hourData == null) this.hourData = new ArrayList<String>();
        if (this.minuteData == null) this.minuteData = new ArrayList<String>();

        this.yearData.clear();
        this.monthData.clear();
        this.dayData.clear();
        this.hourData.clear();
        this.minuteData.clear();
    }

    /**
     * Gives each wheel its list and selects index 0, which is the start value in every list from
     * buildDataLists, then refreshes which wheels may scroll.
     */
    private void bindDataToViews() {
        this.yearView.setData(this.yearData);
        this.monthView.setData(this.monthData);
        this.dayView.setData(this.dayData);
        this.hourView.setData(this.hourData);
        this.minuteView.setData(this.minuteData);

        this.yearView.setSelected(0);
        this.monthView.setSelected(0);
        this.dayView.setSelected(0);
        this.hourView.setSelected(0);
        this.minuteView.setSelected(0);

        this.updateScrollable();
    }

    private void setSelectListeners() {
        // Each listener stores its field in selectedCalendar and then rebuilds the wheel below it,
        // so one scroll ripples down to the minute wheel.
        this.yearView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
                updateMonths();
            }
        });

        this.monthView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Day is set to 1 before the month, so a day such as 31 cannot spill into the next
                // month when the new month is shorter; updateDays then sets a valid day.
                selectedCalendar.set(Calendar.DATE, 1);
                selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
                selectedMonth = text;
                updateDays();
            }
        });

        this.dayView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Only the day changes here; updateHours narrows the hour range for the new day.
                selectedCalendar.set(Calendar.DATE, Integer.parseInt(text));
                selectedDay = text;
                updateHours();
            }
        });

        this.hourView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
                selectedHour = text;
                updateMinutes();
            }
        });

        this.minuteView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The minute wheel is last in the chain, so it only records its value.
                selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text));
                selectedMinute = text;
            }
        });
    }

    /**
     * The month range depends on the chosen year: start year gives startMonth–12 (startMonth–endMonth
     * when it is also the end year), end year gives 1–endMonth, any other year gives 1–12.
     */
    private void updateMonths() {
        this.monthData.clear();

        int selectedYear = selectedCalendar.get(Calendar.YEAR);

        if (selectedYear == this.startYear) {
            // Example: with start 2023-11 and end 2024-02, picking 2023 gives 11 to 12 and picking
            // 2024 gives 01 to 02.
            for (int i = this.startMonth; i <= (selectedYear == this.endYear ? this.endMonth : 12); ++i) {
                this.monthData.add(formatTwoDigits(i));
            }
        } else {
            if (selectedYear == this.endYear) {
                for (int i = 1; i <= endMonth; ++i) {
                    this.monthData.add(formatTwoDigits(i));
                }
            } else {
                for (int i = 1; i <= 12; ++i) {
                    this.monthData.add(formatTwoDigits(i));
                }
            }
        }

        this.monthView.setData(this.monthData);

        // If the previous month is not in the new list, selection falls back to its nearest end.
        // Example: end month 4 with "09" selected gives 01–04 and picks index 3.
        if (!this.monthData.contains(selectedMonth)) {
            selectedMonth = this.monthData.get(nearestIndex(this.monthData, selectedMonth));
            this.monthView.setSelected(selectedMonth);
            // Resetting the day first keeps the month change from rolling over, as in the month
            // listener.
            selectedCalendar.set(Calendar.DATE, 1);
            selectedCalendar.set(Calendar.MONTH, Integer.valueOf(selectedMonth) - 1);
        } else {
            this.monthView.setSelected(selectedMonth);
            selectedCalendar.set(Calendar.DATE, 1);
            selectedCalendar.set(Calendar.MONTH, Integer.valueOf(selectedMonth) - 1);
        }

        // A short fade-and-grow on the month wheel shows that its range changed.
        animatePulse(this.monthView);

        // The day wheel is rebuilt after a 100 ms delay on the view's queue, and updateDays chains
        // on to hours and minutes the same way.
        this.monthView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDays();
            }
        }, 100);
    }

    /**
     * Start month runs from startDay to the month's length (to endDay when it is also the end
     * month); end month runs from 1 to endDay; otherwise the whole month. getActualMaximum follows the chosen year and month, e.g. February
     * 2024 gives 29.
     */
    private void updateDays() {
        this.dayData.clear();

        int selectedYear = selectedCalendar.get(Calendar.YEAR);
        // This local int is read from the calendar and hides the text field of the same name
        // inside this method.
        int selectedMonth = selectedCalendar.get(Calendar.MONTH) + 1;

        if (selectedYear == this.startYear && selectedMonth == this.startMonth) {
            for (int i = this.startDay; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth ? this.endDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)); ++i) {
                this.dayData.add(formatTwoDigits(i));
            }
        } else {
            if (selectedYear == this.endYear && selectedMonth == this.endMonth) {
                for (int i = 1; i <= this.endDay; ++i) {
                    this.dayData.add(formatTwoDigits(i));
                }
            } else {
                for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); ++i) {
                    this.dayData.add(formatTwoDigits(i));
                }
            }
        }

        this.dayView.setData(this.dayData);

        // Clamps when the old day is not in the new list. Example: 31 selected,
        // moving to February 2023 gives 28 < 31, so index 27 and day "28".
        if (!this.dayData.contains(this.selectedDay)) {
            this.selectedDay = this.dayData.get(nearestIndex(this.dayData, this.selectedDay));
            this.dayView.setSelected(this.selectedDay);
        } else {
            this.dayView.setSelected(this.selectedDay);
        }

        // Written after the clamp, so the calendar's day matches the entry the wheel shows.
        this.selectedCalendar.set(Calendar.DATE, Integer.parseInt(selectedDay));

        animatePulse(this.dayView);

        this.dayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateHours();
            }
        }, 100);
    }

    /**
     * Runs only while the hour bit is set. Start day gives startHour–23 (startHour–endHour when it
     * is also the end day), end day gives 0–endHour, otherwise 0–23.
     */
    private void updateHours() {
        // With the hour bit clear, the hour list stays as buildDataLists left it.
        if ((this.timeUnits & TimeUnit2.HOUR.value) == TimeUnit2.HOUR.value) {
            this.hourData.clear();

            int selectedYear = this.selectedCalendar.get(Calendar.YEAR);
            int selectedMonth = this.selectedCalendar.get(Calendar.MONTH) + 1;
            int selectedDay = this.selectedCalendar.get(Calendar.DATE);

            // Example: start 2024-03-05 22:00 and end 2024-03-06 04:00 give hours 22 to 23 on the
            // 5th and 00 to 04 on the 6th.
            if (selectedYear == this.startYear && selectedMonth == this.startMonth && selectedDay == this.startDay) {
                for (int i = this.startHour; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay ? this.endHour : 23); ++i) {
                    this.hourData.add(formatTwoDigits(i));
                }
            } else {
                if (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay) {
                    for (int i = 0; i <= this.endHour; ++i) {
                        this.hourData.add(formatTwoDigits(i));
                    }
                } else {
                    for (int i = 0; i <= 23; ++i) {
                        this.hourData.add(formatTwoDigits(i));
                    }
                }
            }

            this.hourView.setData(this.hourData);

            if (this.hourData.size() < 24 && Integer.valueOf(this.selectedHour) > this.hourData.size()) {
                this.hourView.setSelected(this.hourData.size() - 1);
                this.selectedCalendar.set(Calendar.HOUR_OF_DAY, this.hourData.size());
                this.selectedHour = this.formatTwoDigits(this.hourData.size());
            } else {
                this.hourView.setSelected(this.selectedHour);
                this.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(this.selectedHour));
            }

            animatePulse(this.hourView);
        }

        // Scheduled outside the bit check, so minutes are still recomputed when the hour bit is
        // clear.
        this.hourView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMinutes();
            }
        }, 100);
    }

    /**
     * Last step of the cascade. It rebuilds the minute range for the chosen year, month, day and
     * hour: from startMinute upward on the start hour, and up to endMinute on the end hour. It
     * then refreshes which wheels may scroll. Example: a start of 10:45 on the start day gives 45
     * to 59 for hour 10 and 00 to 59 for hour 11.
     */
    private void updateMinutes() {
        if ((this.timeUnits & TimeUnit2.MINUTE.value) == TimeUnit2.MINUTE.value) {
            this.minuteData.clear();

            int selectedYear = this.selectedCalendar.get(Calendar.YEAR);
            int selectedMonth = this.selectedCalendar.get(Calendar.MONTH) + 1;
            int selectedDay = this.selectedCalendar.get(Calendar.DATE);
            int selectedHour = this.selectedCalendar.get(Calendar.HOUR_OF_DAY);

            if (selectedYear == this.startYear && selectedMonth == this.startMonth && selectedDay == this.startDay && selectedHour == this.startHour) {
                for (int i = this.startMinute; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay && selectedHour == this.endHour ? this.endMinute : 59); ++i) {
                    this.minuteData.add(formatTwoDigits(i));
                }
            } else {
                if (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay && selectedHour == this.endHour) {
                    for (int i = 0; i <= this.endMinute; ++i) {
                        this.minuteData.add(formatTwoDigits(i));
                    }
                } else {
                    for (int i = 0; i <= 59; ++i) {
                        this.minuteData.add(formatTwoDigits(i));
                    }
                }
            }

            this.minuteView.setData(this.minuteData);

            if (this.minuteData.size() < 60 && this.minuteData.size() < Integer.valueOf(this.selectedMinute)) {
                this.minuteView.setSelected(this.minuteData.size() - 1);
                this.selectedCalendar.set(Calendar.MINUTE, this.minuteData.size());
                this.selectedMinute = formatTwoDigits(this.minuteData.size());
            } else {
                this.minuteView.setSelected(this.selectedMinute);
                this.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(this.selectedMinute));
            }

            animatePulse(this.minuteView);
        }

        // Runs even with the minute bit clear, since earlier steps may have changed how many items
        // the other wheels hold.
        this.updateScrollable();
    }

    /**
     * Animates alpha from 1 to 0 and back, and both scales from 1 to 1.3 and back, together over
     * 200 ms.
     */
    private void animatePulse(View view) {
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScaleX, pvhScaleY)
                .setDuration(200)
                .start();
    }

    /**
     * A wheel may scroll only when it has more than one entry; the hour and minute wheels also
     * need their bit set in timeUnits.
     */
    private void updateScrollable() {
        this.yearView.setCanScroll(this.yearData.size() > 1);
        this.monthView.setCanScroll(this.monthData.size() > 1);
        this.dayView.setCanScroll(this.dayData.size() > 1);
        this.hourView.setCanScroll(this.hourData.size() > 1 && (this.timeUnits & TimeUnit2.HOUR.value) == TimeUnit2.HOUR.value);
        this.minuteView.setCanScroll(this.minuteData.size() > 1 && (this.timeUnits & TimeUnit2.MINUTE.value) == TimeUnit2.MINUTE.value);
    }

    /**
     * With no units, the mask is reset to both bits, 3. Otherwise each given unit's bit is flipped
     * by XOR, so from 3, passing HOUR and MINUTE gives 3 ^ 1 = 2, then 2 ^ 2 = 0. Returns the new
     * mask.
     */
    private int setUnitFlags(TimeUnit2... units) {
        if (units == null || units.length == 0) {
            this.timeUnits = TimeUnit2.HOUR.value + TimeUnit2.MINUTE.value;
        } else {
            for (TimeUnit2 u : units) {
                this.timeUnits = this.timeUnits ^ u.value;
            }
        }

        return this.timeUnits;
    }

    public DateTimePickerDialog(Context context, String title, OnDateSelectedListener listener, String start, String end) {
        // Bounds are checked with a strict parser; on failure the constructor returns with
        // initialized false and no other field set.
        if (!isValidDate(start, "yyyy-MM-dd HH:mm")) return;
        if (!isValidDate(end, "yyyy-MM-dd HH:mm")) return;

        initialized = true;
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selectedCalendar = Calendar.getInstance();
        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        try {
            // On a ParseException, the calendars keep the current time set by getInstance.
            this.startCalendar.setTime(sdf.parse(start));
            this.endCalendar.setTime(sdf.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The dialog and views are built here once and reused by every show.
        this.createDialog();
        this.initViews();
    }

    public void show(String selectedDate, int requestCode) {
        // Remembered for the select button, which passes it back to the listener.
        this.requestCode = requestCode;

        if (!this.initialized) return;

        // Make sure the selectedDate string is valid
        if (!isValidDate(selectedDate, "yyyy-MM-dd")) {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        }

        // Nothing is built or shown unless start is strictly earlier than end, comparing epoch
        // milliseconds.
        if (this.startCalendar.getTime().getTime() < this.endCalendar.getTime().getTime()) {
            this.initialized = true;

            // Order matters: bounds must exist before the lists are built, and the requested
            // selection comes last, so it overrides the index-0 default.
            this.computeBounds();
            this.buildDataLists();
            this.setSelectListeners();
            this.setSelectedDate(selectedDate);

            this.dialog.show();
        }
    }

    // Setters
    public void setTimeVisible(boolean visible) {
        // Lists are built from timeUnits in show, so this affects the next show; hiding clears
        // both bits and showing resets them to 3.
        if (!this.initialized) return;

        if (visible) {
            this.setUnitFlags();
            this.hourView.setVisibility(View.VISIBLE);
            this.hourText.setVisibility(View.VISIBLE);
            this.minuteView.setVisibility(View.VISIBLE);
            this.minuteText.setVisibility(View.VISIBLE);
        } else {
            this.setUnitFlags(TimeUnit2.HOUR, TimeUnit2.MINUTE);
            this.hourView.setVisibility(View.GONE);
            this.hourText.setVisibility(View.GONE);
            this.minuteView.setVisibility(View.GONE);
            this.minuteText.setVisibility(View.GONE);
        }
    }

    public void setLoop(boolean loop) {
        if (!this.initialized) return;

        // Passes the looping choice to all five wheels; setMonthLoop and setDayLoop each change
        // one wheel.
        this.yearView.setIsLoop(loop);
        this.monthView.setIsLoop(loop);
        this.dayView.setIsLoop(loop);
        this.hourView.setIsLoop(loop);
        this.minuteView.setIsLoop(loop);
    }

    public void setMonthLoop(boolean loop) {
        if (!this.initialized) return;

        this.monthView.setIsLoop(loop);
    }

    public void setDayLoop(boolean loop) {
        if (!this.initialized) return;

        this.dayView.setIsLoop(loop);
    }

    /**
     * Applies a "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" string. It selects the year, then rebuilds the
     * month and day lists, and the hour and minute lists when a time part is given, using the same
     * bound rules as the update methods. It selects the given parts directly and runs
     * synchronously, with no delays. Example: "2024-03-15 09:05" splits into year 2024, month 03,
     * day 15, hour 09 and minute 05.
     */
    public void setSelectedDate(String selectedDate) {
        if (!this.initialized) return;

        String items[] = selectedDate.split(" ");
        String[] date = items[0].split("-");
        String[] time = null;

        // Without a time part, hour and minute keep what buildDataLists or an earlier call set.
        if (items.length == 2) {
            time = items[1].split(":");
        }

        this.yearView.setSelected(date[0]);
        this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(date[0]));

        // The month list is recomputed for the chosen year, so the wheel offers the right range
        // before the given month is selected.
        this.monthData.clear();

        int selectedYear = this.selectedCalendar.get(Calendar.YEAR);

        if (selectedYear == this.startYear) {
            for (int i = this.startMonth; i <= (selectedYear == this.endYear ? this.endMonth : 12); ++i) {
                this.monthData.add(formatTwoDigits(i));
            }
        } else {
            if (selectedYear == this.endYear) {
                for (int i = 1; i <= this.endMonth; ++i) {
                    this.monthData.add(formatTwoDigits(i));
                }
            } else {
                for (int i = 1; i <= 12; ++i) {
                    this.monthData.add(formatTwoDigits(i));
                }
            }
        }

        this.monthView.setData(this.monthData);
        this.monthView.setSelected(date[1]);
        this.selectedMonth = date[1];
        this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);

        animatePulse(this.monthView);

        this.dayData.clear();

        // Read back from the calendar as an int; it hides the text field selectedMonth for the
        // rest of this method.
        int selectedMonth = this.selectedCalendar.get(Calendar.MONTH) + 1;

        if (selectedYear == this.startYear && selectedMonth == this.startMonth) {
            for (int i = this.startDay; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth ? this.endDay : this.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)); ++i) {
                this.dayData.add(formatTwoDigits(i));
            }
        } else {
            if (selectedYear == this.endYear && selectedMonth == this.endMonth) {
                for (int i = 1; i <= this.endDay; ++i) {
                    this.dayData.add(formatTwoDigits(i));
                }
            } else {
                for (int i = 1; i <= this.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); ++i) {
                    this.dayData.add(formatTwoDigits(i));
                }
            }
        }

        this.dayView.setData(this.dayData);
        this.dayView.setSelected(date[2]);
        this.selectedDay = date[2];
        this.selectedCalendar.set(Calendar.DATE, Integer.parseInt(date[2]));

        animatePulse(this.dayView);

        // Each time wheel is rebuilt only when its bit is set; a clear bit leaves both its list
        // and its calendar field as they were.
        if (time != null) {
            if ((this.timeUnits & TimeUnit2.HOUR.value) == TimeUnit2.HOUR.value) {
                this.hourData.clear();

                int selectedDay = this.selectedCalendar.get(Calendar.DATE);

                if (selectedYear == this.startYear && selectedMonth == this.startMonth && selectedDay == this.startDay) {
                    for (int i = this.startHour; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay ? this.endHour : 23); ++i) {
                        this.hourData.add(formatTwoDigits(i));
                    }
                } else {
                    if (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay) {
                        for (int i = 0; i <= this.endHour; ++i) {
                            this.hourData.add(formatTwoDigits(i));
                        }
                    } else {
                        for (int i = 0; i <= 23; ++i) {
                            this.hourData.add(formatTwoDigits(i));
                        }
                    }
                }

                this.hourView.setData(this.hourData);
                this.hourView.setSelected(time[0]);
                this.selectedHour = time[0];
                this.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));

                animatePulse(this.hourView);
            }
            if ((this.timeUnits & TimeUnit2.MINUTE.value) == TimeUnit2.MINUTE.value) {
                this.minuteData.clear();

                int selectedDay = this.selectedCalendar.get(Calendar.DATE);
                int selectedHour = this.selectedCalendar.get(Calendar.HOUR_OF_DAY);

                if (selectedYear == this.startYear && selectedMonth == this.startMonth && selectedDay == this.startDay && selectedHour == this.startHour) {
                    for (int i = this.startMinute; i <= (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay && selectedHour == this.endHour ? this.endMinute : 59); ++i) {
                        this.minuteData.add(formatTwoDigits(i));
                    }
                } else {
                    if (selectedYear == this.endYear && selectedMonth == this.endMonth && selectedDay == this.endDay && selectedHour == this.endHour) {
                        for (int i = 0; i <= this.endMinute; ++i) {
                            this.minuteData.add(formatTwoDigits(i));
                        }
                    } else {
                        for (int i = 0; i <= 59; ++i) {
                            this.minuteData.add(formatTwoDigits(i));
                        }
                    }
                }

                this.minuteView.setData(this.minuteData);
                this.minuteView.setSelected(time[1]);
                this.selectedMinute = time[1];
                this.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));

                animatePulse(this.minuteView);
            }
        }

        // Refreshes scroll permission once all lists for the given date are in place.
        this.updateScrollable();
    }

    /**
     * Strict parsing rejects out-of-range fields such as month 13 or day 32, and any exception
     * counts as invalid.
     */
    private boolean isValidDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        boolean valid = true;
        try {
            sdf.setLenient(false);
            sdf.parse(date);
        } catch (Exception e) {
            valid = false;
        }

        return valid;
    }
}
