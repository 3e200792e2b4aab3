package com.jallero.qs.widget.inspect

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jallero.qs.R

// The rows of a score table that InspectScoreTableDetailActivity builds at run time.

private fun Context.padding() = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)

/** A thin line between rows. */
class InspectDividerView(context: Context) : View(context) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDivider))
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.line_1px))
    }
}

/** A form field of the table: its name and the text typed for it. */
class ScoreFieldView(context: Context, val filedId: Long, name: String) : LinearLayout(context) {
    val filedInput: EditText

    init {
        orientation = HORIZONTAL
        setPadding(context.padding(), 0, context.padding(), 0)
        addView(TextView(context).apply { text = name })
        filedInput = EditText(context)
        addView(filedInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}

/** The title of a group of score items. */
class ScoreGroupHeaderView(context: Context) : TextView(context) {
    var title: String = ""
        set(value) {
            field = value
            text = value
        }

    init {
        setTypeface(typeface, Typeface.BOLD)
        setPadding(context.padding(), context.padding() / 2, context.padding(), context.padding() / 2)
    }
}

/** A score item's name and its description lines. */
class ScoreItemView(context: Context) : LinearLayout(context) {
    private val nameView = TextView(context)
    private val descriptionView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary))
    }

    var name: String = ""
        set(value) {
            field = value
            nameView.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            descriptionView.text = value
        }

    init {
        orientation = VERTICAL
        setPadding(context.padding(), context.padding() / 2, context.padding(), context.padding() / 2)
        addView(nameView)
        addView(descriptionView)
    }
}

/**
 * The deduction typed for one item worth score points; onInputChanged is called with this view and
 * the new text on every change.
 */
class ScoreInputView(val score: Int, val itemId: Long, context: Context) : LinearLayout(context) {
    val inputEditText: EditText
    var onInputChanged: ((ScoreInputView, String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setPadding(context.padding(), 0, context.padding(), 0)
        addView(TextView(context).apply { text = "扣分（满分${score}分）" })
        inputEditText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onInputChanged?.invoke(this@ScoreInputView, s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}

/** The table's total; total holds the full score that deductions are taken from. */
class TotalScoreView(context: Context) : LinearLayout(context) {
    val totalScoreView: TextView
    var total: Float = 0f

    init {
        orientation = HORIZONTAL
        setPadding(context.padding(), context.padding() / 2, context.padding(), context.padding() / 2)
        addView(TextView(context).apply { text = "总分：" })
        totalScoreView = TextView(context)
        addView(totalScoreView)
    }
}
