/*
 * Full-screen pager over a list of image paths that opens at a chosen image and shows a "current /
 * total" counter. start puts the chosen path and the whole array into the intent. onCreate reads
 * them back and builds one PhotoFragment per path through PhotoPagerAdapter. It then jumps to the
 * chosen page and updates the current number whenever another page is selected.
 */
package com.jallero.qs.ui.gallery.viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.jallero.qs.R
import com.jallero.qs.databinding.ViewPhotoBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.ext.lazyBinding

class ViewPhotoActivity : BaseActivity() {


    companion object {
        private val filePathsKey = "EXTRA_FILE_PATHS"
        private val filePathKey = "EXTRA_FILE_PATH"

        fun start(context: Context, filePath: String, filePaths: Array<String>) {
            val intent = Intent(context, ViewPhotoActivity::class.java)
            intent.putExtra(filePathKey, filePath)
            intent.putExtra(filePathsKey, filePaths)
            context.startActivity(intent)
        }
    }

    private val binding by lazyBinding<ViewPhotoBinding>(R.layout.activity_view_photo)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the array extra is missing, the pager is empty and the total shows 0.
        val filePaths = intent.getStringArrayExtra(filePathsKey) ?: arrayOf()
        val filePath = intent.getStringExtra(filePathKey)

        binding.viewPager.adapter = PhotoPagerAdapter(filePaths, supportFragmentManager)

        // indexOf returns the first match, or -1 when the path is null or not in the list. Then
        // the pager stays on page 0 and the current number is left as the layout set it. Example:
        // paths [a, b, c] with filePath b gives index 1, so the counter shows 2 of 3.
        val index = filePaths.indexOf(filePath)
        if (index != -1) {
            binding.viewPager.currentItem = index
            binding.currentIndexView.text = (index + 1).toString()
        }

        binding.totalCountView.text = filePaths.size.toString()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}

            // Pages are counted from 0, so 1 is added for the one-based counter.
            override fun onPageSelected(i: Int) {
                binding.currentIndexView.text = (i + 1).toString()
            }
        })
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet and keeps
     * the ones it has already created.
     */
    class PhotoPagerAdapter(private val paths: Array<String>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return PhotoFragment.newInstance(paths[position])
        }

        override fun getCount(): Int {
            return paths.size
        }
    }
}
