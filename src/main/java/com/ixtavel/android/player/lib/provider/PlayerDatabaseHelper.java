package com.ixtavel.android.player.lib.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixtavel.android.player.lib.StringResources;

/**
 * Owns the player.db schema: onCreate builds the current layout directly, and onUpgrade walks
 * older files forward one step at a time.
 */
public class PlayerDatabaseHelper extends SQLiteOpenHelper {

	static final private String DATABASE_NAME = "player.db";
	/**
	 * Raising this without adding a matching step in onUpgrade sends every existing install into
	 * the wipe branch, losing all stored data.
	 */
	static final private int DATABASE_VERSION = 4;
	
	private Context context;
	
	// Migrating from version 1 to 2 - categories added
	private final int upgradeStepOne = 1;
	
	// Migrating from 2 to 3 - media added
	private final int upgradeStepTwo = 2;
	
	/**
	 * Package-private, so only classes in this package can open the database.
	 */
	PlayerDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/*
	 * Trigger that adds both players of an updated match to the players table,
	 * unless a player with that PLAYER_ID is already stored or the id is negative.
	 */
	private void createPlayersFromMatchesTrigger(SQLiteDatabase db) {
		db.execSQL("CREATE TRIGGER \"update_players_from_matches\" "
						+ "AFTER UPDATE ON matches FOR EACH ROW "
						+ "BEGIN "
						+ "INSERT INTO players (PPLAYERID, PCREATED, PMODIFIED) "
						+ "SELECT NEW.MPLAYER1ID, NEW.MCREATED, NEW.MMODIFIED "
						+ "WHERE NOT EXISTS (SELECT 1 FROM players WHERE PPLAYERID = NEW.MPLAYER1ID) "
						+ "AND NEW.MPLAYER1ID > -1; "
						+ " INSERT INTO players (PPLAYERID, PCREATED, PMODIFIED) "
						+ "SELECT NEW.MPLAYER2ID, NEW.MCREATED, NEW.MMODIFIED "
						+ "WHERE NOT EXISTS (SELECT 1 FROM players WHERE PPLAYERID = NEW.MPLAYER2ID) "
						+ "AND NEW.MPLAYER2ID > -1; "
						+ " END");
	}
	
	/*
	 * Create function for the categories table.
	 */
	private void createCategoriesTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS categories (_id"
				+ " INTEGER PRIMARY KEY,"
				+ "CTITLE TEXT DEFAULT \"\","
				+ "CORDER INTEGER,"
				+ "CENABLED BOOL NOT NULL DEFAULT TRUE,"
				+ "CCOLOR INTEGER,"
				+ "CCREATED INTEGER,"
				+ "CMODIFIED INTEGER,"
				+ "CNONCATEGORY BOOL NOT NULL DEFAULT TRUE"
				+ ");");
		
		/*
		 * Use a trigger so we don't have to clean up when a category is deleted.  If a category is deleted
		 * then any matches assigned to that category will just be "no category."
		 */
		db.execSQL("CREATE TRIGGER \"match_fix_after_category_delete\""
				+ " AFTER DELETE ON categories BEGIN UPDATE matches"
				+ " SET MCATEGORY_ID = null, MCATEGORY_INDEX = null " + " WHERE "
				+ "MCATEGORY_ID = old._ID; "
				+ " END");
	}

	/*
	 * Create function for the media table
	 */
	private void createMediaTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS media (_id"
				+ " INTEGER PRIMARY KEY,"
				+ "MEDTITLE TEXT DEFAULT \"\","
				+ "MEDTYPE INTEGER,"
				+ "MEDURI TEXT,"
				+ "MEDCREATED INTEGER,"
				+ "MEDMODIFIED INTEGER,"
				+ "MEDPLAYERID INTEGER, "
				+ "MEDMATCHID INTEGER, "
				+ "MEDPLAYERINTERNALID INTEGER "
				+ ");");
	}
	
	
	
	/**
	 * Inserts five categories with orders 0 to 4 and one shared timestamp. Values persist in the
	 * reused ContentValues, so later rows keep the earlier fields that are not overwritten.
	 */
	private void insertDefaultCategories(SQLiteDatabase db) {
		
		ContentValues defaultCats = new ContentValues();
		
		Long now = Long.valueOf(System.currentTimeMillis());
		
		/*
		 *  First "category" is the "uncategorized" one
		 */
		defaultCats.put("CTITLE", context.getString(StringResources.defCategory0));
		defaultCats.put("CORDER", "0");
		defaultCats.put("CCOLOR", "-16777216");
		defaultCats.put("CCREATED", now);
		defaultCats.put("CMODIFIED", now);
		// Only this first row keeps CNONCATEGORY true, marking it as the uncategorized entry.
		defaultCats.put("CNONCATEGORY", true);
		db.insert("categories", null, defaultCats);
		
		defaultCats.put("CTITLE", context.getString(StringResources.defCategory1));
		// Must be reset here, or every later row would inherit true from the first insert.
		defaultCats.put("CNONCATEGORY", false);
		defaultCats.put("CORDER", "1");
		defaultCats.put("CCOLOR", "-253440");
		defaultCats.put("CCREATED", now);
		defaultCats.put("CMODIFIED", now);
		db.insert("categories", null, defaultCats);

		// CCREATED, CMODIFIED and CNONCATEGORY carry over from the previous row unchanged.
		defaultCats.put("CTITLE", context.getString(StringResources.defCategory2));
		defaultCats.put("CORDER", "2");
		defaultCats.put("CCOLOR", "-15663600");
		db.insert("categories", null, defaultCats);
		
		defaultCats.put("CTITLE", context.getString(StringResources.defCategory3));
		defaultCats.put("CORDER", "3");
		defaultCats.put("CCOLOR", "-13312");
		db.insert("categories", null, defaultCats);
		
		defaultCats.put("CTITLE", context.getString(StringResources.defCategory4));
		defaultCats.put("CORDER", "4");
		defaultCats.put("CCOLOR", "-15724292");
		db.insert("categories", null, defaultCats);
		
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		
		
		// The column list must match what a database upgraded through every onUpgrade step ends up
		// with, since both paths are treated as the same version.
		db.execSQL("CREATE TABLE matches (_id"
				+ " INTEGER PRIMARY KEY,MNOTE"
				+ " TEXT DEFAULT \"\",MPLAYER1ID INTEGER,"
				+ "MPLAYER2ID INTEGER,"
				+ "MWINNERPLAYERINDEX INTEGER,"
				+ "MPLAYER1SETSWON INTEGER,"
				+ "MPLAYER2SETSWON INTEGER,"
				+ "MPLAYED INTEGER,"
				+ "MCREATED INTEGER,"
				+ "MMODIFIED INTEGER,"
				+ "MCATEGORY_ID INTEGER,"
				+ "MCATEGORY_INDEX INTEGER, "
				+ "MPLAYER1INTERNALID INTEGER, "
				+ "MPLAYER2INTERNALID INTEGER"
				+ " );");
		
		// The trigger fires on UPDATE only, so inserting a match alone adds no players rows.
		createPlayersFromMatchesTrigger(db);

		db.execSQL("CREATE TABLE sets (_id" 
				+ " INTEGER PRIMARY KEY,"
				+ "MATCHID INTEGER," 
				+ "SNOTE"
				+ " TEXT DEFAULT \"\",SPLAYER1SCORE INTEGER,"
				+ "SPLAYER2SCORE INTEGER,"
				+ "SWINNERPLAYERINDEX INTEGER,"
				+ "SINDEX INTEGER" 
				+ ");");
		
		/*
		 * Using a trigger updates SETINDEX column.
		 * This provides an automatic counter so that when
		 * sets are added to a match, there's no need for
		 * a lookup or counting in code.
		 */
		db.execSQL("CREATE TRIGGER \"update_sets_sindex\""
				+ " AFTER INSERT ON sets FOR EACH ROW BEGIN "
				+ "UPDATE sets SET SINDEX" + 
				" = (select ifnull(max(SINDEX+1),1) FROM sets" 
				+ " WHERE MATCHID = NEW.MATCHID) WHERE _id = NEW.rowid; " 
				+ "END");
		
		
		// The UNIQUE PPLAYERID backs the NOT EXISTS guard in the players trigger; a duplicate
		// insert from elsewhere would fail.
		db.execSQL("CREATE TABLE players" 
				+ " (_id"
				+ " INTEGER PRIMARY KEY,"
				+ "PPLAYERID INTEGER UNIQUE,"
				+ "PCREATED INTEGER,"
				+ "PMODIFIED INTEGER,"
				+ "PNOTE TEXT DEFAULT \"\","
				+ "PAT01 FLOAT," 
				+ "PAT02 FLOAT," 
				+ "PAT03 FLOAT," 
				+ "PAT04 FLOAT," 
				+ "PAT05 FLOAT," 
				+ "PAT06 FLOAT," 
				+ "PAT07 FLOAT," 
				+ "PAT08 FLOAT," 
				+ "PAT09 FLOAT," 
				+ "PAT10 FLOAT," 
				+ "PISLOCAL BOOL NOT NULL DEFAULT FALSE,"
				+ "PLOCALNAME TEXT DEFAULT \"\"," 
				+ "PLOOKUPKEY TEXT DEFAULT \"\""
				+ ");");

		/* categories table and initial data */
		createCategoriesTable(db);
		// Runs after createCategoriesTable, which also creates the delete trigger that refers to
		// matches, so matches must already exist.
		insertDefaultCategories(db);
		
		/* media table */
		createMediaTable(db);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps are chained: each block advances upgradeVersion so one call can go from 1 all the
		// way to 4.
		int upgradeVersion = oldVersion;
		
		/* Upgrade would not work if version is (somehow) 0 */
		if ( upgradeVersion == 0 )
			upgradeVersion = upgradeStepOne;
		
		/* First upgrade step adds categories table */
		if ( upgradeVersion == upgradeStepOne ) {
			// Each step commits in its own transaction, so a failure in a later step leaves the
			// earlier steps applied.
			db.beginTransaction();
			try {
				db.execSQL("ALTER TABLE matches ADD COLUMN MCATEGORY_ID INTEGER");
				db.execSQL("ALTER TABLE matches ADD COLUMN MCATEGORY_INDEX INTEGER");
				createCategoriesTable(db);
				insertDefaultCategories(db);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			upgradeVersion = upgradeStepTwo;
		}

		/* Second upgrade step adds media table */
		boolean mediaCreated = false;
		if ( upgradeVersion == upgradeStepTwo ) {
			db.beginTransaction();
			try {
				createMediaTable(db);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			// A media table built just now already has MEDPLAYERINTERNALID, and adding it again in
			// step three would fail.
			mediaCreated = true;
			upgradeVersion = 3;
		}
		
		/* Third upgrade step recreates the players trigger, adds the local
		 * player columns to players and the internal player id columns to
		 * media (unless just created with it) and matches.
		 * */ 
		if ( upgradeVersion == 3 ) {
			db.beginTransaction();
			try {
				// Dropped before being recreated, because CREATE TRIGGER without IF NOT EXISTS
				// fails if the trigger is already there.
				db.execSQL("DROP TRIGGER IF EXISTS update_players_from_matches");
				createPlayersFromMatchesTrigger(db);
				db.execSQL("ALTER TABLE players ADD COLUMN PISLOCAL BOOL NOT NULL DEFAULT FALSE");
				db.execSQL("ALTER TABLE players ADD COLUMN PLOCALNAME TEXT DEFAULT \"\"");
				db.execSQL("ALTER TABLE players ADD COLUMN PLOOKUPKEY TEXT DEFAULT \"\"");
				if ( mediaCreated == false ) {
					db.execSQL("ALTER TABLE media ADD COLUMN MEDPLAYERINTERNALID INTEGER ");
				}
				db.execSQL("ALTER TABLE matches ADD COLUMN MPLAYER1INTERNALID INTEGER ");
				db.execSQL("ALTER TABLE matches ADD COLUMN MPLAYER2INTERNALID INTEGER ");

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			upgradeVersion = 4;
		}

		
		
		// Covers any start version the steps do not reach, such as one newer than
		// DATABASE_VERSION. Every table and trigger is dropped and rebuilt empty.
		if ( upgradeVersion != newVersion ) {
			Log.w("PlayerProvider", "Got stuck trying to upgrade from version "
						+ upgradeVersion + ", must wipe the matches provider");
			db.execSQL("DROP TABLE IF EXISTS matches");
			db.execSQL("DROP TABLE IF EXISTS sets");
			db.execSQL("DROP TABLE IF EXISTS players");
			db.execSQL("DROP TABLE IF EXISTS categories");
			db.execSQL("DROP TRIGGER IF EXISTS match_fix_after_category_delete");
			db.execSQL("DROP TABLE IF EXISTS media");
			db.execSQL("DROP TRIGGER IF EXISTS update_players_from_matches");
			db.execSQL("DROP TRIGGER IF EXISTS update_sets_sindex");
			onCreate(db);
		}
	}
}
