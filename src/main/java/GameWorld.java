/*
 * Runs one play session of a side-scrolling level game on a MIDP canvas: it owns the level
 * geometry, the camera offset, the player's lives and the shared score, and draws every frame
 * through paint. paint works as a state machine that checks its flags in a fixed priority and
 * draws only the first active scripted sequence (intro, life loss, door curtain, loading, lever
 * celebration, fall, ending) before falling back to normal play. Normal play draws the tiled world
 * shifted by scrollX, then items, the lever and door triggers, the WaveController overlay, the
 * SpriteAnimator player and the HUD. Level changes go through nextLevel and resetLevel, which
 * rebuild the platforms and decorations tables in loadLevel and place the triggers in
 * layoutObjects. Statics such as currentLevel, score and transitioning are shared with other
 * classes.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps a back-reference to its HulkCanvas for every image, sound and score table it uses; all
 * layout arithmetic below assumes the screenWidth and screenHeight copied from that canvas at
 * construction.
 */
class GameWorld {
    public HulkCanvas canvas;
    /**
     * Copied once from the canvas in the constructor, so a later change to the canvas size is not
     * picked up here.
     */
    public int screenWidth;

    public int screenHeight;
    /**
     * Index of the level in play. It indexes levelWidths, spriteX, spriteY and barX and selects
     * the case in drawWorld and loadLevel. Because it is static, it keeps its value across
     * GameWorld instances and is set only by resetLevel and nextLevel.
     */
    public static byte currentLevel;
    public static final byte MAX_LEVELS = 10;

    public SpriteAnimator player;
    private final int startLives;
    /**
     * Remaining lives: resetLevel(0) sets 2, animateFall and paint each take one, and drawHud
     * draws one icon per life.
     */
    public int lives;
    /**
     * Shared score. resetLevel(0) is the only place here that clears it, and shiftHighScores
     * compares it with the first entry of the canvas score table.
     */
    public static int score;
    /**
     * Camera offset added to every world x when drawing. It runs from 0 at the level's left end
     * down to -(levelWidths[currentLevel] - screenWidth) at its right end; for level 0 (528 wide)
     * on a 176-pixel screen that range is 0 to -352.
     */
    public int scrollX;
    /**
     * One frame counter shared by the intro, loading, celebration, game-over and ending sequences.
     * Each sequence sets it back to 0 when it ends, so only one of them can run at a time without
     * disturbing another.
     */
    public int animationFrame;
    public int[] kindScores;
    public byte[] kindSpeeds;
    public byte[] kindOffsets;
    public byte[] kindShotSpeeds;
    public byte[] kindShotHeights;
    public byte[] kindShotCounts;
    public byte[] kindShotIntervals;
    public byte[] kindYOffsets;
    public byte[] kindDamage;
    public byte[] kindShotWidths;
    public byte[] kindRanges;
    /**
     * World width in pixels of each of the ten levels. It bounds scrolling in scrollRight and
     * scrollLeft and centres the camera in layoutObjects; every entry is a multiple of 176 (528 is
     * 3 x 176, 1408 is 8 x 176).
     */
    public int[] levelWidths;
    /**
     * World position of each level's lever. layoutObjects fills indexes 0 to 8 and drawLever
     * reads the entry at currentLevel.
     */
    private int[] spriteX;
    private int[] spriteY;
    /**
     * World x of each level's door, filled for indexes 0 to 8 by layoutObjects. The door's y is
     * not stored because drawDoor always puts it 10 pixels above the HUD line.
     */
    private int[] barX;
    /**
     * True once the current level's lever has been touched. It swaps the lever image, turns the
     * door into a black opening and is required before the door trigger fires; layoutObjects
     * clears it.
     */
    private boolean leverPulled;
    public WaveController overlay;
    /**
     * Height of the bottom band kept for the HUD. screenHeight - hudHeight is the ground line used
     * to place the falling frames, the door and the loading and intro images.
     */
    public static int hudHeight;
    /**
     * Sequence flags read by paint, in this priority: introActive, then the player's finished
     * state, then wipeActive, loading, celebrating, falling and finalSequence. The first one set
     * decides what a frame shows.
     */
    boolean wipeActive;
    boolean loading;
    boolean introActive;
    boolean celebrating;
    boolean flashing;
    /**
     * Reset by resetLevel. Once it reaches 4, drawHud takes one point of health and sets it back
     * to 0.
     */
    int hitCounter;
    /**
     * Set when a scripted sequence starts (construction, new game, lever touch, door entry) and
     * cleared when it ends. It is static so other classes can read it.
     */
    public static boolean transitioning;
    public boolean falling;
    /**
     * Drawable entries of the current level, keyed by the decimal string of their id. loadLevel
     * clears and refills both tables. Hashtable enumeration has no fixed order, so overlapping
     * entries can be painted in any order relative to each other.
     */
    public Hashtable platforms;
    public Hashtable decorations;
    /**
     * End points of the 20 line segments that drawWorld draws over the level. loadLevel lays them
     * out in world x and fixed screen y.
     */
    int[] rainX1;
    int[] rainX2;
    int[] rainY1;
    int[] rainY2;
    /**
     * Tile bitmaps by index. loadTiles fills slots 0 to 11 of the 15, and the tile index stored in
     * a platform entry points into this array.
     */
    Image[] tileImages;
    /**
     * Point positions in world coordinates that drawItems marks with crackImage. resetLevel
     * empties the vector.
     */
    Vector items;
    boolean finalSequence;
    /**
     * Pixels moved per step, used both for the camera and for the player when the camera is pinned
     * at a level end.
     */
    public int scrollSpeed;
    boolean stopped;
    boolean resetPending;
    int counter;
    int scrollStart;
    int blinkCounter;
    /**
     * Vertical position of the frame drawn by the curtain, loading drop, fall and ending
     * sequences. resetLevel parks it at screenHeight, and drawCurtain sets it back to 0 after
     * advancing the level.
     */
    int fallY;
    /**
     * Left x of the door image that slides across the screen in drawCelebrate.
     */
    int slideX;
    /**
     * Blink counter after a respawn. paint updates the player only on even values and ends the
     * blink at 10.
     */
    int flashFrame;
    /**
     * Horizontal position of the player frame in the ending sequence. resetLevel sets it to 0.
     */
    int flyX;
    /**
     * Camera offset to return to after the lever celebration. paint stores it every normal frame,
     * and drawLever stores it again at the moment of the touch.
     */
    int savedScroll;

    static {
        // Class-wide start values, set once when the class loads. After that, currentLevel changes
        // only through resetLevel and nextLevel, and score is cleared only by resetLevel(0).
        currentLevel = 0;
        score = 0;
        hudHeight = 25;
        transitioning = false;
    }

    /**
     * Fields get their defaults first. Then the canvas and its screen size are stored, and the
     * SpriteAnimator, the tile images and the WaveController are built in that order.
     * transitioning starts true, so the session opens inside a sequence until one of the sequence
     * methods clears it.
     */
    public GameWorld(final HulkCanvas canvas) {
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.startLives = 2;
        this.lives = 2;
        this.scrollX = 0;
        this.animationFrame = 0;
        this.kindScores = new int[] { 50, 100, 150, 200, 250, 500, 500 };
        this.kindSpeeds = new byte[] { 3, 4, 5, 6, 8, 4, 6 };
        this.kindOffsets = new byte[] { 35, 40, 30, 25, 35, 35, 30 };
        this.kindShotSpeeds = new byte[] { 3, 5, 10, 4, 10, 5, 5 };
        this.kindShotHeights = new byte[] { 3, 4, 7, 10, 70, 18, 10 };
        this.kindShotCounts = new byte[] { 1, 2, 4, 2, 1, 5, 3 };
        this.kindShotIntervals = new byte[] { 10, 15, 20, 30, 45, 55, 60 };
        this.kindYOffsets = new byte[] { 29, 32, 36, 40, 49, 49, 89 };
        this.kindDamage = new byte[] { 15, 21, 7, 10, 35, 40, 1 };
        this.kindShotWidths = new byte[] { 20, 25, 5, 12, 7, 7, 10 };
        this.kindRanges = new byte[] { 65, 70, 70, 82, 80, 80, 78 };
        this.levelWidths = new int[] { 528, 704, 880, 1056, 1056, 1232, 1232, 1408, 1408, 528 };
        this.spriteX = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        this.spriteY = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        this.barX = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        this.leverPulled = false;
        this.wipeActive = false;
        this.loading = false;
        this.introActive = false;
        this.celebrating = false;
        this.flashing = false;
        this.hitCounter = 0;
        this.falling = false;
        this.platforms = new Hashtable();
        this.decorations = new Hashtable();
        // Fifteen slots, of which loadTiles fills only indexes 0 to 11.
        this.tileImages = new Image[15];
        this.items = new Vector();
        this.finalSequence = false;
        this.scrollSpeed = 7;
        this.stopped = false;
        this.resetPending = false;
        this.counter = 0;
        this.blinkCounter = 0;
        this.fallY = 0;
        this.slideX = 0;
        this.flashFrame = 0;
        this.flyX = 0;
        this.canvas = canvas;
        this.screenWidth = canvas.screenWidth;
        this.screenHeight = canvas.screenHeight;
        this.player = new SpriteAnimator(this);
        this.loadTiles();
        this.overlay = new WaveController(this);
        GameWorld.transitioning = true;
    }

    /**
     * Allocates the 20-entry line arrays first and then loads tile0.png to tile11.png from the
     * level-1 folder; these images serve every level. Any exception is swallowed and ends the
     * loop, so a failed image leaves its slot and all later slots null while the arrays stay
     * allocated. loadLevel and drawWorld then fail on the first null tile they touch, and
     * resetLevel's catch prints that error.
     */
    public void loadTiles() {
        try {
            this.rainX1 = new int[20];
            this.rainX2 = new int[20];
            this.rainY1 = new int[20];
            this.rainY2 = new int[20];
            for (int i = 0; i < 12; ++i) {
                this.tileImages[i] = Image.createImage("/levels/1/tile" + i + ".png");
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Prepares a level for play. Level 0 starts a new game, resetting lives, score, health, the
     * boss health and facing, and starting the intro. Level 10 is a respawn on the current level
     * that only restores health and starts the blink. Any other value becomes currentLevel and
     * starts the loading screen. Every path then recentres the camera, rebuilds the geometry for
     * currentLevel and reloads the overlay. Exceptions are printed and swallowed, so the state set
     * before a failure stays in place.
     */
    public void resetLevel(final byte level) {
        try {
            this.player.finished = false;
            SpriteAnimator.state = 0;
            this.player.frameIndex = 0;
            this.hitCounter = 0;
            this.introActive = false;
            this.leverPulled = false;
            this.celebrating = false;
            this.finalSequence = false;
            // Parks the falling frame below the screen. From here paintLoading skips its drop and
            // finishes at once, unless the caller then resets fallY to 0, as drawCurtain does
            // after nextLevel.
            this.fallY = this.screenHeight;
            this.flyX = 0;
            // Level 0 also reaches the level != 10 branch below, so currentLevel becomes 0 and
            // loading is set. paint shows the intro first because it checks introActive before
            // loading.
            if (level == 0) {
                this.introActive = true;
                GameWorld.transitioning = true;
                this.player.health = 100;
                this.lives = 2;
                score = 0;
                // The boss bar starts full. drawHud shows 40 * health / 100 pixels of it on level
                // 9.
                Rhino.health = 100;
                this.falling = false;
                // A new game faces right, so the player frames are drawn without mirroring.
                this.player.side = 1;
            }
            // Here 10 is not a level index. currentLevel is left as it is and loading is not
            // started, so play resumes at once with the player blinking for ten frames.
            if (level == 10) {
                this.player.health = 100;
                this.flashFrame = 0;
                this.flashing = true;
            }
            else if (level != 10) {
                // Storing the level before layoutObjects and loadLevel matters, because both read
                // currentLevel rather than their argument.
                GameWorld.currentLevel = level;
                this.loading = true;
            }
            this.layoutObjects();
            // With the camera centred by layoutObjects, a centred player stands in the middle of
            // the level: for level 0 (528 wide) on a 176-pixel screen, scrollX is -176 and the
            // player's world x is 88 + 176 = 264.
            this.player.centerX = this.screenWidth / 2;
            this.loadLevel(GameWorld.currentLevel);
            this.overlay.loadLevel(GameWorld.currentLevel);
            this.items.removeAllElements();
            // Cleared so that the next intro or loading sequence starts at its first frame.
            this.animationFrame = 0;
        }
        catch (Exception ex) {
            System.out.println("Error in reInit() " + ex);
        }
    }

    /**
     * Draws the loading screen one frame per call, driven by animationFrame. Frames 0-5, 6-10 and
     * 11-15 show levelImages[3], [2] and [1] on the ground line under the level text, and frame 16
     * shows the text alone. Level 0 ends there. Other levels then drop the player frame from fallY
     * onto the freshly drawn world at 9 pixels per call and clear loading once it reaches the
     * ground line.
     */
    private void paintLoading(final Graphics graphics) {
        // Level music is requested on every call, but only for levels after the first, and only
        // when sound is on.
        if (GameWorld.currentLevel != 0 && HulkCanvas.soundOn == 1) {
            this.canvas.sounds.playLevel();
        }
        graphics.setColor(0, 51, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(0, 153, 0);
        graphics.drawRect(5, 5, this.screenWidth - 10, this.screenHeight - 10);
        if (this.animationFrame >= 0 && this.animationFrame <= 5) {
            // The number shown is one-based: currentLevel 0 is shown as 1. The anchor is
            // TOP|HCENTER, so the text is centred 15 pixels above the middle of the screen.
            graphics.drawString("Cargando Nivel : " + (GameWorld.currentLevel + 1), this.screenWidth / 2, this.screenHeight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.levelImages[3].getHeight();
            // Each image is placed so that its bottom edge sits on the ground line: y is the
            // ground line minus the image height.
            graphics.drawImage(this.canvas.levelImages[3], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            ++this.animationFrame;
        }
        else if (this.animationFrame >= 6 && this.animationFrame <= 10) {
            graphics.drawString("Cargando Nivel : " + (GameWorld.currentLevel + 1), this.screenWidth / 2, this.screenHeight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.levelImages[2].getHeight();
            graphics.drawImage(this.canvas.levelImages[2], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            ++this.animationFrame;
        }
        else if (this.animationFrame >= 11 && this.animationFrame <= 15) {
            graphics.drawString("Cargando Nivel : " + (GameWorld.currentLevel + 1), this.screenWidth / 2, this.screenHeight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.levelImages[1].getHeight();
            graphics.drawImage(this.canvas.levelImages[1], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            ++this.animationFrame;
        }
        else if (this.animationFrame == 16) {
            graphics.drawString("Cargando Nivel : " + (GameWorld.currentLevel + 1), this.screenWidth / 2, this.screenHeight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            ++this.animationFrame;
            // Level 0 has no drop. loading and transitioning end here, the counter is cleared, and
            // the next paint goes straight to play.
            if (GameWorld.currentLevel == 0) {
                this.loading = false;
                GameWorld.transitioning = false;
                this.animationFrame = 0;
                return;
            }
        }
        else if (this.fallY < this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[10].getHeight()) {
            // After frame 16 the counter stays at 17 and only fallY moves. The ground line here is
            // screenHeight - hudHeight - the height of frame 10; with a 208-pixel screen and a
            // 40-pixel frame that is 143, so the frame is drawn at 0, 9, ..., 135, and the call
            // that reaches 144 takes the finishing branch.
            if (HulkCanvas.soundOn == 1) {
                this.canvas.sounds.stopAll();
            }
            // layoutObjects runs on every drop frame, so the camera stays centred on the level
            // while the player comes down.
            this.layoutObjects();
            this.drawWorld(graphics);
            this.drawFallingPlayer(graphics, 10);
            this.fallY += 9;
        }
        else if (this.fallY >= this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[10].getHeight()) {
            // The last frame is drawn at the position that passed the ground line, which can be up
            // to 8 pixels below it. loading then ends, but transitioning is left as it was.
            this.layoutObjects();
            this.drawWorld(graphics);
            this.drawFallingPlayer(graphics, 10);
            this.loading = false;
            this.animationFrame = 0;
        }
    }

    /**
     * Draws hulkFrames[frame] centred horizontally with its top at fallY. When side is 0, the
     * value moveLeft sets, the image is drawn through DirectGraphics with FLIP_HORIZONTAL (8192),
     * so it is mirrored.
     */
    private void drawFallingPlayer(final Graphics graphics, final int frame) {
        final DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        if (this.player.side == 0) {
            directGraphics.drawImage(this.canvas.hulkFrames[frame], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER, DirectGraphics.FLIP_HORIZONTAL);
        }
        else {
            graphics.drawImage(this.canvas.hulkFrames[frame], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Moves the view one step right. At the left end (scrollX 0) with the player left of centre,
     * the player walks instead of the camera until it reaches centre. At the right end the camera
     * is clamped and the player walks instead, stopping when half its frame reaches the screen
     * edge, with state set to 0.
     */
    public void scrollRight() {
        if (this.scrollX >= 0 && this.player.centerX < this.screenWidth / 2) {
            this.stopped = false;
            this.player.centerX += this.scrollSpeed;
        }
        else {
            // The camera moves the opposite way to the player, so stepping right makes scrollX
            // more negative.
            this.scrollX -= this.scrollSpeed;
        }
        // Clamp example for level 0 on a 176-pixel screen, where the limit is -352: from -350 a
        // step gives -357, which is pulled back to -352, and the player moves 7 pixels right
        // instead. Once pinned, every further step walks the player.
        if (this.scrollX <= -(this.levelWidths[GameWorld.currentLevel] - this.screenWidth)) {
            this.scrollX = -(this.levelWidths[GameWorld.currentLevel] - this.screenWidth);
            this.stopped = false;
            this.player.centerX += this.scrollSpeed;
            // Keeps the right half of the current frame on screen: the centre may not pass
            // screenWidth - width / 2.
            if (this.player.centerX + this.canvas.hulkFrames[this.player.frameIndex].getWidth() / 2 > this.screenWidth) {
                this.player.centerX = this.screenWidth - this.canvas.hulkFrames[this.player.frameIndex].getWidth() / 2;
                SpriteAnimator.state = 0;
            }
        }
    }

    /**
     * Mirror of scrollRight. At the right end with the player right of centre, the player walks
     * left until centre. At the left end the camera is clamped to 0 and the player walks, stopping
     * when half its frame reaches x 0.
     */
    public void scrollLeft() {
        if (this.scrollX <= -(this.levelWidths[GameWorld.currentLevel] - this.screenWidth) && this.player.centerX > this.screenWidth / 2) {
            this.stopped = false;
            this.player.centerX -= this.scrollSpeed;
        }
        else {
            this.scrollX += this.scrollSpeed;
        }
        // Clamp example: from scrollX -3 a step gives 4, which becomes 0, and the player moves 7
        // pixels left instead.
        if (this.scrollX >= 0) {
            this.scrollX = 0;
            this.player.centerX -= this.scrollSpeed;
            this.stopped = false;
            if (this.player.centerX < this.canvas.hulkFrames[this.player.frameIndex].getWidth() / 2) {
                this.player.centerX = this.canvas.hulkFrames[this.player.frameIndex].getWidth() / 2;
                SpriteAnimator.state = 0;
            }
        }
    }

    public void moveRight() {
        this.scrollRight();
        // side records the last direction, 1 after moving right and 0 after moving left. The
        // drawing code mirrors the player frames when it is 0.
        this.player.side = 1;
    }

    public void moveLeft() {
        this.scrollLeft();
        this.player.side = 0;
    }

    public void jump() {
        // Writes the static SpriteAnimator.state, which is shared with the player animator; 3 is
        // set only here in this class.
        SpriteAnimator.state = 3;
    }

    /**
     * Centres the camera on the level and places the levers (spriteX and spriteY) and doors (barX)
     * for levels 0 to 8. Each x constant is a screen position at this centred camera, stored in
     * world form by subtracting scrollX, so drawing at the stored x + scrollX returns it to that
     * screen position. For level 1 (704 wide) on a 176-pixel screen, scrollX is -264, so barX[1]
     * becomes -180 + 264 = 84 in the world and starts 180 pixels left of the screen.
     */
    private void layoutObjects() {
        // Integer division halves the scroll range: (528 - 176) / 2 = 176 for level 0, so the
        // camera starts at -176.
        this.scrollX = -(this.levelWidths[GameWorld.currentLevel] - this.screenWidth) / 2;
        this.scrollStart = this.scrollX;
        this.spriteX[0] = -176 + this.canvas.leverImages[0].getWidth() + 5 - this.scrollX;
        this.spriteY[0] = 20;
        this.spriteX[1] = 440 - this.canvas.leverImages[0].getWidth() - 10 - this.scrollX;
        this.spriteY[1] = 54;
        this.spriteX[2] = -300 - this.scrollX;
        this.spriteY[2] = 54;
        this.spriteX[3] = -380 - this.scrollX;
        this.spriteY[3] = 40;
        this.spriteX[4] = 616 - this.canvas.leverImages[0].getWidth() - 10 - this.scrollX;
        this.spriteY[4] = 25;
        this.spriteX[5] = -515 - this.scrollX;
        this.spriteY[5] = 30;
        this.spriteX[6] = 528 - this.scrollX;
        this.spriteY[6] = 50;
        this.spriteX[7] = -590 - this.scrollX;
        this.spriteY[7] = 35;
        this.spriteX[8] = -500 - this.scrollX;
        this.spriteY[8] = 25;
        this.barX[0] = 352 - this.canvas.doorImage.getWidth() - 15 - this.scrollX;
        this.barX[1] = -180 - this.scrollX;
        this.barX[2] = 528 - this.canvas.doorImage.getWidth() - 10 - this.scrollX;
        this.barX[3] = 616 - this.canvas.doorImage.getWidth() - 10 - this.scrollX;
        this.barX[4] = -440 - this.scrollX;
        this.barX[5] = 528 - this.scrollX;
        this.barX[6] = -390 - this.scrollX;
        this.barX[7] = 776 - this.canvas.doorImage.getWidth() - this.scrollX;
        this.barX[8] = 621 - this.scrollX;
        // A fresh layout always starts with the lever not yet pulled, which also shows the door
        // closed.
        this.leverPulled = false;
    }

    /**
     * Draws the current level's lever, switching to the pulled image once pulled, and tests for
     * a touch while it is still unpulled. A touch needs the player's centre within 10 pixels of
     * the lever's centre and posY within 50 pixels of the lever's top.
     */
    private void drawLever(final Graphics graphics) {
        final int leverX = this.spriteX[GameWorld.currentLevel] + this.scrollX;
        final int leverY = this.spriteY[GameWorld.currentLevel];
        if (this.leverPulled) {
            graphics.drawImage(this.canvas.leverImages[1], leverX, leverY, Graphics.TOP | Graphics.LEFT);
        }
        else {
            graphics.drawImage(this.canvas.leverImages[0], leverX, leverY, Graphics.TOP | Graphics.LEFT);
        }
        if (!this.leverPulled) {
            boolean touching = false;
            if (Math.abs(this.player.centerX - (leverX + this.canvas.leverImages[0].getWidth() / 2)) <= 10 && Math.abs(this.player.posY - leverY) <= 50) {
                touching = true;
            }
            // A touch pulls the lever, saves the camera for drawCelebrate to restore, and hands
            // control to that sequence through celebrating.
            if (touching) {
                graphics.drawImage(this.canvas.leverImages[1], leverX, leverY, Graphics.TOP | Graphics.LEFT);
                this.animationFrame = 0;
                // The sliding door image starts centred on the screen, and drawCelebrate moves it
                // right from here.
                this.slideX = this.screenWidth / 2 - this.canvas.doorImage.getWidth() / 2;
                this.leverPulled = true;
                this.celebrating = true;
                this.savedScroll = this.scrollX;
                GameWorld.transitioning = true;
            }
        }
    }

    /**
     * Draws the current level's door with its top 10 pixels above the HUD line. Once the lever is
     * pulled, the door image is replaced by a black ellipse inset 10 pixels on each side.
     */
    private void drawDoor(final Graphics graphics) {
        final int doorX = this.barX[GameWorld.currentLevel] + this.scrollX;
        final int doorY = this.screenHeight - GameWorld.hudHeight - 10;
        if (this.leverPulled) {
            graphics.setColor(0, 0, 0);
            graphics.fillArc(doorX + 10, doorY, this.canvas.doorImage.getWidth() - 20, this.canvas.doorImage.getHeight(), 0, 360);
        }
        else {
            graphics.drawImage(this.canvas.doorImage, doorX, doorY, Graphics.TOP | Graphics.LEFT);
        }
        boolean touching = false;
        // Entry needs the player's centre within 10 pixels of the door's centre and the player's
        // feet (posY plus frame height) within 20 pixels of doorY. The test runs on every call,
        // but it has an effect only after the lever is pulled.
        if (Math.abs(this.player.centerX - (doorX + this.canvas.doorImage.getWidth() / 2)) <= 10 && Math.abs(this.player.posY + this.canvas.hulkFrames[this.player.frameIndex].getHeight() - doorY) <= 20) {
            touching = true;
        }
        // fallY 0 is the start position for drawCurtain's drop, and state 9 makes paint skip the
        // overlay's drawAll.
        if (touching && this.leverPulled) {
            this.fallY = 0;
            GameWorld.transitioning = true;
            SpriteAnimator.state = 9;
        }
    }

    /**
     * Paints the world at the current scrollX in layers: the per-level background colour, then the
     * decoration rectangles, then the platform entries, then the line segments on top.
     */
    private void drawWorld(final Graphics graphics) {
        switch (GameWorld.currentLevel) {
            // Level 0 gets a second, slightly different colour from y 42 downward. Every other
            // level is one flat colour, and a level outside 0 to 9 gets no background fill.
            case 0: {
                graphics.setColor(0, 58, 80);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                graphics.setColor(1, 48, 74);
                graphics.fillRect(0, 42, this.screenWidth, this.screenHeight);
                break;
            }
            case 1: {
                graphics.setColor(1, 0, 154);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 2: {
                graphics.setColor(72, 0, 102);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 3: {
                graphics.setColor(103, 51, 1);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 4: {
                graphics.setColor(56, 0, 123);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 5: {
                graphics.setColor(70, 5, 1);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 6: {
                graphics.setColor(1, 69, 63);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 7: {
                graphics.setColor(122, 0, 47);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 8: {
                graphics.setColor(60, 3, 84);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
            case 9: {
                graphics.setColor(100, 2, 3);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                break;
            }
        }
        // One DirectGraphics wrapper serves every tile draw in this frame.
        final DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        final Enumeration<String> keys = this.decorations.keys();
        while (keys.hasMoreElements()) {
            final String key = keys.nextElement();
            // Decorations are solid rectangles. speed, tileType and layer give the RGB colour, and
            // left, top, originX and originY give the x, y, width and height, with x shifted by
            // scrollX. The same fill is issued width + 1 times, so an entry with a negative width
            // is not drawn at all.
            for (int n = 0; n <= ((LayoutSpec)this.decorations.get(key)).width; ++n) {
                graphics.setColor(((LayoutSpec)this.decorations.get(key)).speed, ((LayoutSpec)this.decorations.get(key)).tileType, ((LayoutSpec)this.decorations.get(key)).layer);
                graphics.fillRect(this.scrollX + ((LayoutSpec)this.decorations.get(key)).left, ((LayoutSpec)this.decorations.get(key)).top, ((LayoutSpec)this.decorations.get(key)).originX, ((LayoutSpec)this.decorations.get(key)).originY);
            }
        }
        final Enumeration<String> keys2 = this.platforms.keys();
        while (keys2.hasMoreElements()) {
            final String key = keys2.nextElement();
            // height doubles as the tile index. -1 marks a platform drawn as a coloured rectangle,
            // in the same way as a decoration.
            if (((LayoutSpec)this.platforms.get(key)).height == -1) {
                for (int i = 0; i <= ((LayoutSpec)this.platforms.get(key)).width; ++i) {
                    graphics.setColor(((LayoutSpec)this.platforms.get(key)).speed, ((LayoutSpec)this.platforms.get(key)).tileType, ((LayoutSpec)this.platforms.get(key)).layer);
                    graphics.fillRect(this.scrollX + ((LayoutSpec)this.platforms.get(key)).left, ((LayoutSpec)this.platforms.get(key)).top, ((LayoutSpec)this.platforms.get(key)).originX, ((LayoutSpec)this.platforms.get(key)).originY);
                }
            }
            else {
                // Rotation of the entry as a DirectGraphics transform; 360 stands for a horizontal flip
                int transform = 0;
                // A score other than 0, 90, 180, 270 or 360 leaves the transform at 0, so the tile
                // is drawn as it is. 90, 180 and 270 pass through unchanged as DirectGraphics
                // rotation values.
                if (((LayoutSpec)this.platforms.get(key)).score == 180) {
                    transform = 180;
                }
                if (((LayoutSpec)this.platforms.get(key)).score == 360) {
                    transform = DirectGraphics.FLIP_HORIZONTAL;
                }
                if (((LayoutSpec)this.platforms.get(key)).score == 90) {
                    transform = 90;
                }
                if (((LayoutSpec)this.platforms.get(key)).score == 270) {
                    transform = 270;
                }
                if (((LayoutSpec)this.platforms.get(key)).score == 0) {
                    transform = 0;
                }
                // A width above 1 is a run of that many tiles. A width of 0 or 1 draws one tile at
                // (left + row, top + col).
                if (((LayoutSpec)this.platforms.get(key)).width > 1) {
                    // bottom == 1 lays the run out horizontally. The stride is the tile's drawn
                    // width: the image height when it is rotated 90 or 270 degrees, because the
                    // rotation swaps the sides, and the image width otherwise. row and col add
                    // extra spacing per tile. Example: a 16-pixel-wide unrotated tile with width
                    // 3, row 0, col 0 and left 10 is drawn at x 10, 26 and 42 before scrollX.
                    if (((LayoutSpec)this.platforms.get(key)).bottom == 1) {
                        int step = 0;
                        if (((LayoutSpec)this.platforms.get(key)).score == 90 || ((LayoutSpec)this.platforms.get(key)).score == 270) {
                            step = this.tileImages[((LayoutSpec)this.platforms.get(key)).height].getHeight();
                        }
                        else if (((LayoutSpec)this.platforms.get(key)).score == 0 || ((LayoutSpec)this.platforms.get(key)).score == 180 || ((LayoutSpec)this.platforms.get(key)).score == 360) {
                            step = this.tileImages[((LayoutSpec)this.platforms.get(key)).height].getWidth();
                        }
                        for (int j = 0; j < ((LayoutSpec)this.platforms.get(key)).width; ++j) {
                            directGraphics.drawImage(this.tileImages[((LayoutSpec)this.platforms.get(key)).height], this.scrollX + ((LayoutSpec)this.platforms.get(key)).row * j + ((LayoutSpec)this.platforms.get(key)).left + step * j, ((LayoutSpec)this.platforms.get(key)).top + ((LayoutSpec)this.platforms.get(key)).col * j, Graphics.TOP | Graphics.LEFT, transform);
                        }
                    }
                    else if (((LayoutSpec)this.platforms.get(key)).right == 1) {
                        // right == 1 lays the run out vertically, with a stride equal to the
                        // tile's drawn height (its width when rotated 90 or 270 degrees). A run
                        // with a width above 1 and neither flag set draws nothing.
                        int step = 0;
                        if (((LayoutSpec)this.platforms.get(key)).score == 90 || ((LayoutSpec)this.platforms.get(key)).score == 270) {
                            step = this.tileImages[((LayoutSpec)this.platforms.get(key)).height].getWidth();
                        }
                        else if (((LayoutSpec)this.platforms.get(key)).score == 0 || ((LayoutSpec)this.platforms.get(key)).score == 180 || ((LayoutSpec)this.platforms.get(key)).score == 360) {
                            step = this.tileImages[((LayoutSpec)this.platforms.get(key)).height].getHeight();
                        }
                        for (int k = 0; k < ((LayoutSpec)this.platforms.get(key)).width; ++k) {
                            directGraphics.drawImage(this.tileImages[((LayoutSpec)this.platforms.get(key)).height], this.scrollX + ((LayoutSpec)this.platforms.get(key)).left + ((LayoutSpec)this.platforms.get(key)).row * k, ((LayoutSpec)this.platforms.get(key)).col * k + ((LayoutSpec)this.platforms.get(key)).top + step * k, Graphics.TOP | Graphics.LEFT, transform);
                        }
                    }
                }
                else {
                    // A single tile takes its row and col offsets once, as the first tile of a run
                    // would.
                    directGraphics.drawImage(this.tileImages[((LayoutSpec)this.platforms.get(key)).height], this.scrollX + ((LayoutSpec)this.platforms.get(key)).left + ((LayoutSpec)this.platforms.get(key)).row, ((LayoutSpec)this.platforms.get(key)).top + ((LayoutSpec)this.platforms.get(key)).col, Graphics.TOP | Graphics.LEFT, transform);
                }
            }
        }
        // The segments come last in one colour, so they cross both decorations and platforms.
        // Their x scrolls with the world, but their y stays fixed on screen.
        graphics.setColor(0, 102, 140);
        for (int l = 0; l < 20; ++l) {
            graphics.drawLine(this.scrollX + this.rainX1[l], this.rainY1[l], this.scrollX + this.rainX2[l], this.rainY2[l]);
        }
    }

    private void fillWhite(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
    }

    /**
     * Marks each stored Point with crackImage, centred horizontally on its x. The x is in world
     * coordinates shifted by scrollX, and the y is used as the image top.
     */
    private void drawItems(final Graphics graphics) {
        final Enumeration<Point> elements = this.items.elements();
        while (elements.hasMoreElements()) {
            final Point point = elements.nextElement();
            graphics.drawImage(this.canvas.crackImage, point.x + this.scrollX, point.y, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Returns 1 when score is nonzero and at least the first entry of the canvas score table, and
     * 0 otherwise. On success it copies entries 0 to 3 and shifts each one down a slot, 0 to 1
     * through 3 to 4. Each moved entry is saved through scoreStore with its one-based slot number,
     * while slot 0 keeps its old value. Example: values 90, 80, 70, 60, 50 with score 95 become
     * 90, 90, 80, 70, 60, and 50 is dropped. The arrays need at least five entries.
     */
    public int shiftHighScores() {
        if (this.canvas.scoreValues[0] <= score && score != 0) {
            final int[] oldValues = new int[4];
            final String[] oldNames = new String[4];
            for (int i = 0; i < 4; ++i) {
                oldValues[i] = this.canvas.scoreValues[i];
                oldNames[i] = this.canvas.scoreNames[i];
            }
            for (int j = 0; j < 4; ++j) {
                // The ScoreStore statics are set just before each save. slotIndex holds the slot
                // being written, and previousName and previousScore hold what that slot held
                // before the shift.
                ScoreStore.slotIndex = j + 1;
                ScoreStore.previousName = this.canvas.scoreNames[j + 1];
                ScoreStore.previousScore = this.canvas.scoreValues[j + 1];
                this.canvas.scoreValues[j + 1] = oldValues[j];
                this.canvas.scoreNames[j + 1] = oldNames[j];
                this.canvas.scoreStore.saveNamedScore(this.canvas.scoreValues[j + 1], ScoreStore.slotIndex, this.canvas.scoreNames[j + 1]);
            }
            // slotIndex goes back to 0 once all four shifted slots have been saved.
            ScoreStore.slotIndex = 0;
            return 1;
        }
        return 0;
    }

    /**
     * Draws the player bar beside hulkIcon: a red 40-pixel background, a green fill of 40 * health
     * / 100 pixels and a white outline. Health 75 gives a 30-pixel fill, and integer division
     * rounds down, so health 2 shows no fill.
     */
    private void drawHud(final Graphics graphics) {
        graphics.setColor(255, 40, 40);
        graphics.fillRoundRect(this.canvas.hulkIcon.getWidth(), this.canvas.hulkIcon.getHeight() - 5, 40, 5, 5, 5);
        graphics.setColor(69, 147, 58);
        graphics.fillRoundRect(this.canvas.hulkIcon.getWidth(), this.canvas.hulkIcon.getHeight() - 5, 40 * this.player.health / 100, 5, 5, 5);
        graphics.setColor(255, 255, 255);
        graphics.drawRoundRect(this.canvas.hulkIcon.getWidth(), this.canvas.hulkIcon.getHeight() - 5, 40, 5, 5, 5);
        // While HulkCanvas.paused is set, the icon blinks, drawn only on even counts. After 100
        // counts this method clears paused itself.
        if (HulkCanvas.paused) {
            if (this.blinkCounter >= 100) {
                HulkCanvas.paused = false;
                this.blinkCounter = 0;
            }
            if (this.blinkCounter % 2 == 0) {
                graphics.drawImage(this.canvas.hulkIcon, 5, 7, Graphics.TOP | Graphics.LEFT);
            }
            ++this.blinkCounter;
        }
        else {
            graphics.drawImage(this.canvas.hulkIcon, 5, 7, Graphics.TOP | Graphics.LEFT);
        }
        // One lifeIcon per remaining life along the bottom-left edge, starting 2 pixels in, with
        // icons lifeIcon width + 2 pixels apart.
        for (int i = 0; i < this.lives; ++i) {
            graphics.drawImage(this.canvas.lifeIcon, 2 + i * (this.canvas.lifeIcon.getWidth() + 2), this.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
        }
        // Level 9 shows a second bar for Rhino.health at the top right, filled from its right end:
        // health 50 gives a 20-pixel fill that starts 20 pixels into the 40-pixel frame.
        if (GameWorld.currentLevel == 9) {
            graphics.setColor(255, 40, 40);
            graphics.fillRoundRect(this.screenWidth - this.canvas.enemyIcon.getWidth() - 40, this.canvas.enemyIcon.getHeight() - 5, 40, 5, 5, 5);
            graphics.setColor(102, 153, 255);
            final int bossBarWidth = 40 * Rhino.health / 100;
            graphics.fillRoundRect(this.screenWidth - this.canvas.enemyIcon.getWidth() - 40 + (40 - bossBarWidth), this.canvas.enemyIcon.getHeight() - 5, bossBarWidth, 5, 5, 5);
            graphics.setColor(255, 255, 255);
            graphics.drawRoundRect(this.screenWidth - this.canvas.enemyIcon.getWidth() - 40, this.canvas.enemyIcon.getHeight() - 5, 40, 5, 5, 5);
            graphics.drawImage(this.canvas.enemyIcon, this.screenWidth - 5, 7, Graphics.TOP | Graphics.RIGHT);
        }
        else {
            // Other levels show the enemy icon with WaveController.killCount as digits beside it,
            // right-aligned at the screen edge.
            graphics.drawImage(this.canvas.enemyIcon, this.screenWidth - 20, 7, Graphics.TOP | Graphics.RIGHT);
            graphics.setColor(255, 255, 255);
            graphics.drawString("" + WaveController.killCount, this.screenWidth - 2, 9, Graphics.TOP | Graphics.RIGHT);
            // Health loss from hits happens here, inside drawing, so it only takes effect on
            // frames that draw the HUD.
            if (this.hitCounter >= 4) {
                --this.player.health;
                this.hitCounter = 0;
            }
        }
    }

    private void drawScore(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        // The font stays set on the Graphics, so the HUD number drawn later in the same frame uses
        // it too.
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.drawString("" + score, this.screenWidth / 2, 9, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Advances currentLevel and clears the sequence flags and counters, then lets resetLevel
     * rebuild the level and start its loading screen.
     */
    public void nextLevel() {
        ++GameWorld.currentLevel;
        this.animationFrame = 0;
        GameWorld.transitioning = false;
        this.wipeActive = false;
        this.stopped = false;
        this.resetPending = false;
        this.counter = 0;
        this.resetLevel(GameWorld.currentLevel);
    }

    /**
     * Door-entry transition on black. The player frame drops 8 pixels per call between two light
     * 3-pixel bars, mirrored when side is 0, and the level music is requested each call when sound
     * is on.
     */
    private void drawCurtain(final Graphics graphics) {
        if (HulkCanvas.soundOn == 1) {
            this.canvas.sounds.playLevel();
        }
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(200, 200, 200);
        // The bars run the full height, starting 2 pixels above the screen. The left bar lies 3 to
        // 6 pixels left of frame 10's left edge, and the right bar covers the last 3 pixels of its
        // right edge.
        graphics.fillRect(this.screenWidth / 2 - this.canvas.hulkFrames[10].getWidth() / 2 - 6, -2, 3, this.screenHeight + 5);
        graphics.fillRect(this.screenWidth / 2 + this.canvas.hulkFrames[10].getWidth() / 2 - 3, -2, 3, this.screenHeight + 5);
        final DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        if (this.player.side == 0) {
            directGraphics.drawImage(this.canvas.hulkFrames[10], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER, DirectGraphics.FLIP_HORIZONTAL);
        }
        else {
            graphics.drawImage(this.canvas.hulkFrames[10], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER);
        }
        this.fallY += 8;
        // The level advances once the frame passes the bottom. fallY must be zeroed after
        // nextLevel, because resetLevel sets it to screenHeight and paintLoading starts its drop
        // from the value left here.
        if (this.fallY >= this.screenHeight) {
            this.nextLevel();
            this.fallY = 0;
        }
    }

    /**
     * Fall sequence on black: frame 10 drops 18 pixels per call, mirrored when side is 0. When
     * fallY reaches the ground line for the current frame, a life is lost.
     */
    private void animateFall(final Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        final DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        if (this.player.side == 0) {
            directGraphics.drawImage(this.canvas.hulkFrames[10], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER, DirectGraphics.FLIP_HORIZONTAL);
        }
        else {
            graphics.drawImage(this.canvas.hulkFrames[10], this.screenWidth / 2, this.fallY, Graphics.TOP | Graphics.HCENTER);
        }
        this.fallY += 18;
        // The ground line uses the height of the player's current frame, not frame 10, so the stop
        // point follows whatever frame the player had.
        if (this.fallY >= this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[this.player.frameIndex].getHeight()) {
            --this.lives;
            // With no lives left, the player is marked finished with frame 15 and zero health.
            // paint then takes another life and shows the game-over screen.
            if (this.lives <= 0) {
                this.player.frameIndex = 15;
                this.player.health = 0;
                this.player.finished = true;
                this.fallY = 0;
            }
            else {
                // A respawn keeps currentLevel, sets fallY to screenHeight and starts the
                // ten-frame blink. Clearing falling returns paint to normal play.
                this.resetLevel((byte)10);
                this.falling = false;
            }
        }
    }

    /**
     * Title sequence on black, one step per call, with the title music requested every call when
     * sound is on. Frames 0-10, 11-20 and 21-30 show hulkFrames 15, 14 and 13 on the ground line,
     * each drawn every frame for its first half and then only on even frames. Frames 31-50 show
     * frame 1 and frames 51-55 show levelImages[0]. At frame 55 the intro ends and the counter is
     * cleared, so paint moves on to the loading screen that resetLevel(0) already set up.
     */
    private void drawIntro(final Graphics graphics) {
        if (HulkCanvas.soundOn == 1) {
            this.canvas.sounds.playTitle();
        }
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        if (this.animationFrame >= 0 && this.animationFrame <= 10) {
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[15].getHeight();
            if (this.animationFrame > 5) {
                if (this.animationFrame % 2 == 0) {
                    graphics.drawImage(this.canvas.hulkFrames[15], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
                }
            }
            else {
                graphics.drawImage(this.canvas.hulkFrames[15], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            }
        }
        else if (this.animationFrame >= 11 && this.animationFrame <= 20) {
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[14].getHeight();
            if (this.animationFrame > 15) {
                if (this.animationFrame % 2 == 0) {
                    graphics.drawImage(this.canvas.hulkFrames[14], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
                }
            }
            else {
                graphics.drawImage(this.canvas.hulkFrames[14], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            }
        }
        else if (this.animationFrame >= 21 && this.animationFrame <= 30) {
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[13].getHeight();
            if (this.animationFrame > 25) {
                if (this.animationFrame % 2 == 0) {
                    graphics.drawImage(this.canvas.hulkFrames[13], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
                }
            }
            else {
                graphics.drawImage(this.canvas.hulkFrames[13], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            }
        }
        else if (this.animationFrame >= 31 && this.animationFrame <= 50) {
            // Frame 1 is placed using frame 0's height, so it sits on the ground line only if
            // frame 1 is as tall as frame 0.
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.hulkFrames[0].getHeight();
            graphics.drawImage(this.canvas.hulkFrames[1], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
        }
        else if (this.animationFrame >= 51 && this.animationFrame <= 55) {
            final int imageY = this.screenHeight - GameWorld.hudHeight - this.canvas.levelImages[0].getHeight();
            graphics.drawImage(this.canvas.levelImages[0], this.screenWidth / 2, imageY, Graphics.TOP | Graphics.HCENTER);
            // Returning here skips the increment below, so the next sequence starts with the
            // counter at 0.
            if (this.animationFrame == 55) {
                this.introActive = false;
                this.animationFrame = 0;
                return;
            }
        }
        ++this.animationFrame;
    }

    /**
     * Lever celebration, one step per call. A lever sound plays at frame 2 and the camera jumps to
     * the door at frame 5. From frame 6 on, the world and HUD are drawn with the door image
     * sliding right 4 pixels per call, with a lever sound each step, over a black ellipse at the
     * screen centre.
     */
    private void drawCelebrate(final Graphics graphics) {
        if (this.animationFrame == 2) {
            if (HulkCanvas.soundOn == 1) {
                this.canvas.sounds.playLever();
            }
        }
        else if (this.animationFrame == 5) {
            // When the door is in the left half of the level, the camera puts it near the left
            // edge. For example, barX 100 gives scrollX 95, which is positive and becomes -95 + 10
            // = -85, so the door is drawn at 100 - 85 = 15. In the right half, the camera puts the
            // door's left edge at screenWidth - 5 - door width.
            if (this.barX[GameWorld.currentLevel] < this.levelWidths[GameWorld.currentLevel] / 2) {
                this.scrollX = this.barX[GameWorld.currentLevel] - 5;
                if (this.scrollX > 0) {
                    this.scrollX = -this.scrollX + 10;
                }
            }
            else {
                this.scrollX = -(this.barX[GameWorld.currentLevel] - (this.screenWidth - 5 - this.canvas.doorImage.getWidth()));
            }
        }
        // Frames 0 to 5 only count and draw nothing in this method.
        if (this.animationFrame > 5) {
            this.drawWorld(graphics);
            this.drawHud(graphics);
            this.drawScore(graphics);
            final int doorY = this.screenHeight - GameWorld.hudHeight - 10;
            graphics.setColor(0, 0, 0);
            graphics.fillArc(this.screenWidth / 2 - this.canvas.doorImage.getWidth() / 2, doorY, this.canvas.doorImage.getWidth(), this.canvas.doorImage.getHeight(), 0, 360);
            graphics.drawImage(this.canvas.doorImage, this.slideX, doorY, Graphics.TOP | Graphics.LEFT);
            // The image is drawn before this test, so the last position is shown once before the
            // sequence ends. With a 176-pixel screen and a 20-pixel door, slideX runs 78, 82, ...
            // 102, and the call that draws 102 restores savedScroll and ends the sequence.
            if (this.slideX > this.screenWidth / 2 + this.canvas.doorImage.getWidth() / 2) {
                this.animationFrame = 0;
                this.celebrating = false;
                GameWorld.transitioning = false;
                this.scrollX = this.savedScroll;
                return;
            }
            this.slideX += 4;
            if (HulkCanvas.soundOn == 1) {
                this.canvas.sounds.playLever();
            }
        }
        ++this.animationFrame;
    }

    /**
     * For the first 30 calls the player's frame 0 blinks on even counts. After that it stays
     * drawn, transitioning is cleared and the joystick prompt appears. The bold large font is set
     * after the prompt, so the prompt uses whatever font the Graphics already has, and only the
     * two title lines use the bold font.
     */
    private void drawGameOver(final Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(0, 153, 0);
        if (this.animationFrame < 30) {
            if (this.animationFrame % 2 == 0) {
                this.player.drawFrame(graphics, 0);
            }
            ++this.animationFrame;
        }
        else {
            GameWorld.transitioning = false;
            this.player.drawFrame(graphics, 0);
            graphics.drawString("Pulsa Joystick", this.screenWidth / 2, this.screenHeight - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        graphics.drawString("Hulk volver\u00e1!!", this.screenWidth / 2, 50, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString("Juego Terminado", this.screenWidth / 2, 100, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Ending sequence in three phases, measured by flyX against a column of tile 5 at the right
     * edge. The player walks until 60 pixels short of the column's left edge, then rises (x + 4, y
     * - 7 per call) until reaching that edge, then drifts right and down (x + 3, y + 2) until it
     * leaves the screen. After that, the closing text stays on screen.
     */
    private void drawEnding(final Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(0, 153, 0);
        if (this.flyX < this.screenWidth - this.tileImages[5].getWidth() - 5 - 60) {
            // The counter cycles so that the walk shows frames 2, 5, 3, 4 and 4. Values 0 and 1
            // use frame 2; a value of 5 or more uses frame 4 and wraps to 0, and the increment
            // below makes the next value 1.
            if (this.animationFrame >= 0 && this.animationFrame <= 1) {
                // The BOTTOM|HCENTER anchor makes fallY the y of the frame's feet and flyX its
                // centre.
                graphics.drawImage(this.canvas.hulkFrames[2], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
                this.flyX += 3;
            }
            else if (this.animationFrame == 2) {
                graphics.drawImage(this.canvas.hulkFrames[5], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
                this.flyX += 3;
            }
            else if (this.animationFrame == 3) {
                graphics.drawImage(this.canvas.hulkFrames[3], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
                this.flyX += 3;
            }
            else if (this.animationFrame == 4) {
                graphics.drawImage(this.canvas.hulkFrames[4], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
                this.flyX += 3;
            }
            else if (this.animationFrame >= 5) {
                graphics.drawImage(this.canvas.hulkFrames[4], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
                this.flyX += 3;
                this.animationFrame = 0;
            }
            ++this.animationFrame;
            // Ten tile-5 images are stacked upward from the bottom, 5 pixels in from the right
            // edge, and redrawn in each moving phase.
            int top = this.screenHeight - this.tileImages[5].getHeight();
            for (int row = 0; row < 10; ++row) {
                graphics.drawImage(this.tileImages[5], this.screenWidth - this.tileImages[5].getWidth() - 5, top, Graphics.TOP | Graphics.LEFT);
                top -= this.tileImages[5].getHeight();
            }
        }
        else if (this.flyX < this.screenWidth - this.tileImages[5].getWidth() - 5) {
            // The rising phase uses the single frame 10 and no longer advances the walk counter.
            graphics.drawImage(this.canvas.hulkFrames[10], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
            this.flyX += 4;
            this.fallY -= 7;
            int top = this.screenHeight - this.tileImages[5].getHeight();
            for (int row = 0; row < 10; ++row) {
                graphics.drawImage(this.tileImages[5], this.screenWidth - this.tileImages[5].getWidth() - 5, top, Graphics.TOP | Graphics.LEFT);
                top -= this.tileImages[5].getHeight();
            }
        }
        else if (this.flyX < this.screenWidth) {
            graphics.drawImage(this.canvas.hulkFrames[10], this.flyX, this.fallY, Graphics.BOTTOM | Graphics.HCENTER);
            this.flyX += 3;
            this.fallY += 2;
            int top = this.screenHeight - this.tileImages[5].getHeight();
            for (int row = 0; row < 10; ++row) {
                graphics.drawImage(this.tileImages[5], this.screenWidth - this.tileImages[5].getWidth() - 5, top, Graphics.TOP | Graphics.LEFT);
                top -= this.tileImages[5].getHeight();
            }
        }
        else {
            // Once flyX passes the screen width, every call clears transitioning and redraws the
            // closing text in the bold large font.
            GameWorld.transitioning = false;
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString("Hulk volver\u00e1!!", this.screenWidth / 2, 50, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("Pulsa Joystick", this.screenWidth / 2, this.screenHeight - 2, Graphics.BOTTOM | Graphics.HCENTER);
            graphics.drawString("Juego Terminado", this.screenWidth / 2, 100, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void paint(final Graphics graphics) {
        if (this.introActive) {
            this.drawIntro(graphics);
            return;
        }
        // A finished player costs a life on this call. With lives left, the level respawns through
        // resetLevel(10), which clears finished, and drawing carries on below in the same call;
        // otherwise the game-over screen is drawn instead.
        if (this.player.finished) {
            --this.lives;
            if (this.lives <= 0) {
                this.drawGameOver(graphics);
                return;
            }
            this.resetLevel((byte)10);
        }
        if (this.wipeActive) {
            this.drawCurtain(graphics);
            return;
        }
        if (this.loading) {
            this.paintLoading(graphics);
            return;
        }
        if (this.celebrating) {
            this.drawCelebrate(graphics);
            return;
        }
        if (this.falling) {
            this.animateFall(graphics);
            return;
        }
        if (this.finalSequence) {
            this.drawEnding(graphics);
            return;
        }
        // Normal play draws in layers, each over the ones before: world, score, runner overlay,
        // items, triggers, front obstacles, player, the rest of the overlay, HUD, and the menu
        // label.
        this.drawWorld(graphics);
        this.drawScore(graphics);
        if (this.overlay.active) {
            this.overlay.updateRunner(graphics);
        }
        this.drawItems(graphics);
        // Level 9 has no lever or door, and layoutObjects sets no position for them.
        if (GameWorld.currentLevel != 9) {
            this.drawLever(graphics);
            this.drawDoor(graphics);
        }
        this.overlay.drawFrontObstacles(graphics);
        // The camera is saved on every normal frame, so a lever touch in drawLever above
        // captures the current position for drawCelebrate to restore.
        this.savedScroll = this.scrollX;
        // After a respawn, the player is updated only on even flashFrame values 0 to 8, so it
        // blinks for ten frames; update is skipped entirely on the odd ones.
        if (!this.flashing) {
            this.player.update(graphics);
        }
        else if (this.flashing) {
            if (this.flashFrame < 10) {
                if (this.flashFrame % 2 == 0) {
                    this.player.update(graphics);
                }
                ++this.flashFrame;
            }
            else {
                this.flashing = false;
            }
        }
        // State 9, which drawDoor sets when the door is entered, suppresses the overlay's full
        // draw.
        if (SpriteAnimator.state != 9) {
            this.overlay.drawAll(graphics);
        }
        this.drawHud(graphics);
        graphics.setColor(255, 255, 255);
        // The menu label is anchored BOTTOM|RIGHT, 2 pixels from the bottom-right corner.
        graphics.drawString("Men\u00fa", this.screenWidth - 2, this.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * Rebuilds the current level's geometry. It clears both tables, requests garbage collection so
     * the previous entries can be reclaimed before the new ones are built, lays out the line
     * segments (the same for every level) and adds the level's entries. Ids come from two counters
     * and become the Hashtable keys, so reusing an id replaces the earlier entry under that key. A
     * level outside 0 to 9 adds nothing. Several arguments are derived from tile image sizes, so
     * those tiles must already be loaded.
     */
    private void loadLevel(final int level) {
        int platformId = 0;
        int decorId = 0;
        this.platforms.clear();
        this.decorations.clear();
        System.gc();
        // Segment i runs from (75i, 208) to (75i + 75, 168). For example, i = 2 spans x 150 to
        // 225, and the 20 segments together cover world x 0 to 1500.
        for (int i = 0; i < 20; ++i) {
            this.rainX1[i] = 75 * i;
            this.rainX2[i] = 75 + 75 * i;
            this.rainY1[i] = 208;
            this.rainY2[i] = 168;
        }
        switch (level) {
            // Level 0, 528 wide: platform entries built from tiles 0 to 10, plus one entry made
            // with the constructor that takes a text argument, then eight decoration rectangles.
            case 0: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 37, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "HI", -1, 0, 159, 528, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 77, 133, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 413, 133, 1, 0, 2, 0, 0, 360));
                ++platformId;
                // Offset from 413 by two tile-4 widths, from the same origin as the entry just
                // above, so the offset follows the actual image size.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 413 + 2 * this.tileImages[4].getWidth(), 133, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 149, 53, 0, 1, 3, 0, 0, 0));
                ++platformId;
                // Offset from 53 by half a tile-10 height, the origin of the tile-10 entry just
                // above; the next pair repeats this at 373 with the offset negated.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 149, 53 + this.tileImages[10].getHeight() / 2, 0, 1, 2, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 373, 0, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 373, -this.tileImages[10].getHeight() / 2, 0, 1, 6, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1, 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 345, 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                // Offsets of 345 plus one and two tile-1 widths put three tile-1 entries side by
                // side when the tile is drawn unrotated.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 345 + this.tileImages[1].getWidth(), 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 345 + 2 * this.tileImages[1].getWidth(), 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1, 133, 1, 0, 4, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 177, 17, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 165, 35, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 0, 45, 1, 0, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 392, 45, 1, 0, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 169, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 7, 227, 144, 1, 0, 3, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 7, 227, 125, 1, 0, 3, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 8, 227, 134, 1, 0, 3, 0, 0, 0));
                ++platformId;
                // Three tile-2 entries stepped from 255 by whole tile-2 widths, each at a
                // different second coordinate.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, 255 + 2 * this.tileImages[2].getWidth(), 78, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, 255 + this.tileImages[2].getWidth(), 65, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, 255, 56, 0, 0, 0, 0, 0, 0));
                // Decoration rectangles for level 0, all with zeros in their last four arguments.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 42, 32, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 335, 47, 32, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 95, 77, 32, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 426, 78, 32, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 32, 89, 37, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 126, 102, 70, 208, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 58, 120, 32, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 322, 125, 82, 208, 0, 0, 0, 0));
                ++decorId;
                break;
            }
            // Level 1, 704 wide: a long tile-9 entry, four tile-9 entries at 10, 177, 352 and 530,
            // two tile-0 entries, and four tile-10 entries stepped by half a tile-10 height. One
            // more platform entry is added after the decorations.
            case 1: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 56, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "H2", -1, 0, 159, 704, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 0, 55, 1, 0, 22, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 10, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 177, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 352, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 530, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 61, 64, 0, 0, 0, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 606, 64, 0, 0, 0, 0, 0, 270));
                ++platformId;
                // The four tile-10 entries start at 166 - h/2, 166, 166 + h/2 and 166 + h, where h
                // is the tile-10 height. In drawWorld a tile rotated 90 or 270 degrees is as wide
                // as the image is tall.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 166 - this.tileImages[10].getHeight() / 2, -3, 0, 1, 9, this.tileImages[10].getHeight() / 2, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 166, -3, 0, 1, 9, this.tileImages[10].getHeight() / 2, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 166 + this.tileImages[10].getHeight() / 2, -3, 0, 1, 9, this.tileImages[10].getHeight() / 2, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 166 + 2 * this.tileImages[10].getHeight() / 2, -3, 0, 1, 9, this.tileImages[10].getHeight() / 2, 0, 270));
                ++platformId;
                // Level 1 decorations share the same last four arguments; only the first four
                // vary.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 65, 54, 208, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 54, 100, 40, 108, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 94, 16, 20, 188, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 142, 704, 66, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 132, 82, 20, 126, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 190, 30, 32, 178, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 215, 120, 45, 88, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 254, 93, 6, 140, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 270, 100, 150, 108, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 429, 50, 50, 158, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 519, 82, 40, 126, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 584, 30, 6, 178, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 627, 37, 6, 140, 0, 1, 0, 80));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 666, 68, 6, 140, 0, 1, 0, 80));
                ++decorId;
                // platformId is not advanced after this entry because it is the last one of the
                // level.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, 86, 112, 1, 0, 3, 0, 18, 0));
                break;
            }
            // Level 2, 880 wide: ground entries, a tile-4 group starting at 136, tile-9 and tile-1
            // groups, and four tile-10 entries around 411 whose offsets derive from the tile-10
            // size, then fourteen decorations.
            case 2: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 61, 0, 0, 0));
                ++platformId;
                // Offset upward from 159 by one tile-5 height, the second coordinate used by the
                // first entry of this level.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 409, 159 - this.tileImages[5].getHeight(), 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "H3", -1, 0, 159, 880, 57, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 136, 137, 1, 0, 2, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 136 + 2 * this.tileImages[4].getWidth(), 137, 1, 0, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 0, 0, 1, 0, 26, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 85, 10, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 128, 10, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 577, 27, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 577, 85, 1, 0, 11, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 411, 9, 1, 0, 13, 0, 0, 90));
                ++platformId;
                // Shifted from 411 by half a tile-10 height; the entry after it keeps 411, and the
                // one after that adds a full tile-10 width to 9 instead.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 411 + this.tileImages[10].getHeight() / 2, 9, 1, 0, 13, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 411, 9, 0, 1, 3, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 411, 9 + this.tileImages[10].getWidth(), 0, 1, 4, 0, 0, 0));
                ++platformId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 30, 50, 128, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 33, 88, 30, 50, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 120, 200, 50, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 137, 101, 60, 50, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 235, 125, 175, 58, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 235, 90, 60, 80, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 336, 45, 50, 110, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 361, 12, 10, 140, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 433, 78, 20, 78, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 510, 55, 40, 100, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 570, 73, 20, 100, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 650, 54, 150, 110, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 480, 120, 200, 60, 0, 46, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 810, 120, 20, 60, 0, 46, 0, 0));
                ++decorId;
                break;
            }
            // Level 3, 1056 wide: a sequence of tile-9 entries whose first coordinate grows by
            // about 100 while the second grows by 25 (0, 27, 52, 77, 102, 127, 152), plus groups
            // of tiles 3, 4, 5, 0 and 11, then twenty decorations.
            case 3: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 71, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "H4", -1, 0, 159, 1056, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 2, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 102, 27, 0, 1, 4, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 200, 52, 0, 1, 4, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 300, 77, 0, 1, 4, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 400, 102, 0, 1, 2, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 500, 127, 0, 1, 2, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 660, 152, 0, 1, 1, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 813, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 942, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 650, 68, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 651, 0, 0, 1, 8, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 647, 65, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 656, 65, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 0, 1, 0, 32, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, -5, 0, 0, 1, 15, 35, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 952, 146, 1, 0, 2, 0, 0, 360));
                ++platformId;
                // Offset from 952 by two tile-4 widths, the origin of the entry just above.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 952 + 2 * this.tileImages[4].getWidth(), 146, 0, 0, 0, 0, 0, 0));
                ++platformId;
                // Four tile-0 entries at 821 and 95, two of them shifted by one tile-0 width along
                // a different axis, and with different trailing values.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 821, 95, 1, 0, 2, this.tileImages[0].getWidth(), 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 821 + this.tileImages[0].getWidth(), 95, 1, 0, 2, this.tileImages[0].getWidth(), 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 821, 95, 1, 0, 2, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 821, 95 + this.tileImages[0].getWidth(), 1, 0, 2, 0, 0, 90));
                ++platformId;
                // Level 3 decorations share the last four arguments 0, 52, 0, 2.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 0, 60, 208, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 57, 109, 35, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 121, 350, 60, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 90, 70, 20, 100, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 173, 32, 20, 138, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 195, 71, 100, 100, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 300, 60, 6, 128, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 326, 40, 40, 140, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 380, 104, 10, 78, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 390, 55, 20, 120, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 420, 100, 6, 80, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 580, 105, 150, 68, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 630, 51, 5, 100, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 685, 50, 50, 100, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 354, 146, 150, 40, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 720, 104, 10, 78, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 740, 55, 20, 120, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 780, 100, 6, 80, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 870, 85, 150, 91, 0, 52, 0, 2));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1030, 31, 5, 170, 0, 52, 0, 2));
                ++decorId;
                break;
            }
            // Level 4, 1056 wide: three repeated groups of tile-10 entries with origins
            // 412/390/330, 112/90/30 and 762/740/690, each laid out with the same tile-10 height
            // offsets, then tile-4, tile-1 and tile-9 entries and seventeen decorations.
            case 4: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 71, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "H5", -1, 0, 159, 1056, 55, 0, 0, 58, 80));
                ++platformId;
                // Within each group, one entry starts half a tile-10 height above zero, two more
                // start one and four tile-10 heights down from -1, and the last two pair an origin
                // with one shifted by half a tile-10 height.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 412, -this.tileImages[10].getHeight() / 2, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 412, -1, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 390, -1 + this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 390, -1 + 4 * this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 330, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 1, 0, 2, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 330 + this.tileImages[10].getHeight() / 2, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 0, 0, 0, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 112, -this.tileImages[10].getHeight() / 2, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 112, -1, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 90, -1 + this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 90, -1 + 4 * this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 30, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 1, 0, 2, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 30 + this.tileImages[10].getHeight() / 2, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 0, 0, 0, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 762, -this.tileImages[10].getHeight() / 2, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 762, -1, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 740, -1 + this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 740, -1 + 4 * this.tileImages[10].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 690, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 1, 0, 2, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 690 + this.tileImages[10].getHeight() / 2, -1 + this.tileImages[10].getHeight() + this.tileImages[10].getHeight() / 2, 0, 0, 0, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 0, 143 - this.tileImages[4].getHeight(), 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 0, 143, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 430, 143, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 130, 143, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 780, 143, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 660, 23, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 636, 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                // Offset from 636 by one tile-1 width; the tile-0 entry below uses two tile-1
                // widths.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 636 + this.tileImages[1].getWidth(), 0, 0, 1, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 635, 133, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 636 + 2 * this.tileImages[1].getWidth(), 0, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 985, 24, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 992, 31, 1, 0, 3, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 986, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                // Level 4 decorations; several of them repeat the same sizes at later positions
                // along the level.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 32, 42, 176, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 73, 193, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 85, 12, 20, 188, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 148, 40, 50, 168, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 193, 100, 90, 108, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 253, 51, 10, 157, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 287, 80, 10, 128, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 342, 68, 40, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 424, 30, 100, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 532, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 420, 100, 400, 80, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 700, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 760, 51, 10, 157, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 780, 80, 10, 128, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 800, 68, 40, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 860, 30, 100, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 970, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                break;
            }
            // Level 5, 1232 wide: tile-3, tile-11 and tile-9 entries near both ends, three tile-10
            // pairs at 477, 777 and 977, five tile-4 entries across the level, and a tile-5 entry,
            // then nineteen decorations.
            case 5: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 82, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "h6", -1, 0, 159, 1232, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 1127, 19, 0, 0, 0, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 3, 133, 1, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 93, 69, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 133, 1, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 1159, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 0, 79, 1, 0, 4, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 69, 67, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 1165, 41, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 477, 0, 0, 1, 5, 0, 0, 180));
                ++platformId;
                // Each tile-10 pair places its second entry one tile-10 width before zero on the
                // second coordinate, at the same first coordinate as the first entry.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 477, -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 777, 0, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 777, -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 977, 0, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 977, -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 142, 137, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 495, 137, 1, 0, 3, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 795, 137, 1, 0, 3, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 995, 137, 1, 0, 3, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 1151, 137, 1, 0, 3, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 1197, 115, 0, 0, 0, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 143, 0, 1, 0, 23, 0, 0, 0));
                ++platformId;
                // The first eight level 5 decorations repeat the opening rectangles of level 4
                // exactly.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 32, 42, 176, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 73, 193, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 85, 12, 20, 188, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 148, 40, 50, 168, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 193, 100, 90, 108, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 253, 51, 10, 157, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 287, 80, 10, 128, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 342, 68, 40, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 361, 12, 10, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 433, 78, 20, 90, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 510, 55, 40, 120, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 570, 73, 20, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 650, 54, 150, 110, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 480, 120, 200, 60, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 850, 73, 193, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1060, 12, 20, 188, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1090, 40, 50, 168, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1150, 100, 90, 108, 0, 0, 0, 0));
                ++decorId;
                break;
            }
            // Level 6, 1232 wide: a block of four tile-10 entries from 48 stepped by one tile-10
            // width, a long tile-10 entry whose extra argument adds that width to 30, tile-9 and
            // tile-2 entries, five tile-1 entries stepping from 1159 down toward 1029, and two
            // tile-4 pairs, then sixteen decorations.
            case 6: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 82, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "h7", -1, 0, 159, 1232, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 48, 0, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 48, -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 0));
                ++platformId;
                // The four-entry block uses offsets of 0 and one tile-10 width on both
                // coordinates.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 48 + this.tileImages[10].getWidth(), -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 48 + this.tileImages[10].getWidth(), 0, 0, 1, 5, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 104, 12, 1, 0, 10, 30 + this.tileImages[10].getWidth(), 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 280, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 1027, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 86, 0, 1, 0, 28, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 2, 0, 0, 0, 1, 17, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1159, 13, 1, 0, 9, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1131, 44, 1, 0, 12, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1080, 75, 1, 0, 18, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1029, 105, 1, 0, 25, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 1029, 134, 1, 0, 25, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 86, 143, 1, 0, 2, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 86 + 2 * this.tileImages[4].getWidth(), 143, 1, 0, 6, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 364, 143, 1, 0, 2, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 364 + 2 * this.tileImages[4].getWidth(), 143, 1, 0, 14, 0, 0, 0));
                ++platformId;
                // Two long decoration rectangles, 1056 and 528 wide at 0 and 620, share the second
                // argument 143 with the tile-4 entries above.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 143, 1056, 40, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 73, 37, 30, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 120, 124, 20, 60, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 162, 66, 90, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 260, 14, 30, 150, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 330, 67, 100, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 468, 23, 20, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 511, 103, 80, 60, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 583, 28, 100, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 620, 143, 528, 40, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 783, 37, 30, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 830, 124, 20, 60, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 962, 66, 90, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1060, 14, 30, 150, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1080, 67, 100, 100, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1200, 23, 20, 140, 0, 0, 0, 0));
                ++decorId;
                break;
            }
            // Level 7: tiles 11, 0 and 9 near the middle, a long tile-9 entry and a tile-4 pair
            // from 130, and two tile-5 groups at seven and eight tile-5 widths and at 1378 plus 0,
            // 1 and 2 tile-5 widths, then nineteen decorations.
            case 7: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 95, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "h8", -1, 0, 159, 1584, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 646, 67, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 622, 53, 0, 0, 0, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 130, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 441, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 646, 86, 0, 1, 3, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 839, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 137, 21, 1, 0, 37, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 130, 145, 1, 0, 2, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 130 + 2 * this.tileImages[4].getWidth(), 145, 1, 0, 34, 0, 0, 0));
                ++platformId;
                // Placed at seven and eight tile-5 widths from zero, so these positions follow the
                // tile-5 image size.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 7 * this.tileImages[5].getWidth(), 0, 0, 1, 24, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 8 * this.tileImages[5].getWidth(), 0, 0, 1, 24, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 1378, 0, 0, 1, 24, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 1378 + this.tileImages[5].getWidth(), 0, 0, 1, 24, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 1378 + 2 * this.tileImages[5].getWidth(), 0, 0, 1, 24, 0, 0, 0));
                ++platformId;
                // Level 7 decorations share the last four arguments 0, 43, 22, 1, which level 9
                // uses as well.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 105, 100, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 234, 90, 70, 85, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 310, 124, 100, 50, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 335, 47, 40, 130, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 426, 77, 30, 95, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 520, 50, 100, 120, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 591, 104, 60, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 631, 53, 10, 120, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 692, 55, 5, 120, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 672, 105, 5, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 713, 80, 15, 90, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 480, 130, 400, 40, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 830, 105, 100, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 950, 90, 70, 85, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1050, 124, 100, 50, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1150, 47, 40, 130, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1210, 77, 30, 95, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1300, 50, 100, 120, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1360, 104, 60, 70, 0, 43, 22, 1));
                ++decorId;
                break;
            }
            // Level 8: two tile-11 entries, two tile-1 entries offset from 131 by one and two
            // tile-1 widths, six tile-9 entries, and a long tile-9 entry at 309, then twenty-two
            // decorations.
            case 8: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 95, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "h9", -1, 0, 159, 1584, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 521, 59, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 821, 59, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 62, 131 + this.tileImages[1].getWidth(), 1, 0, 50, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 62, 131 + 2 * this.tileImages[1].getWidth(), 1, 0, 50, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 983, 0, 0, 1, 10, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 1283, 0, 0, 1, 10, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 63, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 301, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 683, 0, 0, 1, 10, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 309, 64, 1, 0, 33, 0, 0, 0));
                ++platformId;
                // The first twelve level 8 decorations repeat level 4's opening rectangles; the
                // rest reuse their sizes further along.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 32, 42, 176, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 73, 193, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 85, 12, 20, 188, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 148, 40, 50, 168, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 193, 100, 90, 108, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 253, 51, 10, 157, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 287, 80, 10, 128, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 342, 68, 40, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 424, 30, 100, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 532, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 420, 100, 400, 80, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 700, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 750, 42, 176, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 780, 193, 135, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 795, 12, 20, 188, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 900, 40, 50, 168, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 993, 100, 90, 108, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1053, 51, 10, 157, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1117, 80, 10, 128, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1242, 68, 40, 140, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1224, 30, 100, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1253, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1300, 100, 400, 80, 0, 0, 0, 0));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 1350, 30, 50, 178, 0, 0, 0, 0));
                ++decorId;
                break;
            }
            // Level 9, 528 wide: drawHud shows a Rhino.health bar on it, and paint draws no lever
            // or door. Its entries include two tile-9 groups of three at 0 and 490, tile-10,
            // tile-11, tile-0, tile-1 and tile-4 entries, and twelve decorations.
            case 9: {
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 5, 0, 159, 1, 0, 37, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, "h10", -1, 0, 159, 528, 55, 0, 0, 58, 80));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 0, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                // Each group of three is stepped by the tile-9 height rather than its width. In
                // drawWorld, a tile rotated 90 or 270 degrees is as wide as the image is tall.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, this.tileImages[9].getHeight(), 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 2 * this.tileImages[9].getHeight(), 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 490, 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 490 + this.tileImages[9].getHeight(), 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 490 + 2 * this.tileImages[9].getHeight(), 0, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 407, 29, 0, 1, 5, 0, 0, 90));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 46, 20, 1, 0, 14, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 223, 30, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 9, 223, 38, 1, 0, 2, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 30, 0, 0, 1, 5, 0, 0, 180));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 30, -this.tileImages[10].getWidth(), 0, 1, 5, 0, 0, 0));
                ++platformId;
                // An extra argument equal to the full tile-10 height, used with the long tile-10
                // entry at 50.
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 10, 50, 0, 1, 0, 6, this.tileImages[10].getHeight(), 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 11, 252, 50, 0, 0, 0, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 0, 228, 48, 0, 0, 0, 0, 0, 270));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 1, 155, 29, 0, 1, 4, 0, 0, 0));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 47, 149, 1, 0, 2, 0, 0, 360));
                ++platformId;
                this.platforms.put(Integer.toString(platformId), new LayoutSpec(platformId, 4, 47 + 2 * this.tileImages[4].getWidth(), 149, 1, 0, 8, 0, 0, 0));
                ++platformId;
                // Level 9 decorations share the same last four arguments as level 7's.
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 0, 123, 300, 50, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 326, 136, 200, 40, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 58, 10, 20, 160, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 104, 10, 30, 160, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 152, 60, 20, 110, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 180, 70, 40, 100, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 243, 75, 10, 95, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 263, 107, 100, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 306, 33, 20, 140, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 346, 36, 5, 130, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 369, 106, 50, 70, 0, 43, 22, 1));
                ++decorId;
                this.decorations.put(Integer.toString(decorId), new LayoutSpec(decorId, 394, 62, 50, 100, 0, 43, 22, 1));
                ++decorId;
                break;
            }
        }
    }
}
