package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.BuyPackage;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.PackageCheckout;
import com.ixnorex.thinkexam.activities.PackageDescription;
import com.ixnorex.thinkexam.activities.Payment_Gateway;

import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Packages, checkout and payment as a student (Priya, whom no other test uses, and who has paid for
 * one package before) against the server stand-in, whose billing service always answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** Signs in (unless home is given) and opens "Buy Product" from the drawer of the home screen. */
    private static BuyPackage openPackages(MyTest home) {
        MyTest screen = home != null ? home : Host.signIn("priya@example.com", "priya1234");
        Host.until(() -> screen.listTitles != null);
        int group = screen.listTitles.indexOf("Buy Product");
        ExpandableListView drawer = screen.expListView;
        drawer.performItemClick(drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer), group, group);
        BuyPackage packages = Host.open(BuyPackage.class);
        Host.until(() -> packages.packageListView.getAdapter() != null);
        return packages;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** From the package list to the checkout of the first package, through its description. */
    private static PackageCheckout checkout() {
        BuyPackage packages = openPackages(null);
        row(packages.packageListView, 0).findViewById(R.id.btn_package_buy).performClick();
        Host.open(PackageDescription.class).buynowbtn.performClick();
        return Host.open(PackageCheckout.class);
    }

    private static Response fetch(String url, String form) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (form != null) {
            request.post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form));
        }
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /**
     * Does for the payment screen's WebView what its page engine would (Robolectric's loads
     * nothing): fetches the page from the stand-in, by GET or by POST of form fields, and tells the
     * screen's page client that the page started and finished. Characters that a URL may not hold
     * as such (the app's query is raw JSON) go percent-encoded.
     */
    private static String browse(Payment_Gateway gateway, String url, String form) throws Exception {
        WebView view = gateway.paymentwebview;
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        int query = url.indexOf('?');
        String address = url;
        if (query > 0) {
            URL base = new URL(url.substring(0, query));
            address = new URI(base.getProtocol(), base.getAuthority(), base.getPath(), url.substring(query + 1), null).toASCIIString();
        }
        String page;
        try (Response response = fetch(address, form)) {
            assertEquals(200, response.code());
            page = response.body().string();
        }
        client.onPageFinished(view, url);
        return page;
    }

    /** The payment page that the app loaded. */
    private String paymentPage;

    /** Presses "Pay now" on the checkout and opens the payment page that the app loads. */
    private Payment_Gateway pay(PackageCheckout checkout) throws Exception {
        checkout.findViewById(R.id.btn_pay_now).performClick();
        Payment_Gateway gateway = Host.open(Payment_Gateway.class);
        String page = browse(gateway, shadowOf(gateway.paymentwebview).getLastLoadedUrl(), null);
        assertTrue(page.contains("BDS Final Year Mock Series"));
        paymentPage = page;
        return gateway;
    }

    /** Takes the dialog the payment screen shows at the end, checks its message and presses OK. */
    private static MyTest endOfPayment(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MyTest home = Host.open(MyTest.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return home;
    }

    @Test
    public void packagesListAndOneOpensAndAPaidOnesReceiptIsKept() throws Exception {
        BuyPackage packages = openPackages(null);
        ListView list = packages.packageListView;
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("BDS Final Year Mock Series", text(first, R.id.txt_package_name));
        assertEquals("₹ 1,499", text(first, R.id.txt_package_cost));
        assertEquals("₹ 2,499", text(first, R.id.txt_package_mrp));
        assertEquals("Total Test : 2", text(first, R.id.txt_package_tests));

        // paid for before: its receipt opens in the browser
        row(list, 1).findViewById(R.id.btn_package_receipt).performClick();
        Intent receipt = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        try (Response page = fetch(receipt.getDataString(), null)) {
            String html = page.body().string();
            assertTrue(html.contains("ORD1001"));
            assertTrue(html.contains("Physiology Crash Course"));
            assertTrue(html.contains("Priya Nair"));
        }

        first.findViewById(R.id.btn_package_buy).performClick();
        PackageDescription description = Host.open(PackageDescription.class);
        assertEquals("BDS Final Year Mock Series", description.txt_package_Heading.getText().toString());
        assertEquals("Total Test : 2", description.txt_totl_test.getText().toString());
        // its two tests in the schedule
        assertEquals(2, description.packageDescList.getAdapter().getCount());
    }

    @Test
    public void checkoutAndPaymentEndUnpaidAndBackHome() throws Exception {
        PackageCheckout checkout = checkout();
        assertEquals("₹ 1499", checkout.txt_checkout_amount.getText().toString());
        checkout.et_coupon_code.setText("DENTAL10");
        checkout.findViewById(R.id.btn_apply_coupon).performClick();
        Host.until(() -> checkout.txt_checkout_amount.getText().toString().equals("₹ 1350"));

        Payment_Gateway gateway = pay(checkout);
        assertTrue(paymentPage.contains("1350"));
        // "Pay now" on the payment page: its form goes to the billing service, which answers unpaid
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">").matcher(paymentPage);
        assertTrue(form.find());
        Matcher order = Pattern.compile("name=\"orderId\" value=\"([^\"]+)\"").matcher(paymentPage);
        assertTrue(order.find());
        assertEquals(gateway.failureUrl, form.group(1));
        browse(gateway, form.group(1), "orderId=" + order.group(1));

        MyTest home = endOfPayment("Payment Failure");
        // still unpaid: no receipt for the package
        ShadowToast.reset();
        row(openPackages(home).packageListView, 0).findViewById(R.id.btn_package_receipt).performClick();
        assertEquals("The receipt is not available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrderShowsSuccess() throws Exception {
        Payment_Gateway gateway = pay(checkout());
        assertNotEquals(gateway.successUrl, gateway.failureUrl);
        // Only here does the billing service take the payment: it sends the person to the success page.
        browse(gateway, gateway.successUrl, null);
        endOfPayment("Payment Successful");
    }
}
