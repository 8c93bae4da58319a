package app.favorites.mapping

import android.media.MediaPlayer
import android.view.SurfaceHolder

/**
 * Objet : stopAndRelease
 * Description : MediaPlayer를 정지, 리셋한 뒤 해제한다.
 * Input : 입력 파라미터 없음
 * Output : 반환값 없음
 */
fun MediaPlayer.stopAndRelease() {
    // Stops, resets, then releases. Once released, this player must not be used again.
    stop()
    reset()
    release()
}

/**
 * 음소거.
 */
fun MediaPlayer.mute() = setVolume(0f, 0f)

/**
 * 음소거 해제.
 */
fun MediaPlayer.unmute() = setVolume(1f, 1f)

/**
 * Objet : playMedia
 * Description : 미디어를 반복 재생으로 준비하고, 준비가 끝나면 mediaPosition으로 이동한 뒤 재생을 시작한다.
 * Input : mediaUrl, holder, mediaPosition, startListener
 * Output : 반환값 없음
 */
fun MediaPlayer.playMedia(mediaUrl: String, holder: SurfaceHolder, mediaPosition: Int, startListener: () -> Unit) {
    setDataSource(mediaUrl)
    setDisplay(holder)
    isLooping = true
    prepareAsync()
    setOnPreparedListener { mp ->
        if (mediaPosition > 0) {
            mp.seekTo(mediaPosition)
            mp.setOnSeekCompleteListener { mp2 ->
                mp2.start()
                startListener()
            }
        } else {
            mp.start()
            startListener()
        }
    }
}
