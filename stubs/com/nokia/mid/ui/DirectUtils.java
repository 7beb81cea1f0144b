/*
 * Stand-in for the phone maker's DirectUtils, which no registry serves: wraps a MIDP Graphics in
 * a DirectGraphics that draws through MIDP 2.0 Graphics.drawRegion with the matching Sprite
 * transform.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics graphics) {
        return new DirectGraphics() {
            public void drawImage(Image image, int x, int y, int anchor, int manipulation) {
                graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(),
                        transform(manipulation), x, y, anchor);
            }
        };
    }

    // Sprite turns clockwise, DirectGraphics counter-clockwise.
    private static int transform(int manipulation) {
        switch (manipulation) {
        case DirectGraphics.FLIP_HORIZONTAL:
            return Sprite.TRANS_MIRROR;
        case 90:
            return Sprite.TRANS_ROT270;
        case 180:
            return Sprite.TRANS_ROT180;
        case 270:
            return Sprite.TRANS_ROT90;
        default:
            return Sprite.TRANS_NONE;
        }
    }
}
