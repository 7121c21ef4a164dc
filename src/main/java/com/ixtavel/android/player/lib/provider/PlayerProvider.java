/*
 * Exposes a SQLite database of matches, sets, players, categories and media to other components
 * through content URIs under the authority com.ixtavel.provider.player. A static UriMatcher turns
 * each URI into an integer code, and delete, getType, insert, query and update each switch on that
 * same code to pick a table and a row filter built from the URI's path segments. Query results
 * pass through per-table projection maps that qualify column names, so the match queries can left
 * join categories. onCreate must run before any other call, because it creates the database helper
 * that every method reads. Each write notifies the content resolver, and each query cursor
 * registers for its own URI.
 */
package com.ixtavel.android.player.lib.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class PlayerProvider extends ContentProvider {

    /**
     * Maps each path to a code from 1 to 17; all five public methods switch on these numbers, so a
     * new path needs a case in each switch that should accept it. A URI matching no path gives
     * NO_MATCH, which reaches each method's default branch and throws IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Used by the match queries (codes 1, 2, 9 and 16), so it also holds the category columns
     * those queries join in.
     */
    private static HashMap matchesProjectionMap;
    /**
     * Each map is handed to SQLiteQueryBuilder.setProjectionMap; a null projection from the caller
     * selects every value in the map.
     */
    private static HashMap setsProjectionMap;
    private static HashMap playersProjectionMap;
    private static HashMap categoriesProjectionMap;
    private static HashMap mediaProjectionMap;

    /**
     * Set in onCreate; every method fetches its database from it on each call rather than keeping
     * one open.
     */
    private PlayerDatabaseHelper dbHelper;

    static {
        // init
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.ixtavel.provider.player", "matches", 1);
        uriMatcher.addURI("com.ixtavel.provider.player", "matches/#", 2);

        uriMatcher.addURI("com.ixtavel.provider.player", "sets", 3);
        uriMatcher.addURI("com.ixtavel.provider.player", "sets/#", 4);

        // In these nested paths segment 1 is the match id and segment 3 is the set index, for
        // example matches/7/sets/3.
        uriMatcher.addURI("com.ixtavel.provider.player", "matches/#/sets", 5);
        uriMatcher.addURI("com.ixtavel.provider.player", "matches/#/sets/#", 6);

        uriMatcher.addURI("com.ixtavel.provider.player", "players", 7);
        uriMatcher.addURI("com.ixtavel.provider.player", "players/#", 8);
        // For these player paths segment 1 is the number each method filters on; query and update
        // compare it with PPLAYERID for code 8, but with _id for code 15 and for the internal
        // matches path.
        uriMatcher.addURI("com.ixtavel.provider.player", "players/#/matches", 9);
        uriMatcher.addURI("com.ixtavel.provider.player", "players/#/internal", 15);
        uriMatcher.addURI("com.ixtavel.provider.player", "players/#/internal/matches", 16);

        uriMatcher.addURI("com.ixtavel.provider.player", "categories", 10);
        uriMatcher.addURI("com.ixtavel.provider.player", "categories/#", 11);

        uriMatcher.addURI("com.ixtavel.provider.player", "media", 12);
        uriMatcher.addURI("com.ixtavel.provider.player", "media/#", 13);
        uriMatcher.addURI("com.ixtavel.provider.player", "media/#/players", 14);
        // Segment 1 here is read by query, insert and delete as the player's internal id that
        // MEDPLAYERINTERNALID refers to.
        uriMatcher.addURI("com.ixtavel.provider.player", "media/#/players/internal", 17);

        matchesProjectionMap = new HashMap();
        // Keys are the names callers request; values are qualified with the table name so the
        // joined match queries know which table each column comes from.
        matchesProjectionMap.put("_id", "matches._id");
        matchesProjectionMap.put("MPLAYED", "matches.MPLAYED");
        matchesProjectionMap.put("MCREATED", "matches.MCREATED");
        matchesProjectionMap.put("MMODIFIED", "matches.MMODIFIED");
        matchesProjectionMap.put("MNOTE", "matches.MNOTE");
        matchesProjectionMap.put("MPLAYER1ID", "matches.MPLAYER1ID");
        matchesProjectionMap.put("MPLAYER2ID", "matches.MPLAYER2ID");
        matchesProjectionMap.put("MWINNERPLAYERINDEX", "matches.MWINNERPLAYERINDEX");
        matchesProjectionMap.put("MPLAYER1SETSWON", "matches.MPLAYER1SETSWON");
        matchesProjectionMap.put("MPLAYER2SETSWON", "matches.MPLAYER2SETSWON");
        matchesProjectionMap.put("MCATEGORY_ID", "matches.MCATEGORY_ID");
        matchesProjectionMap.put("MCATEGORY_INDEX", "matches.MCATEGORY_INDEX");
        matchesProjectionMap.put("MPLAYER1INTERNALID", "matches.MPLAYER1INTERNALID");
        matchesProjectionMap.put("MPLAYER2INTERNALID", "matches.MPLAYER2INTERNALID");

        // Come from the left-joined categories table; for a match whose MCATEGORY_ID matches no
        // category these columns read as null.
        matchesProjectionMap.put("CTITLE", "categories.CTITLE");
        matchesProjectionMap.put("CCOLOR", "categories.CCOLOR");
        matchesProjectionMap.put("CNONCATEGORY", "categories.CNONCATEGORY");

        setsProjectionMap = new HashMap();
        // Qualified with the sets table because the set queries join sets with matches, and both
        // tables have an _id column.
        setsProjectionMap.put("_id", "sets._id");
        setsProjectionMap.put("MATCHID", "sets.MATCHID");
        setsProjectionMap.put("SNOTE", "sets.SNOTE");
        setsProjectionMap.put("SPLAYER1SCORE", "sets.SPLAYER1SCORE");
        setsProjectionMap.put("SPLAYER2SCORE", "sets.SPLAYER2SCORE");
        setsProjectionMap.put("SINDEX", "sets.SINDEX");
        setsProjectionMap.put("SWINNERPLAYERINDEX", "sets.SWINNERPLAYERINDEX");

        playersProjectionMap = new HashMap();
        // Qualified because the player-matches queries (codes 9 and 16) read players together with
        // matches, although they use the matches map.
        playersProjectionMap.put("_id", "players._id");
        playersProjectionMap.put("PPLAYERID", "players.PPLAYERID");
        playersProjectionMap.put("PNOTE", "players.PNOTE");
        playersProjectionMap.put("PCREATED", "players.PCREATED");
        playersProjectionMap.put("PMODIFIED", "players.PMODIFIED");
        playersProjectionMap.put("PAT01", "players.PAT01");
        playersProjectionMap.put("PAT02", "players.PAT02");
        playersProjectionMap.put("PAT03", "players.PAT03");
        playersProjectionMap.put("PAT04", "players.PAT04");
        playersProjectionMap.put("PAT05", "players.PAT05");
        playersProjectionMap.put("PAT06", "players.PAT06");
        playersProjectionMap.put("PAT07", "players.PAT07");
        playersProjectionMap.put("PAT08", "players.PAT08");
        playersProjectionMap.put("PAT09", "players.PAT09");
        playersProjectionMap.put("PAT10", "players.PAT10");

        playersProjectionMap.put("PISLOCAL", "players.PISLOCAL");
        playersProjectionMap.put("PLOCALNAME", "players.PLOCALNAME");
        playersProjectionMap.put("PLOOKUPKEY", "players.PLOOKUPKEY");

        categoriesProjectionMap = new HashMap();
        // Left unqualified because the category and media queries each read a single table.
        categoriesProjectionMap.put("_id", "_id");
        categoriesProjectionMap.put("CTITLE", "CTITLE");
        categoriesProjectionMap.put("CCREATED", "CCREATED");
        categoriesProjectionMap.put("CMODIFIED", "CMODIFIED");
        categoriesProjectionMap.put("CCOLOR", "CCOLOR");
        categoriesProjectionMap.put("CORDER", "CORDER");
        categoriesProjectionMap.put("CENABLED", "CENABLED");
        categoriesProjectionMap.put("CNONCATEGORY", "CNONCATEGORY");

        mediaProjectionMap = new HashMap();
        mediaProjectionMap.put("_id", "_id");
        mediaProjectionMap.put("MEDTITLE", "MEDTITLE");
        mediaProjectionMap.put("MEDURI", "MEDURI");
        mediaProjectionMap.put("MEDCREATED", "MEDCREATED");
        mediaProjectionMap.put("MEDMODIFIED", "MEDMODIFIED");
        mediaProjectionMap.put("MEDMATCHID", "MEDMATCHID");
        mediaProjectionMap.put("MEDPLAYERID", "MEDPLAYERID");
        mediaProjectionMap.put("MEDTYPE", "MEDTYPE");
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        // Asked for a writable database on each call, since every branch deletes rows.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int affected = 0;

        // Only the codes handled below delete; any other code, such as 3, 5, 9, 15 or 16, reaches
        // default and throws.
        switch (uriMatcher.match(uri)) {
            case 1: // MATCHES
                affected = db.delete("matches", where, whereArgs);
                break;
            case 2: // MATCH
                // For matches/42, segment 1 is "42", and the match's sets are then removed by
                // MATCHID below.
                String matchid = uri.getPathSegments().get(1);
                // The caller's where is added in parentheses so that an OR inside it cannot widen
                // the id filter; for id 42 and where "MNOTE IS NULL" the clause becomes "_id=42
                // AND (MNOTE IS NULL)".
                affected = db.delete("matches", "_id=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);

                // affected holds the count of match rows removed above, not of the set rows
                // removed here.
                db.delete("sets", "MATCHID=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;

            case 4: // SET BY ID
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("sets", "_id=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;

            case 6: // SET BY INDEX IN MATCH
                // For matches/7/sets/3, set is "3" and matchid is "7", so the row removed is the
                // set with SINDEX 3 in match 7, not the row whose _id is 3.
                String set = uri.getPathSegments().get(3);
                matchid = uri.getPathSegments().get(1);

                affected = db.delete("sets", "MATCHID=" + matchid + " AND "
                        + "sets" + "."
                        + "SINDEX" + "=" + set
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;

            case 7: // PLAYERS LIST
                affected = db.delete("players", where, whereArgs);
                break;
            case 8: // PLAYER
                // Code 8 deletes by the _id column here, while query and update match code 8
                // against PPLAYERID.
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("players", "_id=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;

            case 10: // CATEGORY LIST
                affected = db.delete("categories", where, whereArgs);
                break;
            case 11: // CATEGORY
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("categories", "_id=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;

            case 12: // MEDIA LIST
                affected = db.delete("media", where, whereArgs);
                break;
            case 13: // MEDIA
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("media", "_id=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case 14: // MEDIA PER PLAYER
                // Deletes every media row linked to the player id in segment 1, narrowed by the
                // caller's where if one is given.
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("media", "MEDPLAYERID=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case 17: // MEDIA PER PLAYER - Internal
                // Same as code 14, but matches the player's internal id column.
                matchid = uri.getPathSegments().get(1);
                affected = db.delete("media", "MEDPLAYERINTERNALID=" + matchid
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;


            default:
                throw new IllegalArgumentException("Unknown URI in delete for URI: " + uri);
        }

        // Notifies observers of the request URI even when affected is 0, so cursors registered on
        // it in query reload.
        getContext().getContentResolver().notifyChange(uri, null);

        return affected;
    }

    @Override
    public String getType(Uri uri) {
        // Only the codes listed below have a MIME type; any other code, including the
        // media-per-player and player-matches-by-id paths, reaches default and throws.
        String type = null;

        switch (uriMatcher.match(uri)) {
            case 1: // MATCHES
            // The per-player match paths return a list of matches, so they share the dir type with
            // code 1.
            case 9: // MATCHES PER PLAYER
            case 16: // MATCHES - Per player - Internnal
                type = "vnd.android.cursor.dir/vnd.ixtavel.match";
                break;
            case 2: // MATCH BY ID
                type = "vnd.android.cursor.item/vnd.ixtavel.match";
                break;

            case 3: // SETS
            case 5: // SETS PER MATCH
                type = "vnd.android.cursor.dir/vnd.ixtavel.set";
                break;
            case 4: // SET BY ID
            case 6: // SET BY SET NUMBER AND MATCH
                type = "vnd.android.cursor.item/vnd.ixtavel.set";
                break;

            case 7: // PLAYERS
                type = "vnd.android.cursor.dir/vnd.ixtavel.player";
                break;
            case 8: // PLAYERS BY PLAYER ID
            // Both ways of naming one player give the item type.
            case 15: // PLAYERS BY DB ID
                type = "vnd.android.cursor.item/vnd.ixtavel.player";
                break;

            case 10: // CATEGORIES
                type = "vnd.android.cursor.dir/vnd.ixtavel.matchcategories";
                break;
            case 11: // CATEGORY BY ID
                type = "vnd.android.cursor.item/vnd.ixtavel.matchcategories";
                break;
            case 12: // MEDIA
                type = "vnd.android.cursor.dir/vnd.ixtavel.media";
                break;
            case 13: // MEDIA by id
                type = "vnd.android.cursor.item/vnd.ixtavel.media";
                break;

            default:
                throw new IllegalArgumentException("Unknown URI in Provider GetType " + uri);
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Works on a copy so that the defaults added below do not change the caller's object; null
        // input becomes an empty set of values.
        ContentValues values;
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // One timestamp is taken per insert, so the created and modified columns filled in from it
        // are equal on a new row.
        long now = System.currentTimeMillis();

        Uri newrow = null;
        // The URI is matched again for each branch, which gives the same code each time, so the
        // order of the branches only affects speed.
        if (uriMatcher.match(uri) == 1) {
            newrow = insertMatch(uri, values, now);
        } else if (uriMatcher.match(uri) == 3 || uriMatcher.match(uri) == 5) {
            newrow = insertSet(uri, values, now);
        } else if (uriMatcher.match(uri) == 10) {
            newrow = insertCategory(uri, values, now);
        } else if (uriMatcher.match(uri) == 12) {
            newrow = insertMedia(uri, values, now);
        } else if (uriMatcher.match(uri) == 14) {
            // A MEDPLAYERID passed in the values wins over the URI; for media/9/players with no
            // such key, "9" is stored.
            if (!values.containsKey("MEDPLAYERID")) {
                String playerid = uri.getPathSegments().get(1);
                values.put("MEDPLAYERID", playerid);
            }
            newrow = insertMedia(uri, values, now);
        } else if (uriMatcher.match(uri) == 17) {
            if (!values.containsKey("MEDPLAYERINTERNALID")) {
                String playerid = uri.getPathSegments().get(1);
                values.put("MEDPLAYERINTERNALID", playerid);
            }
            newrow = insertMedia(uri, values, now);
        } else if (uriMatcher.match(uri) == 7) {
            newrow = insertPlayer(uri, values, now);
        } else {
            throw new IllegalArgumentException("Unknown URI in Provider Insert " + uri);
        }
        return newrow;

    }

    /**
     * Fills in zero scores and a zero winner index when they are missing, sets MATCHID, then
     * inserts into sets.
     */
    private Uri insertSet(Uri uri, ContentValues values, Long now) {

        if (!values.containsKey("SPLAYER1SCORE")) {
            values.put("SPLAYER1SCORE", 0);
        }
        if (!values.containsKey("SPLAYER2SCORE")) {
            values.put("SPLAYER2SCORE", 0);
        }

        if (!values.containsKey("SWINNERPLAYERINDEX")) {
            values.put("SWINNERPLAYERINDEX", 0);
        }

        // the match id comes from the URI when it has one (matches/#/sets)
        if (uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1) != null) {
            // A MATCHID in the values is overwritten here; for matches/7/sets the row always gets
            // MATCHID 7.
            values.put("MATCHID", uri.getPathSegments().get(1));
        } else {
            // Reached for the plain sets path, which has one segment; a missing MATCHID then
            // defaults to 1.
            if (!values.containsKey("MATCHID")) {
                values.put("MATCHID", 1);
            }
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SNOTE is the null-column hack, which lets SQLiteDatabase.insert write a row with NULL in
        // that column if the values are empty.
        long rowId = db.insert("sets", "SNOTE", values);
        // insert returns -1 on failure, so only a positive row id is treated as success; otherwise
        // SQLException is thrown.
        if (rowId > 0) {
            // The returned URI is built from Sets.CONTENT_URI plus the new row id, not from the
            // request URI, and observers of that new URI are notified.
            Uri setUri = ContentUris.withAppendedId(Sets.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(setUri, null);
            return setUri;
        }

        throw new SQLException("Failed to insert row in Set for URI: " + uri);
    }

    private Uri insertPlayer(Uri uri, ContentValues values, Long now) {
        if (!values.containsKey("PCREATED")) {
            values.put("PCREATED", now);
        }
        if (!values.containsKey("PMODIFIED")) {
            values.put("PMODIFIED", now);
        }
        // A player inserted without PISLOCAL is stored as local.
        if (!values.containsKey("PISLOCAL")) {
            values.put("PISLOCAL", true);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // PNOTE is the null-column hack for this table.
        long rowId = db.insert("players", "PNOTE", values);
        if (rowId > 0) {
            Uri newPlayerUri = ContentUris.withAppendedId(Players.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(newPlayerUri, null);
            return newPlayerUri;
        }

        throw new SQLException("Failed to insert row with new player. Uri: " + uri);
    }

    private Uri insertMatch(Uri uri, ContentValues values, Long now) {
        // Caller-supplied timestamps are kept; only missing ones are filled with now.
        if (!values.containsKey("MCREATED")) {
            values.put("MCREATED", now);
        }
        if (!values.containsKey("MMODIFIED")) {
            values.put("MMODIFIED", now);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns Matches.CONTENT_URI plus the new row id, or throws SQLException if insert gives
        // -1.
        long rowId = db.insert("matches", "MNOTE", values);
        if (rowId > 0) {
            Uri newMatchUri = ContentUris.withAppendedId(Matches.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(newMatchUri, null);
            return newMatchUri;
        }

        throw new SQLException("Failed to insert row with new match. Uri: " + uri);
    }

    private Uri insertMedia(Uri uri, ContentValues values, Long now) {
        if (!values.containsKey("MEDCREATED")) {
            values.put("MEDCREATED", now);
        }
        if (!values.containsKey("MEDMODIFIED")) {
            values.put("MEDMODIFIED", now);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // MEDTITLE is the null-column hack for the media table.
        long rowId = db.insert("media", "MEDTITLE", values);
        if (rowId > 0) {
            Uri mediaURI = ContentUris.withAppendedId(Media.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(mediaURI, null);
            return mediaURI;
        }

        throw new SQLException("Failed to insert row - media: " + uri);
    }

    private Uri insertCategory(Uri uri, ContentValues values, Long now) {
        if (!values.containsKey("CCREATED")) {
            values.put("CCREATED", now);
        }
        // New categories default to enabled and to a normal category, that is CNONCATEGORY false.
        if (!values.containsKey("CENABLED")) {
            values.put("CENABLED", true);
        }
        if (!values.containsKey("CMODIFIED")) {
            values.put("CMODIFIED", now);
        }
        if (!values.containsKey("CNONCATEGORY")) {
            values.put("CNONCATEGORY", false);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // CTITLE is the null-column hack; the new row's URI is built on Categories.CONTENT_URI.
        long rowId = db.insert("categories", "CTITLE", values);
        if (rowId > 0) {
            Uri categoryURI = ContentUris.withAppendedId(Categories.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(categoryURI, null);
            return categoryURI;
        }

        throw new SQLException("Failed to insert row - category: " + uri);
    }

    @Override
    public boolean onCreate() {
        // Only the helper is made here; each method gets its database from it when called.
        dbHelper = new PlayerDatabaseHelper(getContext());
        return true;
    }

    /**
     * Returns the same helper the provider uses, so code holding this provider instance can reach
     * its database.
     */
    public PlayerDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A new builder per call; the switch fills in its tables, projection map and URI filter
        // before the query runs.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 1: // query to select matches
                // NestedLeftJoin is a field declared further down, giving "matches LEFT JOIN
                // categories ON matches.MCATEGORY_ID = categories._id", so matches without a
                // category still appear.
                qb.setTables("matches" + NestedLeftJoin);
                qb.setProjectionMap(matchesProjectionMap);
                break;
            case 2: // query to select specific match by ID
                qb.setTables("matches" + NestedLeftJoin);
                qb.setProjectionMap(matchesProjectionMap);
                // appendWhere text is combined by the builder with the caller's selection, so both
                // filters apply.
                qb.appendWhere("matches._id=" + uri.getPathSegments().get(1));
                break;
            case 3: // sets list
                // The inner join leaves out any set whose MATCHID has no matching row in matches.
                qb.setTables("matches INNER JOIN sets ON (matches._id = sets.MATCHID)");
                qb.setProjectionMap(setsProjectionMap);
                break;
            case 4: // sets by ID
                // Same join as code 3 through NestedInnerJoin, narrowed to one set by its _id.
                qb.setTables("matches" + NestedInnerJoin);
                qb.setProjectionMap(setsProjectionMap);
                qb.appendWhere("sets._id=" + uri.getPathSegments().get(1));
                break;
            case 5: // sets list for match
                qb.setTables("sets,matches");
                // Joins by listing both tables and placing the join condition in the where clause;
                // for matches/7/sets only sets with MATCHID 7 remain.
                qb.setProjectionMap(setsProjectionMap);
                qb.appendWhere("matches._id = sets.MATCHID AND MATCHID="
                        + uri.getPathSegments().get(1));
                break;
            case 6: // set by index and match id
                qb.setTables("sets,matches");
                qb.setProjectionMap(setsProjectionMap);
                // For matches/7/sets/3 the filter is MATCHID=7 AND sets.SINDEX=3, selecting by the
                // set's index within the match.
                qb.appendWhere("matches._id = sets.MATCHID AND MATCHID="
                        + uri.getPathSegments().get(1) + " AND sets.SINDEX=" + uri.getPathSegments().get(3));
                break;

            case 7: // players list
                qb.setTables("players");
                qb.setProjectionMap(playersProjectionMap);
                break;
            case 8: // player by player GUID.
                qb.setTables("players");
                qb.setProjectionMap(playersProjectionMap);
                // Code 8 filters on PPLAYERID, the player id column, while code 15 below filters
                // on the row _id.
                qb.appendWhere("PPLAYERID=" + uri.getPathSegments().get(1));
                break;
            case 15: // player by DB GUID.
                qb.setTables("players");
                qb.setProjectionMap(playersProjectionMap);
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case 9: // Matches for player
                // Pairs each player with every match, then keeps the pairs where that player is
                // either side; for players/5/matches this gives the matches whose MPLAYER1ID or
                // MPLAYER2ID equals the PPLAYERID 5. The matches map means only match and category
                // columns can be selected.
                qb.setTables("players,matches" + NestedLeftJoin);
                qb.setProjectionMap(matchesProjectionMap);
                qb.appendWhere(
                        "(matches.MPLAYER1ID = players.PPLAYERID OR matches.MPLAYER2ID = players.PPLAYERID) AND PPLAYERID="
                                + uri.getPathSegments().get(1));
                break;
            case 16: // Matches for player internal (database id)
                // Same as code 9, but compares the internal id columns with players._id.
                qb.setTables("players,matches" + NestedLeftJoin);
                qb.setProjectionMap(matchesProjectionMap);
                qb.appendWhere(
                        "(matches.MPLAYER1INTERNALID = players._id OR matches.MPLAYER2INTERNALID = players._id) AND players._id="
                                + uri.getPathSegments().get(1));
                break;

            case 10: // category list
                qb.setTables("categories");
                qb.setProjectionMap(categoriesProjectionMap);
                break;
            case 11: // category by ID
                qb.setTables("categories");
                qb.setProjectionMap(categoriesProjectionMap);
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;

            case 12: // media list
                qb.setTables("media");
                qb.setProjectionMap(mediaProjectionMap);
                break;
            case 13: // media by ID
                qb.setTables("media");
                qb.setProjectionMap(mediaProjectionMap);
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case 14: // media for player
                qb.setTables("media");
                qb.setProjectionMap(mediaProjectionMap);
                qb.appendWhere("MEDPLAYERID=" + uri.getPathSegments().get(1));
                break;
            case 17: // media for player
                qb.setTables("media");
                qb.setProjectionMap(mediaProjectionMap);
                qb.appendWhere("MEDPLAYERINTERNALID=" + uri.getPathSegments().get(1));
                break;

            // END OF URI SWITCH
            default:
                throw new IllegalArgumentException("Unknown URI in Provider Query " + uri);
        }

        String orderBy;
        // The defaults below apply only when the caller gives no sort order; a given sortOrder is
        // passed through unchanged.
        if (TextUtils.isEmpty(sortOrder)) {

            switch (uriMatcher.match(uri)) {
                case 1: // Setup order for matches
                    orderBy = "MPLAYED DESC";
                    break;
                case 2: // MATCHES BY ID
                    orderBy = "MPLAYED DESC";
                    break;

                case 3: // SETS
                    orderBy = "sets.SINDEX ASC";
                    break;

                case 4: // SETS BY ID
                case 5: // SETS PER MATCH
                case 6: // SETS - set by index for match
                    orderBy = "sets.SINDEX ASC";
                    break;

                case 7: // Players list
                case 8: // Player by id
                case 15: // Players by DB GUID
                    orderBy = "PMODIFIED DESC";
                    break;

                case 9: // All Matches for player
                case 16: // All Matches for player in internal GUID
                    orderBy = "MPLAYED DESC";
                    break;

                case 10: // Category list
                case 11: // Category by ID
                    // Booleans are stored as 1 or 0, so DESC lists rows with CNONCATEGORY true
                    // first, then sorts by title ignoring case through UPPER.
                    orderBy = "CNONCATEGORY DESC, UPPER(categories.CTITLE) ASC";
                    break;

                case 12: // MEDIA
                case 13: // MEDIA by ID
                case 14: // MEDIA by Player ID
                case 17: // MEDIA by Player DB GUID
                    // Media rows are sorted by title ascending, which is SQL's default direction.
                    orderBy = "MEDTITLE";
                    break;

                default:
                    orderBy = "MPLAYED DESC";
                    break;
            }
        } else {
            orderBy = sortOrder;
        }

        // Reads use the readable database; group-by and having are passed as null below.
        SQLiteDatabase query_database = dbHelper.getReadableDatabase();

        Cursor c = qb.query(query_database, projection, selection, selectionArgs, null, null, orderBy);

        // Registers the cursor on the request URI, so the notifyChange calls made by delete,
        // update and insert on that URI tell it to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Instance fields holding join text that query appends after "matches"; each starts with a
     * space so the concatenation stays valid SQL.
     */
    final String NestedLeftJoin = " LEFT JOIN categories ON matches.MCATEGORY_ID = categories._id";
    final String NestedInnerJoin = " INNER JOIN sets ON (matches._id = sets.MATCHID)";

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A writable database is needed because each handled branch updates rows.
        SQLiteDatabase query_database = dbHelper.getWritableDatabase();

        int affected = 0;

        // Only the codes handled below update; any other code, such as 5, 7, 9, 14, 16 or 17,
        // reaches default and throws.
        switch (uriMatcher.match(uri)) {
            case 1: // MATCHES
                affected = query_database.update("matches", values, selection, selectionArgs);
                break;
            case 2: // MATCH BY ID
                String matchid = uri.getPathSegments().get(1);
                // The caller's selection is added in parentheses after the id filter, as in
                // delete.
                affected = query_database.update("matches", values, "_id=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);
                break;

            case 3: // SETS
                affected = query_database.update("sets", values, selection, selectionArgs);
                break;

            case 4: // SET BY ID
                matchid = uri.getPathSegments().get(1);
                // For sets/12, only the set whose _id is 12 can change.
                affected = query_database.update("sets", values, "sets._id=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);
                break;

            case 6: // SET BY INDEX IN MATCH
                String set = uri.getPathSegments().get(3);
                matchid = uri.getPathSegments().get(1);

                // For matches/7/sets/3 this updates the set with SINDEX 3 in match 7.
                affected = query_database.update("sets", values, "sets.MATCHID=" + matchid + " AND "
                        + "sets" + "."
                        + "SINDEX" + "=" + set
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);
                break;

            case 8: // UPDATE PLAYER
                matchid = uri.getPathSegments().get(1);
                // Code 8 updates by PPLAYERID, while code 15 below updates by _id.
                affected = query_database.update("players", values, "PPLAYERID=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);

                break;

            case 10: // CATEGORY LIST
                affected = query_database.update("categories", values, selection, selectionArgs);
                break;
            case 11: // CATEGORY BY ID
                matchid = uri.getPathSegments().get(1);
                affected = query_database.update("categories", values, "_id=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);
                break;

            case 12: // MEDIA LIST
                affected = query_database.update("media", values, selection, selectionArgs);
                break;
            case 13: // MEDIA BY ID
                matchid = uri.getPathSegments().get(1);
                affected = query_database.update("media", values, "_id=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);
                break;

            case 15: // UPDATE PLAYER BY DB GUID
                matchid = uri.getPathSegments().get(1);
                affected = query_database.update("players", values, "_id=" + matchid
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs);

                break;

            // END OF URI SWITCH
            default:
                throw new IllegalArgumentException("Unknown URI for update. URI: " + uri);
        }

        // Observers of the request URI are notified even when no row changed, and affected reports
        // the number of rows the update touched.
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }
}
