// Placeholder until P0 brings app.download.DialogActionListener (the (target, kind) dialog listener group; P0's BaseActivity uses kind 10)
package app.download;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public DialogActionListener(Object target, int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
