/*
 * Form for a new patient record. On a save click it copies the chosen gender from the radio
 * buttons into tw, opens the database, inserts the field values through Veritabani.ekle and shows
 * a confirmation toast. Any exception, from a bad age to a database error, shows the
 * fill-in-everything toast instead. The database is closed in finally after each click.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.hastakayit.db.Veritabani;

public class Hastalar extends AppCompatActivity {

    RadioButton r1,r2;
    TextView tw;
    EditText t1,t2,t3,t4,t5,t6,t7,t8,t9,t10;
    String cinsiyet;

    Button ekle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hastalar);


        // One Veritabani lives as long as the activity; it is final so the listener can capture
        // it, and each click opens and closes it.
        final Veritabani db = new Veritabani(this);

        t1=findViewById(R.id.adET);
        t1.setHint(getResources().getString(R.string.adsoyad));

        t2=findViewById(R.id.telET);
        t2.setHint(getResources().getString(R.string.tel));

        t3=findViewById(R.id.adresET);
        t3.setHint(getResources().getString(R.string.adres));

        t4=findViewById(R.id.mailET);
        t4.setHint(getResources().getString(R.string.mail));

        t5=findViewById(R.id.yasET);
        t5.setHint(getResources().getString(R.string.yas));

        t6=findViewById(R.id.sishastalıkET);
        t6.setHint(getResources().getString(R.string.sistemik_hastalıkları));

        t7=findViewById(R.id.ilacET);
        t7.setHint(getResources().getString(R.string.düzenli_ilac));

        t8=findViewById(R.id.sikayetET);
        t8.setHint(getResources().getString(R.string.sikayeti));

        t9=findViewById(R.id.teshisET);
        t9.setHint(getResources().getString(R.string.teshis));


        r1=findViewById(R.id.cinsiyetr);
        r1.setText(getResources().getString(R.string.kadınradio));

        r2=findViewById(R.id.cinsiyetr1);
        r2.setText(getResources().getString(R.string.erkekradio));

        ekle = findViewById(R.id.kaydetbt);
        ekle.setText(getResources().getString(R.string.kaydetbtn));

        // tw holds the gender text actually passed to ekle as Cinsiyet.
        tw=findViewById(R.id.secim);



        ekle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try{

                    // If neither radio button is checked, tw keeps its current text: the layout's
                    // text, or an earlier click's choice.
                    if(r1.isChecked())
                        tw.setText("Kadın");
                    else if(r2.isChecked())
                        tw.setText("Erkek");

                    // Open must precede ekle, which writes through the handle that Open sets.
                    db.Open();
                    // Arguments follow ekle's parameter order. An empty or non-numeric age such as
                    // "abc" makes parseInt throw before ekle runs, so nothing is inserted; empty
                    // text in other fields is stored as empty strings.
                    db.ekle(
                            t1.getText().toString(),
                            tw.getText().toString(),
                            t2.getText().toString(),
                            t3.getText().toString(),
                            t4.getText().toString(),
                            Integer.parseInt(t5.getText().toString()),
                            t6.getText().toString(),
                            t7.getText().toString(),
                            t8.getText().toString(),
                            t9.getText().toString()
                    );

                    Toast.makeText(Hastalar.this,"Bilgiler Kaydedildi",Toast.LENGTH_SHORT).show();

                }


                catch (Exception e){

                    Toast.makeText(Hastalar.this, "Lütfen Bilgileri Eksiksiz Doldurunuz", Toast.LENGTH_SHORT).show();
                }

                finally {

                    // Runs after success or failure, so every click's Open is matched by a Close.
                    db.Close();

                }
            }
        });

    }
}
