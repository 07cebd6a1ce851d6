/*
 * The server stand-in's actions for taking a test and for its results (see Server.java): the
 * instructions and settings of a test, its questions and solutions, the submitted answers with
 * their scores, the subjective answers, the score card and the other reports, the list of
 * attempts, and the bookmarks and flags set from the solutions.
 *
 * From the data file, in each institute:
 *   questions  the question bank: [{questionId, subject, subjectId, topic, topicId, type, text,
 *              options (rows a..h), columns (matrix columns p..w), answer, isImageType (type 10:
 *              "0" a typed answer, "1" an attached picture or PDF), solution (HTML), videoLink?,
 *              solutionPdf? (the title of a PDF of the solution, linked from its text)}].
 *              Types as the pagers build them, with the form of their answers: 7 single choice
 *              "b"; 5 multiple choice "a,c"; 8 true/false "true"; 2 fill-in or numeric "206";
 *              9 single digit "7"; 4 and 3 matrix "a-r,b-p" (one or several columns a row);
 *              10 subjective, with no key. A question may also give its text in the regional
 *              language (language "2"): text_H, options_H, columns_H, solution_H; where one is
 *              missing or empty the English one stands.
 *   tests      each test's questionIds: its questions in order; serial numbers count from 1.
 *              Every question is worth the test's rightMarks and costs its wrongMarks, as
 *              getReportsList reckons. A test may carry "instructions" (HTML), "settings"
 *              (test settings sent with getAllTestService over the defaults below) and
 *              "questionTime" (the seconds given to each question, sent as QUESTION_TIME; "0" when
 *              none). A test whose testFlag is not "2" is served to the app as files (see below),
 *              whose names hold the test id Base64-decoded, as the app decodes it: such a test's
 *              testId is the Base64 of that name, e.g. "NTMx" for Mobile531.json.
 *
 * A user's progress in a test (user.tests[testId], see Server.attemptsOf) holds:
 *   inProgress   true from getAllTestService (the instructions, which START opens) until
 *                updateTestData;
 *   admitCard    {enrollmentNo, fileName, isPdf, file (Base64)}, the admit card sent with
 *                uploadMelteMex; with it a test that asks for one (testMelteMex "1") opens to the
 *                user (getTestDetail sends "0");
 *   subjective   subjective answers saved during the test (saveSubjectiveResponse), by serial,
 *                until updateTestData moves them into the attempt;
 *   attempts     the submitted attempts, oldest first; attempt number n is attempts[n-1].
 *
 * An attempt:
 *   atHours      when it was submitted, in hours from the stand-in's start (negative: before);
 *   answers      [{response, timeTaken (seconds), reviewMark "0"/"1", serialNo?, qnId?}], one a
 *                question in serial order, as updateTestData receives them; response "" is a
 *                question left, and "s" / "i" a subjective answer typed / attached;
 *   rightQue, wrong   the counts of right and wrong answers, for the readers of counts alone
 *                (getReportsList, the SPR report); updateTestData writes them with the answers;
 *   subjective   {"<serial>": {isImageType "0", response (Base64 text)} or {isImageType "1",
 *                fileName, fileType, file (Base64 bytes)}};
 *   bookmarks    ["<serial>", ...], the questions bookmarked from the solutions (updateBookmark);
 *   flags        [{flagId, quesId (serial), qnId, message, atHours, chat: [{userType ("0" the
 *                student, "1" the teacher), message, atHours}]}], the questions flagged from the
 *                solutions (insertFlag), each with its chat.
 * An attempt written in the data file with counts only (no answers) stands for: the first
 * rightQue questions right, the next wrong ones wrong (with a wrong answer made up), the rest
 * left, with no time spent.
 *
 * Scoring: an answer is right when it equals the key, ignoring case and spaces; choice letters and
 * matrix pairs are compared as sets, fill-in answers as numbers when both are numbers. Subjective
 * answers wait for a teacher's marks and count as left until then. A right answer earns the test's
 * rightMarks and a wrong one loses its wrongMarks.
 *
 * The reports set an attempt against the latest attempt of every user who took the test (the
 * takers): rank is 1 + the other takers who scored more, percentile the share of the takers who
 * scored less, the topper the first by marks, then by time. Of the test's showReportsStr flags,
 * the first opens the score card and the comparison, the second the subject and question reports,
 * the third the solutions.
 *
 * Files under /exam/: solution/<testId>/<serial>.pdf, the PDF named by a question's solutionPdf;
 * answer/<studentId>/<testId>/<attempt>/<serial>, an attached subjective answer.
 * Files of the tests whose testFlag is not "2", on the file host (s3-ap-southeast-1.amazonaws.com):
 * /sample-bucket/<clientId>/Autoupdate/test/Mobile[_H]<id>.json, the questions as jsonForTestQuiz
 * hands them out, and MobileSolution[_H]<id>.json, the solutions as jsonForTestSolQuiz does ("_H":
 * in the regional language).
 * The calculator of the tests with template "2": /api/config/calculator/calculator.html.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamActions {

    static final String LETTERS = "abcdefgh";
    static final String COLUMNS = "pqrstuvw";

    static void register() {
        Server.ACTIONS.put("getAllTestService", ExamActions::getAllTestService);
        Server.ACTIONS.put("jsonForTestQuiz", ExamActions::jsonForTestQuiz);
        Server.ACTIONS.put("jsonForTestSolQuiz", ExamActions::jsonForTestSolQuiz);
        Server.ACTIONS.put("saveSubjectiveResponse", ExamActions::saveSubjectiveResponse);
        Server.ACTIONS.put("deleteSubjectiveResponse", ExamActions::deleteSubjectiveResponse);
        Server.ACTIONS.put("updateTestData", ExamActions::updateTestData);
        Server.ACTIONS.put("getScoreCard", ExamActions::getScoreCard);
        Server.ACTIONS.put("getSubjectWiseStudentData", ExamActions::getSubjectWiseStudentData);
        Server.ACTIONS.put("getQuestionWise", ExamActions::getQuestionWise);
        Server.ACTIONS.put("getCompareYourselfReport", ExamActions::getCompareYourselfReport);
        Server.ACTIONS.put("getMultiAttemptReportList", ExamActions::getMultiAttemptReportList);
        Server.ACTIONS.put("getAllSolutionService", ExamActions::getAllSolutionService);
        Server.ACTIONS.put("updateBookmark", ExamActions::updateBookmark);
        Server.ACTIONS.put("insertFlag", ExamActions::insertFlag);
        Server.ACTIONS.put("uploadMelteMex", ExamActions::uploadMelteMex);
        Server.ROUTES.put("/exam/", ExamActions::file);
        Server.ROUTES.put("/sample-bucket/", ExamActions::bucket);
        Server.ROUTES.put("/api/config/calculator/", ExamActions::calculator);
    }

    // ---- tests and questions ----

    /** The user's progress in the test, or null when the test is not the user's. */
    static JsonObject progressOf(JsonObject user, String testId) {
        JsonObject tests = user.getAsJsonObject("tests");
        return tests == null ? null : tests.getAsJsonObject(testId);
    }

    static JsonArray attempts(JsonObject progress) {
        if (!progress.has("attempts")) {
            progress.add("attempts", new JsonArray());
        }
        return progress.getAsJsonArray("attempts");
    }

    static int allowed(JsonObject test) {
        return Server.str(test, "isMultiAttempt").equals("1") ? Integer.parseInt(Server.str(test, "allowedCount")) : 1;
    }

    static List<JsonObject> questionsOf(JsonObject institute, JsonObject test) {
        Map<String, JsonObject> bank = new HashMap<>();
        JsonArray all = institute.getAsJsonArray("questions");
        if (all != null) {
            for (JsonElement e : all) {
                bank.put(Server.str(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        JsonArray ids = test.getAsJsonArray("questionIds");
        if (ids != null) {
            for (JsonElement id : ids) {
                if (bank.containsKey(id.getAsString())) {
                    list.add(bank.get(id.getAsString()));
                }
            }
        }
        return list;
    }

    static String item(JsonObject o, String key, int i) {
        JsonArray a = o.getAsJsonArray(key);
        return a != null && i < a.size() ? a.get(i).getAsString() : "";
    }

    /** The text under the key, or in the regional language its "_H" text where the data gives one. */
    static String text(JsonObject q, String key, boolean regional) {
        String h = Server.str(q, key + "_H");
        return regional && !h.isEmpty() ? h : Server.str(q, key);
    }

    static String item(JsonObject q, String key, int i, boolean regional) {
        String h = item(q, key + "_H", i);
        return regional && !h.isEmpty() ? h : item(q, key, i);
    }

    static boolean subjective(JsonObject q) {
        return Server.str(q, "type").equals("10");
    }

    static String imageType(JsonObject q) {
        return subjective(q) && Server.str(q, "isImageType").equals("1") ? "1" : "0";
    }

    static double nowHours() {
        return (System.currentTimeMillis() - Server.startedAt) / 3600_000.0;
    }

    /** Two decimals at most, trailing zeros dropped: 50.0 gives "50", 2/3 gives "0.67". */
    static String num(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            d = 0;
        }
        String s = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    static String base(Server.Request req) {
        String base = MediaActions.base(req);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    // ---- scoring ----

    static TreeSet<String> parts(String s) {
        TreeSet<String> set = new TreeSet<>();
        for (String p : s.toLowerCase().split(",")) {
            if (!p.trim().isEmpty()) {
                set.add(p.replace(" ", ""));
            }
        }
        return set;
    }

    /** "r", "w" or "l" for a response to the question. */
    static String statusOf(JsonObject q, String response) {
        String r = response.trim();
        if (r.isEmpty() || subjective(q)) {
            return "l";
        }
        String key = Server.str(q, "answer").trim();
        switch (Server.str(q, "type")) {
            case "5":
            case "3":
            case "4":
                return parts(r).equals(parts(key)) ? "r" : "w";
            case "2":
                try {
                    return new BigDecimal(r).compareTo(new BigDecimal(key)) == 0 ? "r" : "w";
                } catch (NumberFormatException e) {
                    return r.replaceAll("\\s+", " ").equalsIgnoreCase(key.replaceAll("\\s+", " ")) ? "r" : "w";
                }
            default:
                return r.equalsIgnoreCase(key) ? "r" : "w";
        }
    }

    /** A wrong answer to the question, for the attempts that the data file gives as counts. */
    static String wrongAnswer(JsonObject q) {
        String key = Server.str(q, "answer").trim().toLowerCase();
        switch (Server.str(q, "type")) {
            case "7":
            case "5":
                return key.equals("a") ? "b" : "a";
            case "8":
                return key.equals("true") ? "false" : "true";
            case "9":
                return key.isEmpty() ? "0" : String.valueOf((Integer.parseInt(key) + 1) % 10);
            case "2":
                try {
                    return new BigDecimal(key).add(BigDecimal.ONE).toPlainString();
                } catch (NumberFormatException e) {
                    return "-";
                }
            case "3":
            case "4":
                return key.equals("a-p") ? "a-q" : "a-p";
            default:
                return "";
        }
    }

    /** One attempt, marked question by question. */
    static class Graded {
        JsonObject user;
        JsonObject test;
        JsonObject attempt;
        int number;
        List<JsonObject> questions;
        String[] response;
        String[] status;
        int[] time;
        int[] marks;
        int right;
        int wrong;
        int left;
        int score;
        int maxMarks;
        int totalTime;

        int attempted() {
            return right + wrong;
        }

        double accuracy() {
            return attempted() == 0 ? 0 : 100.0 * right / attempted();
        }
    }

    static Graded grade(JsonObject institute, JsonObject user, JsonObject test, JsonObject attempt, int number) {
        Graded g = new Graded();
        g.user = user;
        g.test = test;
        g.attempt = attempt;
        g.number = number;
        g.questions = questionsOf(institute, test);
        int n = g.questions.size();
        g.response = new String[n];
        g.status = new String[n];
        g.time = new int[n];
        g.marks = new int[n];
        int rightMarks = Integer.parseInt(Server.str(test, "rightMarks"));
        int wrongMarks = Integer.parseInt(Server.str(test, "wrongMarks"));
        JsonArray answers = attempt.getAsJsonArray("answers");
        int countRight = answers == null ? Integer.parseInt(Server.str(attempt, "rightQue")) : 0;
        int countWrong = answers == null ? Integer.parseInt(Server.str(attempt, "wrong")) : 0;
        for (int i = 0; i < n; i++) {
            JsonObject q = g.questions.get(i);
            if (answers != null) {
                JsonObject a = i < answers.size() ? answers.get(i).getAsJsonObject() : new JsonObject();
                g.response[i] = Server.str(a, "response").trim();
                g.status[i] = statusOf(q, g.response[i]);
                try {
                    g.time[i] = Integer.parseInt(Server.str(a, "timeTaken").trim());
                } catch (NumberFormatException e) {
                    g.time[i] = 0;
                }
            } else if (i < countRight) {
                g.response[i] = Server.str(q, "answer");
                g.status[i] = "r";
            } else if (i < countRight + countWrong) {
                g.response[i] = wrongAnswer(q);
                g.status[i] = "w";
            } else {
                g.response[i] = "";
                g.status[i] = "l";
            }
            g.marks[i] = g.status[i].equals("r") ? rightMarks : g.status[i].equals("w") ? -wrongMarks : 0;
            g.right += g.status[i].equals("r") ? 1 : 0;
            g.wrong += g.status[i].equals("w") ? 1 : 0;
            g.left += g.status[i].equals("l") ? 1 : 0;
            g.score += g.marks[i];
            g.maxMarks += rightMarks;
            g.totalTime += g.time[i];
        }
        return g;
    }

    /** The latest attempt of every user of the institute who took the test. */
    static List<Graded> takers(JsonObject institute, JsonObject test) {
        List<Graded> list = new ArrayList<>();
        for (JsonElement e : institute.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            JsonObject progress = progressOf(user, Server.str(test, "testId"));
            if (progress != null && Server.attemptsOf(progress).size() > 0) {
                JsonArray a = Server.attemptsOf(progress);
                list.add(grade(institute, user, test, a.get(a.size() - 1).getAsJsonObject(), a.size()));
            }
        }
        return list;
    }

    static int rankOf(Graded g, List<Graded> takers) {
        int rank = 1;
        for (Graded t : takers) {
            if (t.user != g.user && t.score > g.score) {
                rank++;
            }
        }
        return rank;
    }

    static String percentileOf(Graded g, List<Graded> takers) {
        int below = 0;
        for (Graded t : takers) {
            if (t.user != g.user && t.score < g.score) {
                below++;
            }
        }
        return num(takers.isEmpty() ? 0 : 100.0 * below / takers.size());
    }

    /** The takers by marks, then by time. */
    static List<Graded> ranked(List<Graded> takers) {
        List<Graded> list = new ArrayList<>(takers);
        list.sort(Comparator.comparingInt((Graded t) -> -t.score).thenComparingInt(t -> t.totalTime));
        return list;
    }

    /**
     * The attempt a report asks for: attemptNumber counts from 1, and a missing or unreadable one
     * means the latest. Fails the reply and returns null when there is none.
     */
    static Graded requested(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        JsonObject progress = test == null ? null : progressOf(req.session.user, req.param("testId"));
        JsonArray attempts = progress == null ? new JsonArray() : Server.attemptsOf(progress);
        int number;
        try {
            number = Integer.parseInt(req.param("attemptNumber").trim());
        } catch (NumberFormatException e) {
            number = attempts.size();
        }
        if (number < 1 || number > attempts.size()) {
            Server.fail(reply, "no_record", "No submitted attempt of this test was found.");
            return null;
        }
        return grade(req.institute, req.session.user, test, attempts.get(number - 1).getAsJsonObject(), number);
    }

    /** Whether the test's showReportsStr opens the report with this index. */
    static boolean shown(JsonObject test, int index) {
        String[] flags = Server.str(test, "showReportsStr").split("#");
        return Server.str(test, "showReport").equals("1") && index < flags.length && flags[index].trim().equals("1");
    }

    // ---- taking a test ----

    static void getAllTestService(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        JsonObject progress = test == null ? null : progressOf(req.session.user, req.param("testId"));
        if (progress == null) {
            Server.fail(reply, "submit", "This test is not assigned to you.");
            return;
        }
        int left = allowed(test) - Server.attemptsOf(progress).size();
        long now = System.currentTimeMillis();
        if (left <= 0) {
            Server.fail(reply, "submit", "You have already submitted this test.");
            return;
        }
        if (!Server.str(test, "publish").equals("1")) {
            Server.fail(reply, "submit", "This test is not published yet.");
            return;
        }
        if (now < Server.hoursFromStart(test, "startHours") || now > Server.hoursFromStart(test, "endHours")) {
            Server.fail(reply, "submit", "This test is not open now.");
            return;
        }
        // The test begins when its instructions are handed out (START opens them; home reloads its
        // list a second later) and shows as incomplete (RESUME) from then on. A new attempt starts
        // with no subjective answers; a test begun before goes on with them.
        if (!(progress.has("inProgress") && progress.get("inProgress").getAsBoolean())) {
            progress.addProperty("inProgress", true);
            progress.remove("subjective");
        }
        int count = questionsOf(req.institute, test).size();
        String instructions = Server.str(test, "instructions");
        if (instructions.isEmpty()) {
            instructions = "<p><b>" + Server.str(test, "testName") + "</b></p><ul>"
                    + "<li>" + count + " questions, " + Server.str(test, "duration") + " minutes.</li>"
                    + "<li>A right answer earns " + Server.str(test, "rightMarks") + " marks and a wrong one costs "
                    + Server.str(test, "wrongMarks") + "; a question left earns nothing.</li>"
                    + "<li>Questions may be answered in any order and marked for review.</li>"
                    + "<li>The test is submitted by itself when the time is up.</li></ul>";
        }
        JsonObject instruction = new JsonObject();
        instruction.addProperty("instruction", instructions);
        instruction.addProperty("template", Server.str(test, "testTemplate"));
        JsonObject status = new JsonObject();
        status.addProperty("Testleft", String.valueOf(left));
        status.addProperty("totalQuestion", String.valueOf(count));
        JsonObject setting = new JsonObject();
        setting.addProperty("multipleLang", Server.str(test, "multiLan"));
        setting.addProperty("testFlag", Server.str(test, "testFlag"));
        setting.addProperty("showMarks", "1");
        // "#"-separated; the pages read the second field: "1" shuffles a single choice's options
        setting.addProperty("settingConfig", "0#0");
        setting.addProperty("questionTimer", "0");
        setting.addProperty("topicLimit", "0");
        setting.addProperty("topicLimitDetail", "");
        setting.addProperty("showTopic", "0");
        setting.addProperty("sectionTimer", "0");
        setting.addProperty("sectionTime", "");
        setting.addProperty("subjectGrouping", "1");
        JsonObject own = test.getAsJsonObject("settings");
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                setting.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        reply.addProperty("result", "success");
        reply.add("instruction", section(instruction));
        reply.add("testStatus", section(status));
        reply.add("testSetting", section(setting));
    }

    static JsonObject section(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return o;
    }

    /** The test's questions with their key, as the app reads them from jsonForTestQuiz or a file. */
    static JsonArray questionList(JsonObject test, List<JsonObject> questions, boolean regional) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("SERIAL_NO", String.valueOf(i + 1));
            o.addProperty("QN_ID", Server.str(q, "questionId"));
            o.addProperty("QUESTION_TEXT", text(q, "text", regional));
            for (int k = 0; k < 8; k++) {
                o.addProperty("OPT" + (k + 1), item(q, "options", k, regional));
            }
            o.addProperty("CORRECT_ANSWER", Server.str(q, "answer"));
            o.addProperty("ESSAY_ID", "0");
            o.addProperty("SUBJECT_NAME", Server.str(q, "subject"));
            o.addProperty("SUBJECT_ID", Server.str(q, "subjectId"));
            o.addProperty("TOPIC_NAME", Server.str(q, "topic"));
            o.addProperty("TOPIC_ID", Server.str(q, "topicId"));
            o.addProperty("QUESTION_TYPE", Server.str(q, "type"));
            o.addProperty("RIGHT_MARKS", Server.str(test, "rightMarks"));
            o.addProperty("WRONG_MARKS", Server.str(test, "wrongMarks"));
            o.addProperty("EASSY_DETAILS", "");
            for (int k = 0; k < 8; k++) {
                o.addProperty("OPTB" + (k + 1), item(q, "columns", k, regional));
            }
            o.addProperty("IS_IMAGE_TYPE", imageType(q));
            o.addProperty("QUESTION_TIME", test.has("questionTime") ? Server.str(test, "questionTime") : "0");
            list.add(o);
        }
        return list;
    }

    /** The solutions, with the link to a solution's PDF on the server at base. */
    static JsonArray solutionList(String base, JsonObject test, List<JsonObject> questions, boolean regional) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String solution = text(q, "solution", regional);
            if (!Server.str(q, "solutionPdf").isEmpty()) {
                solution += "<p><a href=\"" + base + "/exam/solution/" + Server.str(test, "testId") + "/" + (i + 1) + ".pdf\">"
                        + Server.str(q, "solutionPdf") + " (PDF)</a></p>";
            }
            JsonObject o = new JsonObject();
            o.addProperty("SOLUTION", solution);
            o.addProperty("VIDEO_LINK_APP", Server.str(q, "videoLink"));
            list.add(o);
        }
        return list;
    }

    /** The test's questions in the language asked for ("2" the regional one). */
    static void jsonForTestQuiz(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        if (test == null || progressOf(req.session.user, req.param("testId")) == null) {
            Server.fail(reply, "error", "This test is not assigned to you.");
            return;
        }
        List<JsonObject> questions = questionsOf(req.institute, test);
        if (questions.isEmpty()) {
            Server.fail(reply, "no_record", "The questions of this test are not published yet.");
            return;
        }
        reply.addProperty("result", "success");
        reply.add("data", questionList(test, questions, req.param("language").equals("2")));
    }

    /** The solutions, for a user who has submitted the test. */
    static void jsonForTestSolQuiz(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        JsonObject progress = test == null ? null : progressOf(req.session.user, req.param("testId"));
        if (progress == null || Server.attemptsOf(progress).size() == 0) {
            Server.fail(reply, "no_permission", "The solutions open once the test is submitted.");
            return;
        }
        reply.addProperty("result", "success");
        reply.add("data", solutionList(base(req), test, questionsOf(req.institute, test), req.param("language").equals("2")));
    }

    /**
     * Keeps the admit card sent for a test, its number and file; the test then opens to the user
     * (see getTestDetail).
     */
    static void uploadMelteMex(Server.Request req, JsonObject reply) {
        JsonObject progress = progressOf(req.session.user, req.param("testId"));
        if (Server.testById(req.institute, req.param("testId")) == null || progress == null) {
            Server.fail(reply, "error", "This test is not assigned to you.");
            return;
        }
        JsonObject card = new JsonObject();
        card.addProperty("enrollmentNo", req.param("enrollmentNo").trim());
        card.addProperty("fileName", req.param("fileName"));
        card.addProperty("isPdf", req.param("isAdmitCardPdf"));
        card.addProperty("file", req.param("admitCardFile").trim());
        progress.add("admitCard", card);
        reply.addProperty("result", "success");
    }

    static JsonObject subjectiveRecord(Server.Request req) {
        JsonObject record = new JsonObject();
        if (req.param("isImageType").equals("1")) {
            String name = req.param("imageFileName");
            record.addProperty("isImageType", "1");
            record.addProperty("fileName", name);
            record.addProperty("fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "");
            record.addProperty("file", req.param("imageFile"));
        } else {
            record.addProperty("isImageType", "0");
            record.addProperty("response", req.param("imageFile"));
        }
        return record;
    }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /**
     * Keeps a subjective answer of the test being taken. One that arrives after the test was
     * submitted (the app sends the last typed answer and the test together) joins the latest
     * attempt when that attempt answered the question and holds no answer for it yet.
     */
    static void saveSubjectiveResponse(Server.Request req, JsonObject reply) {
        JsonObject progress = progressOf(req.session.user, req.param("testId"));
        if (progress == null) {
            Server.fail(reply, "error", "This test is not assigned to you.");
            return;
        }
        String serial = req.param("serialNo").trim();
        JsonArray attempts = Server.attemptsOf(progress);
        boolean taking = progress.has("inProgress") && progress.get("inProgress").getAsBoolean();
        JsonObject target = child(progress, "subjective");
        if (!taking && attempts.size() > 0) {
            JsonObject last = attempts.get(attempts.size() - 1).getAsJsonObject();
            JsonArray answers = last.getAsJsonArray("answers");
            int i = Integer.parseInt(serial) - 1;
            String response = answers != null && i >= 0 && i < answers.size() ? Server.str(answers.get(i).getAsJsonObject(), "response") : "";
            if ((response.equals("s") || response.equals("i")) && !child(last, "subjective").has(serial)) {
                target = child(last, "subjective");
            }
        }
        target.add(serial, subjectiveRecord(req));
        reply.addProperty("result", "success");
    }

    static void deleteSubjectiveResponse(Server.Request req, JsonObject reply) {
        JsonObject progress = progressOf(req.session.user, req.param("testId"));
        if (progress == null) {
            Server.fail(reply, "error", "This test is not assigned to you.");
            return;
        }
        child(progress, "subjective").remove(req.param("serialNo").trim());
        reply.addProperty("result", "success");
    }

    /**
     * Scores the submitted answers and keeps them as the user's next attempt. The attempt number
     * that the app sends is not trusted: it sends the count of attempts done, so a second attempt
     * comes as "1" again. A test with no attempt left is taken as a replay of one already kept.
     */
    static void updateTestData(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        JsonObject progress = test == null ? null : progressOf(req.session.user, req.param("testId"));
        if (progress == null) {
            Server.fail(reply, "error", "This test is not assigned to you.");
            return;
        }
        JsonArray attempts = attempts(progress);
        if (attempts.size() >= allowed(test)) {
            progress.addProperty("inProgress", false);
            reply.addProperty("result", "success");
            reply.addProperty("msg", "This test was submitted already.");
            return;
        }
        List<JsonObject> questions = questionsOf(req.institute, test);
        JsonObject[] bySerial = new JsonObject[questions.size()];
        JsonElement sent = req.param.get("answers");
        JsonArray given = sent == null ? new JsonArray()
                : sent.isJsonArray() ? sent.getAsJsonArray() : JsonParser.parseString(sent.getAsString()).getAsJsonArray();
        for (int i = 0; i < given.size(); i++) {
            JsonObject a = given.get(i).getAsJsonObject();
            int index = i;
            try {
                index = Integer.parseInt(Server.str(a, "serialNo").trim()) - 1;
            } catch (NumberFormatException e) {
                // no serial number: the answers come in serial order
            }
            if (index >= 0 && index < bySerial.length) {
                bySerial[index] = a.deepCopy();
            }
        }
        JsonArray answers = new JsonArray();
        for (int i = 0; i < bySerial.length; i++) {
            JsonObject a = bySerial[i];
            if (a == null) {
                a = new JsonObject();
                a.addProperty("serialNo", String.valueOf(i + 1));
                a.addProperty("qnId", Server.str(questions.get(i), "questionId"));
                a.addProperty("response", "");
                a.addProperty("timeTaken", "0");
                a.addProperty("reviewMark", "0");
            }
            answers.add(a);
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("atHours", nowHours());
        attempt.add("answers", answers);
        Graded g = grade(req.institute, req.session.user, test, attempt, attempts.size() + 1);
        attempt.addProperty("rightQue", String.valueOf(g.right));
        attempt.addProperty("wrong", String.valueOf(g.wrong));
        JsonObject subjective = new JsonObject();
        JsonObject saved = child(progress, "subjective");
        for (int i = 0; i < g.response.length; i++) {
            String serial = String.valueOf(i + 1);
            if ((g.response[i].equals("s") || g.response[i].equals("i")) && saved.has(serial)) {
                subjective.add(serial, saved.get(serial));
            }
        }
        attempt.add("subjective", subjective);
        attempt.add("bookmarks", new JsonArray());
        attempt.add("flags", new JsonArray());
        attempts.add(attempt);
        progress.remove("subjective");
        progress.addProperty("inProgress", false);

        JsonObject data = new JsonObject();
        data.addProperty("attemptNumber", String.valueOf(g.number));
        data.addProperty("marks", String.valueOf(g.score));
        data.addProperty("rightQue", String.valueOf(g.right));
        data.addProperty("wrongQue", String.valueOf(g.wrong));
        data.addProperty("leftQue", String.valueOf(g.left));
        data.addProperty("totalTime", String.valueOf(g.totalTime));
        reply.addProperty("result", "success");
        reply.add("data", data);
    }

    // ---- results ----

    static void getScoreCard(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        if (!shown(g.test, 0)) {
            Server.fail(reply, "no_permission", "The score card of this test is not published yet.");
            return;
        }
        List<Graded> takers = takers(req.institute, g.test);
        int proTime = 0;
        int unproTime = 0;
        int idleTime = 0;
        int leftMarks = 0;
        int rightMarks = Integer.parseInt(Server.str(g.test, "rightMarks"));
        for (int i = 0; i < g.status.length; i++) {
            if (g.status[i].equals("r")) {
                proTime += g.time[i];
            } else if (g.status[i].equals("w")) {
                unproTime += g.time[i];
            } else {
                idleTime += g.time[i];
                leftMarks += rightMarks;
            }
        }
        double meanTime = 0;
        for (Graded t : takers) {
            meanTime += t.totalTime / (double) takers.size();
        }
        String rank = String.valueOf(rankOf(g, takers));
        JsonObject d = new JsonObject();
        d.addProperty("testName", Server.str(g.test, "testName"));
        d.addProperty("examDate", Server.date(Server.hoursFromStart(g.attempt, "atHours")));
        d.addProperty("totalQue", String.valueOf(g.questions.size()));
        d.addProperty("maxMarks", String.valueOf(g.maxMarks));
        d.addProperty("totalStudent", String.valueOf(takers.size()));
        d.addProperty("duration", Server.str(g.test, "duration"));
        d.addProperty("rank", rank);
        d.addProperty("airRank", rank);
        d.addProperty("percentile", percentileOf(g, takers));
        d.addProperty("score", String.valueOf(g.score));
        d.addProperty("percentage", num(g.maxMarks == 0 ? 0 : 100.0 * g.score / g.maxMarks));
        d.addProperty("rightQue", String.valueOf(g.right));
        d.addProperty("wrongQue", String.valueOf(g.wrong));
        d.addProperty("leftQue", String.valueOf(g.left));
        d.addProperty("rightMarks", String.valueOf(g.right * rightMarks));
        d.addProperty("negativeMarks", String.valueOf(g.wrong * Integer.parseInt(Server.str(g.test, "wrongMarks"))));
        d.addProperty("leftMarks", String.valueOf(leftMarks));
        d.addProperty("accuracy", num(g.accuracy()));
        d.addProperty("totalTime", String.valueOf(g.totalTime));
        d.addProperty("proTime", String.valueOf(proTime));
        d.addProperty("unproTime", String.valueOf(unproTime));
        d.addProperty("idleTime", String.valueOf(idleTime));
        // how many times as fast as the takers on average: their mean time over this attempt's
        d.addProperty("averageSpeed", num(g.totalTime == 0 ? 0 : meanTime / g.totalTime));
        reply.addProperty("result", "success");
        reply.add("data", d);
    }

    /** Marks, counts and time of a subject or a topic. */
    static class Part {
        String name;
        int marks;
        int max;
        int right;
        int wrong;
        int left;
        int leftMarks;
        int time;
        Map<String, Part> topics = new LinkedHashMap<>();

        Part(String name) {
            this.name = name;
        }

        void add(Graded g, int i, int rightMarks) {
            marks += g.marks[i];
            max += rightMarks;
            time += g.time[i];
            if (g.status[i].equals("r")) {
                right++;
            } else if (g.status[i].equals("w")) {
                wrong++;
            } else {
                left++;
                leftMarks += rightMarks;
            }
        }
    }

    static void getSubjectWiseStudentData(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        if (!shown(g.test, 1)) {
            Server.fail(reply, "no_permission", "The subject report of this test is not published yet.");
            return;
        }
        int rightMarks = Integer.parseInt(Server.str(g.test, "rightMarks"));
        Map<String, Part> subjects = new LinkedHashMap<>();
        for (int i = 0; i < g.questions.size(); i++) {
            JsonObject q = g.questions.get(i);
            Part subject = subjects.computeIfAbsent(Server.str(q, "subject"), Part::new);
            subject.add(g, i, rightMarks);
            subject.topics.computeIfAbsent(Server.str(q, "topic"), Part::new).add(g, i, rightMarks);
        }
        JsonArray list = new JsonArray();
        for (Part s : subjects.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("subjectName", s.name);
            o.addProperty("totalMark", String.valueOf(s.marks));
            o.addProperty("attemptedQn", String.valueOf(s.right + s.wrong));
            o.addProperty("rightQn", String.valueOf(s.right));
            o.addProperty("wrongQn", String.valueOf(s.wrong));
            o.addProperty("percentage", num(s.max == 0 ? 0 : 100.0 * s.marks / s.max));
            o.addProperty("studentTime", String.valueOf(s.time));
            JsonArray topics = new JsonArray();
            for (Part t : s.topics.values()) {
                JsonObject to = new JsonObject();
                to.addProperty("topicName", t.name);
                to.addProperty("totalMark", String.valueOf(t.marks));
                to.addProperty("attemptedQn", String.valueOf(t.right + t.wrong));
                to.addProperty("rightQn", String.valueOf(t.right));
                to.addProperty("wrongQn", String.valueOf(t.wrong));
                to.addProperty("leftQn", String.valueOf(t.left));
                to.addProperty("leftMarks", String.valueOf(t.leftMarks));
                topics.add(to);
            }
            o.add("topicDetail", topics);
            list.add(o);
        }
        reply.addProperty("result", "success");
        reply.add("data", list);
    }

    /** The URL of an attached subjective answer. */
    static String answerUrl(Server.Request req, Graded g, String serial) {
        return base(req) + "/exam/answer/" + Server.str(g.user, "studentId") + "/" + Server.str(g.test, "testId") + "/" + g.number + "/" + serial;
    }

    static JsonObject subjectiveOf(Graded g, int i) {
        JsonObject all = g.attempt.getAsJsonObject("subjective");
        return all == null ? null : all.getAsJsonObject(String.valueOf(i + 1));
    }

    static void getQuestionWise(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        if (!shown(g.test, 1)) {
            Server.fail(reply, "no_permission", "The question report of this test is not published yet.");
            return;
        }
        List<Graded> takers = takers(req.institute, g.test);
        Graded topper = ranked(takers).get(0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < g.questions.size(); i++) {
            JsonObject q = g.questions.get(i);
            String response = g.response[i];
            JsonObject record = subjectiveOf(g, i);
            if (subjective(q)) {
                if (record == null) {
                    response = "";
                } else if (Server.str(record, "isImageType").equals("1")) {
                    response = answerUrl(req, g, String.valueOf(i + 1));
                } else {
                    response = new String(Base64.getDecoder().decode(Server.str(record, "response")), StandardCharsets.UTF_8);
                }
            }
            int rightCount = 0;
            for (Graded t : takers) {
                rightCount += i < t.status.length && t.status[i].equals("r") ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("studentStatus", g.status[i]);
            o.addProperty("studentResponse", response);
            o.addProperty("studentMarks", String.valueOf(g.marks[i]));
            o.addProperty("studentTime", String.valueOf(g.time[i]));
            o.addProperty("topperTime", topper.status[i].equals("l") ? "-" : String.valueOf(topper.time[i]));
            o.addProperty("testResponse", subjective(q) ? "-" : Server.str(q, "answer"));
            o.addProperty("isSubjective", subjective(q) ? "1" : "0");
            o.addProperty("isImage", record != null ? Server.str(record, "isImageType") : imageType(q));
            o.addProperty("correctPercentCnt", num(takers.isEmpty() ? 0 : 100.0 * rightCount / takers.size()));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("detailArr", list);
        reply.addProperty("result", "success");
        reply.add("data", data);
    }

    static JsonObject comparison(Graded g, List<Graded> takers) {
        JsonObject o = new JsonObject();
        o.addProperty("studentName", Server.str(g.user, "name"));
        o.addProperty("rank", String.valueOf(rankOf(g, takers)));
        o.addProperty("marks", String.valueOf(g.score));
        o.addProperty("queAttempted", String.valueOf(g.attempted()));
        o.addProperty("time", clock(g.totalTime));
        o.addProperty("accuracy", num(g.accuracy()) + "%");
        o.addProperty("imgPath", Server.str(g.user, "profilePic"));
        return o;
    }

    static void getCompareYourselfReport(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        if (!shown(g.test, 0)) {
            Server.fail(reply, "no_permission", "The comparison of this test is not published yet.");
            return;
        }
        List<Graded> takers = takers(req.institute, g.test);
        JsonArray top = new JsonArray();
        for (Graded t : ranked(takers)) {
            if (top.size() < 10) {
                top.add(comparison(t, takers));
            }
        }
        reply.addProperty("result", "success");
        reply.add("meData", comparison(g, takers));
        reply.add("top10Data", top);
    }

    static void getMultiAttemptReportList(Server.Request req, JsonObject reply) {
        JsonObject test = Server.testById(req.institute, req.param("testId"));
        JsonObject progress = test == null ? null : progressOf(req.session.user, req.param("testId"));
        JsonArray attempts = progress == null ? new JsonArray() : Server.attemptsOf(progress);
        if (attempts.size() == 0) {
            Server.fail(reply, "no_record", "No Report Found!");
            reply.addProperty("status", "0");
            return;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < attempts.size(); i++) {
            Graded g = grade(req.institute, req.session.user, test, attempts.get(i).getAsJsonObject(), i + 1);
            JsonObject o = new JsonObject();
            o.addProperty("attempt_number", String.valueOf(g.number));
            o.addProperty("test_date", Server.date(Server.hoursFromStart(g.attempt, "atHours")));
            o.addProperty("max_marks", String.valueOf(g.maxMarks));
            o.addProperty("marks_scored", String.valueOf(g.score));
            o.addProperty("right_attempt", String.valueOf(g.right));
            o.addProperty("wrong_attempt", String.valueOf(g.wrong));
            o.addProperty("left_attempt", String.valueOf(g.left));
            list.add(o);
        }
        reply.addProperty("result", "success");
        reply.addProperty("status", "1");
        reply.add("data", list);
    }

    /** The attempt's answers, statuses and times, its bookmarks and flags, for the solutions. */
    static void getAllSolutionService(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        JsonObject testData = new JsonObject();
        testData.addProperty("testId", Server.str(g.test, "testId"));
        testData.addProperty("testName", Server.str(g.test, "testName"));
        testData.addProperty("testFlag", Server.str(g.test, "testFlag"));
        JsonObject own = g.test.getAsJsonObject("settings");
        testData.addProperty("subjectGrouping", own != null && own.has("subjectGrouping") ? Server.str(own, "subjectGrouping") : "1");
        JsonObject testInformation = section(testData);
        if (!shown(g.test, 2)) {
            testInformation.addProperty("result", "no_permission");
        }

        List<String> subjects = new ArrayList<>();
        List<String> firstSerials = new ArrayList<>();
        String[] response = new String[g.questions.size()];
        String[] time = new String[g.questions.size()];
        JsonObject subjectiveData = new JsonObject();
        for (int i = 0; i < g.questions.size(); i++) {
            String subject = Server.str(g.questions.get(i), "subject");
            if (!subjects.contains(subject)) {
                subjects.add(subject);
                firstSerials.add(String.valueOf(i + 1));
            }
            // "x" holds the place of a question left, since a "#"-joined list loses empty ends
            response[i] = g.response[i].isEmpty() ? "x" : g.response[i];
            time[i] = String.valueOf(g.time[i]);
            if (response[i].equals("s") || response[i].equals("i")) {
                JsonObject record = subjectiveOf(g, i);
                if (record == null) {
                    response[i] = "x";
                } else {
                    JsonObject s = new JsonObject();
                    if (Server.str(record, "isImageType").equals("1")) {
                        String url = answerUrl(req, g, String.valueOf(i + 1));
                        s.addProperty("response", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
                        s.addProperty("file_type", Server.str(record, "fileType"));
                    } else {
                        s.addProperty("response", Server.str(record, "response"));
                        s.addProperty("file_type", "");
                    }
                    subjectiveData.add("s" + (i + 1), s);
                }
            }
        }
        JsonObject subjectData = new JsonObject();
        subjectData.addProperty("subjectName", String.join("#", subjects));
        subjectData.addProperty("maxSubSerialNo", String.join("#", firstSerials));
        JsonObject studentData = new JsonObject();
        studentData.addProperty("response", String.join("#", response));
        studentData.addProperty("quesStatus", String.join("#", g.status));
        studentData.addProperty("timeDiff", String.join("#", time));

        List<String> bookmarks = new ArrayList<>();
        JsonArray marked = g.attempt.getAsJsonArray("bookmarks");
        if (marked != null) {
            for (JsonElement b : marked) {
                bookmarks.add(b.getAsString());
            }
        }
        JsonObject bookmarkData = new JsonObject();
        bookmarkData.addProperty("bookmark", String.join("#", bookmarks));

        List<String> flagged = new ArrayList<>();
        List<String> messages = new ArrayList<>();
        JsonArray flags = g.attempt.getAsJsonArray("flags");
        if (flags != null) {
            for (JsonElement f : flags) {
                flagged.add(Server.str(f.getAsJsonObject(), "quesId"));
                messages.add(Server.str(f.getAsJsonObject(), "message"));
            }
        }
        JsonObject flagData = new JsonObject();
        flagData.addProperty("questionFlag", String.join(",", flagged));
        flagData.addProperty("flagMsgsForMbl", String.join("$#$", messages));

        JsonObject subjectiveResponse = new JsonObject();
        subjectiveResponse.addProperty("status", subjectiveData.size() > 0 ? "1" : "0");
        subjectiveResponse.add("data", subjectiveData);

        reply.addProperty("result", "success");
        reply.add("testInformation", testInformation);
        reply.add("subjectInfo", section(subjectData));
        reply.add("studentResponse", section(studentData));
        reply.addProperty("isSample", Server.str(g.test, "testType").equals("3") ? "1" : "0");
        reply.addProperty("sample_client_id", Server.setting(req.institute, "clientId"));
        reply.add("bookmarkData", bookmarkData);
        reply.add("questionFlagData", flagData);
        reply.add("subjectiveResponse", subjectiveResponse);
    }

    /** Keeps the attempt's bookmarks as sent: the "#"-joined serials of all of them. */
    static void updateBookmark(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        List<String> kept = new ArrayList<>();
        for (String serial : req.param("bookmark").split("#")) {
            int s = parse(serial.trim());
            if (s >= 1 && s <= g.questions.size() && !kept.contains(String.valueOf(s))) {
                kept.add(String.valueOf(s));
            }
        }
        JsonArray bookmarks = new JsonArray();
        kept.forEach(bookmarks::add);
        g.attempt.add("bookmarks", bookmarks);
        reply.addProperty("result", "success");
    }

    static int lastFlagId(JsonObject institute) {
        int max = 0;
        for (JsonElement u : institute.getAsJsonArray("users")) {
            JsonObject tests = u.getAsJsonObject().getAsJsonObject("tests");
            if (tests == null) {
                continue;
            }
            for (String testId : tests.keySet()) {
                for (JsonElement a : Server.attemptsOf(tests.getAsJsonObject(testId))) {
                    JsonArray flags = a.getAsJsonObject().getAsJsonArray("flags");
                    if (flags != null) {
                        for (JsonElement f : flags) {
                            max = Math.max(max, parse(Server.str(f.getAsJsonObject(), "flagId")));
                        }
                    }
                }
            }
        }
        return max;
    }

    /** Flags a question of the attempt with the student's message, which opens the flag's chat. */
    static void insertFlag(Server.Request req, JsonObject reply) {
        Graded g = requested(req, reply);
        if (g == null) {
            return;
        }
        int serial;
        try {
            serial = Integer.parseInt(req.param("quesId").trim());
        } catch (NumberFormatException e) {
            serial = 0;
        }
        String message;
        try {
            message = new String(Base64.getDecoder().decode(req.param("flagMsg").trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            message = "";
        }
        if (serial < 1 || serial > g.questions.size() || message.isEmpty()) {
            Server.fail(reply, "error", "Please write what is wrong with this question.");
            return;
        }
        if (!g.attempt.has("flags")) {
            g.attempt.add("flags", new JsonArray());
        }
        for (JsonElement f : g.attempt.getAsJsonArray("flags")) {
            if (Server.str(f.getAsJsonObject(), "quesId").equals(String.valueOf(serial))) {
                Server.fail(reply, "error", "You have flagged this question already.");
                return;
            }
        }
        double at = nowHours();
        JsonObject first = new JsonObject();
        first.addProperty("userType", "0");
        first.addProperty("message", message);
        first.addProperty("atHours", at);
        JsonArray chat = new JsonArray();
        chat.add(first);
        JsonObject flag = new JsonObject();
        flag.addProperty("flagId", String.valueOf(lastFlagId(req.institute) + 1));
        flag.addProperty("quesId", String.valueOf(serial));
        flag.addProperty("qnId", Server.str(g.questions.get(serial - 1), "questionId"));
        flag.addProperty("message", message);
        flag.addProperty("atHours", at);
        flag.add("chat", chat);
        g.attempt.getAsJsonArray("flags").add(flag);
        reply.addProperty("result", "Successfully Submit");
    }

    // ---- files ----

    /** solution/<testId>/<serial>.pdf and answer/<studentId>/<testId>/<attempt>/<serial>. */
    static void file(HttpExchange ex) throws IOException {
        List<String> path = Arrays.asList(ex.getRequestURI().getPath().substring("/exam/".length()).split("/"));
        String type = null;
        byte[] body = null;
        synchronized (Server.class) {
            for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
                JsonObject institute = i.getAsJsonObject();
                if (path.size() == 3 && path.get(0).equals("solution") && path.get(2).endsWith(".pdf")) {
                    JsonObject test = Server.testById(institute, path.get(1));
                    List<JsonObject> questions = test == null ? new ArrayList<>() : questionsOf(institute, test);
                    int serial = parse(path.get(2).substring(0, path.get(2).length() - 4));
                    if (serial >= 1 && serial <= questions.size() && !Server.str(questions.get(serial - 1), "solutionPdf").isEmpty()) {
                        JsonObject q = questions.get(serial - 1);
                        type = "application/pdf";
                        body = MediaActions.pdf(Server.str(q, "solutionPdf"), Server.str(q, "solution").replaceAll("<[^>]*>", " ").trim());
                    }
                } else if (path.size() == 5 && path.get(0).equals("answer")) {
                    JsonObject user = MediaActions.byKey(institute.getAsJsonArray("users"), "studentId", path.get(1));
                    JsonObject progress = user == null ? null : progressOf(user, path.get(2));
                    JsonArray attempts = progress == null ? new JsonArray() : Server.attemptsOf(progress);
                    int number = parse(path.get(3));
                    if (number >= 1 && number <= attempts.size()) {
                        JsonObject all = attempts.get(number - 1).getAsJsonObject().getAsJsonObject("subjective");
                        JsonObject record = all == null ? null : all.getAsJsonObject(path.get(4));
                        if (record != null && Server.str(record, "isImageType").equals("1")) {
                            String ext = Server.str(record, "fileType");
                            type = ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png" : "image/jpeg";
                            body = Base64.getDecoder().decode(Server.str(record, "file"));
                        }
                    }
                }
            }
        }
        if (body == null) {
            MediaActions.page(ex, 404, "Not found", "");
        } else {
            MediaActions.send(ex, 200, type, body);
        }
    }

    /**
     * A question or solution file of a test whose testFlag is not "2", made from its data; the
     * solutions link their PDFs at the institute's own address (https://<clientName>).
     */
    static void bucket(HttpExchange ex) throws IOException {
        Matcher m = Pattern.compile("/sample-bucket/([^/]+)/Autoupdate/test/Mobile(Solution)?(_H)?(.+)\\.json")
                .matcher(ex.getRequestURI().getPath());
        JsonArray body = null;
        if (m.matches()) {
            String testId = Base64.getEncoder().encodeToString(m.group(4).getBytes(StandardCharsets.UTF_8));
            synchronized (Server.class) {
                for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
                    JsonObject institute = i.getAsJsonObject();
                    JsonObject test = Server.testById(institute, testId);
                    if (Server.setting(institute, "clientId").equals(m.group(1)) && test != null && !Server.str(test, "testFlag").equals("2")) {
                        List<JsonObject> questions = questionsOf(institute, test);
                        boolean regional = m.group(3) != null;
                        body = m.group(2) == null ? questionList(test, questions, regional)
                                : solutionList("https://" + Server.str(institute, "clientName"), test, questions, regional);
                    }
                }
            }
        }
        if (body == null) {
            MediaActions.page(ex, 404, "Not found", "");
        } else {
            MediaActions.send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The calculator that a test with template "2" opens: digits, + - × ÷, brackets, clear and back. */
    static void calculator(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/config/calculator/calculator.html")) {
            MediaActions.page(ex, 404, "Not found", "");
            return;
        }
        StringBuilder keys = new StringBuilder();
        String[] rows = {"C ← ( )", "7 8 9 ÷", "4 5 6 ×", "1 2 3 −", "0 . = +"};
        for (String row : rows) {
            keys.append("<tr>");
            for (String key : row.split(" ")) {
                keys.append("<td><button onclick=\"press('").append(key).append("')\">").append(key).append("</button></td>");
            }
            keys.append("</tr>\n");
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Calculator</title>\n<style>body{margin:0;font-family:sans-serif;background:#fff}"
                + "#shown{box-sizing:border-box;width:100%;padding:12px;font-size:28px;text-align:right;border:0;border-bottom:1px solid #ccc}"
                + "table{width:100%;border-collapse:collapse}td{width:25%;padding:2px}"
                + "button{width:100%;height:52px;font-size:22px;border:1px solid #ccc;border-radius:4px;background:#f4f4f4}</style></head>\n"
                + "<body>\n<input id=\"shown\" readonly value=\"0\">\n<table>\n" + keys + "</table>\n<script>\n"
                + "var sum = '', shown = document.getElementById('shown');\n"
                + "function press(key) {\n"
                + "  if (key == 'C') sum = '';\n"
                + "  else if (key == '←') sum = sum.slice(0, -1);\n"
                + "  else if (key == '=') {\n"
                + "    var result;\n"
                + "    try { result = Function('return (' + (sum || '0').replace(/×/g, '*').replace(/÷/g, '/').replace(/−/g, '-') + ')')(); } catch (e) { result = NaN; }\n"
                + "    sum = typeof result == 'number' && isFinite(result) ? String(parseFloat(result.toPrecision(12))) : '';\n"
                + "    if (sum == '') { shown.value = 'Error'; return; }\n"
                + "  } else sum += key;\n"
                + "  shown.value = sum == '' ? '0' : sum;\n"
                + "}\n</script>\n</body></html>\n";
        MediaActions.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
