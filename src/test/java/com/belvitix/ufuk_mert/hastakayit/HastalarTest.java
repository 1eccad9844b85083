/*
 * Robolectric tests of the patient screens against the real Veritabani store. One group fills the
 * Hastalar form, saves it, and reads every stored row back as pipe-joined text; the other seeds
 * three patients directly, opens HastalarGoster, and drives its name spinner and delete button.
 * Each test starts from an empty database, which is why ids are expected to begin at 1.
 */
package com.belvitix.ufuk_mert.hastakayit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitix.hastakayit.db.Veritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HastalarTest {

    /**
     * Field ids in the order doldur fills them; values passed to doldur must follow this order,
     * which differs from the stored column order, where gender comes second.
     */
    private static final int[] ALANLAR = {R.id.adET, R.id.telET, R.id.adresET, R.id.mailET, R.id.yasET,
            R.id.sishastalıkET, R.id.ilacET, R.id.sikayetET, R.id.teshisET};

    private static void doldur(Hastalar form, int cinsiyet, String... degerler) {
        for (int i = 0; i < ALANLAR.length; i++) {
            ((EditText) form.findViewById(ALANLAR[i])).setText(degerler[i]);
        }
        ((RadioButton) form.findViewById(cinsiyet)).setChecked(true);
        // Save is clicked only after every field is set and the gender button checked, so the
        // stored row reflects the complete form.
        form.findViewById(R.id.kaydetbt).performClick();
    }

    private static List<String> satirlar(Veritabani db) {
        List<String> satirlar = new ArrayList<>();
        db.Open();
        Cursor c = db.getAllValues();
        while (c.moveToNext()) {
            StringBuilder satir = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                // Columns are joined with a bar and none before the first, so the first patient's
                // row begins 1|Ayşe Yılmaz|Kadın; an empty text column shows as two adjacent bars.
                satir.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            satirlar.add(satir.toString());
        }
        c.close();
        db.Close();
        return satirlar;
    }

    @Test
    public void kaydetStoresOneRowPerPatientWithTheChosenGender() {
        Hastalar form = Robolectric.setupActivity(Hastalar.class);

        doldur(form, R.id.cinsiyetr, "Ayşe Yılmaz", "0555", "Ankara", "ayse@posta", "34", "Tansiyon", "Aspirin", "Baş ağrısı", "Migren");
        assertEquals("Bilgiler Kaydedildi", ShadowToast.getTextOfLatestToast());
        // cinsiyetr1 stores Erkek while cinsiyetr stores Kadın, and the blank chronic-illness and
        // medicine fields are saved as empty strings instead of blocking the save.
        doldur(form, R.id.cinsiyetr1, "Ali Kaya", "0532", "İzmir", "ali@posta", "50", "", "", "Öksürük", "Grip");

        List<String> satirlar = satirlar(new Veritabani(form));
        assertEquals(2, satirlar.size());
        assertEquals("1|Ayşe Yılmaz|Kadın|0555|Ankara|ayse@posta|34|Tansiyon|Aspirin|Baş ağrısı|Migren", satirlar.get(0));
        assertEquals("2|Ali Kaya|Erkek|0532|İzmir|ali@posta|50|||Öksürük|Grip", satirlar.get(1));
    }

    @Test
    public void emptyAgeStoresNothing() {
        Hastalar form = Robolectric.setupActivity(Hastalar.class);

        // Age, complaint, diagnosis and the remaining fields are blank here; the warning toast and
        // zero rows show the whole record is refused.
        doldur(form, R.id.cinsiyetr, "Ayşe Yılmaz", "0555", "Ankara", "ayse@posta", "", "", "", "", "");

        assertEquals("Lütfen Bilgileri Eksiksiz Doldurunuz", ShadowToast.getTextOfLatestToast());
        assertEquals(0, satirlar(new Veritabani(form)).size());
    }

    private static HastalarGoster ucHastaIleAc() {
        // Open returns the same Veritabani so it can be chained; rows are written before the
        // screen opens so its startup loads all three.
        Veritabani db = new Veritabani(RuntimeEnvironment.getApplication()).Open();
        db.ekle("Ayşe", "Kadın", "0555", "Ankara", "a@posta", 34, "Yok", "Yok", "Ağrı", "Migren");
        db.ekle("Ali", "Erkek", "0532", "İzmir", "b@posta", 50, "Şeker", "İnsülin", "Öksürük", "Grip");
        db.ekle("Can", "Erkek", "0543", "Bursa", "c@posta", 8, "Yok", "Yok", "Ateş", "Nezle");
        db.Close();
        return Robolectric.setupActivity(HastalarGoster.class);
    }

    private static List<Object> ogeler(Spinner spinner) {
        List<Object> ogeler = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            ogeler.add(spinner.getItemAtPosition(i));
        }
        return ogeler;
    }

    @Test
    public void choosingANameShowsThatPatientsDetails() {
        HastalarGoster ekran = ucHastaIleAc();
        Spinner isimler = ekran.findViewById(R.id.spinner);
        assertEquals(List.of("Ayşe", "Ali", "Can"), ogeler(isimler));

        // Spinner selection callbacks are posted, so the looper must be idled before the details
        // text reflects Ali.
        isimler.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("isim: Ali\nCinsiyet: Erkek\nTelefon: 0532\nAdres: İzmir\nMail: b@posta\nYas: 50\n"
                        + "SisHastalik: Şeker\nDüzenli İlac: İnsülin\nSikayeti: Öksürük\nTeshis: Grip",
                ((TextView) ekran.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void silDeletesTheChosenPatientAndReloadsBothLists() {
        HastalarGoster ekran = ucHastaIleAc();
        Spinner isimler = ekran.findViewById(R.id.spinner);
        isimler.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        ekran.findViewById(R.id.silbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Ayşe", "Can"), ogeler(isimler));
        // The id spinner reads 1 and 3 after Ali's delete, so ids are not renumbered, and the
        // selection falls back to the first remaining patient.
        assertEquals(List.of(1, 3), ogeler(ekran.findViewById(R.id.spinner2)));
        TextView bilgi = ekran.findViewById(R.id.textView);
        assertEquals("isim: Ayşe", bilgi.getText().toString().split("\n")[0]);

        ekran.findViewById(R.id.silbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ekran.findViewById(R.id.silbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After all three deletes both lists are empty and the details text is cleared rather than
        // left showing the last patient.
        assertEquals(0, isimler.getCount());
        assertEquals("", bilgi.getText().toString());
    }
}
