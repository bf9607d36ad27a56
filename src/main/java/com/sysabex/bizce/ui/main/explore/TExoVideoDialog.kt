/*
 * Plays a stream in an AlertDialog built around an ExoPlayer PlayerView. The constructor runs
 * initializeExo, which inflates the layout and creates and prepares the player through the first
 * branch of playVideoOrPause. It then registers a dismiss listener that releases the player and
 * shows the dialog. After that, the player's state changes drive the progress bar and whether the
 * controller is shown or usable.
 */
package com.sysabex.bizce.ui.main.explore

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.sysabex.bizce.R

/**
 * Constructing this class inflates and shows the dialog and starts playback. The player is
 * released when the dialog is dismissed, including when it is cancelled.
 */
class TExoVideoDialog(val activity: Activity, val videoUrl: String) {
    private var player: SimpleExoPlayer? = null
    private var video: PlayerView? = null
    /**
     * Stays false until the first playVideoOrPause call creates the player; later calls toggle
     * between pause and resume instead.
     */
    private var isClicked = false
    /**
     * True means the next toggle resumes playback; it is also set after playback ends, so that
     * toggle replays from the start.
     */
    private var flagPlay: Boolean = false
    private var progress: ProgressBar? = null

    init {
        initializeExo()
    }

    /**
     * Always builds an HLS source, whatever the URL's format; the string given to
     * DefaultHttpDataSourceFactory is the user agent sent with the HTTP requests.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val hlsMediaSource = HlsMediaSource.Factory(
            DefaultHttpDataSourceFactory("example-codelab")
        ).createMediaSource(uri)
        return hlsMediaSource
    }

    private fun initializeExo() {

        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogThemeExo)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.exo_popup_dialog, null)
        dialogBuilder.setView(dialogView)

        video = dialogView.findViewById(R.id.exo_video)
        progress = dialogView.findViewById(R.id.progress_video)
        // Runs before the dialog is created, so the player is already preparing when the dialog
        // appears.
        playVideoOrPause()

        // Set on the builder before create(), so the created dialog carries the listener.
        dialogBuilder.setOnDismissListener {
            player?.release()
        }

        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    private fun playVideoOrPause() {
        if (!isClicked) {
            isClicked = true
            video?.let { videoView ->
                prepareExoPlayerFromFileUri(videoView, videoUrl)
            }
        } else {
            if (flagPlay) {
                flagPlay = false
                player?.playWhenReady = true
                player?.playbackState
            } else {
                flagPlay = true
                player?.playWhenReady = false
                player?.playbackState
            }
        }
    }

    private fun prepareExoPlayerFromFileUri(videoView: PlayerView, s: String) {
        player = SimpleExoPlayer.Builder(activity).setTrackSelector(DefaultTrackSelector()).build()
        videoView.player = player
        player?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // Idle covers the time before preparation and after a failure; the spinner and
                    // controls are shown so the user is not left with a blank view.
                    Player.STATE_IDLE -> {
                        progress?.visibility = View.VISIBLE
                        videoView.showController()
                    }
                    Player.STATE_BUFFERING -> {
                        Log.d("TExoVideoDialog", "STATE_BUFFERING")
                    }
                    // The controller is hidden but now enabled, so a tap on the video brings the
                    // controls back.
                    Player.STATE_READY -> {
                        videoView.hideController()
                        videoView.useController = true
                        progress?.visibility = View.GONE
                    }
                    // Rewinds to the start and pauses instead of leaving the player at the end.
                    Player.STATE_ENDED -> {
                        videoView.useController = true
                        player?.playWhenReady = false
                        player?.seekTo(0)
                        flagPlay = true
                    }
                }
            }
        })
        // Playback starts on its own as soon as the player reaches the ready state.
        player?.playWhenReady = true
        // Controls stay unusable while loading, until the ready or ended state turns them on.
        videoView.useController = false

        val uri = Uri.parse(s)
        val mediaSource = buildMediaSource(uri)
        // resetPosition true starts from the beginning; resetState false keeps the player's other
        // state.
        player?.prepare(mediaSource, true, false)
    }
}
