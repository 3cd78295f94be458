/*
 * Stores scores in a SQLite database named downhill. On first open the helper creates a
 * single-column score table and a level table. insertTop appends score rows, and selectTopScore
 * reads the row the cursor reaches last.
 */
package com.brinolor.downhill.define;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Helper extends SQLiteOpenHelper{

	private final static String DB_NAME = "downhill";
	private final static String TBL_NAME = "score";
	private final static String COL_TBL = "top_score";
	
	public DB_Helper(Context context) {
		super(context, DB_NAME, null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {	
		// top_score is the INTEGER PRIMARY KEY, so inserting a value already present fails, and
		// insert then returns -1 rather than throwing.
		String CREATE_DB = "CREATE TABLE IF NOT EXISTS " + TBL_NAME+ " ("+COL_TBL+" INTEGER PRIMARY KEY)";
		String CREATE_TABLE = "CREATE TABLE level (id_map INTEGER , id_level INTEGER)";
		db.execSQL(CREATE_DB);
		db.execSQL(CREATE_TABLE);
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	
	}
	
	
	/**
	 * Keeps the top_score from the final row the cursor reaches, with no ordering applied in the
	 * query; an empty table gives 0.
	 */
	public int selectTopScore(){
		 String selectQuery = "SELECT "+COL_TBL+" FROM " + TBL_NAME;
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = db.rawQuery(selectQuery, null);
		 int value = 0;
		 if (cursor.moveToLast()) {
			value = cursor.getInt(0);
		}
		 cursor.close();
		 return value;		
	}
	
	/**
	 * The comparison is strict, so a score equal to the stored one is not a new top, while any
	 * positive score beats an empty table.
	 */
	public boolean isTop(int score){
		return score > selectTopScore();
	}
	
	public void insertTop(int score){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(COL_TBL, score);
		db.insert(TBL_NAME, null, cv);
	}
	
	
}
