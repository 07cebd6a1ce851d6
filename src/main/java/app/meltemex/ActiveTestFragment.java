/*
 * Lists the user's active tests from the cached test response and lets the user attach an admit
 * card number and file to one of them, then posts them to the server. onCreateView filters the
 * cached tests into testDetails and makes each row's start action open showUploadDialog. The file
 * picker's result arrives in onActivityResult, which fills the shared fields selectedFileName and
 * encodedFileContent. submitMelteMex later reads those fields to build the JSON request, so a file
 * must be picked before submitting passes validation. uploadMelteMex's callback then sets the
 * row's flag and restores the placeholder name.
 */
package app.meltemex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.adapters.AllTestAdaptor;
import com.ixnorex.thinkexam.pojos.TestResponse;

import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.UiHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class ActiveTestFragment extends Fragment implements MyTest.SearchableFragment {
    private AllTestAdaptor adapter;
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int FILE_PICK_REQUEST = 1;
    /**
     * Built in onCreateView; submitMelteMex and the upload callbacks index it by the row position
     * passed to showUploadDialog.
     */
    public ArrayList<TestResponse.TestDetail> testDetails;

    /**
     * Points at the file field of the most recently shown dialog and stays null until
     * showUploadDialog first runs, which is why the exception path in onActivityResult checks it.
     */
    public EditText melteMexFileField;
    public String filePath = "";
    /**
     * This default also marks "nothing picked": submitMelteMex rejects the form while the name
     * equals this text or is empty, so every reset must restore exactly this string.
     */
    public String selectedFileName = "Select Gate Admit Card";
    public Bitmap selectedBitmap;

    /**
     * A new instance is created on each submit that passes validation; the upload callbacks
     * dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Base64 text of the last picked file, set in onActivityResult and sent as admitCardFile.
     */
    public String encodedFileContent = "";
    @Override
    public void applySearchQuery(String query) {
        // The adapter exists only after onCreateView found at least one active test, so a query
        // arriving earlier is ignored.
        if (adapter != null) {
            adapter.filterTests(query);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the buffer from file.length() and reads into it, then encodes it without line breaks;
     * a read error is printed and the buffer is encoded as it stands.
     */
    private String encodeFileToBase64(File file) {
        byte[] filePathByte = new byte[(int) file.length()];
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            bufferedInputStream.read(filePathByte, 0, filePathByte.length);
            bufferedInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(filePathByte, Base64.NO_WRAP);
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the uri, giving null when
     * the cursor has no rows.
     */
    public String getPathFromUri(Uri uri){
        String path = null;
        String[] projection = { MediaStore.Files.FileColumns.DATA };
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);

        if(cursor.moveToFirst()){
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_test, container, false);
        ListView lstActiveTest = view.findViewById(R.id.lst_active_test);
        LinearLayout llNoTest = view.findViewById(R.id.ll_no_test);

        // Null means no test response is cached under this key, so only the empty message is
        // shown.
        TestResponse testResponse = AppPrefs.getInstance(getActivity()).getTestResponse("TEST_DETAIL");
        if(testResponse!=null){

            String categoryId =  AppPrefs.getInstance(getActivity()).getString("CAT_ID","");
            testDetails = new ArrayList<>();
            // For this category id, every test whose status is "start" or "incomplete" (any case)
            // is kept whatever its category. For any other id, the test's category must also match
            // CAT_ID, so with CAT_ID "12" a "Start" test in category "12" is kept and a
            // "completed" one is dropped.
            if(categoryId.equalsIgnoreCase("9108")){
                for (int i = 0; i < testResponse.getData().size(); i++) {
                    if(testResponse.getData().get(i).getStatus().equalsIgnoreCase("start") || testResponse.getData().get(i).getStatus().equalsIgnoreCase("incomplete")){
                        testDetails.add(testResponse.getData().get(i));
                    }
                }
            } else{
                for (int i = 0; i < testResponse.getData().size(); i++) {
                    if((testResponse.getData().get(i).getStatus().equalsIgnoreCase("start") || testResponse.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) && testResponse.getData().get(i).getTestcategory().equalsIgnoreCase(categoryId)){
                        testDetails.add(testResponse.getData().get(i));
                    }
                }
            }

            if (testDetails.size()>0) {
                lstActiveTest.setVisibility(View.VISIBLE);
                llNoTest.setVisibility(View.GONE);
                // The "active" mode row's start action opens the upload dialog for that position
                // rather than doing anything else here.
                adapter = new AllTestAdaptor(getActivity(), testDetails, "active", new AllTestAdaptor.TestSelectListener() {
                    @Override
                    public void onStartTest(TestResponse.TestDetail testDetail, int pos) {
                        showUploadDialog(pos);

                    }
                });
                lstActiveTest.setAdapter(adapter);
            }else {
                lstActiveTest.setVisibility(View.GONE);
                llNoTest.setVisibility(View.VISIBLE);
            }
        }else{
            lstActiveTest.setVisibility(View.GONE);
            llNoTest.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Builds a new dialog on every tap and repoints melteMexFileField at it, so onActivityResult
     * updates the hint of the newest dialog. The hint shows selectedFileName, so a name that was
     * picked earlier and not reset shows up again.
     */
    public void showUploadDialog(int position){
        try{
            AppCompatDialog dialog= new AppCompatDialog(getContext());
            dialog.setContentView(R.layout.upload_admit_card_dialog);
            // Back and outside taps cannot close it, so only the cancel text or an upload result
            // dismisses the dialog.
            dialog.setCancelable(false);
            melteMexFileField = dialog.findViewById(R.id.admit_card_file);
            melteMexFileField.setHint(selectedFileName);
            Button btnSubmit = dialog.findViewById(R.id.btn_submit);
            TextView txtCancel = dialog.findViewById(R.id.txt_cancel);
            EditText melteMexNumber = dialog.findViewById(R.id.admit_card_number);

            txtCancel.setOnClickListener(v -> cancelUploadDialog(dialog, v));

            melteMexFileField.setOnClickListener(v -> openFilePicker(v));

            btnSubmit.setOnClickListener(view -> submitMelteMex(melteMexNumber, position, dialog,view));
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restoring the placeholder name makes the next dialog show it as the hint and makes submit
     * reject the form until a new file is picked.
     */
    private void cancelUploadDialog(AppCompatDialog dialog, View v) {
        selectedFileName = "Select Gate Admit Card";
        selectedBitmap = null;
        dialog.cancel();
        dialog.dismiss();
    }

    private void openFilePicker(View v) {
        try{
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The comma-joined type string is not a single MIME type; EXTRA_MIME_TYPES below is
            // what limits the picker to these four types.
            intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{ "image/png", "image/jpeg", "image/jpg", "application/pdf"});

            // The result returns to this fragment's onActivityResult tagged with
            // FILE_PICK_REQUEST.
            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), FILE_PICK_REQUEST);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void submitMelteMex(EditText melteMexNumber, int position, AppCompatDialog dialog,View view){
        // Checks run in order, so only one error is shown per tap: an empty number first, then a
        // missing file.
        if (melteMexNumber.getText().toString().trim().equalsIgnoreCase("")) {
            melteMexNumber.setError("Please enter admit card number");
        } else if (selectedFileName.equalsIgnoreCase("Select Gate Admit Card") || selectedFileName.equalsIgnoreCase("")) {
            melteMexFileField.setError("Please select admit card");
        } else {
            progressDialog=new ProgressDialog(getContext());
            progressDialog.setMessage("Uploading, please wait...");
            progressDialog.show();
            String enrollment = melteMexNumber.getText().toString().trim();
            String isPdf = "";
            // The check is case-sensitive, so "card.pdf" gives "1" and "scan.jpg" gives "0".
            if (selectedFileName.contains(".pdf")) {
                isPdf = "1";
            } else {
                isPdf = "0";
            }
            // user-entered text is escaped so it cannot break the JSON structure
            StringBuilder requestParams = new StringBuilder();
            // encodedFileContent can go in unquoted because NO_WRAP Base64 uses only letters,
            // digits, '+', '/' and '='.
            requestParams.append("{\"testId\":\"" + testDetails.get(position).getTestId() + "\",");
            requestParams.append("\"enrollmentNo\":" + JSONObject.quote(enrollment) + ",");
            requestParams.append("\"admitCardFile\":\"" + encodedFileContent.trim() + "\",");
            requestParams.append("\"isAdmitCardPdf\":\"" + isPdf + "\",");
            requestParams.append("\"fileName\":");
            requestParams.append(JSONObject.quote(selectedFileName) + "}");

            String requestData = requestParams.toString();
            // The JSON text is wrapped by UiHelper.buildRequestBody together with the two given
            // strings before it is sent.
            uploadMelteMex(UiHelper.buildRequestBody(getContext(), "TEMbl", "uploadMelteMex", requestData), position, dialog);
        }

    }

    /**
     * Offline, no request is sent and NoInternetActivity opens instead. Online, the call is
     * enqueued and its result handled in the callbacks below.
     */
    private void uploadMelteMex(String requestBody, int position, AppCompatDialog dialog){
        try{
            if (UiHelper.isNetworkConnected(getContext())) {
                ApiClient.getInstance().getApiService(getContext()).postRawRequest1(requestBody).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed first so that every branch below runs with the progress dialog
                        // already gone.
                        progressDialog.dismiss(); //dismiss progress dialog
                        try {
                            if(response.body() != null) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Only a "result" equal to "success" (any case) counts. A missing
                                // "result" makes getString throw, which lands in the catch below,
                                // closes the dialog and reports that the upload did not succeed.
                                if (jsonObject.getString("result").equalsIgnoreCase("success")) {
                                    // On success the row's flag becomes "0". A non-success result
                                    // or an empty body sets it to "1" in the branches below, and
                                    // the adapter is refreshed.
                                    adapter.notifyDataSetChanged();
                                    testDetails.get(position).setTestMelteMex("0");
                                    selectedFileName = "Select Gate Admit Card"; //resetting file name
                                    dialog.cancel();
                                    dialog.dismiss();
                                    UiHelper.showMessageDialog(getContext(),"Admit card uploaded successfully.");
                                }else {
                                    selectedFileName = "Select Gate Admit Card"; //resetting file name
                                    dialog.cancel();
                                    dialog.dismiss();
                                    testDetails.get(position).setTestMelteMex("1");
                                    adapter.notifyDataSetChanged();
                                    UiHelper.showMessageDialog(getContext(),"Admit card didn't upload successfully.");
                                }
                            }else {
                                selectedFileName = "Select Gate Admit Card"; //resetting file name
                                dialog.cancel();
                                dialog.dismiss();
                                testDetails.get(position).setTestMelteMex("1");
                                adapter.notifyDataSetChanged();
                                UiHelper.showMessageDialog(getContext(),"Sorry! Not able to connect to the server. Please try again.");

                            }

                        } catch (Exception e) {
                            // The parse-error path sets the flag to "0" and touches the dialog
                            // only while the fragment is attached, since getContext is null after
                            // detaching.
                            testDetails.get(position).setTestMelteMex("0");
                            e.printStackTrace();
                            Log.v("melteMex", e.toString());
                            if (isAdded()) {
                                selectedFileName = "Select Gate Admit Card"; //resetting file name
                                dialog.cancel();
                                dialog.dismiss();
                                UiHelper.showMessageDialog(getContext(),"Admit card didn't upload successfully.");
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                        progressDialog.dismiss();//dismiss progress dialog
                        Log.v("melteMex", t.toString());
                        // The upload dialog stays open after a failure. Timeouts and unknown hosts
                        // also open NoInternetActivity; any other failure is only logged.
                        testDetails.get(position).setTestMelteMex("0");

                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            Intent intent = new Intent(getContext(), NoInternetActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            } else {
                Intent intent = new Intent(getContext(), NoInternetActivity.class);
                getContext().startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_PICK_REQUEST) {
            // With no data, nothing changes and the previously picked name stays.
            if(data == null) return;
            try {

                Uri uri = data.getData();
                if (uri != null) {
                    // A null or empty path shows the attach-error toast and leaves the current
                    // selection as it was.
                    String path = FilePathResolver.getPath(getContext(), uri);
                    if (path != null && !path.equals("")) {

                        File fileSize = new File(path);
                        double fileSizeInBytes = (double) fileSize.length();

                        // The limit is 5,000,000 bytes, not 5 MiB: a 4,900,000-byte file passes
                        // and a 5,242,880-byte one gets the size toast, keeping the previously
                        // picked name.
                        if(fileSizeInBytes < 5000000.00) {
                            // The name is the text after the last '/', and the extension is the
                            // text after the last '.'. "/x/card.PDF" gives "card.PDF" and "PDF",
                            // which matches pdf. A name with no dot yields the whole name as its
                            // extension and falls into the unsupported branch.
                            selectedFileName = path.substring(path.lastIndexOf("/") + 1); //setting file name to be uploaded
                            String fileExtension = selectedFileName.substring(selectedFileName.lastIndexOf(".") + 1);
                            // The hint is set before the type is checked; the unsupported branch
                            // puts the placeholder back.
                            melteMexFileField.setHint(selectedFileName); //setting file name to the edit text hint
                            if (fileExtension.equalsIgnoreCase("pdf")) {
                                //Convert pdf file to base64 string
                                encodedFileContent = UiHelper.fileToBase64(path);
                                // An empty encoding is treated as a failure so that the catch
                                // below resets the name and hint.
                                if (encodedFileContent.isEmpty()) throw new IOException();
                            } else if (fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpg")||fileExtension.equalsIgnoreCase("jpeg")) {
                                // Images are decoded and re-encoded as JPEG at quality 50 whatever
                                // their original format. If decoding returns null, compress throws
                                // and the catch resets the selection.
                                FileInputStream imageStream = new FileInputStream(fileSize);
                                Bitmap bm = BitmapFactory.decodeStream(imageStream);
                                imageStream.close();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                                byte[] imageBytes = baos.toByteArray();
                                encodedFileContent = new String(Base64.encode(imageBytes, Base64.NO_WRAP)); //encode image file to Base64 format
                            } else { //other unsupported file formats
                                selectedFileName = "Select Gate Admit Card";
                                melteMexFileField.setHint(selectedFileName);
                                return;
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.fileSize_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                        }

                } else {
                    // A result without a uri clears the selection but leaves the dialog's hint as
                    // it was.
                    selectedFileName = "Select Gate Admit Card";
                    selectedBitmap = null;
                }

            } catch (Exception e) {
                // Any failure while reading or encoding restores the placeholder so submit blocks
                // until a valid file is picked.
                selectedFileName = "Select Gate Admit Card";
                if (melteMexFileField != null) melteMexFileField.setHint(selectedFileName);
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

}
