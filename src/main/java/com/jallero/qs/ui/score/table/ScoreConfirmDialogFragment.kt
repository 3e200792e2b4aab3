/*
 * Shows a confirm dialog for a score table with close, ok and ticket actions, and reports the last
 * two to the hosting activity. The activity becomes the listener when the fragment attaches,
 * onStart then sizes the window and clears its background, and onViewCreated wires the buttons,
 * each of which dismisses the dialog before calling the listener.
 */
package com.jallero.qs.ui.score.table

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.jallero.qs.R

class ScoreConfirmDialogFragment : DialogFragment() {

    private var listener: ConfirmListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only an activity implementing ConfirmListener is kept; otherwise the ok and ticket
        // buttons just dismiss the dialog.
        if (activity is ConfirmListener) {
            listener = activity as ConfirmListener
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        if (window != null) {
            val manager = dialog.window.windowManager
            val point = manager.defaultDisplay
            val params = dialog.window.attributes

            // Width is the display width less twice spacing_32dp, e.g. a 1080 px display with an
            // 84 px offset gives a 912 px dialog.
            params.width = point.width - (resources.getDimensionPixelOffset(R.dimen.spacing_32dp) * 2)

            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_inspect_score_close, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true)
        view.run {
            findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
            findViewById<Button>(R.id.ok).setOnClickListener {
                dismiss()
                listener?.onConfirmClick()
            }
            findViewById<Button>(R.id.ticket).setOnClickListener {
                dismiss()
                listener?.onTicketClick()
            }
        }
    }

    interface ConfirmListener {
        fun onTicketClick()
        fun onConfirmClick()
    }
}
