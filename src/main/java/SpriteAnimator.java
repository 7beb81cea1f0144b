/*
 * Animates and draws the player sprite as a state machine, one update call per tick. update
 * dispatches on the static state to a routine that chooses a hulkFrames index, raises posY for
 * airborne frames, scrolls the world through game.moveLeft or moveRight, and draws through
 * drawFrame. Most routines count frame up and, on their last step, set state back to idle and
 * frame to 0. The frame++ that follows leaves frame at 1 for idle. state and frame are static, so
 * EnemySprite reads and sets them directly. After dispatch, health at or below 0 forces the dying
 * state.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;

class SpriteAnimator {

    public GameWorld game;

    public static final int STATE_IDLE = 0;
    public static final int STATE_WALK = 1;
    /**
     * Set by the down key in play; update() dispatches it to updateSmash, which leaves a crack.
     */
    public static final int STATE_SMASH = 22;
    public static final int STATE_JUMP = 3;
    public static final int STATE_LEAP = 4;
    /**
     * Both this value and STATE_LEAP route to updateLeap. Inside it, this value picks frame 9
     * instead of 10 or 11.
     */
    public static final int STATE_LEAP_SMASH = 10;
    public static final int STATE_DYING = 6;
    public static final int STATE_LEVEL_START = 7;
    public static final int STATE_READY = 8;
    public static final int STATE_SLIDE = 9;

    public static boolean hidden = false;
    /**
     * Only the codes listed in update's switch animate. Any other value, such as 7 or 8, falls to
     * default and draws nothing.
     */
    public static int state = 0;
    /**
     * Tick counter within the current state, reset when a routine finishes or when dying begins.
     */
    public static int frame = 0;
    public boolean finished = false;

    /**
     * 0 draws the frame mirrored and steps with moveLeft. Any other value draws unflipped and
     * steps with moveRight.
     */
    public int side = 0;
    
    /**
     * Fixed at half the screen width by the constructor; the world scrolls instead of the sprite
     * moving.
     */
    public int centerX = 0;
    public int posY = 0;
    
    /**
     * Pickups in EnemySprite cap this at 100; update starts dying once it is 0 or less.
     */
    public int health = 100;
    public int frameIndex = 0;
    
    public boolean enabled = false;
    private int[][] grid;
    
    public SpriteAnimator(GameWorld game) {
        this.game = game;
        this.centerX = game.screenWidth / 2;
        // Anchors the sprite's bottom edge on the ground line at hudHeight above the view's
        // bottom. It uses frame 0's height until drawFrame recomputes it.
        this.posY = game.screenHeight - GameWorld.hudHeight - game.canvas.hulkFrames[0].getHeight();
    }
    
    /**
     * Only zero versus nonzero in yOffset matters. Zero re-anchors posY to the ground for the
     * current frame, while any other value keeps the posY the caller set, so the 40, 65, 90 and
     * 666 passed elsewhere act only as flags.
     */
    public void drawFrame(Graphics g, int yOffset) {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        
        if (yOffset == 0) {
            posY = game.screenHeight - GameWorld.hudHeight - game.canvas.hulkFrames[frameIndex].getHeight();
        }
        
        if (side == 0) {
            // Mirroring needs the DirectGraphics flip, since plain Graphics.drawImage has no flip
            // option.
            dg.drawImage(game.canvas.hulkFrames[frameIndex], centerX, posY, Graphics.TOP | Graphics.HCENTER, DirectGraphics.FLIP_HORIZONTAL);
        } else {
            g.drawImage(game.canvas.hulkFrames[frameIndex], centerX, posY, Graphics.TOP | Graphics.HCENTER);
        }
    }
    
    private void stepForward() {
        if (side == 0) {
            game.moveLeft();
        } else {
            game.moveRight();
        }
    }
    
    /**
     * Six-tick cycle over frames 2, 2, 5, 3, 4, 4, moving one step every tick.
     */
    private void updateWalk(Graphics g) {
        hidden = false;
        if (frame >= 0 && frame <= 1) {
            frameIndex = 2;
        } else if (frame == 2) {
            frameIndex = 5;
        } else if (frame == 3) {
            frameIndex = 3;
        } else if (frame == 4) {
            frameIndex = 4;
        } else if (frame >= 5) {
            frameIndex = 4;
            // On the wrap frame the sprite is drawn twice, once here and once after the increment
            // below, which brings the counter back to 0.
            drawFrame(g, 0);
            // Set to -1 so the increment below brings frame back to 0.
            frame = -1;
        }
        
        frame++;
        drawFrame(g, 0);
        stepForward();
    }
    
    /**
     * Rises 40, then 65, then 90 pixels above ground, three ticks each. It lands on tick 9 with
     * frame 1 and returns to idle.
     */
    private void updateJump(Graphics g) {
        if (frame >= 0 && frame <= 2) {
            frameIndex = 10;
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 40;
            drawFrame(g, 40);
        } else if (frame >= 3 && frame <= 5) {
            frameIndex = 11;
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 65;
            drawFrame(g, 65);
        } else if (frame >= 6 && frame <= 8) {
            frameIndex = 12;
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 90;
            drawFrame(g, 90);
        } else if (frame >= 9) {
            hidden = false;
            frameIndex = 1;
            drawFrame(g, 0);
            state = 0;
            frame = 0;
        }
        frame++;
    }
    
    /**
     * Shows frames 13, 14 and 15 over ticks 0-5, 6-10 and 11-15. From tick 16 on, every tick sets
     * finished and transitioning again and keeps drawing frame 15.
     */
    private void updateDying(Graphics g) {
        hidden = false;
        if (frame >= 0 && frame <= 5) {
            frameIndex = 13;
        } else if (frame >= 6 && frame <= 10) {
            frameIndex = 14;
        } else if (frame >= 11 && frame <= 15) {
            frameIndex = 15;
        } else if (frame >= 16) {
            game.animationFrame = 0;
            GameWorld.transitioning = true;
            finished = true;
        }
        frame++;
        drawFrame(g, 0);
    }
    
    /**
     * Holds transitioning on every tick. Heights are 90, 65, 40 and 20 pixels for the tick pairs
     * 0-1, 2-3, 4-5 and 6-7. Ticks 2 to 7 move two steps each and the landing adds one, 13 steps
     * in all.
     */
    private void updateLeap(Graphics g) {
        GameWorld.transitioning = true;
        if (frame >= 0 && frame <= 1) {
            frameIndex = 12;
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 90;
            drawFrame(g, 90);
        } else if (frame >= 2 && frame <= 3) {
            if (side == 1) {
                game.moveRight();
                game.moveRight();
            } else {
                game.moveLeft();
                game.moveLeft();
            }
            if (state == STATE_LEAP_SMASH) {
                frameIndex = 9;
            } else {
                frameIndex = 11;
            }
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 65;
            drawFrame(g, 65);
        } else if (frame >= 4 && frame <= 5) {
            if (state == STATE_LEAP_SMASH) {
                frameIndex = 9;
            } else {
                frameIndex = 10;
            }
            if (side == 1) {
                game.moveRight();
                game.moveRight();
            } else {
                game.moveLeft();
                game.moveLeft();
            }
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 40;
            drawFrame(g, 40);
        } else if (frame >= 6 && frame <= 7) {
            frameIndex = 10;
            if (side == 1) {
                game.moveRight();
                game.moveRight();
            } else {
                game.moveLeft();
                game.moveLeft();
            }
            posY = game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight() - 20;
            drawFrame(g, 20);
        } else if (frame >= 8) {
            hidden = false;
            frameIndex = 1;
            drawFrame(g, 0);
            state = 0;
            frame = 0;
            if (side == 1) {
                game.moveRight();
            } else {
                game.moveLeft();
            }
        }
        frame++;
    }
    
    /**
     * Three ticks: frame 8, then frame 9 with hidden set, then idle. On the last tick it records a
     * world position, the screen X minus scrollX, 10 pixels above the ground line.
     */
    private void updateSmash(Graphics g) {
        if (frame == 0) {
            frameIndex = 8;
            hidden = false;
            GameWorld.transitioning = true;
        } else if (frame == 1) {
            frameIndex = 9;
            hidden = true;
            GameWorld.transitioning = true;
        } else if (frame >= 2) {
            hidden = false;
            frameIndex = 1;
            frame = 0;
            state = 0;
            GameWorld.transitioning = false;
            
            if (side == 0) {
                // Example: centerX 120, frame 1 width 40 and scrollX -30 store x 110 when side is
                // 0, or 170 (half width to the right) otherwise.
                game.items.addElement(new Point(
                    centerX - game.canvas.hulkFrames[frameIndex].getWidth() - game.scrollX, 
                    game.screenHeight - GameWorld.hudHeight - 10));
            } else {
                game.items.addElement(new Point(
                    centerX + game.canvas.hulkFrames[frameIndex].getWidth() / 2 - game.scrollX, 
                    game.screenHeight - GameWorld.hudHeight - 10));
            }
            
            if (HulkCanvas.soundOn == 1) {
                game.canvas.sounds.playHit();
            }
        }
        frame++;
        drawFrame(g, 0);
    }
    
    /**
     * Frames 1, 5, 6 and 7 for two ticks each, with hidden set during frame 7. It returns to idle
     * at tick 8.
     */
    private void updateHold(Graphics g) {
        if (frame >= 0 && frame <= 1) {
            frameIndex = 1;
            hidden = false;
        } else if (frame >= 2 && frame <= 3) {
            frameIndex = 5;
            hidden = false;
        } else if (frame >= 4 && frame <= 5) {
            frameIndex = 6;
            hidden = false;
        } else if (frame >= 6 && frame <= 7) {
            frameIndex = 7;
            hidden = true;
        } else if (frame >= 8) {
            hidden = false;
            frameIndex = 1;
            frame = 0;
            state = 0;
        }
        frame++;
        drawFrame(g, 0);
    }
    
    /**
     * Sinks the sprite 11 pixels per tick, clipped to its ground-anchored box so it disappears
     * below the ground line. game.wipeActive is set once posY reaches that line.
     */
    private void slideDown(Graphics g) {
        if (game.screenHeight - GameWorld.hudHeight > posY) {
            g.setClip(centerX - game.canvas.hulkFrames[frameIndex].getWidth() / 2, 
                game.screenHeight - GameWorld.hudHeight 
                    - game.canvas.hulkFrames[frameIndex].getHeight(), 
                game.canvas.hulkFrames[frameIndex].getWidth(), 
                game.canvas.hulkFrames[frameIndex].getHeight());
            // 666 only needs to be nonzero, so drawFrame keeps the lowered posY.
            drawFrame(g, 666);
            posY += 11;
            // Restores the full-screen clip so later drawing is not cut to the sprite's box.
            g.setClip(0, 0, game.screenWidth, game.screenHeight);
        } else {
            game.wipeActive = true;
        }
    }
    
    /**
     * Alternates frames 0 and 1, three ticks each, and restarts at tick 6.
     */
    private void updateIdle(Graphics g) {
        if (frame >= 0 && frame <= 2) {
            frameIndex = 0;
            hidden = false;
        } else if (frame >= 3 && frame <= 5) {
            frameIndex = 1;
            hidden = false;
        } else if (frame >= 6) {
            hidden = false;
            frameIndex = 0;
            frame = 0;
            state = 0;
        }
        frame++;
        drawFrame(g, 0);
    }
    
    public void update(Graphics g) {
        switch (state) {
            case STATE_IDLE:
                // The idle state clears transitioning and hidden each tick, releasing what leap
                // and smash set.
                GameWorld.transitioning = false;
                hidden = false;
                updateIdle(g);
                break;
            
            case STATE_LEAP:
                updateLeap(g);
                break;
                
            case STATE_WALK:
                updateWalk(g);
                break;
                
            case STATE_DYING:
                updateDying(g);
                break;
                
            case STATE_LEAP_SMASH:
                updateLeap(g);
                break;
                
            case STATE_SLIDE:
                slideDown(g);
                break;
                
            case STATE_JUMP:
                updateJump(g);
                break;
                
            case STATE_SMASH:
                updateSmash(g);
                break;
                
            default:
                break;
        }
        
        if (health <= 0) {
            // frame resets only on first entry, so the dying animation is not restarted each tick.
            if (state != STATE_DYING) {
                frame = 0;
            }
            state = STATE_DYING;
            // Called on every tick while health is 0 or less and sound is on, not just once.
            if (HulkCanvas.soundOn == 1) {
                game.canvas.sounds.playLoose();
            }
        }
    }
}
