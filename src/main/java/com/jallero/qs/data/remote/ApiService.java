/*
 * Retrofit declarations of the app's HTTP calls, grouped by feature: account, menus, basic data,
 * safety summaries and statistics, special inspections, safety records, diaries, materials,
 * supervision, check-table scoring, messages and manager projects. Retrofit builds an
 * implementation from these annotations, turning each argument into a path, query, header or body
 * part, and every method returns a Single, which needs an RxJava call adapter on the Retrofit
 * instance. Each method carries the same static Domain-Name header. Typed request objects pass
 * through the Retrofit converter, while raw RequestBody and MultipartBody.Part arguments are sent
 * unchanged. The last group repeats earlier endpoints under second names, so each pair must be
 * kept in step.
 */
package com.jallero.qs.data.remote;

import com.jallero.qs.data.remote.gson.entity.CompanySafe;
import com.jallero.qs.data.remote.gson.entity.DefaultResponse;
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.remote.gson.entity.ManagerProject;
import com.jallero.qs.data.remote.gson.entity.ProjectReportEntity;
import com.jallero.qs.data.remote.gson.entity.SafeAnalysis;
import com.jallero.qs.data.remote.gson.entity.SafeMenuEntity;
import com.jallero.qs.data.remote.gson.entity.SafeProjectSummary;
import com.jallero.qs.data.remote.gson.entity.UploadDataResponse;
import com.jallero.qs.data.remote.gson.entity.UserMessage;
import com.jallero.qs.data.remote.gson.request.AddMaterialAcceptRequest;
import com.jallero.qs.data.remote.gson.request.AddOrgToTaskRequest;
import com.jallero.qs.data.remote.gson.request.AddSafeDiaryRequest;
import com.jallero.qs.data.remote.gson.request.AddSafeSuperviseRequest;
import com.jallero.qs.data.remote.gson.request.AddSpecialInspectRequestNew;
import com.jallero.qs.data.remote.gson.request.AssignTaskRequest;
import com.jallero.qs.data.remote.gson.request.ComfirmSocreRequest;
import com.jallero.qs.data.remote.gson.request.CreateInspectScoreRequest;
import com.jallero.qs.data.remote.gson.request.EndSpecialInspectRequest;
import com.jallero.qs.data.remote.gson.request.LoginRequest;
import com.jallero.qs.data.remote.gson.request.SafeConfirmRequest;
import com.jallero.qs.data.remote.gson.request.UpdatePasswordRequest;
import com.jallero.qs.data.remote.gson.request.UploadCheckTableRequest;
import com.jallero.qs.data.remote.gson.request.UploadTicketImgsRequest;
import com.jallero.qs.data.remote.gson.request.UsageRequest;
import com.jallero.qs.data.remote.gson.response.MaterialType;
import com.jallero.qs.data.remote.gson.response.ProjectStatistics;
import com.jallero.qs.data.remote.gson.response.Response;
import com.jallero.qs.data.remote.gson.response.basic.BasicData;
import com.jallero.qs.data.remote.gson.response.basic.BasicDataVersion;
import com.jallero.qs.data.remote.gson.response.basic.BasicProjectDataResponse;
import com.jallero.qs.data.remote.gson.response.basic.BasicSafeProblem;
import com.jallero.qs.data.remote.gson.response.record.SafeDiary;
import com.jallero.qs.data.remote.gson.response.record.SafeDiaryDetail;
import com.jallero.qs.data.remote.gson.response.record.SafeListFilter;
import com.jallero.qs.data.remote.gson.response.record.SafeMaterial;
import com.jallero.qs.data.remote.gson.response.record.SafeMaterialDetail;
import com.jallero.qs.data.remote.gson.response.record.SafeRecord;
import com.jallero.qs.data.remote.gson.response.record.SafeSupervise;
import com.jallero.qs.data.remote.gson.response.record.SafeSuperviseDetail;
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics;
import com.jallero.qs.data.remote.gson.response.score.CheckTable;
import com.jallero.qs.data.remote.gson.response.score.CheckTableDetail;
import com.jallero.qs.data.remote.gson.response.score.CheckTableResult;
import com.jallero.qs.data.remote.gson.response.score.CheckTicketResultBody;
import com.jallero.qs.data.remote.gson.response.score.InspectScoreTask;
import com.jallero.qs.data.remote.gson.response.score.InspectScoreTaskDetail;
import com.jallero.qs.data.remote.gson.response.score.TicketTemplate;
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail;
import com.jallero.qs.data.remote.gson.response.statistics.ProjectEntity;
import com.jallero.qs.data.remote.gson.response.statistics.SafeInspect;
import com.jallero.qs.data.remote.gson.response.summary.PeopleSafe;
import com.jallero.qs.data.remote.gson.response.summary.SubSafe;
import com.jallero.qs.data.remote.gson.response.task.SpecialInspectTask;
import com.jallero.qs.data.remote.gson.response.task.SpecialTaskDetail;
import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Paths that start with a slash resolve from the host root of the base URL and drop any path it
 * has, while the two without one resolve relative to the base URL, so both kinds reach the same
 * server folder only when the base URL is a bare host with a trailing slash.
 */
public interface ApiService {

    // Account
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Account/Login")
    Single<LoginEntity> login(@Body LoginRequest body);

    /**
     * Typed bodies like this request are serialized by the converter registered on the Retrofit
     * instance; Single<Response> leaves the wrapper's payload type unspecified.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/api/User/UpdatePassword")
    Single<Response> updatePassword(@Body UpdatePasswordRequest body);

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("Account/LoginRecord")
    Single<Response> recordLogin(@Body UsageRequest body);

    // Menu
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Menu/NewSafe")
    Single<SafeMenuEntity> getSafeMenu(@Query("projectId") int projectId);

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Menu/Report")
    Single<ProjectReportEntity> getProjectReport(@Query("projectId") long projectId, @Query("com.jallero.qs.CACHE_PARAM_KEY") boolean needCache);

    // Project
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Project/GetProjectListV2")
    Single<Response<List<ProjectEntity>>> getProjectList();

    // BasicData
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/DownLoadInfo")
    @Streaming
    Single<ResponseBody> downloadBasicData(@Header("Authorization") String auth, @Query("orgId") long orgId);

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET
    Single<Response<String>> queryUserByUrl(@Url String url, @Query("userName") String userName);

    /**
     * The caller supplies the version URL, resolved against the base URL if relative; the static
     * Domain-Name header is still attached.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET
    Single<Response<RemoteVersionInfo>> getRemoteVersion(@Url String versionUrl);

    /**
     * A raw RequestBody skips the converter and is written as given, so the caller chooses both
     * the encoding and the Content-Type.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Other/SubmitFeedback")
    Single<DefaultResponse> submitFeedback(@Body RequestBody request);

    /**
     * Has no project filter; getProjectVersions below returns the same BasicDataVersion list
     * scoped to one project id.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetBasicDataChange")
    Single<Response<List<BasicDataVersion>>> getBasicDataChanges();

    /**
     * projectId is a primitive long, so it is always sent, e.g. projectId=0 for a zero id.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetProjectVersion")
    Single<Response<List<BasicDataVersion>>> getProjectVersions(@Query("projectId") long projectId);

    /**
     * Both this and getTeams return nested types of BasicData inside the Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetSelection")
    Single<Response<BasicData.SelectionData>> getSelection();

    /**
     * Same path and query as getProjectBasicDataWithToken but with no Authorization argument, so
     * apart from the static header it carries only what the OkHttp client adds.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetProjectBasicData")
    Single<BasicProjectDataResponse>
    getProjectBasicData(@Query("projectId") long projectId);

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetProjectBasicData")
    Single<BasicProjectDataResponse>
    getProjectBasicDataWithToken(@Header("Authorization") String auth, @Query("projectId") long projectId);

    /**
     * The payload type is given, so the converter decodes the wrapper's data into
     * BasicSafeProblem.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetSafeProblem")
    Single<Response<BasicSafeProblem>> getSafeProblem();

    /**
     * Takes no arguments, so the result is the same for every call apart from what the server
     * changes.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/BasicData/GetTeams")
    Single<Response<BasicData.Team>> getTeams();

    // Safe Summary
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/safeSummary/getcompanysafe")
    Single<Response<List<CompanySafe>>> getCompanySafe(@Query("day") int day, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * day, startTime and endTime are primitives and always sent; getCompanySafe, getAllSafe and
     * getSafeClosed share this parameter set.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSummary/GetAllSafe")
    Single<Response<List<SafeAnalysis>>> getAllSafe(@Query("day") int day, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * Same parameters and element type as getAllSafe; only the path differs.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSummary/GetSafeClosed")
    Single<Response<List<SafeAnalysis>>> getSafeClosed(@Query("day") int day, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * Scoped by projectId instead of day; the range bounds are sent as given, with no check here
     * that startTime precedes endTime.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSummary/GetSubSafe")
    Single<Response<List<SubSafe>>> getSubSafe(@Query("projectId") long projectId, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * Same query shape as getSubSafe, returning PeopleSafe entries.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSummary/GetPeopleSafe")
    Single<Response<List<PeopleSafe>>> getPeopleSafe(@Query("projectId") long projectId, @Query("startTime") long startTime, @Query("endTime") long endTime);

    // Safe Statistics
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("SafeStatistics/CompanyV2")
    Single<Response<ProjectStatistics>> getCompanyStatistics(@Query("OrgId") long OrgId);

    /**
     * Takes an int projectId where most project calls take long, so a caller holding a long id
     * must narrow it.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeStatistics/GetProblemsForProject")
    Single<Response<ProjectProblemStatistics>> getProblemsForProject(@Query("projectId") int projectId);

    /**
     * Paged: pageIndex and pageSize are sent verbatim, so whether pages count from zero or one is
     * up to the server; the Java parameter level goes out under the name inspectLevel.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeStatistics/GetSafeInspectListV3")
    Single<Response<List<SafeInspect>>> getSafeInspectList(@Query("orgId") long orgId,
                                                      @Query("type") int type,
                                                      @Query("orgType") int orgType,
                                                      @Query("inspectLevel") int level,
                                                      @Query("startTime") long startTime,
                                                      @Query("endTime") long endTime,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);

    /**
     * Returns one summary object, not a list, for the project and time range.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeStatistics/GetSafeSummaryOfProject")
    Single<Response<SafeProjectSummary>> getSafeProjectSummary(@Query("projectId") long projectId, @Query("startTime") long startTime, @Query("endTime") long endTime);

    // Special Inspect (专项巡检)
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/SpecialInspect/AddSpecialInspectNew")
    Single<Response> addSpecialInspect(@Body AddSpecialInspectRequestNew request);

    /**
     * Typed body serialized by the converter; the reply is the unparameterized Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/SpecialInspect/EndSpecialInspectNew")
    Single<Response> endSpecialInspect(@Body EndSpecialInspectRequest request);

    /**
     * getInspectTasks at the end of this interface sends the same GET.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SpecialInspect/MyInspect")
    Single<Response<List<SpecialInspectTask>>> getMyInspects();

    /**
     * id is a primitive long and always sent as the id query parameter.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SpecialInspect/GetMyInspectDetail")
    Single<Response<SpecialTaskDetail>> getMyInspectDetail(@Query("id") long id);


    // Safe
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Safe/Confirm")
    Single<Response> confirmSafe(@Body SafeConfirmRequest request);

    /**
     * This call and the two below share one shape and return InspectVerifyEntity directly rather
     * than inside Response, so there is no wrapper to unwrap.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Safe/GetSafeWaitCorrect")
    Single<InspectVerifyEntity> getSafeWaitCorrect(@Query("projectId") long projectId);

    /**
     * Same shape as getSafeWaitCorrect; only the path differs.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Safe/GetSafeWaitConfirm")
    Single<InspectVerifyEntity> getSafeWaitConfirm(@Query("projectId") long projectId);

    /**
     * Same shape as getSafeWaitCorrect; only the path differs.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Safe/GetSafeWaitValidate")
    Single<InspectVerifyEntity> getSafeWaitValidate(@Query("projectId") long projectId);

    /**
     * Inspect, Correct and Validate all take a raw RequestBody, sent without conversion, and
     * answer with UploadDataResponse.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Safe/Inspect")
    Single<UploadDataResponse> inspectSafe(@Body RequestBody request);

    /**
     * Same contract as inspectSafe with a different path.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Safe/Correct")
    Single<UploadDataResponse> correctSafe(@Body RequestBody request);

    /**
     * Same contract as inspectSafe with a different path.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Safe/Validate")
    Single<UploadDataResponse> validateSafe(@Body RequestBody request);

    /**
     * Typed body; the reply is the unparameterized Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Safe/AssignTask")
    Single<Response> assignTask(@Body AssignTaskRequest request);

    /**
     * Filter options are per project, keyed by a primitive long that is always sent.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Safe/GetSafeListFilter")
    Single<Response<SafeListFilter>> getSafeListFilter(@Query("projectId") long projectId);

    /**
     * projectId is a boxed Long, so when it is null Retrofit omits the parameter entirely; every
     * other filter is primitive and always present, e.g. a zero creatorId goes out as creatorId=0.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Safe/GetSafeList")
    Single<Response<List<SafeRecord>>> getSafeList(@Query("projectId") Long projectId,
                                              @Query("stage") int stage,
                                              @Query("level") int level,
                                              @Query("creatorId") long creatorId,
                                              @Query("responsibilityPeopleId") long responsibilityPeopleId,
                                              @Query("startTime") long startTime,
                                              @Query("endTime") long endTime,
                                              @Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize);

    /**
     * Each MultipartBody.Part, such as those from UploadFileUtils.toMultipartParts, is added as
     * is; freshToken is sent as the query key com.jallero.qs.UPLOAD_FILE_KEY with true or false.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @Multipart
    @POST("/Safe/UploadFile")
    Single<DefaultResponse> uploadSafeFiles(@Part List<MultipartBody.Part> files, @Query("com.jallero.qs.UPLOAD_FILE_KEY") boolean freshToken);

    // Safe Diary
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/SafeDiary/AddSafeDiary")
    Single<Response> addSafeDiary(@Body AddSafeDiaryRequest request);

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeDiary/GetSafeDiaryList")
    Single<Response<List<SafeDiary>>> getSafeDiaries(@Query("projectId") long projectId,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("pageSize") int pageSize,
                                                @Query("startTime") long startTime,
                                                @Query("endTime") long endTime);

    /**
     * Takes an int id, while the check-table and task lookups take long.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeDiary/GetSafeDiaryDetail")
    Single<Response<SafeDiaryDetail>> getSafeDiaryDetail(@Query("id") int id);

    /**
     * Same multipart shape as uploadSafeFiles but with no UPLOAD_FILE_KEY query and an
     * unparameterized Response reply.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @Multipart
    @POST("/SafeDiary/UploadFile")
    Single<Response> uploadSafeDiaryFiles(@Part List<MultipartBody.Part> files);

    // Material
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Material/GetList")
    Single<Response<List<SafeMaterial>>> getMaterialList(@Query("projectId") long projectId,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("startTime") long startTime,
                                                    @Query("endTime") long endTime);

    /**
     * Looks up one material record by int id.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Material/GetDetail")
    Single<Response<SafeMaterialDetail>> getMaterialDetail(@Query("id") int id);

    /**
     * Typed body serialized by the converter.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Material/AddMaterial")
    Single<Response> addMaterialAccept(@Body AddMaterialAcceptRequest request);

    /**
     * Like uploadSafeFiles, sends the com.jallero.qs.UPLOAD_FILE_KEY flag as a query next to the
     * multipart parts.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @Multipart
    @POST("/Material/UploadFile")
    Single<Response> uploadMaterialFiles(@Part List<MultipartBody.Part> files, @Query("com.jallero.qs.UPLOAD_FILE_KEY") boolean freshToken);


    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/Material/Download")
    Single<Response<MaterialType>> getMaterialTypes();

    /**
     * Unlike the UploadFile calls, this sends a converted request object rather than multipart
     * parts.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Material/UploadTicketImgs")
    Single<Response> uploadTicketImages(@Body UploadTicketImgsRequest request);

    // Safe Supervise
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/SafeSupervise/AddSafeSupervise")
    Single<Response> addSafeSupervise(@Body AddSafeSuperviseRequest request);

    /**
     * Same paging-then-range argument order as getSafeDiaries and getMaterialList.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSupervise/GetSafeSuperviseList")
    Single<Response<List<SafeSupervise>>> getSafeSuperviseList(@Query("projectId") long projectId,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("startTime") long startTime,
                                                          @Query("endTime") long endTime);

    /**
     * Looks up one record by int id, like the diary and material detail calls.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SafeSupervise/GetSafeSuperviseDetail")
    Single<Response<SafeSuperviseDetail>> getSafeSuperviseDetail(@Query("id") int id);

    /**
     * Same multipart shape as uploadSafeDiaryFiles, with no UPLOAD_FILE_KEY query.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @Multipart
    @POST("/SafeSupervise/UploadFile")
    Single<Response> uploadSafeSuperviseFiles(@Part List<MultipartBody.Part> files);

    // Inspect Score (考核打分)
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetTableList")
    Single<Response<List<CheckTable>>> getCheckTables();

    /**
     * Typed body; the reply is the unparameterized Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/CreateTask")
    Single<Response> createInspectScoreTask(@Body CreateInspectScoreRequest request);

    /**
     * Typed body; the reply is the unparameterized Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/UploadResult")
    Single<Response> uploadCheckTable(@Body UploadCheckTableRequest request);

    /**
     * The Java name id is sent as tableId; getTableDetail at the end sends the same request.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetTableById")
    Single<Response<CheckTableDetail>> getCheckTableById(@Query("tableId") long id);

    /**
     * Posts a CheckTicketResultBody through the converter.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/UploadCheckTicketResult")
    Single<Response> uploadCheckTicketResult(@Body CheckTicketResultBody request);

    /**
     * Templates are listed per task; getCheckTableTicketTemplates below sends the same call.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetCheckTicketTemplateList")
    Single<Response<List<TicketTemplate>>> getCheckTicketTemplates(@Query("taskId") long taskId);

    /**
     * id is sent as the id query parameter.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetTaskById")
    Single<Response<InspectScoreTaskDetail>> getScoreTaskById(@Query("id") long id);

    /**
     * All four keys are primitives and always sent; getCheckTableResultDetail takes the same keys
     * but with tableId in place of templateId.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetCheckTicketResult")
    Single<Response<TicketTemplateDetail>> getCheckTicketResult(@Query("taskId") long taskId,
                                                           @Query("orgId") long orgId,
                                                           @Query("orgType") int orgType,
                                                           @Query("templateId") long templateId);

    /**
     * Typed body; the reply is the unparameterized Response wrapper.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/AddOrgToTask")
    Single<Response> addOrgToTask(@Body AddOrgToTaskRequest request);

    /**
     * POST with only a query: Retrofit sends an empty body and taskId travels in the URL, e.g.
     * /CheckTable/EndTask?taskId=12; endInspectScoreTask sends the same call.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/EndTask")
    Single<Response> endCheckTask(@Query("taskId") long taskId);

    /**
     * inspectScoreTasks below sends the same GET.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetMyTasks")
    Single<Response<List<InspectScoreTask>>> getMyScoreTasks();

    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetResultDetail")
    Single<Response<CheckTableResult>> getCheckTableResultDetail(@Query("taskId") long taskId,
                                                            @Query("orgId") long orgId,
                                                            @Query("orgType") int orgType,
                                                            @Query("tableId") long tableId);

    /**
     * inspectScoreConfirm below posts the same request type to the same path.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/ConfirmResult")
    Single<DefaultResponse> confirmScore(@Body ComfirmSocreRequest request);

    // User Message
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/Account/FetchMsg")
    Single<DefaultResponse> fetchMsg(@Body RequestBody request);

    /**
     * Paged by pageIndex and pageSize only, with no project or time filter.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/MiPushMsg/GetList")
    Single<Response<List<UserMessage>>> getUserMessages(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // Manager Project
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/user/GetProjectsOfManager")
    Single<Response<List<ManagerProject>>> getManagerProjects();

    // Names the score and task screens use for the endpoints above
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("SafeStatistics/CompanyV2")
    Single<Response<ProjectStatistics>> getProjectStatistics(@Query("OrgId") long OrgId);

    /**
     * Same GET as getMyInspects; a change to one must be copied to the other.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/SpecialInspect/MyInspect")
    Single<Response<List<SpecialInspectTask>>> getInspectTasks();

    /**
     * Same request as getCheckTableById, with id sent as tableId.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetTableById")
    Single<Response<CheckTableDetail>> getTableDetail(@Query("tableId") long id);

    /**
     * Same request as getCheckTicketTemplates.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetCheckTicketTemplateList")
    Single<Response<List<TicketTemplate>>> getCheckTableTicketTemplates(@Query("taskId") long taskId);

    /**
     * Same bodiless POST as endCheckTask, with taskId in the URL.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/EndTask")
    Single<Response> endInspectScoreTask(@Query("taskId") long taskId);

    /**
     * Same GET as getMyScoreTasks.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetMyTasks")
    Single<Response<List<InspectScoreTask>>> inspectScoreTasks();

    /**
     * Same request as getCheckTableResultDetail, with the four keys in the same order.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @GET("/CheckTable/GetResultDetail")
    Single<Response<CheckTableResult>> getCheckTableResult(@Query("taskId") long taskId, @Query("orgId") long orgId,
                                                           @Query("orgType") int orgType, @Query("tableId") long tableId);

    /**
     * Same POST as confirmScore, using the same request type.
     */
    @retrofit2.http.Headers("Domain-Name: qcapplication")
    @POST("/CheckTable/ConfirmResult")
    Single<DefaultResponse> inspectScoreConfirm(@Body ComfirmSocreRequest request);
}
