/*
 * Note editor: each note is saved as a private app file whose name is the title and whose content
 * is the body text. An empty title becomes "İsimsiz". The second button opens Notlargoster, which
 * lists these files. A failed save shows a toast; a successful one gives no message.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Notlar extends AppCompatActivity {


    EditText baslikET,genelnotET;
    Button kaydet,girilennotlar;

    String baslik,genelnot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notlar);


        // Must run before the listeners below are set, or kaydet and girilennotlar are still null.
        instalize_elements();

        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                baslik = baslikET.getText().toString();

                // Only a truly empty title is replaced; a title of a single space is kept as the
                // file name.
                if (baslik.contentEquals("")){

                    baslik = "İsimsiz";
                }

                genelnot = genelnotET.getText().toString();
                try {

                    // MODE_PRIVATE overwrites any existing file. openFileOutput throws
                    // IllegalArgumentException for a title that contains a path separator, and
                    // then, as for any failed write, nothing is saved and a toast says so.
                    FileOutputStream fos = openFileOutput(baslik, MODE_PRIVATE);
                    // getBytes encodes with the platform default charset, which Notlargoster also
                    // uses to decode.
                    fos.write(genelnot.getBytes());
                    fos.close();

                }
                catch (FileNotFoundException e) {
                    // FileNotFoundException is a subclass of IOException, so it must be caught
                    // first; both paths show the same toast.
                    e.printStackTrace();
                    Toast.makeText(Notlar.this, "Not Kaydedilemedi", Toast.LENGTH_SHORT).show();
                }
                catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(Notlar.this, "Not Kaydedilemedi", Toast.LENGTH_SHORT).show();
                }

            }
        });

        girilennotlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(),Notlargoster.class);
                startActivity(i);

            }
        });



    }

    private void instalize_elements() {

         baslikET = findViewById(R.id.baslıkET);
         genelnotET = findViewById(R.id.genelET);
         kaydet = findViewById(R.id.kaydetbtn);
         girilennotlar = findViewById(R.id.girilennotbtn);
    }
}
