/*
 * Drives the running game to its endings: lives lost until game over, a top score entered by name,
 * the level-9 rhino fight and the ending after its death. The tests share one MIDlet and the
 * static state of HulkCanvas, GameWorld, SpriteAnimator and Rhino. Each test starts a level with
 * RunningGame.playLevel and runs its game steps inside RunningGame.run on the event thread.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class EndTest {

    static HulkCanvas canvas;
    static GameWorld world;

    @BeforeClass
    public static void startGame() throws Exception {
        canvas = RunningGame.start();
        world = canvas.gameWorld;
    }

    /** Plays the given level with its last life spent, up to the game-over screen. */
    private static void gameOver(int score) {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // Setting lives to 1 makes zero health bring game over rather than a respawn. The
            // score is written only after the transition, just before the caller presses fire.
            world.lives = 1;
            world.player.health = 0;
            RunningGame.paintUntil(() -> world.player.finished, 40);
            RunningGame.paint(1);
            assertTrue(GameWorld.transitioning);
            RunningGame.paintUntil(() -> !GameWorld.transitioning, 40);
            GameWorld.score = score;
        });
    }

    @Test
    public void deathCostsALifeThenTheLastOneEndsTheGame() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            world.player.health = 0;
            RunningGame.paint(1);
            // Zero health puts the sprite in state 6 and starts the loose tone in the same frame.
            // Key 54 leaves it in state 6 until the respawn.
            assertEquals(6, SpriteAnimator.state);
            assertEquals(0, SoundManager.looseSound.getState());
            RunningGame.key(54);
            assertEquals(6, SpriteAnimator.state);
            // Losing a life restores health to 100 and flashes the player, and the next frame puts
            // the sprite back in state 0.
            RunningGame.paintUntil(() -> world.lives == 1, 40);
            assertEquals(100, world.player.health);
            assertTrue(world.flashing);
            assertFalse(world.player.finished);
            RunningGame.paint(1);
            assertEquals(0, SpriteAnimator.state);

            world.player.health = 0;
            RunningGame.paintUntil(() -> world.player.finished, 40);
            RunningGame.paint(1);
            assertTrue(world.lives <= 0);
            // Fire at game over still reads screen state 0, and the test then waits out the
            // transition.
            RunningGame.key(canvas.keyFire);
            assertEquals(0, HulkCanvas.screenState);
            RunningGame.paintUntil(() -> !GameWorld.transitioning, 40);
            assertTrue(world.player.finished);
        });
    }

    @Test
    public void aTopScoreIsEnteredWithANameAndALowerOneGoesToTheMenu() throws Exception {
        // With the store emptied, the table shows its five defaults, 2000 down to 1200, so 2500
        // ranks first.
        RunningGame.run(() -> canvas.scoreStore.deleteAll());
        gameOver(2500);
        RunningGame.press(canvas.keyFire);
        RunningGame.waitUntil(() -> RunningGame.midlet.display.getCurrent() instanceof Form, 5000);
        assertArrayEquals(new int[] {2000, 2000, 1800, 1550, 1200}, canvas.scoreValues);
        Form form = (Form) RunningGame.midlet.display.getCurrent();
        RunningGame.run(() -> {
            RunningGame.midlet.nameField.setString("Ana");
            // The form's command, with the typed name, returns to the canvas on the scores screen,
            // state 5, with the new entry on top.
            RunningGame.midlet.commandAction(new Command("Guardar", Command.BACK, 1), form);
        });
        RunningGame.waitUntil(() -> RunningGame.midlet.display.getCurrent() == canvas, 5000);
        assertEquals(5, HulkCanvas.screenState);
        String[] names = {"Ana", "Dan", "Pro", "Tom", "Kim"};
        int[] values = {2500, 2000, 1800, 1550, 1200};
        assertArrayEquals(names, canvas.scoreNames);
        assertArrayEquals(values, canvas.scoreValues);
        // A fresh ScoreStore loading into the canvas gives the same table, so the entry was saved
        // and not only held in the arrays.
        RunningGame.run(() -> new ScoreStore(canvas).loadScores());
        assertArrayEquals(names, canvas.scoreNames);
        assertArrayEquals(values, canvas.scoreValues);

        // A score of 100 stays off the table, so fire goes straight to the main menu, state 2.
        gameOver(100);
        RunningGame.press(canvas.keyFire);
        assertEquals(2, HulkCanvas.screenState);
        assertArrayEquals(values, canvas.scoreValues);
    }

    @Test
    public void theRhinoWalksTurnsHurtsAndLosesItsBarToSmashes() throws Exception {
        RunningGame.playLevel(9, false);
        // Rhino.x is private, so reflection moves the rhino in front of the player before each
        // smash.
        Field rhinoX = Rhino.class.getDeclaredField("x");
        rhinoX.setAccessible(true);
        RunningGame.run(() -> {
            Rhino rhino = (Rhino) world.overlay.entities.get("RHINO");
            assertEquals(100, Rhino.health);
            int direction = rhino.direction;
            RunningGame.paintUntil(() -> rhino.direction != direction, 80);
            RunningGame.paintUntil(() -> rhino.direction == direction, 80);
            RunningGame.paintUntil(() -> world.player.health < 100, 120);

            int score = GameWorld.score;
            // Each try faces the player to side 1 and the rhino to direction 0, 30 pixels right of
            // the player in level coordinates. At most 40 tries are allowed.
            for (int i = 0; Rhino.health == 100; i++) {
                assertTrue(i < 40);
                RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 10);
                world.player.side = 1;
                rhino.direction = 0;
                try {
                    rhinoX.setInt(rhino, world.player.centerX + 30 - world.scrollX);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                RunningGame.key(56);
                RunningGame.paint(2);
            }
            // One landed smash costs the rhino 8 health and adds 50 to the score.
            assertEquals(92, Rhino.health);
            assertEquals(score + 50, GameWorld.score);

            Rhino.health = 50;
            RunningGame.paint(1);
            // With the rhino at health 50, its bar reads blue at x 150 and red at x 130, both at y
            // 13.
            assertEquals(0x6699ff, RunningGame.pixel(176 - 16 - 40 + 30, 13));
            assertEquals(0xff2828, RunningGame.pixel(176 - 16 - 40 + 10, 13));
        });
    }

    @Test
    public void theRhinosDeathPlaysTheEndingAndFireGoesToTheScores() throws Exception {
        RunningGame.playLevel(9, false);
        RunningGame.run(() -> {
            Rhino rhino = (Rhino) world.overlay.entities.get("RHINO");
            Rhino.health = 0;
            RunningGame.paintUntil(() -> rhino.dead, 20);
            RunningGame.paint(1);
            assertTrue(world.finalSequence);
            assertTrue(GameWorld.transitioning);
            // fallY must drop below its starting value, and once the transition ends flyX is at or
            // past the 176-pixel screen width.
            int feet = world.fallY;
            RunningGame.paintUntil(() -> world.fallY < feet, 60);
            RunningGame.paintUntil(() -> !GameWorld.transitioning, 60);
            assertTrue(world.flyX >= 176);
            // A zero score keeps fire off the name form, as the score of 100 above does. Screen
            // state 2 follows and the canvas stays current.
            GameWorld.score = 0;
            RunningGame.key(canvas.keyFire);
            assertEquals(2, HulkCanvas.screenState);
        });
        assertSame(canvas, RunningGame.midlet.display.getCurrent());
    }
}
