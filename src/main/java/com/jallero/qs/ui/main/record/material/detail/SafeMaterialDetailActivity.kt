/*
 * Screen for one material's detail: a flex-wrapped list of material entries, a media list, and
 * remark, category and serial number text. start puts the material ID in the intent. onCreate
 * wires both adapters, attaches an observer to the view model's detail result and then requests
 * the detail. On success the observer fills both adapters and the three text fields.
 */
package com.jallero.qs.ui.main.record.material.detail

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.google.android.flexbox.FlexboxLayoutManager
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.gson.response.record.SafeMaterialDetail
import com.jallero.qs.databinding.SafeMaterialDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.ui.video.VideoPlayerActivity

/**
 * 安全材料详情页面。
 */
class SafeMaterialDetailActivity : BaseActivity() {

    /**
     * Lazy, so setContentView runs on first access, which is the toolbar lookup in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<SafeMaterialDetailBinding>(this, R.layout.activity_safe_material_detail)
    }

    /**
     * Set by the injection in initViews; onCreate reads it, so reading it before injection would
     * throw.
     */
    lateinit var viewModel: MaterialDetailViewModel

    companion object {

        /**
         * 启动安全材料详情页面
         *
         * @param activity 活动
         * @param materialId 材料ID
         */
        fun start(activity: Activity, materialId: Int) {
            val intent = Intent(activity, SafeMaterialDetailActivity::class.java)
            intent.putExtra("materialId", materialId)
            activity.startActivity(intent)
        }
    }

    /**
     * 初始化UI布局和数据。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //内容布局
        binding.contentRecyclerView.layoutManager = FlexboxLayoutManager(this)
        val contentAdapter = MaterialTypeAdapter()
        binding.contentRecyclerView.adapter = contentAdapter

        //图片布局
        val imageAdapter = ImageAdapter()
        // The mp4 suffix check ignores case, so a URL ending in .MP4 also opens the video player;
        // any other URL opens the photo viewer with the tapped URL plus all URLs as an array.
        imageAdapter.onImageClick = { url, urls ->
            if (url.endsWith("mp4", true))
                VideoPlayerActivity.start(this, url)
            else
                ViewPhotoActivity.start(this, url, urls.toTypedArray())
        }
        binding.imageRecyclerView.adapter = imageAdapter

        //数据观察者
        val observer = ResultObserver(viewModel.detail, this)
        observer.success { result: SafeMaterialDetail ->
            contentAdapter.addAll(result.materials, true)
            imageAdapter.addAll(result.images, true)
            binding.remarkText.text = result.remark
            binding.materialTypeText.text = result.category
            binding.serialsNumberText.text = result.serialsNumber
        }
        observer.observe()

        // Falls back to 0 when the intent has no materialId extra, the key that start writes.
        val materialId = intent.getIntExtra("materialId", 0)
        viewModel.loadDetail(materialId)
    }

    /**
     * 注入依赖。
     */
    override fun initViews() {
        buildComponent().inject(this)
    }
}
