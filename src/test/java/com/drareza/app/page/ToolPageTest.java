/*
 * Exercises the four tabs of ToolPage inside NewMainActivity. setUp moves the view pager to the
 * tools page and checks the tabs. tab() selects a tab and casts the child fragment at the same
 * index, and row() idles before reading a bound view holder. Each test drives one tab's list,
 * waits with waitUntil on adapters filled from the network, and follows started intents into the
 * screens they open. Lists are reached through TranslationPageTest.list because the pages keep
 * their RecyclerView inside another view.
 */
package com.drareza.app.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.activity.NamingDescribeActivity;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.activity.WallpaperPreviewActivity;
import com.drareza.app.adapter.PetTypeAdapter;
import com.drareza.app.adapter.WallpaperAdapter;
import com.drareza.app.bean.DogCatNameListBean;
import com.drareza.app.bean.NameBean;
import com.drareza.app.net.NetUrls;
import com.drareza.app.utils.AudioPlayViewUtils;
import com.drareza.app.utils.GetJsonDataUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Tools page inside the main screen: its four tabs and what each one does. */
public class ToolPageTest extends AppTest {
    private NewMainActivity main;
    private ToolPage tools;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The tools page is at pager position 1. Selecting it and idling first lets its fragment
        // exist before getFragments().get(1) reads it.
        main.vpMain.setCurrentItem(1);
        idle();
        tools = (ToolPage) main.getSupportFragmentManager().getFragments().get(1);
        TabLayout tabs = tools.tbMain;
        assertEquals(4, tabs.getTabCount());
        assertEquals("Breeds", tabs.getTabAt(3).getText().toString());
    }

    private <T extends Fragment> T tab(int index, Class<T> type) {
        tools.tbMain.getTabAt(index).select();
        idle();
        // Child fragments are taken to be kept in tab order, so one index picks both the tab and
        // its fragment; the cast fails the test if the type differs.
        return type.cast(tools.getChildFragmentManager().getFragments().get(index));
    }

    /** A tap; ButterKnife's clicks take one more only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter changes bind; otherwise
        // findViewHolderForAdapterPosition may return null and reading itemView throws.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void languageRowsPairCatAndDogPhrasesAndPlayTheirClips() {
        RecyclerView list = TranslationPageTest.list(tab(0, LanguagePage.class).rvMain);
        // Waits for the phrase list of the language tab to reach four rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("I'm hungry", ((TextView) row(list, 0).findViewById(R.id.tv_dog_text)).getText().toString());
        // Four cat phrases and three dog phrases: the last row has no dog side.
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.ll_dog).getVisibility());

        String clip = NetUrls.audioDog + "dog_hungry.wav";
        // Registers a 500 ms clip with no preparation delay under the URL the row will play, so
        // ShadowMediaPlayer can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(500, 0));
        // Pausing the Choreographer stops frame callbacks from running the blink animation to its
        // end, so it is still attached when checked.
        ShadowChoreographer.setPaused(true);
        View dog = row(list, 0).findViewById(R.id.ll_dog);
        click(dog);
        // The player singleton keeps the URL it was last asked to play, which must be the hungry
        // clip of the tapped row.
        assertEquals(clip, AudioPlayViewUtils.getInstance().getUrl());
        assertNotNull(dog.getAnimation());
    }

    @Test
    public void wallpaperGridSwitchesKindAndOpensTheFullImage() {
        WallpaperPage page = tab(1, WallpaperPage.class);
        RecyclerView list = TranslationPageTest.list(page.rvMain);
        WallpaperAdapter adapter = (WallpaperAdapter) list.getAdapter();
        // Six dog wallpapers come first. After tvCat the same adapter refills with six again, so
        // that wait looks at the first path's host instead of the count.
        waitUntil(() -> adapter.getCount() == 6);
        assertEquals(NetUrls.dogImageHost + "dog_1.png", adapter.getItem(0).path);
        click(page.tvCat);
        waitUntil(() -> adapter.getItem(0).path.startsWith(NetUrls.catImageHost));
        assertEquals(6, adapter.getCount());

        // Row 1 is the second cat image, so the preview intent carries cat_2.png under "url".
        click(row(list, 1));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(NetUrls.catImageHost + "cat_2.png", open.getStringExtra("url"));
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class, open).setup().get();
        ImageView image = preview.findViewById(R.id.iv_main);
        // The preview sets its image some time after start, so the test only waits for a drawable
        // to appear.
        waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void namingPassesSexAndLanguageAndTwoPickedDescriptionsGiveNames() {
        NamingPage page = tab(2, NamingPage.class);
        // ivWoman and tvEnglish set what tvNext sends as the boolean extras sex and isEn.
        click(page.ivWoman);
        click(page.tvEnglish);
        click(page.tvNext);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("sex", false));
        assertTrue(open.getBooleanExtra("isEn", false));

        NamingDescribeActivity naming = Robolectric.buildActivity(NamingDescribeActivity.class, open).setup().get();
        RecyclerView chips = naming.findViewById(R.id.rv_main);
        TextView names = naming.findViewById(R.id.tv_names);
        click(row(chips, 0));
        // One picked description is not enough: the names stay hidden until a second one is
        // picked.
        assertEquals(View.GONE, names.getVisibility());
        click(row(chips, 1));
        assertEquals(View.VISIBLE, names.getVisibility());
        // The shown text is split one name per line, and every name must come from the English
        // female list in the same bundled names.json.
        List<String> women = new Gson().fromJson(GetJsonDataUtil.getJson(naming, "names.json"), NameBean.class).animalWoman_en;
        List<String> shown = Arrays.asList(names.getText().toString().split("\n"));
        assertTrue(shown.toString(), !shown.isEmpty() && women.containsAll(shown));
        // A third pick is refused; dropping one of the two hides the names.
        click(row(chips, 2));
        assertEquals(View.VISIBLE, names.getVisibility());
        click(row(chips, 0));
        assertEquals(View.GONE, names.getVisibility());
        click(naming.findViewById(R.id.ib_back));
        assertTrue(naming.isFinishing());
    }

    @Test
    public void breedsGridShowsDogsThenCatsFromTheBundledFile() {
        PetTypePage page = tab(3, PetTypePage.class);
        PetTypeAdapter adapter = (PetTypeAdapter) TranslationPageTest.list(page.rvMain).getAdapter();
        DogCatNameListBean breeds = new Gson().fromJson(
                GetJsonDataUtil.getJson(RuntimeEnvironment.getApplication(), "dogsAndCatsNames.json"), DogCatNameListBean.class);
        // The dog list shows first. Its size and its first enName are compared with
        // dogsAndCatsNames.json, parsed here from the app's assets.
        assertEquals(breeds.dogNames.size(), adapter.getCount());
        assertEquals(breeds.dogNames.get(0).enName, adapter.getItem(0).name);
        click(page.tvCat);
        assertEquals(breeds.catNames.size(), adapter.getCount());
        assertEquals(breeds.catNames.get(0).path, adapter.getItem(0).path);
        // After switching to cats the row is read again, so its name and background reflect the
        // rebound first cat.
        View first = row(TranslationPageTest.list(page.rvMain), 0);
        assertEquals(breeds.catNames.get(0).enName, ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(first.findViewById(R.id.iv_main).getBackground());
    }
}
