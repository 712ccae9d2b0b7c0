/*
 * Handles the reply to the free newspaper subscription request sent by SubscribeClickListener.
 * When "success" is true it marks the newspaper subscribed and shows an HTML message naming the
 * publisher. The message describes automatic download and automatic deletion. Any other reply
 * shows a short error dialog. Request errors are ignored.
 */
package app.hotspot;

import android.text.Spanned;
import app.core3.AppUtils;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;

import app.download.DialogActionListener;
import app.newspaper.listener.DismissDialogListener;

import org.json.JSONObject;

public final class FreeSubscribeCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleActivity activity;

    public FreeSubscribeCallback(HotspotArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyApiError(String action, String response) {
    }

    @Override
    public final void onMyApiResult(String action, String response) {
        JSONObject obj = MyJson.getJSONObject(response);
        // A missing or unreadable success field falls back to the FALSE default, so the error
        // dialog is shown.
        if (MyJson.getBoolean(obj, "success", Boolean.FALSE)) {
            // The flag is set before the dialog opens, so a later click in SubscribeClickListener
            // skips sending another subscribe request.
            this.activity.newspaper.subscribed = true;
            Spanned message = AppUtils.fromHtml("Berlangganan harian " + this.activity.newspaper.publisher.name + " telah aktif. Gratis dalam masa terbatas.<br><br> <strong>Otomatis unduh</strong>. Edisi harian terbaru akan dikirim pukul 5 pagi setiap harinya. Opsi tersedia: Matikan, Hanya Wifi atau Wifi & Selular.<br><br>" + "<strong>Hapus otomatis</strong>. Untuk menghemat penyimpanan, otomatis akan dihapus untuk edisi 7 hari yang lalu. Opsi tersedia: 3, 7, 14 atau 30 hari.<br><br>" + "Anda dapat mengatur opsi pengunduhan, hapus otomatis atau berhenti berlanggan di menu <strong>Pengaturan</strong>.");
            AppUtils.showMessageDialog(this.activity, message, "OK", new DialogActionListener(this, 25));
        } else {
            Spanned message = AppUtils.fromHtml("Maaf ada Kesalahan teknis");
            AppUtils.showMessageDialog(this.activity, message, "OK", new DismissDialogListener(20));
        }

    }
}
