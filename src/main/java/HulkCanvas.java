/*
 * Runs the game's whole screen flow on one full-screen canvas: the static screenState picks what
 * paint() draws and how keyPressed() reads each key. At startup, StartupLoader's thread steps
 * screenState from -3 (first logo) to -2 (second logo) and then to -1 (loading bar) while it loads
 * scores, the sound setting, text and images. It then switches to 1 (title) and starts this
 * canvas's run() loop, which repaints every frameDelay ms. The main menu (2) and the pause menu
 * (101) lead to screens 3 to 8, and fromPause decides which menu each of those returns to. In
 * state 0 painting goes to GameWorld, and keys drive SpriteAnimator.state and the player's side.
 */
import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class HulkCanvas extends FullCanvas implements Runnable {

    /**
     * Screen codes used by paint() and keyPressed(): -3, -2 and -1 startup, 0 play, 1 title, 2
     * main menu, 3 help, 4 controls, 5 high scores, 6 options, 7 about, 8 exit confirmation, 101
     * pause menu. It is static and is written by the loader thread as well as by key events. Any
     * other value paints nothing, because paint()'s switch has no default.
     */
    public static int screenState = 0;

    static int spareMode;

    /**
     * Device key codes, resolved once in the constructor from the game actions, so that
     * comparisons in keyPressed() work whatever physical key a handset maps to FIRE, LEFT, RIGHT,
     * UP or DOWN.
     */
    protected int keyFire, keyLeft, keyRight, keyUp, keyDown, keyMenu;

    /**
     * Set to a fixed 176 by 208 in the constructor rather than read from the canvas, and every
     * hard-coded layout coordinate in the draw methods assumes that size.
     */
    public int screenWidth;

    public int screenHeight;

    DeviceControl deviceControl;

    /**
     * Non-null only when the platform does not double-buffer. paint() then draws the whole frame
     * here and copies it to the screen in one step.
     */
    Image offscreenBuffer;

    /**
     * Toggled by run(): false from the repaint request until the frame delay has passed, then
     * true.
     */
    public static boolean frameReady = false;

    /**
     * Help page shown, 0 or 1. Page 0 draws helpLines 0 to 9 and page 1 draws 10 to 19.
     */
    int helpPage = 0;

    int pendingAction = 0;

    /**
     * One-based index of the highlighted item. Its range depends on the screen: 1 to 7 in the main
     * menu, 1 to 8 in the pause menu, and 1 to 3 in options. The menus share it, so every
     * transition into a menu sets it first.
     */
    int menuSelection = 1;

    /**
     * Sound flag, 1 for on and 0 for off. The options toggle only flips between these two values,
     * and drawTitleScreen() and the scores entry play music only when it equals 1.
     */
    static int soundOn = 0;
    /**
     * True when the current sub-screen was entered from the pause menu. Leaving help, controls,
     * scores, options, about or the exit prompt then returns to state 101 instead of 2, with a
     * menuSelection one higher, because the pause menu has Continue as an extra first item.
     */
    boolean fromPause = false;

    GameWorld gameWorld;

    SoundManager sounds;

    private Thread gameThread;

    /**
     * Drives the loading bar, which fills 120 * loadedCount / loadTotal pixels using integer
     * division. For example, 30 loads give 3600 / 59 = 61 pixels, and 59 loads give the full 120.
     */
    int loadTotal = 59;
    int loadedCount = 0;

    public Image titleImage;

    /**
     * Player frames stored by fixed slot. loadImages() fills only some of the 17 slots.
     */
    public Image[] hulkFrames;
    public Image[] levelImages;
    public Image[][] spareFrames;

    /**
     * Enemy frames by enemy type 0 to 6. Types 0 to 2 get three frames each, and types 3 to 6 get
     * two entries that both hold the same image.
     */
    public Image[][] bulletFrames;

    /**
     * One shot frame per enemy type. Types 3 to 6 reuse images already held in bulletFrames.
     */
    public Image[][] bulletShotFrames;
    /**
     * Three death frames for each of 7 types. Types 0 to 2 all point at one headcrack image, and
     * types 3 to 6 share the three b4_d images.
     */
    public Image[][] deathFrames;
    public Image splashLogo;
    public Image otherLogo;
    public Image[] extraImages;
    public Image hulkIcon, enemyIcon, crackImage;

    public Image[] spikeImages;
    public Image heliFlameImage;
    public Image[] leverImages;
    public Image doorImage;
    public Image[] rhinoFrames;
    public Image bloodImage;
    public Image[] obstacleImages;

    public Image drumImage, boxesImage;
    public Image lifeIcon;
    GameMidlet midlet;
    /**
     * Set true by the loader once media and GameWorld exist, and again when Continue is chosen
     * from the pause menu.
     */
    boolean loaded = false;
    ScoreStore scoreStore;
    /**
     * Number of high-score rows. It sizes scoreNames and scoreValues and bounds the loop in
     * drawScoresScreen().
     */
    static int scoreSlots = 5;
    String[] scoreNames;
    int[] scoreValues;
    /**
     * True while a key is held during play. keyPressed() sets it in state 0, and keyReleased()
     * clears it only in state 0.
     */
    public static boolean keyHeld = false;

    /**
     * Fixed capacity of 120 entries, filled from index 0 by loadAbout(). A resource with more than
     * 120 '~' separators would run past the end of the array.
     */
    String[] aboutLines = new String[120];

    String[] helpLines = new String[120];

    public static boolean paused = false;

    /**
     * Kept until the title screen is dismissed, when keyPressed() clears it.
     */
    private StartupLoader loader = null;

    public HulkCanvas(GameMidlet midlet) {
        // Set before the loader thread starts, so that the first paint shows the black splash
        // screen rather than the title screen that is state 0's default.
        screenState = -3;
        this.midlet = midlet;

        screenWidth = 176;
        screenHeight = 208;
        // getKeyCode() turns each abstract game action into this device's key code, so
        // keyPressed() can compare raw codes directly.
        keyFire = getKeyCode(FIRE);
        keyLeft = getKeyCode(LEFT);
        keyRight = getKeyCode(RIGHT);
        keyUp = getKeyCode(UP);
        keyDown = getKeyCode(DOWN);

        // When the platform already double-buffers, offscreenBuffer stays null and paint() draws
        // straight to the screen.
        if (!isDoubleBuffered()) {
            offscreenBuffer = Image.createImage(screenWidth, screenHeight);
        }

        scoreNames = new String[scoreSlots];
        scoreValues = new int[scoreSlots];
        // Created last because its constructor starts the loading thread at once. That thread uses
        // the score arrays and screen size set above.
        loader = new StartupLoader(this);

    }

    /**
     * Reads /about.txt one byte at a time. Each '~' stores the text gathered so far as the next
     * entry and starts a new one, so "ab~~cd~ef" gives "ab", "", "cd". Text after the last '~'
     * ("ef" here) is never stored. An IOException is printed, and the entries read up to that
     * point remain.
     */
    public void loadAbout() {
        InputStream input = null;
        try {
            input = getClass().getResourceAsStream("/about.txt");

            String contents = "";
            int index = 0;

            // A one-byte buffer makes each read return one character, so the '~' test can run on
            // every byte as it arrives.
            byte[] data = new byte[1];
            while (input.read(data) != -1) {
                String piece = new String(data);

                // '~' separates the lines of the text resource
                if (piece.equals("~")) {

                    aboutLines[index] = contents;
                    contents = "";
                    // index counts separators, so each '~' claims the next array slot even when no
                    // text came before it.
                    index++;
                } else {

                    contents += new String(piece);
                }
            }

            input.close();
        } catch (IOException err) {
            err.printStackTrace();
        }
    }

    /**
     * Same parse as loadAbout(), using the same '~' separators, but it fills helpLines from
     * /help.txt. drawHelpScreen() only ever shows entries 0 to 19.
     */
    public void loadHelp() {
        InputStream input = null;
        try {
            input = getClass().getResourceAsStream("/help.txt");

            String contents = "";
            int index = 0;

            byte[] data = new byte[1];
            while (input.read(data) != -1) {
                String piece = new String(data);

                // '~' separates the lines of the text resource
                if (piece.equals("~")) {

                    helpLines[index] = contents;
                    contents = "";
                    index++;
                } else {

                    contents += new String(piece);
                }
            }

            input.close();
        } catch (IOException err) {
            err.printStackTrace();
        }
    }

    /**
     * Loads every image in a fixed order on the loader thread. After most loads it bumps
     * loadedCount and calls repaint() and serviceRepaints(), so the state -1 loading bar redraws
     * synchronously between loads even though run() has not started yet. Any IOException ends the
     * whole sequence, leaves every later field null, and is only printed; the loader still goes on
     * to the title screen.
     */
    public void loadImages() {
        int i = 0;
        try {
            // Loaded first because drawLoading() draws titleImage behind the progress bar on every
            // repaint that follows.
            titleImage = Image.createImage("/title.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // The i++ stores take i through 0, 1, 2, 3 and 4, so breathe, NORMAL and running_1
            // fill slots 0 to 2, and running_3 and running_4 fill slots 3 and 4. running_2 goes to
            // the fixed slot 5, and the later frames use fixed slots 8 to 15.
            hulkFrames = new Image[17];
            hulkFrames[i++] = Image.createImage("/Hulk/breathe.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[i++] = Image.createImage("/Hulk/NORMAL.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[i++] = Image.createImage("/Hulk/running_1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[5] = Image.createImage("/Hulk/running_2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[i++] = Image.createImage("/Hulk/running_3.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[i++] = Image.createImage("/Hulk/running_4.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[8] = Image.createImage("/Hulk/Hitgound_1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[9] = Image.createImage("/Hulk/Hitgound_2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[10] = Image.createImage("/Hulk/jump_1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[11] = Image.createImage("/Hulk/jump_2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[12] = Image.createImage("/Hulk/jump_3.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[13] = Image.createImage("/Hulk/transform_1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[14] = Image.createImage("/Hulk/transform_2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            hulkFrames[15] = Image.createImage("/Hulk/transform_3.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // Allocated as a one-by-two array, but no image is loaded into it here.
            spareFrames = new Image[1][2];

            // Rows are allocated with different lengths: three entries for types 0 to 2 and two
            // for types 3 to 6.
            bulletFrames = new Image[7][];

            bulletFrames[0] = new Image[3];
            bulletFrames[0][0] = Image.createImage("/BulletEnemy/b1_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[0][1] = Image.createImage("/BulletEnemy/b1_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[0][2] = Image.createImage("/BulletEnemy/b1_02.png");

            bulletFrames[1] = new Image[3];
            bulletFrames[1][0] = Image.createImage("/BulletEnemy/b2_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[1][1] = Image.createImage("/BulletEnemy/b2_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[1][2] = Image.createImage("/BulletEnemy/b2_02.png");
            loadedCount++;
            repaint();
            serviceRepaints();

            bulletFrames[2] = new Image[3];
            bulletFrames[2][0] = Image.createImage("/BulletEnemy/b3_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[2][1] = Image.createImage("/BulletEnemy/b3_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[2][2] = Image.createImage("/BulletEnemy/b3_02.png");
            loadedCount++;
            repaint();
            serviceRepaints();

            bulletFrames[3] = new Image[2];
            bulletFrames[3][0] = Image.createImage("/BulletEnemy/b7_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // The second entry holds the same image object as the first, so code that alternates
            // between entries 0 and 1 shows a still picture for this type.
            bulletFrames[3][1] = bulletFrames[3][0];

            bulletFrames[4] = new Image[2];
            bulletFrames[4][0] = Image.createImage("/BulletEnemy/b6_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[4][1] = bulletFrames[4][0];

            bulletFrames[5] = new Image[2];
            bulletFrames[5][0] = Image.createImage("/BulletEnemy/b4_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[5][1] = bulletFrames[5][0];

            bulletFrames[6] = new Image[2];
            bulletFrames[6][0] = Image.createImage("/BulletEnemy/b5_01.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletFrames[6][1] = bulletFrames[6][0];

            // All seven rows are allocated here with length one, so each entry below only assigns
            // the single frame.
            bulletShotFrames = new Image[7][1];

            bulletShotFrames[0][0] = Image.createImage("/BulletEnemy/b1_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();

            bulletShotFrames[1][0] = Image.createImage("/BulletEnemy/b2_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            bulletShotFrames[2][0] = Image.createImage("/BulletEnemy/b3_s1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // Types 3 to 6 have no separate shot image and reuse their bulletFrames image.
            // bulletFrames[5][1] at the next line but one is the same object as
            // bulletFrames[5][0].
            bulletShotFrames[3][0] = bulletFrames[3][0];

            bulletShotFrames[4][0] = bulletFrames[4][0];

            bulletShotFrames[5][0] = bulletFrames[5][1];
            bulletShotFrames[6][0] = bulletFrames[6][0];

            // Only four distinct images are loaded into this table. Every other entry copies a
            // reference, so rows 0 to 2 and rows 3 to 6 each share their pictures.
            deathFrames = new Image[7][3];
            deathFrames[0][0] = Image.createImage("/BulletEnemy/headcrack.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            deathFrames[0][1] = deathFrames[0][0];
            deathFrames[0][2] = deathFrames[0][0];

            deathFrames[1][0] = deathFrames[0][0];
            deathFrames[1][1] = deathFrames[0][0];
            deathFrames[1][2] = deathFrames[0][0];

            deathFrames[2][0] = deathFrames[0][0];
            deathFrames[2][1] = deathFrames[0][0];
            deathFrames[2][2] = deathFrames[0][0];

            deathFrames[3][0] = Image.createImage("/BulletEnemy/b4_d1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            deathFrames[3][1] = Image.createImage("/BulletEnemy/b4_d2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            deathFrames[3][2] = Image.createImage("/BulletEnemy/b4_d3.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            deathFrames[4][0] = deathFrames[3][0];
            deathFrames[4][1] = deathFrames[3][1];
            deathFrames[4][2] = deathFrames[3][2];

            deathFrames[5][0] = deathFrames[3][0];
            deathFrames[5][1] = deathFrames[3][1];
            deathFrames[5][2] = deathFrames[3][2];

            deathFrames[6][0] = deathFrames[3][0];
            deathFrames[6][1] = deathFrames[3][1];
            deathFrames[6][2] = deathFrames[3][2];

            hulkIcon = Image.createImage("/Xtras/hulk_icon.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            enemyIcon = Image.createImage("/Xtras/enemy_icon.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // Built partway through loading, so sounds is non-null before screenState can reach
            // the title and menu states that call playTitle() and playHall().
            sounds = new SoundManager(this);
            levelImages = new Image[4];
            // i runs 1 to 4 to match the file names level_1 to level_4, and i - 1 stores them in
            // slots 0 to 3. The menu animations use slots 1, 2 and 3.
            for (i = 1; i <= 4; i++) {
                levelImages[i - 1] = Image.createImage("/Hulk/level_" + i
                        + ".png");
                loadedCount++;
                repaint();
                serviceRepaints();
            }
            crackImage = Image.createImage("/Xtras/crack.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            spikeImages = new Image[2];
            spikeImages[0] = Image.createImage("/Xtras/spikes1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            spikeImages[1] = Image.createImage("/Xtras/spikes2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            heliFlameImage = Image.createImage("/BulletEnemy/heliflame.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            doorImage = Image.createImage("/Xtras/door.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            leverImages = new Image[2];
            leverImages[0] = Image.createImage("/Xtras/lever1.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            leverImages[1] = Image.createImage("/Xtras/lever2.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            rhinoFrames = new Image[8];
            // Stores rhinoman_1 to rhinoman_8 in slots 0 to 7, counting each load toward the bar.
            for (i = 0; i < 8; i++) {
                rhinoFrames[i] = Image.createImage("/BulletEnemy/rhinoman_"
                        + (i + 1) + ".png");
                loadedCount++;
                repaint();
                serviceRepaints();
            }
            bloodImage = Image.createImage("/Xtras/blood.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            obstacleImages = new Image[5];
            obstacleImages[0] = Image.createImage("/Xtras/drum.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            obstacleImages[1] = Image.createImage("/Xtras/boxes.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            obstacleImages[2] = Image.createImage("/Xtras/l_mine.png");
            loadedCount++;
            repaint();
            serviceRepaints();
            // The loads from here to the end of the block do not advance loadedCount or repaint,
            // so the bar does not move while they run.
            obstacleImages[3] = Image.createImage("/BulletEnemy/health.png");
            obstacleImages[4] = Image.createImage("/Xtras/pit.png");
            boxesImage = Image.createImage("/Xtras/boxes1.png");
            drumImage = Image.createImage("/Xtras/drum1.png");
            lifeIcon = Image.createImage("/hulk_life.png");
        } catch (IOException e) {
            System.out.println("Error loading images : " + e);
        }
    }

    /**
     * Frame loop for the game, started by the loader once the title is reached, and it never
     * exits. repaint() only queues a paint, so frameReady marks the span between the request and
     * the end of the delay. At frameDelay 80 this gives about 12 repaints a second. An exception
     * from sleep is printed and the loop goes on.
     */
    public final void run() {
        while (true) {
            frameReady = false;
            repaint();
            try {
                Thread.sleep(frameDelay);
            } catch (Exception ex) {
                System.out.println("Error in run of Thread Class : " + ex);
            }
            frameReady = true;
        }
    }

    /**
     * Draws the loading screen: the title image on white, then a 120 by 7 bar at (28, 201). The
     * bar is a white base, a red fill whose width comes from the loadedCount / loadTotal ratio,
     * and a black outline drawn last so the fill never covers the border.
     */
    public void drawLoading(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.setColor(255, 255, 255);
        g.fillRect(28, 201, 120, 7);

        g.setColor(255, 0, 0);
        g.fillRect(28, 201, 120 * loadedCount / loadTotal, 7);

        g.setColor(0, 0, 0);
        g.drawRect(28, 201, 120, 7);

    }

    /**
     * Runs the whole startup sequence on its own thread, so the display stays responsive while
     * logos are timed and media loads.
     */
    class StartupLoader implements Runnable {

        Thread thread;
        HulkCanvas canvas;
        int ticks = 0;

        public StartupLoader(HulkCanvas canvas) {
            this.canvas = canvas;
            // The thread starts before the logos below are loaded, so its first repaint can find
            // splashLogo still null. paint() draws the logos only when they are non-null.
            thread = new Thread(this);
            thread.start();
            try {
                canvas.splashLogo = Image.createImage("/iglogo.png");
                canvas.otherLogo = Image.createImage("/otherlogo.png");
            } catch (Exception error) {
                System.out.println("Error loading Acme logo");
            }

        }

        /**
         * Shows splashLogo for 3 seconds (state -3) and otherLogo for 2 seconds (state -2). It
         * then loads data under state -1 and ends in state 1 with the frame loop running. An
         * interrupt during either sleep skips the rest of the logo timing and goes straight to
         * loading.
         */
        public void run() {
            try {
                screenState = -3;
                canvas.repaint();
                canvas.serviceRepaints();

                Thread.sleep(3000);

                screenState = -2;
                canvas.repaint();
                canvas.serviceRepaints();
                // Released as soon as state -2 is shown, since state -3 is never entered again.
                canvas.splashLogo = null;
                ticks++;
                Thread.sleep(2000);
            } catch (InterruptedException err) {
                System.out.println("Error in sleeping");
            }
            screenState = -1;
            // The store is created before its load calls, which fill the score arrays and soundOn
            // before any screen shows them.
            canvas.scoreStore = new ScoreStore(canvas);
            canvas.scoreStore.loadScores();
            canvas.scoreStore.loadSoundSetting();
            canvas.loadHelp();
            canvas.loadAbout();
            canvas.loadImages();
            System.out.println("Loaded all media");
            canvas.repaint();
            canvas.serviceRepaints();
            canvas.otherLogo = null;
            canvas.loaded = true;
            // GameWorld is created only after all media has loaded. Keys are ignored in states -3
            // to -1, so nothing reaches gameWorld before this line.
            canvas.gameWorld = new GameWorld(canvas);
            screenState = 1;

            // The frame loop starts only now, so the loading bar was driven entirely by the
            // serviceRepaints() calls in loadImages().
            canvas.gameThread = new Thread(canvas);
            canvas.gameThread.start();
        }
    }

    /**
     * Called when the canvas stops being shown. During play it switches to the pause menu and sets
     * fromPause, so the game waits until Continue is chosen. In every other state only a repaint
     * is requested.
     */
    protected void hideNotify() {
        if (screenState == 0) {
            screenState = 101;
            fromPause = true;
        }
        repaint();
    }

    /**
     * Animation counter shared by drawMainMenu() and drawPauseMenu(). It cycles from 0 to 16,
     * advancing once per paint of either menu.
     */
    int animFrame = 0;

    /**
     * Sleep in milliseconds between repaint requests in run().
     */
    public int frameDelay = 80;

    private int spareCounter;

    private int idleTicks = 0;

    /**
     * Runs on every paint in state 1, so playTitle() is called once per frame while the title is
     * shown and sound is on.
     */
    public void drawTitleScreen(Graphics g) {

        if (soundOn == 1)
            sounds.playTitle();

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);

    }

    /**
     * Shared backdrop for menus and text screens: a dark green fill with a lighter green outline
     * inset 9 px horizontally and 10 px vertically. On the 176 by 208 screen that outline is a 158
     * by 188 rectangle at (9, 10). The white fill is painted over at once by the green one.
     */
    public void drawBackground(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0x00, 0x33, 0x00);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0x00, 0x99, 0x00);
        g.drawRect(9, 10, screenWidth - 18, screenHeight - 20);

    }

    /**
     * Draws up to ten help lines, 15 px apart from y = 30, and stops early at the first null
     * entry. Page 0 shows entries 0 to 9 and page 1 shows 10 to 19. Any other helpPage value draws
     * only the heading and the prompt.
     */
    private void drawHelpScreen(Graphics g) {
        drawBackground(g);

        g.setColor(0x00, 0x99, 0x00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.drawString("Historia", 75, 14, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        int y = 30;
        int offset = 15;
        int x = 15;

        if (helpPage == 0)
            for (int i = 0; i < 10 && helpLines[i] != null; i++) {
                g.drawString(helpLines[i], x, y,
                        Graphics.TOP | Graphics.LEFT);
                y += offset;
            }

        else if (helpPage == 1)
            for (int i = 10; i < 20 && helpLines[i] != null; i++) {
                g.drawString(helpLines[i], x, y,
                        Graphics.TOP | Graphics.LEFT);
                y += offset;
            }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        // The prompt is anchored at its bottom edge 13 px above the screen's bottom, inside the 10
        // px border, and centred on the screen.
        g.drawString("Pulsa Joystick", screenWidth / 2, screenHeight - 13,
                Graphics.BOTTOM | Graphics.HCENTER);

    }
    /**
     * About page shown, 0 or 1. keyPressed() resets it to 0 on entry and advances it once.
     */
    int aboutPage = 0;

    /**
     * Page 0 draws aboutLines 0 to 8. Page 1 draws from 9 up to the first null or the end of the
     * array, 15 px apart from y = 30.
     */
    private void drawAboutScreen(Graphics g) {
        drawBackground(g);
        g.setColor(0x00, 0x99, 0x00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.drawString("Acerca de", 75, 17, Graphics.TOP | Graphics.LEFT);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        int x = 15;
        int y = 30;
        int offset = 15;
        if (aboutPage == 0)
            for (int i = 0; i < 9 && aboutLines[i] != null; i++) {
                g.drawString("" + aboutLines[i], x, y, Graphics.TOP
                        | Graphics.LEFT);
                y += offset;
            }
        else if (aboutPage == 1)
            for (int i = 9; i < aboutLines.length && aboutLines[i] != null; i++) {
                // The font goes back to plain on every pass, so the bold set for entries 9, 10,
                // 12, 15 and 17 applies only to those lines.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                        Font.SIZE_SMALL));
                if (i == 9 || i == 10 || i == 12 || i == 15 || i == 17)
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                            Font.SIZE_SMALL));
                g.drawString("" + aboutLines[i], x, y, Graphics.TOP
                        | Graphics.LEFT);
                y += offset;
            }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.drawString("Pulsa Joystick", screenWidth / 2, screenHeight - 13,
                Graphics.BOTTOM | Graphics.HCENTER);
    }
    int controlsPage = 0;

    /**
     * Draws one of two fixed tables of controls, for the joystick or the number keys, chosen by
     * controlsPage: 0 for the joystick, any other value for the keys. l1y and l2y shift every
     * hard-coded position, so the labels start at x = 15 and the rows fall at y = 35, 50, up to
     * 155.
     */
    private void drawControlsScreen(Graphics g) {
        drawBackground(g);
        int l1y = 30;
        int l2y = 10;
        int offset = 10;

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.setColor(0x00, 0x99, 0x00);

        if (controlsPage == 0) {
            g.drawString("Controles Joystick", screenWidth / 2, 14,
                    Graphics.TOP | Graphics.HCENTER);
            g.drawString("Control    Acciones", 25 - l2y, 65 - l1y,
                    Graphics.TOP | Graphics.LEFT);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                    Font.SIZE_SMALL));
            g.drawString("Arriba ", 25 - l2y, 80 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Saltar", screenWidth / 2 - 20, 80 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("derecha ", 25 - l2y, 95 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Mover Hulk", screenWidth / 2 - 20, 95 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("   derecha", screenWidth / 2 - 20, 110 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("Abajo ", 25 - l2y, 125 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Agacharse", screenWidth / 2 - 20, 125 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("Izquierda ", 25 - l2y, 140 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Mover Hulk", screenWidth / 2 - 20, 140 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("   izquierda", screenWidth / 2 - 20, 155 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("Fuego ", 25 - l2y, 170 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Parar", screenWidth / 2 - 20, 170 - l1y,
                    Graphics.TOP | Graphics.LEFT);

            g.drawString("Tecla derecha pantalla: Menú", 25 - l2y,
                        185 - l1y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("Controles del teclado", screenWidth / 2, 14,
                    Graphics.TOP | Graphics.HCENTER);
            g.drawString("Teclas      Acciones", 25 - l2y, 65 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                    Font.SIZE_SMALL));
            // The numbers listed match the state 0 branches of keyPressed(): 2 jumps, 6 and 4 set
            // the player's side, 8 takes the down branch, and 5 resets SpriteAnimator.state to 0.
            g.drawString("2", 25 - l2y, 80 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Saltar", screenWidth / 2 - 20, 80 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("6", 25 - l2y, 95 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Mover Hulk", screenWidth / 2 - 20, 95 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("   derecha", screenWidth / 2 - 20, 110 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("8", 25 - l2y, 125 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Agacharse", screenWidth / 2 - 20, 125 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("4", 25 - l2y, 140 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Mover Hulk", screenWidth / 2 - 20, 140 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("   izquierda", screenWidth / 2 - 20, 155 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("5", 25 - l2y, 170 - l1y, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString(" : Parar", screenWidth / 2 - 20, 170 - l1y,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("Tecla derecha pantalla: Menú", 25 - l2y,
                    185 - l1y, Graphics.TOP | Graphics.LEFT);
        }
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.drawString("Pulsa Joystick", screenWidth / 2, screenHeight - 13,
                Graphics.BOTTOM | Graphics.HCENTER);

    }

    /**
     * Draws eight items 20 px apart from y = 35, then paints a rounded highlight behind item
     * menuSelection and redraws that label in the dark colour so it reads against the highlight. A
     * menuSelection outside 1 to 8 leaves nothing highlighted.
     */
    public void drawPauseMenu(Graphics g) {
        drawBackground(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.setColor(0x00, 0x99, 0x00);

        int height = 35;
        g.drawString(" Continuar", 25, height, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Nuevo Juego", 25, height + 20, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Historia", 25, height + 40, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Controles del juego", 25, height + 60,
                Graphics.TOP | Graphics.LEFT);
        g.drawString(" Máximas puntuaciones", 25, height + 80,
                Graphics.TOP | Graphics.LEFT);
        g.drawString(" Configuración", 25, height + 100, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Acerca de", 25, height + 120, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Salida", 25, height + 140, Graphics.TOP
                | Graphics.LEFT);

        switch (menuSelection) {
        case 1:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Continuar", 25, height, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 2:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 20 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Nuevo Juego", 25, height + 20, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 3:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 40 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Historia", 25, height + 40, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 4:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 60 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Controles del juego", 25, height + 60,
                    Graphics.TOP | Graphics.LEFT);
            break;

        case 5:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 80 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Máximas puntuaciones", 25, height + 80,
                    Graphics.TOP | Graphics.LEFT);
            break;

        case 6:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 100 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Configuración", 25, height + 100,
                    Graphics.TOP | Graphics.LEFT);
            break;

        case 7:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 120 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Acerca de", 25, height + 120, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 8:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, height + 140 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Salida", 25, height + 140, Graphics.TOP
                    | Graphics.LEFT);
            break;
        }
        // animFrame 0 to 5 shows levelImages[3], 6 to 10 shows [2], 11 to 15 shows [1], and 16
        // shows [3] again and resets the counter to 0, a 17-paint cycle. The x position always
        // uses levelImages[3]'s width, so every frame is centred on the same spot. Paints caused
        // by keys also advance the counter, so the cycle runs faster while keys are pressed.
        if (animFrame >= 0 && animFrame <= 5) {
            g
                    .drawImage(levelImages[3], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 6 && animFrame <= 10) {
            g
                    .drawImage(levelImages[2], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 11 && animFrame <= 15) {
            g
                    .drawImage(levelImages[1], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 16) {
            g
                    .drawImage(levelImages[3], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame = 0;
        }
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
    }

    /**
     * Lists every score slot, name at x = 25 and value at x = 110, in rows 20 px apart starting at
     * y = 68. With five slots the last row sits at y = 148.
     */
    public void drawScoresScreen(Graphics g) {
        drawBackground(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.setColor(0x00, 0x99, 0x00);
        g.drawString("Máximas puntuaciones", screenWidth / 2, 30,
                Graphics.BOTTOM | Graphics.HCENTER);

        g.drawString("Nombre        Puntuación", 25, 48, Graphics.TOP
                | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        for (int i = 0; i < scoreSlots; i++) {
            g.drawString("" + scoreNames[i], 25, 68 + (i * 20),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("" + scoreValues[i], 110, 68 + (i * 20),
                    Graphics.TOP | Graphics.LEFT);
        }
        g.drawString("Pulsa Joystick", screenWidth / 2, 196,
                Graphics.BOTTOM | Graphics.HCENTER);
    }

    /**
     * Three entries: the sound toggle, whose label follows soundOn, a two-line clear-scores entry,
     * and a return to the menu. Item 2's highlight is 33 px tall instead of 18 so that it covers
     * both of its text lines, at startY + 20 and startY + 35.
     */
    public void drawOptionsScreen(Graphics g) {
        drawBackground(g);
        g.setColor(0x00, 0x99, 0x00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));

        g.drawString("Configuración", screenWidth / 2, 20, Graphics.TOP
                | Graphics.HCENTER);
        int startY = 45;

        if (soundOn == 1)
            g.drawString("    Con Sonido ", 25, startY, Graphics.TOP
                    | Graphics.LEFT);
        else
            g.drawString("    Sin Sonido ", 25, startY, Graphics.TOP
                    | Graphics.LEFT);

        g.drawString("    Borrar Máximas", 25, startY + 20, Graphics.TOP
                | Graphics.LEFT);
        g.drawString("    Puntuaciones", 25, startY + 35, Graphics.TOP
                | Graphics.LEFT);

        g.drawString("    Menú", 25, startY + 55, Graphics.TOP
                | Graphics.LEFT);
        switch (menuSelection) {
        case 1:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(25, startY - 5, 122, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            if (soundOn == 1)
                g.drawString("    Con Sonido ", 25, startY, Graphics.TOP
                        | Graphics.LEFT);
            else
                g.drawString("    Sin Sonido ", 25, startY, Graphics.TOP
                        | Graphics.LEFT);
            break;
        case 2:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(25, startY + 20 - 5, 122, 33, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString("    Borrar Máximas", 25, startY + 20,
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("    Puntuaciones", 25, startY + 35, Graphics.TOP
                    | Graphics.LEFT);
            break;
        case 3:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(25, startY + 55 - 5, 122, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString("    Menú", 25, startY + 55, Graphics.TOP
                    | Graphics.LEFT);
            break;
        }
    }

    /**
     * Draws seven items 20 px apart from y = 45, highlighting menuSelection the same way
     * drawPauseMenu() does, and runs the same animFrame picture cycle. It starts 10 px lower than
     * the pause menu because it has one item fewer.
     */
    public void drawMainMenu(Graphics g) {

        drawBackground(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.setColor(0x00, 0x99, 0x00);

        int h = 45;
        g.drawString(" Nuevo Juego", 25, h, Graphics.TOP | Graphics.LEFT);
        g.drawString(" Historia", 25, h + 20, Graphics.TOP | Graphics.LEFT);
        g.drawString(" Controles del juego", 25, h + 40, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Máximas puntuaciones", 25, h + 60, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Configuración", 25, h + 80, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Acerca de", 25, h + 100, Graphics.TOP
                | Graphics.LEFT);
        g.drawString(" Salida", 25, h + 120, Graphics.TOP
                | Graphics.LEFT);

        switch (menuSelection) {
        case 1:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Nuevo Juego", 25, h, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 2:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 20 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Historia", 25, h + 20, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 3:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 40 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Controles del juego", 25, h + 40,
                    Graphics.TOP | Graphics.LEFT);
            break;

        case 4:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 60 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Máximas puntuaciones", 25, h + 60,
                    Graphics.TOP | Graphics.LEFT);
            break;

        case 5:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 80 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Configuración", 25, h + 80, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 6:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 100 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Acerca de", 25, h + 100, Graphics.TOP
                    | Graphics.LEFT);
            break;

        case 7:
            g.setColor(0x00, 0x99, 0x00);
            g.fillRoundRect(20, h + 120 - 5, 140, 18, 5, 5);
            g.setColor(0x00, 0x33, 0x00);
            g.drawString(" Salida", 25, h + 120, Graphics.TOP
                    | Graphics.LEFT);
            break;
        }
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        if (animFrame >= 0 && animFrame <= 5) {
            g
                    .drawImage(levelImages[3], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 6 && animFrame <= 10) {
            g
                    .drawImage(levelImages[2], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 11 && animFrame <= 15) {
            g
                    .drawImage(levelImages[1], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame++;
        } else if (animFrame >= 16) {
            g
                    .drawImage(levelImages[3], screenWidth - 14
                            - levelImages[3].getWidth() / 2, screenHeight - 12,
                            Graphics.BOTTOM | Graphics.HCENTER);
            animFrame = 0;
        }
    }

    /**
     * Draws the exit question with "Si" at the bottom left and "No" at the bottom right, placed
     * over the left and right soft keys that keyPressed() reads in state 8 as -6 and -7.
     */
    private void drawExitConfirm(Graphics g) {
        g.setColor(0x00, 0x33, 0x00);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0x00, 0x99, 0x00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        g.drawString(" ¿Seguro que desea salir?", screenWidth / 2,
                screenHeight / 2 - 12, Graphics.TOP | Graphics.HCENTER);

        g.drawString("Si", 8, 193, Graphics.TOP | Graphics.LEFT);
        g.drawString("No", screenWidth - 8, 193, Graphics.TOP
                | Graphics.RIGHT);
    }

    /**
     * Requests a garbage collection before every frame, then draws the screen for the current
     * screenState, either into offscreenBuffer or directly onto the screen's Graphics.
     */
    public void paint(Graphics graphics) {
        Runtime.getRuntime().freeMemory();
        System.gc();

        Graphics g = graphics;

        if (offscreenBuffer != null)
            g = offscreenBuffer.getGraphics();

        switch (screenState) {
        case -3:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // The null check covers the loader's first repaint, which can come before the logo is
            // loaded, and every paint after splashLogo is set back to null.
            if (splashLogo != null)
                g.drawImage(splashLogo, screenWidth / 2 - splashLogo.getWidth() / 2,
                        screenHeight / 2 - splashLogo.getHeight() / 2,
                        Graphics.TOP | Graphics.LEFT);
            break;
        case -2:
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);
            if (otherLogo != null)
                g.drawImage(otherLogo, screenWidth / 2 - otherLogo.getWidth()
                        / 2, screenHeight / 2 - otherLogo.getHeight() / 2,
                        Graphics.TOP | Graphics.LEFT);
            break;
        case -1:
            drawLoading(g);
            break;
        case 0:
            // Play state: all drawing is handed to GameWorld, which the loader creates before any
            // key can select state 0.
            gameWorld.paint(g);
            break;
        case 1:
            drawTitleScreen(g);
            break;
        case 2:
            drawMainMenu(g);
            break;
        case 3:
            drawHelpScreen(g);
            break;
        case 4:
            drawControlsScreen(g);
            break;
        case 5:
            drawScoresScreen(g);
            break;
        case 6:
            drawOptionsScreen(g);
            break;
        case 7:
            drawAboutScreen(g);
            break;
        case 8:
            drawExitConfirm(g);
            break;
        case 101:
            drawPauseMenu(g);
            break;
        }

        // copy the off-screen frame to the display
        if (offscreenBuffer != null)
            graphics.drawImage(offscreenBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);

    }
    int keyLock = 0;

    /**
     * Key handling depends on the current screen. The number keys are compared by their KEY_NUM
     * codes. The codes -3 and -4 are used here for left and right, and -6 and -7
     * are the left and right soft keys.
     */
    protected void keyPressed(int keyCode) {

        // Keys are dropped during the logos and loading, so no handler can reach scoreStore,
        // gameWorld or sounds before they exist.
        if (screenState == -3 || screenState == -2 || screenState == -1)
            return;

        // keyLock is set on each handled press and cleared in keyReleased(). Outside play, a
        // second press before the release is ignored. State 0 bypasses the lock so that
        // keyRepeated() can feed held keys back in.
        if (keyLock == 0 || screenState == 0) {
            keyLock = 1;

            // Within state 0, the early returns skip the repaint() at the end of this method.
            // run() still redraws on its next tick.
            switch (screenState) {
            case 0:
                // keyHeld stays true until keyReleased(). The check after it drops input while
                // GameWorld is transitioning.
                keyHeld = true;
                if (GameWorld.transitioning == true) {
                    return;
                }
                // Fire means a menu choice, not an action, when the player is finished or
                // finalSequence is set. shiftHighScores() returning 1 opens the name entry form, and
                // 0 goes back to the main menu. Any other result only consumes the key.
                if (!GameWorld.transitioning
                        && (gameWorld.player.finished || gameWorld.finalSequence)
                        && (keyCode == KEY_NUM5 || keyCode == keyFire)) {
                    int selection = gameWorld.shiftHighScores();
                    if (selection == 1) {
                        ScoreStore.previousName = "";
                        midlet.showNameForm();
                    } else if (selection == 0) {
                        fromPause = false;
                        menuSelection = 1;
                        screenState = 2;
                    }
                    return;
                }
                // While the sprite is in state 6, every remaining key is ignored.
                if (SpriteAnimator.state == 6) {
                    return;
                }

                if (keyCode == KEY_NUM1 || keyCode == KEY_NUM3) {
                    // ignore
                } else if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    // Fire or 5 sets the sprite back to state 0. The controls screen lists this
                    // key as the one that stops Hulk.
                    SpriteAnimator.state = 0;
                } else if (keyCode == keyUp || keyCode == KEY_NUM2) {
                    gameWorld.jump();
                } else if (keyCode == keyDown || keyCode == KEY_NUM8) {
                    // Down from state 4 moves to state 10. From any other state it restarts the
                    // frame counter and enters state 22. It repaints and returns right away rather
                    // than falling through to the break.
                    if (SpriteAnimator.state == 4) {
                        SpriteAnimator.state = 10;
                    } else {
                        SpriteAnimator.frame = 0;
                        SpriteAnimator.state = 22;
                    }
                    repaint();
                    return;
                } else if (keyCode == -3 || keyCode == KEY_NUM4) {
                    // Left sets side 0 and then either restarts from frame 0 in state 4, when the
                    // sprite is in state 3, or sets state 1. The Right branch below mirrors it
                    // with side 1.
                    gameWorld.player.side = 0;
                    if (SpriteAnimator.state == 3) {
                        SpriteAnimator.frame = 0;
                        SpriteAnimator.state = 4;
                    } else {
                        gameWorld.player.side = 0;
                        SpriteAnimator.state = 1;
                        }
                } else if (keyCode == -4 || keyCode == KEY_NUM6) {
                    // 6 (or Right) pressed
                    gameWorld.player.side = 1;
                    // Same choice as the Left branch: state 3 goes to state 4 from frame 0, and
                    // any other state goes to state 1.
                    if (SpriteAnimator.state == 3) {
                        SpriteAnimator.frame = 0;
                        SpriteAnimator.state = 4;
                    } else {
                        gameWorld.player.side = 1;
                        SpriteAnimator.state = 1;
                    }
                } else if (keyCode == -7) {
                    // Right softkey brings up the pause menu
                    menuSelection = 1;
                    // fromPause is set so that the sub-screens opened from the pause menu come
                    // back to it.
                    screenState = 101;
                    fromPause = true;
                }
                break;

            // Fire leaves the title screen. The loader and title image are dropped because the
            // title is never shown again; drawLoading() and drawTitleScreen() would fail if their
            // states came back.
            case 1:
                // Keys other than Fire and 5 are consumed on the title screen without any effect.
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {

                    loader = null;
                    titleImage = null;

                    menuSelection = 1;
                    screenState = 2;

                }
                break;

            case 2:
                // Up and down wrap around the seven items: up from 1 goes to 7, and down from 7
                // goes to 1.
                if (keyCode == keyUp) // Move pointer up
                {
                    if (menuSelection <= 1) {
                        menuSelection = 7;
                    } else {
                        menuSelection--;
                    }
                } else if (keyCode == keyDown) // Move pointer down
                {
                    if (menuSelection >= 7) {
                        menuSelection = 1;
                    } else {
                        menuSelection++;
                    }

                } else if (keyCode == KEY_NUM5 || keyCode == keyFire) {

                    switch (menuSelection) {
                    case 1:
                        // resetLevel is given level 0 before screenState becomes 0, so the first
                        // play frame paints the reset world.
                        gameWorld.resetLevel((byte) 0);
                        screenState = 0;
                        break;
                    case 2:
                        // Each sub-screen's page counter is reset on entry, so help, controls and
                        // about always open on their first page.
                        helpPage = 0;
                        screenState = 3;
                        break;
                    case 3:
                        controlsPage = 0;
                        screenState = 4;
                        break;
                    case 4:
                        // The scores screen starts its own music when sound is on.
                        if (soundOn == 1)
                            sounds.playHall();
                        screenState = 5;
                        break;
                    case 5:
                        // The options menu reuses menuSelection and starts on its first item.
                        menuSelection = 1;
                        screenState = 6;
                        break;
                    case 6:
                        aboutPage = 0;
                        screenState = 7;
                        break;
                    case 7:
                        screenState = 8;
                        break;
                    }
                }
                break;

            // First Fire turns to page 1. The second resets the page and returns to the menu that
            // opened help, highlighting the help entry there: item 2 in the main menu, item 3 in
            // the pause menu. The inner break only leaves the switch.
            case 3:
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    if (helpPage == 0) {
                        helpPage++;
                        break;
                    } else {
                        helpPage = 0;
                        if (fromPause == false) {
                            menuSelection = 2;
                            screenState = 2;
                        } else {
                            menuSelection = 3;
                            screenState = 101;
                        }
                    }
                }
                break;

            // Same two-step flow as help. It returns to controls' own entry, which is item 3 in
            // the main menu and item 4 in the pause menu. controlsPage stays 1 here, but it is
            // reset whenever the screen is entered.
            case 4:
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    if (controlsPage == 0) {
                        controlsPage++;
                        break;
                    } else {
                        if (fromPause == false) {
                            menuSelection = 3;
                            screenState = 2;
                        } else {
                            menuSelection = 4;
                            screenState = 101;
                        }
                    }
                }
                break;

            // A single Fire leaves the scores screen and highlights its entry in the menu it came
            // from.
            case 5:
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    if (fromPause == false) {
                        menuSelection = 4;
                        screenState = 2;
                    } else {
                        menuSelection = 5;
                        screenState = 101;
                    }
                }
                break;

            case 6:
                // Up and down wrap around the three option items.
                if (keyCode == keyUp) // Move pointer up
                {
                    if (menuSelection <= 1)
                        menuSelection = 3;
                    else
                        menuSelection--;
                }

                else if (keyCode == keyDown) // Move pointer down
                {
                    if (menuSelection >= 3)
                        menuSelection = 1;
                    else
                        menuSelection++;
                } else if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    switch (menuSelection) {
                    case 1:
                        // Toggles sound and passes the new value (1 or 0) to ScoreStore to keep
                        // it. When scoreStore is null, only the in-memory flag changes.
                        if (soundOn == 0) {
                            soundOn = 1;
                            if (scoreStore != null)
                                scoreStore.saveSoundSetting(1);
                        } else if (soundOn == 1) {
                            soundOn = 0;
                            if (scoreStore != null)
                                scoreStore.saveSoundSetting(0);

                        }
                        break;
                    // After every stored score is deleted, the scores screen is shown so the
                    // cleared table is seen. Leaving that screen follows fromPause as usual.
                    case 2:
                        scoreStore.deleteAll();
                        screenState = 5;

                        break;
                    // The return highlights the options entry: item 5 in the main menu, item 6 in
                    // the pause menu.
                    case 3:
                        if (fromPause == false) {
                            menuSelection = 5;
                            screenState = 2;
                        } else {
                            menuSelection = 6;
                            screenState = 101;
                        }
                        break;
                    }
                }
                break;
            // Same two-page flow as help, returning to the about entry: item 6 in the main menu,
            // item 7 in the pause menu.
            case 7:
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    if (aboutPage == 0) {
                        aboutPage++;
                        break;
                    } else {
                        if (fromPause == false) {
                            menuSelection = 6;
                            screenState = 2;
                        } else {
                            menuSelection = 7;
                            screenState = 101;
                        }
                    }
                }
                break;

            case 8:
                // -6 is the left soft key, under the "Si" label, and asks the midlet to quit.
                // Every key other than the two soft keys is ignored on this screen.
                if (keyCode == -6) {
                    midlet.quit();
                }

                else if (keyCode == -7) // Right softkey
                {
                    // Declining returns to the Exit item of whichever menu was open: item 7 in the
                    // main menu, item 8 in the pause menu.
                    if (fromPause == false) {
                        menuSelection = 7;
                        screenState = 2;
                    } else {
                        menuSelection = 8;
                        screenState = 101;
                    }
                }
                break;
            case 101:
                if (keyCode == KEY_NUM5 || keyCode == keyFire) {
                    switch (menuSelection) {
                    case 1:
                        // Continue goes back to play without resetting, so the world resumes where
                        // hideNotify() or the soft key paused it.
                        loaded = true;
                        screenState = 0;
                        break;
                    case 2:
                        // A new game from pause clears fromPause, so sub-screens opened later from
                        // the main menu return there.
                        gameWorld.resetLevel((byte) 0);
                        screenState = 0;
                        fromPause = false;
                        break;

                    // These entries leave fromPause true, so each sub-screen comes back to this
                    // pause menu.
                    case 3:
                        helpPage = 0;
                        screenState = 3;
                        break;

                    case 4:
                        controlsPage = 0;
                        screenState = 4;
                        break;

                    case 5:
                        screenState = 5;
                        break;
                    case 6:
                        menuSelection = 1;
                        screenState = 6;
                        break;
                    case 7:
                        aboutPage = 0;
                        screenState = 7;
                        break;
                    case 8:
                        screenState = 8;
                        break;
                    }
                } else if (keyCode == keyUp) // Move pointer up
                {
                    // Up and down wrap around the eight pause items.
                    if (menuSelection <= 1) {
                        menuSelection = 8;
                    } else {
                        menuSelection--;
                    }

                } else if (keyCode == keyDown) // Move pointer down
                {
                    if (menuSelection >= 8) {
                        menuSelection = 1;
                    } else {
                        menuSelection++;
                    }

                }

                break;
            }
            // Reached by every handled key that did not return early, so menu highlight changes
            // show at once, even before the frame loop's next tick.
            repaint();
        }
    }

    /**
     * Only play forwards held-key repeats to keyPressed(), so movement repeats while menus move
     * just one step per press.
     */
    protected void keyRepeated(int keyCode) {
        if (screenState == 0) {
            keyPressed(keyCode);
        }

    }

    /**
     * Clears keyLock whatever the screen, so the next press is accepted. keyHeld is cleared only
     * in play, matching where keyPressed() sets it.
     */
    protected void keyReleased(int keyCode) {
        keyLock = 0;
        if (screenState == 0)
            keyHeld = false;
        if (keyCode == -3 || keyCode == KEY_NUM4) {
            // 4 (or Left) released
            if (screenState == 0) {
            }
        } else if (keyCode == -4 || keyCode == KEY_NUM6) {
            // 6 (or Right) released
            if (screenState == 0) {
            }
        }
    }
}
