/*
 * Shows one image and lets the user save it to storage as a JPEG. newInstance stores the path
 * under the "path" argument key, and onViewCreated reads it from there. onCreateView sets the
 * binding before onViewCreated or saveImage use it. Glide loads the path into the photo view.
 * Tapping the photo goes back. The download view calls saveImage, which writes the view's drawing
 * cache to the image cache directory, shows a toast with the result and then sends a broadcast so
 * the media scanner can find the file.
 */
package com.jallero.qs.ui.gallery.viewer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallero.qs.databinding.FragmentViewPhotoBinding
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PhotoFragment : BaseFragment() {

    override fun initViews() {

    }

    private lateinit var binding: FragmentViewPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentViewPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString("path") ?: ""

        val request = Glide.with(this)
                .load(path)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

        request.into(binding.photoView)

        binding.photoView.setOnPhotoTapListener { view, x, y ->
            activity?.onBackPressed()
        }
        binding.downloadView.setOnClickListener {
            saveImage()
        }
    }

    private fun saveImage() {
        // The timestamp gives each save its own file name, so a later save does not overwrite an
        // earlier one unless both happen in the same millisecond.
        val imageName = "image${System.currentTimeMillis()}.jpg"

        val file = File(FileUtils.getImageCacheDir(), imageName)
        // The drawing cache has to be enabled before it is read. The view can still return null,
        // for example when it has no size yet, and that case ends here with the failure toast.
        binding.photoView.isDrawingCacheEnabled = true
        val bitmap = binding.photoView.drawingCache
        if (bitmap == null) {
            Toast.makeText(requireContext(), "文件保存失败", Toast.LENGTH_LONG).show()
            return
        }
        var fileOutputStream: FileOutputStream
        var result = false
        try {
            fileOutputStream = FileOutputStream(file)
            // use closes the stream even if compress or flush throws.
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            // This is reached only when the stream was opened, written and closed without an
            // exception.
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (result)
            Toast.makeText(requireContext(), "文件保存在" + file.absolutePath, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(requireContext(), "文件保存失败", Toast.LENGTH_LONG).show()

        // From KitKat on, only the new file is scanned. Older versions instead get a media-mounted
        // broadcast for external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            activity?.sendBroadcast(intent)
        } else {
            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://mnt/sdcard/${Environment.getExternalStorageDirectory()}")))
        }
    }

    companion object {

        /**
         * The path goes into the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(path: String) =
                PhotoFragment().apply {
                    arguments = Bundle().apply {
                        putString("path", path)
                    }
                }
    }
}
