/*
 * Holds a rectangular projectile fired by an Actor. move shifts it speed pixels right when
 * direction is 1 and left otherwise, and draw fills a rounded rectangle coloured by the owner's
 * kind. hitsPlayer tests it against the player's box, reaching the player through the owner's game
 * reference.
 */
import javax.microedition.lcdui.Graphics;

class Shot{
    int x;
    int y;
    /**
     * Size, kind, speed and direction are bytes, which limits each to -128..127.
     */
    byte width;
    byte height;
    byte kind;
    byte speed;
    byte direction;
    Actor owner;

    public Shot(int x1, int y1, byte w, byte h, byte kind1, byte speed1, byte dir, Actor g){
        owner = g;
        x = x1;
        y = y1;
        width = w;
        height = h;
        kind = kind1;
        speed = speed1;
        direction = dir;
    }

    public void setPosition(int x1, int y1)
    {
        x = x1;
        y = y1;
    }
    
    public void move(){
        if (direction == 1)
            x +=speed;
        else
            x -=speed;
    }
    
    public void draw(Graphics g){
        // Owner kinds 0, 1, 2 and 6 get their own colours; every other kind gets the default.
        switch (owner.kind) {
            case 0:{
                g.setColor(255, 199, 87);
            }
            break;
            case 6:{
                g.setColor(255, 0, 0);
            }
            break;
            
            case 1:{
                g.setColor(250, 254, 80);
            }
            break;
            
            case 2:{
                g.setColor(255, 219, 74);
            }
            break;
            
            default:
                g.setColor(255, 131, 0);
        }
        
        
        g.fillRoundRect(x, y, width, height, 5, 5);
    }
    
    public boolean hitsPlayer(){
       // The player box is centred on player.centerX using the current frame's width, so centerX
       // is the sprite's horizontal centre and posY its top.
       int x1 = owner.game.player.centerX - owner.game.canvas.hulkFrames[owner.game.player.frameIndex].getWidth() / 2;
       int y1 = owner.game.player.posY;   
       int w1 = owner.game.canvas.hulkFrames[owner.game.player.frameIndex].getWidth();
       int h1 = owner.game.canvas.hulkFrames[owner.game.player.frameIndex].getHeight();
       
       BoundingBox bb = new BoundingBox(x1, y1, w1, h1);
       BoundingBox bb1  = new BoundingBox(x, y, width, height);
       
       // With grace 0 this is true when a corner of the shot falls inside the player box, with the
       // shot's left corners moved 2 pixels right.
       if (bb.intersects(bb1, 0) )
           return true;
       else 
           return false;
    }
}
