/*
 * Keeps high scores as "score:name" strings in one RMS record store, which is shared through
 * static fields. Each public step opens the store, works on it and closes it again, so saveRecord,
 * readRecords and deleteAllRecords need open() to have run first. replaceScores wipes the store,
 * writes the given entries plus the new one, then reloads the ten highest, highest first, into the
 * shared records array. sortByScore orders an array of entries without touching the store.
 */
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class ScoreDatabase {

	static RecordStore recordStore = null;
	static final String storeName = "magicdance_db";
	static String lastRecord;
	static int lastScore;
	static String[] records = new String[10];

	/**
	 * Returns the number before ':' of a "score:name" record.
	 */
	static int scoreOf(String record) {
		return Integer.parseInt(record.substring(0, record.indexOf(":")));
	}

	/**
	 * Orders "score:name" records by the number before ':', highest first.
	 */
	static final RecordComparator highestFirst = new RecordComparator() {
		public int compare(byte[] rec1, byte[] rec2) {
			int score1 = scoreOf(new String(rec1));
			int score2 = scoreOf(new String(rec2));
			return score1 > score2 ? PRECEDES : score1 < score2 ? FOLLOWS : EQUIVALENT;
		}
	};

	ScoreDatabase(){}

	public String[] sortByScore(String[] entries) {
		String[] sorted = new String[entries.length];

		// Separate the scores, and convert them to int:
		int[] scores = new int[entries.length];
		// Null slots count as 0, so they sort after every positive score.
		for(int k = 0; k < entries.length; k++){
			if(entries[k] != null){
				scores[k] = scoreOf(entries[k]);
			}
			else{
				scores[k] = 0;
			}
			System.out.println("" + scores[k]);
		}
		System.out.println("Conversion int ok");

		// Order the list (from the highest score to the lowest):
		int taken = -1;
		int max = taken;
		int index = taken;

		for(int r = 0; r < entries.length; r++){
			for(int j = 0; j < entries.length; j++){
				if(scores[j] > max && scores[j] != taken){
					max = scores[j];
					index = j;
					System.out.println("" + index);
				}
			}
			scores[index] = taken;
			sorted[r] = entries[index];
			System.out.println(sorted[r]);
			max = taken;
			index = taken;
		}
		return sorted;
	}

	static void open() {
		try {
			// The store is created if absent. On failure, recordStore keeps its previous value.
			recordStore = RecordStore.openRecordStore(storeName,true);
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	static void close() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	static void saveRecord(String record, int position) {
		byte[] b = record.getBytes();
		try {
			recordStore.addRecord(b, 0, b.length);
		} catch (Exception e) {
			System.err.println(e.toString());
		}
		// lastRecord is set even if addRecord threw.
		lastRecord = record;
	}

	static void readRecords() {
		int count = 0;
		try {
			if (recordStore.getNumRecords() > 0) {

				// Highest score first, so the ten read are the ten highest of the store.
				RecordEnumeration lREnum = recordStore.enumerateRecords(null, highestFirst, false);
				while (lREnum.hasNextElement()) {
					// Ten is the size of records. Because reading goes highest first, lastScore
					// ends as the lowest score read.
					if(count == 10){
						break;
					}
					byte[] lData = lREnum.nextRecord();

					if (lData != null) {
						lastRecord = new String(lData);
						lastScore = scoreOf(lastRecord);
						records[count] = lastRecord;
						count++;
					}
				}
			}
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	static void deleteAllRecords() {
		int l_rID;
		try {
			System.out.println("Number of records to delete: " + recordStore.getNumRecords());
			if (recordStore.getNumRecords() > 0) {
				// No comparator is needed, since every record is deleted whatever the order.
				RecordEnumeration lREnum = recordStore.enumerateRecords(null, null, false);
				while (lREnum.hasNextElement()) {
					l_rID = lREnum.nextRecordId();
					System.out.println("RecodID to delete: " + l_rID);
					recordStore.deleteRecord(l_rID);
				}
			}
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	static String[] replaceScores(String[] entries, String newEntry){
		int r = 0;
		open();
		deleteAllRecords();
		// Null slots are skipped, so the new entry is written after the kept ones.
		for(r = 0; r < entries.length; r++){
			if(entries[r] != null){
				saveRecord(entries[r],r);
			}
		}
		saveRecord(newEntry,r+1);
		System.out.println("------------------------------");
		close();
		// The reload returns only the ten highest of what was just written, so a low new entry may
		// drop out.
		records = loadScores();
		return records;
	}

	static String[] loadScores(){
		open();
		readRecords();
		close();
		return records;
	}

}
