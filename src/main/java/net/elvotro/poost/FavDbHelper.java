/*
 * Opens the postdb SQLite database at version 1 and defines its one fav table, which holds a
 * single integer postid per row as the primary key.
 */
package net.elvotro.poost;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FavDbHelper extends SQLiteOpenHelper {
    public FavDbHelper(Context context) {
        // Raising the version number above 1 makes SQLiteOpenHelper call onUpgrade on existing
        // installs.
        super(context, "postdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // PRIMARY KEY keeps each postid unique, so a post can be stored as a favorite at most
            // once.
            String sqlQeuery="CREATE TABLE fav (postid INTEGER PRIMARY KEY );";
            db.execSQL(sqlQeuery);

          Logger.log("databasekaman ba drusti saz bu");
        }catch (SQLException ex){
            Logger.log("khata la saz kerdni mysql khata: "+ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Upgrade drops the table and creates it again, empty.
            db.execSQL("DROP TABLE IF EXISTS fav");
            // Recreating through onCreate keeps the schema in one place; SQL errors there are
            // logged, not thrown.
            onCreate(db);
        }
        catch (SQLException ex){
            Logger.log("khata la drop kerdeni table khata : "+ex);

        }

    }
}
