/*
 * read and run hand test steps to the event thread and wait for them. key, paint, playLevel, park,
 * enemy and paintUntil are called inside such steps, while press, frame and waitUntil wrap them
 * for the test thread. Frames go into a private 176 by 208 image that pixel reads back, so tests
 * check what paint drew without the emulator's display.
 */
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless host, and runs each test
 * step on the host's event thread.
 */
class RunningGame {

    static GameMidlet midlet;
    static HulkCanvas canvas;
    static GameWorld world;
    static Image screen;
    private static Graphics graphics;

    /**
     * synchronized, so test classes in one JVM share one MIDlet. Start-up gets 30 seconds to reach
     * screen state 1.
     */
    static synchronized HulkCanvas start() throws Exception {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
            canvas = midlet.gameScreen;
            screen = Image.createImage(176, 208);
            graphics = screen.getGraphics();
            waitUntil(() -> HulkCanvas.screenState == 1, 30000);
            world = canvas.gameWorld;
            // The game loop goes to sleep, so that only the tests paint frames, each with
            // frameReady false.
            canvas.frameDelay = Integer.MAX_VALUE;
            Thread.sleep(300);
        }
        return canvas;
    }

    static <T> T read(Callable<T> step) {
        // One-element arrays carry the result and any throwable out of the lambda, and the latch
        // makes the caller wait until callSerially has run it.
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        midlet.display.callSerially(() -> {
            try {
                result[0] = step.call();
            } catch (Throwable t) {
                failure[0] = t;
            }
            done.countDown();
        });
        try {
            // A step that throws, or an event thread that does not run it within 60 seconds,
            // becomes an AssertionError on the calling test thread.
            if (!done.await(60, TimeUnit.SECONDS)) {
                throw new AssertionError("the event thread did not run the step");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static void run(Runnable step) {
        read(() -> {
            step.run();
            return null;
        });
    }

    /** Presses and releases a key; called on the event thread. */
    static void key(int keyCode) {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
    }

    /** Paints frames that advance the game, as the game loop's repaint does; called on the event thread. */
    static void paint(int frames) {
        for (int i = 0; i < frames; i++) {
            HulkCanvas.frameReady = false;
            canvas.paint(graphics);
        }
    }

    static void press(int keyCode) {
        run(() -> key(keyCode));
    }

    static void frame() {
        run(() -> paint(1));
    }

    /**
     * Polls the condition on the event thread every 20 ms until it holds or millis pass. It must
     * run on the test thread, since read waits for the event thread.
     */
    static void waitUntil(Callable<Boolean> condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!read(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the game");
            }
            Thread.sleep(20);
        }
    }

    /** A new game on the given level, with both enemies far off and, if asked, no obstacles. */
    static void playLevel(int level, boolean obstacles) {
        run(() -> {
            HulkCanvas.screenState = 0;
            HulkCanvas.soundOn = 1;
            // Level 0 is reset first, even when another level is asked for. paint then runs until
            // intro and loading are over, so every test begins in play.
            world.resetLevel((byte) 0);
            if (level != 0) {
                world.resetLevel((byte) level);
            }
            while (world.introActive || world.loading) {
                paint(1);
            }
            if (!obstacles) {
                world.overlay.enemies.removeAllElements();
            }
            // Kind-0 actors at level x 10000 and -10000 fill the LEFT and RIGHT names, keeping
            // both named slots far from the player until a test replaces them.
            park("LEFT", 0, 10000);
            park("RIGHT", 1, -10000);
            paint(1);
        });
    }

    static void park(String name, int direction, int x) {
        Actor actor = new Actor(world, (byte) 0);
        actor.direction = direction;
        actor.posX = x;
        world.overlay.entities.put(name, actor);
    }

    static Actor enemy(String name, int kind, int direction, int screenX, int state) {
        Actor actor = new Actor(world, (byte) kind);
        actor.direction = direction;
        // screenX becomes a level x by subtracting scrollX: with scroll -176, screen x 68 becomes
        // posX 244.
        actor.posX = screenX - world.scrollX;
        actor.state = state;
        world.overlay.entities.put(name, actor);
        return actor;
    }

    static void paintUntil(BooleanSupplier done, int limit) {
        // The condition is checked before each frame, so no frame is painted if it already holds;
        // needing more than limit frames fails the test.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i >= limit) {
                throw new AssertionError("the game did not get there");
            }
            paint(1);
        }
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The alpha byte is masked off, so tests compare plain 0xRRGGBB values.
        return rgb[0] & 0xffffff;
    }
}
