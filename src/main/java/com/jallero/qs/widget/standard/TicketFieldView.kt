/*
 * Shows one template field as a titled input whose behavior depends on the field type: free text,
 * decimal number or a date picked from a dialog. bind stores the field and the map of earlier
 * answers, then populate sets up the input. For date fields it prefills today's date, and any
 * stored answer for the field id then overrides the prefill. The picker is built lazily on first
 * use and writes only the date part of its selection. result and isFilled read the input back and
 * give nothing until the input holds text.
 */
package com.jallero.qs.widget.standard

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.ext.setVisible
import com.jallero.qs.widget.DateTimePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TicketFieldView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {
    private val title: TextView
    private val input: EditText
    private val icon: ImageView

    var field: TicketTemplateDetail.Field? = null
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * The range runs from now to one year later. Adding the year changes the same calendar, but
     * the start string is formatted first because Kotlin evaluates arguments left to right.
     */
    private val datePicker: DateTimePickerDialog by lazy {
        val date = Date()
        val calendar = Calendar.getInstance().also {
            it.time = date
        }
        DateTimePickerDialog(context, resources.getString(R.string.select_date), object : DateTimePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(dates: String, item: Int) {
                // Only selections reported with item 0 are handled; other values are ignored.
                if (item == 0) {
                    try {
                        val split = dates.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val date = split[0]
                        // Used as a check: if this throws ParseException, setText is skipped and
                        // the input keeps its old text.
                        DateUtils.parseDateTime("$date 23:59:59")
                        input.setText(date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }, sdf.format(calendar.time), sdf.format(calendar.also { it.add(Calendar.YEAR, 1) }.time)).apply {
            setTimeVisible(false)
            setLoop(false)
            setDayLoop(true)
            setMonthLoop(true)
        }
    }
    var results: HashMap<Long, String> = HashMap()

    init {
        View.inflate(context, R.layout.widget_ticket_filed_item, this)
        title = findViewById(R.id.title)
        input = findViewById(R.id.input)
        icon = findViewById(R.id.icon)
    }

    fun bind(field: TicketTemplateDetail.Field?, results: HashMap<Long, String>) {
        this.field = field
        this.results = results
        populate()
    }

    private fun populate() {
        field?.apply {
            title.text = text
            if (type == "text") input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            if (type == "number") input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val thisIsDate = type == "date"
            if (thisIsDate) {
                val currentTime = sdf.format(System.currentTimeMillis())
                val date = currentTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Keeps the part before the space, so the input shows only "yyyy-MM-dd" without
                // the time.
                val time = date[0]
                input.setText(time)
                // Typing is disabled for dates; the key listener is kept in the tag
                input.tag = input.keyListener
                input.keyListener = null
                input.setOnClickListener {
                    datePicker.show("", 0)
                }
            }
            // A stored answer wins over the prefilled date because it is set afterwards.
            if (results.containsKey(id)) {
                input.setText(results[id])
            }
            setVisible(icon, thisIsDate)

            input.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) input.setSelection(input.length())
            }

            // A tap anywhere on the row focuses text and number inputs or opens the picker for
            // dates; other types do nothing.
            setOnClickListener {
                if (type == "text" || type == "number") {
                    input.requestFocus()
                    showKeyboard()
                } else if (type == "date") {
                    datePicker.show("", 0)
                }
            }
        }
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Without a field the id would fall back to -1 and the type to "", but isFilled is then false,
     * so this path gives null.
     */
    val result: TicketTemplateDetail.Result?
        get() = if (!isFilled) null else TicketTemplateDetail.Result(this.field?.id
                ?: -1, this.field?.type ?: "", input.text.toString())

    /**
     * True only when a field is bound and the input holds at least one character.
     */
    val isFilled: Boolean
        get() = this.field?.let { !TextUtils.isEmpty(input.text) } ?: false
}
