/*
 * A Toolbar that draws its title in its own centred, single-line TextView, ellipsized at the end,
 * instead of the built-in title. The view is created and added as a child on the first call to
 * getCenteredTitleTextView. Every title and typeface method goes through that call, so setting the
 * title always targets that view.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.qs.R;

public class QCToolbar extends Toolbar {
    public QCToolbar(Context context) {
        super(context);
    }

    public QCToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QCToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.AppTheme_AppBarOverlayLight);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string here, so both setTitle forms end in the centred view.
        setTitle(getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        getCenteredTitleTextView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Returns a String copy of the text, and creates the view if no title has been set yet.
        return getCenteredTitleTextView().getText().toString();
    }

    public void setTypeface(Typeface typeface) {
        getCenteredTitleTextView().setTypeface(typeface);
    }

    private TextView centeredTitleView;

    public TextView getCenteredTitleTextView() {
        // The null check means the view is added only once, however often titles are set.
        if (centeredTitleView == null) {
            centeredTitleView = new TextView(getContext());
            centeredTitleView.setSingleLine();
            centeredTitleView.setEllipsize(TextUtils.TruncateAt.END);
            centeredTitleView.setGravity(Gravity.CENTER);
            centeredTitleView.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);

            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centre gravity in Toolbar.LayoutParams centres the view within the toolbar.
            layoutParams.gravity = Gravity.CENTER;

            centeredTitleView.setLayoutParams(layoutParams);

            this.addView(centeredTitleView);
        }
        return this.centeredTitleView;
    }
}
