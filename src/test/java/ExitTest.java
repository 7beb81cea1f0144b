import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Ends the MIDlet, so it runs in a test JVM of its own. */
public class ExitTest {

    @Test
    public void leftSoftKeyOnTheExitPromptEndsTheMidlet() throws Exception {
        HulkCanvas canvas = RunningGame.start();
        RunningGame.run(() -> {
            HulkCanvas.screenState = 2;
            canvas.menuSelection = 7;
        });
        RunningGame.press(canvas.keyFire);
        assertEquals(8, HulkCanvas.screenState);
        RunningGame.press(-6);
        assertNotSame(RunningGame.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
