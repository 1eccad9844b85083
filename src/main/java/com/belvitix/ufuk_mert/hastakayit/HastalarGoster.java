/*
 * Browses and deletes stored patients. Two spinners are filled from separate getAllValues queries:
 * sp with names (column 1) and sp1 with ids (column 0), so index i in each stands for the same
 * record. Picking a name reads the id at the same index of sp1 into deger and shows that record's
 * details in tx. The delete button removes the record with id deger and reloads both lists.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitix.hastakayit.db.Veritabani;

import java.util.ArrayList;

public class HastalarGoster extends AppCompatActivity {



        /**
         * hasta backs sp and hasta1 backs sp1; both are cleared and refilled on each reload.
         */
        ArrayList<String> hasta=new ArrayList<String>();
        ArrayList<Integer> hasta1=new ArrayList<Integer>();

        ArrayAdapter<String> adapter;
        ArrayAdapter<Integer> adapter1;

        Spinner sp,sp1;


        TextView tx;



        /**
         * One-based position of the chosen name: position 0 gives 1.
         */
        int pose;
        public static int idd =1;


    Button btn_sil;
    /**
     * Stays 0 until a name is selected; AUTOINCREMENT ids start at 1, so deleting with an empty
     * list matches no row.
     */
    int deger=0;
        @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


            setContentView(R.layout.hastalargoster);


            sp=findViewById(R.id.spinner);
            sp1=findViewById(R.id.spinner2);
            btn_sil = findViewById(R.id.silbutton);



            adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, hasta);
            adapter1=new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, hasta1);

            tx=findViewById(R.id.textView);


            // sp1 is filled first because selecting in sp reads sp1 at the same position.
            idcek();


            vericek();




                // Used only for hastabilgicek, which opens and closes the database itself.
                final Veritabani goster = new Veritabani(this);

            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    pose = 1 + position;

                    // sp1 holds the record ids in the same order as the names in sp
                    deger =Integer.parseInt(sp1.getItemAtPosition(position).toString() );

                    // A missing id returns null, which TextView shows as empty text.
                    tx.setText(goster.hastabilgicek(deger));

                    Log.i("asd", "" +deger);



                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            btn_sil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // Both lists are reloaded after the delete so that positions in sp and sp1
                        // stay aligned. The deleted id has no row any more, so its details are
                        // cleared; reloading sp selects its first name, if any, and shows that one.
                        sil(deger);
                        idcek();
                        vericek();
                    tx.setText(goster.hastabilgicek(deger));

                }
            });

        }



    /**
     * Clears the name list, refills it from column 1 and sets sp's adapter again; setting it
     * resets the selection to the first name, if any.
     */
    public void vericek(){


        Veritabani db = new Veritabani(this);

        hasta.clear();
        db.Open();
        Cursor c=db.getAllValues();
        while (c.moveToNext())
        {

                hasta.add(c.getString(1));

        }
        c.close();
        db.Close();
        sp.setAdapter(adapter);
    }


        /**
         * Same as vericek but for ids from column 0 into sp1.
         */
        public void idcek(){

            Veritabani db = new Veritabani(this);

            hasta1.clear();
            db.Open();
            Cursor c=db.getAllValues();
            while (c.moveToNext())
            {

                hasta1.add(c.getInt(0));

            }
            c.close();
            db.Close();
            sp1.setAdapter(adapter1);

        }



    /**
     * Opens vt so the static writable handle points to an open database, deletes through it, then
     * closes.
     */
    public void sil(int hastaid){
            Veritabani vt = new Veritabani(this);
            vt.Open();
            Veritabani.hastasil(hastaid);



            vt.Close();

    }
    }
