/*
 * Checks that StringRecordStore returns each string by the id addRecord gave, null for an id never
 * given, and an empty store after delete and reopen.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StringRecordStoreTest {

	@Test
	public void stringsReadBackByTheirIdsUntilTheStoreIsDeleted() throws Exception {
		Emulator.start();
		StringRecordStore store = new StringRecordStore();
		store.openStore("strings");
		int first = store.addRecord("first");
		int second = store.addRecord("second");
		assertEquals("first", store.getRecord(first));
		assertEquals("second", store.getRecord(second));
		assertEquals(2, store.getRecordCount());
		assertNull(store.getRecord(second + 1));

		// The store is closed before it is deleted.
		store.closeStore();
		StringRecordStore.deleteStore("strings");
		store.openStore("strings");
		assertEquals(0, store.getRecordCount());
		store.closeStore();
	}
}
