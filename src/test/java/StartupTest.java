/*
 * Starts the game once for the class, checks that loading finished with every counted item loaded
 * and sample images present at screen state 1, then presses fire and expects state 2 with menu
 * selection 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {

    /**
     * Shared by every test and set once in startGame before any test runs.
     */
    static HulkCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception {
        canvas = RunningGame.start();
    }

    @Test
    public void logosAndLoadingLeadToTitleThenFireOpensMainMenu() throws Exception {
        assertTrue(canvas.loaded);
        assertEquals(canvas.loadTotal, canvas.loadedCount);
        assertNotNull(canvas.hulkFrames[15]);
        assertNotNull(canvas.lifeIcon);
        assertNotNull(canvas.gameWorld.tileImages[11]);
        assertEquals(1, HulkCanvas.screenState);

        RunningGame.press(canvas.keyFire);
        assertEquals(2, RunningGame.<Integer>read(() -> HulkCanvas.screenState).intValue());
        assertEquals(1, canvas.menuSelection);
    }
}
