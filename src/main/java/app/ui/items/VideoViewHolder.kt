/*
 * Plays a carousel video on a surface and sends tracking beacons, appending the playback percent
 * or step to each beacon URL. bind registers a surface callback: creating the surface builds a
 * player through prepareVideo, which starts the progress timer and reports a resume when a saved
 * position exists. Destroying the surface goes through pausePlayback, which saves the position and
 * releases the player. The timer thread and the main thread share mediaPlayer, progressTimer and
 * savedPosition under a lock on the holder, and release() tears the player down without a beacon.
 */
package app.ui.items

import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import android.view.SurfaceHolder
import androidx.recyclerview.widget.RecyclerView
import app.binding2.VideoItemBinding
import app.favorites.mapping.mute
import app.favorites.mapping.playMedia
import app.favorites.mapping.stopAndRelease
import app.favorites.mapping.unmute
import app.res.R
import app.plp.section.CarouselItem
import java.util.Timer
import java.util.TimerTask

class VideoViewHolder(
    private val binding: VideoItemBinding,
    private val onTracking: (trackingUrl: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val surfaceHolder: SurfaceHolder = binding.surface.holder

    /**
     * The player is null until a surface exists and again after pausePlayback, so every use goes
     * through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts muted and persists across rebinds; prepareVideo applies it to each new player.
     */
    private var muted = true
    private var progressTimer: Timer? = null
    /**
     * Stored in milliseconds from currentPosition and handed back to playMedia so playback resumes
     * there.
     */
    private var savedPosition = 0
    private var boundUrl: String? = null
    /**
     * Kept so the next bind can remove it from the shared surface holder.
     */
    private var surfaceCallback: SurfaceHolder.Callback? = null

    /**
     * Truncates progress divided by duration to an int, for example 7500 of 30000 ms gives 25;
     * with no player both are 0, and the resulting NaN converts to 0.
     */
    private val getPlaybackPercent: Int
        get() {
            val progress = mediaPlayer?.currentPosition?.toFloat() ?: 0f
            val duration = mediaPlayer?.duration?.toFloat() ?: 0f
            val percent = ((progress / duration) * 100)
            return percent.toInt()
        }

    /**
     * Maps the percent to quarter steps, for example 60 gives 50. Any value outside 0..98,
     * including 99, gives 100, so a video that stops just short of its end still reports the last
     * step.
     */
    private val getProgressStep: Int
        get() {
            return getPlaybackPercent.let { percent ->
                when {
                    percent in 0..24 -> 0
                    percent in 25..49 -> 25
                    percent in 50..74 -> 50
                    percent in 75..98 -> 75
                    else -> 100
                }
            }
        }

    fun bind(item: CarouselItem.VideoItem) {

        // Remove old callback before binding
        surfaceCallback?.let {
            // Without this removal, a recycled holder would keep the previous item's callback and
            // send that item's beacons.
            surfaceHolder.removeCallback(it)
        }
        // Another video starts from its beginning; the same video resumes where it was paused.
        if (item.url != boundUrl) savedPosition = 0
        boundUrl = item.url

        surfaceCallback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Each callback captures this bind's item; a step beacon is sent only when
                // addStepIfNew returns false for that step.
                prepareVideo(item.url, { step ->
                    item.tracking?.stepBeacon
                        ?.takeIf { !item.tracking.addStepIfNew(step) }
                        ?.also {
                            Log.d(
                                "TRACKING -> Retail Media : ", "Play Video step $step %"
                            )
                            // The step is appended as text, so step 25 adds "25" to the end of the
                            // beacon URL.
                            onTracking(it + step)
                        }

                }, { position ->
                    item.tracking?.resumeBeacon
                        ?.also {
                            Log.d(
                                "TRACKING -> Retail Media : ", "Resume Video at $position %"
                            )
                            onTracking(it + position)
                        }
                })
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The pause beacon gets its percent before the player is released, while the
                // position can still be read.
                pausePlayback { position ->
                    item.tracking?.pauseBeacon?.also {
                        Log.d(
                            "TRACKING -> Retail Media : ",
                            "Pause Video at $position %"
                        )
                        onTracking(it + position)
                    }

                }
            }
        }

        surfaceHolder.addCallback(surfaceCallback)

        binding.surface.setOnClickListener {
            if (mediaPlayer?.isPlaying == true) {
                // The timer is cancelled first so that no step is reported after the pause.
                progressTimer?.cancel()
                mediaPlayer?.pause()
                item.tracking?.clickPauseBeacon
                    ?.also {
                        val position = getPlaybackPercent
                        Log.d(
                            "TRACKING -> Retail Media : ",
                            "Click Video Pause at $position % "
                        )
                        onTracking(it + position)
                    }
            } else {
                // With no player yet, start() is skipped, the play beacon reports 0, and the new
                // timer returns early on every tick.
                mediaPlayer?.start()
                item.tracking?.clickPlayBeacon?.also {
                    val position = getPlaybackPercent
                    Log.d(
                        "TRACKING -> Retail Media : ",
                        "Click Video Play at $position % "
                    )
                    onTracking(it + position)
                }
                // The timer is restarted here because the pause branch cancelled it.
                startProgressTimer { step ->
                    item.tracking
                        ?.stepBeacon
                        ?.takeIf { !item.tracking.addStepIfNew(step) }
                        ?.also {
                            Log.d(
                                "TRACKING -> Retail Media : ",
                                "Play Video step $step %"
                            )
                            onTracking(it + step)
                        }
                }
            }
        }

        binding.thumbnail.setOnClickListener {
            // The icon and the muted flag are switched together, so a player created later starts
            // in the state the user chose.
            muted = if (muted) {
                mediaPlayer?.unmute()
                binding.thumbnail.setImageResource(R.drawable.unmute)
                item.tracking?.clickUnmuteBeacon?.also {
                    Log.d("TRACKING -> Retail Media : ", "Click Video Unmute")
                    onTracking(it)
                }
                false
            } else {
                mediaPlayer?.mute()
                binding.thumbnail.setImageResource(R.drawable.mute)
                item.tracking?.clickMuteBeacon?.also {
                    Log.d("TRACKING -> Retail Media : ", "Click Video Mute")
                    onTracking(it)
                }
                true
            }
        }
    }

    private fun startProgressTimer(stepCallback: ((step: Int) -> Unit)) {
        // Cancelling the old timer keeps only one timer running; the first tick comes after 500 ms
        // and later ticks every 20 ms, on the timer's own thread.
        progressTimer?.cancel()
        progressTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // This lock is shared with pausePlayback, so a tick cannot read the player
                    // while it is being released, and after a pause the null check ends the tick.
                    synchronized(this@VideoViewHolder) {
                        if (mediaPlayer == null) return
                        stepCallback(getProgressStep)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.progressBar.setProgress(getPlaybackPercent, true)
                        } else {
                            binding.progressBar.progress = getPlaybackPercent
                        }
                    }
                }

            }, 500, 20)
        }
    }

    private fun pausePlayback(pauseCallBack: ((position: Int) -> Unit)) {
        progressTimer?.cancel()
        // The percent is read before the player is stopped and released, because afterwards it
        // would be 0.
        pauseCallBack(getPlaybackPercent)
        synchronized(this) {
            savedPosition = mediaPlayer?.currentPosition ?: 0
            mediaPlayer?.stopAndRelease()
            progressTimer = null
            mediaPlayer = null
        }
    }

    private fun prepareVideo(
        urlMedia: String,
        stepCallback: ((step: Int) -> Unit),
        resumeCallback: ((step: Int) -> Unit)
    ) {
        // Each surface creation gets a new player, with the mute state applied before playback.
        val mediaPlayer = MediaPlayer()
        if (muted) mediaPlayer.mute() else mediaPlayer.unmute()
        // The field is set before playMedia is called, so clicks and the timer see the new player.
        this.mediaPlayer = mediaPlayer

        mediaPlayer.playMedia(urlMedia, surfaceHolder, savedPosition) {
            startProgressTimer(stepCallback)
            // A saved position of 0 means a fresh start, so no resume beacon is sent.
            if (savedPosition <= 0) return@playMedia
            resumeCallback(getPlaybackPercent)
        }
    }

    fun release() {
        // Uses the same teardown as surface destruction but sends no pause beacon.
        pausePlayback {}
    }

}
