/*
 * Home screen with four image buttons, each starting one activity. hastakaydet opens the Hastalar
 * entry form, hatirlatici opens Randevular, notdefteri opens Notlar and hastalarim opens
 * HastalarGoster. The home activity is not finished, so Back from any of them returns here. Each
 * click also writes a log line naming the target screen.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

public class Anasayfa extends AppCompatActivity {

    ImageButton hastalarim,hastakaydet,hatirlatici,notdefteri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasayfa);

        // findViewById must find each button in the anasayfa layout set above, or setting its
        // listener fails.
        hastakaydet = findViewById(R.id.hastakaydet);
        hastakaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(),Hastalar.class);
                startActivity(i);

                Log.i("hastakaydetegit","hasta kaydet bölümüne gidiliyor");
            }
        });

        hatirlatici = findViewById(R.id.hatirlatici);
        hatirlatici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(),Randevular.class);
                startActivity(i);

                Log.i("hatırlatıcı","hatırlatıcıbölümüne gidiliyor");

            }
        });

        notdefteri = findViewById(R.id.notdefteri);
        notdefteri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(),Notlar.class);
                startActivity(i);

                Log.i("notal","notlarım activitisine geciyor");

            }
        });

        hastalarim = findViewById(R.id.hastalarim);
        hastalarim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(),HastalarGoster.class);
                startActivity(i);

                Log.i("hastalarım","hasta görüntüleme yerine geçiliyor");

            }
        });

    }
}
