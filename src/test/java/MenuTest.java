/*
 * Walks the main menu, its text, scores and options screens, the exit prompt and the in-game pause
 * menu, checking HulkCanvas.screenState and menuSelection after each key. Keys and reads go
 * through RunningGame on the event thread. All tests share one started MIDlet, so a reset before
 * each test puts the canvas back on the main menu, state 2, with entry 1 selected.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    static HulkCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception {
        canvas = RunningGame.start();
    }

    @Before
    public void openMainMenu() {
        RunningGame.run(() -> {
            HulkCanvas.screenState = 2;
            canvas.menuSelection = 1;
            // The pause test sets fromPause, and while it is set the screens return to state 101
            // instead of 2.
            canvas.fromPause = false;
        });
    }

    private static int state() {
        return RunningGame.read(() -> HulkCanvas.screenState);
    }

    /**
     * Relies on keyDown wrapping from the last entry to the first, so a reachable entry is found
     * within one lap before fire is pressed.
     */
    private static void choose(int entry) {
        while (canvas.menuSelection != entry) {
            RunningGame.press(canvas.keyDown);
        }
        RunningGame.press(canvas.keyFire);
    }

    @Test
    public void mainMenuWrapsOverItsSevenEntries() {
        // Up from entry 1 wraps to 7 and down from 7 wraps back to 1. Six downs then walk from 1
        // to 7.
        RunningGame.press(canvas.keyUp);
        assertEquals(7, canvas.menuSelection);
        RunningGame.press(canvas.keyDown);
        assertEquals(1, canvas.menuSelection);
        for (int i = 0; i < 6; i++) {
            RunningGame.press(canvas.keyDown);
        }
        assertEquals(7, canvas.menuSelection);
        RunningGame.press(canvas.keyFire);
        assertEquals(8, state());
    }

    @Test
    public void textScreensTurnToPageTwoThenReturnToTheirEntry() {
        assertEquals("Un heroe de fuerza enorme", canvas.helpLines[0]);
        assertEquals("Derrotalo para escapar.", canvas.helpLines[17]);
        assertEquals("1.0", canvas.aboutLines[18]);
        // Pairs of main-menu entry and the screen state it opens. The first fire keeps the same
        // state for page two, and the second returns to state 2 with the entry still selected.
        int[][] entries = {{2, 3}, {3, 4}, {6, 7}};
        for (int[] entry : entries) {
            choose(entry[0]);
            assertEquals(entry[1], state());
            RunningGame.frame();
            RunningGame.press(canvas.keyFire);
            assertEquals(entry[1], state());
            RunningGame.frame();
            RunningGame.press(canvas.keyFire);
            assertEquals(2, state());
            assertEquals(entry[0], canvas.menuSelection);
        }
        // Leaving through page two leaves helpPage back at 0.
        assertEquals(0, canvas.helpPage);
    }

    @Test
    public void scoresScreenShowsTheStoredTableAndStartsTheHallTone() {
        String[] names = {"Ana", "Bea", "Cid", "Dov", "Eva"};
        RunningGame.run(() -> {
            // After deleteAll the table loads as the default names, so saving slot 0 replaces only
            // the first of them.
            canvas.scoreStore.deleteAll();
            canvas.scoreStore.saveNamedScore(900, 0, "Ana");
            canvas.scoreStore.loadScores();
        });
        assertArrayEquals(new String[] {"Ana", "Pro", "Tom", "Kim", "Sam"}, canvas.scoreNames);
        RunningGame.run(() -> {
            for (int i = 0; i < 5; i++) {
                canvas.scoreStore.saveNamedScore(500 - i * 100, i, names[i]);
            }
            canvas.scoreStore.loadScores();
            HulkCanvas.soundOn = 1;
            // Sound is on and every tone is stopped, so the hall tone's state afterwards comes
            // from opening the scores screen.
            canvas.sounds.stopAll();
        });
        choose(4);
        assertEquals(5, state());
        assertArrayEquals(names, canvas.scoreNames);
        assertArrayEquals(new int[] {500, 400, 300, 200, 100}, canvas.scoreValues);
        assertEquals(0, SoundManager.hallSound.getState());
        RunningGame.frame();
        RunningGame.press(canvas.keyFire);
        assertEquals(2, state());
        assertEquals(4, canvas.menuSelection);
    }

    @Test
    public void optionsToggleAndSaveTheSoundAndClearTheScores() {
        RunningGame.run(() -> HulkCanvas.soundOn = 1);
        choose(5);
        assertEquals(6, state());
        // Options open on entry 1, and up from it wraps to 3, so this screen has three entries.
        assertEquals(1, canvas.menuSelection);
        RunningGame.press(canvas.keyUp);
        assertEquals(3, canvas.menuSelection);
        RunningGame.press(canvas.keyDown);
        assertEquals(1, canvas.menuSelection);

        // Fire on entry 1 toggles soundOn and saves it, as a fresh ScoreStore reading the setting
        // back shows.
        RunningGame.press(canvas.keyFire);
        assertEquals(0, HulkCanvas.soundOn);
        RunningGame.run(() -> new ScoreStore(canvas).loadSoundSetting());
        assertEquals(0, HulkCanvas.soundOn);
        RunningGame.press(canvas.keyFire);
        RunningGame.run(() -> new ScoreStore(canvas).loadSoundSetting());
        assertEquals(1, HulkCanvas.soundOn);

        // The 9999 score makes the clearing visible: entry 2 wipes it and shows the default table
        // in state 5.
        RunningGame.run(() -> canvas.scoreStore.saveNamedScore(9999, 0, "Zoe"));
        RunningGame.press(canvas.keyDown);
        RunningGame.press(canvas.keyFire);
        assertEquals(5, state());
        assertArrayEquals(new String[] {"Dan", "Pro", "Tom", "Kim", "Sam"}, canvas.scoreNames);
        assertArrayEquals(new int[] {2000, 1800, 1550, 1200, 1000}, canvas.scoreValues);

        RunningGame.run(() -> {
            // Entry 3 of options returns to the main menu with entry 5, options, selected.
            HulkCanvas.screenState = 6;
            canvas.menuSelection = 3;
        });
        RunningGame.press(canvas.keyFire);
        assertEquals(2, state());
        assertEquals(5, canvas.menuSelection);
    }

    @Test
    public void exitPromptGoesBackWithTheRightSoftKey() {
        choose(7);
        assertEquals(8, state());
        RunningGame.frame();
        // Key -7 on the exit prompt goes back to the menu and keeps entry 7 selected.
        RunningGame.press(-7);
        assertEquals(2, state());
        assertEquals(7, canvas.menuSelection);
    }

    @Test
    public void pauseMenuOpensFromPlayAndLeadsToEveryScreen() throws Exception {
        choose(1);
        RunningGame.run(() -> RunningGame.paintUntil(() -> !canvas.gameWorld.introActive
                && !canvas.gameWorld.loading && !GameWorld.transitioning, 100));
        RunningGame.press(-7);
        assertEquals(101, state());
        assertTrue(canvas.fromPause);
        RunningGame.frame();
        // Up from 1 wraps to 8, so the pause menu has one entry more than the main menu.
        RunningGame.press(canvas.keyUp);
        assertEquals(8, canvas.menuSelection);
        RunningGame.press(canvas.keyDown);
        assertEquals(1, canvas.menuSelection);

        // Each row holds a pause entry, the state it opens and the fire presses needed to come
        // back. The paged text screens need two presses; scores needs one, and so does options
        // once entry 3 is selected. Pause entry n opens state n, where the main menu uses entry n
        // - 1.
        int[][] entries = {{3, 3, 2}, {4, 4, 2}, {5, 5, 1}, {6, 6, 1}, {7, 7, 2}};
        for (int[] entry : entries) {
            choose(entry[0]);
            assertEquals(entry[1], state());
            if (entry[1] == 6) {
                RunningGame.run(() -> canvas.menuSelection = 3);
            }
            for (int i = 0; i < entry[2]; i++) {
                RunningGame.press(canvas.keyFire);
            }
            assertEquals(101, state());
            assertEquals(entry[0], canvas.menuSelection);
        }
        choose(8);
        assertEquals(8, state());
        RunningGame.press(-7);
        assertEquals(101, state());

        // Entry 1 resumes play in state 0 without moving the camera.
        int scroll = RunningGame.read(() -> canvas.gameWorld.scrollX);
        RunningGame.run(() -> canvas.menuSelection = 1);
        RunningGame.press(canvas.keyFire);
        assertEquals(0, state());
        assertEquals(scroll, canvas.gameWorld.scrollX);

        Form other = new Form("");
        // Making another displayable current moves the game to state 101, and showGameScreen
        // brings the canvas back for the next choice.
        RunningGame.run(() -> midlet().display.setCurrent(other));
        RunningGame.waitUntil(() -> HulkCanvas.screenState == 101, 5000);
        RunningGame.run(() -> midlet().showGameScreen());

        // Entry 2 starts a new game: the intro is active and fromPause is cleared.
        choose(2);
        assertEquals(0, state());
        assertFalse(canvas.fromPause);
        assertTrue(canvas.gameWorld.introActive);
    }

    private static GameMidlet midlet() {
        return RunningGame.midlet;
    }
}
