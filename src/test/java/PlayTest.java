/*
 * Plays level 0 and a few others through the running game, checking walking, camera scrolling,
 * jumps, smashes, enemy fire, obstacles, the pit, spikes, the lever and door, and the HUD. Each
 * test starts with RunningGame.playLevel, which parks both named enemies far away. It then places
 * the actors it needs with RunningGame.enemy or obstacle and advances the game with paint and
 * paintUntil. Positions are given in screen pixels on the 176 by 208 screen and become level
 * coordinates by subtracting scrollX, which is 0 at the level's left end and negative further
 * right.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {

    static HulkCanvas canvas;
    static GameWorld world;

    @BeforeClass
    public static void startGame() throws Exception {
        canvas = RunningGame.start();
        world = canvas.gameWorld;
    }

    @Test
    public void newGameShowsTheIntroThenLoadsLevelOneCentred() throws Exception {
        RunningGame.run(() -> {
            HulkCanvas.screenState = 2;
            canvas.menuSelection = 1;
            RunningGame.key(canvas.keyFire);
            assertEquals(0, HulkCanvas.screenState);
            assertTrue(world.introActive);
            assertTrue(GameWorld.transitioning);
            // The intro comes first, then loading of level 0; the transition flag is clear once
            // loading ends.
            RunningGame.paintUntil(() -> !world.introActive, 100);
            assertTrue(world.loading);
            assertEquals(0, GameWorld.currentLevel);
            RunningGame.paintUntil(() -> !world.loading, 100);
            assertFalse(GameWorld.transitioning);
            // The centred camera sits at -(528 - 176) / 2 = -176, with the player at 88,
            // mid-screen.
            assertEquals(-(528 - 176) / 2, world.scrollX);
            assertEquals(88, world.player.centerX);
            assertEquals(100, world.player.health);
            assertEquals(2, world.lives);
            assertEquals(0, GameWorld.score);
        });
    }

    @Test
    public void walkingScrollsTheLevelAndTheEndsStopTheCamera() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            int start = world.scrollX;
            // Key 54 starts the walk, state 1, and one frame scrolls 7 pixels. Key 53 returns to
            // state 0 and the camera stays put.
            RunningGame.key(54);
            assertEquals(1, SpriteAnimator.state);
            RunningGame.paint(1);
            assertEquals(start - 7, world.scrollX);
            RunningGame.key(53);
            assertEquals(0, SpriteAnimator.state);
            RunningGame.paint(2);
            assertEquals(start - 7, world.scrollX);

            // Walking on to the right end stops the camera at -352 and the player at 161, 15
            // pixels short of the edge. Key 52 turns to side 0, and the same walk left ends at
            // scroll 0 with the player at 15.
            RunningGame.key(54);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 200);
            assertEquals(-(528 - 176), world.scrollX);
            assertEquals(176 - 15, world.player.centerX);

            RunningGame.key(52);
            assertEquals(0, world.player.side);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 200);
            assertEquals(0, world.scrollX);
            assertEquals(15, world.player.centerX);
        });
    }

    @Test
    public void jumpRisesThroughThreePosesAndTurnsIntoAForwardJump() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            int ground = world.player.posY;
            // Key 50 starts state 3, whose highest point is 90 pixels above the ground. The frame
            // after state 3 ends puts the player back down.
            RunningGame.key(50);
            assertEquals(3, SpriteAnimator.state);
            int top = ground;
            while (SpriteAnimator.state == 3) {
                RunningGame.paint(1);
                top = Math.min(top, world.player.posY);
            }
            assertEquals(ground - 90, top);
            RunningGame.paint(1);
            assertEquals(ground, world.player.posY);

            int scroll = world.scrollX;
            // Key 54, two frames into a jump, turns it into the forward jump, state 4 facing side
            // 1. That jump scrolls 13 frames of 7 pixels, 91 in all.
            RunningGame.key(50);
            RunningGame.paint(2);
            RunningGame.key(54);
            assertEquals(4, SpriteAnimator.state);
            assertEquals(1, world.player.side);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 20);
            assertEquals(scroll - 13 * 7, world.scrollX);
            RunningGame.paint(1);
            assertEquals(ground, world.player.posY);
            assertFalse(GameWorld.transitioning);
        });
    }

    @Test
    public void smashKillsTheEnemyInFrontLeavesACrackAndStartsTheHitTone() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // Keys 52 and 53 leave the player standing and facing left, so the kind-0 soldier 20
            // pixels to the left is in front.
            RunningGame.key(52);
            RunningGame.key(53);
            Actor soldier = RunningGame.enemy("LEFT", 0, 1, world.player.centerX - 20, 1);
            RunningGame.paint(6);
            int score = GameWorld.score;
            RunningGame.key(56);
            // Key 56 smashes, state 22. The soldier turns to state 3 within three frames and takes
            // exactly ten more to finish.
            assertEquals(22, SpriteAnimator.state);
            RunningGame.paintUntil(() -> soldier.state == 3, 3);
            int ticks = 0;
            for (; !soldier.finished; ticks++) {
                RunningGame.paint(1);
            }
            assertEquals(10, ticks);
            // The kill adds the kind's score and one kill. It leaves one crack at centerX - 30 in
            // level coordinates and y 173 (208 - 25 - 10).
            assertEquals(score + world.kindScores[0], GameWorld.score);
            assertEquals(1, WaveController.killCount);
            assertEquals(1, world.items.size());
            Point crack = (Point) world.items.elementAt(0);
            assertEquals(world.player.centerX - 30 - world.scrollX, crack.x);
            assertEquals(208 - 25 - 10, crack.y);
            assertEquals(0, SoundManager.hitSound.getState());
            RunningGame.paint(1);
            // The frame after the soldier finishes puts a new actor under the LEFT name.
            assertNotSame(soldier, world.overlay.entities.get("LEFT"));
        });
    }

    @Test
    public void weakShotsTakeAPointOfHealthOnlyOnceTheirDamageAddsUpToFour() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // Kind 6 does one point of damage per shot, so the first shot only raises hitCounter
            // to 1. From 3, the next shot reaches 4, takes one health point and resets the
            // counter.
            assertEquals(1, world.kindDamage[6]);
            RunningGame.enemy("LEFT", 6, 1, world.player.centerX - 40, 1);
            RunningGame.paintUntil(() -> world.hitCounter == 1, world.kindShotIntervals[6] + 20);
            assertEquals(100, world.player.health);
            world.hitCounter = 3;
            RunningGame.paintUntil(() -> world.player.health < 100, world.kindShotIntervals[6] + 20);
            assertEquals(99, world.player.health);
            assertEquals(0, world.hitCounter);
        });
    }

    @Test
    public void smashSparesEnemiesBehindAndKindsFiveAndSix() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // The player stands facing right. Each case puts a still actor, state 1, either 20
            // pixels behind (kind 0) or 20 in front (kinds 5 and 6), and none leaves state 1 after
            // a smash.
            RunningGame.key(54);
            RunningGame.key(53);
            int[][] cases = {{0, -20}, {5, 20}, {6, 20}};
            for (int[] c : cases) {
                Actor actor = RunningGame.enemy("LEFT", c[0], 1, world.player.centerX + c[1], 1);
                RunningGame.key(56);
                RunningGame.paint(3);
                assertEquals("kind " + c[0], 1, actor.state);
            }
        });
    }

    @Test
    public void enemiesWalkInToTheirRangeAndShoot() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            Actor soldier = new Actor(world, (byte) 2);
            soldier.placeAt(1);
            world.overlay.entities.put("RIGHT", soldier);
            RunningGame.paintUntil(() -> soldier.state == 1, 200);
            RunningGame.paint(world.kindShotIntervals[2]);
            HulkCanvas.frameReady = true;
            canvas.paint(RunningGame.screen.getGraphics());
            int x = soldier.posX + world.scrollX;
            // The soldier stops on the first step inside its range. Its screen x is at most one
            // step, kindSpeeds[2], past centerX - kindRanges[2], on the player's left.
            assertTrue(x >= world.player.centerX - world.kindRanges[2]);
            assertTrue(x < world.player.centerX - world.kindRanges[2] + world.kindSpeeds[2]);
            RunningGame.paintUntil(() -> world.player.health < 100, 20);
            // A kind-2 shot takes one health point at once, leaves hitCounter at 0 and flashes the
            // soldier.
            assertEquals(99, world.player.health);
            assertTrue(soldier.flashing);
            assertEquals(0, world.hitCounter);
            // Within kindShotCounts[2] shot intervals the soldier enters state 2 and turns to
            // direction 0.
            RunningGame.paintUntil(() -> soldier.state == 2, world.kindShotIntervals[2] * world.kindShotCounts[2]);
            assertEquals(0, soldier.direction);
        });
    }

    /**
     * Adds an EnemySprite at a screen x to the overlay's list. The tests later read kind and flag
     * back to see what a hit did.
     */
    static EnemySprite obstacle(int screenX, int kind, int pendingKind, boolean flag) {
        EnemySprite sprite = new EnemySprite(world, screenX, (byte) kind, (byte) pendingKind, flag);
        world.overlay.enemies.addElement(sprite);
        return sprite;
    }

    @Test
    public void obstaclesBlockBreakAndTurnIntoMinesAndPickups() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // A drum 30 pixels ahead lets one 7-pixel step through and then blocks the walk;
            // walking into it leaves it kind 0.
            EnemySprite drum = obstacle(world.player.centerX + 30, 0, 2, true);
            int scroll = world.scrollX;
            RunningGame.key(54);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 10);
            assertEquals(scroll - 7, world.scrollX);
            RunningGame.key(54);
            RunningGame.paint(3);
            assertEquals(scroll - 7, world.scrollX);
            assertEquals(0, drum.kind);
            world.overlay.enemies.removeAllElements();

            // drumX is the drum's level x. A forward jump from 63 pixels away turns it to kind 2
            // with flag false, and standing on it, placed through savedScroll, costs no health.
            int drumX = world.player.centerX + 63 - world.scrollX;
            drum = obstacle(world.player.centerX + 63, 0, 2, true);
            RunningGame.key(50);
            RunningGame.paint(2);
            RunningGame.key(54);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 20);
            RunningGame.paint(15);
            assertEquals(2, drum.kind);
            assertFalse(drum.flag);
            int health = world.player.health;
            world.player.centerX = drumX + world.savedScroll + 24;
            RunningGame.paint(1);
            assertEquals(health, world.player.health);
            world.overlay.enemies.removeAllElements();

            EnemySprite boxes = obstacle(world.player.centerX, 1, 3, true);
            // Smashing kind-1 boxes turns them into kind 3 and gives 2 health, 90 to 92, with one
            // flash. The next 12 frames add no more.
            world.player.health = 90;
            RunningGame.key(56);
            RunningGame.paint(20);
            assertEquals(3, boxes.kind);
            assertEquals(92, world.player.health);
            assertTrue(world.flashing);
            RunningGame.paint(12);
            assertEquals(92, world.player.health);
            assertFalse(world.flashing);

            // A kind-2 sprite with flag false under the player takes 10 health once, 92 to 82.
            obstacle(world.player.centerX, 2, 0, false);
            RunningGame.paint(3);
            assertEquals(82, world.player.health);
            RunningGame.paint(20);
            assertEquals(82, world.player.health);

            // Kind 5 gives 2 health and sets HulkCanvas.paused. For the next 99 frames a kind-4
            // shooter never raises hitCounter, and two frames later the pause is over.
            obstacle(world.player.centerX, 5, 0, false);
            RunningGame.paint(1);
            assertEquals(84, world.player.health);
            assertTrue(HulkCanvas.paused);
            RunningGame.enemy("LEFT", 4, 1, world.player.centerX - 40, 1);
            for (int i = 0; i < 99; i++) {
                RunningGame.paint(1);
                assertEquals(0, world.hitCounter);
            }
            assertEquals(84, world.player.health);
            RunningGame.paint(2);
            assertFalse(HulkCanvas.paused);
        });
    }

    @Test
    public void pitDropsThePlayerAndTheEnemiesOverIt() {
        RunningGame.playLevel(4, true);
        RunningGame.run(() -> {
            // Only kind-4 sprites stay on level 4, and the test expects exactly one.
            for (int i = world.overlay.enemies.size() - 1; i >= 0; i--) {
                if (((EnemySprite) world.overlay.enemies.elementAt(i)).kind != 4) {
                    world.overlay.enemies.removeElementAt(i);
                }
            }
            assertEquals(1, world.overlay.enemies.size());
            // A soldier at screen x 250, direction 0 and state 0 switches to state 4 on the first
            // frame and finishes within 20.
            Actor soldier = RunningGame.enemy("LEFT", 0, 0, 190 + 60, 0);
            RunningGame.paint(1);
            assertEquals(4, soldier.state);
            RunningGame.paintUntil(() -> soldier.finished, 20);

            // Walking right drops the player into a fall. The fall costs a life and resumes level
            // 4 with full health and a flash.
            RunningGame.key(54);
            RunningGame.paintUntil(() -> world.falling, 40);
            assertTrue(GameWorld.transitioning);
            RunningGame.paintUntil(() -> !world.falling, 20);
            assertEquals(1, world.lives);
            assertEquals(100, world.player.health);
            assertTrue(world.flashing);
            assertEquals(4, GameWorld.currentLevel);
        });
    }

    @Test
    public void spikesRiseAfterThreeKillsAndEndAfterTheLevelsCycles() throws Exception {
        RunningGame.playLevel(3, false);
        // startX is private to WaveController, so reflection reads it to stand the player 20
        // pixels past it in screen coordinates.
        java.lang.reflect.Field startX = WaveController.class.getDeclaredField("startX");
        startX.setAccessible(true);
        RunningGame.run(() -> {
            // With two kills the overlay stays off. The third kill, a smash on a kind-0 soldier in
            // front, switches it on.
            WaveController.killCount = 2;
            RunningGame.paint(5);
            assertFalse(world.overlay.active);
            RunningGame.key(54);
            RunningGame.key(53);
            RunningGame.enemy("LEFT", 0, 1, world.player.centerX + 20, 1);
            RunningGame.key(56);
            RunningGame.paint(3);
            assertEquals(3, WaveController.killCount);
            assertTrue(world.overlay.active);
            try {
                world.player.centerX = startX.getInt(world.overlay) + world.scrollX + 20;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            int health = world.player.health;
            // 92 frames on the spikes cost 16 health. With health topped up each frame, the
            // overlay turns off after more than three and at most four 92-frame cycles plus two
            // frames. It then stays off for 100 more frames.
            RunningGame.paint(92);
            assertEquals(health - 16, world.player.health);
            int frames = 0;
            while (world.overlay.active) {
                world.player.health = 100;
                RunningGame.paint(1);
                frames++;
            }
            assertTrue(frames > 3 * 92 && frames <= 4 * 92 + 2);
            RunningGame.paint(100);
            assertFalse(world.overlay.active);
        });
    }

    @Test
    public void leverOpensTheDoorAndTheDoorLeadsToTheNextLevel() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            // At the right end, x 151 triggers nothing, and the sprite stays in state 0.
            world.scrollX = -(528 - 176);
            world.player.centerX = 151;
            RunningGame.paint(3);
            assertEquals(0, SpriteAnimator.state);

            world.scrollX = 0;
            world.player.centerX = 20;
            // At the left end, key 50 at x 20 starts the celebration. Six frames in, the camera
            // shows -342, that is -(493 - 151), and it is back at 0 when the celebration ends.
            RunningGame.key(50);
            RunningGame.paintUntil(() -> world.celebrating, 10);
            assertTrue(GameWorld.transitioning);
            RunningGame.paint(6);
            assertEquals(-(493 - (176 - 5 - 20)), world.scrollX);
            RunningGame.paintUntil(() -> !world.celebrating, 20);
            assertEquals(0, world.scrollX);
            assertFalse(GameWorld.transitioning);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 0, 10);

            world.scrollX = -(528 - 176);
            world.player.centerX = 134;
            // Walking from x 134 at the right end reaches state 9 and the wipe. Level 1 then loads
            // centred at -(704 - 176) / 2 = -264 with three obstacles.
            RunningGame.key(54);
            RunningGame.paintUntil(() -> SpriteAnimator.state == 9, 5);
            assertTrue(GameWorld.transitioning);
            RunningGame.paintUntil(() -> world.wipeActive, 10);
            RunningGame.paintUntil(() -> GameWorld.currentLevel == 1, 40);
            assertTrue(world.loading);
            assertFalse(world.wipeActive);
            RunningGame.paintUntil(() -> !world.loading, 60);
            assertEquals(-(704 - 176) / 2, world.scrollX);
            assertEquals(3, world.overlay.enemies.size());
            RunningGame.paint(1);
            assertEquals(0x01009a, RunningGame.pixel(0, 100));
        });
    }

    /**
     * Looks for a light pixel, one whose three channels are all 0xc0 or more, in the rectangle
     * with its right and bottom edges excluded. The HUD test uses it to find drawn text.
     */
    static boolean textIn(int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if ((RunningGame.pixel(x, y) & 0xc0c0c0) == 0xc0c0c0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hudShowsHealthLivesKillsScoreAndMenu() {
        RunningGame.playLevel(0, false);
        RunningGame.run(() -> {
            world.player.health = 50;
            world.lives = 1;
            RunningGame.paint(1);
            // At health 50 the player's bar is green at x 26 and red at x 46. With one life,
            // colour 0x3caa3c is at (6, 202) and not at (18, 202).
            assertEquals(0x45933a, RunningGame.pixel(16 + 10, 13));
            assertEquals(0xff2828, RunningGame.pixel(16 + 30, 13));
            assertEquals(0x3caa3c, RunningGame.pixel(6, 208 - 6));
            assertFalse(RunningGame.pixel(18, 208 - 6) == 0x3caa3c);
            // Text is expected in three regions: top middle, top right and bottom right.
            assertTrue(textIn(80, 9, 96, 22));
            assertTrue(textIn(166, 9, 176, 22));
            assertTrue(textIn(140, 190, 176, 206));
        });
    }
}
