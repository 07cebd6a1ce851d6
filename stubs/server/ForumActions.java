/*
 * The server stand-in's lists of bookmarks and flags, the chat on each flag, and the discussion
 * forum (see Server.java).
 *
 * Bookmarks and flags are kept in the attempts, as ExamActions sets them from the solutions (see
 * its top comment): an attempt's "bookmarks" are serials, its "flags" each have a "chat". A message
 * sent on a flag's chat (sendDoubt) is added to that chat as {userType "0", chatType, message,
 * atHours} for text (chatType "0"), or {userType "0", chatType, file (Base64 bytes), fileType
 * ("png", "jpg" or "pdf"), atHours} for a picture ("1") or a PDF ("2"); a message without chatType
 * is text. A teacher's message (userType "1") may carry "by", the teacher's name, which the list
 * of flagged questions shows as the one who replied.
 *
 * Kept in each institute of the data file:
 *   forumSubjects  [{subjectId, subjectName}]: the subjects a question is asked under;
 *   forumThreads   [{dqId, studentId, subjectId, text | file + fileType, atHours, closed ("1" when a
 *                  teacher has closed it), replies: [{userType ("0" the student, "1" a teacher),
 *                  text and / or file + fileType, atHours}]}]: each student's own questions, which
 *                  only that student sees, newest first. No replies are taken on a closed thread.
 *
 * Files under /forum/: flag/<flagId>/<n>.<fileType>, the file of the n-th message (from 1) of a
 * flag's chat; doubt/<dqId>/<n>.<fileType>, the file of the n-th reply of a thread, or with n 0 of
 * the question itself.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BiFunction;

public class ForumActions {

    static void register() {
        Server.ACTIONS.put("getBookmarkTestList", ForumActions::getBookmarkTestList);
        Server.ACTIONS.put("getBookmarkQuestionTestWise", ForumActions::getBookmarkQuestionTestWise);
        Server.ACTIONS.put("getQuestionFlagTestList", ForumActions::getQuestionFlagTestList);
        Server.ACTIONS.put("getFlaggedQuestionsList", ForumActions::getFlaggedQuestionsList);
        Server.ACTIONS.put("getFlagChat", ForumActions::getFlagChat);
        Server.ACTIONS.put("sendDoubt", ForumActions::sendDoubt);
        Server.ACTIONS.put("getdoubtDetails", ForumActions::getdoubtDetails);
        Server.ACTIONS.put("discussionSubject", ForumActions::discussionSubject);
        Server.ACTIONS.put("sendDisscussionDoubt", ForumActions::sendDisscussionDoubt);
        Server.ACTIONS.put("getdoubtchat", ForumActions::getdoubtchat);
        Server.ROUTES.put("/forum/", ForumActions::file);
    }

    static String dateOf(JsonObject o) {
        return MediaActions.dateTime(Server.hoursFromStart(o, "atHours"));
    }

    static JsonArray arrayOf(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** A file sent in Base64, kept as {file, fileType}; null when the Base64 is not readable or empty. */
    static JsonObject fileOf(String base64, String chatType) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        String type;
        if (chatType.equals("2")) {
            type = "pdf";
        } else if (bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            type = "png";
        } else {
            type = "jpg";
        }
        JsonObject f = new JsonObject();
        f.addProperty("file", Base64.getEncoder().encodeToString(bytes));
        f.addProperty("fileType", type);
        return f;
    }

    static String decodeText(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64.trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- bookmarks ----

    /** The user's attempts that have bookmarks, one row each, with the number of bookmarks. */
    static void getBookmarkTestList(Server.Request req, JsonObject reply) {
        attemptsWith(req, reply, "bookmarks", "totalQuestion", (test, bookmarks) -> String.valueOf(bookmarks.size()));
    }

    /**
     * One row for each of the user's attempts whose list under the key is not empty: testId,
     * testName, attemptNumber, and the field with the value worked out from the test and that list.
     */
    static void attemptsWith(Server.Request req, JsonObject reply, String key, String field,
            BiFunction<JsonObject, JsonArray, String> value) {
        JsonArray list = new JsonArray();
        JsonObject tests = req.session.user.getAsJsonObject("tests");
        for (String testId : tests.keySet()) {
            JsonObject test = Server.testById(req.institute, testId);
            JsonArray attempts = Server.attemptsOf(tests.getAsJsonObject(testId));
            for (int i = 0; test != null && i < attempts.size(); i++) {
                JsonArray marked = attempts.get(i).getAsJsonObject().getAsJsonArray(key);
                if (marked != null && marked.size() > 0) {
                    JsonObject t = new JsonObject();
                    t.addProperty("testId", testId);
                    t.addProperty("testName", Server.str(test, "testName"));
                    t.addProperty("attemptNumber", String.valueOf(i + 1));
                    t.addProperty(field, value.apply(test, marked));
                    list.add(t);
                }
            }
        }
        AccountActions.list(reply, list);
    }

    /**
     * The bookmarked questions of an attempt, in the order they were bookmarked, with their
     * options, key and solution; the regional fields ("_H") in the regional text where the data
     * gives one (see ExamActions).
     */
    static void getBookmarkQuestionTestWise(Server.Request req, JsonObject reply) {
        ExamActions.Graded g = ExamActions.requested(req, reply);
        if (g == null) {
            return;
        }
        JsonArray list = new JsonArray();
        JsonArray bookmarks = g.attempt.getAsJsonArray("bookmarks");
        for (JsonElement b : bookmarks == null ? new JsonArray() : bookmarks) {
            int serial = ExamActions.parse(b.getAsString());
            if (serial < 1 || serial > g.questions.size()) {
                continue;
            }
            JsonObject q = g.questions.get(serial - 1);
            JsonObject o = new JsonObject();
            o.addProperty("SERIAL_NO", String.valueOf(serial));
            o.addProperty("TEST_ID", Server.str(g.test, "testId"));
            o.addProperty("TEST_NAME", Server.str(g.test, "testName"));
            o.addProperty("ATTEMPT_NUMBER", String.valueOf(g.number));
            o.addProperty("QUESTION_TYPE", Server.str(q, "type"));
            o.addProperty("EASSY_ID", 0);
            o.addProperty("EASSY_ID_H", "0");
            for (String suffix : new String[] {"", "_H"}) {
                boolean regional = suffix.equals("_H");
                String solution = ExamActions.text(q, "solution", regional);
                if (!Server.str(q, "solutionPdf").isEmpty()) {
                    solution += "<p><a href=\"" + ExamActions.base(req) + "/exam/solution/" + Server.str(g.test, "testId") + "/" + serial + ".pdf\">"
                            + Server.str(q, "solutionPdf") + " (PDF)</a></p>";
                }
                o.addProperty("QUESTION_TEXT" + suffix, ExamActions.text(q, "text", regional));
                for (int k = 0; k < 8; k++) {
                    o.addProperty("OPT" + (k + 1) + suffix, ExamActions.item(q, "options", k, regional));
                    o.addProperty("OPTB" + (k + 1) + suffix, ExamActions.item(q, "columns", k, regional));
                }
                o.addProperty("CORRECT_ANSWER" + suffix, Server.str(q, "answer"));
                o.addProperty("SOLUTION" + suffix, solution);
                o.addProperty("EASSY_DETAILS" + suffix, "");
            }
            list.add(o);
        }
        if (list.size() == 0) {
            Server.fail(reply, "no_record", "No bookmarked questions in this test.");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("bookmarkDetail", list);
        reply.addProperty("result", "success");
        reply.add("data", data);
    }

    // ---- flags ----

    /** The user's flag with that id, with its attempt's place, or null. */
    static Object[] flagOf(JsonObject user, String flagId) {
        JsonObject tests = user.getAsJsonObject("tests");
        for (String testId : tests.keySet()) {
            JsonArray attempts = Server.attemptsOf(tests.getAsJsonObject(testId));
            for (int i = 0; i < attempts.size(); i++) {
                JsonArray flags = attempts.get(i).getAsJsonObject().getAsJsonArray("flags");
                for (JsonElement f : flags == null ? new JsonArray() : flags) {
                    if (!flagId.isEmpty() && Server.str(f.getAsJsonObject(), "flagId").equals(flagId)) {
                        return new Object[] {f.getAsJsonObject(), testId, i + 1};
                    }
                }
            }
        }
        return null;
    }

    /** The user's attempts that have flagged questions, one row each. */
    static void getQuestionFlagTestList(Server.Request req, JsonObject reply) {
        attemptsWith(req, reply, "flags", "testFlag", (test, flags) -> Server.str(test, "testFlag"));
    }

    /**
     * The flagged questions of an attempt, in the order they were flagged; replyStatus is "Pending"
     * until a teacher writes on the flag, then the name of the teacher who wrote last.
     */
    static void getFlaggedQuestionsList(Server.Request req, JsonObject reply) {
        ExamActions.Graded g = ExamActions.requested(req, reply);
        if (g == null) {
            return;
        }
        JsonArray list = new JsonArray();
        JsonArray flags = g.attempt.getAsJsonArray("flags");
        for (JsonElement e : flags == null ? new JsonArray() : flags) {
            JsonObject flag = e.getAsJsonObject();
            int serial = ExamActions.parse(Server.str(flag, "quesId"));
            JsonObject q = serial >= 1 && serial <= g.questions.size() ? g.questions.get(serial - 1) : new JsonObject();
            String status = "Pending";
            for (JsonElement m : arrayOf(flag, "chat")) {
                if (Server.str(m.getAsJsonObject(), "userType").equals("1")) {
                    String by = Server.str(m.getAsJsonObject(), "by");
                    status = by.isEmpty() ? "Expert" : by;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("flagId", Server.str(flag, "flagId"));
            o.addProperty("qnId", Server.str(flag, "qnId"));
            o.addProperty("qnText", Server.str(q, "text"));
            o.addProperty("qnType", Server.str(q, "type"));
            o.addProperty("flagDate", dateOf(flag));
            o.addProperty("replyStatus", status);
            list.add(o);
        }
        AccountActions.list(reply, list);
    }

    /** A flag's chat, oldest first; a file is given by its URL. */
    static void getFlagChat(Server.Request req, JsonObject reply) {
        Object[] found = flagOf(req.session.user, req.param("flagId"));
        if (found == null || !found[1].equals(req.param("testId"))) {
            Server.fail(reply, "no_record", "No such flagged question.");
            return;
        }
        JsonObject flag = (JsonObject) found[0];
        JsonArray list = new JsonArray();
        JsonArray chat = arrayOf(flag, "chat");
        for (int i = 0; i < chat.size(); i++) {
            JsonObject m = chat.get(i).getAsJsonObject();
            String type = Server.str(m, "chatType").isEmpty() ? "0" : Server.str(m, "chatType");
            JsonObject o = new JsonObject();
            o.addProperty("CHAT_TEXT", type.equals("0") ? Server.str(m, "message")
                    : ExamActions.base(req) + "/forum/flag/" + Server.str(flag, "flagId") + "/" + (i + 1) + "." + Server.str(m, "fileType"));
            o.addProperty("CHAT_TYPE", type);
            o.addProperty("USER_TYPE", Server.str(m, "userType"));
            o.addProperty("ADD_DATE_TIME", dateOf(m));
            list.add(o);
        }
        reply.addProperty("result", "success");
        reply.add("data", list);
    }

    /** The student's message on a flag's chat: text (chatType "0"), or a picture or PDF in Base64. */
    static void sendDoubt(Server.Request req, JsonObject reply) {
        Object[] found = flagOf(req.session.user, req.param("flagId"));
        if (found == null) {
            Server.fail(reply, "error", "No such flagged question.");
            return;
        }
        String chatType = req.param("chatType").trim();
        JsonObject m = new JsonObject();
        m.addProperty("userType", "0");
        m.addProperty("chatType", chatType);
        if (chatType.equals("0")) {
            if (req.param("doubtText").trim().isEmpty()) {
                Server.fail(reply, "error", "Please write your message.");
                return;
            }
            m.addProperty("message", req.param("doubtText").trim());
        } else if (chatType.equals("1") || chatType.equals("2")) {
            JsonObject f = fileOf(req.param("doubtText"), chatType);
            if (f == null) {
                Server.fail(reply, "error", "The file did not arrive. Please attach it again.");
                return;
            }
            m.add("file", f.get("file"));
            m.add("fileType", f.get("fileType"));
        } else {
            Server.fail(reply, "error", "Only text, pictures and PDFs can be sent.");
            return;
        }
        m.addProperty("atHours", ExamActions.nowHours());
        arrayOf((JsonObject) found[0], "chat").add(m);
        reply.addProperty("result", "success");
    }

    // ---- discussion forum ----

    static JsonObject threadOf(Server.Request req, String dqId) {
        for (JsonElement e : arrayOf(req.institute, "forumThreads")) {
            JsonObject t = e.getAsJsonObject();
            if (!dqId.isEmpty() && Server.str(t, "dqId").equals(dqId)
                    && Server.str(t, "studentId").equals(Server.str(req.session.user, "studentId"))) {
                return t;
            }
        }
        return null;
    }

    static String fileUrl(Server.Request req, JsonObject thread, int n, JsonObject withFile) {
        return Server.str(withFile, "file").isEmpty() ? ""
                : ExamActions.base(req) + "/forum/doubt/" + Server.str(thread, "dqId") + "/" + n + "." + Server.str(withFile, "fileType");
    }

    static String closed(JsonObject thread) {
        return Server.str(thread, "closed").equals("1") ? "1" : "0";
    }

    /** The user's questions, newest first. */
    static void getdoubtDetails(Server.Request req, JsonObject reply) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : arrayOf(req.institute, "forumThreads")) {
            if (Server.str(e.getAsJsonObject(), "studentId").equals(Server.str(req.session.user, "studentId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Double.compare(b.get("atHours").getAsDouble(), a.get("atHours").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject t : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("DQ_ID", Server.str(t, "dqId"));
            o.addProperty("DOUBT_TEXT", Server.str(t, "text"));
            o.addProperty("SUB_ID", Server.str(t, "subjectId"));
            o.addProperty("IMAGE_PATH", fileUrl(req, t, 0, t));
            o.addProperty("ADD_DATE", dateOf(t));
            o.addProperty("CLOSED", closed(t));
            list.add(o);
        }
        AccountActions.list(reply, list);
    }

    static void discussionSubject(Server.Request req, JsonObject reply) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arrayOf(req.institute, "forumSubjects")) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", Server.str(e.getAsJsonObject(), "subjectId"));
            o.addProperty("NAME", Server.str(e.getAsJsonObject(), "subjectName"));
            list.add(o);
        }
        AccountActions.list(reply, list);
    }

    /**
     * A new question (dqId "") under a subject, or the student's reply on an open question: text
     * in Base64 (chatType "0"), or a picture ("1") or PDF ("2") in Base64. "close" tells whether
     * the question is closed.
     */
    static void sendDisscussionDoubt(Server.Request req, JsonObject reply) {
        String dqId = req.param("dqId").trim();
        String chatType = req.param("chatType").trim();
        JsonObject thread = null;
        if (!dqId.isEmpty()) {
            thread = threadOf(req, dqId);
            if (thread == null) {
                Server.fail(reply, "error", "No such question.");
                return;
            }
            if (closed(thread).equals("1")) {
                Server.fail(reply, "error", "This discussion is closed.");
                reply.addProperty("close", "1");
                return;
            }
        } else if (MediaActions.byKey(arrayOf(req.institute, "forumSubjects"), "subjectId", req.param("subjectId").trim()) == null) {
            Server.fail(reply, "error", "Please select a subject.");
            return;
        }
        JsonObject m = new JsonObject();
        if (chatType.equals("0")) {
            String text = decodeText(req.param("text"));
            if (text.isEmpty()) {
                Server.fail(reply, "error", "Please write your question.");
                return;
            }
            m.addProperty("text", text);
        } else if (chatType.equals("1") || chatType.equals("2")) {
            JsonObject f = fileOf(req.param("text"), chatType);
            if (f == null) {
                Server.fail(reply, "error", "The file did not arrive. Please attach it again.");
                return;
            }
            m.add("file", f.get("file"));
            m.add("fileType", f.get("fileType"));
        } else {
            Server.fail(reply, "error", "Please write your question or attach a file.");
            return;
        }
        m.addProperty("atHours", ExamActions.nowHours());
        if (thread == null) {
            int last = 0;
            for (JsonElement e : arrayOf(req.institute, "forumThreads")) {
                last = Math.max(last, ExamActions.parse(Server.str(e.getAsJsonObject(), "dqId")));
            }
            thread = m;
            thread.addProperty("dqId", String.valueOf(last + 1));
            thread.addProperty("studentId", Server.str(req.session.user, "studentId"));
            thread.addProperty("subjectId", req.param("subjectId").trim());
            thread.addProperty("closed", "0");
            thread.add("replies", new JsonArray());
            arrayOf(req.institute, "forumThreads").add(thread);
        } else {
            m.addProperty("userType", "0");
            arrayOf(thread, "replies").add(m);
        }
        reply.addProperty("result", "success");
        reply.addProperty("close", closed(thread));
    }

    /** The replies on one of the user's questions, oldest first. */
    static void getdoubtchat(Server.Request req, JsonObject reply) {
        JsonObject thread = threadOf(req, req.param("doubtId").trim());
        if (thread == null) {
            Server.fail(reply, "no_record", "No such question.");
            return;
        }
        JsonArray list = new JsonArray();
        JsonArray replies = arrayOf(thread, "replies");
        for (int i = 0; i < replies.size(); i++) {
            JsonObject m = replies.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("REPLY_ID", Server.str(m, "userType"));
            o.addProperty("ANSWER_TEXT", Server.str(m, "text"));
            o.addProperty("IMAGE_PATH", fileUrl(req, thread, i + 1, m));
            o.addProperty("ADD_DATE", dateOf(m));
            list.add(o);
        }
        reply.addProperty("result", "success");
        reply.add("data", list);
    }

    // ---- files ----

    /** flag/<flagId>/<n>.<type> and doubt/<dqId>/<n>.<type>. */
    static void file(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/forum/".length()).split("/");
        JsonObject found = null;
        if (path.length == 3 && path[2].contains(".")) {
            String id = path[1];
            int n = ExamActions.parse(path[2].substring(0, path[2].indexOf('.')));
            synchronized (Server.class) {
                for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
                    JsonObject institute = i.getAsJsonObject();
                    if (path[0].equals("flag")) {
                        for (JsonElement u : institute.getAsJsonArray("users")) {
                            Object[] flag = flagOf(u.getAsJsonObject(), id);
                            JsonArray chat = flag == null ? new JsonArray() : arrayOf((JsonObject) flag[0], "chat");
                            if (n >= 1 && n <= chat.size()) {
                                found = chat.get(n - 1).getAsJsonObject();
                            }
                        }
                    } else if (path[0].equals("doubt")) {
                        JsonObject thread = MediaActions.byKey(MediaActions.array(institute, "forumThreads"), "dqId", id);
                        JsonArray replies = thread == null ? new JsonArray() : arrayOf(thread, "replies");
                        if (thread != null && n == 0) {
                            found = thread;
                        } else if (n >= 1 && n <= replies.size()) {
                            found = replies.get(n - 1).getAsJsonObject();
                        }
                    }
                }
            }
        }
        if (found == null || Server.str(found, "file").isEmpty() || !path[2].endsWith("." + Server.str(found, "fileType"))) {
            MediaActions.page(ex, 404, "Not found", "");
            return;
        }
        String type = Server.str(found, "fileType");
        MediaActions.send(ex, 200, type.equals("pdf") ? "application/pdf" : type.equals("png") ? "image/png" : "image/jpeg",
                Base64.getDecoder().decode(Server.str(found, "file")));
    }
}
