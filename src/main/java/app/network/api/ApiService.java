/*
 * Declares the Retrofit endpoints the app uses to talk to its server. Apart from downloadFile,
 * every method sends a form-encoded POST to the same path /api/v1/ with one field named data. The
 * server therefore tells requests apart by what the data string holds, not by URL. Return types
 * differ only in the class Retrofit converts the response body into, and the methods returning
 * String hand back the body as text.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * Retrofit builds the implementation at runtime. Each method returns an unexecuted Call that runs
 * once through execute or enqueue and must be cloned to be sent again.
 */
public interface ApiService {

    @GET
    Call<ResponseBody> downloadFile(@Url String videoUrl);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ResentPasswordResponseData> resendPassword(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<RegistrationResponse> registerUser(@Field("data") String raw2);

    /**
     * The numbered postRawRequest methods share one signature and return the raw body as a String,
     * so they are interchangeable; which server action runs depends only on the data passed in.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest1(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest2(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<NotificationResponse> getNotifications(@Field("data") String raw3);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest3(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CoursesResponse> getCourses(@Field("data") String raw4);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<TestResponse> getTests(@Field("data") String raw5);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest4(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<UserProfileResponse> getUserProfile(@Field("data") String raw6);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest5(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest6(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest7(@Field("data") String raw);

    /**
     * The converter fills the LoginResponse from a successful body. A non-2xx status leaves body()
     * null, with the payload in errorBody() instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<LoginResponse> login(@Field("data") String raw7);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<InstituteUrlResponse> getInstituteUrl(@Field("data") String raw8);

    /**
     * getStateList and getCityList hit the same endpoint; a city request differs from a state
     * request only in its data payload.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<StateList> getStateList(@Field("data") String raw9);


    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CityList> getCityList(@Field("data") String raw10);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<PackageResponse> getPackages(@Field("data") String raw11);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CouponResponse> getCoupons(@Field("data") String raw12);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest8(@Field("data") String raw);

    /**
     * Shares its signature and result type with checkMobileNumber below; only the data string
     * decides what the server checks.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CheckMobileNumberObject> verifyMobileOrEmail(@Field("data") String raw);

    /**
     * sendOtp and resendOtp are identical apart from their names and both parse into
     * SendOTPResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<SendOTPResponse> sendOtp(@Field("data") String raw);


    @FormUrlEncoded
    @POST("/api/v1/")
    Call<SendOTPResponse> resendOtp(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest9(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ResetPswdResponse> resetPassword(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<UpdateProfileResponse> updateProfile(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest10(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<StudentPerfomanceResponse> getStudentPerformance(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<SubjectTopicReport> getSubjectTopicReport(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<DrawerTestResponse> getDrawerTests(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ComparisonReportPojo> getComparisonReport(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest11(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CompletedTestResponse> getCompletedTests(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest12(@Field("data") String raw);

    /**
     * The image travels inside the form field rather than as a multipart part, so it must already
     * be text, such as the Base64 from UiHelper.fileToBase64. URL-encoding then turns each '+' and
     * '/' of that Base64 into a three-character escape.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ProfileImageUpload> uploadProfileImage(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<String> postRawRequest13(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ReportsResponse> getReports(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<MultiAttemptTestPojo> getMultiAttemptTests(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<DicussionForumListPojo> getDiscussionForums(@Field("data") String raw);

    /**
     * The two steps of the password reset parse into different types, so each reply is read with
     * its own shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ForgotPasswordResponse> forgotPassword(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<ForgotPasswordVerifyResponseData> verifyForgotPassword(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<VerifyMobile_EmailResponse> verifyMobileNumber(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<FlaggedTestList_Pojo> getFlaggedTests(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<FlaggedQuestionListPojo> getFlaggedQuestions(@Field("data") String raw);

    /**
     * insertFlag and insertFlagEntry share one signature and the InsertFlagPojo result; they
     * differ only by the data sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<InsertFlagPojo> insertFlag(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<BookmarkTestListPojo> getBookmarkTests(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<InsertFlagPojo> insertFlagEntry(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<MyDocumentsResponse> getMyDocuments(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<FlaggedQuestionChatPojo> getFlaggedQuestionChat(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<DiscussionSubjectPojo> getDiscussionSubjects(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<BookmarkResponse> getBookmarks(@Field("data") String raw);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<BookmarkQuestionListItem> getBookmarkQuestions(@Field("data") String raw);


    /**
     * reportQuestion, getDiscussionChat and sendDiscussionChat name their parameter reportApi, but
     * it is sent under the same data key as every other call.
     */
    @FormUrlEncoded
    @POST("/api/v1/")
    Call<QuestionReportObject> reportQuestion(@Field("data") String reportApi);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<DiscussionforumchatPojo> getDiscussionChat(@Field("data") String reportApi);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<SendDiscussionChatPojo> sendDiscussionChat(@Field("data") String reportApi);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CheckMobileNumberObject> checkMobileNumber(@Field("data") String data);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<CountryResponse> getCountries(@Field("data") String data);

    @FormUrlEncoded
    @POST("/api/v1/")
    Call<StudentLoginStudyResponse> studentLoginStudy(@Field("data") String data);

}
