/*
 * Runs SaveStore on the Robolectric application's files directory. A new store reports state 1,
 * and creating it and reopening turn that to 0. Writes replace the content, getInfo lists matching
 * files, and reading a store without a file throws.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import TalvoRix.IApplication;

@RunWith(RobolectricTestRunner.class)
public class SaveStoreTest
{
  @Before
  public void context()
  {
    // open reads the files directory through this static context, so it must be set before any
    // store is opened.
    IApplication.context = RuntimeEnvironment.getApplication();
  }

  @Test
  public void storeIsCreatedReopenedReadWrittenAndListed() throws Exception
  {
    SaveStore store = SaveStore.open("N");
    assertEquals(1, store.getState());
    // Only the first 3 of the 4 bytes are written, so the read below gives 1, 2, 3.
    store.create(new byte[] { 1, 2, 3, 9 }, 3);
    store.close();

    store = SaveStore.open("N");
    assertEquals(0, store.getState());
    assertArrayEquals(new byte[] { 1, 2, 3 }, store.read());
    store.write(new byte[] { 7, 8 }, 2);
    assertArrayEquals(new byte[] { 7, 8 }, store.read());

    File dir = IApplication.context.getFilesDir();
    assertTrue(new File(dir, "N2.dat").createNewFile());
    assertTrue(new File(dir, "Nx.dat").createNewFile());
    String info = store.getInfo();
    // After the 2-byte write the file holds 2 bytes, and the name filter is expected to take
    // N2.dat but leave Nx.dat out.
    assertTrue(info, info.contains("N.dat 2 bytes"));
    assertTrue(info, info.contains("N2.dat"));
    assertFalse(info, info.contains("Nx.dat"));
    store.close();
  }

  @Test(expected = StorageNotFoundException.class)
  public void readOfAStoreWithoutFileThrowsNotFound() throws Exception
  {
    SaveStore.open("missing").read();
  }
}
