import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {

    static HulkCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception {
        canvas = RunningGame.start();
    }

    @Test
    public void logosAndLoadingLeadToTitleThenFireOpensMainMenuAndNewGame() throws Exception {
        assertTrue(canvas.loaded);
        assertEquals(canvas.loadTotal, canvas.loadedCount);
        assertNotNull(canvas.hulkFrames[15]);
        assertNotNull(canvas.lifeIcon);
        assertNotNull(canvas.gameWorld.tileImages[11]);
        RunningGame.run(() -> HulkCanvas.screenState = 1);

        RunningGame.press(canvas.keyFire);
        assertEquals(2, RunningGame.<Integer>read(() -> HulkCanvas.screenState).intValue());
        assertEquals(1, canvas.menuSelection);

        RunningGame.press(canvas.keyFire);
        assertEquals(0, HulkCanvas.screenState);
        RunningGame.waitUntil(() -> canvas.gameWorld.loading && !canvas.gameWorld.introActive, 15000);
        assertEquals(0, GameWorld.currentLevel);
        RunningGame.waitUntil(() -> !canvas.gameWorld.loading && !GameWorld.transitioning, 15000);
        assertEquals(100, canvas.gameWorld.player.health);
        assertEquals(2, canvas.gameWorld.lives);
    }
}
