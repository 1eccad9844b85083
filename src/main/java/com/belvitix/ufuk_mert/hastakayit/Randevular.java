/*
 * Schedules a single wake-up alarm at a date and time picked on screen, and lets the user stop the
 * ringing that alarm causes. The set button builds a Calendar from the two pickers, wraps an
 * explicit broadcast to AlarmReceiver in a PendingIntent and hands it to AlarmManager. The stop
 * button calls the receiver's static durdur, so stopping works only through state the receiver
 * keeps between calls.
 */
package com.belvitix.ufuk_mert.hastakayit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Appointment reminder. The chosen date and time set an alarm whose broadcast reaches
 * AlarmReceiver; the stop button silences the alarm sound.
 */
public class Randevular extends AppCompatActivity {

    DatePicker tarih;
    TimePicker saat;
    Button kur,durdur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randevular);

        tarih = findViewById(R.id.tarihDP);
        saat = findViewById(R.id.saatTP);
        kur = findViewById(R.id.kurbtn);
        durdur = findViewById(R.id.durdurbtn);

        kur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar takvim = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so March arrives as 2 and
                // passes straight through; seconds are forced to 0 and the time is read in the
                // device's default zone.
                takvim.set(tarih.getYear(), tarih.getMonth(), tarih.getDayOfMonth(),
                        saat.getCurrentHour(), saat.getCurrentMinute(), 0);
                takvim.set(Calendar.MILLISECOND, 0);

                Intent i = new Intent(getApplicationContext(),AlarmReceiver.class);
                // Request code 0 with an identical intent yields a matching PendingIntent each
                // time, and AlarmManager.set replaces an alarm with a matching PendingIntent, so
                // pressing set again moves the one reminder rather than adding a second.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // RTC_WAKEUP counts wall-clock milliseconds and wakes the device; a trigger time
                // already in the past fires at once.
                alarmManager.set(AlarmManager.RTC_WAKEUP, takvim.getTimeInMillis(), alarmIntent);

                Toast.makeText(Randevular.this, "Randevu hatırlatıcısı kuruldu", Toast.LENGTH_SHORT).show();
                Log.i("randevu","randevu alarmı kuruldu");
            }
        });

        durdur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlarmReceiver.durdur();
            }
        });

    }
}
