import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class StringRecordStore {

	// the underlying record store and its name
	private RecordStore store;
	private String name;

	// constructor
	public StringRecordStore() {
	}

	// static method to delete a string record store
	public static void deleteStore(String name) {
		// Errors are swallowed, including the one RMS raises while the store is still open.
		try
		{
			RecordStore.deleteRecordStore(name);
		}
		catch (Exception e)
		{
		}
	}

	// open the record store
	public void openStore(String name) {
		// This must run before the other methods, or they fail silently and return 0 or null.
		this.name = name;
		try
		{
			// open the record store and create it if necessary
			store = RecordStore.openRecordStore( this.name, true );
		}
		catch (Exception e)
		{
		}
	}

	// close the record store
	public void closeStore()
	{
		try
		{
			store.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	// get the number of records in the store
	public int getRecordCount()
	{
		int num = 0;
		try
		{
			num = store.getNumRecords();
		}
		catch (Exception e)
		{
		}
		return num;
	}

	// method to add a record to the store
	public int addRecord(String data) {
		// return value: ID of the new record
		int id = 0;

		// open a ByteArrayOutputStream for writing
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		// writeUTF adds a two-byte length prefix and fails above 65535 encoded bytes. A failure
		// returns 0, which RMS never uses as a record ID.
		DataOutputStream ds = new DataOutputStream(bs);

		try
		{
			// write a line into the ByteArrayOutputStream
			ds.writeUTF(data);

			// get the bytes from the ByteArrayOutputStream
			byte[] bytes = bs.toByteArray();

			// add the record
			id = store.addRecord(bytes, 0, bytes.length);
		}
		catch (Exception e)
		{
		}

		return id;
	}

	// method to read a record from the string record store
	public String getRecord(int id)
	{
		// return value: the string read out from the store
		String data = null;

		try
		{
			// get the bytes from the record store
			byte[] bytes = store.getRecord(id);

			// open a ByteArrayInputStream for reading the data
			ByteArrayInputStream is = new ByteArrayInputStream(bytes);

			// Only records written in addRecord's writeUTF format read back. Anything else yields
			// null.
			DataInputStream input = new DataInputStream(is);

			// read one line from the ByteArrayInputStream
			data = input.readUTF();
		}
		catch (Exception e)
		{
		}

		return data;
	}
}
