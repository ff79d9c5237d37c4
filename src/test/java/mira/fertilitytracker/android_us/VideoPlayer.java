// Stand-in for the phone's video playback behind VideoView: Robolectric's VideoView only records the calls made on it,
// so no video it is given ever prepares, plays or ends. Here, as VideoView does on a phone, setting a video opens a
// MediaPlayer on it that prepares it, start() plays it once it is prepared (a seek asked for before then is made
// then), and the view's listeners hear the player prepared and the video's end. The player is Robolectric's
// MediaPlayer shadow: every video is a clip of LENGTH_MS, ready PREPARE_MS after it is set, its first frame drawn as
// it starts; it plays on the main thread's clock, which the start command moves with real time (wait:). Registered
// for every test and the start in robolectric.properties.
package mira.fertilitytracker.android_us;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@Implements(VideoView.class)
public class VideoPlayer extends ShadowVideoView {
    static final int LENGTH_MS = 10_000;
    static final int PREPARE_MS = 500;

    @RealObject
    private VideoView view;
    private MediaPlayer player;
    private boolean prepared;
    private boolean play;
    private int seekWhenPrepared;

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(uri);
    }

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(Uri.parse(path));
    }

    /** A new player for the video, preparing it; the one before is let go. */
    private void open(Uri uri) {
        release();
        seekWhenPrepared = 0;
        if (uri == null) return;
        ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(LENGTH_MS, PREPARE_MS);
        clip.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.getContext(), uri), clip);
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(ready -> {
            prepared = true;
            if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(ready);
            if (seekWhenPrepared != 0) ready.seekTo(seekWhenPrepared);
            if (play) ready.start();
        });
        mp.setOnCompletionListener(done -> {
            play = false;
            if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(done);
        });
        try {
            mp.setDataSource(view.getContext(), uri);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mp.prepareAsync();
        player = mp;
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (prepared) player.start();
        play = true;
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        if (prepared && player.isPlaying()) player.pause();
        play = false;
    }

    @Implementation
    @Override
    protected void seekTo(int ms) {
        super.seekTo(ms);
        if (prepared) player.seekTo(ms);
        else seekWhenPrepared = ms;
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** The player is let go. */
    @Implementation
    @Override
    protected void suspend() {
        super.suspend();
        release();
    }
}
