/*
 * Sets up and runs the enemies for each level. loadLevel clears the per-level state, fills enemies
 * with EnemySprite objects hard-coded per level, and stores either two randomly chosen Actors
 * under LEFT and RIGHT or, on level 9, a Rhino under RHINO. drawAll paints the non-kind-4 enemies
 * and updates the rhino or the two actors, replacing a finished actor with a new one. It also
 * starts a spike runner cycle when killCount reaches 3 on levels 3, 7 and 8. updateRunner plays
 * one cycle as a tick timeline and hurts the player during its middle window, and
 * drawFrontObstacles paints kind-4 enemies in a separate pass. drawAll casts and calls the
 * entities loadLevel stored.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class WaveController{
    public GameWorld game;
    private static int defaultLevel =2;
    /**
     * killCount is a static byte; drawAll reacts only when it equals exactly 3, and loadLevel
     * zeroes it.
     */
    public static byte killCount = 0;
    Vector spawned = null;
    /**
     * Holds the LEFT and RIGHT Actors, or RHINO on level 9; loadLevel clears it first.
     */
    Hashtable entities = new Hashtable();
    /**
     * Indexed by game.currentLevel; updateRunner and drawAll read it, so it needs an entry for
     * every level those reach.
     */
    private int []wavesPerCycle = {3, 3, 4, 5, 5, 5, 6, 6, 3, 6};
    /**
     * Runner cycles completed in this level. Only loadLevel resets it, so once it reaches the
     * level's limit no more cycles start.
     */
    private int cycleCount = 0;
    /**
     * Tick within the current runner cycle, from 0 to 91.
     */
    private int frame = 0;
    /**
     * Spike position, with x in level coordinates and drawn at startX + scrollX.
     */
    private int startX;
    private int startY;
    /**
     * Set to 1 only during ticks 26 to 33, the window in which the spikes hurt.
     */
    private int side =0;
    /**
     * True from startCycle until the level's last cycle ends; updateRunner does not check it
     * itself.
     */
    boolean active = false;
    Vector enemies = new Vector();

    public WaveController(GameWorld wgj){
        game = wgj;
    }

    public void loadLevel(int lvl){
        // killCount is static, so loading a level resets it for every instance.
        killCount = 0;
        entities.clear();
        cycleCount = 0;
        active = false;
        frame = 0;
        // The enemy lists below are fixed per level; a level without a case, such as 9, leaves
        // enemies empty.
        enemies.removeAllElements();
        
        switch(lvl){
            case 0:{
                enemies.addElement(new EnemySprite(game, 140, (byte)0, (byte)2, true));
                
                enemies.addElement(new EnemySprite(game, -50, (byte)1, (byte)3, true));
            }
            break;
            
            case 1:{
                enemies.addElement(new EnemySprite(game, 210, (byte)0));
                
                enemies.addElement(new EnemySprite(game, -10, (byte)1,(byte) 3 , true));
                enemies.addElement(new EnemySprite(game, -50, (byte)1, (byte)2, true));
            }
            break;
            
            case 2:{
                enemies.addElement( new EnemySprite(game, 330, (byte)0));
                enemies.addElement( new EnemySprite(game, -250, (byte)0));
                enemies.addElement( new EnemySprite(game, 140, (byte)0, (byte)3, true));
                enemies.addElement( new EnemySprite(game, -30, (byte)0));
            }
            break;
            
            case 3:{
                enemies.addElement(new EnemySprite(game, 130, (byte)1, (byte)2, true));
                enemies.addElement(new EnemySprite(game, -30, (byte)0, (byte)3, true));
                enemies.addElement(new EnemySprite(game, 500, (byte)1, (byte)2, true));
                enemies.addElement(new EnemySprite(game, -400, (byte)0, (byte)3, true));
                
                enemies.addElement(new EnemySprite(game, 10, (byte)1, (byte)3, true));
            }
            break;
            
            case 4:{
                enemies.addElement(new EnemySprite(game, 330, (byte)1));
                enemies.addElement(new EnemySprite(game, -250, (byte) 1));
                enemies.addElement(new EnemySprite(game, 140, (byte)1, (byte)3, true));
                enemies.addElement(new EnemySprite(game, -30, (byte)1));
                enemies.addElement(new EnemySprite(game, -200, (byte) 1));
                enemies.addElement(new EnemySprite(game, 190, (byte)4));
            }
            break;
            
            case 5:{
                enemies.addElement(new EnemySprite(game, 130, (byte)0, (byte)2, true));
                enemies.addElement(new EnemySprite(game, -30, (byte)1, (byte)3, true));
                
            }
            break;
            
            case 6:{
                enemies.addElement(new EnemySprite(game, 130, (byte)1, (byte)3, true));
                enemies.addElement(new EnemySprite(game, -30, (byte)0, (byte)3, true));
                enemies.addElement(new EnemySprite(game, 500, (byte)1, (byte)2, true));
                enemies.addElement(new EnemySprite(game, -400, (byte)0, (byte)3, true));
                
                enemies.addElement(new EnemySprite(game, 10, (byte)1, (byte)3, true));
                
                enemies.addElement(new EnemySprite(game, 176, (byte)4));
                enemies.addElement(new EnemySprite(game, -176, (byte)4));
                
            }
            break;
            
            case 7:{
                enemies.addElement(new EnemySprite(game, 330, (byte)0));
                enemies.addElement(new EnemySprite(game, -250, (byte)0 ));
                enemies.addElement(new EnemySprite(game, 140, (byte)1, (byte)5, true));
                enemies.addElement(new EnemySprite(game, -30, (byte)0));
            }
            break;
            
            case 8:{
                enemies.addElement(new EnemySprite(game, 130, (byte)0, (byte)2, true));
                enemies.addElement(new EnemySprite(game,-30, (byte)1, (byte)2, true));
                enemies.addElement( new EnemySprite(game, 600, (byte)0, (byte)3, true));
                enemies.addElement( new EnemySprite(game, -300, (byte)1, (byte)2, true));
                enemies.addElement( new EnemySprite(game, -400, (byte)0, (byte)3, true));
                enemies.addElement( new EnemySprite(game, 500, (byte)1, (byte)2, true));
                
                enemies.addElement(new EnemySprite(game, 200, (byte)4));
                enemies.addElement( new EnemySprite(game, -176, (byte)4));
            }
            break;
        }
        
        // Each level other than 9 gets one Actor placed with placeAt(0) and one with placeAt(1).
        // randomKind reads game.currentLevel rather than lvl, so the kinds follow whatever level
        // currentLevel holds at this call.
        if (lvl!= 9){
            Actor a = new Actor(game, randomKind());
            a.placeAt(0);
            entities.put("LEFT", a);
            a = null;
            a = new Actor(game,  randomKind());
            a.placeAt(1);
            entities.put("RIGHT", a);
            
            a = null;
        } else if (lvl == 9){
            //RHINO BOSS MODE
            Rhino rhino = new Rhino(game, game.canvas.rhinoFrames);
            
            entities.put("RHINO", rhino);
        }
    }

    /**
     * Picks a random x that keeps the spike image inside the screen width at the current scroll,
     * then subtracts scrollX to store it in level coordinates. For example, a screen 176 wide and
     * a spike 40 wide give 0..136 on screen. The spikes sit 50 pixels above the HUD.
     */
    private void startCycle(){
        RandomUtil r = new RandomUtil();
        startX = r.randomBetween(0, game.screenWidth - game.canvas.spikeImages[0].getWidth()) - game.scrollX;
        startY = game.screenHeight - GameWorld.hudHeight - 50;
        frame = 0;
        active = true;
    }

    /**
     * Each cycle runs as a timeline. Ticks 0-25 draw spike image 0, ticks 26-33 draw images 0 and
     * 1 and set side to 1, and ticks 34-59 draw image 0 again. Ticks 60-90 draw nothing and return
     * before the hit test, and tick 91 ends the cycle.
     */
    public void updateRunner(Graphics g){
        if ((frame >=0) && (frame <=25 )){
            side =0;
            g.drawImage(game.canvas.spikeImages[side], startX + game.scrollX, startY, Graphics.TOP|Graphics.LEFT);
            ++frame;
        }else if (frame >=26 && frame <=33){
            side =1;
            g.drawImage(game.canvas.spikeImages[0], startX + game.scrollX, startY, Graphics.TOP|Graphics.LEFT);
            g.drawImage(game.canvas.spikeImages[side], startX + game.scrollX, startY, Graphics.TOP|Graphics.LEFT);
            ++frame;
        } else if (frame >=34 && frame <=59 ){
            side = 0;
            g.drawImage(game.canvas.spikeImages[side], startX + game.scrollX, startY, Graphics.TOP|Graphics.LEFT);
            ++frame;
        } else if  (frame >=60 && frame <=90){
            ++frame;
            return;
        } else if (frame >= 91 ){
            // On level 3 the limit is 4, so the fourth finished cycle clears active instead of
            // restarting; frame is reset either way.
            ++cycleCount;
            if (cycleCount >= wavesPerCycle[game.currentLevel])
                active =false;
            else
                startCycle();
                
            frame = 0;
        }
        
        // The spike hits only while side is 1 and SpriteAnimator.state is neither 3 nor 4; each
        // such call takes 2 health, up to 16 over ticks 26 to 33.
        if (SpriteAnimator.state != 3)
            if (SpriteAnimator.state != 4)
                if (side == 1){
                    int player_x1 = game.player.centerX - game.canvas.hulkFrames[game.player.frameIndex].getWidth() / 2;
                    int player_y1 = game.player.posY;   
                    int player_w1 = game.canvas.hulkFrames[game.player.frameIndex].getWidth();
                    int player_h1 = game.canvas.hulkFrames[game.player.frameIndex].getHeight();
                    
                    BoundingBox playerbb = new BoundingBox(player_x1, player_y1, player_w1, player_h1);
                    
                    // The spike box uses screen coordinates, like the player box.
                    BoundingBox spikebb = new BoundingBox(game.scrollX + startX, startY, game.canvas.spikeImages[side].getWidth(), game.canvas.spikeImages[side].getHeight());
                    
                    if (playerbb.intersects(spikebb, 0))
                        game.player.health -= 2;
                   
                }
    }

    /**
     * Chooses an Actor kind range by level. Level 2 gives 1 to 3, level 8 gives 3 to 6, and level
     * 5 picks 3 or 6 evenly; levels without a case, including 9, give 0.
     */
    private byte randomKind(){
        RandomUtil r = new RandomUtil();
        byte result =0;
        switch(game.currentLevel){
            case 0:{
                result = (byte)r.randomUpTo(1);
            }
            break;

            case 1:{
                result = (byte)r.randomUpTo(2);
            }break;
            
            case 2:{
                result = (byte)r.randomBetween(1, 3);
            }break;
        
            case 3:{
                result = (byte)r.randomBetween(3, 4);
            }break;
            
            case 4:{
                result = (byte)r.randomBetween(4, 5);
            }break;
            
            case 5:{
                int randomVal = r.randomUpTo(1);
                if ( randomVal == 0)
                    result = 3;
                else 
                    result = 6;
            }break;
            
            case 6:{
                result = (byte)r.randomBetween(3, 5);
            }break;
            
            case 7:{
                result = (byte)r.randomBetween(5, 6);
            }break;
            
            case 8:{
                result = (byte)r.randomBetween(3, 6);
            }break;
            
        }
        return result;
    }
    
    /**
     * Kind-4 enemies are left out of drawAll and painted here instead, so the caller can draw them
     * in another pass.
     */
    public void drawFrontObstacles(Graphics g){
        Enumeration se = enemies.elements();
        while(se.hasMoreElements()){
             EnemySprite e = (EnemySprite)se.nextElement();
             if (e.kind == 4)
                 e.paint(g);
        }
    }

    public void drawAll(Graphics g){
        Actor a = null;
        
        Enumeration se = enemies.elements();
        while(se.hasMoreElements()){
             EnemySprite e = (EnemySprite)se.nextElement();
             if (e.kind != 4)
                 e.paint(g);
        }
        
        switch(game.currentLevel)
        {
            case 9:{
                // Once the rhino reports dead, input is locked and the ending sequence is started
                // on every later draw until it takes over.
                Rhino r1= (Rhino)entities.get("RHINO");
                r1.updateAndDraw(g);
                if (r1.dead){
                    game.animationFrame = 0;
                    game.flyX = 0;
                    game.fallY = game.screenHeight;
                    GameWorld.transitioning = true;
                    game.finalSequence =true;
                }
            }
            break;

            default:{
                a = (Actor)entities.get("LEFT");
                // For the replacement test below, with screenWidth 176 the left actor is replaced
                // while scrollX is above -352.
                a.paint(g);

                // A finished left actor is replaced only while scrollX is above -(2 * screenWidth),
                // or when stopped is set.
                if ( a.finished && ( game.scrollX > -(game.screenWidth * 3 - game.screenWidth) || game.stopped) ){
                    a = null;//destroy
                    entities.remove("LEFT");
                    a = new Actor(game, randomKind());
                    a.placeAt(0);
                    entities.put("LEFT", a);
                }

                a = null;
                a = (Actor)entities.get("RIGHT");
                a.paint(g);

                // The right actor is replaced only while scrollX is negative or stopped is
                // set.
                if (a.finished && (game.scrollX < 0 || game.stopped )){
                    a = null;//destroy
                    entities.remove("RIGHT");
                    a = new Actor(game,randomKind());
                    a.placeAt(1);
                    entities.put("RIGHT", a);
                }
            }
            break;

        }
        // Runner cycles restart only at 3 kills, on levels 3, 7 and 8, while no cycle runs and the
        // count is below the level's limit.
        if (killCount == 3)
            if (!active)
                if (game.currentLevel == 3 || game.currentLevel == 7 || game.currentLevel == 8 )
                    if (cycleCount < wavesPerCycle[game.currentLevel])
                        startCycle();
    }
}
