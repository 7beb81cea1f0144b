/*
 * Runs the level boss that WaveController creates for level 9. updateAndDraw is called once per
 * draw and drives a walk, attack and death state machine that moves the sprite, tests contact with
 * the player and paints short blood effects. Animation timers advance only on calls where
 * HulkCanvas.frameReady is false, and animFrame picks walk frames 0 to 3, attack frames 4 and 5 or
 * death frames 6 and 7 from the image array. x is kept in level coordinates and drawn at x +
 * scrollX. Contact, judged by the player's side and the rhino's direction, can wound the rhino
 * when SpriteAnimator.hidden is set or take player health, and once dying runs past its frames
 * dead is set for WaveController to read.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Rhino{
    public GameWorld game;
    /**
     * Pixels moved per non-ready walk call; direction 0 subtracts it and direction 1 adds it.
     */
    private int walkStep = 10;
    /**
     * Tick counter within the current animation; each update method maps ranges of it to animFrame
     * and resets it as its cycle ends.
     */
    private int frame = 0;
    public int direction = 0;
    private int animFrame=0;
    final int stateWalk = 0;
    final int stateAttack = 2;
    final int stateDie = 3; 
    private int state = 0;
    private int x = 0;
    private int y = 0;
    public boolean dead = false;
    private Image[] frames;
    /**
     * Health is static, so it carries across Rhino instances unless reset elsewhere; it drops by 8
     * per scored hit and death begins at 0 or below.
     */
    public static int health = 100;
    /**
     * Counts finished attack cycles; updateAttack returns to walking after the first one, and
     * scoreHit resets it.
     */
    int hitCount = 0;
    boolean showEffectAtRhino = false;
    boolean showEffectAtPlayer;
    /**
     * Tick counts for each blood effect; drawing stops once a count passes 3, so an effect shows
     * for four ticks.
     */
    int effectTimer = 0;
    int playerEffectTimer = 0;
    
    public Rhino(GameWorld gw, Image[] f){
        RandomUtil r = new RandomUtil();
        game = gw;
        frames = f;
        direction = r.randomUpTo(1);
        // Places the sprite's bottom on the top edge of the HUD strip.
        y = game.screenHeight - GameWorld.hudHeight - frames[0].getHeight();
        
        // The rhino starts just past one end of the level. With level width 500 and frame width
        // 60, direction 0 gives x = 530 and it walks left, while direction 1 gives x = -30 and it
        // walks right; adding scrollX here and subtracting it below cancels out.
        if (direction == 0)
            x= game.levelWidths[game.currentLevel] + game.scrollX + frames[0].getWidth() / 2;
        else
            x = game.scrollX - frames[0].getWidth() / 2;
        
        x -= game.scrollX;
        showEffectAtPlayer = false;
    }
    
    /**
     * Paused calls do nothing; otherwise one health point goes per call, so the player loses a
     * point on each update while contact lasts.
     */
    private void damagePlayer(){
        if (HulkCanvas.paused)
            return;
        playerEffectTimer = 0;
        showEffectAtPlayer = true;
        game.player.health--;
    }
    
    private void scoreHit(){
        RandomUtil r = new RandomUtil();
        // Only about half of contacts while hidden count as hits: each costs 8 health, gives 50
        // score and switches to attack.
        if (r.randomUpTo(1) == 0){
            // From 100, twelve hits leave 4 and the thirteenth reaches -4, which updateAndDraw
            // turns into death.
            health -=8; 
            frame = 0;
            showEffectAtRhino = true;
            effectTimer = 0;
            state = stateAttack;
            hitCount = 0;
            GameWorld.score +=50;
        }
    }
    
    /**
     * Builds the player box centred on centerX with the current Hulk frame's size, and the rhino
     * box centred on its screen position x + scrollX, then decides by player side and rhino
     * direction. Returns true when either party was hurt; updateAndDraw ignores the result. A
     * dying rhino never collides.
     */
    public boolean checkCollision(){
        int player_x1 = game.player.centerX - game.canvas.hulkFrames[game.player.frameIndex].getWidth() / 2;
        int player_y1 = game.player.posY;   
        int player_w1 = game.canvas.hulkFrames[game.player.frameIndex].getWidth();
        int player_h1 = game.canvas.hulkFrames[game.player.frameIndex].getHeight();
        
        int x1 = x + game.scrollX - frames[animFrame].getWidth() / 2;
       int y1 = y;
       int w = frames[animFrame].getWidth();
       int h = frames[animFrame].getHeight();
       if (state == stateDie)
           return false;
       BoundingBox bb = new BoundingBox(player_x1, player_y1, player_w1, player_h1);
       BoundingBox npc = new BoundingBox(x1, y1, w, h);
       // In the side 0 with direction 0 and side 1 with direction 1 cases, damage to the player is
       // tested before the hidden check, so a hidden player on the damaging side of a
       // non-attacking rhino is still hurt; in the other two cases hidden is tested first.
       if (game.player.side == 0 && direction ==1 ){
           if (game.player.centerX > x + game.scrollX)
                if (bb.intersects(npc, 0))
                    if (SpriteAnimator.hidden){
                        scoreHit();
                        return true;
                    }else{
                        damagePlayer();
                        return true;
                    }
       } else if (game.player.side == 0 && direction ==0 ){
           if (bb.intersects(npc, 0)){
               if (game.player.centerX < x + game.scrollX && state != stateAttack){
                    damagePlayer();
                    return true;
               } else if ( SpriteAnimator.hidden ) {
                  scoreHit();
                  return true;
               } 
           }
           
       } else if (game.player.side == 1 && direction ==0 ){
           if (game.player.centerX < x + game.scrollX)
                if (bb.intersects(npc, 0))
                    if (SpriteAnimator.hidden){
                        scoreHit();
                        return true;
                    } else if (state!= stateAttack) {
                    damagePlayer();
                    return true;
                }
       } else if (game.player.side == 1 && direction ==1 ){
           if (bb.intersects(npc, 0))
               if (game.player.centerX > x + game.scrollX && state != stateAttack){
                    damagePlayer();
                    return true;
               } else if ( SpriteAnimator.hidden ) {
                  scoreHit();
                  return true;
               } 
           
       }
       
       return false;
    }
    
    /**
     * Returns true only on the call that flips direction; updateAndDraw ignores the result.
     */
    public boolean turnAround(){
        if (direction ==0){
            // x + scrollX <= scrollX is the same as x <= 0, so the rhino turns at world x 0 and at
            // levelWidths[currentLevel].
            if(x + game.scrollX <= game.scrollX){
                direction =1;
                return true;
            }
        } else{
            if (x + game.scrollX >= game.scrollX + game.levelWidths[game.currentLevel]){
                direction =0;
                return true;
            }
        }
        return false;
    }
    
    private void drawRhino(Graphics g){
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        // y is recomputed from the frame being drawn, since frames can differ in height, so the
        // bottom stays on the HUD line.
        y = game.screenHeight - GameWorld.hudHeight -frames[animFrame].getHeight();
        // Direction 0 is drawn mirrored through Nokia's DirectGraphics; the HCENTER anchor makes x
        // the sprite's horizontal centre.
        if (direction == 0)
            dg.drawImage(frames[animFrame], x + game.scrollX, y, Graphics.TOP|Graphics.HCENTER, DirectGraphics.FLIP_HORIZONTAL);
        else 
            g.drawImage(frames[animFrame], x + game.scrollX, y, Graphics.TOP|Graphics.HCENTER);
    }
    
    /**
     * Shows frame 4 on ticks 0 to 1 and frame 5 on ticks 2 to 3. On tick 4 it resets frame, and
     * because hitCount reaches 1 at once it goes straight back to walking, since state 0 is
     * stateWalk.
     */
    private void updateAttack(Graphics g){
        if (!HulkCanvas.frameReady){
            if (frame >=0 && frame <=1){
                animFrame =4;
            }        
            else if (frame >=2 && frame <=3 ){
                animFrame = 5;
            }
            else   {
                animFrame =4;
                frame = 0;
                hitCount++;
                if (hitCount >= 1){
                    state = 0;
                    drawRhino(g);
                    return;
                }
            }
            frame++;
        }
        drawRhino(g);
    }
    
    /**
     * Shows frame 6 on ticks 0 to 4 and frame 7 on ticks 5 to 9. From tick 10 on, dead stays set
     * while the last chosen image keeps being drawn.
     */
    private void updateDeath(Graphics g){
        if (!HulkCanvas.frameReady){
            if (frame >=0 && frame <=4){
                animFrame =6;
            }        
            else if (frame >=5 && frame <=9 ){
                animFrame = 7;
            }
            else dead = true;
            
            frame++;
        }
        drawRhino(g);
        
    }
    
    /**
     * Cycles frames 0 to 3 at two ticks each and moves walkStep on each non-ready call, resetting
     * to frame 0 at tick 8. Unlike the other two states, frame is incremented even on ready calls.
     */
    private void updateWalk(Graphics g){
        if (!HulkCanvas.frameReady){
            if (frame >=0 && frame <=1){
                animFrame =0;
            }        
            else if (frame >=2 && frame <=3 ){
                animFrame = 1;
            }else if (frame >=4 && frame <=5 ){
                animFrame = 2;
            }
            else if (frame >=6 && frame <=7 ){
                animFrame = 3;
            }
            else{
                    animFrame =0;
                    frame = 0;
            }
            
            if (direction == 0)
                x-= walkStep;
            else 
                x+= walkStep;
        }
        
         frame++;
         drawRhino(g);
        
    }
    
    public void updateAndDraw(Graphics g){
        
        // Once health is used up, death overrides any other state every call.
        if (health <=0)
            state = stateDie;
        
        switch(state){
            case stateWalk:{
                // Turning is checked before moving, so the step already uses the new direction.
                turnAround();
                updateWalk(g);
                checkCollision();
            }
            break;
            
            case stateAttack:{
                updateAttack(g);
                checkCollision();
            }break;
                    
            case stateDie:{
                updateDeath(g);
                
            }break;
            
        }
        
        // An effect timer keeps counting even while its effect is off, which is why each new hit
        // or wound resets it to 0.
        if (!HulkCanvas.frameReady){
            if (showEffectAtRhino){
                if (effectTimer > 3){
                    showEffectAtRhino =false;
                    effectTimer = 0;
                    // Returning here skips the player effect and its timer for this call.
                    return;
                }
                g.drawImage(game.canvas.bloodImage, x + game.scrollX, y + frames[animFrame].getHeight() / 2 - 5, Graphics.TOP|Graphics.HCENTER);
            }
            ++effectTimer;
            
            if (showEffectAtPlayer){
                if (playerEffectTimer > 3){
                    showEffectAtPlayer =false;
                    playerEffectTimer = 0;
                    return;
                }
                g.drawImage(game.canvas.bloodImage, game.player.centerX, game.player.posY + game.canvas.hulkFrames[game.player.frameIndex].getHeight() / 2 - 5, Graphics.TOP|Graphics.HCENTER);
            }
            ++playerEffectTimer;
        }
    }
}
