/*
 * Exercises the discussion forum under Robolectric: each test signs in through Host, opens the
 * forum from the home drawer, then reads or drives the question list, the ask dialog and a
 * question's chat. Helpers poll with Host.until for data loaded from the server before touching
 * views. Attachments go through a faked picker result that points to files written in the cache
 * directory, and uploads are checked by fetching the returned URL and comparing bytes. Posted
 * questions and replies stay on the server, so texts that must differ per run carry
 * System.nanoTime and counts are measured against what was there before.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.DiscussionForumChatActivity;
import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.adapters.DiscussionForumChatAdapter;
import com.ixnorex.thinkexam.adapters.DiscussionForumListAdapter;
import com.ixnorex.thinkexam.pojos.DicussionForumListPojo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The discussion forum, opened from the drawer of home, against the server stand-in. Ananya, whom
 * no other test uses, has asked three questions: on the foramina (answered), on the oxygen
 * dissociation curve (answered and closed) and on gypsum dies (not answered yet). Ishaan asks his
 * own.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * Question texts that openThread and the assertions match exactly against DOUBT_TEXT and the
     * shown question.
     */
    private static final String FORAMINA = "What is the difference between the foramen ovale and the foramen rotundum?";
    private static final String OXYGEN = "Why does the oxygen dissociation curve shift to the right during exercise?";
    private static final String GYPSUM = "Which gypsum product is used for making dies?";

    /**
     * Base64 text of a picture that the tests write to the cache and attach, then compare byte for
     * byte with what the server serves back.
     */
    private static final String ONE_PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** Signs in, taps Discussion Forum in the drawer and waits for the list and the subjects. */
    private static DiscussionForumListActivity openForum(String email, String password) {
        MyTest home = Host.signIn(email, password);
        Host.until(() -> home.listTitles != null);
        // Needs listTitles loaded, hence the wait above; the group index is also used as flat
        // position and id, which holds only while no earlier drawer group is expanded.
        int group = home.listTitles.indexOf("Discussion Forum");
        ExpandableListView drawer = home.expListView;
        drawer.performItemClick(drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer), group, group);
        DiscussionForumListActivity forum = Host.open(DiscussionForumListActivity.class);
        // Waits for the question list and for the subject names, which the ask dialog's subject
        // picker lists in this order.
        Host.until(() -> forum.forumList != null && !forum.subjectNames.isEmpty());
        return forum;
    }

    /** The row at the position, scrolled to once the list has it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Only rows laid out on screen have bound holders, so scroll first, then wait for one at
        // this position.
        list.scrollToPosition(position);
        Host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens the question with that text from the list. */
    private static DiscussionForumChatActivity openThread(DiscussionForumListActivity forum, String text) {
        List<DicussionForumListPojo.Data> threads = forum.forumList.getData();
        // Scans all threads and keeps the index of the last one whose text matches; with no match,
        // position stays -1.
        int position = -1;
        for (int i = 0; i < threads.size(); i++) {
            if (threads.get(i).getDOUBT_TEXT().equals(text)) {
                position = i;
            }
        }
        row(forum.ask_question_listView, position).itemView.performClick();
        DiscussionForumChatActivity chat = Host.open(DiscussionForumChatActivity.class);
        // The chat screen loads its replies before it sets an adapter, so this waits for them.
        Host.until(() -> chat.test_listView.getAdapter() != null);
        return chat;
    }

    private static byte[] get(String url) throws IOException {
        // Fetches with a fresh OkHttp client, fails unless the status is 200, and returns the
        // body; the response is closed afterwards.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    private static int replies(DiscussionForumChatActivity chat) {
        return chat.test_listView.getAdapter().getItemCount();
    }

    private static DiscussionForumChatAdapter.ChatStudentViewHolder lastReply(DiscussionForumChatActivity chat) {
        // The newest reply is the last row; with 4 replies it reads position 3. The cast fails if
        // that row is bound with another holder type.
        return (DiscussionForumChatAdapter.ChatStudentViewHolder) row(chat.test_listView, replies(chat) - 1);
    }

    @Test
    public void forumListsTheStudentsQuestionsNewestFirst() {
        DiscussionForumListActivity forum = openForum("ananya@example.com", "ananya1234");
        assertEquals(View.VISIBLE, forum.ask_question_listView.getVisibility());
        // This user has three questions; newest first puts the gypsum question at row 0 and the
        // foramina question at row 2.
        assertEquals(3, forum.ask_question_listView.getAdapter().getItemCount());
        DiscussionForumListAdapter.ViewHolder first = (DiscussionForumListAdapter.ViewHolder) row(forum.ask_question_listView, 0);
        assertEquals(GYPSUM, first.textview_question.getText().toString());
        // The number label of the top row ends in 1, so numbering follows the shown order, not the
        // order of asking.
        assertTrue(first.txt_quesNo.getText().toString().endsWith("1"));
        DiscussionForumListAdapter.ViewHolder last = (DiscussionForumListAdapter.ViewHolder) row(forum.ask_question_listView, 2);
        assertEquals(FORAMINA, last.textview_question.getText().toString());
        // The ask test relies on this order: index 1 is Physiology and index 3 Oral Pathology,
        // stored as SUB_ID 2 and 4.
        assertEquals(Arrays.asList("Anatomy", "Physiology", "Dental Materials", "Oral Pathology"), forum.subjectNames);
    }

    @Test
    public void askAQuestionUnderASubject() throws IOException {
        DiscussionForumListActivity forum = openForum("ishaan@example.com", "ishaan1234");
        List<DicussionForumListPojo.Data> before = forum.forumList.getData();
        // A user who has asked nothing may have null data, which counts as zero questions.
        int count = before == null ? 0 : before.size();

        forum.findViewById(R.id.btn_askQuestion).performClick();
        forum.askDialog.findViewById(R.id.txt_selectSubject).performClick();
        AlertDialog subjects = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps item 1, Physiology, in the subject dialog, which then shows on the ask dialog's
        // subject field.
        subjects.getListView().performItemClick(null, 1, 1);
        assertEquals("Physiology", ((TextView) forum.askDialog.findViewById(R.id.txt_selectSubject)).getText().toString());
        // nanoTime keeps the text unique per run, since questions from earlier runs stay on the
        // server.
        String question = "How is the glomerular filtration rate measured? (" + System.nanoTime() + ")";
        forum.questionInputLayout.getEditText().setText(question);
        forum.askDialog.findViewById(R.id.btn_submit).performClick();

        // askDialog is set to null when the ask completes, and the reloaded list must hold exactly
        // one more question.
        Host.until(() -> forum.askDialog == null && forum.forumList.getData() != null
                && forum.forumList.getData().size() == count + 1);
        // New questions come first, so index 0 is the one just asked, saved under subject id 2 and
        // open.
        DicussionForumListPojo.Data asked = forum.forumList.getData().get(0);
        assertEquals(question, asked.getDOUBT_TEXT());
        assertEquals("2", asked.getSUB_ID());
        assertEquals("0", asked.getCLOSED());
        assertEquals(View.VISIBLE, forum.ask_question_listView.getVisibility());

        // a question that is only a picture
        byte[] png = Base64.getDecoder().decode(ONE_PIXEL_PNG);
        File picture = new File(forum.getCacheDir(), "lesion.png");
        Files.write(picture.toPath(), png);
        // The floating button also opens askDialog, used here for the second question.
        forum.findViewById(R.id.floatingbtn).performClick();
        forum.askDialog.findViewById(R.id.txt_selectSubject).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        forum.attachFileText.performClick();
        Intent picker = shadowOf(forum).getNextStartedActivityForResult().intent;
        shadowOf(forum).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Picking the file shows its name in the dialog before submit.
        assertEquals("lesion.png", forum.fileNameText.getText().toString());
        forum.askDialog.findViewById(R.id.btn_submit).performClick();
        // No question text is set, so the picture alone is submitted; the list should then hold
        // two more than at the start.
        Host.until(() -> forum.askDialog == null && forum.forumList.getData().size() == count + 2);
        DicussionForumListPojo.Data shown = forum.forumList.getData().get(0);
        assertEquals("4", shown.getSUB_ID());
        assertTrue(shown.getIMAGE_PATH().endsWith(".png"));
        // The saved IMAGE_PATH is a URL whose body must equal the picture bytes written.
        assertTrue(Arrays.equals(png, get(shown.getIMAGE_PATH())));
    }

    @Test
    public void anImagePickedAfterARemovedPdfIsPreviewed() throws IOException {
        DiscussionForumListActivity forum = openForum("ishaan@example.com", "ishaan1234");
        File notes = new File(forum.getCacheDir(), "notes.pdf");
        // A minimal PDF header and end marker are enough for a file the picker treats as a PDF.
        Files.write(notes.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        File picture = new File(forum.getCacheDir(), "lesion.png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(ONE_PIXEL_PNG));
        forum.findViewById(R.id.btn_askQuestion).performClick();
        Host.run(100); // ButterKnife takes clicks again only once the main looper has run
        // Each pass clears any attachment and then attaches the next file, so the picture replaces
        // the removed PDF; the PDF must come first.
        for (File file : new File[] {notes, picture}) {
            forum.removeFileButton.performClick();
            forum.attachFileText.performClick();
            Intent picker = shadowOf(forum).getNextStartedActivityForResult().intent;
            shadowOf(forum).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // The picture's name and its preview both show, so removing the PDF did not leave the
        // preview hidden.
        assertEquals("lesion.png", forum.fileNameText.getText().toString());
        assertEquals(View.VISIBLE, forum.attachedImageView.getVisibility());
    }

    @Test
    public void replyOnAQuestionWithTextAndWithAFile() throws IOException {
        DiscussionForumListActivity forum = openForum("ananya@example.com", "ananya1234");
        DiscussionForumChatActivity chat = openThread(forum, FORAMINA);
        assertEquals(FORAMINA, chat.textview_question.getText().toString());
        assertEquals(View.VISIBLE, chat.send_chat.getVisibility());
        // Reply counts are measured from this value, since earlier runs leave their replies on the
        // server.
        int count = replies(chat);
        // the teacher's answer comes first
        DiscussionForumChatAdapter.ChatViewHolder answer = (DiscussionForumChatAdapter.ChatViewHolder) row(chat.test_listView, 0);
        assertTrue(answer.txt_message.getText().toString().startsWith("The foramen rotundum carries the maxillary nerve"));

        chat.edit_askQuestion.setText("So the lesser petrosal nerve goes through the foramen ovale too?");
        chat.findViewById(R.id.btn_post).performClick();
        // Posting text adds one reply, shown last, and the input box is then cleared.
        Host.until(() -> replies(chat) == count + 1);
        assertEquals("So the lesser petrosal nerve goes through the foramen ovale too?", lastReply(chat).txt_message.getText().toString());
        assertEquals("", chat.edit_askQuestion.getText().toString());

        // nanoTime makes the PDF bytes unique per run, so the byte comparison below cannot pass on
        // an earlier upload.
        byte[] pdf = ("%PDF-1.4\n% my notes on the skull base (" + System.nanoTime() + ")\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        File notes = new File(chat.getCacheDir(), "skull-base-notes.pdf");
        Files.write(notes.toPath(), pdf);
        chat.findViewById(R.id.img_attachfile).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // Picking the file through the faked picker result posts it as a second reply.
        Host.until(() -> replies(chat) == count + 2);

        // the file is shown as a PDF that opens in the viewer, from the stand-in
        DiscussionForumChatAdapter.ChatStudentViewHolder file = lastReply(chat);
        // A file reply hides its message text and shows the attachment label instead.
        assertEquals(View.GONE, file.txt_message.getVisibility());
        assertEquals(View.VISIBLE, file.txt_imgChat.getVisibility());
        // Takes any intent left over from opening the screens, so the next call returns only what
        // the tap starts.
        Host.nextStarted();
        file.txt_imgChat.performClick();
        Intent viewer = Host.nextStarted();
        assertEquals(Remote_PDF_Activity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the file's URL in the imgUrl extra; its body must match the PDF
        // bytes written.
        String url = viewer.getStringExtra("imgUrl");
        assertTrue(url.endsWith(".pdf"));
        assertTrue(Arrays.equals(pdf, get(url)));
    }

    @Test
    public void closedQuestionShowsItsRepliesAndTakesNoMore() {
        DiscussionForumListActivity forum = openForum("ananya@example.com", "ananya1234");
        DicussionForumListPojo.Data closed = null;
        for (DicussionForumListPojo.Data d : forum.forumList.getData()) {
            // Keeps the last thread with the oxygen question's text; CLOSED "1" marks it as
            // closed.
            closed = d.getDOUBT_TEXT().equals(OXYGEN) ? d : closed;
        }
        assertEquals("1", closed.getCLOSED());
        DiscussionForumChatActivity chat = openThread(forum, OXYGEN);
        // A closed question shows the closed notice, hides the reply bar and keeps its three
        // replies; row 1 is the student's thanks.
        assertEquals(View.VISIBLE, chat.discussion_closed.getVisibility());
        assertEquals(View.GONE, chat.send_chat.getVisibility());
        assertEquals(3, replies(chat));
        DiscussionForumChatAdapter.ChatStudentViewHolder thanks = (DiscussionForumChatAdapter.ChatStudentViewHolder) row(chat.test_listView, 1);
        assertEquals("Thank you, that is clear now.", thanks.txt_message.getText().toString());
    }
}
