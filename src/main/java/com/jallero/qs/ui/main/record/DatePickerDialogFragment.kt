/*
 * Shows a bottom sheet where the user picks a begin date and an end date on a calendar, then
 * reports the pair to a host once both are set. The beginSelected flag decides which end the next
 * tap fills. Tapping either label area flips that flag and recolors the two indicators. The
 * intercept listener turns away a tap that would put begin after end. The select listener stores
 * the date, shows it, and calls back and closes the sheet once neither date is null.
 */
package com.jallero.qs.ui.main.record

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.jallero.qs.R
import com.jallero.qs.util.ext.showToast
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DatePickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Built on first use and shared by both labels. It prints a four-digit year, then month and
     * day, joined by hyphens.
     */
    private val dateFormatter: DateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    /**
     * Both stay null until picked. The callback and dismissal wait until neither is null.
     */
    private var beginDate: Date? = null
    private var endDate: Date? = null
    /**
     * True means the next calendar pick fills the begin date. It starts true, so the begin side is
     * active first.
     */
    private var beginSelected: Boolean = true
    private var callback: Callback? = null

    interface Callback {
        fun onRangeSelected(beginDate: Date, endDate: Date)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity is checked before parentFragment, so the first match wins. If neither
        // implements Callback, picks still update the labels but notify no one.
        if (activity is Callback) {
            callback = activity as Callback
        } else if (parentFragment is Callback) {
            callback = parentFragment as Callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarView: CalendarView = view.findViewById(R.id.calendar_view)
        val prevIv: ImageView = view.findViewById(R.id.calendar_pre_iv)
        val nextIv: ImageView = view.findViewById(R.id.calendar_next_iv)
        val monthTv: TextView = view.findViewById(R.id.calendar_month_tv)
        val beginLayout: LinearLayout = view.findViewById(R.id.date_begin_layout)
        val endLayout: LinearLayout = view.findViewById(R.id.date_end_layout)
        val beginTv: TextView = view.findViewById(R.id.date_begin_tv)
        val endTv: TextView = view.findViewById(R.id.date_end_tv)

        // Paints the begin indicator as active before any click, matching the initial flag.
        updateIndicatorColors()

        beginLayout.setOnClickListener { beginSelected = true; updateIndicatorColors() }
        endLayout.setOnClickListener { beginSelected = false; updateIndicatorColors() }

        // Only dates from the first day of 1970 through today can be picked. Taps outside that
        // range reach onCalendarOutOfRange, which shows a toast.
        calendarView.setRange(1970, 1, 1, calendarView.curYear, calendarView.curMonth, calendarView.curDay)
        calendarView.setOnMonthChangeListener { year, month -> monthTv.text = "${year}年${month}月" }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // Only user clicks count, so a selection with isClick false changes nothing.
                if (isClick && calendar != null) {
                    val date = Date(calendar.timeInMillis)
                    if (beginSelected) {
                        beginDate = date
                        beginTv.text = dateFormatter.format(beginDate)
                    } else {
                        endDate = date
                        endTv.text = dateFormatter.format(endDate)
                    }
                    // 范围选完后关闭当前对话框
                    if (beginDate != null && endDate != null) {
                        // Runs only when both dates are set. If no host implements Callback, the
                        // sheet still closes without reporting.
                        callback?.onRangeSelected(beginDate!!, endDate!!)
                        dismiss()
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                context?.let { showToast(it, "不在选择范围内") }
            }
        })

        calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
                // A null calendar is never blocked.
                if (calendar == null) return false
                val date = Date(calendar.timeInMillis)
                // The checks compare against the stored opposite end. For example, with end set to
                // the 10th, a begin tap on the 12th is blocked. Both comparisons are strict, so
                // begin and end may be the same day.
                if (beginSelected) {
                    // 如果选择的是开始日期，则限制不能大于已选结束日期
                    if (endDate != null && date > endDate!!) {
                        context?.let { showToast(it, "开始时间必须小于结束时间") }
                        return true
                    }
                } else {
                    // 如果选择的是结束日期，则限制不能小于已选开始日期
                    if (beginDate != null && date < beginDate!!) {
                        context?.let { showToast(it, "结束时间必须大于开始时间") }
                        return true
                    }
                }
                return false
            }

            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {}
        })

        // The arrows page the calendar back and forward. The month listener then rewrites the
        // header.
        prevIv.setOnClickListener { calendarView.scrollToPre() }
        nextIv.setOnClickListener { calendarView.scrollToNext() }
    }

    /**
     * Colors the active side blue and the other gray. It calls requireContext, which throws if the
     * fragment is detached. It reaches the indicators through view?, so nothing changes when there
     * is no view.
     */
    private fun updateIndicatorColors() {
        val grayColor = ContextCompat.getColor(requireContext(), R.color.colorTextSecondary)
        val blueColor = ContextCompat.getColor(requireContext(), R.color.blue)
        view?.findViewById<TextView?>(R.id.begin_indicator_tv)?.setTextColor(if (beginSelected) blueColor else grayColor)
        view?.findViewById<TextView?>(R.id.end_indicator_tv)?.setTextColor(if (beginSelected) grayColor else blueColor)
    }
}
