/*
 * Builds the Retrofit interface that the screens use to reach the server. getInstance hands out
 * one lazily created object. getServiceInstanceWithOutHeader builds a new Retrofit on each call
 * from the BaseURL pref with "/" appended, so every request goes to the api path under that base.
 * String answers are read by the scalars converter, and every other type is read by Gson.
 */
package com.ixnorex.aknsolutions.helper;

import android.content.Context;

import com.ixnorex.aknsolutions.pojos.BookmarkResponse;
import com.ixnorex.aknsolutions.pojos.CheckMobileNumberObject;
import com.ixnorex.aknsolutions.pojos.CityList;
import com.ixnorex.aknsolutions.pojos.ClearTempTestObject;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.CountryResponse;
import com.ixnorex.aknsolutions.pojos.CouponResponse;
import com.ixnorex.aknsolutions.pojos.CoursesResponse;
import com.ixnorex.aknsolutions.pojos.DrawerTestResponse;
import com.ixnorex.aknsolutions.pojos.ForgotPasswordResponse;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;
import com.ixnorex.aknsolutions.pojos.InstructionResponse;
import com.ixnorex.aknsolutions.pojos.LoginResponse;
import com.ixnorex.aknsolutions.pojos.MultiAttemptTestPojo;
import com.ixnorex.aknsolutions.pojos.MyDocumentsResponse;
import com.ixnorex.aknsolutions.pojos.NotificationResponse;
import com.ixnorex.aknsolutions.pojos.PackageResponse;
import com.ixnorex.aknsolutions.pojos.ProfileImageUpload;
import com.ixnorex.aknsolutions.pojos.ProfileResponse;
import com.ixnorex.aknsolutions.pojos.QuestionReportObject;
import com.ixnorex.aknsolutions.pojos.RegistrationResponse;
import com.ixnorex.aknsolutions.pojos.ReportsResponse;
import com.ixnorex.aknsolutions.pojos.ResetPswdResponse;
import com.ixnorex.aknsolutions.pojos.SendOTPResponse;
import com.ixnorex.aknsolutions.pojos.StateList;
import com.ixnorex.aknsolutions.pojos.SubjectTopicReport;
import com.ixnorex.aknsolutions.pojos.TestResponse;
import com.ixnorex.aknsolutions.pojos.UpdateProfileResponse;
import com.ixnorex.aknsolutions.pojos.UserProfileResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit on the current BaseURL pref: every call posts the one string that
 * Utils.getRequestDataString makes as the form field "data".
 */
public class ThinkSaasServices {

    /**
     * Set lazily by getInstance. It holds no state, because each service is built fresh.
     */
    private static ThinkSaasServices instance;

    public static ThinkSaasServices getInstance() {
        if (instance == null) {
            instance = new ThinkSaasServices();
        }
        return instance;
    }

    /**
     * A BaseURL of host/app becomes host/app/, and the relative path api resolves to host/app/api.
     * Retrofit rejects a base URL whose path lacks the trailing slash, which is why "/" is added
     * here.
     */
    public ApiInterface getServiceInstanceWithOutHeader(Context context) {
        return new Retrofit.Builder()
                .baseUrl(AppPreferenceManager.getInstance(context).getString("BaseURL", "") + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Returns the same service as the plain method, built on the same BaseURL pref.
     */
    public ApiInterface getServiceInstanceWithOutHeaderForInstituteURL(Context context) {
        return getServiceInstanceWithOutHeader(context);
    }

    /**
     * Every method is the same form post to the api path with one data field. The action name that
     * callers pass to Utils.getRequestDataString is what tells requests apart, and the return type
     * only chooses how the answer is parsed.
     */
    public interface ApiInterface {

        @FormUrlEncoded
        @POST("api")
        Call<InstituteUrlResponse> getinstituteurl(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<LoginResponse> getlogin(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<ForgotPasswordResponse> sendForgotMail(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CoursesResponse> getCourses(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CountryResponse> getCountry(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<StateList> getStateResponse(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CityList> getCityResponse(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CheckMobileNumberObject> checkMobileNo(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<SendOTPResponse> getOTP(@Field("data") String data);

        /**
         * Shares SendOTPResponse with getOTP, so both answers are parsed into the same fields.
         */
        @FormUrlEncoded
        @POST("api")
        Call<SendOTPResponse> verifyOTP(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<RegistrationResponse> getRegistration(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<TestResponse> getTestDetails(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CompletedTestResponse> getCompletedTestDetails(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<DrawerTestResponse> getTestCategory(@Field("data") String data);

        /**
         * MyDocumentsActivity sends an empty JSON object here under the getDocuments action.
         */
        @FormUrlEncoded
        @POST("api")
        Call<MyDocumentsResponse> getMyDocuments(@Field("data") String data);

        /**
         * NotificationActivity sends an empty JSON object here under the getNotifications action.
         */
        @FormUrlEncoded
        @POST("api")
        Call<NotificationResponse> getNotifications(@Field("data") String data);

        /**
         * BuyPackage's list call; an empty JSON object is the payload.
         */
        @FormUrlEncoded
        @POST("api")
        Call<PackageResponse> getPackageList(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<CouponResponse> getCouponDetailforPackage(@Field("data") String data);

        /**
         * Call<String>: the scalars converter hands the body over unparsed, so the caller gets the
         * raw response text and must parse it itself.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> getOrderIdForPackage(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<ReportsResponse> getReportScoreCard(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<SubjectTopicReport> getReportSubjectTopic(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<QuestionReportObject> getQuestionWiseReport(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<MultiAttemptTestPojo> getMultiAttemptTestReportList(@Field("data") String data);

        /**
         * Raw text as well, like getOrderIdForPackage.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> getSolutionService(@Field("data") String data);

        /**
         * Raw text as well, with no Gson parsing.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> getpoolquestions(@Field("data") String data);

        /**
         * Raw text as well, with no Gson parsing.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> getpoolquestionssolutions(@Field("data") String data);

        /**
         * Raw text as well, with no Gson parsing.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> savebookmark(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<BookmarkResponse> getBookmarkQuestions(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<UserProfileResponse> getUserProfileDetail(@Field("data") String data);

        /**
         * ProfileActivity posts the userEmail here and stores the whole answer as PROFILE_DETAIL.
         */
        @FormUrlEncoded
        @POST("api")
        Call<ProfileResponse> getProfileDetail(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<ProfileImageUpload> getProfileImageUpload(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<UpdateProfileResponse> updateProfileDetail(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<ResetPswdResponse> resetpswdresponse(@Field("data") String data);

        /**
         * Instructions posts the test id here and takes the ACCESS_TOKEN from a successful answer.
         */
        @FormUrlEncoded
        @POST("api")
        Call<InstructionResponse> startTest(@Field("data") String data);

        /**
         * Raw text as well, with no Gson parsing.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> saveTempTest(@Field("data") String data);

        /**
         * Raw text as well, with no Gson parsing.
         */
        @FormUrlEncoded
        @POST("api")
        Call<String> submitTest(@Field("data") String data);

        @FormUrlEncoded
        @POST("api")
        Call<ClearTempTestObject> clearTempTestObject(@Field("data") String data);
    }
}
