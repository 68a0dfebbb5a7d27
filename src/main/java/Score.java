/*
 * Keeps the ten best score entries, strings of the form score:name, in a record store, and sorts
 * such arrays by score. setHighScore clears the store and writes back the given entries plus a new
 * one, then getHighScore reads the top ten into the static sScoreArray and returns it. All store
 * work goes through the one static recStore, so openRecStore must come before and closeRecStore
 * after each read or write.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Score {

    Score() {
    }

    /**
     * Selection sort, highest first: each pass takes the largest value not yet marked -1, and the
     * strict > keeps the earliest index on ties. Null entries count as 0 and end up last, so
     * {"5:A", null, "9:B"} becomes {"9:B", "5:A", null}. An entry with no colon or a non-numeric
     * prefix throws.
     */
    public String[] trier_score(String[] tableau) {
        String[] tableau_final = new String[tableau.length];
        int[] itableau = new int[tableau.length];
        int iChiffreTemp = -1;
        int iId = -1;
        for (int i = 0; i < tableau.length; i++) {
            if (tableau[i] != null) {
                itableau[i] = Integer.valueOf(tableau[i].substring(0, tableau[i].indexOf(":")));
            } else {
                itableau[i] = 0;
            }

            System.out.println("" + itableau[i]);

        }
        System.out.println("Conversion int ok");
        for (int i = 0; i < tableau.length; i++) {
            for (int j = 0; j < tableau.length; j++) {
                if ((itableau[j] > iChiffreTemp) && (itableau[j] != -1)) {
                    iChiffreTemp = itableau[j];
                    iId = j;
                    System.out.println("" + iId);
                }
            }

            itableau[iId] = -1; // entry already taken
            tableau_final[i] = tableau[iId];
            System.out.println("" + tableau_final[i]);
            iId = -1;
            iChiffreTemp = -1;

        }

        return tableau_final;
    }
    static RecordStore recStore = null;
    static final String REC_STORE = "magicdance_db";
    static String Sscore;
    static int score;
    static String[] sScoreArray = new String[10];

    static void openRecStore() {
        try {
            recStore = RecordStore.openRecordStore(REC_STORE, true);
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    static void closeRecStore() {
        try {
            recStore.closeRecordStore();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    static void writeRecord(String str, int pos) {
        // Bytes use the default encoding, matching the new String(data) that reads them back.
        byte[] rec = str.getBytes();
        try {
            recStore.addRecord(rec, 0, rec.length);
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        Sscore = str;
    }

    /**
     * Fills sScoreArray with at most 10 records, highest score first, so they are the ten highest of
     * the store. Slots past the last record read keep their earlier contents.
     */
    static void readRecordsUpdate() {

        int i = 0;
        try {
            if (recStore.getNumRecords() > 0) {
                RecordEnumeration re = recStore.enumerateRecords(null, ScoreDatabase.highestFirst, false);
                while (re.hasNextElement()) {
                    // Checked before reading, so at most ten records are copied.
                    if (i == 10) {
                        return;
                    }
                    byte[] data = re.nextRecord();
                    if (data != null) {
                        String str = new String(data);
                        score = ScoreDatabase.scoreOf(str);
                        Sscore = str;
                        sScoreArray[i] = Sscore;
                        i++;


                    }
                }
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    static void deleteRecords() {
        try {
            System.out.println("Number of records to delete: " + recStore.getNumRecords());
            if (recStore.getNumRecords() > 0) {
                // With keepUpdated false the enumeration's set of ids stays fixed while records
                // are deleted.
                RecordEnumeration re = recStore.enumerateRecords(null, null, false);
                while (re.hasNextElement()) {
                    int id = re.nextRecordId();
                    System.out.println("RecodID to delete: " + id);
                    recStore.deleteRecord(id);
                }
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    static String[] setHighScore(String[] scores, String NouvelleEntree) {
        int i = 0;
        openRecStore();
        // Rewrites the whole store with the old entries plus the new one, so it can hold 11
        // records. The 10 highest are read back.
        deleteRecords();

        for (i = 0; i < scores.length; i++) {
            if (scores[i] != null) {
                writeRecord(scores[i], i);
            }
        }

        writeRecord(NouvelleEntree, i + 1);
        System.out.println("------------------------------");
        closeRecStore();
        // Reopens the store to read back the ten highest.
        sScoreArray = getHighScore();
        return sScoreArray;
    }

    static String[] getHighScore() {

        openRecStore();
        readRecordsUpdate();
        closeRecStore();
        // The same static array is refilled in place and returned each time, so callers share it.
        return sScoreArray;
    }
}
