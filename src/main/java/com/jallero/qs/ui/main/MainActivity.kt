/*
 * Builds the main screen from two launch extras: a back flag and a project name that titles the
 * toolbar and the first page. Data flows from MainViewModel's LiveData into the UI. The local-data
 * flag drives an unread badge on bottom tab 2. An update flag opens a confirmation dialog that
 * starts a basic-data download. The project list toggles the switch-project menu item through the
 * shared hasProject field. The toolbar menu is inflated before updateMenu runs, because updateMenu
 * looks up menu items in it and attaches the click listener, and onResume asks the view model to
 * refresh local state on every return to the screen.
 */
package com.jallero.qs.ui.main

import android.Manifest
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.ActionBarDrawerToggle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import guide.view.core.shape.ShapeType
import guide.view.core.view.MaterialIntroView
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.db.entity.LocalNameTable
import com.jallero.qs.databinding.MainActivityBinding
import com.jallero.qs.ui.admin.statistics.StatisticsActivity
import com.jallero.qs.ui.base.DrawerActivity
import com.jallero.qs.ui.base.TabPagerAdapter
import com.jallero.qs.ui.main.manager.ProjectManagerActivity
import com.jallero.qs.ui.main.record.ReportFragment
import com.jallero.qs.ui.main.safe.SafeFragment
import com.jallero.qs.util.UiUtils
import com.jallero.qs.widget.bottombar.BottomBar
import com.jallero.qs.widget.bottombar.BottomBarTab
import javax.inject.Inject

class MainActivity : DrawerActivity() {
    /**
     * Lazy, so setContentView runs on first access, which is the setViewModel call in onCreate;
     * any earlier access would set the content view sooner.
     */
    private val dataBinding: MainActivityBinding by lazy {
        DataBindingUtil.setContentView<MainActivityBinding>(this, R.layout.activity_main)
    }

    /**
     * Fills viewModel through the injected component; onCreate reads viewModel right after
     * super.onCreate, so injection must have happened by then.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }

    @Inject
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setViewModel(viewModel)

        // isReturn defaults to false when the extra is absent, which keeps the statistic menu item
        // hidden and skips the guide.
        val isReturn = intent.getBooleanExtra(EXTRA_SHOW_BACK, false)
        val projectName = intent.getStringExtra(EXTRA_PROJECT_NAME)

        requestPermissions()
        setupViewPager(projectName)
        setupToolbar(projectName)
        // hasProject is still false here, so the switch item starts hidden until the project list
        // reports at least one entry.
        updateMenu(isReturn, hasProject)

        val mNavigationView = findViewById<NavigationView>(R.id.nav_view)
        mNavigationView.setNavigationItemSelectedListener(this)
        val headerView = mNavigationView.getHeaderView(0)
        fillUserInfo(headerView.findViewById<TextView>(R.id.name_tv),
                headerView.findViewById<TextView>(R.id.post_tv),
                headerView.findViewById<TextView>(R.id.org_name_tv))
        // The safe call skips the badge update when the bottom bar has no tab at index 2; a null
        // value is ignored rather than clearing the badge.
        viewModel.hasLocalData.observe(this, Observer<Boolean> {
            if (it != null) {
                dataBinding.bottomBar.getTab(2)?.showUnreadTips = it
            }
        })
        viewModel.needUpdate.observe(this, Observer<Boolean> { it ->
            if (it != null && it) {
                UiUtils.showConfirmDialog(this,
                        "检测到基础数据有更新，是否升级？") { viewModel.downloadBasicData() }
            }
        })

        // A null or empty list maps to false and a non-empty one to true. The menu is rebuilt only
        // when that flag flips, e.g. false to true on the first load with projects, so repeated
        // emissions don't re-register the listener or rerun the guide.
        ResultObserver<List<LocalNameTable>>(viewModel.projects, this).apply {
            success({
                val value = !it.isNullOrEmpty()
                if (hasProject != value) {
                    hasProject = value
                    updateMenu(isReturn, hasProject)
                }

            })
            observe()
        }
    }

    /**
     * Shared between onCreate's initial menu setup and the project observer, which compares
     * against it to detect changes.
     */
    private var hasProject = false


    /**
     * A denial only shows a long toast; the screen keeps working without the permissions.
     */
    private fun requestPermissions() {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe({ granted ->
            if (!granted) {
                Toast.makeText(this, R.string.tip_need_permission, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun setupToolbar(title: CharSequence) {
        dataBinding.toolbar.setTitle(title)
        dataBinding.toolbar.inflateMenu(R.menu.menu_main_safe_fragment)
        // Ties the drawer to the toolbar's navigation icon; syncState aligns the icon with the
        // drawer's current open or closed state.
        val t = ActionBarDrawerToggle(this, dataBinding.drawerLayout, dataBinding.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        dataBinding.drawerLayout.addDrawerListener(t)
        t.syncState()
    }

    /**
     * Safe calls let a menu without a given item pass silently. Each call replaces the click
     * listener, so only the latest one is active.
     */
    private fun updateMenu(isReturn: Boolean, showProject: Boolean) {
        val bar = dataBinding.toolbar.menu

        if (isReturn) {
            bar.findItem(R.id.action_statistic)?.let {
                it.isVisible = true
            }
            // The guide is shown only on the back path, each time this method runs with isReturn
            // true.
            showGuide()
        } else {
            bar.findItem(R.id.action_statistic)?.let {
                it.isVisible = false
            }
        }

        bar.findItem(R.id.action_switch)?.let {
            it.isVisible = showProject
        }

        dataBinding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_statistic) {
                StatisticsActivity.start(this)
            }

            if (item.itemId == R.id.action_switch) {
                ProjectManagerActivity.start(this)
            }
            // Returning false reports the click as not consumed, after starting the matching
            // activity.
            false
        }
    }


    private fun showGuide() {
        // The target is the view that displays the statistic menu item in the toolbar, so it must
        // already be visible for the highlight to point at it.
        dataBinding.toolbar.findViewById<View>(R.id.action_statistic).let {
            MaterialIntroView.Builder(this)
                    .enableDotAnimation(false)
                    .enableIcon(false)
                    .enableFadeAnimation(false)
                    .performClick(true)
                    .setInfoText(getString(R.string.guide_return_to_statistics))
                    .setShape(ShapeType.CIRCLE)
                    .setTarget(it)
                    .setUsageId("SafeFragment.menuStatistic")
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the project manager or statistics screen
        // refreshes the local-data state.
        viewModel.refreshLocalState()
    }

    private fun setupViewPager(toolbarTitle: String) {
        // Page order matches the tab order below: index 0 is SafeFragment and index 1 is
        // ReportFragment.
        val fragments = arrayListOf<Fragment>(SafeFragment.newInstance(), ReportFragment.newInstance())

        dataBinding.bottomBar
                .addTab(BottomBarTab(this@MainActivity, iconRes = R.drawable.selector_tab_safe,
                        titleRes = R.string.main_tab_safe, colorRes = R.color.tab_item_color))
                .addTab(BottomBarTab(this@MainActivity, iconRes = R.drawable.selector_tab_data,
                        titleRes = R.string.main_tab_data, colorRes = R.color.tab_item_color))

        dataBinding.viewPager.run {
            // With only two pages, a limit of 3 keeps every page alive once created.
            offscreenPageLimit = 3
            adapter = TabPagerAdapter(supportFragmentManager, fragments)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Example: swiping to page 1 sets the report title and moves the bar to tab 1;
                    // page 0 and any unknown index restore the project name.
                    when (position) {
                        0 -> dataBinding.toolbar.title = toolbarTitle
                        1 -> dataBinding.toolbar.setTitle(R.string.safe_report_title)
                        2 -> dataBinding.toolbar.setTitle(R.string.push_message_title)
                        else -> dataBinding.toolbar.title = toolbarTitle
                    }
                    dataBinding.bottomBar.setCurrentItem(position)
                }

            })
        }

        dataBinding.bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabReselected(position: Int) {
            }

            override fun onTabUnselected(position: Int) {
            }

            // The tab drives the pager. Selecting index 2 also clears local data through the view
            // model, which pairs with the badge that the hasLocalData observer sets on that tab.
            override fun onTabChanged(position: Int, lastPosition: Int) {
                dataBinding.viewPager.currentItem = position
                if (position == 2) {
                    viewModel.clearLocalData()
                }
            }
        })
    }

    companion object {
        const val EXTRA_SHOW_BACK = "EXTRA_SHOW_BACK"
        const val EXTRA_PROJECT_NAME = "EXTRA_PROJECT_NAME"
        /**
         * Starts without the back flag, so the statistic item stays hidden and no guide is shown.
         */
        fun startProject(context: Context, projectName: String) {
            startProjectWithBack(context, false, projectName)
        }

        fun startProjectWithBack(context: Context, isReturn: Boolean, projectName: String) {
            // Both extras are always written, so onCreate reads an explicit flag and name when
            // launched through these helpers.
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_SHOW_BACK, isReturn)
                putExtra(EXTRA_PROJECT_NAME, projectName)
                context.startActivity(this)
            }
        }
    }
}
