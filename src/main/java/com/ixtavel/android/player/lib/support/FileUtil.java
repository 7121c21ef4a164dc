/*
 * Helpers for external-storage folders, file copy, delete and rename, and swapping a SQLite
 * database file under its SQLiteOpenHelper. Folder creation and copying synchronize on one shared
 * lock, so within the process they run one at a time.
 */
package com.ixtavel.android.player.lib.support;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtil {
	/**
	 * A zero-length array used only as a monitor.
	 */
	public static final Object [] lock = new Object[0];
	
	public static File createFolder(File root){
		// Resolves to <root>/ff/files/.
		File folder = new File(root + "/ff/files/");
		synchronized (lock) {
			try
			{
				folder.mkdirs();
				// On an existing directory, createNewFile returns false without throwing. The
				// folder is returned whether or not creation worked.
				folder.createNewFile();
			}
			catch(IOException ioex)
			{
				Log.e("FF ShoppingList FileUtil", "Error creating file", ioex);
			}
		}
		return folder;
	
	}
	public static File getAppFilesDir(String pack){
		// Resolves to <external storage>/Android/data/<pack>/files/, creating it if needed.
		return getExternalFile(pack, "/files/");
	}
	private static File getExternalFile(String pack, String extFile) {
		File filesDir = new File(Environment.getExternalStorageDirectory()
				+ "/Android/data/" + pack + extFile);

		synchronized (lock) {
			try {
				filesDir.mkdirs();
				filesDir.createNewFile();

			} catch (IOException ioex) {
				Log.e("FF ShoppingList FileUtil", "Error creating file", ioex);
			}
		}
		return filesDir;
	}
	
	public static boolean isExternalStorageMounted(){
		String stat = Environment.getExternalStorageState();
		// Only a writable mount counts. isExternalStorageReadable also accepts a read-only mount.
		return stat.equals(Environment.MEDIA_MOUNTED);
	}
	public static boolean copyFile(File src, File dst) {
		FileChannel inChannel = null, outChannel = null;
		synchronized (lock) {
			boolean ret = false;

			try {
				inChannel = new FileInputStream(src).getChannel();
				// FileOutputStream truncates dst, so an existing file is overwritten.
				outChannel = new FileOutputStream(dst).getChannel();

				// Copies from offset 0 for the source's whole size.
				inChannel.transferTo(0, inChannel.size(), outChannel);
				// Only reached without an exception. Any failure leaves false, and the exception
				// is swallowed.
				ret = true;
			} catch (FileNotFoundException e) {
				e.getMessage();
			} catch (IOException e) {
				e.getMessage();
			} finally {
				// Each channel is closed on its own, so a failure to open dst still closes src.
				if (inChannel != null && inChannel.isOpen()) {
					try {
						inChannel.close();
					} catch (IOException e) {
					}
				}
				if (outChannel != null && outChannel.isOpen()) {
					try {
						outChannel.close();
					} catch (IOException e) {
					}
				}

			}

			return ret;
		}
	}
	
	/**
	 * @return true if the new file existed and was copied over the database, else false.
	 * 
	 * The helper is closed before the copy and the database is opened once
	 * through the helper afterwards.
	 */
	public static boolean replaceDatabase(File db, File theNewOne, SQLiteOpenHelper helper) {
			boolean copyok = false;
			// Closed first so that no open connection holds the old file while it is replaced.
			helper.close();
			if (theNewOne.exists()) {
				copyok = FileUtil.copyFile(theNewOne, db);
				// Reopening through the helper applies its create or upgrade logic to the copied
				// file. If theNewOne is missing, the helper is left closed.
				SQLiteDatabase test = helper.getWritableDatabase();
				test.close();
			}
			return copyok;
	}
	public static boolean deleteFile(File dir, String filename)
	{
		File toDelete = new File(dir,filename);
		// Directories and missing paths return false without deleting anything.
		if (toDelete.isFile())
		{
			return toDelete.delete();
		}
		return false;
	}
	public static boolean renameFile(File dir, String oldName, String newName)
	{
		File oldFile=new File(dir, oldName);		
		File newFile = new File(dir, newName);
		if (oldFile.isFile())
		{
			// Both names are resolved in the same directory, so this only renames and never moves
			// the file elsewhere.
			return oldFile.renameTo(newFile);
		}
		return false;
	}
	public static boolean isExternalStorageReadable() {
	    String state = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(state) ||
	        Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        return true;
	    }
	    return false;
	}

}
