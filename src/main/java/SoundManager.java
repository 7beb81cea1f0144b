/*
 * Loads nine tone sounds from JAR resources into static fields when the object is constructed,
 * then plays them on request. Every play method goes through play, which does nothing unless
 * game.soundOn is 1. Most play methods first call stopAll, so the new sound replaces the current
 * one.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundManager {
	
	static Sound titleSound;
	static Sound hitSound;
	static Sound winSound;
	static Sound looseSound;	
	static Sound hallSound;
	static Sound leverSound;
	static Sound hurtSound;
	static Sound levelSound; 
	static Sound hitDrumSound;
	
	HulkCanvas game;
	
	public SoundManager(HulkCanvas game) {
		

		try {

			this.game=game;
			
			// One 1000-byte buffer is shared by all nine loads. Each call copies out only the
			// bytes it read.
			byte[] soundData = new byte[1000];
			titleSound = loadSound(game.midlet, "/otts/title.ott", soundData);
			hitSound = loadSound(game.midlet, "/otts/hit.ott", soundData);
			hitDrumSound = loadSound(game.midlet, "/otts/hit_drum.ott", soundData);
			winSound = loadSound(game.midlet, "/otts/win.ott"  , soundData);
			looseSound = loadSound(game.midlet, "/otts/loose.ott", soundData);
			hallSound = loadSound(game.midlet, "/otts/hall.ott", soundData);
			leverSound = loadSound(game.midlet, "/otts/lever.ott", soundData);
			levelSound = loadSound(game.midlet, "/otts/level.ott", soundData);			
			// An exception in any load skips the remaining loads in this order, so those sounds
			// stay null.
			hurtSound = loadSound(game.midlet, "/otts/hurt.ott", soundData);
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static Sound loadSound(MIDlet midlet, String soundName,
			byte[] soundData) throws Exception {
		DataInputStream dis = new DataInputStream(midlet.getClass()
				.getResourceAsStream(soundName));
		// A single read call fills the buffer. The sound gets exactly the number of bytes that
		// call returned, at most 1000.
		byte[] tempdata = new byte[dis.read(soundData)];
		System.arraycopy(soundData, 0, tempdata, 0, tempdata.length);
		Sound sound = new Sound(tempdata, Sound.FORMAT_TONE);
		dis.close();
		return sound;
	}
	
	/**
	 * Stops only the title, hit, win, loose, hall and lever sounds. The hurt, hit-drum and level
	 * sounds are not stopped here.
	 */
	public void stopAll(){
		
		titleSound.stop();
		hitSound.stop();
		winSound.stop();
		looseSound.stop();	
		hallSound.stop();
		leverSound.stop();		
		
	}
	
	public void playHall(){
		stopAll();
		play(hallSound);		
	}
	
	/**
	 * Unlike the other play methods, this does not call stopAll first.
	 */
	public void playTitle(){
		play(titleSound);
	}
	
	public void playWin(){
		stopAll();
		play(winSound);
	}

	public void playLoose(){
		stopAll();
		play(looseSound);

	}
	
	public void playHit(){
		stopAll();
		play(hitSound);
	}
	
	public void playHitDrum(){
		stopAll();
		play(hitDrumSound);
	}
	
	public void playHurt(){
		stopAll();
		play(hurtSound);
	}	
	
	public void playLever(){
		stopAll();
		play(leverSound);
	}

	public void playLevel(){
		stopAll();
		play(levelSound);
	}	
	public void play(Sound sound){
		
		if (game.soundOn==1){
			// state 0: the sound is already playing
			if (sound.getState()!=0){
	
				// The argument 1 plays the sound once.
				sound.play(1);
			}
		}
		
	}
	
	
	
	
}
