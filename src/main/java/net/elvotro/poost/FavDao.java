/*
 * Stores favorite post ids in the fav table of the SQLite database opened by FavDbHelper and turns
 * them back into posts. Each method gets the database from the helper on its own. getFavorites
 * maps every stored id to a PostBone through PostFactory.getPost. removeFavorite and isFavorite
 * close the database before returning, while addFavorite and getFavorites leave it open.
 */
package net.elvotro.poost;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavDao {
    private FavDbHelper dbHelper;
    private Context context;
    private PostFactory postFactory;

    public FavDao(Context context){
        this.context=context;
        dbHelper=new FavDbHelper(context);
        postFactory=new PostFactory();
    }

    /**
     * Returns the new row id, or -1 when the insert fails, as it does for a postid already stored,
     * since postid is the primary key.
     */
    public long addFavorite(int postId){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("postid",postId);
         return db.insert("fav",null,values);
    }

    public List getFavorites(){
        List favoriteList=new ArrayList<>();
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // With no selection, every saved id comes back, in the table's default order.
        Cursor cursor=db.query("fav",new String[]{"postid"},null,null,null,null,null);
        while (cursor.moveToNext()){
            int postId=cursor.getInt(cursor.getColumnIndex("postid"));
            // Each id is resolved by PostFactory, and the list holds whatever getPost returns for
            // it.
            PostBone postBone=postFactory.getPost(postId);
            favoriteList.add(postBone);
        }
        cursor.close();
        Logger.log("sizi skinarrayList :"+favoriteList.size());

        return favoriteList;
    }



    public boolean removeFavorite(int postId){
        SQLiteDatabase db =dbHelper.getWritableDatabase();

        // delete returns the number of rows removed; because postid is the primary key, this is 0
        // or 1.
        if(db.delete("fav","postid =? ",new String[]{Integer.toString(postId)})>0){
            db.close();
            return true;
        }
        db.close();

        return false;
    }

    /**
     * Returns true when a row with this postid exists, found by counting the matching rows.
     */
    public boolean isFavorite(int postId){
        SQLiteDatabase db =dbHelper.getWritableDatabase();

        Cursor cursor=db.query("fav",new String[]{"postid"},"postid =? ",new String[]{String.valueOf(postId)},null,null,null);
        int count=cursor.getCount();
        cursor.close();
        if(count>0){
            db.close();
            return true;
        }
        db.close();

        return false;
    }
}
