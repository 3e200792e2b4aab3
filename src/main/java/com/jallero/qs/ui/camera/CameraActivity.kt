/*
 * Creates an image file, starts the camera app to write its photo into that file, and returns the
 * file's absolute path to its own caller. It does this as soon as it is created. onCreate calls
 * createModule, which stores imagePath before launching the camera with request code 1.
 * onActivityResult then passes on the camera's result code with the path under "path" and
 * finishes.
 */
package com.jallero.qs.ui.camera

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityCameraBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.ext.lazyBinding

/**
 * 调用相机拍照并返回图片路径
 */
class CameraActivity : BaseActivity() {
    private val binding: ActivityCameraBinding by lazyBinding(R.layout.activity_camera)

    /**
     * Set in createModule before the camera starts, and read when the camera result arrives.
     */
    private var imagePath:String?=null
    override fun initViews() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createModule()
    }

    /**
     * 创建图片文件并启动相机拍照
     */
    private fun createModule() {
        val create = FileUtils.createImageFile(this)
        imagePath = create.absolutePath
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.jallero.qs", create))
        startActivityForResult(captureIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val intent = Intent()
            intent.putExtra("path",imagePath)
            // The path is returned even if the photo was cancelled, so callers must check the
            // result code before using the file.
            setResult(resultCode, intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()


    }


    override fun onDestroy() {
        super.onDestroy()


    }

    companion object {

    }
}
