package com.jallero.qs.widget.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The preview area of the camera screen; the picture itself is taken by the system camera that
 * CameraActivity starts, so this only holds the place in the layout.
 */
class CameraView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
