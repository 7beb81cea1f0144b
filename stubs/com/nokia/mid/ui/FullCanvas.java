/*
 * Stand-in for the phone maker's own FullCanvas, which no registry serves: a MIDP 2.0 Canvas that
 * puts itself in full-screen mode, so the whole screen is the game's and the soft keys (-6, -7)
 * reach keyPressed.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
