/*
 * Tests AudioListActivity, which lists a category's audios from the backend and plays one row at a
 * time through the single MediaPlayer field of its adapter. Playback runs on Robolectric's
 * ShadowMediaPlayer. media() registers a duration for each known file, and the tests read the
 * player's state, data source and position through shadows. The row, play, icon, bar and state
 * helpers keep the checks on the play/pause icon, the seek bar and the player state short. The
 * tests cover the Home tile, pause and resume, seeking, switching rows, completion, release on
 * back or destroy, an unpreparable file, an empty refresh and a single audio given as extras.
 */
package com.brivono.hightarget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.AudioListActivity;
import com.brivono.hightarget.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AudiosTest {

    /**
     * Audio links are relative, as the extras test shows, and the player is checked against the
     * full URLs. These constants must equal those URLs exactly for the media info and data source
     * checks to match.
     */
    static final String BRIEF = "https://api.example/Login/audios/morning-brief.wav";
    static final String WORD = "https://api.example/Login/audios/word-of-the-day.wav";

    @Before
    public void media() {
        // MediaInfo takes a duration and a preparation delay in milliseconds. BRIEF lasts 60000
        // ms, long enough to pause and seek in, while WORD lasts 3000 ms so its completion comes
        // quickly. Both prepare with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BRIEF), new MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(WORD), new MediaInfo(3000, 0));
    }

    static AudioListActivity openList() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("category", "61");
        AudioListActivity list = AppHost.open(AudioListActivity.class, intent);
        AppHost.waitFor(list, "Word of the day");
        return list;
    }

    /**
     * getChildAt counts attached child views, so the index matches the list position only while no
     * row has scrolled off the top.
     */
    static View row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.rvAudios)).getChildAt(position);
    }

    static void play(View row) {
        row.findViewById(R.id.imgPlayPause).performClick();
        AppHost.settle(() -> true);
    }

    static int icon(View row) {
        // Icons are compared by the drawable resource they were created from, so
        // R.drawable.ic_play or ic_pause can be asserted directly.
        return shadowOf(((ImageView) row.findViewById(R.id.imgPlayPause)).getDrawable()).getCreatedFromResId();
    }

    static SeekBar bar(View row) {
        return row.findViewById(R.id.sbProgress);
    }

    static State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    @Test
    public void audioTileOnHomeOpensTheListAndPlaysARow() throws Exception {
        AppHost.login();
        Activity home = AppHost.start(HomeActivity.class);
        RecyclerView sections = home.findViewById(R.id.rvHome);
        AppHost.settle(() -> sections.getAdapter() != null);
        // Scrolling to the last adapter position brings the lower sections, including the one
        // holding the Daily Audio tile, into view.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        AppHost.settle(() -> AppHost.find(sections, "Daily Audio") != null);
        AppHost.tap(sections, "Daily Audio");
        Activity list = AppHost.next();
        assertTrue(list instanceof AudioListActivity);
        AppHost.waitFor(list, "Word of the day");
        assertTrue(AppHost.texts(list).contains("Morning brief"));

        play(row(list, 0));
        MediaPlayer player = ((AudioListActivity) list).adapter.player;
        assertEquals(DataSource.toDataSource(BRIEF), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(row(list, 0)));
        // WAV data begins with the four ASCII bytes RIFF, so this checks that BRIEF is served as
        // audio.
        assertEquals("RIFF", new String(PostsTest.fetch(BRIEF), 0, 4, "US-ASCII"));
    }

    @Test
    public void oneRowPausesResumesAndItsBarFollowsAndSeeks() throws Exception {
        AudioListActivity list = openList();
        View row = row(list, 0);
        play(row);
        MediaPlayer player = list.adapter.player;
        // Progress reaching 1000 shows that the bar follows playback. Its max must be the 60000 ms
        // duration registered in media().
        AppHost.settle(() -> bar(row).getProgress() >= 1000);
        assertEquals(60000, bar(row).getMax());

        play(row);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(row));
        // While paused, progress must stay where it was across another settle.
        int paused = bar(row).getProgress();
        AppHost.settle(() -> true);
        assertEquals(paused, bar(row).getProgress());

        play(row);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(row));

        SeekBar bar = bar(row);
        long now = SystemClock.uptimeMillis();
        // The touch lands at three quarters of the width. With max 60000 that maps to about 45000
        // ms, so the player must be past 30000 and the bar must agree with it within 1000 ms.
        float x = bar.getWidth() * 3 / 4f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        AppHost.settle(() -> true);
        assertTrue(player.getCurrentPosition() > 30000);
        assertTrue(Math.abs(bar.getProgress() - player.getCurrentPosition()) < 1000);
    }

    @Test
    public void switchingRowsStopsTheOldOneAndCompletionResetsTheRow() throws Exception {
        AudioListActivity list = openList();
        play(row(list, 0));
        MediaPlayer first = list.adapter.player;
        AppHost.settle(() -> bar(row(list, 0)).getProgress() > 0);

        // Starting row 1 must release the first player to END, reset row 0's icon and progress,
        // disable its bar and put a new player for WORD into the adapter.
        play(row(list, 1));
        assertEquals(State.END, state(first));
        assertEquals(R.drawable.ic_play, icon(row(list, 0)));
        assertEquals(0, bar(row(list, 0)).getProgress());
        assertFalse(bar(row(list, 0)).isEnabled());
        MediaPlayer second = list.adapter.player;
        assertEquals(DataSource.toDataSource(WORD), shadowOf(second).getDataSource());
        assertEquals(R.drawable.ic_pause, icon(row(list, 1)));

        // WORD lasts only 3000 ms, so it plays to completion. Completion must reset the row and
        // leave the adapter's player field null.
        AppHost.settle(() -> state(second) == State.END);
        assertEquals(R.drawable.ic_play, icon(row(list, 1)));
        assertEquals(0, bar(row(list, 1)).getProgress());
        assertNull(list.adapter.player);
    }

    @Test
    public void backReleasesThePlayer() throws Exception {
        AudioListActivity list = openList();
        play(row(list, 0));
        MediaPlayer player = list.adapter.player;
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // END is the shadow state a MediaPlayer reaches after release.
        assertEquals(State.END, state(player));
    }

    @Test
    public void destroyWithoutBackReleasesThePlayer() throws Exception {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("category", "61");
        // The controller drives the lifecycle, so pause, stop and destroy happen without
        // onBackPressed.
        ActivityController<AudioListActivity> controller = Robolectric.buildActivity(AudioListActivity.class, intent).setup();
        AppHost.waitFor(controller.get(), "Word of the day");
        play(row(controller.get(), 0));
        MediaPlayer player = controller.get().adapter.player;
        controller.pause().stop().destroy();
        assertEquals(State.END, state(player));
    }

    @Test
    public void anAudioThatCannotBePreparedLeavesItsRowIdleAndTheOthersPlay() throws Exception {
        BackendServer server = AppHost.backend();
        JSONArray audios = server.data.getJSONObject("media").getJSONObject("audios").getJSONArray("61");
        synchronized (server.data) {
            // No MediaInfo is registered for this link in media(). Its row must stay idle with its
            // bar disabled, while the player that was playing is still released.
            audios.put(new JSONObject().put("id", "3").put("title", "Lost lecture").put("link", "audios/lost-lecture.wav"));
        }
        try {
            AudioListActivity list = openList();
            AppHost.waitFor(list, "Lost lecture");
            play(row(list, 0));
            MediaPlayer first = list.adapter.player;

            play(row(list, 2));
            assertEquals(State.END, state(first));
            assertNull(list.adapter.player);
            assertEquals(R.drawable.ic_play, icon(row(list, 0)));
            assertEquals(R.drawable.ic_play, icon(row(list, 2)));
            assertFalse(bar(row(list, 2)).isEnabled());

            play(row(list, 1));
            assertEquals(DataSource.toDataSource(WORD), shadowOf(list.adapter.player).getDataSource());
            assertTrue(list.adapter.player.isPlaying());
        } finally {
            synchronized (server.data) {
                // Index 2 is the entry appended above, after the two audios already in the
                // category.
                audios.remove(2);
            }
        }
    }

    @Test
    public void pullThatFindsNoAudiosEmptiesTheList() throws Exception {
        BackendServer server = AppHost.backend();
        JSONObject audios = server.data.getJSONObject("media").getJSONObject("audios");
        JSONArray kept = audios.getJSONArray("61");
        // The list is opened before the array is emptied, so the first load shows rows and only
        // the pull sees the empty list.
        AudioListActivity list = openList();
        try {
            synchronized (server.data) {
                audios.put("61", new JSONArray());
            }
            // The refresh is started by a pull on the window's decor view. An empty array must
            // then remove both rows.
            AppHost.pull(list.getWindow().getDecorView());
            AppHost.settle(() -> !AppHost.texts(list).contains("Word of the day"));
            assertFalse(AppHost.texts(list).contains("Morning brief"));
        } finally {
            synchronized (server.data) {
                audios.put("61", kept);
            }
        }
    }

    @Test
    public void oneAudioFromExtrasShowsWithoutARequest() {
        // With no "category" extra, the single row is built from the id, title and link extras,
        // and no backend is set up for this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class)
                .putExtra("id", "2").putExtra("title", "Word of the day").putExtra("link", "audios/word-of-the-day.wav");
        AudioListActivity list = AppHost.open(AudioListActivity.class, intent);
        // Runs the pending main-looper tasks so the row exists before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(list).contains("Word of the day"));
        play(row(list, 0));
        assertEquals(DataSource.toDataSource(WORD), shadowOf(list.adapter.player).getDataSource());
    }
}
