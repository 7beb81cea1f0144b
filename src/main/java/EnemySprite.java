/*
 * Places a ground object at a fixed world position, draws it every frame, and tests it against the
 * player sprite. paint switches on phase: phase 0 draws the object and runs updateAndCollide,
 * phase 1 plays a short break animation through drawAnimated with no collision, and phase 2 draws
 * nothing. A hit in updateAndCollide moves phase to 1 or 2 and changes shared values: player
 * health, GameWorld scroll and fall fields, and the static SpriteAnimator.state. When flag is set,
 * the break animation turns the object into pendingKind and returns it to phase 0.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class EnemySprite {

    /**
     * Shared world. It supplies screen size, both scroll offsets, the player and, through
     * game.canvas, every image drawn here.
     */
    public GameWorld game;
    /**
     * Ticks since the last hit, advanced once per drawAnimated call. Ranges 0-2, 3-5 and 6-8 pick
     * the break frames, 9-14 show the replacement, and 15 or more ends the animation.
     */
    private int frameTimer = 0;
    /**
     * Spawn X made scroll-relative: adding the current scroll gives the screen X. Example: spawnX
     * 200 with scrollX 50 stores 150, so a later scrollX of 20 draws it at 170.
     */
    private int baseX = 0;
    /**
     * Top edge in screen pixels. The draw methods recompute it so the image's bottom rests on the
     * ground line screenHeight - hudHeight.
     */
    private int posY = 0;
    /**
     * 0 means drawn and collidable, 1 means break animation, 2 means removed; paint draws nothing
     * in phase 2.
     */
    private int phase = 0;
    /**
     * Gives the collision box size for kinds other than 4 and 5; it is reassigned when a
     * replacement kind is shown.
     */
    private Image image;
    /**
     * Index into obstacleImages, except kind 5, which is drawn as a three-by-two block of image 3.
     * Each kind has its own effect in updateAndCollide.
     */
    byte kind;
    /**
     * Kind adopted during the break animation, only when flag is true.
     */
    byte pendingKind;
    /**
     * True makes the break animation reveal pendingKind; false removes the object at tick 9. It is
     * cleared once the swap completes, so the next break removes the object.
     */
    boolean flag = false;
    /**
     * width and height form the collision box only for kind 4, and they do not follow that image's
     * size.
     */
    int width = 121;
    int height = 40;
    
    /**
     * Converts spawnX to baseX and picks the image and the starting posY for the kind. kind must
     * index obstacleImages unless it is 5.
     */
    public EnemySprite(GameWorld game, int spawnX, byte kind) {
        this.baseX = spawnX - game.scrollX;
        this.kind = kind;
        this.game = game;
        
        // Kind 4's top sits a fixed 40 pixels above the screen bottom, ignoring both hudHeight and
        // the image's height.
        if (kind == 4) {
            this.image = game.canvas.obstacleImages[kind];
            this.posY = game.screenHeight - 40;
        } else if (kind == 5) {
            this.image = game.canvas.obstacleImages[3];
            this.posY = game.screenHeight - GameWorld.hudHeight - this.image.getHeight();
        } else {
            this.image = game.canvas.obstacleImages[kind];
            this.posY = game.screenHeight - GameWorld.hudHeight - this.image.getHeight();
        }
    }
    
    /**
     * Delegates first, so image and posY are set before the replacement fields.
     */
    public EnemySprite(GameWorld game, int spawnX, byte kind, byte pendingKind, boolean flag) {
        this(game, spawnX, kind);
        this.pendingKind = pendingKind;
        this.flag = flag;
    }
    
    public void paint(Graphics g) {
        switch (phase) {
            case 0:
                drawKind(g);
                break;
            case 1:
                drawAnimated(g);
                break;
            default:
                break;
        }
        // Only phase 0 reaches collision, and it runs after drawing, so a hit changes what is
        // drawn from the next paint on.
        if (phase != 2 && phase != 1) {
            updateAndCollide(g);
        }
    }
    
    /**
     * Kind 4 is anchored at its left edge using scrollX. All other kinds anchor on baseX +
     * savedScroll.
     */
    private void drawKind(Graphics g) {
        if (kind == 4) {
            g.setColor(0, 0, 0);
            g.drawImage(game.canvas.obstacleImages[kind], 
                baseX + game.scrollX, posY, Graphics.TOP | Graphics.LEFT);
        } else if (kind == 5) {
            // Draws image 3 in three columns at offsets -w, 0 and +w from baseX + savedScroll, and
            // in two rows at posY and posY - h. Example: w 20 and anchor 100 put the columns' left
            // edges at 80, 100 and 120.
            posY = game.screenHeight - GameWorld.hudHeight - 
                game.canvas.obstacleImages[3].getHeight();
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll - game.canvas.obstacleImages[3].getWidth(), 
                posY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll, posY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll + game.canvas.obstacleImages[3].getWidth(), 
                posY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll - game.canvas.obstacleImages[3].getWidth(), 
                posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll, 
                posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
            g.drawImage(game.canvas.obstacleImages[3], 
                baseX + game.savedScroll + game.canvas.obstacleImages[3].getWidth(), 
                posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            posY = game.screenHeight - GameWorld.hudHeight - 
                game.canvas.obstacleImages[kind].getHeight();
            // HCENTER makes baseX + savedScroll the image's horizontal centre, which the collision
            // box in updateAndCollide matches.
            g.drawImage(game.canvas.obstacleImages[kind], 
                baseX + game.savedScroll, posY, Graphics.TOP | Graphics.HCENTER);
        }
    }
    
    /**
     * Advances one tick per paint while phase is 1. Only kinds 0, 1 and 2 enter this phase from a
     * hit.
     */
    private void drawAnimated(Graphics g) {
        // Places kind 2's break frames relative to the ground line, using the obstacle height and
        // hulkFrames[0]'s height. Other kinds keep the posY they already had.
        if (kind == 2) {
            posY = game.screenHeight - GameWorld.hudHeight + 
                game.canvas.obstacleImages[kind].getHeight() - 
                game.canvas.hulkFrames[0].getHeight();
        }
        
        if (frameTimer >= 0 && frameTimer <= 2) {
            // Called on each of ticks 0, 1 and 2, so the sound can be triggered up to three times.
            if (HulkCanvas.soundOn == 1) {
                game.canvas.sounds.playHitDrum();
            }
            // Kinds 0 and 1 show one fixed image through ticks 0-8. Other kinds step through
            // deathFrames[3][0], [1] and [2].
            switch (kind) {
                case 0:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.drumImage.getHeight();
                    g.drawImage(game.canvas.drumImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 1:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.boxesImage.getHeight();
                    g.drawImage(game.canvas.boxesImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                default:
                    g.drawImage(game.canvas.deathFrames[3][0], 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (frameTimer >= 3 && frameTimer <= 5) {
            switch (kind) {
                case 0:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.drumImage.getHeight();
                    g.drawImage(game.canvas.drumImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 1:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.boxesImage.getHeight();
                    g.drawImage(game.canvas.boxesImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                default:
                    g.drawImage(game.canvas.deathFrames[3][1], 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (frameTimer >= 6 && frameTimer <= 8) {
            switch (kind) {
                case 0:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.drumImage.getHeight();
                    g.drawImage(game.canvas.drumImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 1:
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.boxesImage.getHeight();
                    g.drawImage(game.canvas.boxesImage, 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
                    break;
                default:
                    g.drawImage(game.canvas.deathFrames[3][2], 
                        baseX + game.scrollX, posY, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (frameTimer >= 9 && frameTimer <= 14) {
            if (flag) {
                // kind is switched on every tick from 9 to 14 so the replacement is drawn in its
                // own form.
                kind = pendingKind;
                if (kind == 5) {
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.obstacleImages[3].getHeight();
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll - game.canvas.obstacleImages[3].getWidth(), 
                        posY, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll, posY, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll + game.canvas.obstacleImages[3].getWidth(), 
                        posY, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll - game.canvas.obstacleImages[3].getWidth(), 
                        posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll, 
                        posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(game.canvas.obstacleImages[3], 
                        baseX + game.savedScroll + game.canvas.obstacleImages[3].getWidth(), 
                        posY - game.canvas.obstacleImages[3].getHeight(), Graphics.TOP | Graphics.LEFT);
                } else {
                    // Updates image so the collision box matches the replacement once phase
                    // returns to 0.
                    image = game.canvas.obstacleImages[kind];
                    posY = game.screenHeight - GameWorld.hudHeight - 
                        game.canvas.obstacleImages[kind].getHeight();
                    g.drawImage(game.canvas.obstacleImages[kind], 
                        baseX + game.savedScroll, posY, Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                // Without a replacement the object is removed at tick 9.
                phase = 2;
            }
        } else if (frameTimer >= 15) {
            if (flag) {
                // At tick 15 the replacement becomes collidable. frameTimer is left as is here;
                // the next hit resets it to 0.
                phase = 0;
                kind = pendingKind;
                flag = false;
            } else {
                phase = 2;
            }
        }
        // Increments after drawing, so tick n draws with frameTimer equal to n.
        frameTimer++;
    }
    
    /**
     * Puts an unfinished actor of kind 0 to 4 into state 4 when it is within 22 pixels of this
     * object's centre. scrollX appears on both sides and cancels, leaving baseX + w/2 -
     * actor.posX. Example: baseX 100 and image width 40 give a centre of 120, so an actor at posX
     * 135 (distance 15) is switched.
     */
    private void checkCollision(Actor actor) {
        if (!actor.finished && (actor.kind == 0 || actor.kind == 1 || actor.kind == 2 || 
                actor.kind == 3 || actor.kind == 4)) {
            if (actor.direction == 0) {
                int m = Math.abs(baseX + game.scrollX + 
                    game.canvas.obstacleImages[kind].getWidth() / 2 - 
                    (actor.posX + game.scrollX));
                if (m <= 22) {
                    actor.state = 4;
                }
            } else {
                int m = Math.abs(baseX + game.scrollX + 
                    game.canvas.obstacleImages[kind].getWidth() / 2 - 
                    (actor.posX + game.scrollX));
                if (m <= 22) {
                    actor.state = 4;
                }
            }
        }
    }
    
    /**
     * Builds the player box from the current hulkFrames frame, centred on centerX with its top at
     * posY. It then builds the object box for the kind, tests the two boxes for overlap, and
     * applies the kind's effect.
     */
    public void updateAndCollide(Graphics g) {
        int hulkX = game.player.centerX - 
            game.canvas.hulkFrames[game.player.frameIndex].getWidth() / 2;
        int hulkY = game.player.posY;
        int hulkW = game.canvas.hulkFrames[game.player.frameIndex].getWidth();
        int hulkH = game.canvas.hulkFrames[game.player.frameIndex].getHeight();
        // In state 4 the player box grows 10 pixels downward, but only against kinds 0 and 1.
        if (SpriteAnimator.state == 4 && (kind == 0 || kind == 1)) {
            hulkH += 10;
        }
        
        int objX = 0;
        int objY = posY;
        int objW = 0;
        int objH = 0;
        
        if (kind == 4) {
            objX = baseX + game.scrollX;
            objY = posY;
            objW = width;
            objH = height;
            
            // Tests the two actors stored under these keys in game.overlay.entities. Each must be
            // an Actor for the cast.
            checkCollision((Actor)game.overlay.entities.get("LEFT"));
            checkCollision((Actor)game.overlay.entities.get("RIGHT"));
            
            if (Math.abs(game.player.centerX - 
                (objX + game.canvas.obstacleImages[kind].getWidth() / 2)) <= 20 &&
                SpriteAnimator.state != 4) {
                // Runs on every tick the condition holds, clearing fallY again each time while
                // raising transitioning and falling.
                game.fallY = 0;
                GameWorld.transitioning = true;
                game.falling = true;
            }
            // Kind 4 never reaches the box test. It starts the fall when the player is within 20
            // pixels, unless the player is in state 4.
            return;
        }
        
        if (kind == 5) {
            // Example: w 20, h 15, anchor 100 and posY 200 give a box from x 80 to 120 and y 185
            // to 215.
            objX = baseX + game.savedScroll - 
                game.canvas.obstacleImages[3].getWidth();
            objY = posY - game.canvas.obstacleImages[3].getHeight();
            // The box is double the image size, covering both rows of the left and middle columns
            // of the three-wide block.
            objW = game.canvas.obstacleImages[3].getWidth() * 2;
            objH = game.canvas.obstacleImages[3].getHeight() * 2;
        } else {
            // Centred on the same anchor used by the HCENTER draw in drawKind.
            objX = baseX + game.savedScroll - image.getWidth() / 2;
            objY = posY;
            objW = image.getWidth();
            objH = image.getHeight();
        }
        
        // In state 4, kinds 0 and 1 shrink to a 6-pixel-wide strip centred on the anchor, starting
        // 24 or 28 pixels below the top. Example: kind 0 with posY 300 and image height 50 gives a
        // strip from y 324 to 350, from anchor-3 to anchor+3.
        if (SpriteAnimator.state == 4) {
            if (kind == 0) {
                objY = posY + 24;
                objX = baseX + game.savedScroll - 3;
                objW = 6;
                objH = image.getHeight() - 24;
            } else if (kind == 1) {
                objY = posY + 28;
                objX = baseX + game.savedScroll - 3;
                objW = 6;
                objH = image.getHeight() - 28;
            }
        }
        
        BoundingBox hulkBox = new BoundingBox(hulkX, hulkY, hulkW, hulkH);
        BoundingBox objBox = new BoundingBox(objX, objY, objW, objH);
        
        if (hulkBox.intersects(objBox, 0)) {
            switch (kind) {
                case 0:
                case 1:
                    // Outside states 4 and 22, a hit pushes the player back by |scrollX -
                    // savedScroll| away from the object and resets the player to state 0. Example:
                    // scrollX 40 and savedScroll 34 move scrollX to 34 when the player is on the
                    // right. If centerX equals the object's position, neither branch runs.
                    if (SpriteAnimator.state != 4 && SpriteAnimator.state != 22) {
                        if (game.player.centerX > baseX + game.scrollX) {
                            game.scrollX -= Math.abs(game.scrollX - game.savedScroll);
                            SpriteAnimator.state = 0;
                        } else if (game.player.centerX < baseX + game.scrollX) {
                            game.scrollX += Math.abs(game.scrollX - game.savedScroll);
                            SpriteAnimator.state = 0;
                        }
                        break;
                    }
                    // Reached only in state 4 or 22; the object starts breaking instead of
                    // blocking.
                    frameTimer = 0;
                    phase = 1;
                    break;
                    
                case 2:
                    frameTimer = 0;
                    // Health is not clamped here. SpriteAnimator.update switches to dying once it
                    // reaches 0 or less.
                    game.player.health -= 10;
                    SpriteAnimator.state = 0;
                    phase = 1;
                    break;
                    
                case 3:
                    // Heals by 2, capped at 100: health 99 becomes 101 and is set back to 100. The
                    // object then removes itself.
                    game.player.health += 2;
                    game.flashFrame = 0;
                    game.flashing = true;
                    if (game.player.health >= 100) {
                        game.player.health = 100;
                    }
                    phase = 2;
                    break;
                    
                case 4:
                    game.player.health = 0;
                    break;
                    
                case 5:
                    // Same capped heal as kind 3, but without the flash. It also resets
                    // blinkCounter and pauses through HulkCanvas.paused.
                    game.player.health += 2;
                    if (game.player.health >= 100) {
                        game.player.health = 100;
                    }
                    phase = 2;
                    game.blinkCounter = 0;
                    HulkCanvas.paused = true;
                    break;
            }
        }
    }
}
