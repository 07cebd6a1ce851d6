/*
 * Lists the cached upcoming tests and uploads an admit card, an image or PDF, with an enrollment
 * number for one chosen test. onCreateView filters the stored test response into testList and
 * binds the adapter. showUploadDialog opens a dialog whose file field starts a picker.
 * onActivityResult resolves the picked file into fileLabel and encodedFile. The dialog's submit
 * builds a JSON body from those fields, and uploadMelteMex posts it and writes the outcome back
 * into testList at the same position. These steps share the public fields, so a submit only passes
 * its check after a pick has filled them.
 */
package app.meltemex;

import retrofit2.Call;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.adapters.AllTestAdaptor;
import com.ixnorex.thinkexam.pojos.TestResponse;

import app.common.EncryptionHelper;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.UiHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class MelteMexFragment2 extends Fragment implements MyTest.SearchableFragment {
    /**
     * Created by each submit and dismissed by uploadMelteMex on the offline path and in both
     * callbacks, so uploadMelteMex relies on submit having shown it first.
     */
    public ProgressDialog progressDialog;
    /**
     * Set from the picked file in onActivityResult, and cleared by the dialog's cancel button and
     * by an oversized pick.
     */
    public Bitmap bitmap;
    /**
     * Holds only the upcoming tests that onCreateView kept. The position given to showUploadDialog
     * and uploadMelteMex indexes into this list.
     */
    public ArrayList<TestResponse.TestDetail> testList;
    public String emptyValue = "";
    /**
     * Starts as the prompt shown as the field hint. After a pick it holds the file's absolute
     * path, or the size error text, and cancel or a finished upload empties it. Submit requires it
     * non-empty, checks it for ".pdf" and sends it as fileName.
     */
    public String fileLabel= "Select Gate Admit Card :";
    /**
     * Reassigned to the field of the newest dialog. onActivityResult writes the picked path into
     * its hint.
     */
    public EditText fileField;
    /**
     * Base64 of the last picked file. It is replaced when a new file is picked and emptied when the
     * pick is too large, so a later submit sends the same content or is refused.
     */
    public String encodedFile="";
    /**
     * Passed to startActivityForResult so that onActivityResult can recognise the picker's reply.
     */
    private static final int PICK_REQUEST_CODE = 1;
    /**
     * Assigned only when onCreateView found at least one test, so it stays null for an empty list.
     */
    private AllTestAdaptor testAdapter;

    /**
     * Reads the whole file into one array sized from file.length() and encodes it. On an open or
     * read error the stack trace is printed and an empty string is returned.
     */
    private String encodeFileToBase64(File file) {
        // The int cast fits here because onActivityResult only encodes files under 5,000,000
        // bytes.
        byte[] bytes = new byte[(int) file.length()];
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            bufferedInputStream.read(bytes, 0, bytes.length);
            bufferedInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // NO_WRAP yields one line without newlines. The Base64 alphabet of letters, digits, '+',
        // '/' and '=' can then sit inside the quoted admitCardFile value of the submit JSON
        // without escaping.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Sends a body built by submit and settles the test at position and the given dialog from the
     * reply. When offline no request is made: the progress dialog is dismissed and
     * NoInternetActivity opens. Otherwise the call is queued and the callbacks below run later. An
     * exception while starting the call is printed and nothing else happens.
     */
    private void uploadMelteMex(String reqEntity, final int position, final AppCompatDialog dialog){
        try {
            if (!UiHelper.isNetworkConnected(getContext())) {
                Intent i = new Intent(getContext(), NoInternetActivity.class);
                progressDialog.dismiss();
                getContext().startActivity(i);
            } else {
                // The reply is read as a raw String and parsed as JSON by hand below.
                Call<String> call = ApiClient.getInstance().getApiService(getContext()).postRawRequest1(reqEntity);
                call.enqueue(new Callback<String>(){
                    @Override
                    public void onResponse(Call<String> apiCall, Response<String> response) {
                        progressDialog.dismiss();
                        try {
                            String rslt = response.body();
                            // Retrofit returns a null body for a non-2xx reply, so that case lands
                            // in the else branch and is reported as a connection problem.
                            if (rslt != null) {
                                JSONObject resultObject = new JSONObject(rslt);
                                String result = resultObject.getString("result");
                                // The match ignores case, so {"result":"SUCCESS"} counts as
                                // success. {"result":"fail"} only shows the failure message,
                                // leaving the dialog open and the test flag unchanged.
                                if (result.equalsIgnoreCase("success")) {
                                    Log.v("melteMex", rslt);
                                    fileLabel="";
                                    testAdapter.notifyDataSetChanged();
                                    dialog.cancel();
                                    dialog.dismiss();
                                    testList.get(position).setTestMelteMex("1");
                                    UiHelper.showMessageDialog(getContext(), "Admit card uploaded successfully.");
                                } else {
                                    UiHelper.showMessageDialog(getContext(), "Admit card didn't upload successfully.");
                                }
                            } else {
                                // A null body clears fileLabel, closes the dialog and marks the
                                // test "0". This differs from the JSON failure case, which keeps
                                // the dialog open.
                                fileLabel="";
                                dialog.cancel();
                                dialog.dismiss();
                                testList.get(position).setTestMelteMex("0");
                                testAdapter.notifyDataSetChanged();
                                Log.v("melteMex", String.valueOf(rslt));
                                UiHelper.showMessageDialog(getContext(), "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            // Reached when the body is not JSON or has no "result". The test is
                            // marked "0", the dialog stays open and a message says the upload failed.
                            testList.get(position).setTestMelteMex("0");
                            e.printStackTrace();
                            Log.v("melteMex", e.toString());
                            if (isAdded()) {
                                UiHelper.showMessageDialog(getContext(), "Admit card didn't upload successfully.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> apiCall, Throwable th) {
                        th.printStackTrace();
                        progressDialog.dismiss();
                        Log.v("melteMex", th.toString());
                        testList.get(position).setTestMelteMex("0");
                        // Only a timeout or an unknown host opens NoInternetActivity. Other
                        // failures just log and mark "0", and the dialog stays open with no
                        // message shown.
                        if (th instanceof SocketTimeoutException || th instanceof UnknownHostException) {
                            Intent i = new Intent(getContext(), NoInternetActivity.class);
                            startActivity(i);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until onCreateView has built an adapter, which happens only when at least one
     * upcoming test exists.
     */
    @Override
    public void applySearchQuery(String query) {
        if (testAdapter != null) {
            testAdapter.filterTests(query);
            testAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Queries the MediaStore DATA column for the uri and returns the first row's value, or null
     * when there are no rows. The finally block closes the cursor even if reading the column
     * throws.
     */
    public String getPathFromUri(Uri selectedImage) {
        String path = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

    /**
     * Builds the upload dialog for testList at position and attaches the cancel, pick and submit
     * handlers before showing it.
     */
    public void showUploadDialog(final int position){
        try {
            final AppCompatDialog dialog = new AppCompatDialog(getContext());
            dialog.setContentView(R.layout.upload_admit_card_dialog);
            // Back presses and outside touches do not close it. Only the cancel button, a
            // successful upload or a null reply body do.
            dialog.setCancelable(false);

            final AppCompatDialog finalDialog = dialog;
            // The hint shows the current fileLabel, so a path kept from an earlier pick appears
            // again in a new dialog.
            fileField=(EditText)dialog.findViewById(R.id.admit_card_file);
            fileField.setHint(fileLabel);
            Button submitButton=(Button)dialog.findViewById(R.id.btn_submit);
            TextView cancelButton=(TextView)dialog.findViewById(R.id.txt_cancel);
            EditText melteMexNo=(EditText)dialog.findViewById(R.id.admit_card_number);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // encodedFile is kept. Because fileLabel is now empty, the next submit is
                    // refused until a new pick sets it again.
                    fileLabel="";
                    bitmap=null;
                    finalDialog.cancel();
                    finalDialog.dismiss();
                }
            });

            fileField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String[] mimeTypes = {"image/*", "application/pdf"};
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        File file = new File(getContext().getExternalFilesDir(null), "");
                        Uri fileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getContext(), "com.dentacme.academy.provider", file) : Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
                        // Started from the fragment, so the reply goes to this fragment's
                        // onActivityResult.
                        startActivityForResult(intent, PICK_REQUEST_CODE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a non-empty fileLabel, an encoded file and an enrollment number that is
                    // not blank after trimming.
                    if(fileLabel.equalsIgnoreCase("") || encodedFile.trim().equalsIgnoreCase("") || melteMexNo.getText().toString().trim().equalsIgnoreCase("")){
                        Toast.makeText(getContext(),"Please enter all fields",Toast.LENGTH_SHORT).show();
                    }else {
                        progressDialog = new ProgressDialog(getContext());
                        progressDialog.setMessage("Uploading, please wait...");
                        progressDialog.show();

                        String encMelteMexNumber = EncryptionHelper.readText(melteMexNo);
                        // Example: "/sdcard/card.pdf" gives "1", but "/sdcard/card.PDF" gives "0"
                        // because contains is case-sensitive.
                        String isPdf = fileLabel.contains(".pdf") ? "1" : "0";
                        // The finished text has the form
                        // {"testId":"…","enrollmentNo":"…","admitCardFile":"<base64>","isAdmitCardPdf":"0|1","fileName":"<fileLabel>"}.
                        // The last value and the closing quote and brace are passed to appendAll.
                        StringBuilder builder = EncryptionHelper.newBuilder("{\"testId\":\"");
                        builder.append(testList.get(position).getTestId());
                        builder.append("\",\"enrollmentNo\":\"");
                        builder.append(encMelteMexNumber);
                        builder.append("\",\"admitCardFile\":\"");
                        builder.append(encodedFile.trim());
                        builder.append("\",\"isAdmitCardPdf\":\"");
                        builder.append(isPdf);
                        builder.append("\",\"fileName\":\"");
                        String entity = EncryptionHelper.appendAll(builder, fileLabel, "\"}");
                        Context context =getContext();
                        String reqEntity = UiHelper.buildRequestBody(context,"TEMbl","uploadMelteMex",entity);
                        uploadMelteMex(reqEntity, position, finalDialog);
                    }
                }
            });

            // Shown only after every listener is attached, so no click can reach a view that has
            // no handler yet.
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. If the user backs out, data is null, and the outer catch
        // handles the resulting exception, leaving fileLabel and encodedFile unchanged.
        if (requestCode == PICK_REQUEST_CODE) {
            try {
                Uri uri = data.getData();
                try {
                    // A path that cannot be resolved shows a toast and returns, keeping the
                    // previous pick's state.
                    String path = FilePathResolver.getPath(getContext(), uri);
                    if (path == null) {
                        Toast.makeText(getContext(), getContext().getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    File file = new File(path);
                    // The uri is rebuilt from the resolved path so that getBitmap reads the same
                    // file that was encoded.
                    uri = Uri.fromFile(file);
                    fileLabel = file.getAbsolutePath();
                    // Files of 5,000,000 bytes or more are rejected. fileLabel becomes the error
                    // text, bitmap is cleared and encodedFile is emptied.
                    if (file.length() < 5000000) {
                        fileField.setHint(fileLabel);
                        encodedFile = encodeFileToBase64(file);
                        // Runs after the hint and encodedFile are set, so if decoding throws the
                        // pick still counts for submit.
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    } else {
                        fileLabel = getContext().getString(R.string.fileSize_error);
                        bitmap=null;
                        encodedFile = "";
                        Toast.makeText(getActivity(), getContext().getString(R.string.fileSize_error), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_inactive_test, container, false);
        ListView upcommingTestList=(ListView)view.findViewById(R.id.lst_upcomming_test);
        LinearLayout testEmptyView=(LinearLayout)view.findViewById(R.id.ll_no_test);

        // An absent key reads as "", which Gson turns into null, and that selects the empty view
        // below.
        TestResponse tResp=AppPrefs.getInstance(getActivity()).getTestResponse("TEST_DETAIL");
        if(tResp!=null){
            String categoryId=AppPrefs.getInstance(getActivity()).getString("CAT_ID", "");
            testList=new ArrayList<TestResponse.TestDetail>();
            // For category "9108" every upcoming test is kept. For any other CAT_ID, for example
            // "12", an upcoming test is kept only if its category equals "12" ignoring case, so
            // category "13" or status "completed" is dropped.
            if(categoryId.equalsIgnoreCase("9108")) {
                for (int i = 0; i < tResp.getData().size(); i++) {
                    if (tResp.getData().get(i).getStatus().equalsIgnoreCase("upcoming")) {
                        testList.add(tResp.getData().get(i));
                    }
                }
            }else{
                for (int i = 0; i < tResp.getData().size(); i++) {
                    if (tResp.getData().get(i).getStatus().equalsIgnoreCase("upcoming") && tResp.getData().get(i).getTestcategory().equalsIgnoreCase(categoryId)) {
                        testList.add(tResp.getData().get(i));
                    }
                }
            }
            if(testList.size()>0){
                upcommingTestList.setVisibility(View.VISIBLE);
                testEmptyView.setVisibility(View.GONE);

                // The start-test listener has an empty body, so that adapter event does nothing in
                // this fragment.
                testAdapter = new AllTestAdaptor(getActivity(), testList, "upcoming", new AllTestAdaptor.TestSelectListener() {
                    @Override
                    public void onStartTest(TestResponse.TestDetail testDetail, int position) {

                    }
                });
                upcommingTestList.setAdapter(testAdapter);
            }else{
                upcommingTestList.setVisibility(View.GONE);
                testEmptyView.setVisibility(View.VISIBLE);
            }
        }else{
            upcommingTestList.setVisibility(View.GONE);
            testEmptyView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
