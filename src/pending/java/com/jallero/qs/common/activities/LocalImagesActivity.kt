/*
 * Shows two tabs of image gallery fragments in a view pager with a tab strip. setupTabs builds
 * matching lists of titles and fragments and hands them to a TabPagerAdapter. It then links the
 * tab layout to the pager, so switching tabs and swiping pages stay in step.
 */
package com.jallero.qs.common.activities

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.jallero.qs.ui.base.TabPagerAdapter
import com.jallero.qs.R
import com.jallero.qs.common.fragments.ImageGalleryFactory
import com.jallero.qs.databinding.ActivityLocalImagesBinding

class LocalImagesActivity : BaseActivity() {

    val binding: ActivityLocalImagesBinding by lazy {
        DataBindingUtil.setContentView<ActivityLocalImagesBinding>(this, R.layout.activity_local_images)
    }

    override fun injectDependencies() {
        activityComponent().inject(this)
    }

    /**
     * Nullable and set only in setupTabs, which is why the titles are applied with a safe call.
     */
    private var adapter: TabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_images)
        setupToolbar()
        setupTabs()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupTabs() {
        // Titles pair with fragments by index: the first title labels the gallery built with 1,
        // and the second labels the one built with 2. Both lists must keep the same order and
        // length.
        val titles = mutableListOf<String>().apply {
            add("已保存")
            add("已上传")
        }
        val fragments = mutableListOf<Fragment>().apply {
            add(ImageGalleryFactory.newInstance(1))
            add(ImageGalleryFactory.newInstance(2))
        }
        adapter = TabPagerAdapter(supportFragmentManager, fragments)
        adapter?.setTitles(titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item is nullable here, so a null item fails the comparison and falls through to the
        // superclass.
        return if (item?.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LocalImagesActivity::class.java)
            context.startActivity(starter)
        }
    }
}
