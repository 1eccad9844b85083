/*
 * Robolectric tests of navigation: the splash screen GirisActivity hands over to the main menu
 * after a wait, and each main-menu button starts its own screen, which is then built from the
 * received intent to show it opens.
 */
package com.belvitix.ufuk_mert.hastakayit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {

    @Test
    public void girisOpensAnasayfaAfterItsWaitAndFinishes() throws Exception {
        GirisActivity giris = Robolectric.setupActivity(GirisActivity.class);
        assertNull(shadowOf(giris).getNextStartedActivity());
        assertFalse(giris.isFinishing());

        // A real sleep is used, so this relies on the splash wait being under 3.5 s; idling the
        // main looper then runs whatever has been queued.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Anasayfa.class.getName(), shadowOf(giris).getNextStartedActivity().getComponent().getClassName());
        assertTrue(giris.isFinishing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        Anasayfa anasayfa = Robolectric.setupActivity(Anasayfa.class);
        // The two arrays are parallel: the button at index i must open the screen at index i, so
        // reordering one means reordering the other.
        int[] butonlar = {R.id.hastakaydet, R.id.hatirlatici, R.id.notdefteri, R.id.hastalarim};
        Class<?>[] ekranlar = {Hastalar.class, Randevular.class, Notlar.class, HastalarGoster.class};

        for (int i = 0; i < butonlar.length; i++) {
            anasayfa.findViewById(butonlar[i]).performClick();
            Intent acilan = shadowOf(anasayfa).getNextStartedActivity();
            assertEquals(ekranlar[i].getName(), acilan.getComponent().getClassName());
            // Setting up the target from the exact started intent checks that its startup survives
            // what the menu sends.
            Robolectric.buildActivity(ekranlar[i].asSubclass(android.app.Activity.class), acilan).setup();
        }
    }
}
