/*
 * A stand-in for the app's server, which can't be had.
 *
 * It listens on 127.0.0.1:80 (HTTP) and 127.0.0.1:443 (HTTPS) and answers the two kinds of request
 * the app makes:
 *   GET  /android_v1.json  the update and maintenance switches, from "cdn" in the data file;
 *   POST /api/v1/          a form field "data" holding a JSON envelope
 *                          {publicKey, accessToken, requestUrl, service, apiUrl, action, parameter, returnType}.
 * The envelope's "action" picks a handler from ACTIONS. Every action except those in
 * BEFORE_SIGN_IN needs a known accessToken; each reply on a session carries a fresh ACCESS_TOKEN,
 * and all tokens of a session work until the session ends.
 *
 * The state (institutes with their settings, categories, tests and users, and each user's progress
 * in the tests) is read from the data file at start and kept in memory; sessions live only in memory.
 *
 * Usage: java -cp target/server:gson.jar Server <data.json> <server.p12 (password changeit)>
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

    /** One action of the API: reads the request and fills in the reply. */
    interface Action {
        void run(Request req, JsonObject reply) throws Exception;
    }

    static final Map<String, Action> ACTIONS = new HashMap<>();

    /** Handlers of other paths (pages and files the app loads), by path prefix. */
    static final Map<String, HttpHandler> ROUTES = new HashMap<>();

    /** Actions that come before sign-in and so take no access token. */
    static final Set<String> BEFORE_SIGN_IN = new HashSet<>(Arrays.asList(
            "getPublicKeyByClient", "checkLogin", "logOutFromOhterDevice", "checkStudentLoginMobl"));

    static {
        ACTIONS.put("getPublicKeyByClient", Server::getPublicKeyByClient);
        ACTIONS.put("checkLogin", Server::checkLogin);
        ACTIONS.put("logOutFromOhterDevice", Server::logOutFromOtherDevice);
        ACTIONS.put("checkStudentLoginMobl", Server::checkStudentLoginMobl);
        ACTIONS.put("getCategoryAndNotification", Server::getCategoryAndNotification);
        ACTIONS.put("getTestDetail", Server::getTestDetail);
        ACTIONS.put("getReportsList", Server::getReportsList);
        ACTIONS.put("updateRegId", Server::updateRegId);
        ACTIONS.put("deleteStudentSession", Server::deleteStudentSession);
        AccountActions.register();
        MediaActions.register();
        ExamActions.register();
        ForumActions.register();
    }

    static final String SESSION_EXPIRED = "Session expired. Please login again.";

    /** Everything read from the data file; handlers change it in place. */
    static JsonObject data;

    /** Test start and end times in the data file are hours from this moment. */
    static final long startedAt = System.currentTimeMillis();

    static final SecureRandom random = new SecureRandom();

    /** A signed-in user on one device. */
    static class Session {
        JsonObject institute;
        JsonObject user;
        String deviceId;
        List<String> tokens = new ArrayList<>();
    }

    static final List<Session> liveSessions = new ArrayList<>();
    static final Map<String, Session> sessionByToken = new HashMap<>();

    static class Request {
        JsonObject envelope;
        JsonObject param;
        JsonObject institute;
        /** The caller's session; a handler sets it on sign-in and clears it on sign-out. */
        Session session;

        String param(String name) {
            return str(param, name);
        }
    }

    // ---- requests ----

    static synchronized String handle(String body) {
        JsonObject reply = new JsonObject();
        Request req = new Request();
        String action = "";
        try {
            req.envelope = JsonParser.parseString(formField(body, "data")).getAsJsonObject();
            JsonElement param = req.envelope.get("parameter");
            req.param = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
            action = str(req.envelope, "action");
            Action handler = ACTIONS.get(action);
            if (handler == null) {
                fail(reply, "error", "Unknown action: " + action);
            } else if (BEFORE_SIGN_IN.contains(action)) {
                req.institute = instituteOf(req.envelope);
                handler.run(req, reply);
            } else {
                req.session = sessionByToken.get(str(req.envelope, "accessToken"));
                if (req.session == null) {
                    fail(reply, "error", SESSION_EXPIRED);
                } else {
                    req.institute = req.session.institute;
                    handler.run(req, reply);
                }
            }
            if (req.session != null) {
                reply.addProperty("ACCESS_TOKEN", issueToken(req.session));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new JsonObject();
            fail(reply, "error", "Something went wrong. Please try again.");
        }
        System.out.println(action + " -> " + str(reply, "result"));
        return reply.toString();
    }

    static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        throw new IOException("no form field " + name);
    }

    /** Puts result and {msg} under the key named by the result, e.g. "error":{"msg":...}. */
    static void fail(JsonObject reply, String result, String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        reply.addProperty("result", result);
        reply.add(result, m);
    }

    // ---- institutes, users and sessions ----

    static JsonObject instituteByName(String clientName) {
        for (JsonElement e : data.getAsJsonArray("institutes")) {
            if (str(e.getAsJsonObject(), "clientName").equalsIgnoreCase(clientName.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The institute of a request before sign-in: by the public key the app got, else by its domain. */
    static JsonObject instituteOf(JsonObject envelope) {
        String publicKey = str(envelope, "publicKey");
        if (publicKey.endsWith("@pt")) {
            publicKey = publicKey.substring(0, publicKey.length() - 3);
        }
        for (JsonElement e : data.getAsJsonArray("institutes")) {
            if (!publicKey.isEmpty() && publicKey.equals(setting(e.getAsJsonObject(), "PUBLIC_KEY"))) {
                return e.getAsJsonObject();
            }
        }
        return instituteByName(str(envelope, "requestUrl"));
    }

    static String setting(JsonObject institute, String name) {
        return str(institute.getAsJsonObject("settings"), name);
    }

    static String issueToken(Session session) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        session.tokens.add(token);
        sessionByToken.put(token, session);
        return token;
    }

    static Session startSession(Request req, JsonObject user, String deviceId) {
        Session s = new Session();
        s.institute = req.institute;
        s.user = user;
        s.deviceId = deviceId;
        liveSessions.add(s);
        req.session = s;
        return s;
    }

    static void endSession(Session s) {
        for (String token : s.tokens) {
            sessionByToken.remove(token);
        }
        liveSessions.remove(s);
    }

    static List<Session> sessionsOf(JsonObject user) {
        List<Session> list = new ArrayList<>();
        for (Session s : liveSessions) {
            if (s.user == user) {
                list.add(s);
            }
        }
        return list;
    }

    /** Finds the user by email or enrolment number and checks the Base64-encoded password. */
    static JsonObject checkPassword(Request req, JsonObject reply) {
        if (req.institute == null) {
            fail(reply, "error", "Client not exist");
            return null;
        }
        String login = req.param("email").trim();
        JsonObject user = null;
        for (JsonElement e : req.institute.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!login.isEmpty() && (login.equalsIgnoreCase(str(u, "email")) || login.equalsIgnoreCase(str(u, "enrollmentNo")))) {
                user = u;
            }
        }
        if (user == null) {
            fail(reply, "no_record", "No account found with this email or enrolment number.");
            reply.addProperty("status", "0");
            return null;
        }
        String password;
        try {
            password = new String(Base64.getDecoder().decode(req.param("password")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            password = null;
        }
        if (!str(user, "password").equals(password)) {
            fail(reply, "error", "Wrong password. Please try again.");
            reply.addProperty("status", "0");
            return null;
        }
        return user;
    }

    static JsonObject userDetail(JsonObject user) {
        JsonObject d = new JsonObject();
        for (String key : new String[] {"name", "email", "course", "batch", "profilePic"}) {
            d.add(key, user.get(key));
        }
        return d;
    }

    static void signedIn(JsonObject reply, JsonObject user) {
        reply.addProperty("result", "success");
        reply.addProperty("status", "1");
        reply.add("userDetail", userDetail(user));
    }

    // ---- tests ----

    static JsonObject testById(JsonObject institute, String testId) {
        for (JsonElement e : institute.getAsJsonArray("tests")) {
            if (str(e.getAsJsonObject(), "testId").equals(testId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user's progress in a test: {inProgress, attempts:[{atHours, rightQue, wrong}]}. */
    static JsonArray attemptsOf(JsonObject progress) {
        JsonArray a = progress.getAsJsonArray("attempts");
        return a != null ? a : new JsonArray();
    }

    static long hoursFromStart(JsonObject o, String key) {
        return startedAt + (long) (o.get(key).getAsDouble() * 3600_000L);
    }

    static int marksOf(JsonObject test, JsonObject attempt) {
        return Integer.parseInt(str(attempt, "rightQue")) * Integer.parseInt(str(test, "rightMarks"))
                - Integer.parseInt(str(attempt, "wrong")) * Integer.parseInt(str(test, "wrongMarks"));
    }

    /** 1 + the number of the institute's users whose latest marks in the test are higher. */
    static int rankOf(JsonObject institute, JsonObject test, int marks) {
        int rank = 1;
        for (JsonElement e : institute.getAsJsonArray("users")) {
            JsonObject progress = e.getAsJsonObject().getAsJsonObject("tests").getAsJsonObject(str(test, "testId"));
            if (progress != null && attemptsOf(progress).size() > 0) {
                JsonArray attempts = attemptsOf(progress);
                if (marksOf(test, attempts.get(attempts.size() - 1).getAsJsonObject()) > marks) {
                    rank++;
                }
            }
        }
        return rank;
    }

    static String date(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(millis));
    }

    static String time(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(millis));
    }

    // ---- actions ----

    static void getPublicKeyByClient(Request req, JsonObject reply) {
        JsonObject institute = instituteByName(req.param("ClientName"));
        if (institute == null) {
            fail(reply, "no_record", "Client not exist");
            return;
        }
        reply.addProperty("result", "success");
        for (Map.Entry<String, JsonElement> e : institute.getAsJsonObject("settings").entrySet()) {
            reply.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static void checkLogin(Request req, JsonObject reply) {
        JsonObject user = checkPassword(req, reply);
        if (user == null) {
            return;
        }
        String deviceId = req.param("deviceId");
        if (setting(req.institute, "singleLogin").equals("1")) {
            for (Session s : sessionsOf(user)) {
                if (!s.deviceId.equals(deviceId)) {
                    fail(reply, "no_record", "You are already signed in on another device.");
                    reply.addProperty("status", "2");
                    return;
                }
            }
        }
        // Signing in again on the same device replaces that device's session.
        for (Session s : sessionsOf(user)) {
            if (s.deviceId.equals(deviceId)) {
                endSession(s);
            }
        }
        startSession(req, user, deviceId);
        signedIn(reply, user);
    }

    static void logOutFromOtherDevice(Request req, JsonObject reply) {
        JsonObject user = checkPassword(req, reply);
        if (user == null) {
            return;
        }
        for (Session s : sessionsOf(user)) {
            endSession(s);
        }
        // The app sends no deviceId here; getTestDetail fills it in.
        startSession(req, user, req.param("deviceId"));
        signedIn(reply, user);
    }

    static void checkStudentLoginMobl(Request req, JsonObject reply) {
        JsonObject user = null;
        if (req.institute != null) {
            for (JsonElement e : req.institute.getAsJsonArray("users")) {
                if (!req.param("studentId").isEmpty() && str(e.getAsJsonObject(), "studentId").equals(req.param("studentId"))) {
                    user = e.getAsJsonObject();
                }
            }
        }
        JsonObject studentArr = new JsonObject();
        if (user == null) {
            fail(reply, "no_record", "No student found for this link.");
            studentArr.addProperty("result", "no_record");
        } else {
            if (setting(req.institute, "singleLogin").equals("1")) {
                for (Session s : sessionsOf(user)) {
                    endSession(s);
                }
            }
            startSession(req, user, "");
            reply.addProperty("result", "success");
            studentArr.addProperty("result", "Success");
            studentArr.add("data", userDetail(user));
        }
        reply.add("studentArr", studentArr);
    }

    static void getCategoryAndNotification(Request req, JsonObject reply) {
        JsonObject tests = req.session.user.getAsJsonObject("tests");
        Set<String> used = new HashSet<>();
        for (String testId : tests.keySet()) {
            JsonObject test = testById(req.institute, testId);
            if (test != null) {
                used.add(str(test, "categoryId"));
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : req.institute.getAsJsonArray("categories")) {
            if (used.contains(str(e.getAsJsonObject(), "categoryId"))) {
                categories.add(e.deepCopy());
            }
        }
        JsonObject categoryTest = new JsonObject();
        categoryTest.addProperty("result", categories.size() > 0 ? "success" : "no_record");
        categoryTest.add("data", categories);
        reply.addProperty("result", "success");
        reply.add("categoryTest", categoryTest);
    }

    /**
     * The user's tests that still have an attempt left, each with its tab in "status": "upcoming"
     * before its start, "missed" after its end, else "incomplete" when begun and not submitted,
     * else "start".
     */
    static void getTestDetail(Request req, JsonObject reply) {
        if (req.session.deviceId.isEmpty()) {
            req.session.deviceId = req.param("deviceId");
        }
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        JsonObject tests = req.session.user.getAsJsonObject("tests");
        for (String testId : tests.keySet()) {
            JsonObject test = testById(req.institute, testId);
            if (test == null) {
                continue;
            }
            JsonObject progress = tests.getAsJsonObject(testId);
            int done = attemptsOf(progress).size();
            boolean multi = str(test, "isMultiAttempt").equals("1");
            if (done >= (multi ? Integer.parseInt(str(test, "allowedCount")) : 1)) {
                continue;
            }
            long start = hoursFromStart(test, "startHours");
            long end = hoursFromStart(test, "endHours");
            String status;
            if (now < start) {
                status = "upcoming";
            } else if (now > end) {
                status = "missed";
            } else if (progress.has("inProgress") && progress.get("inProgress").getAsBoolean()) {
                status = "incomplete";
            } else {
                status = "start";
            }
            JsonObject t = new JsonObject();
            t.addProperty("testId", testId);
            t.addProperty("testName", str(test, "testName"));
            t.addProperty("testType", str(test, "testType"));
            t.addProperty("type", str(test, "type"));
            t.addProperty("testcategory", str(test, "categoryId"));
            t.addProperty("startDate1", date(start));
            t.addProperty("endDate1", date(end));
            t.addProperty("startTime1", time(start));
            t.addProperty("endTime1", time(end));
            t.addProperty("duration", str(test, "duration"));
            t.addProperty("totalQuestion", str(test, "totalQuestion"));
            t.addProperty("randomSequence", str(test, "randomSequence"));
            t.addProperty("testTemplate", str(test, "testTemplate"));
            t.addProperty("testFlag", str(test, "testFlag"));
            t.addProperty("isMultiAttempt", str(test, "isMultiAttempt"));
            t.addProperty("allowedCount", str(test, "allowedCount"));
            t.addProperty("attemptedCount", String.valueOf(done));
            t.addProperty("completedCount", String.valueOf(done));
            t.addProperty("publish", str(test, "publish"));
            t.addProperty("free", str(test, "free"));
            // an admit card sent for the test (uploadMelteMex) lets START go on to the instructions
            t.addProperty("testMelteMex", progress.has("admitCard") ? "0" : str(test, "testMelteMex"));
            t.addProperty("status", status);
            list.add(t);
        }
        reply.addProperty("result", "success");
        reply.add("data", list);
    }

    /** The user's submitted tests, with the marks and rank of the latest attempt. */
    static void getReportsList(Request req, JsonObject reply) {
        JsonArray list = new JsonArray();
        JsonObject tests = req.session.user.getAsJsonObject("tests");
        for (String testId : tests.keySet()) {
            JsonObject test = testById(req.institute, testId);
            JsonArray attempts = attemptsOf(tests.getAsJsonObject(testId));
            if (test == null || attempts.size() == 0) {
                continue;
            }
            JsonObject last = attempts.get(attempts.size() - 1).getAsJsonObject();
            int totalQues = Integer.parseInt(str(test, "totalQuestion"));
            int right = Integer.parseInt(str(last, "rightQue"));
            int wrong = Integer.parseInt(str(last, "wrong"));
            int marks = marksOf(test, last);
            JsonObject t = new JsonObject();
            t.addProperty("testId", testId);
            t.addProperty("testName", str(test, "testName"));
            t.addProperty("testCategory", str(test, "categoryId"));
            t.addProperty("testTemplate", str(test, "testTemplate"));
            t.addProperty("examDate", date(hoursFromStart(last, "atHours")));
            t.addProperty("isSample", str(test, "testType").equals("3") ? "1" : "0");
            t.addProperty("isCertificate", "0");
            t.addProperty("certificateUrl", "");
            t.addProperty("isMultiAttempt", str(test, "isMultiAttempt"));
            t.addProperty("allowedCount", str(test, "allowedCount"));
            t.addProperty("attemptedCount", String.valueOf(attempts.size()));
            t.addProperty("multiLan", str(test, "multiLan"));
            t.addProperty("showReport", str(test, "showReport"));
            t.addProperty("showReportsStr", str(test, "showReportsStr"));
            t.addProperty("totalQues", String.valueOf(totalQues));
            t.addProperty("rightQue", String.valueOf(right));
            t.addProperty("wrong", String.valueOf(wrong));
            t.addProperty("leftQue", String.valueOf(totalQues - right - wrong));
            t.addProperty("testMarks", String.valueOf(marks));
            t.addProperty("totalMarks", String.valueOf(totalQues * Integer.parseInt(str(test, "rightMarks"))));
            t.addProperty("rank", String.valueOf(rankOf(req.institute, test, marks)));
            list.add(t);
        }
        reply.addProperty("result", "success");
        reply.add("data", list);
    }

    static void updateRegId(Request req, JsonObject reply) {
        req.session.user.addProperty("regId", req.param("regId"));
        req.session.user.addProperty("platform", req.param("platform"));
        reply.addProperty("result", "success");
    }

    static void deleteStudentSession(Request req, JsonObject reply) {
        endSession(req.session);
        req.session = null;
        reply.addProperty("result", "success");
    }

    // ---- helpers ----

    /** The value as text, or "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void api(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "{}");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        send(ex, 200, handle(body));
    }

    static void appVersion(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        synchronized (Server.class) {
            reply.add("dentacme", data.get("cdn").deepCopy());
        }
        send(ex, 200, reply.toString());
    }

    public static void main(String[] args) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8)).getAsJsonObject();

        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/api/v1", Server::api);
            server.createContext("/android_v1.json", Server::appVersion);
            for (Map.Entry<String, HttpHandler> route : ROUTES.entrySet()) {
                server.createContext(route.getKey(), route.getValue());
            }
            server.start();
        }
        System.out.println("Server stand-in listening on 127.0.0.1:80 and 127.0.0.1:443");
    }
}
