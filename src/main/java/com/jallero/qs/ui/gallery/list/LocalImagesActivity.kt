/*
 * Hosts a toolbar with an up arrow and a tabbed pager of two LocalImagePageFragment pages, for
 * image types 1 and 2. onCreate sets the content view, configures the toolbar through
 * showKickedDialog and then builds the pager. start opens the activity with no extras.
 */
package com.jallero.qs.ui.gallery.list

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.LocalImagesActivityBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.TabPagerAdapter

class LocalImagesActivity : BaseActivity() {

    /**
     * Created on first access, which happens in showKickedDialog; that access inflates the layout
     * again through data binding and makes it the content view.
     */
    val binding: LocalImagesActivityBinding by lazy {
        DataBindingUtil.setContentView<LocalImagesActivityBinding>(this, R.layout.activity_local_images)
    }

    private var pagerAdapter: TabPagerAdapter? = null

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_images)
        showKickedDialog()
        setupViewPager()
    }

    private fun showKickedDialog() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewPager() {
        // Both lists are filled in the same order: the first title and first fragment belong to
        // the type 1 page, the second ones to type 2.
        val titles = ArrayList<String>()
        titles.add("已保存")
        titles.add("已上传")

        val fragments = ArrayList<Fragment>()
        fragments.add(LocalImagePageFragment.newInstance(1))
        fragments.add(LocalImagePageFragment.newInstance(2))

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)
        pagerAdapter?.setTitles(titles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The toolbar's up arrow behaves like the back button and reports the item as handled.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalImagesActivity::class.java))
        }
    }
}
