/*
 * Robolectric tests of the notes screens: Notlar writes each note into an app-private file named
 * after its title, and Notlargoster lists those files and shows the chosen one's content. Files
 * are read back directly with openFileInput to check exactly what was written.
 */
package com.belvitix.ufuk_mert.hastakayit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NotlarTest {

    private static void kaydet(Notlar notlar, String baslik, String not) {
        ((EditText) notlar.findViewById(R.id.baslıkET)).setText(baslik);
        ((EditText) notlar.findViewById(R.id.genelET)).setText(not);
        notlar.findViewById(R.id.kaydetbtn).performClick();
    }

    private static String oku(Context context, String dosya) throws IOException {
        try (FileInputStream fis = context.openFileInput(dosya)) {
            // The whole file is decoded as UTF-8, so Turkish letters in the note compare equal to
            // what was typed.
            return new String(fis.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void kaydetWritesTheNoteToAFileNamedByItsTitle() throws IOException {
        Notlar notlar = Robolectric.setupActivity(Notlar.class);

        kaydet(notlar, "Kontrol", "Salı günü kan tahlili");
        kaydet(notlar, "", "Başlıksız not");
        assertEquals("Salı günü kan tahlili", oku(notlar, "Kontrol"));
        // An empty title is saved under the name İsimsiz instead.
        assertEquals("Başlıksız not", oku(notlar, "İsimsiz"));

        kaydet(notlar, "Kontrol", "Cuma");
        // Saving under an existing title replaces the earlier text rather than appending to it.
        assertEquals("Cuma", oku(notlar, "Kontrol"));

        // A slash is a path separator, which openFileOutput rejects, so this save fails with the
        // warning toast and leaves only the two earlier files.
        kaydet(notlar, "Ocak/Şubat", "Aşı");
        assertEquals("Not Kaydedilemedi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, notlar.fileList().length);
    }

    @Test
    public void girilenNotlarListsTheNotesAndShowsTheChosenOne() {
        Notlar notlar = Robolectric.setupActivity(Notlar.class);
        kaydet(notlar, "Birinci", "ilk not");
        kaydet(notlar, "İkinci", "ikinci not");

        notlar.findViewById(R.id.girilennotbtn).performClick();
        Intent acilan = shadowOf(notlar).getNextStartedActivity();
        assertEquals(Notlargoster.class.getName(), acilan.getComponent().getClassName());
        Notlargoster goster = Robolectric.buildActivity(Notlargoster.class, acilan).setup().get();

        Spinner dosyalar = goster.findViewById(R.id.spinnergos);
        assertEquals(2, dosyalar.getCount());
        // fileList gives no fixed order, so the position of İkinci is looked up rather than
        // assumed.
        int ikinci = "İkinci".equals(dosyalar.getItemAtPosition(0)) ? 0 : 1;
        dosyalar.setSelection(ikinci);
        goster.findViewById(R.id.gosterenbtn).performClick();

        assertEquals("ikinci not", ((TextView) goster.findViewById(R.id.notugosterentv)).getText().toString());
    }
}
