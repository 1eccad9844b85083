/*
 * Robolectric test of the whole reminder path: choosing a date and time on Randevular must
 * schedule one RTC_WAKEUP alarm aimed at AlarmReceiver, firing it must show the reminder toast and
 * start the ringtone, and the stop button must silence it.
 */
package com.belvitix.ufuk_mert.hastakayit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RandevularTest {

    @Test
    public void kurSetsAnAlarmThatRemindsAndRingsUntilDurdur() throws Exception {
        Randevular randevular = Robolectric.setupActivity(Randevular.class);
        // stop before any alarm has rung does nothing
        randevular.findViewById(R.id.durdurbtn).performClick();

        ((DatePicker) randevular.findViewById(R.id.tarihDP)).updateDate(2027, Calendar.MARCH, 5);
        TimePicker saat = randevular.findViewById(R.id.saatTP);
        saat.setCurrentHour(14);
        saat.setCurrentMinute(30);
        // The picked values give 5 March 2027 at 14:30; the month constant is zero-based, matching
        // what DatePicker reports.
        randevular.findViewById(R.id.kurbtn).performClick();

        AlarmManager alarmManager = (AlarmManager) randevular.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar beklenen = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, which the activity also zeroes, so both
        // millisecond times match exactly in the same default zone.
        beklenen.clear();
        beklenen.set(2027, Calendar.MARCH, 5, 14, 30);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(beklenen.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // the emulated device gets a default alarm sound and a ringer volume to play it at
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(randevular, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) randevular.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // send() broadcasts the saved intent and idling the main looper delivers it to
        // AlarmReceiver; MediaInfo(1000, 0) above gives the sound a 1000 ms length and no
        // preparation delay.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hasta randevunuzu unutmayın.!!", ShadowToast.getTextOfLatestToast());
        assertTrue(AlarmReceiver.rington.isPlaying());

        randevular.findViewById(R.id.durdurbtn).performClick();
        // rington is a static field on AlarmReceiver, so the activity's stop button reaches the
        // same player the broadcast started.
        assertFalse(AlarmReceiver.rington.isPlaying());
    }
}
