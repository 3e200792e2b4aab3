/*
 * Hosts a toolbar and a two-tab pager holding a VerifyFragment and a LocalCorrectFragment, each
 * created lazily once per activity instance. onCreate sets the layout and looks up the three views
 * before calling the setup methods, because both setup methods read those lateinit fields. Counts
 * reported by the verify fragment appear as a badge on the tab at index 1. start is the way other
 * activities open this screen.
 */
package com.jallero.qs.ui.main.safe.correct

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.MenuItem
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.TabPagerAdapter
import com.jallero.qs.util.ext.setBadgeCount
import com.jallero.qs.util.ext.setupCustomViews
import com.jallero.qs.widget.QCToolbar

class NeedCorrectProblemListActivity : BaseActivity() {
    lateinit var toolbar: QCToolbar
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Kept as a property so that the same instance is both paged and given the count callback.
     */
    private val verifyListFragment by lazy { VerifyFragment.newInstance(1) }
    private val localCorrectFragment by lazy { LocalCorrectFragment.newInstance() }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_problem_verify)

        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)

        setupViewPager()
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar.setTitle(R.string.correct_title)
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation behaves like the back button instead of opening a parent activity.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViewPager() {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()
        fragmentList.add(verifyListFragment)
        fragmentList.add(localCorrectFragment)
        titleList.add(getString(R.string.need_correct_title))
        // Titles are matched to fragments by index, so both lists must be filled in the same
        // order.
        titleList.add(getString(R.string.need_upload_correct))

        val pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentList).apply { setTitles(titleList) }
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Runs after setupWithViewPager, which creates the tabs that the custom views are applied
        // to.
        tabLayout.setupCustomViews(layoutInflater)

        // Each count the fragment delivers overwrites the badge on the tab at index 1.
        verifyListFragment.resultCallback = Consumer<Int> {
            tabLayout.setBadgeCount(1, it)
        }
    }

    companion object {
        /**
         * Takes an Activity rather than a plain Context, so starting it needs no new-task flag.
         */
        fun start(activity: Activity) {
            val starter = Intent(activity, NeedCorrectProblemListActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
