/*
 * Checks MainActivity under Robolectric, starting it from the launcher intent. It covers the
 * grid's fifty items and their icons, the cache clean-up and the banner request. It also covers
 * the column count and tile size worked out from the grid width, the interstitial timer, and the
 * about, privacy and share intents. The other test classes use start() to reach the screens opened
 * from the main one.
 */
package com.rallador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does. */
    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the package's launch intent also checks that the manifest makes MainActivity the
        // launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsTheFiftyTopicsInOrderAndClearsTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Planted in the cache before the start; its absence afterwards shows that starting the
        // screen emptied the cache directory.
        File cached = new File(context.getCacheDir(), "old");
        assertTrue(cached.createNewFile());

        MainActivity main = start();

        GridView grid = main.findViewById(R.id.gridview);
        String[] titles = context.getResources().getStringArray(R.array.titles);
        assertEquals(50, grid.getAdapter().getCount());
        for (int i = 0; i < 50; i++) {
            GridItem_Activity item = (GridItem_Activity) grid.getAdapter().getItem(i);
            // The item titles may carry padding that the resource titles lack, so they are trimmed
            // before comparing.
            assertEquals(titles[i], item.getTitle().trim());
            assertEquals(48, item.getImage().getWidth());
        }
        assertEquals("Charity", titles[49]);
        assertFalse(cached.exists());
        // The AdView stub's isLoading only reports that loadAd was called with a request.
        assertTrue(((AdView) main.findViewById(R.id.adView)).isLoading());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void layoutMakesSquareTilesFromTheGridWidth() {
        MainActivity main = start();
        GridView grid = main.findViewById(R.id.gridview);

        // 360 / (100 + 2) = 3 columns, each 360 / 3 - 2 = 118 high, as wide as the grid makes them.
        assertEquals(360, grid.getWidth());
        assertEquals(3, ((GridAdapter_Activity) grid.getAdapter()).getNumColumns());
        assertEquals(3, grid.getNumColumns());
        // Lets the relayout that follows setItemHeight's notifyDataSetChanged run before the
        // tile's size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(118, grid.getChildAt(0).getHeight());
        assertEquals(118, grid.getChildAt(0).getWidth());
    }

    @Test
    public void interstitialShowsEveryTenMinutesUntilTheScreenIsDestroyed() throws Exception {
        // Built here rather than through start() because the controller is needed to destroy the
        // activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Field field = MainActivity.class.getDeclaredField("mInterstitial");
        // setAccessible allows the field to be read whatever its access modifier.
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(main);

        // One second short of ten minutes, nothing has been shown. The next second brings the
        // first show, and ten more minutes the second, so the timer repeats rather than firing
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).minusSeconds(1));
        assertEquals(0, interstitial.getShownCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, interstitial.getShownCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(2, interstitial.getShownCount());
        controller.destroy();
        // Another ten minutes after destroy shows nothing more, so destroying the screen stops the
        // repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(2, interstitial.getShownCount());
    }

    @Test
    public void aboutOpensThePrivacyPage() {
        MainActivity main = start();
        main.findViewById(R.id.about_us).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(About_Activity.class.getName(), about.getComponent().getClassName());

        About_Activity activity = Robolectric.buildActivity(About_Activity.class, about).setup().get();
        activity.findViewById(R.id.textView2).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policies.example/privacy.html", privacy.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity main = start();
        main.findViewById(R.id.shareimg).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // endsWith allows any message before the link in the shared text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.rallador.app"));
    }
}
