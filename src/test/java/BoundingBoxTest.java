/*
 * Checks BoundingBox.intersects against one fixed player box built from (70, 140, 30, 40). A hit
 * needs a corner of the other box inside it, and a second argument of 5 turns a near hit into a
 * miss.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundingBoxTest {

    private final BoundingBox player = new BoundingBox(70, 140, 30, 40);

    @Test
    public void aCornerOfTheOtherBoxInsideCountsAsAHit() {
        assertTrue(player.intersects(new BoundingBox(95, 175, 20, 20), 0));
        assertTrue(player.intersects(new BoundingBox(50, 120, 30, 30), 0));
        assertFalse(player.intersects(new BoundingBox(101, 150, 10, 10), 0));
        assertFalse(player.intersects(new BoundingBox(80, 181, 10, 10), 0));
    }

    @Test
    public void aBoxThatStraddlesWithNoCornerInsideIsNoHit() {
        assertFalse(player.intersects(new BoundingBox(60, 150, 60, 5), 0));
    }

    @Test
    public void graceShrinksThisBoxAndTheLowerLeftCornerUsesTheOtherBoxsHeight() {
        BoundingBox shot = new BoundingBox(96, 150, 10, 10);
        assertTrue(player.intersects(shot, 0));
        assertFalse(player.intersects(shot, 5));
        // A 1 by 1 box at (80, 120) must miss. If its lower-left corner were placed with the
        // player's height of 40, it would sit inside.
        assertFalse(player.intersects(new BoundingBox(80, 120, 1, 1), 0));
    }
}
