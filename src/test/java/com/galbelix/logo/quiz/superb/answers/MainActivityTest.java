/*
 * Robolectric tests that launch MainActivity, with or without a "place" extra naming a pack, and
 * check its level grid, the progress and coins it keeps in shared preferences, and the level
 * screen a cell click opens. Each test starts a fresh activity through start(), reads preferences
 * through prefs() and finds the grid through grid().
 */
package com.galbelix.logo.quiz.superb.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds MainActivity from the app's own launch intent; setup() takes it through create, start
     * and resume. A null place leaves the extra out.
     */
    private static ActivityController<MainActivity> start(String place) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (place != null) {
            launch.putExtra("place", place);
        }
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /**
     * The preferences file name must match the one MainActivity uses, so that edits made here are
     * what it reads back.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.example.levels", Context.MODE_PRIVATE);
    }

    private static GridView grid(MainActivity activity) {
        return activity.findViewById(R.id.logo_stage_grid);
    }

    @Test
    public void levelGridShowsPackZeroWithoutExtras() {
        // With no extra the grid shows pack 0, which holds 48 levels.
        assertEquals(48, grid(start(null).get()).getAdapter().getCount());
    }

    @Test
    public void lastPackShowsALogoInEachOfItsSeventeenCells() {
        GridView grid = grid(start("36").get());
        ListAdapter adapter = grid.getAdapter();
        assertEquals(17, adapter.getCount());
        for (int i = 0; i < 17; i++) {
            assertNotNull(((ImageView) adapter.getView(i, null, grid)).getDrawable());
        }
    }

    @Test
    public void progressIsStoredAndPaddedToThreeHundredLevelsKeepingCoins() {
        start(null);
        // The "@" default would only come back if the key were never written, so a match shows the
        // first launch stored 300 zeros.
        assertEquals("0".repeat(300), prefs().getString("levelDone", "@"));

        // A three-character progress string must come back padded with 297 zeros on the next
        // launch, while the coin count stays at 7.
        prefs().edit().putString("levelDone", "101").putInt("money", 7).commit();
        start(null);
        assertEquals("101" + "0".repeat(297), prefs().getString("levelDone", "@"));
        assertEquals(7, prefs().getInt("money", 0));
    }

    @Test
    public void optionsMenuHandlesSettings() {
        MainActivity activity = start(null).get();
        Menu menu = new PopupMenu(activity, grid(activity)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void resumeKeepsScrollAndRereadsProgressAndCoins() {
        ActivityController<MainActivity> controller = start(null);
        GridView grid = grid(controller.get());
        grid.setSelection(30);
        // Runs queued main-thread work so the selection is laid out before the first visible
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int first = grid.getFirstVisiblePosition();
        assertTrue(first > 0);

        controller.pause();
        // Written while paused, so only the resume can pick up the new values.
        prefs().edit().putString("levelDone", "1".repeat(300)).putInt("money", 25).commit();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(first, grid.getFirstVisiblePosition());
        assertEquals("1".repeat(300), ((GridViewAdapter) grid.getAdapter()).levelsDone);
        assertEquals("25", ((TextView) controller.get().findViewById(R.id.coins_text)).getText().toString());
    }

    @Test
    public void clickOnACellOpensThatLevel() {
        MainActivity activity = start("2").get();
        // Clicks position 5 without a view; the extras carry the level and the pack as strings.
        grid(activity).performItemClick(null, 5, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("level"));
        assertEquals("2", opened.getStringExtra("place"));

        // DisplayActivity parses those strings back and shows that level's cell, whose image must
        // have a drawable.
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, opened).setup().get();
        assertNotNull(((ImageView) display.findViewById(R.id.stage_icon_background)).getDrawable());
    }
}
