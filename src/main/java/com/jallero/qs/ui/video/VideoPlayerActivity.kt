/*
 * Plays one video full screen from a URL or path passed in the launch intent, looping it and
 * showing a progress bar until frames render or while it buffers. The Launcher companion builds
 * that intent, onCreate wires the VideoView listeners before starting playback, and onDestroy
 * stops it.
 */
package com.jallero.qs.ui.video

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.jallero.qs.R
import com.jallero.qs.databinding.VideoPlayerBinding
import com.jallero.qs.ui.base.BaseActivity

class VideoPlayerActivity : BaseActivity() {

    /**
     * The layout is inflated on first access, which happens in onCreate only after
     * requestWindowFeature, so the window feature request comes before setContentView as Android
     * requires.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<VideoPlayerBinding>(this, R.layout.activity_video_player)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val url = intent.getStringExtra("VideoPlayerActivity.video")
        binding.videoView.setOnPreparedListener {
            it.start()
            it.isLooping = true
        }
        // Returning true marks every info event as handled; the bar hides when frames first render
        // or buffering ends, and shows while buffering.
        binding.videoView.setOnInfoListener { _, what, _ ->

            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                binding.progressBar.visibility = View.GONE
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                binding.progressBar.visibility = View.VISIBLE
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                binding.progressBar.visibility = View.GONE
            }
            true
        }

        // Replay the video from the start when it finishes
        binding.videoView.setOnCompletionListener({
            binding.videoView.setVideoPath(url)
            binding.videoView.start()
        })
        binding.videoView.setVideoPath(url)
        binding.videoView.start()

    }

    override fun onDestroy() {
        // Playback is stopped before super.onDestroy so the player's resources go with the
        // activity.
        binding.videoView.stopPlayback()
        super.onDestroy()
    }

    override fun initViews(){
        buildComponent().inject(this)
    }

    companion object Launcher{
        fun start(context: Context, url:String){
            val intent = Intent(context, VideoPlayerActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("VideoPlayerActivity.video", url)
            context.startActivity(intent)
        }
    }
}
