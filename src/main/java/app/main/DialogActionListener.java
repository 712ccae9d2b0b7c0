package app.main;

import android.content.DialogInterface;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupEvent;

import app.core3.PrefUtil;

/**
 * The type of target depends on kind. Kind 0 is the skip button of the optional update dialog, and
 * other kinds confirm a delete in AlvinorSettingGroupActivity.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   public final int version;

   public DialogActionListener(Object target, int version, int kind) {
      this.kind = kind;
      this.target = target;
      this.version = version;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      final int v = version;
      final Object obj = target;
      switch (kind) {
         default: {
            ((AlvinorSettingGroupActivity) obj).getViewModel().onEvent(new AlvinorSettingGroupEvent.Delete(v));
            dialog.dismiss();
            break;
         }
         // Startup continues, and storing the skipped version stops VersionCheckCallback from
         // asking again for the same recommended version.
         case 0: {
            ((StartupCallback) obj).checkLoginAndFetchConfig();
            PrefUtil.putString("IS_ALREADY_NOTICE_VERSION", String.valueOf(v));
         }
      }

   }
}
