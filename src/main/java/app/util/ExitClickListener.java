package app.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnorex.thinkexam.helper.InstallReferrerReceiver;

import java.util.Objects;

/**
 * Dismisses the dialog and removes requestUrl, PUBLIC_KEY, clientId and ACCESS_TOKEN. It then
 * finishes receiver.context, which must be an AppCompatActivity or the cast throws.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final InstallReferrerReceiver receiver;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(receiver);
        dialog.dismiss();
        AppPrefs.getInstance(receiver.context).remove("requestUrl");
        AppPrefs.getInstance(receiver.context).remove("PUBLIC_KEY");
        AppPrefs.getInstance(receiver.context).remove("clientId");
        AppPrefs.getInstance(receiver.context).remove("ACCESS_TOKEN");
        ((AppCompatActivity) receiver.context).finish();
    }

    public ExitClickListener(InstallReferrerReceiver receiver) {
        this.receiver = receiver;
    }
}
