/*
 * Lists every file in the app's private files directory in a spinner and, on a button click, reads
 * the selected file whole and shows its text. Notes saved by Notlar appear here by title. The list
 * is built once in onCreate, so notes saved later appear only when this screen is opened again.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Notlargoster extends Activity {

    Button goster;
    Spinner spinnerm;
    TextView notugoster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notlargoster);

        goster = findViewById(R.id.gosterenbtn);
        spinnerm = findViewById(R.id.spinnergos);
        notugoster = findViewById(R.id.notugosterentv);

        // Needs spinnerm, assigned just above.
        dosyaIsmi();

        goster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty list the selection is null and String.valueOf gives "null", so
                // openFileInput fails unless a file of that name exists.
                String secilendosya = String.valueOf(spinnerm.getSelectedItem());

                try {
                    notugoster.setText(verial(secilendosya));
                }
                catch (FileNotFoundException e) {
                    // On failure tx keeps its previous text.
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }

            }

            private String verial(String secilendosya) throws IOException {

                FileInputStream fis = openFileInput(secilendosya);
                String value = "";

                // For a local file available() is its length, so a 120-byte note gets a 120-byte
                // buffer: the first read returns 120 and the next returns -1, ending the loop.
                byte[] input = new byte[fis.available()];

                // an empty file gives a zero-length buffer, for which read returns 0
                while (fis.read(input) > 0)
                {
                    // Decodes with the default charset, the same one Notlar used to encode.
                    value +=new String(input);
                }

                fis.close();

                return value;

            }
        });

    }



    private void dosyaIsmi() {

        // fileList returns every private file of the app, whatever created it, not only notes.
        String[] dosyaismi = getApplicationContext().fileList();

        List<String> list = new ArrayList<>();

        for (int i = 0 ; i< dosyaismi.length; i++ ){

            list.add(dosyaismi[i]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1 , list);

        spinnerm.setAdapter(adapter);

    }
    private void instalize_elements() {

        goster = findViewById(R.id.gosterenbtn);
        spinnerm = findViewById(R.id.spinnergos);
        notugoster = findViewById(R.id.notugosterentv);
    }
}
