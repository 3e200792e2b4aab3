/*
 * Admin statistics screen: shows the organisation's figures from StatisticsViewModel, a
 * three-column grid of menu entries and a navigation drawer. On create it binds the layout to the
 * view model and, when a user is stored, loads statistics for that user's org. It also sets up the
 * title as a project switcher. Picking a project returns to onActivityResult with request code
 * 1001, which stores the new org in orgId and reloads statistics. orgId is then passed to the
 * sub-contractor, supervisor and inspect-list screens opened from the grid or the Navigator
 * callback.
 */
package com.jallero.qs.ui.admin.statistics

import guide.view.core.shape.ShapeType
import guide.view.core.view.MaterialIntroView
import android.databinding.DataBindingUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.databinding.StatisticsBinding
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.admin.inspect.SafeInspectListActivity
import com.jallero.qs.ui.admin.project.ProjectListActivity
import com.jallero.qs.ui.admin.safe.sub.SubSafeActivity
import com.jallero.qs.ui.admin.safe.supervisor.SupervisorSafeActivity
import com.jallero.qs.ui.admin.score.list.InspectScoreListActivity
import com.jallero.qs.ui.admin.special.list.SpecialInspectListActivity
import com.jallero.qs.ui.browser.AFTWebViewActivity
import com.jallero.qs.ui.base.DrawerActivity
import com.jallero.qs.ui.summary.analysis.SafeAnalysisPagerActivity
import com.jallero.qs.ui.summary.company.CompanySafePagerActivity
import timber.log.Timber

class StatisticsActivity : DrawerActivity(), StatisticsViewModel.Navigator {

    /**
     * Lazy, so setContentView runs on first access, which is the setViewModel call in onCreate,
     * and not when the activity is constructed.
     */
    private val dataBinding: StatisticsBinding by lazy {
        DataBindingUtil.setContentView<StatisticsBinding>(this, R.layout.activity_statistics)
    }
    /**
     * This class assigns it only through the injection in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StatisticsViewModel
    /**
     * Stays 0 when no user is stored, until a project is picked in the switcher.
     */
    private var orgId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //透明状态栏，布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // Lets the layout draw behind the status bar, which is made transparent, while keeping
            // insets stable; window.statusBarColor exists only from Lollipop on, hence the version
            // check.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }

        // First use of dataBinding, so the layout is inflated here; the findViewById call on
        // nav_view below depends on that, and viewModel must already be injected.
        dataBinding.setViewModel(viewModel)
        showKickedDialog()
        setupGuide()
        val userBean = UserSession.getInstance().getUser(this)
        // With no stored user, nothing is loaded and the org name stays empty.
        if (null != userBean) {
            orgId = userBean.org_Id.toInt()
            viewModel.loadStatistics(orgId.toLong())
            viewModel.setOrgName(userBean.orgName)
        }

        viewModel.setNavigator(this)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        val headView = navigationView.getHeaderView(0)
        val postTextView = navigationView.findViewById<TextView>(R.id.post_tv)
        fillUserInfo(headView.findViewById(R.id.name_tv),
                postTextView,
                headView.findViewById(R.id.org_name_tv))
        setupRecyclerView()
        dataBinding.companyButton.setOnClickListener { CompanySafePagerActivity.start(this) }
        dataBinding.analysisButton.setOnClickListener { SafeAnalysisPagerActivity.start(this, false) }
        dataBinding.analysisDetailButton.setOnClickListener { SafeAnalysisPagerActivity.start(this, true) }
    }

    private fun showKickedDialog() {
        // Tapping the title opens the project list for result with request code 1001, which
        // onActivityResult checks; the switch icon is drawn to the right of the title text.
        dataBinding.toolbar.centeredTitleTextView.setOnClickListener { ProjectListActivity.startForResult(this, 1001) }
        val margin = resources.getDimensionPixelOffset(R.dimen.margin_normal)
        dataBinding.toolbar.centeredTitleTextView.compoundDrawablePadding = margin
        val rightDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_switch)
        dataBinding.toolbar.centeredTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        // The toggle drives the toolbar's drawer button, and syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        val drawerToggle = ActionBarDrawerToggle(this,
                dataBinding.drawerLayout,
                dataBinding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        dataBinding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("")
        return super.onOptionsItemSelected(item)
    }

    private fun setupGuide() {
        MaterialIntroView.Builder(this)
                .enableDotAnimation(true)
                .enableIcon(false)
                .enableFadeAnimation(false)
                .performClick(true)
                .setInfoText(getString(R.string.guide_choose_projects) as CharSequence)
                .setShape(ShapeType.CIRCLE)
                .setTarget(dataBinding.toolbar.centeredTitleTextView)
                .setUsageId("StatisticsActivity.title")
                .show()
    }

    private fun setupRecyclerView() {
        dataBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The adapter gets the same menus list that updateUi refills, not a copy.
        val adapter = MenuAdapter(viewModel.menus)
        // The three fixed keys go to dedicated screens. Any other url is matched by substring, and
        // the order matters: a url containing both "Subcontractor" and "Supervisors" opens
        // SubSafeActivity. A url matching neither word opens in the in-app web view.
        adapter.itemClickListener = {
            when (it) {
                "MENU_SPECIAL_URL" -> SpecialInspectListActivity.start(this)
                "MENU_SCORE_URL" -> InspectScoreListActivity.start(this)
                "MENU_SUMMARY_URL" -> startActivity(ProjectListActivity.createIntent(this, true))
                else -> {
                    if (it.contains("Subcontractor")) {
                        SubSafeActivity.start(this, orgId.toLong())
                    } else if (it.contains("Supervisors")) {
                        SupervisorSafeActivity.start(this, orgId.toLong())
                    } else {
                        AFTWebViewActivity.start(this, it)
                    }
                }
            }
        }
        dataBinding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending cache and network subscriptions so updateUi no longer runs for this
        // destroyed screen.
        viewModel.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the project switcher result is handled here, and a cancelled pick leaves the
        // current org unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing extra yields 0, and statistics are then loaded for org 0.
                val orgId = data.getIntExtra("ORG_ID", 0)
                val orgName = data.getStringExtra("ORG_NAME")
                // The field is updated so later grid and inspect-list navigation uses the picked
                // org.
                this.orgId = orgId
                viewModel.setOrgName(orgName)
                viewModel.loadStatistics(orgId.toLong())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initViews() {
        // Runs the component injection for this activity, which is the only place viewModel can
        // get its value.
        buildComponent().inject(this)
    }

    override fun openInspectList(type: Int) {
        // type is 0 to 3, taken from the view model's four loaders, and orgId is the org currently
        // shown.
        SafeInspectListActivity.start(this, orgId.toLong(), type, 2)
    }

    companion object {

        fun start(context: Context) {
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // finished and that instance is reused instead of stacking a new one.
            context.startActivity(Intent(context, StatisticsActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
        }
    }
}
