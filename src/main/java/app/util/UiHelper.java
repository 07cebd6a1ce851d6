/*
 * Static helpers shared by the app's screens: dialogs, fonts, theme colors, a network check, file
 * and URL parsing, and the JSON envelope sent to the server. Several methods read values from
 * AppPrefs, so the base URL, credentials and theme colors come from whatever was stored there
 * earlier. Only one calculator dialog is tracked, in a static field: showCalculatorDialog replaces
 * it, and dismissDialog or the dialog's own dismiss listener clears it. Typefaces load from assets
 * on first use and stay cached in static fields for the life of the process.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dentacme.academy.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UiHelper {

    /**
     * Filled lazily by the matching apply*Font method and shared by every later caller.
     */
    private static Typeface boldTypeface;
    private static Typeface lightTypeface;
    private static Typeface mediumTypeface;
    private static Typeface regularTypeface;

    /**
     * Holds the calculator dialog currently tracked, and with it the Context it was built from,
     * until dismissDialog or its dismiss listener sets it to null.
     */
    private static Dialog calculatorDialog;

    public static final int LIMIT=10;


    /**
     * Storage and phone-state permissions are dangerous permissions, so on Android 6.0 and later
     * they must be granted at runtime as well as declared.
     */
    public static String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };


    /**
     * Does nothing unless the stored dialog is showing. A dialog closed some other way clears the
     * stored reference itself when it is dismissed.
     */
    public static void dismissDialog() {
        if(calculatorDialog !=null && calculatorDialog.isShowing()) {
            calculatorDialog.dismiss();
            calculatorDialog.cancel();
            calculatorDialog = null;
        }
    }

    /**
     * Linear scan that returns the index of the first equal entry or -1. For [a, b, a] and "a" it
     * returns 0. A null element in the list throws from equals, while a null s simply matches
     * nothing.
     */
    public static int indexOfString(List<String> list, String s) {
        int index = -1;
        for(int i=0; i<list.size(); i++){
            if (list.get(i).equals(s)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The HardwareIds lint is suppressed for reading ANDROID_ID. Any exception from the lookup is
     * printed and leaves the result null.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context){

        String deviceID=null;

        try {
            deviceID =  android.provider.Settings.Secure
                    .getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
        return deviceID;
    }

    public static String fileToBase64(String imgPath){
        File file;
        String base64 = "";
        try {
            file = new File(imgPath);
            // The buffer is 100 bytes longer than the file, and a single read fills it.
            byte[] buffer = new byte[(int) file.length() + 100];
            try (FileInputStream in = new FileInputStream(file)) {
                int length = in.read(buffer);
                // Only the bytes actually read are encoded. NO_WRAP keeps the output on one line,
                // so it can sit inside a JSON string.
                base64 = Base64.encodeToString(buffer, 0, length,
                        Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return base64;
    }

    // Last path segment without query or fragment; empty for a bare host or an invalid URL.
    public static String getUrlFileName(String URLName){
        if (URLName == null) return "";
        try {
            URL aURL = new URL(URLName);
            // Catches an address with nothing after its host. There the host is the last thing in
            // the string, so no file name exists and the result is empty.
            if (aURL.getHost().length() > 0 && URLName.endsWith(aURL.getHost())) return "";
        } catch (MalformedURLException e) {
            return "";
        }

        final int lastQuestionIndx = URLName.lastIndexOf('?');
        final int lastHashIndx = URLName.lastIndexOf('#');
        final int fileNameLength = URLName.length();
        // When neither '?' nor '#' appears, both terms equal the full length and the name runs to
        // the end of the string.
        final int nameEnd = Math.min(((lastQuestionIndx == -1) ? fileNameLength :lastQuestionIndx),
                ((lastHashIndx == -1) ? fileNameLength :lastHashIndx));
        // The search starts just before nameEnd, so slashes inside a query are skipped. For
        // ".../b.pdf?x=c/d", nameEnd is at '?' and the slash found is the one before "b.pdf".
        final int lastSlashIdx = URLName.lastIndexOf('/', nameEnd - 1);

        // The name runs to the earlier of '?' and '#', from after the last '/' before that. For
        // ".../docs/report.pdf?v=2#p1" that is "report.pdf"; a trailing '/' gives "".
        return URLName.substring(lastSlashIdx + 1, nameEnd);
    }

    /**
     * Splits on '&', then each pair at its first '=', and decodes both halves as UTF-8, where '+'
     * becomes a space. A pair without '=' maps to an empty value. The LinkedHashMap keeps keys in
     * first-seen order, and a repeated key keeps its last value: "a=1&b&a=3" gives {a=3, b=}. The
     * query must not include a leading '?', or the first key keeps it.
     */
    public static HashMap<String, String> parseQueryParams(String query) throws UnsupportedEncodingException {
        HashMap<String, String> query_pairs = new LinkedHashMap<>();

        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(
                    URLDecoder.decode(idx < 0 ? pair : pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(idx < 0 ? "" : pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }


    public static void showPhotoDialog(String image, Context context) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_photo_view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageView photoImageView= dialog.findViewById(R.id.photoImageView);
            

            // Any string containing "http" is loaded by Picasso. Anything else is taken as a data
            // URI and decoded from just after its first comma. Without a comma, indexOf gives -1,
            // so decoding starts at index 0 and the whole string is used.
            if (image.contains("http")) {
                Picasso.get().load(image).into(photoImageView);
            } else {
                // Data URI: decode the Base64 part after the comma
                byte[] decodedImg = Base64.decode(image.substring(image.indexOf(",")+1), Base64.DEFAULT);
                // BitmapFactory returns null for bytes it cannot decode, which leaves the
                // ImageView empty.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedImg, 0, decodedImg.length);
                photoImageView.setImageBitmap(decodedByte);
            }
            // PhotoViewAttacher gives the ImageView pinch-zoom and panning inside the dialog.
            new PhotoViewAttacher(photoImageView);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Builds the JSON request envelope from the stored credentials and endpoint settings.
    public static String buildRequestBody(Context context, String service, String api, String parameterData) {

        // A non-empty public key gets "@pt" appended, so "k1" goes out as "k1@pt"; an empty one is
        // sent unchanged.
        String publicKey = AppPrefs.getInstance(context).getString("PUBLIC_KEY", "");
        if (publicKey != null && !TextUtils.isEmpty(publicKey)) {
            publicKey = publicKey + "@pt";
        }
        String accessToken = AppPrefs.getInstance(context).getString("ACCESS_TOKEN", "");
        String requestUrl = AppPrefs.getInstance(context).getString("requestUrl", "");
        String apiUrl = AppPrefs.getInstance(context).getString("BaseURL", "");

        StringBuilder rowDataPostRequest = new StringBuilder();
        // Fields are written in a fixed order: publicKey, accessToken, requestUrl, async (always
        // true), service, apiUrl, action (taken from api), parameter, and returnType (always
        // json).
        rowDataPostRequest.append("{" + "\"publicKey\":" + "\"" + publicKey + "\"" + "," + "\"accessToken\":" + "\"" + accessToken + "\"" + "," + "\"requestUrl\":");
        rowDataPostRequest.append("\"" + requestUrl + "\","  + "\"async\":true" + "," + "\"service\":" + "\"" + service + "\"" + "," + "\"apiUrl\":");
        rowDataPostRequest.append("\"" + apiUrl + "\"" + "," + "\"action\":" + "\"" + api + "\"" + "," + "\"parameter\":");
        // parameterData is inserted without quotes, so the caller must pass a complete JSON value
        // such as an object, or the envelope stops being valid JSON.
        rowDataPostRequest.append(parameterData + "," + "\"returnType\":\"json\"}");
        return rowDataPostRequest.toString();
    }


    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With nothing focused, a fresh View stands in so getWindowToken is not called on
            // null; that View belongs to no window.
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNotValidEmail(String email) {
        // Inverted check: true when the text fails Patterns.EMAIL_ADDRESS. A null email throws
        // from matcher.
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Click handler for the calculator's outer layout; the clicked View is ignored.
     */
    public static void onDismissClick(View view) {
        dismissDialog();
    }

    /**
     * onOkClick and onCancelClick both only dismiss and ignore which button was pressed; they
     * serve as method references for dialog buttons.
     */
    public static void onOkClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    public static void onCancelClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    // True when the active network is Wi-Fi or mobile data.
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, getActiveNetworkInfo returns null and the result stays false. Types
        // other than Wi-Fi and mobile, such as Ethernet, also give false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo != null)
            if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                connected = true;
            } else if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                connected = true;
            }

        return connected;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void showCalculatorDialog(Context context) {
        try {
            // Every call builds a new dialog and overwrites the static field with it.
            calculatorDialog = new Dialog(context);
            // The listener clears the field only while it still points at this dialog, so
            // dismissing an older dialog cannot wipe out a newer one.
            calculatorDialog.setOnDismissListener(d -> { if (calculatorDialog == d) calculatorDialog = null; });
            calculatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            calculatorDialog.setContentView(R.layout.dialog_calculator);
            calculatorDialog.setCancelable(true);
            calculatorDialog.setCanceledOnTouchOutside(true);
            calculatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            calculatorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            calculatorDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            WebView calcwebView = calculatorDialog.findViewById(R.id.calcwebView);
            RelativeLayout calcpagerl = calculatorDialog.findViewById(R.id.calcpagerl);
            calcwebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            calcwebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // LOAD_NO_CACHE makes the page come from the network each time the dialog opens.
            calcwebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            calcwebView.getSettings().setJavaScriptEnabled(true);
            calcwebView.getSettings().setBuiltInZoomControls(true);
            String url = AppPrefs.getInstance(context).getString("BaseURL", "");
            // The page address is the stored BaseURL followed by a fixed calculator path.
            calcwebView.loadUrl(url + "/api/config/calculator/calculator.html");
            calcwebView.setBackgroundColor(Color.TRANSPARENT);
            calcwebView.setPadding(0, 0, 0, 0);
            if (calculatorDialog != null && !calculatorDialog.isShowing()) {
                calculatorDialog.show();
            }
            // A tap on the surrounding layout goes through dismissDialog, which dismisses the
            // dialog and clears the static reference.
            calcpagerl.setOnClickListener(UiHelper::onDismissClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each apply*Font method creates its Typeface from assets/fonts on its first call and reuses
     * the cached one afterwards. createFromAsset throws if the font file is missing.
     */
    public static void applyBoldFont(Context context, TextView textView) {
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        textView.setTypeface(boldTypeface);
    }

    /**
     * Same lazy caching as applyBoldFont, for the light weight.
     */
    public static void applyLightFont(Context context, TextView textView) {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        }
        textView.setTypeface(lightTypeface);
    }

    /**
     * Same lazy caching as applyBoldFont, for the medium weight.
     */
    public static void applyMediumFont(Context context, TextView textView) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        }
        textView.setTypeface(mediumTypeface);
    }

    /**
     * Same lazy caching as applyBoldFont, for the regular weight.
     */
    public static void applyRegularFont(Context context, TextView textView) {
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        textView.setTypeface(regularTypeface);
    }

    public static void applyActionBarTheme(Context context, ActionBar actionBar, Window window, String title) {
        String backgroundColor = AppPrefs.getInstance(context).getString("theme_backgroundColor", "");
        String textColor = AppPrefs.getInstance(context).getString("theme_textColor", "");
        // With no stored background color, the blue default #0163C6 is used. A stored value must
        // be a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        if (backgroundColor.length() == 0) {
            backgroundColor = "#0163C6";
        }
        if (textColor.length() == 0) {
            textColor = "0";
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
        // A text color of "0", which is also what an unset value becomes, picks back_button; any
        // other value picks back_button_black. Because of the trim, " 0 " counts as "0".
        int indicator = textColor.trim().equalsIgnoreCase("0") ? R.mipmap.back_button : R.mipmap.back_button_black;
        actionBar.setHomeAsUpIndicator(indicator);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set before setStatusBarColor has any effect,
        // and setStatusBarColor needs API level 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(backgroundColor));
    }


    /**
     * Same color handling as applyActionBarTheme, but it leaves the up indicator and its
     * visibility as they were.
     */
    public static void applyActionBarTitle(Context context, ActionBar actionBar, Window window, String title) {
        String backgroundColor = AppPrefs.getInstance(context).getString("theme_backgroundColor", "");
        if (backgroundColor.length() == 0) {
            backgroundColor = "#0163C6";
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
        actionBar.setTitle(title);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(backgroundColor));
    }


    /**
     * Colors only the status bar, with the same default when no color is stored.
     */
    public static void applyStatusBarTheme(Context context, Window window) {
        String backgroundColor = AppPrefs.getInstance(context).getString("theme_backgroundColor", "");
        if (backgroundColor.length() == 0) {
            backgroundColor = "#0163C6";
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(backgroundColor));
    }

    /**
     * message1 and message2 label the positive and negative buttons. A null negativeListener falls
     * back to onCancelClick, which only dismisses.
     */
    public static void showConfirmDialog(Context context, Spanned message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String message1, String message2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Not cancelable, so back presses and outside taps are ignored and the user must press a
        // button.
        builder.setCancelable(false);
        builder.setPositiveButton(message1, positiveListener);
        if (negativeListener == null) {
            builder.setNegativeButton(message2, UiHelper::onCancelClick);
        } else {
            builder.setNegativeButton(message2, negativeListener);
        }
        builder.show();
    }

    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        // The single Okay button only dismisses; the dialog cannot be closed any other way.
        builder.setPositiveButton("Okay", UiHelper::onOkClick);
        builder.show();
    }

    public static void showOkDialog(Context context, String message, DialogInterface.OnClickListener okClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        // AlertDialog closes itself after a button click, so the dialog closes even when
        // okClickListener is null.
        builder.setPositiveButton("OK", okClickListener);
        builder.show();
    }

    public static void showNoInternetDialog(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Title and message come from string resources, and only the Okay button closes the dialog
        // since it is not cancelable.
        builder.setTitle(context.getString(R.string.no_internet_connection_title));
        builder.setMessage(context.getString(R.string.check_internet_connection));
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", dialogInterface);
        builder.show();
    }


}
