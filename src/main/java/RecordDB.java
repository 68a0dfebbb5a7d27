import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Wraps one RMS store. Every method swallows exceptions and reports failure only through its
 * return value.
 */
public class RecordDB {
    private RecordStore myRecordStore;
    private String storeName;

    public static void deleteStore(String StoreName)
    {
        try{
            // Does nothing if the store is missing or still open.
            RecordStore.deleteRecordStore(StoreName);
        } catch (Exception e) {
        }
    }

    public void open(String StoreName)
    {
        storeName=StoreName;
        try {
            // Creates the store if it is missing. If opening fails, the other methods fall back to
            // their default results.
            myRecordStore = RecordStore.openRecordStore(storeName, true);
        } catch (Exception e) {
        }
    }

    public void close()
    {
        try{
            myRecordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public int getNumRecords()
    {
        int j= 0;
        try {
            j = myRecordStore.getNumRecords();
        } catch(Exception e) {
        }
        // Also 0 when the store never opened.
        return j;
    }

    /**
     * Appends the given string to the database
     *
     * @param Record
     *            string to be put into database
     * @return id of the new record, or 0 on failure
     */
    public int addRecord(String Record)
    {
        byte b[];
        int curRecord = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(baos);
        try {
            // writeUTF adds a two-byte length prefix. getRecord expects that prefix, so only
            // records written this way read back.
            outputStream.writeUTF(Record);
            b = baos.toByteArray();
            curRecord = myRecordStore.addRecord(b, 0, b.length);
        } catch (Exception e) {
        }
        // RMS record ids start at 1, so 0 cannot be a real id.
        return curRecord;
    }

    /**
     * Retrieves the record with the given id and returns it as a string
     *
     * @return the record, or null on failure
     */
    public String getRecord(int RecordNum)
    {
        String record_str=null;
        try {
            byte[] b = myRecordStore.getRecord(RecordNum);
            ByteArrayInputStream bais = new ByteArrayInputStream(b);
            DataInputStream inputStream = new DataInputStream(bais);
            record_str = inputStream.readUTF();
        } catch (Exception e) {
        }
        return record_str;
    }

}
