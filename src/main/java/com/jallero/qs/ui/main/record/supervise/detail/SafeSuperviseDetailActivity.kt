/*
 * Shows one safe supervision record. The screen is started with a record id and asks the injected
 * view model to load it. On success it fills the header text and four sections that are built the
 * same way. Each section gets its own image adapter, whose click handler opens a url ending in mp4
 * in the video player and anything else in the photo viewer. The live-data observer is attached
 * before the load is requested.
 */
package com.jallero.qs.ui.main.record.supervise.detail

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.gson.response.record.SafeSuperviseDetail
import com.jallero.qs.databinding.ActivitySafeSuperviseDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.ui.video.VideoPlayerActivity
import com.jallero.qs.util.ext.setVisible
import javax.inject.Inject

class SafeSuperviseDetailActivity : BaseActivity() {

    companion object {

        /**
         * The id travels under the superviseId extra key, the same key onCreate reads back.
         */
        fun start(activity: Activity, superviseId: Int) {
            activity.startActivity(Intent(activity, SafeSuperviseDetailActivity::class.java).putExtra("superviseId", superviseId))
        }
    }

    /**
     * The layout becomes the content view lazily, on first access; that is the toolbar lookup in
     * onCreate, after super.onCreate has run.
     */
    private val binding: ActivitySafeSuperviseDetailBinding by lazy { DataBindingUtil.setContentView<ActivitySafeSuperviseDetailBinding>(this, R.layout.activity_safe_supervise_detail) }

    @Inject
    lateinit var viewModel: SafeSuperviseDetailViewModel

    override fun initViews() {
        // Fills the lateinit viewModel; onCreate reads it, so injection has to have happened by
        // then or that access throws.
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only the success branch is handled here; each success rebinds the header and all four
        // sections from the loaded detail.
        val observer = ResultObserver(viewModel.detailLiveData, this)
        observer.success {
            bindDetail(it)
            bindSection1(it.item1)
            bindSection2(it.item2)
            bindSection3(it.item3)
            bindSection4(it.item4)
        }
        observer.observe()

        // A missing extra falls back to 0, and that 0 is still passed to loadDetail as an id.
        val superviseId = intent.getIntExtra("superviseId", 0)
        viewModel.loadDetail(superviseId)
    }

    private fun bindDetail(detail: SafeSuperviseDetail) = with(binding) {
        buildingText.text = detail.buildingName
        nameText.text = detail.selectionName
        createTimeText.text = detail.startTime
        endTimeText.text = detail.endTime
    }

    /**
     * A new adapter is built on each call, so a second success replaces the section's list rather
     * than appending to it.
     */
    private fun bindSection1(item: SafeSuperviseDetail.Item) = with(binding.item1RecyclerView) {
        val imageAdapter = SafeSuperviseImageAdapter()
        imageAdapter.onItemClick = {
            if (it.endsWith("mp4", true)) {
                VideoPlayerActivity.start(this@SafeSuperviseDetailActivity, it)
            } else {
                ViewPhotoActivity.start(this@SafeSuperviseDetailActivity, it, arrayOf(it))
            }
        }
        adapter = imageAdapter
        // Turned off so this list does not take over scrolling inside the surrounding layout.
        isNestedScrollingEnabled = false
        imageAdapter.addAll(item.images)
        // The text view is shown only when the section text is non-empty, but the text is assigned
        // either way.
        binding.item1Content.setVisible(item.text.isNotEmpty())
        binding.item1Content.text = item.text
    }

    /**
     * Same steps as bindSection1, applied to the second section's list and text view.
     */
    private fun bindSection2(item: SafeSuperviseDetail.Item) = with(binding.item2RecyclerView) {
        val imageAdapter = SafeSuperviseImageAdapter()
        imageAdapter.onItemClick = {
            if (it.endsWith("mp4", true)) {
                VideoPlayerActivity.start(this@SafeSuperviseDetailActivity, it)
            } else {
                ViewPhotoActivity.start(this@SafeSuperviseDetailActivity, it, arrayOf(it))
            }
        }
        adapter = imageAdapter
        isNestedScrollingEnabled = false
        imageAdapter.addAll(item.images)
        binding.item2Content.setVisible(item.text.isNotEmpty())
        binding.item2Content.text = item.text
    }

    /**
     * Same steps as bindSection1, applied to the third section's list and text view.
     */
    private fun bindSection3(item: SafeSuperviseDetail.Item) = with(binding.item3RecyclerView) {
        val imageAdapter = SafeSuperviseImageAdapter()
        imageAdapter.onItemClick = {
            if (it.endsWith("mp4", true)) {
                VideoPlayerActivity.start(this@SafeSuperviseDetailActivity, it)
            } else {
                ViewPhotoActivity.start(this@SafeSuperviseDetailActivity, it, arrayOf(it))
            }
        }
        adapter = imageAdapter
        isNestedScrollingEnabled = false
        imageAdapter.addAll(item.images)
        binding.item3Content.setVisible(item.text.isNotEmpty())
        binding.item3Content.text = item.text
    }

    /**
     * Same steps as bindSection1, applied to the fourth section's list and text view.
     */
    private fun bindSection4(item: SafeSuperviseDetail.Item) = with(binding.item4RecyclerView) {
        val imageAdapter = SafeSuperviseImageAdapter()
        imageAdapter.onItemClick = {
            if (it.endsWith("mp4", true)) {
                VideoPlayerActivity.start(this@SafeSuperviseDetailActivity, it)
            } else {
                ViewPhotoActivity.start(this@SafeSuperviseDetailActivity, it, arrayOf(it))
            }
        }
        adapter = imageAdapter
        isNestedScrollingEnabled = false
        imageAdapter.addAll(item.images)
        binding.item4Content.setVisible(item.text.isNotEmpty())
        binding.item4Content.text = item.text
    }
}
