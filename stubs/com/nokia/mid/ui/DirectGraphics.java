/*
 * Stand-in for the phone maker's DirectGraphics, which no registry serves: drawing an image
 * mirrored or turned. DirectUtils hands out the implementation.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 0x2000;

    /**
     * manipulation is 0, FLIP_HORIZONTAL, or a turn of 90, 180 or 270 degrees counter-clockwise.
     */
    void drawImage(Image image, int x, int y, int anchor, int manipulation);
}
