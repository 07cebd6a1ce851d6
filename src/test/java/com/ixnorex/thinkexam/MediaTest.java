/*
 * Opens four screens from the home screen's drawer and checks their content and what their rows
 * open: notifications, documents (an image and a PDF), videos (a file and a YouTube link) and the
 * student performance report. Each test signs in afresh through Host.signIn with the same account,
 * then waits on the screen's adapter or list, because the content fills in from server replies.
 * The PDF test swaps the native renderer for PdfRenderer through its Config annotation.
 * PdfRenderer keeps the bytes the viewer received, so the test can check the downloaded document
 * without drawing it.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dentacme.academy.R;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ixnorex.thinkexam.activities.MyDocumentsActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.Notification;
import com.ixnorex.thinkexam.activities.PhotoViewActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.activities.StudentPerformanceReport;
import com.ixnorex.thinkexam.activities.Student_Performance;
import com.ixnorex.thinkexam.activities.VideoPlayerActivity;
import com.ixnorex.thinkexam.activities.VideosActivity;
import com.ixnorex.thinkexam.activities.YoutubeVideoPlayerActivity;
import com.ixnorex.thinkexam.adapters.StudentPerfomanceAdapter;
import com.ixnorex.thinkexam.fragments.PerformanceReport;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Notifications, documents, videos and the performance report, each opened from the drawer of the
 * home screen as a student (Nikhil, whom no other test uses) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** Signs in, waits for the drawer and taps its item with the given title. */
    private static <T extends Activity> T openFromDrawer(String title, Class<T> screen) {
        MyTest home = Host.signIn("nikhil@example.com", "nikhil1234");
        Host.until(() -> home.listTitles != null);
        // Group positions follow the order of listTitles, so the title's index selects its drawer
        // group.
        int group = home.listTitles.indexOf(title);
        ExpandableListView drawer = home.expListView;
        // The adapter builds the group's view, which is passed as the clicked view, with the group
        // index as both position and id, as a tap on that row would report them. This matches the
        // flat position only while no group above it is expanded.
        drawer.performItemClick(drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer), group, group);
        // open waits for the screen the tap started and then builds it.
        return Host.open(screen);
    }

    /** Opens the search over the toolbar and types the query. */
    private static void search(Toolbar toolbar, SimpleSearchView searchView, String query) {
        // Firing the menu item by id has the same effect as tapping the search icon: it opens the
        // SimpleSearchView.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search view's first child is its bar, and the query goes into each EditText among
        // the bar's direct children. The callers check counts right after this call without
        // waiting, so the filtering has to follow from setText on the main thread.
        ViewGroup bar = (ViewGroup) searchView.getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof EditText) {
                ((EditText) bar.getChildAt(i)).setText(query);
            }
        }
    }

    /** Taps the button of a row of the list. */
    private static void tap(ListView list, int position, int button) {
        // A fresh row view is built for the position with no recycled view. Clicking its button
        // runs the listener that the adapter set on it.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Response get(String url) throws IOException {
        // A separate plain client fetches the URL directly, apart from the app's own client.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    /**
     * Stands in for the PDF viewer's native renderer, which Robolectric cannot load: keeps the
     * document the viewer was given and then fails as the renderer fails on a document it cannot
     * show.
     */
    @Implements(PdfiumCore.class)
    public static class PdfRenderer {
        /**
         * The field is volatile because the viewer may hand over the document on a background
         * thread while the test polls on the main thread.
         */
        static volatile byte[] given;

        @Implementation
        protected PdfDocument newDocument(byte[] data, String password) throws IOException {
            given = data;
            // The renderer fails after it has kept the bytes, so the viewer takes its failure path
            // and the test still holds the document.
            throw new IOException("no native renderer");
        }
    }

    /** The report's page of the test with that name, once the pager has made it. */
    private static PerformanceReport page(StudentPerformanceReport report, String testName) {
        // The report's fragments are searched for a PerformanceReport whose "testwisedata"
        // argument carries the test's name. The method returns null until the pager has created
        // that page, so callers poll.
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            // Fragments created with no arguments are skipped rather than read.
            StudentPerfomanceResponse.TestWise test = f.getArguments() == null ? null
                    : (StudentPerfomanceResponse.TestWise) f.getArguments().getSerializable("testwisedata");
            if (f instanceof PerformanceReport && test != null && test.getTestName().equals(testName)) {
                return (PerformanceReport) f;
            }
        }
        return null;
    }

    @Test
    public void notificationsShowTheStudentsOwnNewestFirst() {
        Notification screen = openFromDrawer("Notifications", Notification.class);
        // The adapter is set once the notifications reply has been handled.
        Host.until(() -> screen.notification_list_view.getAdapter() != null);
        ListView list = screen.notification_list_view;
        // the fee reminder is for another student
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the newest notification.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Grand Test 1 announced", text(first, R.id.txt_notification_title));
        assertTrue(text(first, R.id.txt_notification_message).startsWith("Grand Test 1 opens in two days."));
        assertEquals("New anatomy notes", text(list.getAdapter().getView(1, null, list), R.id.txt_notification_title));
    }

    @Test
    @Config(shadows = PdfRenderer.class, instrumentedPackages = "com.shockwave.pdfium")
    public void documentsListSearchAndOpenAPdfAndAnImage() {
        MyDocumentsActivity screen = openFromDrawer("My Documents", MyDocumentsActivity.class);
        // The adapter is set once the document list has loaded.
        Host.until(() -> screen.adapter != null);
        // the implant guide is for another course
        assertEquals(3, screen.adapter.getCount());

        search(screen.toolbar, screen.searchview, "skull");
        assertEquals(1, screen.adapter.getCount());
        // The image document opens in the photo viewer, which gets the file's URL.
        tap(screen.mydocuments_list_view, 0, R.id.doc_download);
        PhotoViewActivity photo = Host.open(PhotoViewActivity.class);
        assertTrue(photo.imageUrl.endsWith("/files/skull-lateral.png"));
        // The drawable is set only after the image has been downloaded.
        Host.until(() -> photo.photoImageView.getDrawable() != null);

        search(screen.toolbar, screen.searchview, "anatomy notes");
        assertEquals(1, screen.adapter.getCount());
        // given is cleared first so that the wait below sees only this document's bytes.
        PdfRenderer.given = null;
        tap(screen.mydocuments_list_view, 0, R.id.doc_download);
        Remote_PDF_Activity pdf = Host.open(Remote_PDF_Activity.class);
        // The action bar's title is the document's file name.
        assertEquals("anatomy-upper-limb.pdf", pdf.getSupportActionBar().getTitle().toString());
        Host.until(() -> PdfRenderer.given != null);
        // ISO-8859-1 maps each byte to exactly one char, so the binary content survives and the
        // text in it can still be matched.
        String document = new String(PdfRenderer.given, StandardCharsets.ISO_8859_1);
        assertTrue(document.startsWith("%PDF-"));
        // Both checks look at the fetched document itself: its PDF header and a text string from
        // its page content.
        assertTrue(document.contains("(Anatomy Notes - Upper Limb) Tj"));
    }

    @Test
    public void videosListSearchAndPlayOneOfEachKind() throws IOException {
        VideosActivity screen = openFromDrawer("Videos", VideosActivity.class);
        Host.until(() -> screen.videosAdapter != null);
        assertEquals(2, screen.videosAdapter.getCount());

        search(screen.toolbar, screen.searchview, "cardiac");
        assertEquals(1, screen.videosAdapter.getCount());
        tap(screen.mydocuments_list_view, 0, R.id.doc_download);
        VideoPlayerActivity player = Host.open(VideoPlayerActivity.class);
        // The player's WebView is given the file's URL. The test then fetches that URL itself to
        // check what the server serves there.
        String link = shadowOf(player.webView).getLastLoadedUrl();
        assertTrue(link.endsWith("/files/cardiac-cycle.avi"));
        try (Response video = get(link)) {
            assertEquals(200, video.code());
            assertEquals("video/x-msvideo", video.header("Content-Type"));
            // An AVI file starts with the four ASCII bytes of a RIFF header.
            assertEquals("RIFF", new String(video.body().bytes(), 0, 4, StandardCharsets.US_ASCII));
        }

        search(screen.toolbar, screen.searchview, "brachial");
        assertEquals(1, screen.videosAdapter.getCount());
        tap(screen.mydocuments_list_view, 0, R.id.doc_download);
        YoutubeVideoPlayerActivity youtube = Host.open(YoutubeVideoPlayerActivity.class);
        // The video id comes from the row's link.
        assertEquals("Kp3fJ9xQ2aE", youtube.videoId);
        // The play button shows once the player screen is ready.
        Host.until(() -> youtube.mPlayButtonLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void performanceReportAddsUpTheTestsTaken() {
        Student_Performance screen = openFromDrawer("SPR Report", Student_Performance.class);
        Host.until(() -> screen.studentperofmance_recyclerview.getAdapter() != null);
        StudentPerfomanceAdapter list = (StudentPerfomanceAdapter) screen.studentperofmance_recyclerview.getAdapter();
        assertEquals(1, list.getItemCount());
        // The view holder is created and bound directly, outside any layout pass, so that row 0's
        // text can be read.
        StudentPerfomanceAdapter.MyViewHolder row = list.createViewHolder(screen.studentperofmance_recyclerview, 0);
        list.bindViewHolder(row, 0);
        assertEquals("Anatomy and Physiology Combined", row.text_testname.getText().toString());
        // 57 of 80, 26 of 40 and 35 of 80
        assertEquals("118", row.text_scoredmarks.getText().toString());
        // The maximum marks add up: 80 + 40 + 80 = 200.
        assertEquals("200", row.text_maxmarks.getText().toString());

        // Tapping the row opens the report screen for this result.
        row.sp_parentlayout.performClick();
        StudentPerformanceReport report = Host.open(StudentPerformanceReport.class);
        // the combined result and one tab a test
        assertEquals(4, report.report_tabs.getTabCount());
        // Selecting the last tab makes the pager create that test's page. The loop below polls
        // until the fragment exists and its view has been made.
        report.report_tabs.getTabAt(3).select();
        PerformanceReport[] page = new PerformanceReport[1];
        Host.until(() -> (page[0] = page(report, "Anatomy Sample Test")) != null && page[0].getView() != null);
        PerformanceReport sample = page[0];
        assertEquals("Anatomy Sample Test", sample.txt_examination_paper.getText().toString());
        assertEquals("35/80", sample.text_scoredmarks.getText().toString());
        // two other students scored higher in the sample test
        assertEquals("3", sample.text_rank.getText().toString());
        assertEquals("3", sample.text_studentappread.getText().toString());
        // The percentage is 35 of 80, which is 0.4375, shown as 43.75%.
        assertEquals("43.75%", sample.text_perentage.getText().toString());
    }
}
