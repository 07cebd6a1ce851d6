package app.network.api;

import com.ixnorex.thinkexam.pojos.BookmarkQuestionListItem;
import com.ixnorex.thinkexam.pojos.BookmarkResponse;
import com.ixnorex.thinkexam.pojos.BookmarkTestListPojo;
import com.ixnorex.thinkexam.pojos.CheckMobileNumberObject;
import com.ixnorex.thinkexam.pojos.CityList;
import com.ixnorex.thinkexam.pojos.ComparisonReportPojo;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.CountryResponse;
import com.ixnorex.thinkexam.pojos.CouponResponse;
import com.ixnorex.thinkexam.pojos.CoursesResponse;
import com.ixnorex.thinkexam.pojos.DicussionForumListPojo;
import com.ixnorex.thinkexam.pojos.DiscussionSubjectPojo;
import com.ixnorex.thinkexam.pojos.DiscussionforumchatPojo;
import com.ixnorex.thinkexam.pojos.DrawerTestResponse;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionChatPojo;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionListPojo;
import com.ixnorex.thinkexam.pojos.FlaggedTestList_Pojo;
import com.ixnorex.thinkexam.pojos.ForgotPasswordResponse;
import com.ixnorex.thinkexam.pojos.ForgotPasswordVerifyResponseData;
import com.ixnorex.thinkexam.pojos.InsertFlagPojo;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.LoginResponse;
import com.ixnorex.thinkexam.pojos.MultiAttemptTestPojo;
import com.ixnorex.thinkexam.pojos.MyDocumentsResponse;
import com.ixnorex.thinkexam.pojos.NotificationResponse;
import com.ixnorex.thinkexam.pojos.PackageResponse;
import com.ixnorex.thinkexam.pojos.ProfileImageUpload;
import com.ixnorex.thinkexam.pojos.QuestionReportObject;
import com.ixnorex.thinkexam.pojos.RegistrationResponse;
import com.ixnorex.thinkexam.pojos.ReportsResponse;
import com.ixnorex.thinkexam.pojos.ResentPasswordResponseData;
import com.ixnorex.thinkexam.pojos.ResetPswdResponse;
import com.ixnorex.thinkexam.pojos.SendDiscussionChatPojo;
import com.ixnorex.thinkexam.pojos.SendOTPResponse;
import com.ixnorex.thinkexam.pojos.StateList;
import com.ixnorex.thinkexam.pojos.StudentLoginStudyResponse;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;
import com.ixnorex.thinkexam.pojos.SubjectTopicReport;
import com.ixnorex.thinkexam.pojos.TestResponse;
import com.ixnorex.thinkexam.pojos.UpdateProfileResponse;
import com.ixnorex.thinkexam.pojos.UserProfileResponse;
import com.ixnorex.thinkexam.pojos.VerifyMobile_EmailResponse;

import k.a0.c_2;
import k.a0.e_2;
import k.a0.f_2;
import k.a0.o;
import k.a0.y;
import k.d_2;

import okhttp3.ResponseBody;

/**
 * Every method except downloadFile posts to the same "/api/v1/" path with one field named "data".
 * The server tells calls apart only by that string's content; the method chosen here fixes only
 * how the reply is parsed.
 */
public interface ApiService {

    /**
     * Returns the raw ResponseBody, so the caller reads the bytes itself and must close the body
     * when done.
     */
    @f_2
    d_2<ResponseBody> downloadFile(@y String videoUrl);

    /**
     * Parameter names such as raw2, raw7, reportApi or data carry no meaning here; every one fills
     * the same "data" field.
     */
    @e_2
    @o("/api/v1/")
    d_2<ResentPasswordResponseData> resendPassword(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<RegistrationResponse> registerUser(@c_2("data") String raw2);

    /**
     * The postRawRequest methods share one signature and all return the reply as a plain String
     * for the caller to parse. Which one is called changes nothing but the name.
     */
    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest1(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest2(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<NotificationResponse> getNotifications(@c_2("data") String raw3);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest3(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<CoursesResponse> getCourses(@c_2("data") String raw4);

    @e_2
    @o("/api/v1/")
    d_2<TestResponse> getTests(@c_2("data") String raw5);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest4(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<UserProfileResponse> getUserProfile(@c_2("data") String raw6);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest5(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest6(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest7(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<LoginResponse> login(@c_2("data") String raw7);

    @e_2
    @o("/api/v1/")
    d_2<InstituteUrlResponse> getInstituteUrl(@c_2("data") String raw8);

    @e_2
    @o("/api/v1/")
    d_2<StateList> getStateList(@c_2("data") String raw9);


    @e_2
    @o("/api/v1/")
    d_2<CityList> getCityList(@c_2("data") String raw10);

    @e_2
    @o("/api/v1/")
    d_2<PackageResponse> getPackages(@c_2("data") String raw11);

    @e_2
    @o("/api/v1/")
    d_2<CouponResponse> getCoupons(@c_2("data") String raw12);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest8(@c_2("data") String raw);

    /**
     * Shares its reply type with checkMobileNumber; both send the same single field and differ
     * only in the data passed.
     */
    @e_2
    @o("/api/v1/")
    d_2<CheckMobileNumberObject> verifyMobileOrEmail(@c_2("data") String raw);

    /**
     * sendOtp and resendOtp are identical apart from their names; the data string decides which
     * request the server sees.
     */
    @e_2
    @o("/api/v1/")
    d_2<SendOTPResponse> sendOtp(@c_2("data") String raw);


    @e_2
    @o("/api/v1/")
    d_2<SendOTPResponse> resendOtp(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest9(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<ResetPswdResponse> resetPassword(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<UpdateProfileResponse> updateProfile(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest10(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<StudentPerfomanceResponse> getStudentPerformance(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<SubjectTopicReport> getSubjectTopicReport(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<DrawerTestResponse> getDrawerTests(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<ComparisonReportPojo> getComparisonReport(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest11(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<CompletedTestResponse> getCompletedTests(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest12(@c_2("data") String raw);

    /**
     * Even this upload goes through the single "data" string, so any file content must be carried
     * as text, such as the Base64 that fileToBase64 produces.
     */
    @e_2
    @o("/api/v1/")
    d_2<ProfileImageUpload> uploadProfileImage(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<String> postRawRequest13(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<ReportsResponse> getReports(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<MultiAttemptTestPojo> getMultiAttemptTests(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<DicussionForumListPojo> getDiscussionForums(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<ForgotPasswordResponse> forgotPassword(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<ForgotPasswordVerifyResponseData> verifyForgotPassword(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<VerifyMobile_EmailResponse> verifyMobileNumber(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<FlaggedTestList_Pojo> getFlaggedTests(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<FlaggedQuestionListPojo> getFlaggedQuestions(@c_2("data") String raw);

    /**
     * insertFlag and insertFlagEntry both parse an InsertFlagPojo; only the data content separates
     * them.
     */
    @e_2
    @o("/api/v1/")
    d_2<InsertFlagPojo> insertFlag(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<BookmarkTestListPojo> getBookmarkTests(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<InsertFlagPojo> insertFlagEntry(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<MyDocumentsResponse> getMyDocuments(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<FlaggedQuestionChatPojo> getFlaggedQuestionChat(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<DiscussionSubjectPojo> getDiscussionSubjects(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<BookmarkResponse> getBookmarks(@c_2("data") String raw);

    @e_2
    @o("/api/v1/")
    d_2<BookmarkQuestionListItem> getBookmarkQuestions(@c_2("data") String raw);


    @e_2
    @o("/api/v1/")
    d_2<QuestionReportObject> reportQuestion(@c_2("data") String reportApi);

    @e_2
    @o("/api/v1/")
    d_2<DiscussionforumchatPojo> getDiscussionChat(@c_2("data") String reportApi);

    @e_2
    @o("/api/v1/")
    d_2<SendDiscussionChatPojo> sendDiscussionChat(@c_2("data") String reportApi);

    @e_2
    @o("/api/v1/")
    d_2<CheckMobileNumberObject> checkMobileNumber(@c_2("data") String data);

    @e_2
    @o("/api/v1/")
    d_2<CountryResponse> getCountries(@c_2("data") String data);

    @e_2
    @o("/api/v1/")
    d_2<StudentLoginStudyResponse> studentLoginStudy(@c_2("data") String data);

}
