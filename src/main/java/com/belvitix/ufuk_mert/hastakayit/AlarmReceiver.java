package com.belvitix.ufuk_mert.hastakayit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * When the broadcast arrives, it shows a reminder toast and plays the default alarm sound.
 */
public class AlarmReceiver extends BroadcastReceiver {

    static Ringtone rington;

    static Context context;

    @Override

    public void onReceive(Context context, Intent intent) {

        // caldir is static and takes no arguments, so the receiver's context is stored for it
        // first.
        AlarmReceiver.context = context;

        Toast.makeText(context, "Hasta randevunuzu unutmayın.!!",Toast.LENGTH_LONG).show();

        caldir();

    }



    public static void caldir(){

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        // no alarm sound set: fall back to the notification sound
        if (notification == null){

            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        }

        rington = RingtoneManager.getRingtone(context, notification);

        rington.play();
        Log.i("alarmcaldı","telefon zil sesi çalınıyor");

    }

    /**
     * rington is set only by caldir, so before any alarm has rung there is nothing to stop.
     */
    public static void durdur(){

        if (rington != null)
            rington.stop();

        Log.i("alarmdurduruldu","telefon zil sesi susturuldu.");


    }

}
