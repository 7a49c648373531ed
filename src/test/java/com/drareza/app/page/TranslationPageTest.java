/*
 * Drives the translation page, the first fragment of NewMainActivity. setUp grants storage, audio
 * and wake-lock permissions, then waits for ConfigDataUtils.configBean before reading the page and
 * its result list. hold() sends a down, advances the main looper by a set time and sends an up, so
 * Robolectric's clock decides how long a recording lasts. Each recording that is kept adds one
 * VoiceBean row to ManVoiceListAdapter. The tests cover human speech answered with an animal clip,
 * an animal recording answered with a phrase, and the short, cancelled and timed-out cases.
 */
package com.drareza.app.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.adapter.ManVoiceListAdapter;
import com.drareza.app.bean.VoiceBean;
import com.drareza.app.net.NetUrls;
import com.drareza.app.utils.ConfigDataUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Translation page inside the main screen: pick an animal, hold to record, rows, play. */
public class TranslationPageTest extends AppTest {
    private TranslationPage page;
    private RecyclerView rows;

    @Before
    public void setUp() {
        // Permissions are granted before the activity is built, so they are already in place when
        // the first touch starts a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The animal test compares its answer with configBean's phrase lists, so setUp waits until
        // that bean is loaded.
        waitUntil(() -> ConfigDataUtils.configBean != null);
        page = (TranslationPage) main.getSupportFragmentManager().getFragments().get(0);
        rows = list(page.rvMain);
    }

    /** The RecyclerView inside an EasyRecyclerView. */
    static RecyclerView list(View view) {
        // Returns the view itself if it is a RecyclerView, otherwise the first one found depth
        // first, or null if none. Other test classes in this package call it too.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void touch(View v, int action, float y) {
        // The event has down time 0, the current uptime, the given action, x of 1, the given y and
        // meta state 0. A y of -2000 is what turns a recording into a cancelled one below.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, y, 0));
    }

    /** Holds the button for the given time, then lets it go. */
    private void hold(View button, long ms) {
        touch(button, MotionEvent.ACTION_DOWN, 1);
        // The down must show the recording tip at once.
        assertEquals(View.VISIBLE, page.llRecordTipView.getVisibility());
        // idleFor moves the looper clock on, and that time is the length of the recording the page
        // measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(button, MotionEvent.ACTION_UP, 1);
        idle();
    }

    private VoiceBean row(int i) {
        return ((ManVoiceListAdapter) rows.getAdapter()).getItem(i);
    }

    private int rowCount() {
        return ((ManVoiceListAdapter) rows.getAdapter()).getCount();
    }

    @Test
    public void pickedAnimalAnswersHumanSpeechWithItsClipAndPlaysIt() {
        // Position 1 of the animal list is the cat, which also switches the record button's label.
        page.animalList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Cat", page.animalName.getText().toString());
        assertEquals(page.getString(R.string.record_cat), page.tvAnimalRecord.getText().toString());

        // 2000 ms is long enough for the recording to be kept, unlike the 400 ms case in the third
        // test.
        hold(page.llRecordMan, 2000);
        assertEquals(1, rowCount());
        assertEquals(View.INVISIBLE, page.llRecordTipView.getVisibility());
        VoiceBean bean = row(0);
        // The answer is a clip under NetUrls.audioCat named with the cat_speak string, and the
        // human side keeps a recorded path.
        assertTrue(bean.animalVoice.path, bean.animalVoice.path.startsWith(NetUrls.audioCat));
        assertEquals(page.getString(R.string.cat_speak), bean.animalVoice.name);
        assertNotNull(bean.manVoice.path);

        // The row's animal clip plays and blinks until it completes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.animalVoice.path),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        idle();
        View play = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_animal_voice);
        // A paused Choreographer keeps the blink's frames from moving the clock on.
        ShadowChoreographer.setPaused(true);
        play.performClick();
        idle();
        assertNotNull(play.getAnimation());
        // One second is past the clip's 500 ms, so completion has run and removed the blink
        // animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(play.getAnimation());
    }

    @Test
    public void animalRecordingIsAnsweredWithAPhraseShownOnTap() {
        hold(page.llRecordAnimal, 1500);
        assertEquals(1, rowCount());
        VoiceBean bean = row(0);
        assertTrue(ConfigDataUtils.configBean.data.translate.animalLanguage_en.contains(bean.manVoice.text)
                || ConfigDataUtils.configBean.data.translate.animalLanguage.contains(bean.manVoice.text));
        assertNotNull(bean.animalVoice.path);
        idle();
        View item = rows.findViewHolderForAdapterPosition(0).itemView;
        View text = item.findViewById(R.id.tv_text);
        // The phrase text stays hidden until tv_pre is tapped, which also sets isShowed on the
        // bean.
        assertEquals(View.GONE, text.getVisibility());
        item.findViewById(R.id.tv_pre).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(bean.manVoice.isShowed);
    }

    @Test
    public void shortAndCancelledRecordingsAddNoRowTimedOutOneIsKept() {
        // A 400 ms hold gives the record_short toast and adds no row.
        hold(page.llRecordMan, 400);
        assertEquals(page.getString(R.string.record_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowCount());

        touch(page.llRecordMan, MotionEvent.ACTION_DOWN, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Moving to y -2000 after two seconds and lifting there cancels the recording. The single
        // row counted after the timeout below shows this cancel added none.
        touch(page.llRecordMan, MotionEvent.ACTION_MOVE, -2000);
        touch(page.llRecordMan, MotionEvent.ACTION_UP, -2000);
        idle();
        assertEquals(page.getString(R.string.record_cancel), ShadowToast.getTextOfLatestToast());

        touch(page.llRecordAnimal, MotionEvent.ACTION_DOWN, 1);
        // Held for 13 seconds with no up, the recording ends by itself: the record_timeout toast
        // shows, the tip hides and one answered row is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(page.getString(R.string.record_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, page.llRecordTipView.getVisibility());
        assertEquals(1, rowCount());
        assertNotNull(row(0).animalVoice.path);
        assertNotNull(row(0).manVoice.text);
        // The late up after the timeout must not add a second row.
        touch(page.llRecordAnimal, MotionEvent.ACTION_UP, 1);
        idle();
        assertEquals(1, rowCount());
    }
}
