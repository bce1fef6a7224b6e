/*
 * Tests for MoreActivity, the TV grid of one category's titles, and for the PIN check on a locked
 * category's More card. The server is shared by the class. Before each test, the setup logs in,
 * picks the second profile, builds the TV MainActivity and sets Functions.pinUnlocked to false.
 * Views are found and clicked by their text through DetailsTvTest's helpers.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.player.ActionClickListener3;
import app.player.StreamItem;
import app.presenter.ContentCardPresenter;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.Server;

// The TV "More" grid, against the stand-in server.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class MoreGridTvTest {
    static Server server;

    @BeforeClass
    public static void startServer() { server = Server.start(0); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    MainActivity main;

    @Before
    public void logIn() throws Exception {
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
        // Reset so the PIN dialog always appears, whatever an earlier test unlocked.
        Functions.pinUnlocked = false;
    }

    @Test
    public void categoryGridListsItsTitlesAndOpensDetails() throws Exception {
        // What a movie row's "More" card hands on (ActionClickListener3, similar-items row)
        Intent intent = new Intent(main, MoreActivity.class).putExtra("page", "movie").putExtra("category", 12);
        // Movie category 12 lists its own titles and its genre but not "The Iron Harbor". Clicking
        // "Paper Lanterns" opens Activity_Detail and sets Functions.currentItem to it, with
        // seriesId 205.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        View root = more.getWindow().getDecorView();
        LoginTest.waitFor(() -> DetailsTvTest.find(root, "The Long Winter") != null);
        assertNotNull(DetailsTvTest.find(root, "Drama"));
        assertNotNull(DetailsTvTest.find(root, "Quiet Orchard"));
        assertNull(DetailsTvTest.find(root, "The Iron Harbor"));
        DetailsTvTest.click(root, "Paper Lanterns");
        assertEquals(Activity_Detail.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(205), Functions.currentItem.seriesId);
    }

    @Test
    public void lockedCategoryOpensOnlyWithTheRightPin() throws Exception {
        // The "More" card of the locked live category 3, clicked as its row binds it
        StreamItem moreCard = new StreamItem();
        moreCard.title = "More";
        moreCard.views = 1;
        moreCard.year = 3;
        View card = new View(main);
        // The card is built by hand and clicked through ActionClickListener3, which shows the PIN
        // dialog. The dialog's EditText is found by walking its views.
        new ActionClickListener3(new ContentCardPresenter(1), moreCard, new androidx.leanback.widget.f0_2(card), 4).onClick(card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pinRoot = dialog.getWindow().getDecorView();
        EditText pin = findEditText(pinRoot);

        // A wrong PIN shows "Wrong PIN." and starts nothing.
        pin.setText("9999");
        DetailsTvTest.find(pinRoot, "OK").performClick();
        assertNotNull(DetailsTvTest.find(pinRoot, "Wrong PIN."));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The right PIN starts MoreActivity with page "live", and its grid lists the locked
        // category's channels.
        pin.setText("1234");
        DetailsTvTest.find(pinRoot, "OK").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("live", opened.getStringExtra("page"));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, opened).setup().get();
        View root = more.getWindow().getDecorView();
        LoginTest.waitFor(() -> DetailsTvTest.find(root, "After Hours") != null);
        assertNotNull(DetailsTvTest.find(root, "Midnight Cinema"));
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null if there is
     * none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
