/*
 * A screen that lists the saved tests whose status is "missed" and lets the user upload a file for
 * one of them with an enrollment number. onCreateView filters the saved test response into
 * missedTests and an adaptor. showUploadDialog opens a file picker, and onActivityResult stores
 * the chosen path, its Base64 content and a bitmap in fields. Submit builds JSON from those fields
 * and hands it to uploadMelteMex, whose callbacks mark the entry "1" or "0". The dialog has to be
 * shown before a pick result arrives, because onActivityResult writes to the dialog's
 * melteMexFileView.
 */
package app.meltemex;

import retrofit2.Call;

import android.app.ProgressDialog;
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
import com.ixnorex.thinkexam.pojos.TestResponse.TestDetail;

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

public class MelteMexFragment extends Fragment implements MyTest.SearchableFragment {

	/**
	 * Passes the search text to the adaptor, which is null before onCreateView runs or when no
	 * test was missed, so the search does nothing then.
	 */
	@Override
	public void applySearchQuery(String newText) {
		if (adaptor != null) {
            adaptor.filterTests(newText);
            adaptor.notifyDataSetChanged();
        }
	}
    /**
     * Sent with the picker intent and matched in onActivityResult's switch, so any other request
     * code is ignored.
     */
    private static final int PICK_REQUEST_CODE = 1;

    /**
     * Built in onCreateView; the position passed to the dialog and the upload callbacks indexes
     * this list.
     */
    public ArrayList<TestDetail> missedTests;
    public EditText melteMexFileView;
    /**
     * Empty means no file is chosen, and submit refuses. Otherwise this holds the chosen file's
     * path. Its ".pdf" check also sets isMelteMexPdf.
     */
    public String melteMexHint = "";

    public Bitmap selectedBitmap;
    /**
     * Written only by onActivityResult; a read error stores "", which makes submit refuse as if no
     * file were picked.
     */
    public String melteMexBase64 = "";
    private AllTestAdaptor adaptor;

    /**
     * A new dialog is made on each submit; every response path of the upload dismisses it.
     */
    public ProgressDialog progressDialog;
    public String placeholderText = "";

    /**
     * Reads the whole file into one array sized by its length, then encodes it; a read error gives
     * "". Callers pass only files under 5,000,000 bytes, so the int cast of the length cannot
     * overflow.
     */
    private String encodeFileToBase64(File originalFile) {
        int size = (int) originalFile.length();
        byte[] bytes = new byte[size];

        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(originalFile));
            // The array was sized from the file length, so one read call is expected to fill it.
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        // NO_WRAP keeps the text on one line so it can sit inside a JSON string; every 3 bytes
        // become 4 characters, so a 3,000,000-byte file gives 4,000,000 characters.
        String encodedBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return encodedBase64;
    }

    // Escapes a value so it can be placed inside a JSON string literal.
    private static String escapeJson(String value) {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again:
        // a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Sends data only when a network is reported; otherwise it dismisses the progress dialog and
     * opens NoInternetActivity. The result arrives later on the callback, which uses position to
     * update missedTests and closes the dialog only on success or an empty body.
     */
    private void uploadMelteMex(String data, int position, AppCompatDialog dialog) {
        try {


            if (UiHelper.isNetworkConnected(getContext())) {
                Call<String> responseCall = ApiClient.getInstance().getApiService(getContext()).postRawRequest1(data);
                responseCall.enqueue(new Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed before parsing so the spinner ends on every response outcome,
                        // including the exception path.
                        progressDialog.dismiss();
                        try {
                            String reponseBody = response.body();
                            if (reponseBody != null) {
                                JSONObject resultObject = new JSONObject(reponseBody);
                                String postApiResult = resultObject.getString("result");
                                // The match ignores case, so "SUCCESS" also counts; any other
                                // value keeps the dialog open and shows a failure message.
                                if (postApiResult.equalsIgnoreCase("success")) {
                                    Log.v("melteMex", reponseBody);
                                    getAdaptor(MelteMexFragment.this).notifyDataSetChanged();
                                    missedTests.get(position).setTestMelteMex("1");
                                    // Clearing the hint means a reopened dialog shows an empty
                                    // file field and submit refuses until a new pick.
                                    melteMexHint="";
                                    dialog.cancel();
                                    dialog.dismiss();
                                    UiHelper.showMessageDialog(getContext(), "Admit card uploaded successfully.");
                                } else {
                                    UiHelper.showMessageDialog(getContext(), "Admit card didn't upload successfully.");

                                }
                            } else {
                                // Retrofit gives a null body for a non-2xx response, so that case
                                // lands here: the entry is marked "0" and the dialog is closed.
                                melteMexHint="";
                                dialog.cancel();
                                dialog.dismiss();
                                missedTests.get(position).setTestMelteMex("0");
                                getAdaptor(MelteMexFragment.this).notifyDataSetChanged();
                                Log.v("melteMex", String.valueOf(reponseBody));
                                UiHelper.showMessageDialog(getContext(), "Sorry! Not able to connect to the server. Please try again.");
                            }

                        } catch (Exception e) {
                            // Unparseable JSON or a missing "result" key lands here. The test is
                            // marked "0", the dialog stays open and a message says the upload failed.
                            missedTests.get(position).setTestMelteMex("0");
                            e.printStackTrace();
                            Log.v("melteMex", e.toString());
                            // The message needs a context, so it is shown only while the fragment
                            // is still attached.
                            if (isAdded()) {
                                UiHelper.showMessageDialog(getContext(), "Admit card didn't upload successfully.");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                        progressDialog.dismiss();
                        Log.v("melteMex", t.toString());
                        missedTests.get(position).setTestMelteMex("0");
                        // Only a timeout or an unknown host opens NoInternetActivity; other
                        // failures are just logged and the upload dialog stays open for a retry.
                        if (t instanceof SocketTimeoutException
                                || t instanceof UnknownHostException) {
                            Intent i = new Intent(getContext(),
                                    NoInternetActivity.class);
                            startActivity(i);
                        }

                    }
                });
            } else {
                Intent i = new Intent(getContext(),
                        NoInternetActivity.class);
                progressDialog.dismiss();
                getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up the DATA column for the Uri and returns the first row's value, or null when the
     * query has no rows.
     */
    public String getPathFromUri(Uri contentUri) {
        String[] proj = { MediaStore.Files.FileColumns.DATA };
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;

        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }
    /**
     * Builds the upload dialog for missedTests at position. The file field shows whatever
     * melteMexHint holds from a prior pick.
     */
    public void showUploadDialog(int position) {
        try {
            final TextView txtCancel;
            Button btnSubmit;
            final EditText melteMexNo;

            final AppCompatDialog uploadDialog = new AppCompatDialog(getContext());
            uploadDialog.setContentView(R.layout.upload_admit_card_dialog);
            // Back presses and outside taps cannot close the dialog; it closes only through the
            // cancel text, a success, or an empty server body.
            uploadDialog.setCancelable(false);
            melteMexFileView = (EditText) uploadDialog
                    .findViewById(R.id.admit_card_file);
            // The field shows a path left in melteMexHint from an earlier pick that was neither
            // cancelled nor uploaded.
            melteMexFileView.setHint(melteMexHint);
            btnSubmit = (Button) uploadDialog.findViewById(R.id.btn_submit);
            txtCancel = (TextView) uploadDialog.findViewById(R.id.txt_cancel);
            melteMexNo=(EditText) uploadDialog.findViewById(R.id.admit_card_number);
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears the hint and bitmap, so the next dialog starts without a file.
                    melteMexHint="";
                    selectedBitmap = null;
                    uploadDialog.cancel();
                    uploadDialog.dismiss();
                }
            });
            melteMexFileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The wildcard type plus EXTRA_MIME_TYPES limits the picker to images and
                        // PDFs.
                        String[] mimeTypes = {"image/*", "application/pdf"};

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                        File storageDir = getContext().getExternalFilesDir(null);
                        File file = new File(storageDir, "");

                        Uri photoURI = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoURI = FileProvider.getUriForFile(getContext(), "com.dentacme.academy.provider", file);
                        } else {
                            photoURI = Uri.fromFile(file);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // The picked item comes back through onActivityResult with
                        // PICK_REQUEST_CODE.
                        startActivityForResult(intent, PICK_REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit needs a picked file (a non-empty hint), its encoded content and a
                    // non-blank enrollment number.
                    if (melteMexHint
                            .equalsIgnoreCase("")||melteMexBase64.trim().equalsIgnoreCase("")||melteMexNo.getText().toString().trim().equalsIgnoreCase("")){
                        Toast.makeText(getContext(),
                                "Please enter all fields", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        progressDialog = new ProgressDialog(getContext());
                        progressDialog.setMessage("Uploading, please wait...");
                        progressDialog.show();
                        String postData = melteMexNo.getText().toString();
                        String isMelteMexPdf="0";
                        // This is a case-sensitive substring check on the whole path: "/d/a.pdf"
                        // gives "1", and "/d/a.PDF" gives "0".
                        if (melteMexHint.contains(".pdf")) {
                            isMelteMexPdf="1";}
                        // testId is appended as it is; the Base64 text needs no escaping because
                        // it only holds letters, digits, "+", "/" and "=". The result reads like
                        // {"testId":"7","enrollmentNo":"E1","admitCardFile":"...","isAdmitCardPdf":"0","fileName":"/d/a.jpg"}.
                        postData = new StringBuilder("{\"testId\":\"")
                                        .append(missedTests
                                        .get(position).getTestId())
                                        .append("\",")
                                        .append("\"enrollmentNo\":\"")
                                        .append(escapeJson(postData))
                                        .append("\",")
                                        .append("\"admitCardFile\":\"")
                                        .append(melteMexBase64
                                        .trim())
                                        .append("\",")
                                        .append("\"isAdmitCardPdf\":\"")
                                        .append(isMelteMexPdf)
                                        .append("\",")
                                        .append("\"fileName\":\"")
                                        .append(escapeJson(melteMexHint))
                                        .append("\"}")
                                        .toString();
                        // UiHelper.buildRequestBody wraps the JSON with the "TEMbl" and
                        // "uploadMelteMex" identifiers before it is sent.
                        String response = UiHelper
                                .buildRequestBody(getContext(), "TEMbl",
                                        "uploadMelteMex", postData);
                        // The dialog is passed along so the callback can close it once the server
                        // reports success.
                        uploadMelteMex(response,position,uploadDialog);
                    }
                }
            });

            uploadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Only PICK_REQUEST_CODE is handled, and resultCode is not read; a pick that returns no intent
     * throws on data.getData() and the outer catch leaves all fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_REQUEST_CODE:
                try{
                    Bitmap bitmap = null;
                    Uri uri = data.getData();
                    try {
                        // When the Uri cannot be turned into a path, a toast is shown and the
                        // return leaves the earlier hint and Base64 text as they were.
                        String path = FilePathResolver.getPath(getContext(), uri);
                        if (path == null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        File file = new File(path);
                        // The Uri is replaced by a file Uri for the resolved path, which the
                        // bitmap read below uses.
                        uri = Uri.fromFile(file);
                        // The hint is set before the size check, and the else branch clears it
                        // again.
                        melteMexHint = file.getAbsolutePath();
                        // Files must be under 5,000,000 bytes, about 4.77 MiB. At or above that,
                        // the hint is cleared, the field shows the size error text and the bitmap
                        // is cleared.
                        if (file.length() < 5000000) {
                            melteMexFileView.setHint(melteMexHint);
                            melteMexBase64 = encodeFileToBase64(file);
                            // Hint and Base64 are already set before this read, so if it throws,
                            // the inner catch still leaves them ready for submit.
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity()
                                    .getContentResolver(), uri);
                            selectedBitmap = bitmap;
                        } else {
                            melteMexHint="";
                            melteMexFileView.setHint(getContext().getString(R.string.fileSize_error));
                            selectedBitmap = null;
                            Toast.makeText(getActivity(), getContext().getString(R.string.fileSize_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Static access to the adaptor; the upload callback uses it to refresh the list and gets null
     * until a list with missed tests has been built.
     */
    public static AllTestAdaptor getAdaptor(MelteMexFragment melteMexFragment) {
        return melteMexFragment.adaptor;
    }
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_missed_test, container,
				false);
		ListView lstMissedTest = (ListView) v
				.findViewById(R.id.lst_missed_test);
		LinearLayout llNoTest = (LinearLayout) v
				.findViewById(R.id.ll_no_test);
		// The test list saved under "TEST_DETAIL"; when none is stored, the empty view is shown
		// and missedTests stays null.
		TestResponse testResponse = AppPrefs.getInstance(
				getActivity()).getTestResponse("TEST_DETAIL");
		if (testResponse != null) {
			String CAT_ID = AppPrefs.getInstance(getActivity()).getString(
					"CAT_ID", "");
			missedTests = new ArrayList<TestDetail>();
			// With CAT_ID "9108", every missed test is kept whatever its category; any other
			// value, including the default "", also needs getTestcategory to equal CAT_ID,
			// ignoring case.
			if (CAT_ID.equalsIgnoreCase("9108")) {
				for (int i = 0; i < testResponse.getData().size(); i++) {
					// The status must equal "missed", ignoring case.
					if (testResponse.getData().get(i).getStatus()
							.equalsIgnoreCase("missed"))
						missedTests.add(testResponse.getData().get(i));
				}
			} else {
				for (int i = 0; i < testResponse.getData().size(); i++) {
					if (testResponse.getData().get(i).getStatus()
							.equalsIgnoreCase("missed")
							&& testResponse.getData().get(i)
									.getTestcategory()
									.equalsIgnoreCase(CAT_ID)) {
						missedTests.add(testResponse.getData().get(i));
					}
				}
			}
			// With no match, the empty view is shown and adaptor stays null, so searching and the
			// static accessor see no adaptor.
			if (missedTests.size() > 0) {
				lstMissedTest.setVisibility(View.VISIBLE);
				llNoTest.setVisibility(View.GONE);
				adaptor = new AllTestAdaptor(
						getActivity(),
						missedTests,
						"missed",
						new AllTestAdaptor.TestSelectListener() {
							@Override
							public void onStartTest(TestDetail selectedTest,
									int position) {
							}
						});
				lstMissedTest.setAdapter(adaptor);
			} else {
				lstMissedTest.setVisibility(View.GONE);
				llNoTest.setVisibility(View.VISIBLE);
			}
		} else {
			lstMissedTest.setVisibility(View.GONE);
			llNoTest.setVisibility(View.VISIBLE);
		}
		return v;
	}
}
