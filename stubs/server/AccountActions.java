/*
 * The account actions of the server stand-in (see Server.java): registration with its lists of
 * courses, countries, states and cities, the mobile OTP, the profile and its photo, the password
 * change, and the forgotten-password reset by mail and by OTP.
 *
 * An institute's "courses" and "registration_fields" and the top-level "countries" (each with its
 * states, each with its cities) come from the data file. A user's profile is kept on the user:
 * mobile, phone, gender, dob, address, zipcode, course (the name), countryId, stateId, cityId,
 * extra1..extra7 and profilePic.
 *
 * Each OTP is six random digits made here. The SMS or mail that would carry it can't be had, so it
 * is printed to the log and written to target/otp/<mobile or email>.txt, where a run reads it.
 * Mobile OTPs are kept by mobile number; reset codes by the account's email. Uploaded pictures are
 * written to target/uploads/ and named by their file URL.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class AccountActions {

    /** The OTP last sent to each mobile number. */
    static final Map<String, String> mobileOtps = new HashMap<>();

    /** The OTP each mobile number was verified with; newUser and setPersonalInfo take that one. */
    static final Map<String, String> verifiedOtps = new HashMap<>();

    /** The password-reset code last sent for each account, by its email. */
    static final Map<String, String> resetCodes = new HashMap<>();

    static final String WRONG_OTP = "Invalid OTP. Please try again.";

    static void register() {
        Server.ACTIONS.put("getCourses", AccountActions::getCourses);
        Server.ACTIONS.put("getCountry", AccountActions::getCountry);
        Server.ACTIONS.put("getState", AccountActions::getState);
        Server.ACTIONS.put("getCity", AccountActions::getCity);
        Server.ACTIONS.put("checkMobileNo", AccountActions::checkMobileNo);
        Server.ACTIONS.put("sendStudentMobileOTP", AccountActions::sendStudentMobileOTP);
        Server.ACTIONS.put("verifyStudentMobileOTP", AccountActions::verifyStudentMobileOTP);
        Server.ACTIONS.put("newUser", AccountActions::newUser);
        Server.ACTIONS.put("getAllDataRelatedToProfile", AccountActions::getAllDataRelatedToProfile);
        Server.ACTIONS.put("saveImageData", AccountActions::saveImageData);
        Server.ACTIONS.put("setPersonalInfo", AccountActions::setPersonalInfo);
        Server.ACTIONS.put("setSecurityInfo", AccountActions::setSecurityInfo);
        Server.ACTIONS.put("sendForgotMail", AccountActions::sendForgotMail);
        Server.ACTIONS.put("checkEmailVerification", AccountActions::checkEmailVerification);
        Server.ACTIONS.put("sendStudentForgotMobileOTP", AccountActions::sendStudentForgotMobileOTP);
        Server.ACTIONS.put("verifyStudentForgotMobileOTP", AccountActions::verifyStudentForgotMobileOTP);
        // The profile edit calls the list, mobile and OTP actions too, with its token; they need none.
        for (String action : new String[] {"getCourses", "getCountry", "getState", "getCity", "checkMobileNo",
                "sendStudentMobileOTP", "verifyStudentMobileOTP", "newUser", "sendForgotMail",
                "checkEmailVerification", "sendStudentForgotMobileOTP", "verifyStudentForgotMobileOTP"}) {
            Server.BEFORE_SIGN_IN.add(action);
        }
    }

    // ---- lookups ----

    static JsonObject userByEmail(JsonObject institute, String email) {
        for (JsonElement e : institute.getAsJsonArray("users")) {
            if (!email.trim().isEmpty() && Server.str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject userByEmailOrRoll(JsonObject institute, String login) {
        JsonObject user = userByEmail(institute, login);
        for (JsonElement e : institute.getAsJsonArray("users")) {
            if (user == null && !login.trim().isEmpty() && Server.str(e.getAsJsonObject(), "enrollmentNo").equalsIgnoreCase(login.trim())) {
                user = e.getAsJsonObject();
            }
        }
        return user;
    }

    /** The item of the list whose idKey is id, or null. */
    static JsonObject byId(JsonArray list, String idKey, String id) {
        if (list != null) {
            for (JsonElement e : list) {
                if (Server.str(e.getAsJsonObject(), idKey).equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject country(String countryId) {
        return byId(Server.data.getAsJsonArray("countries"), "countryId", countryId);
    }

    static JsonObject state(String stateId) {
        for (JsonElement c : Server.data.getAsJsonArray("countries")) {
            JsonObject s = byId(c.getAsJsonObject().getAsJsonArray("states"), "stateId", stateId);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    static JsonObject city(String cityId) {
        for (JsonElement c : Server.data.getAsJsonArray("countries")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("states")) {
                JsonObject found = byId(s.getAsJsonObject().getAsJsonArray("cities"), "cityId", cityId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String courseName(JsonObject institute, String courseId) {
        return Server.str(byId(institute.getAsJsonArray("courses"), "courseId", courseId), "courseName");
    }

    static String courseId(JsonObject institute, String courseName) {
        for (JsonElement e : institute.getAsJsonArray("courses")) {
            if (!courseName.isEmpty() && Server.str(e.getAsJsonObject(), "courseName").equalsIgnoreCase(courseName)) {
                return Server.str(e.getAsJsonObject(), "courseId");
            }
        }
        return "";
    }

    /** The list items without their nested lists, e.g. countries without their states. */
    static JsonArray listOf(JsonArray items, String... keys) {
        JsonArray list = new JsonArray();
        if (items != null) {
            for (JsonElement e : items) {
                JsonObject item = new JsonObject();
                for (String key : keys) {
                    item.addProperty(key, Server.str(e.getAsJsonObject(), key));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** A list reply: "success" with the list, or "no_record" when it is empty. */
    static void list(JsonObject reply, JsonArray data) {
        if (data.size() == 0) {
            Server.fail(reply, "no_record", "No Record Found");
        } else {
            reply.addProperty("result", "success");
        }
        reply.add("data", data);
    }

    /** True when the institute's mobile field is shown and asks for verification. */
    static boolean mobileVerified(JsonObject institute) {
        for (JsonElement e : institute.getAsJsonArray("registration_fields")) {
            JsonObject f = e.getAsJsonObject();
            if (Server.str(f, "actual_field").equalsIgnoreCase("mobile")) {
                return Server.str(f, "show").equals("1") && Server.str(f, "verify_field").equals("1");
            }
        }
        return false;
    }

    static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- OTPs and pictures ----

    /** Makes a six-digit OTP for the key, and logs and writes it where a run can read it. */
    static String sendOtp(String key, String what) throws Exception {
        String otp = String.format("%06d", Server.random.nextInt(1_000_000));
        Path dir = Paths.get("target", "otp");
        Files.createDirectories(dir);
        Files.write(dir.resolve(key.replaceAll("[^A-Za-z0-9@._+-]", "_") + ".txt"), otp.getBytes(StandardCharsets.UTF_8));
        System.out.println(what + " for " + key + ": " + otp);
        return otp;
    }

    /** Writes a Base64 JPEG to target/uploads/ and returns its URL, or "" when there is none. */
    static String savePicture(String base64, String name) throws Exception {
        if (base64.isEmpty()) {
            return "";
        }
        Path dir = Paths.get("target", "uploads");
        Files.createDirectories(dir);
        Path file = dir.resolve(name + ".jpg");
        Files.write(file, Base64.getDecoder().decode(base64));
        return file.toAbsolutePath().toUri().toString();
    }

    // ---- registration ----

    static void getCourses(Server.Request req, JsonObject reply) {
        if (req.institute == null) {
            Server.fail(reply, "error", "Client not exist");
            return;
        }
        JsonObject fields = new JsonObject();
        fields.add("registration_fields", req.institute.getAsJsonArray("registration_fields").deepCopy());
        JsonObject clientLogo = new JsonObject();
        clientLogo.addProperty("result", "success");
        clientLogo.add("data", fields);
        reply.addProperty("result", "success");
        reply.add("data", listOf(req.institute.getAsJsonArray("courses"), "courseId", "courseName"));
        reply.add("clientLogo", clientLogo);
    }

    static void getCountry(Server.Request req, JsonObject reply) {
        list(reply, listOf(Server.data.getAsJsonArray("countries"), "countryId", "countryName"));
    }

    static void getState(Server.Request req, JsonObject reply) {
        JsonObject country = country(req.param("countryId"));
        list(reply, listOf(country == null ? null : country.getAsJsonArray("states"), "stateId", "stateName"));
    }

    static void getCity(Server.Request req, JsonObject reply) {
        JsonObject state = state(req.param("stateId"));
        list(reply, listOf(state == null ? null : state.getAsJsonArray("cities"), "cityId", "cityName"));
    }

    /**
     * Refuses a mobile or enrolment number that another account has: any account when registering
     * (flag "1"), any but the one with this email when editing (flag "0"). The email itself is
     * checked by newUser.
     */
    static void checkMobileNo(Server.Request req, JsonObject reply) {
        if (req.institute == null) {
            Server.fail(reply, "error", "Client not exist");
            return;
        }
        JsonObject self = req.param("flag").equals("0") ? userByEmail(req.institute, req.param("email")) : null;
        for (JsonElement e : req.institute.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == self) {
                continue;
            }
            if (!req.param("mobile").isEmpty() && Server.str(u, "mobile").equals(req.param("mobile").trim())) {
                Server.fail(reply, "error", "This mobile number is already registered.");
                return;
            }
            if (!req.param("enrollmentNo").isEmpty() && Server.str(u, "enrollmentNo").equalsIgnoreCase(req.param("enrollmentNo").trim())) {
                Server.fail(reply, "error", "This enrolment number is already registered.");
                return;
            }
        }
        reply.addProperty("result", "success");
    }

    static void sendStudentMobileOTP(Server.Request req, JsonObject reply) throws Exception {
        String mobile = req.param("mobile").trim();
        if (mobile.isEmpty()) {
            Server.fail(reply, "error", "Enter your mobile number.");
            return;
        }
        mobileOtps.put(mobile, sendOtp(mobile, "Mobile OTP"));
        reply.addProperty("result", "success");
    }

    static void verifyStudentMobileOTP(Server.Request req, JsonObject reply) {
        String mobile = req.param("mobile").trim();
        String otp = mobileOtps.get(mobile);
        if (otp == null || !otp.equals(req.param("otp").trim())) {
            Server.fail(reply, "error", WRONG_OTP);
            return;
        }
        mobileOtps.remove(mobile);
        verifiedOtps.put(mobile, otp);
        reply.addProperty("result", "success");
    }

    /** Refuses a mobile number that needed verification and was not verified with this OTP. */
    static boolean unverified(Server.Request req, JsonObject reply, String mobile) {
        if (mobileVerified(req.institute) && !req.param("otp").equals(verifiedOtps.get(mobile))) {
            Server.fail(reply, "error", "Verify your mobile number with the OTP first.");
            return true;
        }
        verifiedOtps.remove(mobile);
        return false;
    }

    /** Puts the profile values of a newUser or setPersonalInfo request on the user. */
    static void putProfile(Server.Request req, JsonObject user) {
        user.addProperty("name", req.param("name").trim());
        user.addProperty("mobile", req.param("mobile").trim());
        user.addProperty("course", courseName(req.institute, req.param("courseId")));
        user.addProperty("countryId", req.param("country"));
        user.addProperty("stateId", req.param("state"));
        user.addProperty("cityId", req.param("city"));
        user.addProperty("zipcode", req.param("pincode"));
        user.addProperty("gender", req.param("gender"));
        user.addProperty("address", req.param("address"));
        user.addProperty("dob", req.param("dob"));
        user.addProperty("phone", req.param("phone"));
        for (int i = 1; i <= 7; i++) {
            user.addProperty("extra" + i, req.param("extra" + i));
        }
    }

    /** Creates the account and signs it in; an email that has an account already gets status "0". */
    static void newUser(Server.Request req, JsonObject reply) throws Exception {
        if (req.institute == null) {
            Server.fail(reply, "error", "Client not exist");
            return;
        }
        String email = req.param("email").trim().toLowerCase();
        if (userByEmail(req.institute, email) != null) {
            reply.addProperty("result", "success");
            reply.addProperty("status", "0");
            return;
        }
        String password = decode(req.param("password"));
        if (email.isEmpty() || password == null || password.isEmpty()) {
            Server.fail(reply, "error", "Email and password are required.");
            return;
        }
        if (unverified(req, reply, req.param("mobile").trim())) {
            return;
        }
        int id = 0;
        for (JsonElement e : req.institute.getAsJsonArray("users")) {
            String studentId = Server.str(e.getAsJsonObject(), "studentId");
            if (studentId.matches("[0-9]+")) {
                id = Math.max(id, Integer.parseInt(studentId));
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("studentId", String.valueOf(id + 1));
        user.addProperty("email", email);
        user.addProperty("enrollmentNo", req.param("enrollment_number").trim());
        user.addProperty("password", password);
        user.addProperty("batch", "");
        putProfile(req, user);
        user.addProperty("profilePic", savePicture(req.param("profilePic"), (id + 1) + "-photo"));
        user.addProperty("signaturePic", savePicture(req.param("signaturePic"), (id + 1) + "-signature"));
        user.add("tests", new JsonObject());
        req.institute.getAsJsonArray("users").add(user);
        // Like a sign-in with no device yet; getTestDetail fills the device in.
        Server.startSession(req, user, "");
        JsonObject data = new JsonObject();
        data.addProperty("profilePic", Server.str(user, "profilePic"));
        reply.addProperty("result", "success");
        reply.addProperty("status", "1");
        reply.add("data", data);
    }

    // ---- profile ----

    static void getAllDataRelatedToProfile(Server.Request req, JsonObject reply) {
        JsonObject user = req.session.user;
        JsonObject d = new JsonObject();
        for (String key : new String[] {"name", "email", "mobile", "phone", "gender", "dob", "address", "zipcode",
                "enrollmentNo", "extra1", "extra2", "extra3", "extra4", "extra5", "extra6", "extra7"}) {
            d.addProperty(key, Server.str(user, key));
        }
        d.addProperty("imgPath", Server.str(user, "profilePic"));
        d.addProperty("courseName", Server.str(user, "course"));
        d.addProperty("courseId", courseId(req.institute, Server.str(user, "course")));
        JsonObject country = country(Server.str(user, "countryId"));
        JsonObject state = state(Server.str(user, "stateId"));
        JsonObject city = city(Server.str(user, "cityId"));
        d.addProperty("countryId", Server.str(country, "countryId"));
        d.addProperty("countryName", Server.str(country, "countryName"));
        d.addProperty("stateId", Server.str(state, "stateId"));
        d.addProperty("stateName", Server.str(state, "stateName"));
        d.addProperty("cityId", Server.str(city, "cityId"));
        d.addProperty("cityName", Server.str(city, "cityName"));
        JsonArray fields = new JsonArray();
        for (JsonElement e : req.institute.getAsJsonArray("registration_fields")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("field_name", Server.str(f, "actual_field"));
            field.addProperty("custom_field_name", Server.str(f, "custom_field_name"));
            field.addProperty("status", Server.str(f, "show"));
            field.addProperty("mandatory", Server.str(f, "mandatory"));
            field.addProperty("verify_field", Server.str(f, "verify_field"));
            fields.add(field);
        }
        reply.addProperty("result", "success");
        reply.add("personalDetail", wrap(d));
        reply.add("courseDetail", wrap(listOf(req.institute.getAsJsonArray("courses"), "courseId", "courseName")));
        reply.add("countryDetail", wrap(listOf(Server.data.getAsJsonArray("countries"), "countryId", "countryName")));
        // With no country or state chosen there is no list to offer: data is left out.
        reply.add("stateDetail", country == null ? new JsonObject() : wrap(listOf(country.getAsJsonArray("states"), "stateId", "stateName")));
        reply.add("cityDetail", state == null ? new JsonObject() : wrap(listOf(state.getAsJsonArray("cities"), "cityId", "cityName")));
        reply.add("registration_fields", fields);
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return o;
    }

    static void saveImageData(Server.Request req, JsonObject reply) throws Exception {
        JsonObject user = req.session.user;
        String url = savePicture(req.param("imageData"), Server.str(user, "studentId") + "-photo");
        JsonObject data = new JsonObject();
        if (url.isEmpty()) {
            data.addProperty("status", "fail");
        } else {
            user.addProperty("profilePic", url);
            data.addProperty("status", "success");
        }
        data.addProperty("profilePic", Server.str(user, "profilePic"));
        reply.addProperty("result", "success");
        reply.add("data", data);
    }

    /** Saves the edited profile of the signed-in user; email and enrolment number stay as they are. */
    static void setPersonalInfo(Server.Request req, JsonObject reply) {
        JsonObject user = req.session.user;
        String mobile = req.param("mobile").trim();
        if (!mobile.equals(Server.str(user, "mobile")) && unverified(req, reply, mobile)) {
            return;
        }
        putProfile(req, user);
        reply.addProperty("result", "success");
    }

    static void setSecurityInfo(Server.Request req, JsonObject reply) {
        JsonObject user = req.session.user;
        String oldPassword = decode(req.param("oldPassword"));
        String newPassword = decode(req.param("newPassword"));
        reply.addProperty("result", "success");
        if (!Server.str(user, "password").equals(oldPassword) || newPassword == null || newPassword.isEmpty()) {
            reply.addProperty("status", "0");
            return;
        }
        user.addProperty("password", newPassword);
        reply.addProperty("status", "1");
    }

    // ---- forgotten password ----

    static JsonObject successMsg(String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        return m;
    }

    /**
     * Sends a reset code for the account with this email or enrolment number: by mail (mode
     * "email") or as the OTP of the OTP reset (mode "mobileNo"), which both go to the account's
     * email. The password changes only when the code comes back with verifyStudentForgotMobileOTP.
     */
    static void sendForgotMail(Server.Request req, JsonObject reply) throws Exception {
        JsonObject user = req.institute == null ? null : userByEmailOrRoll(req.institute, req.param("emailOrRoll"));
        if (user == null) {
            Server.fail(reply, "no_record", "No account found with this email or enrolment number.");
            reply.addProperty("status", "0");
            return;
        }
        String email = Server.str(user, "email").toLowerCase();
        boolean mail = req.param("mode").equals("email");
        resetCodes.put(email, sendOtp(email, mail ? "Password reset mail" : "Password reset OTP"));
        reply.addProperty("result", "success");
        reply.addProperty("status", "1");
        reply.add("success", successMsg(mail ? "A password reset mail has been sent to " + email + "."
                : "An OTP has been sent to " + email + "."));
    }

    static void checkEmailVerification(Server.Request req, JsonObject reply) {
        JsonObject user = req.institute == null ? null : userByEmail(req.institute, req.param("email"));
        JsonObject data = new JsonObject();
        data.addProperty("status", user != null ? "Duplicate" : "Not Duplicate");
        data.addProperty("duplicate", user != null ? 1 : 0);
        data.addProperty("mobile", Server.str(user, "mobile"));
        reply.addProperty("result", "success");
        reply.add("data", data);
    }

    static void sendStudentForgotMobileOTP(Server.Request req, JsonObject reply) throws Exception {
        JsonObject user = req.institute == null ? null : userByEmail(req.institute, req.param("email"));
        if (user == null) {
            Server.fail(reply, "no_record", "No account found with this email.");
            return;
        }
        String email = Server.str(user, "email").toLowerCase();
        resetCodes.put(email, sendOtp(email, "Password reset OTP"));
        reply.addProperty("result", "success");
        reply.add("success", successMsg("An OTP has been sent again to " + email + "."));
    }

    /** Sets the new password when the reset code sent for the email (in "mobile") matches. */
    static void verifyStudentForgotMobileOTP(Server.Request req, JsonObject reply) {
        JsonObject user = req.institute == null ? null : userByEmail(req.institute, req.param("mobile"));
        String email = Server.str(user, "email").toLowerCase();
        JsonObject data = new JsonObject();
        if (user == null || !req.param("otp").trim().equals(resetCodes.get(email))) {
            data.addProperty("status", "0");
            data.addProperty("msg", WRONG_OTP);
        } else if (req.param("password").isEmpty()) {
            data.addProperty("status", "0");
            data.addProperty("msg", "Enter a new password.");
        } else {
            resetCodes.remove(email);
            user.addProperty("password", req.param("password"));
            data.addProperty("status", "1");
            data.addProperty("msg", "Your password has been reset.");
        }
        reply.addProperty("result", "success");
        reply.add("data", data);
        reply.add("error", new JsonArray());
    }
}
