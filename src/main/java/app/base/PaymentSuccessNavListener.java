/*
 * Dialog button handler for a successful payment: it leaves the payment gateway and opens MyTest,
 * the same as the failure handler.
 */
package app.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.Payment_Gateway;

public final class PaymentSuccessNavListener implements DialogInterface.OnClickListener {
    public final Payment_Gateway.PaymentWebClient owner;

    public PaymentSuccessNavListener(Payment_Gateway.PaymentWebClient webClient) {
        this.owner = webClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Payment_Gateway.PaymentWebClient webClient = this.owner;
        // The intent is built with the gateway's appContext, but the gateway activity itself
        // starts it.
        Intent intent = new Intent(webClient.gateway.appContext, MyTest.class);
        // new task, clearing the existing one
        intent.setFlags(268468224);
        webClient.gateway.startActivity(intent);
    }
}
