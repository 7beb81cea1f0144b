import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Actor {

	public GameWorld game;
	private int timer=0;
	// 0 = moving left (drawn mirrored), 1 = moving right
	public int direction=0;
	int frameIndex=0;
	int posX=0;
	private int posY=0;
	// 0 = walking in, 1 = shooting, 2 = walking out, 3 = dying, 4 = falling
	int state=0;
	public boolean finished=false;
	Image[] frames;
	private Image[] shootFrames,deathFrames;
	byte kind;
	private Vector shots=new Vector();
	byte range;
	int offset,  yOffset;
	byte shotCount=0;
	boolean flashing = false;
	int flashX=0, flashY=0;
	int flashTimer=0;
	 
	public Actor(GameWorld g,byte kind) {

		offset = g.kindOffsets[kind];
		yOffset = g.kindYOffsets[kind];
		range = g.kindRanges[kind];
		
		this.kind = kind;
		game = g;
		frames = game.canvas.bulletFrames[kind];
		deathFrames = game.canvas.deathFrames[kind];
		shootFrames = game.canvas.bulletShotFrames[kind];
		// Ground line: the bottom edge of the sprite sits hudHeight pixels above the bottom of
		// the screen.
		posY = game.screenHeight - GameWorld.hudHeight - frames[0].getHeight();
	
		// Kind 5 is raised by one hulk-frame height less 15 pixels, which puts it above the ground
		// line instead of on it.
		if (kind == 5){
			posY = game.screenHeight - GameWorld.hudHeight - frames[0].getHeight() - game.canvas.hulkFrames[0].getHeight() + 15;
		}
		
	}

	/**
	 * Picks a spawn x from side (0 or 1) plus a coin flip. posX is kept as a world offset, so the
	 * scroll is taken off at the end and added back when drawing.
	 */
	public void placeAt(int side) {

		int side2;
		// randomUpTo(1) gives 0 or 1, so the two branches come up about equally often.
		if (new RandomUtil().randomUpTo(1) == 0) {			
			side2 = 0;
		} else {
			side2 = 1;
		}
		
		
		direction = side;
 
		if (side==0){
			if (side2 != 0) {
				posX = (game.canvas.screenWidth + frames[0].getWidth() / 2);
			} else {
				posX = game.levelWidths[game.currentLevel]+game.scrollX+frames[0].getWidth() / 2;
			}
	
		} else {
			if (side2 != 0) {
				posX = (0 -frames[0].getWidth() / 2);
			} else {
				posX = game.scrollX-frames[0].getWidth() / 2;
			}			
			
		
		}
		// From here on posX + game.scrollX is the screen x. Every draw and hit test relies on this.
		posX=posX-game.scrollX;

	}

	/**
	 * Runs the per-state step, then the hit test against the player. The hit flash is drawn last
	 * so it sits on top of the sprite.
	 */
	public void paint(Graphics g){
	
	
			if(finished) {
				return;
			}
	
			if (state==0){
				walkIn(g);
			} else if (state==1){
				shoot(g);
			} else if (state==2){
				walkOut(g);
			} else if (state==3){
				playDeath(g);
			} else if (state==4){
				fall(g);
			}

			// A dying actor is not tested again, so score and WaveController.killCount go up only
			// once per kill. timer goes back to 0, so the death animation starts at its first frame.
			if(state!=3 && collidesWithPlayer(g)) {
				state=3;
				timer=0;
				
				if(HulkCanvas.soundOn==1){
					game.canvas.sounds.playHurt(); 
				}				
				game.score+=game.kindScores[kind];	
				WaveController.killCount++;

			}
			
			// Timers and movement only advance when frameReady is false, so a repainted frame does
			// not move things twice.
			if (!HulkCanvas.frameReady) {

				if (flashing) {

					// The flash lasts about four ticks, after which the counter resets.
					if (flashTimer > 3) {
						flashing = false;
						flashTimer = 0;
						return;
					} else {
						g.drawImage(game.canvas.bloodImage, flashX, flashY,
								Graphics.TOP | Graphics.LEFT);
					}

				}

				flashTimer++;
			}	
	
	}

	/**
	 * Walks toward the player and switches to shooting once within range pixels of player.centerX
	 * on the side it is approaching from.
	 */
	private void walkIn(Graphics g){
	
		if (!HulkCanvas.frameReady){
			frameIndex++;
			if (frameIndex>=frames.length){
				frameIndex=0;
			}
		}
					
		if (direction==1){			
			if (!HulkCanvas.frameReady)				
			posX+=game.kindSpeeds[kind];
		if (posX + game.scrollX >= game.player.centerX-range) state = 1;
		} else {			
			if (!HulkCanvas.frameReady)				
			posX-=game.kindSpeeds[kind];	
			if( posX + game.scrollX <= game.player.centerX+range) state = 1;
		}		

		drawFrame(g, frames[frameIndex]);				
	}

	private void flipDirection(){
		if (direction==0){
			direction=1;
		} else {
			direction=0;
		}
	}
	
	/**
	 * Walks away until past a bound, then turns and walks in again. Facing right, the bound is
	 * three screen widths; facing left, it is the sprite's left edge reaching x 0.
	 */
	private void walkOut(Graphics g){

		if (!HulkCanvas.frameReady){
			frameIndex++;
			if (frameIndex>=frames.length){
				frameIndex=0;
			}
		}
	
		if (direction==1){
			if (!HulkCanvas.frameReady)
			posX+=game.kindSpeeds[kind];
			// game.scrollX appears on both sides and cancels out, so this compares posX with
			// screenWidth*3.
			if (posX+game.scrollX>=game.scrollX+(game.canvas.screenWidth*3)){
				flipDirection();
				state=0;
			}		
		} else {
			if (!HulkCanvas.frameReady)
			posX-=game.kindSpeeds[kind];
			if (posX-frames[frameIndex].getWidth()<=0){
				flipDirection();
				state=0;
			}					
		}
				
		drawFrame(g,frames[frameIndex]);
	}

	/**
	 * While in state 1, moves and draws its shots, counts hits, and fires a new shot when
	 * timer reaches the interval for its kind.
	 */
	private void shoot(Graphics g){
	
		frameIndex=0;
		
		if (shots.size()>0){
			for (Enumeration e = shots.elements(); e.hasMoreElements();) {
				Shot shot = (Shot) e.nextElement();
				shot.draw(g);
				// A hit landing while paused is still removed, but it costs nothing and shows no
				// flash.
				if (shot.hitsPlayer()){
					
					if(!HulkCanvas.paused) {
						game.hitCounter += game.kindDamage[kind];

						flashing = true;
						flashX = shot.x;
						flashY = shot.y;
						flashTimer = 0;
					}
					
					// Removing an element during Enumeration of a Vector can skip the next element
					// for this frame. It is drawn and moved in the second loop.
					shots.removeElement(shot);
					shot = null;
				}
			}	

			if (!HulkCanvas.frameReady){
				for (Enumeration e = shots.elements(); e.hasMoreElements();) {
					Shot shot = (Shot) e.nextElement();
					shot.draw(g);		
					shot.move();
				}
			}	
		}		

		if (!HulkCanvas.frameReady){
			// The timer resets after each shot, so the next shot comes kindShotIntervals[kind] ticks
			// later, or on the first tick after that if a repainted frame let the timer pass it.
			if (timer >= game.kindShotIntervals[kind]) {
				Shot s;

				if (direction == 1) {
					s = new Shot(posX + offset-frames[frameIndex].getWidth()/2 + game.scrollX, posY + yOffset,
								 game.kindShotWidths[kind], game.kindShotHeights[kind], game.kindDamage[kind], 
								 game.kindShotSpeeds[kind], (byte) 1, this);	
				} else {
					
					// Facing left, the muzzle is mirrored: the offset is subtracted from the right
					// half-width, not added to the left.
					s = new Shot(
							(0 + frames[frameIndex].getWidth()/2)
							- offset
							+ posX + game.scrollX, 
							posY + yOffset, 
							
							game.kindShotWidths[kind], 
							game.kindShotHeights[kind], 
							game.kindDamage[kind], 
							game.kindShotSpeeds[kind], 
							(byte) 0, 
							this);	
				}
				shots.addElement(s);
				shotCount++;	
				timer = 0;
			}
		}

		drawFrame(g, shootFrames[0]);				
		timer++;

		// After kindShotCounts[kind] shots the actor turns and walks out. shotCount is reset so
		// the next approach fires again.
		if (shotCount >= game.kindShotCounts[kind]){
			flipDirection();
			state=2;	
			shotCount=0;
		}
		
		// turn back when off screen
		if ((posX + game.scrollX < 0) || (posX + game.scrollX > game.screenWidth)){
			flipDirection();
			state=2;	
			shotCount=0;
		}
		
		
	
	
	}

	/**
	 * Drops 14 px per frame, drawn with the shooting frame, until posY passes screenWidth; then the
	 * actor is finished.
	 */
	private void fall(Graphics g){
	
		if (posY <game.screenWidth){
			
				DirectGraphics dg2 = DirectUtils.getDirectGraphics(g);
				
				if (direction==0){
					dg2.drawImage(shootFrames[0],
						posX+game.scrollX,
						posY,
						Graphics.TOP | Graphics.HCENTER,
						DirectGraphics.FLIP_HORIZONTAL);		
					
				} else {
					g.drawImage(shootFrames[0],
						posX+game.scrollX,
						posY,
						Graphics.TOP | Graphics.HCENTER);				
							
				}
				
			
			posY+=14;

			// Resets the clip to the full screen for later drawing.
			g.setClip(0, 0, game.screenWidth, game.screenHeight);
		}else{
			finished=true;
			timer=0;
		}			
	}

	/**
	 * Death animation: three frames of 3 ticks each (0-2, 3-5, 6-8), and finished at tick 9. Kinds
	 * 0 to 2 are first pinned 12 px above the ground line.
	 */
	private void playDeath(Graphics g){
	
	
		switch (kind){
			case 0:
			case 1:
			case 2:	
					posY=game.screenHeight-GameWorld.hudHeight-12;
			break;
		}
	
			
			if (timer>=0&&timer<=2){
				frameIndex=0;
			} else if (timer>=3&&timer<=5){
				frameIndex=1;
			} else if (timer>=6&&timer<=8){
				frameIndex=2;		
			} else if (timer>=9){
				finished=true;
			}
			timer++;
	
			drawFrame(g, deathFrames[frameIndex]);				
		
	}


	private void drawFrame(Graphics g, Image img) {
		DirectGraphics dg2 = DirectUtils.getDirectGraphics(g);
		if (direction==0){
			dg2.drawImage(img,
					posX+game.scrollX,
					posY,
			Graphics.TOP | Graphics.HCENTER,
			DirectGraphics.FLIP_HORIZONTAL);		
		} else {
			g.drawImage(img,
					posX+game.scrollX,
					posY,
					Graphics.TOP | Graphics.HCENTER);				
		}

				
		// Kind 5 draws heliFlameImage behind its body on frame 1 of its live states only. The
		// flame goes on the side opposite the facing.
		if (kind==5 && frameIndex==1 && (state==0 || state == 1 || state == 2)){
			
			if (direction==1){
				g.drawImage(game.canvas.heliFlameImage,
						posX+game.scrollX - img.getWidth()/2 - game.canvas.heliFlameImage.getWidth(),
						posY+17,Graphics.TOP | Graphics.LEFT);
			} else {
			    dg2.drawImage(game.canvas.heliFlameImage,
						posX+game.scrollX + img.getWidth()/2,
						posY+17,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);					
			}								
		}	
	}	     	

	/**
	 * Bounding-box test of this actor against the current hulk frame. A touch counts only if the
	 * player is in a matching SpriteAnimator state.
	 */
	public boolean collidesWithPlayer(Graphics g) {
		int x2 = game.player.centerX - (game.canvas.hulkFrames[game.player.frameIndex].getWidth() / 2);
		int y2 = game.player.posY;
		int w2 = game.canvas.hulkFrames[game.player.frameIndex].getWidth();
		int h2 = game.canvas.hulkFrames[game.player.frameIndex].getHeight();
		
		
		
		int x1 = (posX + game.scrollX) - (frames[frameIndex].getWidth() / 2);
		int y1 = posY;
		int w1 = frames[frameIndex].getWidth();
		int h1 = frames[frameIndex].getHeight();
		
		
		if(state == 1){
			x1 = (posX + game.scrollX) - (shootFrames[0].getWidth() / 2);
			w1 = shootFrames[0].getWidth();
			h1 = shootFrames[0].getHeight();
		}
		
		// Unless SpriteAnimator.state is 4, kinds 0 to 2 shrink to a 10x20 box at their feet.
		if (kind == 0 || kind == 1 || kind == 2){
			
			if (SpriteAnimator.state != 4){
			
				// enemy in destruction zone
				x1 = (posX + game.scrollX) - 5;
				y1 = posY + h1 -20;
				w1 = 10;
				h1 = 20;
				
			
			}
		}

		BoundingBox b1 = new BoundingBox(x2, y2, w2, h2);
		BoundingBox b2 = new BoundingBox(x1, 	y1, w1, h1);
		
		if (b1.intersects(b2,0)){
		
			switch (kind){
			case 5:
				// Kind 5 is hit only on frame 11 of state 4.
				if (SpriteAnimator.state == 4 && game.player.frameIndex == 11) {
					return true;	
				}
				break;
			default:
				if (SpriteAnimator.state == 4) {
					return true;
				}
				
				if (kind != 6){
					// State 22 hits only when the player faces the actor: side 0 with the actor on
					// the left, side 1 with it on the right. Kind 6 is immune to this.
					if (SpriteAnimator.state == 22) {
						
						if (game.player.centerX > (posX + game.scrollX) && game.player.side == 0) {
							return true;
						}
						
						if (game.player.centerX < (posX + game.scrollX) && game.player.side == 1) {
							return true;
						}
						
					}
				}
				
				
				break;
			}
						
		}
			
		return false;
	}
	
	
	

			
	    	
}
