/*
 * Turns the passed position into a title from R.array.titles and a raw resource from
 * R.array.songs. It creates a MediaPlayer for that resource and starts playback at once. The
 * button chooses between pause and start by asking the player whether it is playing. Its label
 * names the action the next tap will take. onDestroy releases the player that onCreate made.
 */
package com.rallador.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Plays the song of the topic at the "position" that MainActivity passes, with a play/pause
 * button; the player is released when the screen closes.
 */
public class SongPlay_Activity extends Activity {
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songplay_activity);

        // Defaults to 0, the first title and song, when the intent carries no position.
        int position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.song_title)).setText(getResources().getStringArray(R.array.titles)[position]);

        TypedArray songs = getResources().obtainTypedArray(R.array.songs);
        mediaPlayer = MediaPlayer.create(this, songs.getResourceId(position, 0));
        // Returns the TypedArray to the resources for reuse; it must not be read after this, which
        // is why the id is taken first.
        songs.recycle();
        mediaPlayer.start();

        final Button playPause = findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPause.setText(R.string.play);
                } else {
                    mediaPlayer.start();
                    playPause.setText(R.string.pause);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
