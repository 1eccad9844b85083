/*
 * Splash screen: shows the giris layout, then a background thread waits about three seconds,
 * starts Anasayfa and finishes itself, so Back from the home screen does not return here.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class GirisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris);


    Thread mSplashThread = new Thread(){

        @Override
        public void run() {
            try{
                // wait needs the thread's own monitor, hence synchronized(this); an interrupt only
                // ends the wait early, and finally still moves on.
                synchronized(this){
                    //wait 3 sec
                    wait(3000);
                }
            }catch (InterruptedException e){

            }finally {

                Intent i = new Intent(getApplicationContext(),Anasayfa.class);
                startActivity(i);
                finish();
                Log.i("giriş","on giriş tamamlandı anasayfaya yonlendiriliyosunuz");
            }

        }
    };


            mSplashThread.start();

    }

}
