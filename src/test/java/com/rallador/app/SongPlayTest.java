/*
 * Opens the song screen the way a user does: it taps a grid tile on a started main screen and
 * builds SongPlay_Activity from the intent that tap fired. It then checks the title, the raw
 * resource the shadow player was given and the playback state. It also checks the button's
 * toggling and the player's release when the screen closes.
 */
package com.rallador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongPlayTest {

    @Before
    public void deviceKnowsTheSongs() {
        // ShadowMediaPlayer needs media info for each data source, or setting the source fails.
        // Every source here gets a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Taps tile N on the main screen and builds the song screen from the intent it started. */
    static ActivityController<SongPlay_Activity> tapTile(int position) {
        MainActivity main = MainActivityTest.start();
        GridView grid = main.findViewById(R.id.gridview);
        // With no view passed, this only drives the grid's item click listener for that position
        // and id.
        grid.performItemClick(null, position, position);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SongPlay_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(position, started.getIntExtra("position", -1));
        return Robolectric.buildActivity(SongPlay_Activity.class, started).setup();
    }

    @Test
    public void eachTileShowsAndPlaysItsOwnSong() {
        // Position 41 is the forty-second tile and must map to R.raw.song42. Checking the first
        // and a later entry pins down the offset between the index and the raw name.
        int[] positions = {0, 41};
        String[] titles = {"Acceptance", "Accountability"};
        int[] songs = {R.raw.song1, R.raw.song42};
        for (int i = 0; i < positions.length; i++) {
            SongPlay_Activity song = tapTile(positions[i]).get();
            assertEquals(titles[i], ((TextView) song.findViewById(R.id.song_title)).getText().toString());
            assertTrue(song.mediaPlayer.isPlaying());
            // The shadow records the source as an android.resource URI built from the package and
            // the resource id, which identifies the exact raw file being played.
            assertEquals(DataSource.toDataSource("android.resource://com.rallador.app/" + songs[i]),
                    shadowOf(song.mediaPlayer).getDataSource());
        }
    }

    @Test
    public void buttonPausesAndResumesAndClosingReleases() {
        ActivityController<SongPlay_Activity> controller = tapTile(5);
        SongPlay_Activity song = controller.get();
        Button button = song.findViewById(R.id.play_pause);

        button.performClick();
        assertFalse(song.mediaPlayer.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(song.mediaPlayer.isPlaying());
        assertEquals("Pause", button.getText().toString());

        // Goes through pause and stop as closing the screen does; onDestroy's release is what puts
        // the shadow player in END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song.mediaPlayer).getState());
    }
}
