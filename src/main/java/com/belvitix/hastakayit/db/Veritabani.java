/*
 * Keeps patient records in a single SQLite table, hastalar, reached through the inner
 * SQLiteOpenHelper subclass. Callers construct it with a Context, call Open to get a writable and
 * a readable handle, run getAllValues or ekle, then call Close. hastabilgicek does its own Open
 * and Close. The writable handle is static, so each Open on any instance replaces it, and the
 * static hastasil deletes through whichever instance opened last. Callers index cursor columns by
 * their position in the query arrays, with id at 0 and Isim at 1.
 */
package com.belvitix.hastakayit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class Veritabani {

    public static final String DB_Name ="Hastalar";
    /**
     * Raising this number makes onUpgrade run, which drops the table and every stored record.
     */
    public static final int DB_Version = 1;

    String hastaBilgisi;

    private  DBHelper ourHelper;
    private Context ourContext;

    /**
     * Shared by all instances: the last Open on any instance decides which database hastasil and
     * ekle write to.
     */
    public static  SQLiteDatabase Veritabanimyaz;
    private SQLiteDatabase Veritabanimoku;

    public Veritabani(Context c) {

        ourContext=c;
    }

    /**
     * Each call builds a new helper, so Open must run before getAllValues or ekle, which otherwise
     * hit null handles.
     */
    public  Veritabani Open(){

        ourHelper = new DBHelper(ourContext);
        Veritabanimyaz=ourHelper.getWritableDatabase();
        Veritabanimoku=ourHelper.getReadableDatabase();
        return  this;
    }

    /**
     * Closing the helper closes both handles, so a cursor from getAllValues must be fully read
     * before this.
     */
    public Veritabani Close(){

        ourHelper.close();
        return this;
    }

    public Cursor getAllValues(){

        // The order fixes cursor indices: 0 is id, 1 is Isim, and so on up to 10 for Teshis.
        String [] kolonlar ={"id","Isim","Cinsiyet","Telefon","Adres","Mail","Yas","Hastalik","Ilac","Sikayet","Teshis"};

        return  Veritabanimoku.query("hastalar",kolonlar,null,null,null,null,null);

    }

    /**
     * id is left out so AUTOINCREMENT assigns the next value. insert reports failure by returning
     * -1 rather than throwing, and this method returns nothing.
     */
    public void ekle(String isim,String cinsiyet,String tel,String adres,String mail,int yas,String hastalik,String ilac,String sikayet,String teshis){

        ContentValues cv = new ContentValues();
        cv.put("Isim",isim);
        cv.put("Cinsiyet",cinsiyet);
        cv.put("Telefon",tel);
        cv.put("Adres",adres);
        cv.put("Mail",mail);
        cv.put("Yas",yas);
        cv.put("Hastalik",hastalik);
        cv.put("Ilac",ilac);
        cv.put("Sikayet",sikayet);
        cv.put("Teshis",teshis);

        Veritabanimyaz.insert("hastalar",null,cv);

    }

    /**
     * Opens and closes the database itself. If no row has this id, it returns null.
     */
    public String hastabilgicek(int deger){

        String[] kolonlar = new String[] {"id","Isim", "Cinsiyet","Telefon","Adres","Mail","Yas","Hastalik","Ilac","Sikayet","Teshis"};

        hastaBilgisi = null;
        Open();

        // deger is an int, so the selection is a plain numeric match on the primary key and yields
        // at most one row.
        Cursor c = Veritabanimoku.query("hastalar",kolonlar, "id="+deger , null, null, null, null);


         while (c.moveToNext()){


             // Yas is an INTEGER column; getString gives its text form, so 42 becomes "Yas: 42".
             hastaBilgisi= "isim: " + c.getString(1) + "\n" + "Cinsiyet: " + c.getString(2) + "\n" +
                     "Telefon: " + c.getString(3) + "\n" + "Adres: " + c.getString(4) + "\n" + "Mail: "+ c.getString(5) + "\n"
                     + "Yas: " + c.getString(6) + "\n" + "SisHastalik: " + c.getString(7) + "\n"
                     + "Düzenli İlac: " + c.getString(8) + "\n" + "Sikayeti: " + c.getString(9) + "\n" + "Teshis: " + c.getString(10);
        }

        c.close();
        Close();

        return hastaBilgisi;

    }

    public class DBHelper extends SQLiteOpenHelper{

        public DBHelper(Context context) {
            super(context, DB_Name, null, DB_Version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL("CREATE TABLE hastalar (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Isim TEXT," + "Cinsiyet TEXT," +
                    "Telefon TEXT," + "Adres TEXT," +
                    "Mail TEXT,Yas INTEGER," +
                    "Hastalik TEXT,"+
                    "Ilac TEXT," + "Sikayet TEXT," +
                    "Teshis TEXT);");


        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int DB_Version_Old, int DB_Version_New) {

            // Drops all rows before recreating the empty table.
            db.execSQL("DROP TABLE IF EXISTS hastalar");
            onCreate(db);

        }
    }

    /**
     * Needs a prior Open so the static handle is set; an id with no row deletes nothing.
     */
    public static void hastasil(int hastaid){

        Veritabanimyaz.delete("hastalar","id="+hastaid,null);

        Log.i("Veritabanı işlemi", "Hasta Siliniyor");
    }

}
