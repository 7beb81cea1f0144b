import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless host, and runs each test
 * step on the host's event thread, between the frames that the game paints on its own.
 */
class RunningGame {

    static GameMidlet midlet;
    static HulkCanvas canvas;
    private static Graphics graphics;

    static synchronized HulkCanvas start() throws Exception {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
            canvas = midlet.gameScreen;
            graphics = Image.createImage(176, 208).getGraphics();
            waitUntil(() -> HulkCanvas.screenState == 1, 30000);
        }
        return canvas;
    }

    static <T> T read(Callable<T> step) {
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
            if (!done.await(10, TimeUnit.SECONDS)) {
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

    static void press(int keyCode) {
        run(() -> {
            canvas.keyPressed(keyCode);
            canvas.keyReleased(keyCode);
        });
    }

    /** Paints one frame that advances the game, as the game loop's repaint does. */
    static void frame() {
        run(() -> {
            HulkCanvas.frameReady = false;
            canvas.paint(graphics);
        });
    }

    static void waitUntil(Callable<Boolean> condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!read(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the game");
            }
            Thread.sleep(20);
        }
    }
}
