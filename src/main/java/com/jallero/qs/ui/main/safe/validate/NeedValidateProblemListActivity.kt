/*
 * Shows a two-tab screen for problems awaiting acceptance and acceptance records. It uses a
 * VerifyFragment built with 2 and a LocalVerifyFragment. Lazy holders make sure the instances
 * placed in the adapter are the same ones later reached through the getters. The result callback
 * on the verify fragment receives those instances and turns reported counts into a badge on tab
 * index 1. The toolbar's up button behaves like back.
 */
package com.jallero.qs.ui.main.safe.validate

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
import com.jallero.qs.ui.main.safe.correct.VerifyFragment
import com.jallero.qs.ui.verify.LocalVerifyFragment
import com.jallero.qs.util.ext.setBadgeCount
import com.jallero.qs.util.ext.setupCustomViews
import com.jallero.qs.widget.QCToolbar

class NeedValidateProblemListActivity : BaseActivity() {
    lateinit var toolbar: QCToolbar
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * The lazy holder keeps a single instance, so the callback attached in setupViewPager reaches
     * the fragment the pager actually shows.
     */
    private val verifyListFragmentLazy = lazy {
        VerifyFragment.newInstance(2)
    }

    private val localVerifyFragmentLazy = lazy {
        LocalVerifyFragment.createModule()
    }

    override fun initViews() {
        // Injects this activity's dependencies from the component built by the base class.
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookups below, or the lateinit views stay unassigned
        // and later access throws.
        setContentView(R.layout.activity_safe_problem_verify)
        toolbar = findViewById<QCToolbar>(R.id.toolbar)
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        setupViewPager()
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar.setTitle(R.string.verify_title)
        setSupportActionBar(toolbar)
        // Only safe after setSupportActionBar, which makes supportActionBar non-null.
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupViewPager() {
        val fragmentList = mutableListOf<Fragment>()
        val titleList = mutableListOf<String>()
        fragmentList.add(getVerifyFragment())
        fragmentList.add(getLocalVerifyFragment())
        // Titles pair with fragments by index, so this order must match the fragment order above.
        titleList.add(getString(R.string.wait_for_accepting))
        titleList.add(getString(R.string.accept_record))

        val adapter = TabPagerAdapter(supportFragmentManager, fragmentList)
        adapter.setTitles(titleList)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views are
        // applied after it.
        tabLayout.setupCustomViews(layoutInflater)
        getVerifyFragment().resultCallback = object : Consumer<Int> {
            override fun accept(integer: Int) {
                // Each count reported by the verify fragment replaces the badge on the tab at
                // index 1.
                tabLayout.setBadgeCount(1, integer)
            }
        }
    }

    private fun getVerifyFragment(): VerifyFragment {
        return verifyListFragmentLazy.value
    }

    private fun getLocalVerifyFragment(): LocalVerifyFragment {
        return localVerifyFragmentLazy.value
    }

    companion object {
        /**
         * Launches the screen with no extras, since it reads none.
         */
        fun start(activity: Activity) {
            val starter = Intent(activity, NeedValidateProblemListActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
