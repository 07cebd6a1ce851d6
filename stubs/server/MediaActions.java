/*
 * The server stand-in's notifications, documents and videos, the performance (SPR) report, the
 * packages with their orders, and the pages and files the app loads outside the API.
 *
 * Kept in each institute of the data file:
 *   notifications  [{notificationId, title, message, atHours, studentIds?}]: for all its users, or
 *                  only for those named in studentIds;
 *   documents      [{docName, docDesc, atHours, fileType, file | link, course?}]: fileType "pdf",
 *                  "image" or "video"; file is served under /files/, link is a page elsewhere (e.g.
 *                  YouTube); a course limits a document to the users of that course;
 *   combinedTests  [{mergeTestId, combinedTestName, testIds}]: the tests the SPR report adds up;
 *   packages       [{packageId, packageName, packageCost, packageMRP, currency, validityDays,
 *                  packageDescription, image, testIds}];
 *   coupons        [{couponCode, percent}];
 *   orders         [{orderId, studentId, packageId, amount, couponCode, status, atHours?,
 *                  paymentMode?}]: status "unpaid" or "paid".
 *
 * Paths besides the API:
 *   /files/<name>                      the file of a document or package image, made from its data
 *                                      on first request: a one-page PDF, a PNG picture or a short
 *                                      motion-JPEG AVI video;
 *   /payment/payment.php?data=<envelope salePackageMbl {orderId, email}>
 *                                      the order's payment page; its form goes to the billing
 *                                      service, whose stand-in answers unpaid: the cancel page;
 *   /payment/paymentCancel.html, /payment/paymentSuccess.html
 *                                      the pages the app watches for;
 *   /payment/receipt.php?orderId=      the receipt of a paid order.
 * Nothing here marks an order paid: checkout makes an unpaid order, and payment always ends on the
 * cancel page. Paid orders are only those the data file holds.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class MediaActions {

    static void register() {
        Server.ACTIONS.put("getNotificationDetails", MediaActions::getNotificationDetails);
        Server.ACTIONS.put("getUploadedDocument", MediaActions::getUploadedDocument);
        Server.ACTIONS.put("getSprReport", MediaActions::getSprReport);
        Server.ACTIONS.put("getPackageDetail", MediaActions::getPackageDetail);
        Server.ACTIONS.put("getCouponDetail", MediaActions::getCouponDetail);
        Server.ROUTES.put("/files/", MediaActions::file);
        Server.ROUTES.put("/payment/", MediaActions::payment);
    }

    static JsonArray array(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        return a != null ? a : new JsonArray();
    }

    static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (Server.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address the app reaches the server at, from the envelope, e.g. https://client.example. */
    static String base(Server.Request req) {
        return Server.str(req.envelope, "apiUrl");
    }

    static String dateTime(long millis) {
        return Server.date(millis) + " " + Server.time(millis);
    }

    static String percent(double part, double whole) {
        return String.format(Locale.US, "%.2f", whole == 0 ? 0 : 100.0 * part / whole);
    }

    // ---- notifications ----

    /** The user's notifications, newest first; a notificationId picks one of them. */
    static void getNotificationDetails(Server.Request req, JsonObject reply) {
        String studentId = Server.str(req.session.user, "studentId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(req.institute, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            JsonArray to = n.getAsJsonArray("studentIds");
            boolean forUser = to == null || to.contains(new JsonPrimitive(studentId));
            if (forUser && (req.param("notificationId").isEmpty() || req.param("notificationId").equals(Server.str(n, "notificationId")))) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> Double.compare(b.get("atHours").getAsDouble(), a.get("atHours").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject n : mine) {
            JsonObject d = new JsonObject();
            d.addProperty("notificationId", Server.str(n, "notificationId"));
            d.addProperty("title", Server.str(n, "title"));
            d.addProperty("message", Server.str(n, "message"));
            d.addProperty("add_date", dateTime(Server.hoursFromStart(n, "atHours")));
            list.add(d);
        }
        reply.addProperty("result", list.size() > 0 ? "success" : "no_record");
        reply.add("data", list);
    }

    // ---- documents and videos ----

    /** The documents for the user's course, newest first: the videos when isVideoDoc is "1", else the rest. */
    static void getUploadedDocument(Server.Request req, JsonObject reply) {
        boolean videos = req.param("isVideoDoc").equals("1");
        String course = Server.str(req.session.user, "course");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(req.institute, "documents")) {
            JsonObject doc = e.getAsJsonObject();
            String docCourse = Server.str(doc, "course");
            if (Server.str(doc, "fileType").equals("video") == videos && (docCourse.isEmpty() || docCourse.equals(course))) {
                mine.add(doc);
            }
        }
        mine.sort((a, b) -> Double.compare(b.get("atHours").getAsDouble(), a.get("atHours").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject doc : mine) {
            String path = doc.has("link") ? Server.str(doc, "link") : base(req) + "/files/" + Server.str(doc, "file");
            JsonObject d = new JsonObject();
            d.addProperty("doc_name", Server.str(doc, "docName"));
            d.addProperty("doc_desc", Server.str(doc, "docDesc"));
            d.addProperty("add_date", Server.date(Server.hoursFromStart(doc, "atHours")));
            d.addProperty("file_type", Server.str(doc, "fileType"));
            d.addProperty("file_path", path);
            d.addProperty("mbl_file_path", path);
            list.add(d);
        }
        reply.addProperty("result", list.size() > 0 ? "success" : "no_record");
        reply.add("data", list);
    }

    // ---- performance report ----

    static int totalMarksOf(JsonObject test) {
        return Integer.parseInt(Server.str(test, "totalQuestion")) * Integer.parseInt(Server.str(test, "rightMarks"));
    }

    /** The user's latest attempt in the test, or null. */
    static JsonObject lastAttempt(JsonObject user, String testId) {
        JsonObject progress = user.getAsJsonObject("tests").getAsJsonObject(testId);
        JsonArray attempts = progress == null ? new JsonArray() : Server.attemptsOf(progress);
        return attempts.size() == 0 ? null : attempts.get(attempts.size() - 1).getAsJsonObject();
    }

    /** The user's marks summed over the latest attempts of those tests taken, or null if none was taken. */
    static Integer marksIn(JsonObject institute, JsonObject user, List<JsonObject> tests) {
        Integer sum = null;
        for (JsonObject test : tests) {
            JsonObject last = lastAttempt(user, Server.str(test, "testId"));
            if (last != null) {
                sum = (sum == null ? 0 : sum) + Server.marksOf(test, last);
            }
        }
        return sum;
    }

    /**
     * Where the marks stand among the institute's users who took any of the tests:
     * {rank, number of such users, number of them with lower marks}.
     */
    static int[] standing(JsonObject institute, List<JsonObject> tests, int marks) {
        int[] s = {1, 0, 0};
        for (JsonElement e : institute.getAsJsonArray("users")) {
            Integer other = marksIn(institute, e.getAsJsonObject(), tests);
            if (other != null) {
                s[1]++;
                if (other > marks) {
                    s[0]++;
                } else if (other < marks) {
                    s[2]++;
                }
            }
        }
        return s;
    }

    static String categoryName(JsonObject institute, String categoryId) {
        JsonObject c = byKey(array(institute, "categories"), "categoryId", categoryId);
        return c == null ? "" : Server.str(c, "categoryName");
    }

    static JsonObject testWise(JsonObject institute, String name, String name2, long at, List<JsonObject> tests, int marks, int total) {
        int[] s = standing(institute, tests, marks);
        JsonObject t = new JsonObject();
        t.addProperty("testName", name);
        t.addProperty("testName2", name2);
        t.addProperty("date", Server.date(at));
        t.addProperty("testMarks", String.valueOf(marks));
        t.addProperty("totalMarks", String.valueOf(total));
        t.addProperty("rank", String.valueOf(s[0]));
        t.addProperty("percentage", percent(marks, total));
        t.addProperty("percentile", percent(s[2], s[1]));
        t.addProperty("totalStudent", String.valueOf(s[1]));
        return t;
    }

    static JsonObject subject(JsonObject institute, String name, List<JsonObject> tests, int marks, int total) {
        JsonObject s = new JsonObject();
        s.addProperty("subjectName", name);
        s.addProperty("subjectMarks", String.valueOf(marks));
        s.addProperty("subjectTotalMarks", String.valueOf(total));
        s.addProperty("subjectRank", String.valueOf(standing(institute, tests, marks)[0]));
        return s;
    }

    /**
     * One entry per combined test of the institute that the user took part in (the app always sends
     * mergeTestId "1", for this list), from the latest attempt of each test taken: first the
     * combined result with a row per subject (the tests' categories), then each test with its
     * subject. Rank, percentile and the number of students count the institute's users who took
     * the same tests.
     */
    static void getSprReport(Server.Request req, JsonObject reply) {
        JsonObject user = req.session.user;
        JsonArray list = new JsonArray();
        for (JsonElement e : array(req.institute, "combinedTests")) {
            JsonObject combined = e.getAsJsonObject();
            List<JsonObject> all = new ArrayList<>();
            Map<String, List<JsonObject>> bySubject = new LinkedHashMap<>();
            JsonArray perTest = new JsonArray();
            int marks = 0;
            int total = 0;
            long at = 0;
            for (JsonElement id : combined.getAsJsonArray("testIds")) {
                JsonObject test = Server.testById(req.institute, id.getAsString());
                JsonObject last = test == null ? null : lastAttempt(user, id.getAsString());
                if (last == null) {
                    continue;
                }
                int m = Server.marksOf(test, last);
                int t = totalMarksOf(test);
                long when = Server.hoursFromStart(last, "atHours");
                List<JsonObject> one = new ArrayList<>();
                one.add(test);
                all.add(test);
                bySubject.computeIfAbsent(Server.str(test, "categoryId"), k -> new ArrayList<>()).add(test);
                marks += m;
                total += t;
                at = Math.max(at, when);
                JsonObject row = testWise(req.institute, Server.str(test, "testName"), Server.str(test, "testName"), when, one, m, t);
                JsonArray subjects = new JsonArray();
                subjects.add(subject(req.institute, categoryName(req.institute, Server.str(test, "categoryId")), one, m, t));
                row.add("subject", subjects);
                perTest.add(row);
            }
            if (all.isEmpty()) {
                continue;
            }
            JsonObject sum = testWise(req.institute, "combined", Server.str(combined, "combinedTestName"), at, all, marks, total);
            JsonArray subjects = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> s : bySubject.entrySet()) {
                int t = 0;
                for (JsonObject test : s.getValue()) {
                    t += totalMarksOf(test);
                }
                subjects.add(subject(req.institute, categoryName(req.institute, s.getKey()), s.getValue(),
                        marksIn(req.institute, user, s.getValue()), t));
            }
            sum.add("subject", subjects);
            JsonArray testWise = new JsonArray();
            testWise.add(sum);
            testWise.addAll(perTest);
            JsonObject d = new JsonObject();
            d.addProperty("combinedTestName", Server.str(combined, "combinedTestName"));
            d.addProperty("date", Server.date(at));
            d.addProperty("marks", String.valueOf(marks));
            d.addProperty("totalMarks", String.valueOf(total));
            d.add("testWise", testWise);
            list.add(d);
        }
        reply.addProperty("result", list.size() > 0 ? "success" : "no_record");
        reply.add("data", list);
    }

    // ---- packages and orders ----

    static JsonObject paidOrder(JsonObject institute, JsonObject user, String packageId) {
        for (JsonElement e : array(institute, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Server.str(o, "studentId").equals(Server.str(user, "studentId")) && Server.str(o, "packageId").equals(packageId)
                    && Server.str(o, "status").equals("paid")) {
                return o;
            }
        }
        return null;
    }

    /** The packages on sale, each with its tests, and the receipt when the user has paid for it ("-" when not). */
    static void getPackageDetail(Server.Request req, JsonObject reply) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(req.institute, "packages")) {
            JsonObject p = e.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            List<String> starts = new ArrayList<>();
            List<String> durations = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("testIds")) {
                JsonObject test = Server.testById(req.institute, id.getAsString());
                if (test != null) {
                    ids.add(id.getAsString());
                    names.add(Server.str(test, "testName"));
                    starts.add(Server.date(Server.hoursFromStart(test, "startHours")));
                    durations.add(Server.str(test, "duration"));
                }
            }
            JsonObject paid = paidOrder(req.institute, req.session.user, Server.str(p, "packageId"));
            JsonObject d = new JsonObject();
            d.addProperty("packageId", Server.str(p, "packageId"));
            d.addProperty("packageName", Server.str(p, "packageName"));
            d.addProperty("image", base(req) + "/files/" + Server.str(p, "image"));
            d.addProperty("packageCost", Server.str(p, "packageCost"));
            d.addProperty("packageMRP", Server.str(p, "packageMRP"));
            d.addProperty("currency", Server.str(p, "currency"));
            d.addProperty("endDate", Server.date(System.currentTimeMillis() + p.get("validityDays").getAsLong() * 24 * 3600_000L));
            d.addProperty("examCount", String.valueOf(ids.size()));
            d.addProperty("packageDescription", Server.str(p, "packageDescription"));
            d.addProperty("testId", String.join(",", ids));
            d.addProperty("testName", String.join(",", names));
            d.addProperty("testStartDate", String.join(",", starts));
            d.addProperty("duration", String.join(",", durations));
            d.addProperty("receiptUrl", paid == null ? "-" : base(req) + "/payment/receipt.php?orderId=" + Server.str(paid, "orderId"));
            list.add(d);
        }
        reply.addProperty("result", list.size() > 0 ? "success" : "no_record");
        reply.addProperty("showPackage", "1");
        reply.add("data", list);
    }

    /**
     * Checkout of a package with a coupon code (may be empty): the amount to pay, and the user's
     * unpaid order for the package, made now or brought up to date.
     */
    static void getCouponDetail(Server.Request req, JsonObject reply) {
        JsonObject p = byKey(array(req.institute, "packages"), "packageId", req.param("packageId"));
        if (p == null) {
            Server.fail(reply, "error", "This package is not on sale.");
            return;
        }
        int cost = Integer.parseInt(Server.str(p, "packageCost"));
        String code = req.param("couponCode").trim();
        int amount = cost;
        if (!code.isEmpty()) {
            JsonObject coupon = null;
            for (JsonElement e : array(req.institute, "coupons")) {
                if (Server.str(e.getAsJsonObject(), "couponCode").equalsIgnoreCase(code)) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null) {
                Server.fail(reply, "error", "Invalid coupon code.");
                return;
            }
            amount = cost - cost * coupon.get("percent").getAsInt() / 100;
        }
        if (!req.institute.has("orders")) {
            req.institute.add("orders", new JsonArray());
        }
        JsonArray orders = req.institute.getAsJsonArray("orders");
        String studentId = Server.str(req.session.user, "studentId");
        JsonObject order = null;
        int last = 1000;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            last = Math.max(last, Integer.parseInt(Server.str(o, "orderId").replaceAll("\\D", "")));
            if (Server.str(o, "studentId").equals(studentId) && Server.str(o, "packageId").equals(Server.str(p, "packageId"))
                    && Server.str(o, "status").equals("unpaid")) {
                order = o;
            }
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderId", "ORD" + (last + 1));
            order.addProperty("studentId", studentId);
            order.addProperty("packageId", Server.str(p, "packageId"));
            order.addProperty("status", "unpaid");
            orders.add(order);
        }
        order.addProperty("amount", String.valueOf(amount));
        order.addProperty("couponCode", code);
        reply.addProperty("result", "success");
        reply.addProperty("amount", String.valueOf(amount));
        reply.addProperty("orderId", Server.str(order, "orderId"));
    }

    // ---- pages ----

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void page(HttpExchange ex, int code, String title, String body) throws IOException {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n<h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
        send(ex, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String query(HttpExchange ex, String name) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    static String origin(HttpExchange ex) {
        return (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host");
    }

    static JsonObject orderById(String orderId) {
        for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
            JsonObject o = byKey(array(i.getAsJsonObject(), "orders"), "orderId", orderId);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    static void payment(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String cancel = origin(ex) + "/payment/paymentCancel.html";
        if (path.equals("/payment/paymentCancel.html")) {
            page(ex, 200, "Payment cancelled", "<p>The payment did not go through. Your order is unpaid.</p>");
        } else if (path.equals("/payment/paymentSuccess.html")) {
            page(ex, 200, "Payment successful", "<p>Thank you. Your payment went through.</p>");
        } else if (path.equals("/payment/payment.php")) {
            synchronized (Server.class) {
                paymentPage(ex, cancel);
            }
        } else if (path.equals("/payment/receipt.php")) {
            synchronized (Server.class) {
                receipt(ex);
            }
        } else {
            page(ex, 404, "Not found", "");
        }
    }

    /**
     * The payment page of an unpaid order of the signed-in user named in the envelope. Its form
     * goes to the billing service; the billing stand-in answers unpaid, with the cancel page.
     */
    static void paymentPage(HttpExchange ex, String cancel) throws IOException {
        String problem = null;
        JsonObject order = null;
        Server.Session session = null;
        JsonObject param = new JsonObject();
        try {
            JsonObject envelope = JsonParser.parseString(query(ex, "data")).getAsJsonObject();
            session = Server.sessionByToken.get(Server.str(envelope, "accessToken"));
            if (envelope.get("parameter") != null && envelope.get("parameter").isJsonObject()) {
                param = envelope.getAsJsonObject("parameter");
            }
            if (!Server.str(envelope, "action").equals("salePackageMbl")) {
                problem = "Unknown request.";
            } else if (session == null) {
                problem = Server.SESSION_EXPIRED;
            }
        } catch (RuntimeException e) {
            problem = "Unknown request.";
        }
        if (problem == null) {
            order = byKey(array(session.institute, "orders"), "orderId", Server.str(param, "orderId"));
            if (order == null || !Server.str(order, "studentId").equals(Server.str(session.user, "studentId"))
                    || !Server.str(param, "email").equalsIgnoreCase(Server.str(session.user, "email"))) {
                problem = "No such order.";
            } else if (!Server.str(order, "status").equals("unpaid")) {
                problem = "This order is already paid.";
            }
        }
        if (problem != null) {
            page(ex, 200, "Payment", "<p>" + esc(problem) + "</p>\n<p><a href=\"" + esc(cancel) + "\">Back</a></p>");
            return;
        }
        JsonObject p = byKey(array(session.institute, "packages"), "packageId", Server.str(order, "packageId"));
        String symbol = Server.str(p, "currency").equals("2") ? "$" : "\u20b9";
        page(ex, 200, "Payment", "<p>Order " + esc(Server.str(order, "orderId")) + ": " + esc(Server.str(p, "packageName")) + "</p>\n"
                + "<p>Amount: " + symbol + " " + esc(Server.str(order, "amount")) + "</p>\n"
                + "<form method=\"post\" action=\"" + esc(cancel) + "\">\n"
                + "<input type=\"hidden\" name=\"orderId\" value=\"" + esc(Server.str(order, "orderId")) + "\">\n"
                + "<input type=\"submit\" value=\"Pay now\">\n</form>");
    }

    static void receipt(HttpExchange ex) throws IOException {
        JsonObject order = orderById(query(ex, "orderId"));
        if (order == null || !Server.str(order, "status").equals("paid")) {
            page(ex, 404, "No receipt", "<p>There is no receipt for this order.</p>");
            return;
        }
        JsonObject institute = null;
        for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
            if (array(i.getAsJsonObject(), "orders").contains(order)) {
                institute = i.getAsJsonObject();
            }
        }
        JsonObject p = byKey(array(institute, "packages"), "packageId", Server.str(order, "packageId"));
        JsonObject user = byKey(array(institute, "users"), "studentId", Server.str(order, "studentId"));
        String symbol = Server.str(p, "currency").equals("2") ? "$" : "\u20b9";
        page(ex, 200, "Receipt", "<table>\n"
                + "<tr><td>Order</td><td>" + esc(Server.str(order, "orderId")) + "</td></tr>\n"
                + "<tr><td>Student</td><td>" + esc(Server.str(user, "name")) + "</td></tr>\n"
                + "<tr><td>Package</td><td>" + esc(Server.str(p, "packageName")) + "</td></tr>\n"
                + "<tr><td>Amount</td><td>" + symbol + " " + esc(Server.str(order, "amount")) + "</td></tr>\n"
                + "<tr><td>Paid on</td><td>" + Server.date(Server.hoursFromStart(order, "atHours")) + "</td></tr>\n"
                + "<tr><td>Payment mode</td><td>" + esc(Server.str(order, "paymentMode")) + "</td></tr>\n</table>");
    }

    // ---- files ----

    static final Map<String, byte[]> made = new HashMap<>();

    /** A document's file or a package's image, made from its name and description on first request. */
    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        String title = null;
        String text = "";
        synchronized (Server.class) {
            for (JsonElement i : Server.data.getAsJsonArray("institutes")) {
                JsonObject doc = byKey(array(i.getAsJsonObject(), "documents"), "file", name);
                JsonObject p = byKey(array(i.getAsJsonObject(), "packages"), "image", name);
                if (doc != null) {
                    title = Server.str(doc, "docName");
                    text = Server.str(doc, "docDesc");
                } else if (p != null) {
                    title = Server.str(p, "packageName");
                }
            }
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".avi") ? "video/x-msvideo" : null;
        if (title == null || type == null) {
            page(ex, 404, "Not found", "");
            return;
        }
        byte[] bytes;
        synchronized (made) {
            bytes = made.get(name);
            if (bytes == null) {
                bytes = type.equals("application/pdf") ? pdf(title, text) : type.equals("image/png") ? png(title, 480, 320) : avi(title);
                made.put(name, bytes);
            }
        }
        send(ex, 200, type, bytes);
    }

    /** A one-page A4 PDF with the title and the text, in Helvetica (characters beyond ASCII become '?'). */
    static byte[] pdf(String title, String text) {
        String content = "BT /F1 20 Tf 56 770 Td (" + pdfText(title) + ") Tj /F1 12 Tf 0 -32 Td (" + pdfText(text) + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                b.append('\\').append(c);
            } else {
                b.append(c >= 32 && c < 127 ? c : '?');
            }
        }
        return b.toString();
    }

    /** A picture in colours taken from the title, with the title written on it when fonts are at hand. */
    static BufferedImage picture(String title, int width, int height, int frame) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color color = new Color(Color.HSBtoRGB((title.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(color.darker());
        g.setStroke(new BasicStroke(Math.max(2, width / 80f)));
        g.drawOval(width / 8 + frame * width / 40, height / 4, width / 3, height / 2);
        g.fillRect(width / 2 + frame * width / 80, height / 3, width / 4, height / 3);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, height / 12)));
            g.drawString(title, width / 20, height - height / 10);
        } catch (Throwable noFonts) {
            // A machine without fonts gets the picture without its title.
        }
        g.dispose();
        return image;
    }

    static byte[] png(String title, int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture(title, width, height, 0), "png", out);
        return out.toByteArray();
    }

    /** A two-second motion-JPEG AVI, 160x120 at 5 frames a second. */
    static byte[] avi(String title) throws IOException {
        int width = 160;
        int height = 120;
        int fps = 5;
        List<byte[]> frames = new ArrayList<>();
        int largest = 0;
        for (int i = 0; i < 2 * fps; i++) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(picture(title, width, height, i), "jpg", jpeg);
            frames.add(jpeg.toByteArray());
            largest = Math.max(largest, jpeg.size());
        }
        int movi = 4;
        for (byte[] f : frames) {
            movi += 8 + f.length + (f.length & 1);
        }
        int hdrl = 4 + (8 + 56) + 8 + 4 + (8 + 56) + (8 + 40);
        int idx1 = 16 * frames.size();
        ByteBuffer b = ByteBuffer.allocate(12 + 8 + hdrl + 8 + movi + 8 + idx1).order(ByteOrder.LITTLE_ENDIAN);
        fourcc(b, "RIFF").putInt(b.capacity() - 8);
        fourcc(b, "AVI ");
        fourcc(b, "LIST").putInt(hdrl);
        fourcc(b, "hdrl");
        fourcc(b, "avih").putInt(56);
        b.putInt(1_000_000 / fps).putInt(largest * fps).putInt(0).putInt(0x10).putInt(frames.size()).putInt(0).putInt(1)
                .putInt(largest).putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0);
        fourcc(b, "LIST").putInt(4 + (8 + 56) + (8 + 40));
        fourcc(b, "strl");
        fourcc(b, "strh").putInt(56);
        fourcc(b, "vids");
        fourcc(b, "MJPG").putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(1).putInt(fps).putInt(0)
                .putInt(frames.size()).putInt(largest).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        fourcc(b, "strf").putInt(40);
        b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24);
        fourcc(b, "MJPG").putInt(width * height * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        fourcc(b, "LIST").putInt(movi);
        fourcc(b, "movi");
        List<Integer> offsets = new ArrayList<>();
        for (byte[] f : frames) {
            offsets.add(b.position() - (12 + 8 + hdrl + 8));
            fourcc(b, "00dc").putInt(f.length);
            b.put(f);
            if ((f.length & 1) == 1) {
                b.put((byte) 0);
            }
        }
        fourcc(b, "idx1").putInt(idx1);
        for (int i = 0; i < frames.size(); i++) {
            fourcc(b, "00dc").putInt(0x10).putInt(offsets.get(i)).putInt(frames.get(i).length);
        }
        return b.array();
    }

    static ByteBuffer fourcc(ByteBuffer b, String code) {
        return b.put(code.getBytes(StandardCharsets.US_ASCII));
    }
}
