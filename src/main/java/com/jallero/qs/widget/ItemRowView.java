/*
 * A horizontal row of title, content and icon, built in code from styled XML attributes, that
 * splits its width 3:6:1 across a weight sum of 10. The getters expose the child views for later
 * changes. The static setContentText sets the content text on a given row.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemRowView extends LinearLayout {

  private TextView titleView;

  private TextView contentView;

  private ImageView iconView;

  public ItemRowView(Context context) {
    this(context, null);
  }

  public ItemRowView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWeightSum(10);
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    float scaleDensity = dm.scaledDensity;
    float density = dm.density;
    setGravity(Gravity.CENTER_VERTICAL);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.ItemRowView);
    // Attributes are read by index, so each number must match its attribute's position in the
    // ItemRowView styleable. A colour of 0 means unset below, so an explicit fully transparent
    // colour also leaves the TextView default.
    int titleTextColor = typedArray.getColor(7, 0);
    int contentTextColor = typedArray.getColor(2, 0);
    // Defaults are 16 sp for text and 24 dp for the icon, converted to px, so density 2 gives 32
    // px and 48 px.
    int titleTextSize = typedArray.getDimensionPixelSize(8,
        (int) (16 * scaleDensity));
    int contentTextSize = typedArray.getDimensionPixelOffset(3, (int) (16 * scaleDensity));
    int iconSize = typedArray.getDimensionPixelOffset(4, (int) (24 * density));
    String titleText = typedArray.getString(6);
    String contentText = typedArray.getString(1);
    String hintText = typedArray.getString(0);
    Drawable icon = typedArray.getDrawable(5);
    // All values are copied out first, since the array must not be used after recycling.
    typedArray.recycle();
    titleView = new TextView(context);
    titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
    if (titleTextColor != 0) {
      titleView.setTextColor(titleTextColor);
    }
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    titleView.setText(titleText);
    titleView.setGravity(Gravity.LEFT);
    titleView.setMaxLines(1);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    addView(titleView);
    contentView = new TextView(context);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 6);
    // 8 dp margins on each side separate the content from the title and the icon.
    params.leftMargin=(int) (8 * density);
    params.rightMargin=(int) (8 * density);
    contentView.setLayoutParams(params);
    if (contentTextColor != 0) {
      contentView.setTextColor(contentTextColor);
    }
    contentView.setHint(hintText);
    contentView.setText(contentText);
    contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    contentView.setMaxLines(1);
    contentView.setEllipsize(TextUtils.TruncateAt.END);
    addView(contentView);
    iconView = new ImageView(context);
    // The icon's height is iconSize while its width comes from the weight; FIT_CENTER keeps the
    // drawable's aspect within that box.
    iconView.setLayoutParams(new LinearLayout.LayoutParams(0, iconSize, 1));
    iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    if (icon != null) {
      iconView.setImageDrawable(icon);
    }
    addView(iconView);
  }

  public TextView getTitleTextView() {
    return titleView;
  }

  public TextView getContentTextView() {
    return contentView;
  }

  public CharSequence getContentText() {
    return contentView.getText();
  }

  public ImageView getIconImageView() {
    return iconView;
  }

  public static void setContentText(ItemRowView itemRowView, CharSequence text) {
    itemRowView.getContentTextView().setText(text);
  }
}
