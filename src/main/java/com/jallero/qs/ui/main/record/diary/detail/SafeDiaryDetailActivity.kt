/*
 * Shows one safe diary in full: the work content list and six notes, each note with its own media
 * list and text. onCreate sets up the toolbar and the content list, attaches an observer to the
 * view model's detail live data, then asks the view model to load the diary id taken from the
 * launching intent. On success, the content list is filled and renderNote1 through renderNote6
 * each bind one note. Tapping a media item opens the video player or the photo viewer, depending
 * on how its url ends.
 */
package com.jallero.qs.ui.main.record.diary.detail

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.gson.response.record.SafeDiaryDetail
import com.jallero.qs.databinding.ActivitySafeDiaryDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.ui.video.VideoPlayerActivity
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.util.ext.setVisible
import javax.inject.Inject

class SafeDiaryDetailActivity : BaseActivity() {

    /**
     * Set by the injection in initViews. onCreate reads it, and because the property is lateinit,
     * reading it before that injection throws.
     */
    @Inject
    lateinit var viewModel: SafeDiaryDetailViewModel
    /**
     * Lazy: the first read inflates the layout and sets it as the content view. In onCreate that
     * first read is the setSupportActionBar call, and every later read returns the same binding.
     */
    private val binding: ActivitySafeDiaryDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivitySafeDiaryDetailBinding>(this, R.layout.activity_safe_diary_detail)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val contentAdapter = SafeDiaryContentAdapter()
        binding.contentRecyclerView.adapter = contentAdapter
        binding.contentRecyclerView.isNestedScrollingEnabled = false
        // The success handler is registered and observe is called before loadDetail starts the
        // request, so the observer is in place when the result arrives.
        val resultObserver = ResultObserver(viewModel.detailLiveData, this)
        resultObserver.success {
            contentAdapter.addAll(it.workContentModels, true)
            // Notes are bound in a fixed order, each to its own numbered recycler view and text
            // view. Another success builds fresh image adapters for all six.
            renderNote1(it.note1)
            renderNote2(it.note2)
            renderNote3(it.note3)
            renderNote4(it.note4)
            renderNote5(it.note5)
            renderNote6(it.note6)
        }
        resultObserver.observe()
        // A missing extra falls back to 0, which is passed to loadDetail unchanged.
        val diaryId = intent.getIntExtra(KEY_DIARY_ID, 0)
        viewModel.loadDetail(diaryId)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return handleHomeItemSelected(this, item)
    }

    /**
     * Binds one note by creating a new image adapter with the click handler, handing it the media
     * list, and filling the text view. setVisible receives content.isNotEmpty(), so empty content
     * passes false. A tap on "site/clip.MP4" matches endsWith with case ignored and starts the
     * video player. A tap on "site/a.jpg" opens the photo viewer with a one-element array holding
     * that same url.
     */
    private fun renderNote1(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note1RecyclerView.adapter = imageAdapter
        binding.note1RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note1Content.setVisible(note.content.isNotEmpty())
        binding.note1Content.text = note.content
    }

    /**
     * Same steps as renderNote1, bound to the note2 views. The renderNote methods below differ
     * from it only in which numbered views they use.
     */
    private fun renderNote2(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note2RecyclerView.adapter = imageAdapter
        binding.note2RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note2Content.setVisible(note.content.isNotEmpty())
        binding.note2Content.text = note.content
    }

    private fun renderNote3(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note3RecyclerView.adapter = imageAdapter
        binding.note3RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note3Content.setVisible(note.content.isNotEmpty())
        binding.note3Content.text = note.content
    }

    private fun renderNote4(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note4RecyclerView.adapter = imageAdapter
        binding.note4RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note4Content.setVisible(note.content.isNotEmpty())
        binding.note4Content.text = note.content
    }

    private fun renderNote5(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note5RecyclerView.adapter = imageAdapter
        binding.note5RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note5Content.setVisible(note.content.isNotEmpty())
        binding.note5Content.text = note.content
    }

    private fun renderNote6(note: SafeDiaryDetail.Note) {
        val imageAdapter = SafeDiaryImageAdapter()
        imageAdapter.onImageClick = {
            if (it.endsWith("mp4", true)) VideoPlayerActivity.start(this, it)
            else ViewPhotoActivity.start(this, it, arrayOf(it))
        }
        binding.note6RecyclerView.adapter = imageAdapter
        binding.note6RecyclerView.isNestedScrollingEnabled = false
        imageAdapter.addAll(note.images)
        binding.note6Content.setVisible(note.content.isNotEmpty())
        binding.note6Content.text = note.content
    }

    companion object {
        const val KEY_DIARY_ID = "diaryId"
        /**
         * Starts this screen with the diary id stored under KEY_DIARY_ID, the same key onCreate
         * reads it back from.
         */
        fun launch(activity: Activity, diaryId: Int) {
            val intent = Intent(activity, SafeDiaryDetailActivity::class.java)
            intent.putExtra(KEY_DIARY_ID, diaryId)
            activity.startActivity(intent)
        }
    }
}
