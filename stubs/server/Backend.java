/*
 * Stands in for the app's backend server: the state (seed data plus everything the app uploads)
 * and the endpoints of ApiService and VoiceApi, answered in the shapes of the app's own models.
 * Times are epoch seconds; list dates are "yyyy-MM-dd HH:mm:ss" strings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Backend {

    interface Endpoint {
        Object serve(BackendServer.Req r) throws Exception;
    }

    private static final String[] STAGES = {"", "待整改", "待复查", "待确认", "复查未通过", "确认退回", "已闭合"};
    private static final String[] COLORS = {"#F44336", "#FF9800", "#2196F3", "#4CAF50", "#9C27B0"};

    final String base;
    private final JsonObject seed;
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> secured = new HashMap<>();
    private final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> orgs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> problems = new LinkedHashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> safes = new ArrayList<>();
    private final List<JsonObject> diaries = new ArrayList<>();
    private final List<JsonObject> supervises = new ArrayList<>();
    private final List<JsonObject> materials = new ArrayList<>();
    private final List<JsonObject> specials = new ArrayList<>();
    private final List<JsonObject> scoreTasks = new ArrayList<>();
    private final Map<String, JsonObject> scoreResults = new HashMap<>();
    private final Map<String, JsonArray> ticketResults = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> usage = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private final Map<Long, String> pushIds = new HashMap<>();
    private final long tokenTtl = Long.getLong("qs.server.tokenTtl", 7 * 86400L);
    private long nextId = 1;

    Backend(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("Accounts")) accounts.put(l(e, "Id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("Orgs")) orgs.put(l(e, "Id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("Problem")) problems.put(l(e, "Id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("Messages")) messages.add(with(e.getAsJsonObject().deepCopy(), "ItemId", 0, "CustomData", ""));
        // each building's drawing (its PathId) is served as the seed's plan image under /File/
        byte[] drawing = Base64.getDecoder().decode(s(seed, "Drawing"));
        for (String id : seed.getAsJsonObject("Projects").keySet()) {
            for (String[] b : buildings(Long.parseLong(id)).values()) if (!b[1].isEmpty()) files.put(b[1], drawing);
        }
        routes();
    }

    // ---- routing and the token check ----

    private void routes() {
        open("POST /Account/Login", this::login);
        open("GET /user/GetApiBaseUrlByUser", r -> accountByName(r.q("userName")) == null ? fail("用户不存在") : ok(base));
        open("GET /Public/GetAndroidVersion", r -> ok(version()));
        open("GET /Safe/Detail", this::detailPage);
        open("GET /SafeStatistics/Ledger", this::ledgerPage);
        on("POST /api/User/UpdatePassword", this::updatePassword);
        on("POST /Account/LoginRecord", this::recordUsage);
        on("GET /Menu/NewSafe", r -> with(envelope(true, "成功", 200), "SafeMenu", seed.get("SafeMenu")));
        on("GET /Menu/Report", r -> with(envelope(true, "成功", 200), "DataMenu", seed.get("ReportMenu")));
        on("GET /Project/GetProjectListV2", r -> ok(orgProjects(l(r.user, "OrgId"))));
        on("GET /BasicData/DownLoadInfo", r -> ok(basicData(r.ql("orgId") != 0 ? r.ql("orgId") : l(r.user, "OrgId"))));
        on("POST /Other/SubmitFeedback", this::submitFeedback);
        on("GET /BasicData/GetBasicDataChange", r -> ok(dataVersions()));
        on("GET /BasicData/GetProjectVersion", r -> ok(arr(o("VersionName", "project", "Type", 0, "Version", l(project(r.ql("projectId")), "Version")))));
        on("GET /BasicData/GetSelection", r -> ok(o("Version", dataVersion("selection"), "Selection", seed.get("Selection"), "SelectionLevel", seed.get("SelectionLevel"))));
        on("GET /BasicData/GetProjectBasicData", this::projectBasicData);
        on("GET /BasicData/GetSafeProblem", r -> ok(o("Problem", seed.get("Problem"), "ProblemType", seed.get("ProblemType"))));
        on("GET /BasicData/GetTeams", r -> ok(o("TeamModel", seed.get("Team"), "Version", dataVersion("team"))));
        on("GET /safeSummary/getcompanysafe", this::companySafe);
        on("GET /SafeSummary/GetAllSafe", r -> ok(safeAnalysis(r, false)));
        on("GET /SafeSummary/GetSafeClosed", r -> ok(safeAnalysis(r, true)));
        on("GET /SafeSummary/GetSubSafe", this::subSafe);
        on("GET /SafeSummary/GetPeopleSafe", this::peopleSafe);
        on("GET /SafeStatistics/CompanyV2", this::companyStatistics);
        on("GET /SafeStatistics/GetProblemsForProject", this::projectCounters);
        on("GET /SafeStatistics/GetSafeInspectListV3", this::safeInspectList);
        on("GET /SafeStatistics/GetSafeSummaryOfProject", this::projectSummary);
        on("POST /SpecialInspect/AddSpecialInspectNew", this::addSpecialInspect);
        on("POST /SpecialInspect/EndSpecialInspectNew", this::endSpecialInspect);
        on("GET /SpecialInspect/MyInspect", this::myInspects);
        on("GET /SpecialInspect/GetMyInspectDetail", this::myInspectDetail);
        on("POST /Safe/Confirm", this::confirm);
        on("GET /Safe/GetSafeWaitCorrect", r -> waitList(r, 1, 4, 5));
        on("GET /Safe/GetSafeWaitValidate", r -> waitList(r, 2));
        on("GET /Safe/GetSafeWaitConfirm", r -> waitList(r, 3));
        on("POST /Safe/Inspect", this::inspect);
        on("POST /Safe/Correct", this::correct);
        on("POST /Safe/Validate", this::validate);
        on("POST /Safe/AssignTask", this::assignTask);
        on("GET /Safe/GetSafeListFilter", this::safeListFilter);
        on("GET /Safe/GetSafeList", this::safeList);
        on("POST /Safe/UploadFile", this::uploadFiles);
        on("POST /SafeDiary/AddSafeDiary", this::addDiary);
        on("GET /SafeDiary/GetSafeDiaryList", this::diaryList);
        on("GET /SafeDiary/GetSafeDiaryDetail", this::diaryDetail);
        on("POST /SafeDiary/UploadFile", this::uploadFiles);
        on("GET /Material/GetList", this::materialList);
        on("GET /Material/GetDetail", this::materialDetail);
        on("POST /Material/AddMaterial", this::addMaterial);
        on("POST /Material/UploadFile", this::uploadFiles);
        on("GET /Material/Download", r -> ok(o("Material", seed.get("Material"), "Content", seed.get("MaterialContent"))));
        on("POST /Material/UploadTicketImgs", this::uploadTickets);
        on("POST /SafeSupervise/AddSafeSupervise", this::addSupervise);
        on("GET /SafeSupervise/GetSafeSuperviseList", this::superviseList);
        on("GET /SafeSupervise/GetSafeSuperviseDetail", this::superviseDetail);
        on("POST /SafeSupervise/UploadFile", this::uploadFiles);
        on("GET /CheckTable/GetTableList", r -> ok(map(seed.getAsJsonArray("CheckTables"), t -> o("Id", l(t, "Id"), "Name", s(t, "Name")))));
        on("POST /CheckTable/CreateTask", this::createScoreTask);
        on("POST /CheckTable/UploadResult", this::uploadScore);
        on("GET /CheckTable/GetTableById", r -> checkTable(r.ql("tableId")) == null ? fail("检查表不存在") : ok(checkTable(r.ql("tableId"))));
        on("POST /CheckTable/UploadCheckTicketResult", this::uploadTicketResult);
        on("GET /CheckTable/GetCheckTicketTemplateList", r -> ok(map(seed.getAsJsonArray("TicketTemplates"), t -> o("Id", l(t, "Id"), "Title", s(t, "Title")))));
        on("GET /CheckTable/GetTaskById", this::scoreTaskDetail);
        on("GET /CheckTable/GetCheckTicketResult", this::ticketResult);
        on("POST /CheckTable/AddOrgToTask", this::addOrgToTask);
        on("POST /CheckTable/EndTask", this::endScoreTask);
        on("GET /CheckTable/GetMyTasks", this::myScoreTasks);
        on("GET /CheckTable/GetResultDetail", this::scoreResult);
        on("POST /CheckTable/ConfirmResult", this::confirmScore);
        on("POST /Account/FetchMsg", r -> {
            pushIds.put(l(r.user, "Id"), s(r.json(), "miRegId"));
            return envelope(true, "成功", 200);
        });
        on("GET /MiPushMsg/GetList", this::userMessages);
        on("GET /user/GetProjectsOfManager", this::managerProjects);
        on("POST /mkln", this::matchVoice);
    }

    private void open(String key, Endpoint e) {
        open.put(key.toLowerCase(Locale.ROOT), e);
    }

    private void on(String key, Endpoint e) {
        secured.put(key.toLowerCase(Locale.ROOT), e);
    }

    Object serve(BackendServer.Req r) throws Exception {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        if (r.method.equals("GET") && path.startsWith("/File/")) {
            byte[] data = files.get(path.substring(6));
            return data == null ? new BackendServer.Reply(404, "text/plain", new byte[0])
                    : new BackendServer.Reply(200, "application/octet-stream", data);
        }
        String key = (r.method + " " + path).toLowerCase(Locale.ROOT);
        Endpoint endpoint = open.get(key);
        if (endpoint == null) {
            endpoint = secured.get(key);
            if (endpoint == null) {
                return new BackendServer.Reply(404, "application/json;charset=UTF-8", bytes(fail("未知接口 " + r.path)));
            }
            Object[] token = r.authorization == null || !r.authorization.startsWith("BasicAuth ") ? null
                    : tokens.get(r.authorization.substring(10).trim());
            if (token == null || now() - (Long) token[1] > tokenTtl) {
                return new BackendServer.Reply(403, "application/json;charset=UTF-8", bytes(envelope(false, "登录已失效，请重新登录", 403)));
            }
            r.user = accounts.get((Long) token[0]);
        }
        return endpoint.serve(r);
    }

    // ---- accounts ----

    private Object login(BackendServer.Req r) {
        JsonObject body = r.json();
        JsonObject account = accountByName(s(body, "Name"));
        if (account == null || !s(account, "Password").equals(s(body, "Password"))) {
            return envelope(false, "用户名或密码错误", 401);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{l(account, "Id"), now()});
        JsonObject org = orgs.get(l(account, "OrgId"));
        int orgType = (int) l(org, "Type");
        return with(envelope(true, "登录成功", 200), "User", o("Id", l(account, "Id"), "Name", s(account, "Name"),
                "Org_Id", l(org, "Id"), "OrgType", orgType, "OrgName", s(org, "Name"), "ProjectId", orgType == 3 ? l(org, "Id") : 0,
                "Role_Id", l(account, "RoleId"), "RoldName", s(account, "RoleName"), "RealName", s(account, "RealName"), "Token", token));
    }

    private Object updatePassword(BackendServer.Req r) {
        JsonObject body = r.json();
        if (!s(r.user, "Password").equals(s(body, "OldPassword"))) {
            return fail("原密码错误");
        }
        if (s(body, "NewPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        r.user.addProperty("Password", s(body, "NewPassword"));
        return ok(true);
    }

    private Object recordUsage(BackendServer.Req r) {
        for (JsonElement e : arr(r.json(), "data")) usage.add(e.getAsJsonObject());
        return ok(usage.size());
    }

    private Object submitFeedback(BackendServer.Req r) {
        String text = s(r.json(), "Text");
        if (text.trim().isEmpty()) {
            return envelope(false, "反馈内容不能为空", 400);
        }
        feedback.add(o("UserId", l(r.user, "Id"), "Text", text, "Time", now()));
        return envelope(true, "提交成功", 200);
    }

    private JsonObject version() {
        JsonObject v = seed.getAsJsonObject("Version").deepCopy();
        if (System.getProperty("qs.server.versionCode") != null) v.addProperty("versionCode", Integer.getInteger("qs.server.versionCode"));
        if (System.getProperty("qs.server.versionName") != null) v.addProperty("versionName", System.getProperty("qs.server.versionName"));
        JsonObject text = v.getAsJsonObject("ZH_CN");
        if (s(text, "downloadUrl").isEmpty()) {
            // the package offered: a placeholder file under /File/ named after the version
            String name = "zzt_qs_" + s(v, "versionName") + ".apk";
            files.put(name, ("placeholder package " + s(v, "versionName")).getBytes(StandardCharsets.UTF_8));
            text.addProperty("downloadUrl", base + "/File/" + name);
        }
        return v;
    }

    private JsonObject accountByName(String name) {
        for (JsonObject a : accounts.values()) if (s(a, "Name").equals(name)) return a;
        return null;
    }

    private String realName(long accountId) {
        JsonObject a = accounts.get(accountId);
        return a == null ? "" : s(a, "RealName");
    }

    private Object userMessages(BackendServer.Req r) {
        List<JsonObject> mine = filter(messages, m -> l(m, "To") == 0 || l(m, "To") == l(r.user, "Id"));
        Collections.reverse(mine);
        return ok(page(mine, r, m -> {
            JsonObject copy = m.deepCopy();
            copy.remove("To");
            return copy;
        }));
    }

    private void notify(long to, String title, String content, long itemId) {
        if (to > 0) messages.add(o("To", to, "Title", title, "Content", content, "MsgType", 1,
                "CustomData", safe(itemId) == null ? "" : o("DetailLink", base + "/Safe/Detail?id=" + itemId).toString(),
                "Sender", "系统", "SendTime", date(now()), "ItemId", itemId));
    }

    // ---- organisations, projects, basic data ----

    private List<JsonObject> subtree(long orgId) {
        List<JsonObject> out = new ArrayList<>();
        if (orgs.containsKey(orgId)) out.add(orgs.get(orgId));
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject org : orgs.values()) if (l(org, "ParendId") == l(out.get(i), "Id")) out.add(org);
        }
        return out;
    }

    private Set<Long> projectsUnder(long orgId) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject org : subtree(orgId)) if (l(org, "Type") == 3) ids.add(l(org, "Id"));
        return ids;
    }

    private JsonArray orgProjects(long orgId) {
        return map(subtree(orgId), org -> o("Id", l(org, "Id"), "Name", s(org, "Name"), "Type", l(org, "Type"), "ParendId", l(org, "ParendId"), "Image", ""));
    }

    private String orgName(long orgId) {
        return orgs.containsKey(orgId) ? s(orgs.get(orgId), "Name") : "";
    }

    private JsonObject project(long projectId) {
        JsonObject p = seed.getAsJsonObject("Projects").getAsJsonObject(String.valueOf(projectId));
        return p != null ? p : o("Version", 0, "Managers", arr(), "ResponsibilityPeople", arr(), "ValidatePeople", arr(), "ResponsibilityUnit", arr(), "Building", arr());
    }

    private long dataVersion(String name) {
        return l(seed.getAsJsonObject("DataVersions"), name);
    }

    private JsonArray dataVersions() {
        JsonArray out = new JsonArray();
        int type = 0;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("DataVersions").entrySet()) {
            out.add(o("VersionName", e.getKey(), "Type", type++, "Version", e.getValue()));
        }
        return out;
    }

    private JsonObject basicData(long orgId) {
        JsonArray orgUsers = map(subtree(orgId), org -> o("OrdId", l(org, "Id"), "OrgName", s(org, "Name"),
                "Persons", map(filter(accounts.values(), a -> l(a, "OrgId") == l(org, "Id")), a -> o("OrgId", l(org, "Id"),
                        "PersonsId", l(a, "Id"), "RealName", s(a, "RealName"), "Post", s(a, "Post"), "UserName", s(a, "Name")))));
        return o("Selection", o("Version", dataVersion("selection"), "Selection", seed.get("Selection"), "SelectionLevel", seed.get("SelectionLevel")),
                "Problem", o("Version", dataVersion("problem"), "Problem", seed.get("Problem"), "ProblemType", seed.get("ProblemType")),
                "PersonsItem", o("Version", dataVersion("user"), "OrgUser", orgUsers),
                "Team", o("Version", dataVersion("team"), "TeamModel", seed.get("Team")),
                "Project", o("Version", dataVersion("orgProject"), "OrgProject", orgProjects(orgId)));
    }

    private Object projectBasicData(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        if (!orgs.containsKey(projectId) || l(orgs.get(projectId), "Type") != 3) {
            return envelope(false, "项目不存在", 404);
        }
        JsonObject p = project(projectId);
        return with(envelope(true, "成功", 200), "Safe", o("Building", p.get("Building"), "Image", arr(),
                "ResponsibilityUnit", p.get("ResponsibilityUnit"), "SafeLevel", seed.get("SafeLevel"),
                "ResponsibilityPeople", people(arr(p, "ResponsibilityPeople")), "ValidatePeople", people(arr(p, "ValidatePeople")),
                "Version", l(p, "Version")));
    }

    private JsonArray people(JsonArray ids) {
        return map(ids, id -> {
            JsonObject a = accounts.get(id.getAsLong());
            return o("Id", id.getAsLong(), "UserName", s(a, "RealName"), "Post", s(a, "Post"));
        });
    }

    private Object managerProjects(BackendServer.Req r) {
        long me = l(r.user, "Id");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("Projects").entrySet()) {
            for (JsonElement m : arr(p.getValue().getAsJsonObject(), "Managers")) {
                if (m.getAsLong() == me) out.add(o("Id", Long.parseLong(p.getKey()), "Name", orgName(Long.parseLong(p.getKey()))));
            }
        }
        return ok(out);
    }

    /** Building id to its name path ("1号楼 1层") and drawing id, for one project. */
    private Map<Long, String[]> buildings(long projectId) {
        Map<Long, String[]> out = new HashMap<>();
        flatten(arr(project(projectId), "Building"), "", out);
        return out;
    }

    private void flatten(JsonArray nodes, String prefix, Map<Long, String[]> out) {
        for (JsonElement n : nodes) {
            String name = (prefix + " " + s(n, "Name")).trim();
            out.put(l(n, "Id"), new String[]{name, s(n, "PathId")});
            flatten(arr(n.getAsJsonObject(), "Child"), name, out);
        }
    }

    private String buildingName(long projectId, long buildingId, String custom) {
        String[] b = buildings(projectId).get(buildingId);
        return b != null ? b[0] : custom;
    }

    private String named(String array, long id) {
        for (JsonElement e : seed.getAsJsonArray(array)) if (l(e, "Id") == id) return s(e, "Name");
        return "";
    }

    private String selectionPath(long id) {
        for (JsonElement e : seed.getAsJsonArray("Selection")) {
            if (l(e, "Id") == id) {
                String parent = l(e, "ParentId") > 0 ? selectionPath(l(e, "ParentId")) : "";
                return (parent + " " + s(e, "Name")).trim();
            }
        }
        return "";
    }

    // ---- files ----

    private Object uploadFiles(BackendServer.Req r) throws Exception {
        List<BackendServer.Part> parts = r.parts();
        if (parts.isEmpty()) {
            return envelope(false, "没有上传文件", 400);
        }
        JsonArray ids = new JsonArray();
        for (BackendServer.Part part : parts) {
            String md5 = md5(part.data);
            files.put(md5, part.data);
            if (!part.name.isEmpty()) files.put(part.name, part.data);
            if (part.filename != null && part.filename.endsWith(".mp4")) files.put(md5 + ".mp4", part.data);
            ids.add(md5);
        }
        return with(envelope(true, "上传成功", 200), "Data", ids);
    }

    private JsonArray urls(JsonArray ids) {
        JsonArray out = new JsonArray();
        // an empty name (an empty photo group sent as [""]) names no file
        for (JsonElement id : ids) if (!id.getAsString().isEmpty()) out.add(base + "/File/" + id.getAsString() + (files.containsKey(id.getAsString() + ".mp4") ? ".mp4" : ""));
        return out;
    }

    // ---- safety records: inspect, correct, validate, confirm ----

    private Object inspect(BackendServer.Req r) {
        JsonObject b = r.json();
        for (JsonObject old : safes) {
            if (!s(b, "UUID").isEmpty() && s(old, "UUID").equals(s(b, "UUID"))) {
                return with(envelope(false, "该巡检已上传", 103), "Data", o("Url", detailUrl(old)));
            }
        }
        long projectId = l(b, "ProjectId") != 0 ? l(b, "ProjectId") : l(r.user, "OrgId");
        JsonObject problem = problems.get(l(b, "ProblemId"));
        if (problem == null || !orgs.containsKey(projectId)) {
            return envelope(false, problem == null ? "问题不存在" : "项目不存在", 400);
        }
        long level = l(b, "SafeLevel") > 0 ? l(b, "SafeLevel") : Math.max(1, l(problem, "SafeLevel"));
        long inspectTime = sec(l(b, "InspectTime")) > 0 ? sec(l(b, "InspectTime")) : now();
        JsonObject rec = o("Id", nextId++, "UUID", s(b, "UUID"), "ProjectId", projectId, "BuildingId", l(b, "BuddingId"),
                "CustomLocation", s(b, "CustomLocation"), "ProblemId", l(b, "ProblemId"), "ProblemSupply", s(b, "ProblemSupply"),
                "SafeLevel", level, "DeadLine", sec(l(b, "DeadLine")), "InspectTime", inspectTime,
                "PositionX", d(b, "PositionX"), "PositionY", d(b, "PositionY"), "InspectText", s(b, "Remark"),
                "InspectImage", arr(b, "Md5"), "ResponsibilityUnitId", l(b, "ResponsibilityUnitId"),
                "ResponsibilityPeopleId", l(b, "ResponsibilityPeopleId"), "ValidateUserId", l(b, "ValidateUserId"),
                "SpecialInspectId", l(b, "SpecialInspectNewId"), "CheckTaskId", l(b, "checkTaskId"), "VoiceText", s(b, "VoiceText"),
                "CreatorId", l(r.user, "Id"), "Stage", 1, "UploadTime", now(), "CorrectImage", arr(), "ValidateImage", arr());
        safes.add(rec);
        notify(l(rec, "ResponsibilityPeopleId"), "新的待整改隐患", s(problem, "Name"), l(rec, "Id"));
        return with(envelope(true, "上传成功", 200), "Data", o("Url", detailUrl(rec)));
    }

    private Object correct(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject rec = safe(l(b, "Id"));
        if (rec == null || !(stage(rec) == 1 || stage(rec) == 4 || stage(rec) == 5)) {
            return envelope(false, rec == null ? "隐患不存在" : "该隐患不在待整改状态", 400);
        }
        long time = sec(l(b, "CorrectTime")) > 0 ? sec(l(b, "CorrectTime")) : now();
        with(rec, "CorrectTime", time, "CorrectText", s(b, "Remark"), "CorrectImage", arr(b, "Md5"), "CorrectUserId", l(r.user, "Id"), "Stage", 2);
        notify(l(rec, "ValidateUserId"), "新的待复查隐患", problemName(rec), l(rec, "Id"));
        return with(envelope(true, "整改已提交", 200), "Data", o("Url", detailUrl(rec)));
    }

    private Object validate(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject rec = safe(l(b, "Id"));
        if (rec == null || stage(rec) != 2) {
            return envelope(false, rec == null ? "隐患不存在" : "该隐患不在待复查状态", 400);
        }
        boolean pass = b.has("IsValidate") && b.get("IsValidate").getAsBoolean();
        long time = sec(l(b, "Time")) > 0 ? sec(l(b, "Time")) : now();
        with(rec, "ValidateTime", time, "ValidateText", s(b, "Remark"), "ValidateImage", arr(b, "Md5"), "ValidatorId", l(r.user, "Id"), "Stage", pass ? 3 : 4);
        if (!pass) notify(l(rec, "ResponsibilityPeopleId"), "隐患复查未通过", problemName(rec), l(rec, "Id"));
        return with(envelope(true, "复查已提交", 200), "Data", o("Url", detailUrl(rec)));
    }

    private Object confirm(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject rec = safe(l(b, "Id"));
        if (rec == null || stage(rec) != 3) {
            return fail(rec == null ? "隐患不存在" : "该隐患不在待确认状态");
        }
        boolean pass = b.has("IsValidate") && b.get("IsValidate").getAsBoolean();
        with(rec, "ConfirmTime", sec(l(b, "Time")) > 0 ? sec(l(b, "Time")) : now(), "ConfirmRemark", s(b, "Remark"), "Stage", pass ? 6 : 5);
        if (!pass) notify(l(rec, "ResponsibilityPeopleId"), "隐患确认退回", problemName(rec), l(rec, "Id"));
        return ok(l(rec, "Id"));
    }

    private Object assignTask(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject rec = safe(l(b, "Id"));
        if (rec == null || !accounts.containsKey(l(b, "AssignTo"))) {
            return fail(rec == null ? "隐患不存在" : "人员不存在");
        }
        rec.addProperty("ResponsibilityPeopleId", l(b, "AssignTo"));
        notify(l(b, "AssignTo"), "隐患已转派给您", problemName(rec), l(rec, "Id"));
        return ok(l(rec, "Id"));
    }

    private Object waitList(BackendServer.Req r, int... stages) {
        long projectId = r.ql("projectId");
        List<JsonObject> list = filter(safes, rec -> l(rec, "ProjectId") == projectId && contains(stages, stage(rec)));
        JsonArray images = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject rec : list) {
            for (String key : new String[]{"InspectImage", "CorrectImage", "ValidateImage"}) {
                for (JsonElement id : arr(rec, key)) {
                    if (seen.add(id.getAsString())) images.add(o("Id", id.getAsString(), "Path", base + "/File/" + id.getAsString()));
                }
            }
            String[] building = buildings(projectId).get(l(rec, "BuildingId"));
            if (building != null && !building[1].isEmpty() && seen.add(building[1])) images.add(o("Id", building[1], "Path", base + "/File/" + building[1]));
        }
        return with(envelope(true, "成功", 200), "Safe", o("Safe", map(list, this::safeEntity), "Image", images));
    }

    private JsonObject safeEntity(JsonObject rec) {
        long projectId = l(rec, "ProjectId");
        String[] building = buildings(projectId).get(l(rec, "BuildingId"));
        return o("Id", l(rec, "Id"), "UUID", s(rec, "UUID"), "ProjectId", projectId, "ProjectName", orgName(projectId),
                "BuildingId", l(rec, "BuildingId"), "BuildingName", building != null ? building[0] : s(rec, "CustomLocation"),
                "BuildingImage", building != null ? building[1] : "", "ProblemId", l(rec, "ProblemId"), "ProblemName", problemName(rec),
                "ProblemSupply", s(rec, "ProblemSupply"), "SafeLevel", l(rec, "SafeLevel"), "SafeLevelName", named("SafeLevel", l(rec, "SafeLevel")),
                "Stage", stage(rec), "StageName", STAGES[stage(rec)], "PositionX", d(rec, "PositionX"), "PositionY", d(rec, "PositionY"),
                "InspectTime", l(rec, "InspectTime"), "CorrectTime", l(rec, "CorrectTime"), "ValidateTime", l(rec, "ValidateTime"),
                "InspectText", s(rec, "InspectText"), "CorrectText", s(rec, "CorrectText"), "ValidateText", s(rec, "ValidateText"),
                "InspectUser", realName(l(rec, "CreatorId")), "CorrectUser", realName(l(rec, "CorrectUserId")), "ValidateUser", realName(l(rec, "ValidatorId")),
                "ResponsibilityUnitId", l(rec, "ResponsibilityUnitId"), "ResponsibilityUnitName", unitName(rec),
                "ResponsibilityPeopleId", l(rec, "ResponsibilityPeopleId"), "ResponsibilityPeople", realName(l(rec, "ResponsibilityPeopleId")),
                "DeadLine", l(rec, "DeadLine"), "Url", detailUrl(rec), "SpecialInspectId", l(rec, "SpecialInspectId") == 0 ? -1 : l(rec, "SpecialInspectId"),
                "InspectImage", arr(rec, "InspectImage"), "CorrectImage", arr(rec, "CorrectImage"), "ValidateImage", arr(rec, "ValidateImage"));
    }

    private Object safeListFilter(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        Set<Long> creators = new LinkedHashSet<>();
        for (JsonObject rec : safes) if (l(rec, "ProjectId") == projectId) creators.add(l(rec, "CreatorId"));
        JsonArray responsible = map(arr(project(projectId), "ResponsibilityPeople"), id -> o("Id", id.getAsLong(), "RealName", realName(id.getAsLong())));
        return ok(o("Creators", map(creators, id -> o("Id", id, "RealName", realName(id))), "ResponsibilityPeoples", responsible));
    }

    private Object safeList(BackendServer.Req r) {
        Set<Long> projects = r.ql("projectId") != 0 ? single(r.ql("projectId")) : projectsUnder(l(r.user, "OrgId"));
        long stage = r.ql("stage"), level = r.ql("level"), creator = r.ql("creatorId"), responsible = r.ql("responsibilityPeopleId");
        List<JsonObject> list = filter(safes, rec -> projects.contains(l(rec, "ProjectId")) && (stage == 0 || stageFilter(rec) == stage)
                && (level == 0 || (level == 4 ? red(rec) : l(rec, "SafeLevel") == level))
                && (creator == 0 || l(rec, "CreatorId") == creator) && (responsible == 0 || l(rec, "ResponsibilityPeopleId") == responsible)
                && inRange(l(rec, "InspectTime"), r));
        return ok(page(newestFirst(list, "InspectTime"), r, rec -> o("id", l(rec, "Id"), "problemName", problemName(rec),
                "building", buildingName(l(rec, "ProjectId"), l(rec, "BuildingId"), s(rec, "CustomLocation")),
                "createTime", date(l(rec, "InspectTime")), "deadLine", l(rec, "DeadLine") > 0 ? date(l(rec, "DeadLine")) : "",
                "creator", realName(l(rec, "CreatorId")), "responsibilityPeople", realName(l(rec, "ResponsibilityPeopleId")),
                "stage", STAGES[stage(rec)], "safeLevel", named("SafeLevel", l(rec, "SafeLevel")), "detailUrl", detailUrl(rec))));
    }

    private Object detailPage(BackendServer.Req r) {
        JsonObject rec = safe(r.ql("id"));
        if (rec == null) {
            return new BackendServer.Reply(404, "text/html;charset=UTF-8", "<html><body>隐患不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject e = with(safeEntity(rec), "ConfirmRemark", s(rec, "ConfirmRemark"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>隐患详情</title></head><body><table>");
        for (String[] row : new String[][]{{"项目", "ProjectName"}, {"部位", "BuildingName"}, {"问题", "ProblemName"}, {"级别", "SafeLevelName"},
                {"状态", "StageName"}, {"检查人", "InspectUser"}, {"检查描述", "InspectText"}, {"整改人", "ResponsibilityPeople"},
                {"整改描述", "CorrectText"}, {"复查描述", "ValidateText"}, {"确认意见", "ConfirmRemark"}}) {
            html.append("<tr><th>").append(row[0]).append("</th><td>").append(s(e, row[1]).replace("<", "&lt;")).append("</td></tr>");
        }
        html.append("</table>");
        for (JsonElement url : urls(arr(rec, "InspectImage"))) html.append("<img width=\"200\" src=\"").append(url.getAsString()).append("\">");
        return new BackendServer.Reply(200, "text/html;charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The web page a dashboard menu tile opens: the hazards under an organisation, newest first, each linking its detail. */
    private Object ledgerPage(BackendServer.Req r) {
        Set<Long> projects = projectsUnder(r.ql("OrgId"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>隐患台账</title></head><body><table>");
        for (JsonObject rec : newestFirst(filter(safes, rec -> projects.contains(l(rec, "ProjectId"))), "InspectTime")) {
            html.append("<tr><td>").append(orgName(l(rec, "ProjectId"))).append("</td><td><a href=\"").append(detailUrl(rec)).append("\">")
                    .append(problemName(rec).replace("<", "&lt;")).append("</a></td><td>").append(STAGES[stage(rec)]).append("</td></tr>");
        }
        return new BackendServer.Reply(200, "text/html;charset=UTF-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject safe(long id) {
        for (JsonObject rec : safes) if (l(rec, "Id") == id) return rec;
        return null;
    }

    private String detailUrl(JsonObject rec) {
        return base + "/Safe/Detail?id=" + l(rec, "Id");
    }

    private int stage(JsonObject rec) {
        return (int) l(rec, "Stage");
    }

    /** The record list's stage filter: 1 waiting for correction, 2 waiting for validation, 3 closed. */
    private int stageFilter(JsonObject rec) {
        return closed(rec) ? 3 : stage(rec) == 2 ? 2 : 1;
    }

    private boolean closed(JsonObject rec) {
        return stage(rec) == 3 || stage(rec) == 6;
    }

    /** Open and past its deadline. */
    private boolean overdue(JsonObject rec) {
        return !closed(rec) && l(rec, "DeadLine") > 0 && now() > l(rec, "DeadLine");
    }

    /** A red-line problem is one the basic data marks with the highest level (3). */
    private boolean red(JsonObject rec) {
        JsonObject p = problems.get(l(rec, "ProblemId"));
        return p != null && l(p, "SafeLevel") == 3;
    }

    private String problemName(JsonObject rec) {
        JsonObject p = problems.get(l(rec, "ProblemId"));
        return p == null ? "" : s(p, "Name");
    }

    private String unitName(JsonObject rec) {
        for (JsonElement u : arr(project(l(rec, "ProjectId")), "ResponsibilityUnit")) {
            if (l(u, "Id") == l(rec, "ResponsibilityUnitId")) return s(u, "Name");
        }
        return "";
    }

    // ---- counters, statistics, rankings, summaries ----

    private Object projectCounters(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        int redTotal = 0, overdueRed = 0, ordinary = 0, overdueOrdinary = 0, open = 0;
        for (JsonObject rec : safes) {
            if (l(rec, "ProjectId") != projectId) continue;
            if (red(rec)) {
                redTotal++;
                if (overdue(rec)) overdueRed++;
            } else {
                ordinary++;
                if (overdue(rec)) overdueOrdinary++;
            }
            if (!closed(rec)) open++;
        }
        return ok(o("RedTotal", redTotal, "OverdueRed", overdueRed, "OrdinaryTotal", ordinary, "OverdueOrdinary", overdueOrdinary, "ClosureTotal", open));
    }

    /** type: 0 red-line overdue, 1 red-line, 2 normal overdue, 3 normal, 4 not yet closed. */
    private boolean ofType(JsonObject rec, long type) {
        switch ((int) type) {
            case 0: return red(rec) && overdue(rec);
            case 1: return red(rec);
            case 2: return !red(rec) && overdue(rec);
            case 3: return !red(rec);
            default: return !closed(rec);
        }
    }

    private Object safeInspectList(BackendServer.Req r) {
        Set<Long> projects = projectsUnder(r.ql("orgId"));
        long type = r.ql("type"), level = r.ql("inspectLevel");
        List<JsonObject> list = filter(safes, rec -> projects.contains(l(rec, "ProjectId")) && ofType(rec, type)
                && (level == 0 || l(rec, "SafeLevel") == level) && inRange(l(rec, "InspectTime"), r));
        return ok(page(newestFirst(list, "InspectTime"), r, rec -> o("Problem", problemName(rec), "Project", orgName(l(rec, "ProjectId")),
                "Position", buildingName(l(rec, "ProjectId"), l(rec, "BuildingId"), s(rec, "CustomLocation")),
                "PersonLiable", realName(l(rec, "ResponsibilityPeopleId")), "InspectUser", realName(l(rec, "CreatorId")),
                "InspectTime", l(rec, "InspectTime"), "Deadline", l(rec, "DeadLine"), "Url", detailUrl(rec))));
    }

    private Object companyStatistics(BackendServer.Req r) {
        long orgId = r.ql("OrgId") != 0 ? r.ql("OrgId") : l(r.user, "OrgId");
        Set<Long> projects = projectsUnder(orgId);
        List<JsonObject> list = filter(safes, rec -> projects.contains(l(rec, "ProjectId")));
        int companies = 0;
        for (JsonObject org : subtree(orgId)) if (branch(org)) companies++;
        JsonArray created = new JsonArray(), closedSeries = new JsonArray();
        long today = now() - now() % 86400;
        for (int day = 6; day >= 0; day--) {
            long from = today - day * 86400L, to = from + 86400;
            created.add(filter(list, rec -> l(rec, "InspectTime") >= from && l(rec, "InspectTime") < to).size());
            closedSeries.add(filter(list, rec -> closed(rec) && l(rec, "ValidateTime") >= from && l(rec, "ValidateTime") < to).size());
        }
        return ok(o("ProjectTotal", projects.size(), "CompanyTotal", companies, "SafeTotal", list.size(),
                "CloseTotal", filter(list, this::closed).size(), "RedLineOverdueCount", filter(list, rec -> ofType(rec, 0)).size(),
                "RedLineProblemCount", filter(list, rec -> ofType(rec, 1)).size(), "NormalOverdueCount", filter(list, rec -> ofType(rec, 2)).size(),
                "NormalProblemCount", filter(list, rec -> ofType(rec, 3)).size(), "Menu", map(seed.getAsJsonArray("StatisticsMenu"), m -> s(m, "Url").startsWith("/")
                        ? with(m.getAsJsonObject().deepCopy(), "Url", base + s(m, "Url") + "?OrgId=" + orgId) : m), "StartDate", today - 6 * 86400L,
                "Lately", arr(o("Name", "新增隐患", "Data", created), o("Name", "闭合隐患", "Data", closedSeries))));
    }

    /** An organisation (type 2) below the top one (whose parent id is -1): a branch company. */
    private static boolean branch(JsonObject org) {
        return l(org, "Type") == 2 && l(org, "ParendId") != -1;
    }

    /** The companies a ranking compares: the branches under the user's organisation (or the organisation itself). */
    private List<JsonObject> companies(JsonObject user) {
        List<JsonObject> out = filter(subtree(l(user, "OrgId")), Backend::branch);
        return out.isEmpty() ? filter(subtree(l(user, "OrgId")), org -> l(org, "Id") == l(user, "OrgId")) : out;
    }

    private List<JsonObject> recordsIn(long orgId, BackendServer.Req r) {
        Set<Long> projects = projectsUnder(orgId);
        return filter(safes, rec -> projects.contains(l(rec, "ProjectId")) && inRange(l(rec, "InspectTime"), r));
    }

    private Object companySafe(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject company : companies(r.user)) {
            int projects = projectsUnder(l(company, "Id")).size(), count = recordsIn(l(company, "Id"), r).size();
            out.add(o("OrgId", l(company, "Id"), "OrgName", s(company, "Name"), "ProjectCount", projects, "SafeCount", count,
                    "Average", projects == 0 ? 0 : round((double) count / projects)));
        }
        return ok(out);
    }

    private JsonArray safeAnalysis(BackendServer.Req r, boolean closedOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject company : companies(r.user)) {
            List<JsonObject> all = recordsIn(l(company, "Id"), r);
            List<JsonObject> counted = closedOnly ? filter(all, this::closed) : all;
            // Shares of each level among the company's problems; for closures, the closed share of each level.
            double[] share = new double[4];
            for (int level = 0; level < 4; level++) {
                final int lv = level;
                Predicate<JsonObject> in = rec -> lv == 3 ? red(rec) : l(rec, "SafeLevel") == lv + 1;
                int part = filter(counted, in).size(), whole = closedOnly ? filter(all, in).size() : all.size();
                share[level] = whole == 0 ? 0 : round(100.0 * part / whole);
            }
            out.add(o("OrgId", l(company, "Id"), "OrgName", s(company, "Name"), "SafeCount", counted.size(),
                    "Normal", share[0], "Serious", share[1], "SpecialSerious", share[2], "Red", share[3]));
        }
        return out;
    }

    private Object subSafe(BackendServer.Req r) {
        long orgId = r.ql("projectId") != 0 ? r.ql("projectId") : l(r.user, "OrgId");
        // the subcontractors (responsibility units) of the projects under the organisation or project, most hazards first
        List<JsonObject> out = new ArrayList<>();
        for (long projectId : projectsUnder(orgId)) {
            for (JsonElement unit : arr(project(projectId), "ResponsibilityUnit")) {
                List<JsonObject> list = filter(recordsIn(projectId, r), rec -> l(rec, "ResponsibilityUnitId") == l(unit, "Id"));
                out.add(o("CompanyId", l(unit, "Id"), "CompanyName", s(unit, "Name"), "TotalCount", list.size(),
                        "Normal", filter(list, rec -> l(rec, "SafeLevel") == 1).size(), "Serious", filter(list, rec -> l(rec, "SafeLevel") == 2).size(),
                        "SpecialSerious", filter(list, rec -> l(rec, "SafeLevel") == 3).size(), "Corrected", percent(filter(list, this::closed).size(), list.size())));
            }
        }
        return ok(mostFirst(out));
    }

    private static JsonArray mostFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(l(b, "TotalCount"), l(a, "TotalCount")));
        return map(list, rec -> rec);
    }

    // Corrected is a share (0..1) here: PeopleSafeAdapter scales it by 100 for its progress bar
    private Object peopleSafe(BackendServer.Req r) {
        long orgId = r.ql("projectId") != 0 ? r.ql("projectId") : l(r.user, "OrgId");
        Map<Long, List<JsonObject>> byPerson = new LinkedHashMap<>();
        for (JsonObject rec : recordsIn(orgId, r)) {
            byPerson.computeIfAbsent(l(rec, "ResponsibilityPeopleId"), k -> new ArrayList<>()).add(rec);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> e : byPerson.entrySet()) {
            List<JsonObject> list = e.getValue();
            int late = filter(list, rec -> overdue(rec) || (closed(rec) && l(rec, "DeadLine") > 0 && l(rec, "CorrectTime") > l(rec, "DeadLine"))).size();
            out.add(o("UserId", e.getKey(), "UserName", realName(e.getKey()), "ProjectName", orgName(l(list.get(0), "ProjectId")),
                    "TotalCount", list.size(), "TimeOut", late, "Corrected", percent(filter(list, this::closed).size(), list.size()) / 100));
        }
        return ok(mostFirst(out));
    }

    private Object projectSummary(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        List<JsonObject> list = filter(safes, rec -> l(rec, "ProjectId") == projectId && inRange(l(rec, "InspectTime"), r));
        int[] byOrgType = new int[4];
        for (JsonObject rec : list) {
            JsonObject creator = accounts.get(l(rec, "CreatorId"));
            JsonObject org = orgs.get(l(creator, "OrgId"));
            byOrgType[branch(org) || l(org, "Type") == 3 ? (int) l(org, "Type") : 1]++;
        }
        List<JsonObject> finished = filter(list, rec -> closed(rec) && (l(rec, "DeadLine") == 0 || l(rec, "CorrectTime") <= l(rec, "DeadLine")));
        List<JsonObject> onTime = filter(list, rec -> l(rec, "UploadTime") - l(rec, "InspectTime") <= 86400);
        JsonArray categories = new JsonArray();
        int color = 0;
        for (JsonElement type : seed.getAsJsonArray("ProblemType")) {
            int count = filter(list, rec -> problems.containsKey(l(rec, "ProblemId")) && l(problems.get(l(rec, "ProblemId")), "Type") == l(type, "Id")).size();
            categories.add(o("CategoryName", s(type, "Name"), "Pencentage", percent(count, list.size()), "Count", count, "Color", COLORS[color++ % COLORS.length]));
        }
        return ok(o("ProjectId", projectId, "ProjectName", orgName(projectId), "CountOfCompanyCreated", byOrgType[1],
                "CountOfBranchCompanyCreated", byOrgType[2], "CountOfProjectCreated", byOrgType[3],
                "PercentageOfProjectCreated", percent(byOrgType[3], list.size()), "CountOfFinishOnTime", finished.size(),
                "CountOfOverdue", filter(list, this::overdue).size(), "PercentageOfFinishOnTime", percent(finished.size(), list.size()),
                "SummaryByCategory", categories, "PercentageOfUploadOnTime", percent(onTime.size(), list.size()),
                "CountOfUploadOnTime", onTime.size(), "CountOfAllSafe", list.size()));
    }

    // ---- special inspections ----

    private Object addSpecialInspect(BackendServer.Req r) {
        JsonObject b = r.json();
        for (JsonObject old : specials) if (s(old, "UUID").equals(s(b, "UUID")) && !s(b, "UUID").isEmpty()) return ok(l(old, "Id"));
        if (s(b, "Title").trim().isEmpty() || arr(b, "ProblemIds").size() == 0) {
            return fail("请填写标题并选择检查问题");
        }
        JsonObject task = b.deepCopy();
        with(task, "Id", nextId++, "CreatorId", l(r.user, "Id"), "CreateTime", now(), "Ended", false);
        specials.add(task);
        for (JsonElement user : arr(b, "UserIds")) notify(user.getAsLong(), "新的专项检查任务", s(b, "Title"), l(task, "Id"));
        return ok(l(task, "Id"));
    }

    private JsonObject special(long id) {
        for (JsonObject task : specials) if (l(task, "Id") == id) return task;
        return null;
    }

    private Object endSpecialInspect(BackendServer.Req r) {
        JsonObject task = special(l(r.json(), "SpecialInspectId"));
        if (task == null || l(task, "CreatorId") != l(r.user, "Id")) {
            return fail(task == null ? "任务不存在" : "只有发起人可以结束任务");
        }
        task.addProperty("Ended", true);
        return ok(l(task, "Id"));
    }

    private Object myInspects(BackendServer.Req r) {
        long me = l(r.user, "Id");
        Set<Long> mine = projectsUnder(l(r.user, "OrgId"));
        List<JsonObject> list = filter(specials, t -> !t.get("Ended").getAsBoolean() && (l(t, "CreatorId") == me
                || containsId(arr(t, "UserIds"), me) || anyIn(arr(t, "ProjectIds"), mine)));
        return ok(map(newestFirst(list, "CreateTime"), t -> o("Id", l(t, "Id"), "Title", s(t, "Title"), "CreateTime", date(l(t, "CreateTime")),
                "CreateUser", realName(l(t, "CreatorId")), "OrgName", orgName(l(accounts.get(l(t, "CreatorId")), "OrgId")),
                "CanToEnded", l(t, "CreatorId") == me)));
    }

    private Object myInspectDetail(BackendServer.Req r) {
        JsonObject task = special(r.ql("id"));
        if (task == null) {
            return fail("任务不存在");
        }
        JsonArray problemList = new JsonArray();
        Set<Long> types = new LinkedHashSet<>();
        for (JsonElement id : arr(task, "ProblemIds")) {
            JsonObject p = problems.get(id.getAsLong());
            if (p != null) {
                problemList.add(p);
                types.add(l(p, "Type"));
            }
        }
        Set<Long> orgIds = new LinkedHashSet<>();
        for (JsonElement id : arr(task, "OrgIds")) orgIds.add(id.getAsLong());
        for (JsonElement id : arr(task, "ProjectIds")) orgIds.add(id.getAsLong());
        return ok(o("Problem", problemList, "ProblemType", map(types, t -> o("Id", t, "Name", named("ProblemType", t))),
                "OrgProject", map(filter(orgs.values(), org -> orgIds.contains(l(org, "Id"))), org -> o("Id", l(org, "Id"),
                        "Name", s(org, "Name"), "Type", l(org, "Type"), "ParendId", l(org, "ParendId"), "Image", ""))));
    }

    // ---- diaries, supervision records, materials ----

    private Object addDiary(BackendServer.Req r) {
        JsonObject b = r.json();
        if (arr(b, "Content").size() == 0 && arr(b, "JiShi").size() == 0) {
            return fail("日志内容为空");
        }
        JsonObject diary = b.deepCopy();
        with(diary, "Id", nextId++, "ProjectId", l(b, "ProjectId") != 0 ? l(b, "ProjectId") : l(r.user, "OrgId"), "CreatorId", l(r.user, "Id"), "CreateTime", now());
        diaries.add(diary);
        return ok(l(diary, "Id"));
    }

    private Object diaryList(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        List<JsonObject> list = filter(diaries, d -> l(d, "ProjectId") == projectId && inRange(l(d, "CreateTime"), r));
        return ok(page(newestFirst(list, "CreateTime"), r, d -> o("id", l(d, "Id"), "CreateTime", date(l(d, "CreateTime")),
                "Creator", realName(l(d, "CreatorId")), "Post", s(accounts.get(l(d, "CreatorId")), "Post"))));
    }

    private Object diaryDetail(BackendServer.Req r) {
        JsonObject d = find(diaries, r.ql("id"));
        if (d == null) {
            return fail("日志不存在");
        }
        long projectId = l(d, "ProjectId");
        JsonObject detail = o("Id", l(d, "Id"), "ProjectName", orgName(projectId));
        for (int n = 1; n <= 6; n++) {
            JsonObject note = o("Content", "", "Images", arr());
            for (JsonElement j : arr(d, "JiShi")) if (l(j, "Id") == n) note = o("Content", s(j, "Text"), "Images", urls(arr(j.getAsJsonObject(), "Md5")));
            detail.add("Note" + n, note);
        }
        JsonArray work = new JsonArray();
        for (JsonElement c : arr(d, "Content")) {
            work.add(o("Id", work.size() + 1, "SubProject", selectionPath(l(c, "SelectionId")),
                    "LayeringLocation", buildingName(projectId, l(c, "BuildingId"), s(c, "CustomLocation")), "WorkTeam", named("Team", l(c, "TeamId")),
                    "NumberOfWork", l(c, "NumberOfWork"), "ProgressSituation", s(c, "ProgressSituation")));
        }
        detail.add("WorkContentModels", work);
        return ok(detail);
    }

    private Object addSupervise(BackendServer.Req r) {
        JsonObject b = r.json();
        if (l(b, "SelectionId") == 0 || arr(b, "Contents").size() == 0) {
            return fail("请选择旁站内容并填写记录");
        }
        JsonObject rec = b.deepCopy();
        with(rec, "Id", nextId++, "ProjectId", l(b, "ProjectId") != 0 ? l(b, "ProjectId") : l(r.user, "OrgId"), "CreatorId", l(r.user, "Id"),
                "CreateTime", now(), "StartTime", sec(l(b, "StartTime")), "EndTime", sec(l(b, "EndTime")));
        supervises.add(rec);
        return ok(l(rec, "Id"));
    }

    private Object superviseList(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        List<JsonObject> list = filter(supervises, s -> l(s, "ProjectId") == projectId && inRange(l(s, "StartTime"), r));
        return ok(page(newestFirst(list, "StartTime"), r, s -> o("Id", l(s, "Id"), "StartTime", date(l(s, "StartTime")),
                "EndTime", date(l(s, "EndTime")), "SelectionName", selectionPath(l(s, "SelectionId")), "Creator", realName(l(s, "CreatorId")))));
    }

    private Object superviseDetail(BackendServer.Req r) {
        JsonObject rec = find(supervises, r.ql("id"));
        if (rec == null) {
            return fail("记录不存在");
        }
        JsonObject detail = o("Id", l(rec, "Id"), "ProjectName", orgName(l(rec, "ProjectId")),
                "BuildingName", buildingName(l(rec, "ProjectId"), l(rec, "BuildingId"), s(rec, "CustomLocation")),
                "SelectionName", selectionPath(l(rec, "SelectionId")), "StartTime", date(l(rec, "StartTime")), "EndTime", date(l(rec, "EndTime")),
                "Creator", realName(l(rec, "CreatorId")));
        for (int n = 1; n <= 4; n++) {
            JsonObject item = o("Text", "", "Images", arr());
            for (JsonElement c : arr(rec, "Contents")) if (l(c, "Id") == n) item = o("Text", s(c, "Text"), "Images", urls(arr(c.getAsJsonObject(), "Md5")));
            detail.add("Item" + n, item);
        }
        return ok(detail);
    }

    private Object addMaterial(BackendServer.Req r) {
        JsonObject b = r.json();
        for (JsonObject old : materials) if (!s(b, "UUID").isEmpty() && s(old, "UUID").equals(s(b, "UUID"))) return ok(l(old, "Id"));
        if (arr(b, "MaterialIds").size() == 0) {
            return fail("请选择验收材料");
        }
        JsonObject rec = b.deepCopy();
        long id = nextId++;
        with(rec, "Id", id, "ProjectId", l(b, "projectId") != 0 ? l(b, "projectId") : l(r.user, "OrgId"), "CreatorId", l(r.user, "Id"),
                "CreateTime", now(), "TicketImgs", arr(), "SerialsNumber", "CL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        materials.add(rec);
        return ok(id);
    }

    private Object uploadTickets(BackendServer.Req r) {
        JsonObject b = r.json();
        for (JsonObject rec : materials) {
            if (s(rec, "UUID").equals(s(b, "MaterialAcceptUUID"))) {
                arr(rec, "TicketImgs").addAll(arr(b, "TicketImgs"));
                return ok(l(rec, "Id"));
            }
        }
        return fail("未找到材料验收记录");
    }

    private String category(JsonObject rec) {
        Set<String> roots = new LinkedHashSet<>();
        for (JsonElement id : arr(rec, "MaterialIds")) {
            for (JsonElement m : seed.getAsJsonArray("Material")) {
                if (l(m, "Id") == id.getAsLong()) roots.add(named("Material", l(m, "ParentId") > 0 ? l(m, "ParentId") : l(m, "Id")));
            }
        }
        return String.join("、", roots);
    }

    private Object materialList(BackendServer.Req r) {
        long projectId = r.ql("projectId");
        List<JsonObject> list = filter(materials, m -> l(m, "ProjectId") == projectId && inRange(l(m, "CreateTime"), r));
        return ok(page(newestFirst(list, "CreateTime"), r, m -> o("Id", l(m, "Id"), "Type", category(m), "CreateTime", date(l(m, "CreateTime")),
                "Creator", realName(l(m, "CreatorId")), "SerialsNumber", s(m, "SerialsNumber"))));
    }

    private Object materialDetail(BackendServer.Req r) {
        JsonObject rec = find(materials, r.ql("id"));
        if (rec == null) {
            return fail("记录不存在");
        }
        JsonArray images = new JsonArray();
        for (JsonElement img : arr(rec, "Imgs")) images.addAll(urls(arr(img.getAsJsonObject(), "Md5")));
        images.addAll(urls(arr(rec, "TicketImgs")));
        return ok(o("Category", category(rec), "Materials", map(arr(rec, "MaterialIds"), id -> new JsonPrimitive(named("Material", id.getAsLong()))),
                "Images", images, "Remark", s(rec, "Content"), "SerialsNumber", s(rec, "SerialsNumber")));
    }

    // ---- score tasks, check tables, tickets ----

    private JsonObject checkTable(long id) {
        for (JsonElement t : seed.getAsJsonArray("CheckTables")) if (l(t, "Id") == id) return t.getAsJsonObject();
        return null;
    }

    private Object createScoreTask(BackendServer.Req r) {
        JsonObject b = r.json();
        for (JsonObject old : scoreTasks) if (!s(b, "UUID").isEmpty() && s(old, "UUID").equals(s(b, "UUID"))) return ok(l(old, "Id"));
        if (s(b, "Name").trim().isEmpty() || arr(b, "Tables").size() == 0 || arr(b, "OrgIds").size() == 0) {
            return fail("请填写任务名称并选择检查表和受检单位");
        }
        JsonObject task = b.deepCopy();
        with(task, "Id", nextId++, "CreatorId", l(r.user, "Id"), "CreateTime", now(), "Ended", false, "Confirmed", arr());
        scoreTasks.add(task);
        for (long member : members(task)) notify(member, "新的考核检查任务", s(b, "Name"), l(task, "Id"));
        return ok(l(task, "Id"));
    }

    private Set<Long> members(JsonObject task) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement team : arr(task, "Teams")) {
            ids.add(l(team, "Leader"));
            ids.add(l(team, "AssistantLeader"));
            for (JsonElement m : arr(team.getAsJsonObject(), "Members")) ids.add(m.getAsLong());
        }
        ids.remove(0L);
        return ids;
    }

    private Object myScoreTasks(BackendServer.Req r) {
        long me = l(r.user, "Id");
        List<JsonObject> list = filter(scoreTasks, t -> !t.get("Ended").getAsBoolean() && (l(t, "CreatorId") == me || members(t).contains(me)));
        return ok(map(newestFirst(list, "CreateTime"), t -> o("Id", l(t, "Id"), "Name", s(t, "Name"), "Creator", realName(l(t, "CreatorId")),
                "CreatorOrg", orgName(l(accounts.get(l(t, "CreatorId")), "OrgId")), "CreateTime", l(t, "CreateTime"), "CreatorId", l(t, "CreatorId"))));
    }

    private Object scoreTaskDetail(BackendServer.Req r) {
        JsonObject t = find(scoreTasks, r.ql("id"));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonArray inspectors = new JsonArray();
        for (long id : members(t)) {
            boolean leader = false, assistant = false;
            for (JsonElement team : arr(t, "Teams")) {
                leader |= l(team, "Leader") == id;
                assistant |= l(team, "AssistantLeader") == id;
            }
            inspectors.add(o("Id", id, "RealName", realName(id), "IsLeader", leader, "IsAssitanLeaderId", assistant));
        }
        JsonArray tables = map(arr(t, "Tables"), table -> o("Id", l(table, "Id"), "Name", s(checkTable(l(table, "Id")), "Name")));
        JsonArray orgList = map(arr(t, "OrgIds"), org -> {
            long id = l(org, "OrgId");
            JsonArray children = map(filter(orgs.values(), c -> l(c, "ParendId") == id && l(c, "Type") == 3), c -> o("Id", l(c, "Id"),
                    "Name", s(c, "Name"), "Type", 3, "IsConfirm", confirmed(t, l(c, "Id"), 3)));
            return o("Id", id, "Name", orgName(id), "Type", l(org, "Type"), "IsConfirm", confirmed(t, id, l(org, "Type")), "ChildOrgs", children);
        });
        return ok(o("Id", l(t, "Id"), "Name", s(t, "Name"), "Creator", realName(l(t, "CreatorId")),
                "CreatorOrg", orgName(l(accounts.get(l(t, "CreatorId")), "OrgId")), "CreateTime", l(t, "CreateTime"), "Type", l(t, "Type"),
                "Inspectors", inspectors, "CheckTables", tables, "Orgs", orgList));
    }

    private boolean confirmed(JsonObject task, long orgId, long type) {
        return containsString(arr(task, "Confirmed"), type + ":" + orgId);
    }

    private Object addOrgToTask(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject t = find(scoreTasks, l(b, "TaskId"));
        if (t == null) {
            return fail("任务不存在");
        }
        for (JsonElement org : arr(b, "Orgs")) {
            boolean present = false;
            for (JsonElement old : arr(t, "OrgIds")) present |= l(old, "OrgId") == l(org, "OrgId");
            if (!present) arr(t, "OrgIds").add(o("Type", l(org, "Type"), "OrgId", l(org, "OrgId")));
        }
        return ok(arr(t, "OrgIds").size());
    }

    private Object endScoreTask(BackendServer.Req r) {
        JsonObject t = find(scoreTasks, r.ql("taskId"));
        if (t == null || l(t, "CreatorId") != l(r.user, "Id")) {
            return fail(t == null ? "任务不存在" : "只有发起人可以结束任务");
        }
        t.addProperty("Ended", true);
        return ok(l(t, "Id"));
    }

    private Object uploadScore(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject org = b.getAsJsonObject("Organization");
        if (find(scoreTasks, l(b, "TaskId")) == null || checkTable(l(b, "TableId")) == null || org == null) {
            return fail("任务或检查表不存在");
        }
        JsonObject result = b.deepCopy();
        result.addProperty("InspectorId", l(r.user, "Id"));
        scoreResults.put(l(b, "TaskId") + "/" + l(org, "Type") + ":" + l(org, "OrgId") + "/" + l(b, "TableId"), result);
        return ok(l(b, "TaskId"));
    }

    private Object scoreResult(BackendServer.Req r) {
        JsonObject table = checkTable(r.ql("tableId"));
        if (table == null) {
            return fail("检查表不存在");
        }
        JsonObject result = scoreResults.get(r.ql("taskId") + "/" + r.ql("orgType") + ":" + r.ql("orgId") + "/" + r.ql("tableId"));
        if (result == null) {
            return fail("尚未评分");
        }
        JsonObject res = result;
        JsonArray fields = map(arr(table, "Fields"), f -> {
            String value = "";
            for (JsonElement v : arr(res, "CheckFieldResults")) if (l(v, "CheckFieldId") == l(f, "Id")) value = s(v, "Value");
            return o("Id", l(f, "Id"), "Name", s(f, "Name"), "Value", value);
        });
        JsonArray groups = map(arr(table, "GroupModels"), g -> o("Id", l(g, "Id"), "Name", s(g, "Name"),
                "ItemModels", map(arr(g.getAsJsonObject(), "ItemModels"), item -> {
                    double value = 0;
                    for (JsonElement v : arr(res, "CheckItemResults")) if (l(v, "CheckItemId") == l(item, "Id")) value = d(v.getAsJsonObject(), "Score");
                    return o("Id", l(item, "Id"), "Name", s(item, "Name"), "Score", l(item, "Score"), "Value", value,
                            "Descriptions", map(arr(item.getAsJsonObject(), "DescriptionModels"), dm -> new JsonPrimitive(s(dm, "Text"))));
                })));
        return ok(o("Id", l(table, "Id"), "OrgName", orgName(r.ql("orgId")), "TableName", s(table, "Name"),
                "Inspector", realName(l(result, "InspectorId")), "Score", d(res, "TotalScore"), "Fields", fields, "GroupModels", groups));
    }

    private Object confirmScore(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject t = find(scoreTasks, l(b, "TaskId"));
        JsonObject org = b.getAsJsonObject("Org");
        if (t == null || org == null) {
            return envelope(false, "任务不存在", 400);
        }
        String key = l(org, "Type") + ":" + l(org, "OrgId");
        if (!containsString(arr(t, "Confirmed"), key)) arr(t, "Confirmed").add(key);
        return envelope(true, "确认成功", 200);
    }

    private Object ticketResult(BackendServer.Req r) {
        for (JsonElement t : seed.getAsJsonArray("TicketTemplates")) {
            if (l(t, "Id") == r.ql("templateId")) {
                JsonArray result = ticketResults.get(r.ql("taskId") + "/" + r.ql("orgType") + ":" + r.ql("orgId") + "/" + r.ql("templateId"));
                return ok(o("Template", t.getAsJsonObject().get("Template"), "Result", result));
            }
        }
        return fail("罚单模板不存在");
    }

    private Object uploadTicketResult(BackendServer.Req r) {
        JsonObject b = r.json();
        JsonObject org = b.getAsJsonObject("Org");
        if (find(scoreTasks, l(b, "CheckTaskId")) == null || org == null) {
            return fail("任务不存在");
        }
        ticketResults.put(l(b, "CheckTaskId") + "/" + l(org, "Type") + ":" + l(org, "OrgId") + "/" + l(b, "CheckTicketTemplateId"), arr(b, "Result"));
        return ok(l(b, "CheckTaskId"));
    }

    // ---- voice matching ----

    private Object matchVoice(BackendServer.Req r) {
        JsonObject b = r.json();
        String text = s(b, "voiceText");
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject p : problems.values()) {
            int score = overlap(text, s(p, "Name"));
            if (score >= 2 && l(p, "ParentId") > 0) scored.add(new Object[]{score, p});
        }
        scored.sort((a, c) -> (Integer) c[0] - (Integer) a[0]);
        JsonArray found = new JsonArray();
        for (Object[] p : scored.subList(0, Math.min(5, scored.size()))) found.add(o("id", l((JsonObject) p[1], "Id"), "name", s((JsonObject) p[1], "Name")));
        String position = "";
        for (long projectId : projectsUnder(l(r.user, "OrgId"))) {
            for (String[] building : buildings(projectId).values()) {
                if (text.contains(building[0].replace(" ", "")) && building[0].length() > position.length()) position = building[0];
            }
        }
        return o("problem", found, "problemPosition", position,
                "projectPersonnel", named(arr(b, "projectPersonnels"), text), "subcontractingUnit", named(arr(b, "subcontractingUnits"), text));
    }

    /** The entries whose name (sent, or else known by id) is spoken in the text. */
    private JsonArray named(JsonArray entries, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            String name = s(e, "name").isEmpty() ? realName(l(e, "id")) : s(e, "name");
            if (!name.isEmpty() && text.contains(name)) out.add(o("id", l(e, "id"), "name", name));
        }
        return out;
    }

    /** How many two-character pieces of the name occur in the text. */
    private static int overlap(String text, String name) {
        int score = 0;
        for (int i = 0; i + 2 <= name.length(); i++) if (text.contains(name.substring(i, i + 2))) score++;
        return score;
    }

    // ---- JSON, time and list helpers ----

    static JsonObject envelope(boolean succeed, String message, int code) {
        return o("Succeed", succeed, "Message", message, "Code", code);
    }

    private static JsonObject ok(Object data) {
        return with(envelope(true, "成功", 200), "Data", data);
    }

    private static JsonObject fail(String message) {
        return envelope(false, message, 400);
    }

    static JsonObject o(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject target, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) target.add((String) kv[i], json(kv[i + 1]));
        return target;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    /** The array under key, put there when missing so it can be added to. */
    private static JsonArray arr(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static long l(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || !v.isJsonPrimitive() || v.getAsJsonPrimitive().isBoolean() ? 0 : (long) v.getAsDouble();
    }

    private static double d(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || !v.isJsonPrimitive() ? 0 : v.getAsDouble();
    }

    private static String s(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static <T> JsonArray map(Iterable<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (T item : items) out.add(f.apply(item));
        return out;
    }

    private static <T> List<T> filter(Collection<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T item : items) if (keep.test(item)) out.add(item);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String key) {
        list.sort((a, b) -> l(b, key) != l(a, key) ? Long.compare(l(b, key), l(a, key)) : Long.compare(l(b, "Id"), l(a, "Id")));
        return list;
    }

    /** pageIndex counts from 1; a pageSize of 0 or less gives every item. */
    private static JsonArray page(List<JsonObject> list, BackendServer.Req r, java.util.function.Function<JsonObject, JsonElement> f) {
        long index = Math.max(1, r.ql("pageIndex")), size = r.ql("pageSize") > 0 ? r.ql("pageSize") : list.size();
        long from = (index - 1) * size;
        return map(list.subList((int) Math.min(from, list.size()), (int) Math.min(from + size, list.size())), f);
    }

    private static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject item : list) if (l(item, "Id") == id) return item;
        return null;
    }

    private static Set<Long> single(long id) {
        Set<Long> set = new LinkedHashSet<>();
        set.add(id);
        return set;
    }

    private static boolean contains(int[] values, int v) {
        for (int x : values) if (x == v) return true;
        return false;
    }

    private static boolean containsId(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    private static boolean anyIn(JsonArray ids, Set<Long> set) {
        for (JsonElement e : ids) if (set.contains(e.getAsLong())) return true;
        return false;
    }

    private static boolean containsString(JsonArray values, String v) {
        for (JsonElement e : values) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds; a value given in milliseconds is scaled down. */
    private static long sec(long t) {
        return t > 100000000000L ? t / 1000 : t;
    }

    /**
     * startTime/endTime of the request (0 = open), and "day" (>0 = the last that many days). An end at a
     * local midnight stands for the whole of that day.
     */
    private static boolean inRange(long t, BackendServer.Req r) {
        long day = r.ql("day"), start = day > 0 ? now() - day * 86400 : sec(r.ql("startTime")), end = day > 0 ? 0 : sec(r.ql("endTime"));
        if (end > 0 && new SimpleDateFormat("HH:mm:ss").format(new Date(end * 1000)).equals("00:00:00")) end += 86399;
        return (start <= 0 || t >= start) && (end <= 0 || t <= end);
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : round(100.0 * part / whole);
    }

    private static byte[] bytes(JsonObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
