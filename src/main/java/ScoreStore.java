/*
 * Keeps the high-score table and the sound setting in MIDP record stores. Each score slot i has
 * its own store, "TheHulkData" + i, holding a score record (a boolean, then an int) and a name
 * record (a boolean, then a UTF string). loadScores fills game.scoreNames and game.scoreValues,
 * creating any missing slot stores as it goes. saveNamedScore opens a slot store without creating
 * it, so loadScores must run first. The sound setting uses a separate store: loadSoundSetting
 * creates it, and saveSoundSetting then rewrites it.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class ScoreStore {

	HulkCanvas game;

	// RMS Stuff
	static String settingsStoreName = "GameSettings";
	/**
	 * Filled by the constructor with one store name per slot, indexed like game.scoreNames.
	 */
	static String storeNames[] = null;
	RecordStore store = null;
	String playerName = "";
	int score;
	byte[] scoreRecord, nameRecord;
	/**
	 * Record IDs in a new store start at 1. The saves add the score record first (ID 1) and the
	 * name record second (ID 2), which is the order loadScores reads them in.
	 */
	int nameRecordId = 2;
	int scoreRecordId = 1;
	static String previousName="";
	static int previousScore=0;
	static int slotIndex=0;

	public ScoreStore(HulkCanvas game){
		this.game=game;

		storeNames = new String[game.scoreSlots];
		for (int i=0;i<game.scoreSlots;i++){
			storeNames[i] = "TheHulkData" + i;
		}		

	}

	/**
	 * Deletes each slot store and ignores failures, such as a store that does not exist.
	 * loadScores then recreates the stores empty and resets the table to the defaults.
	 */
	public void deleteAll(){
		for (int i=0;i<game.scoreSlots;i++){
			try{
				RecordStore.deleteRecordStore(storeNames[i]);
			}catch(Exception ex){}
		}
		loadScores();
	}


	private void loadDefaults(){

		game.scoreNames[0] = "Dan";
		game.scoreValues[0] = 2000;

		game.scoreNames[1] = "Pro";
		game.scoreValues[1] = 1800;

		game.scoreNames[2] = "Tom";
		game.scoreValues[2] = 1550;

		game.scoreNames[3] = "Kim";
		game.scoreValues[3] = 1200;

		game.scoreNames[4] = "Sam";
		game.scoreValues[4] = 1000;

	}


	public void loadScores(){
		try	{
			try{
				// Empty slots keep these defaults; saved slots replace theirs below.
				loadDefaults();

				for (int i=0;i<game.scoreSlots;i++){

					// Passing true creates an empty store for a slot that has none. That store is
					// what later lets saveNamedScore open the slot without creating it.
					store = RecordStore.openRecordStore(storeNames[i], true);

					// Store exists with records
					if (store.getNumRecords() > 0){

						scoreRecord = store.getRecord(scoreRecordId);
						DataInputStream input =new DataInputStream(new ByteArrayInputStream(scoreRecord));
						// Skips the leading boolean flag to reach the int that the save wrote
						// after it.
						input.readBoolean();
						score = input.readInt();

						nameRecord = store.getRecord(nameRecordId);
						DataInputStream bb = new DataInputStream(new ByteArrayInputStream(nameRecord));
						bb.readBoolean();

						playerName = bb.readUTF();

						store.closeRecordStore();

						game.scoreNames[i] = playerName;
						game.scoreValues[i] = score;						
					
				// Record not found
					}else{
						store.closeRecordStore();
					}

				}

			}catch (RecordStoreException rse){
				System.out.println("RecordStoreException i run(GetHighScore)");
			}		
		}catch (IOException ex){
			System.out.println("IOException");
		}
	}


	public void saveScore(int score){
		// Saves into slot 0 under the name "***".
		saveNamedScore(score, 0, "***");		
	}

	public void saveNamedScore(int score, int index, String playerName){

		try	{
			try{
			// If the store is missing, RecordStoreNotFoundException is caught and nothing is
			// saved.
			store = RecordStore.openRecordStore(storeNames[index],false);
				// HighScore Stuff
				ByteArrayOutputStream nameArrayOutputStream  = new ByteArrayOutputStream();
				DataOutputStream nameDOF  = new DataOutputStream(nameArrayOutputStream);

				ByteArrayOutputStream scoreArrayOutputStream  = new ByteArrayOutputStream();
				DataOutputStream scoreDOF  = new DataOutputStream(scoreArrayOutputStream);
				try	{
					nameDOF.writeBoolean(true);
					nameDOF.writeUTF(playerName);
					nameRecord = nameArrayOutputStream.toByteArray();

					// Write score
					scoreDOF.writeBoolean(true);
					scoreDOF.writeInt(score);
					scoreRecord = scoreArrayOutputStream.toByteArray();


					if (store.getNumRecords() == 0){
						scoreRecordId = store.addRecord(scoreRecord, 0, scoreRecord.length);
						nameRecordId = store.addRecord(nameRecord, 0, nameRecord.length);
					}else{

						store.closeRecordStore();
						// Deleting and recreating the store resets the record IDs, so the new
						// score and name records get IDs 1 and 2 again and stay readable by
						// loadScores.
						RecordStore.deleteRecordStore(storeNames[index]);
						store = RecordStore.openRecordStore(storeNames[index],true);

						scoreRecordId = store.addRecord(scoreRecord, 0, scoreRecord.length);
						nameRecordId = store.addRecord(nameRecord, 0, nameRecord.length);
					}

					store.closeRecordStore();

				}catch (IOException ioe){}
			}catch (RecordStoreNotFoundException rsnfe){}
		}catch (RecordStoreException rse){}
	}

	/**
	 * Reads the sound setting from the settings record. It defaults to 1
	 * (on) when the store is empty.
	 */
	public void loadSoundSetting(){

		int soundOn;

		try{
			try{
				store = RecordStore.openRecordStore(settingsStoreName,true);

				// Store exists with records
				if (store.getNumRecords() > 0){

					// Reads the record that saveSoundSetting wrote. It sits at scoreRecordId,
					// which is 1 in a freshly recreated store.
					scoreRecord = store.getRecord(scoreRecordId);

					DataInputStream input =new DataInputStream(new ByteArrayInputStream(scoreRecord));
					input.readBoolean();

					soundOn = input.readInt();
					game.soundOn=soundOn;

				}else{
					soundOn=1;
					game.soundOn=soundOn;
				}

				store.closeRecordStore();

			}catch (RecordStoreException rse){   
				System.out.println("ERROR"+rse); 
			}
		}catch (IOException ex){
			System.out.println("ERROR1"+ex);
		}

	}

	/**
	 * The score argument carries the sound setting value, written as a boolean flag followed by an
	 * int. The store must already exist, which loadSoundSetting ensures.
	 */
	public void saveSoundSetting(int score){

		try	{
			try{

				store = RecordStore.openRecordStore(settingsStoreName,false);

				ByteArrayOutputStream scoreArrayOutputStream  = new ByteArrayOutputStream();
				DataOutputStream scoreDOF  = new DataOutputStream(scoreArrayOutputStream);


				try	{                        

					scoreDOF.writeBoolean(true);
					scoreDOF.writeInt(score);

					scoreRecord = scoreArrayOutputStream.toByteArray();

					if (store.getNumRecords() == 0){
						scoreRecordId = store.addRecord(scoreRecord, 0, scoreRecord.length);
					}else{

						store.closeRecordStore();
						RecordStore.deleteRecordStore(settingsStoreName);
						store = RecordStore.openRecordStore(settingsStoreName,true);

						scoreRecordId = store.addRecord(scoreRecord, 0, scoreRecord.length);
					}

					scoreRecord = store.getRecord(scoreRecordId);

					DataInputStream input =new DataInputStream(new ByteArrayInputStream(scoreRecord));
					input.readBoolean();

					this.score = input.readInt();

					store.closeRecordStore();
				}catch (IOException ioe){
				}
			}catch (RecordStoreNotFoundException rsnfe){
			}
		}catch (RecordStoreException rse){}

	}



}
