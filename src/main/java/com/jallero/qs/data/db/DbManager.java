/*
 * Process-wide entry point to two kinds of per-user storage: a UserDataBase chosen by userKey and
 * userId through UserDbHelper, and a UserOnlyDataBase chosen by userKey alone through
 * DatabaseHolder. Callers set the key and id first. Every accessor then rebuilds the file name and
 * fetches the cached database, so changing either value redirects all later calls. Most methods
 * pass straight through to one DAO. The few with logic replace table contents, mark messages read
 * and post a refresh event, or map a missing version row to -1.
 */
package com.jallero.qs.data.db;

import android.content.Context;

import com.jallero.qs.data.db.basic.BasicDataVersionTable;
import com.jallero.qs.data.db.basic.BasicProblemTable;
import com.jallero.qs.data.db.basic.BasicSelectionTable;
import com.jallero.qs.data.db.dao.CategoryDao;
import com.jallero.qs.data.db.dao.ImageDao;
import com.jallero.qs.data.db.dao.RecordDao;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.DrawingTable;
import com.jallero.qs.data.db.entity.IdNameDescriptionTable;
import com.jallero.qs.data.db.entity.IdNameEntity;
import com.jallero.qs.data.db.entity.IdNameHolder;
import com.jallero.qs.data.db.entity.InspectScoreItem;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.data.db.entity.MessageRecord;
import com.jallero.qs.data.db.entity.ProblemRecord;
import com.jallero.qs.data.db.entity.SafeValidatePeopleTable;
import com.jallero.qs.data.db.entity.StatisticsTable;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;

import java.util.List;

public class DbManager {

    private Context appContext;

    /**
     * Combined with userKey to pick the per-user file. It is 0 until setUserId is called.
     */
    private int userId;

    /**
     * Null until setUserKey is called; until then, file names are built from the text "null".
     */
    private String userKey;


    private static DbManager instance;

    private DbManager(Context context) {
        appContext = context;
    }

    /**
     * Creates the shared instance lazily. The context from the first call is kept, and context
     * arguments on later calls are ignored.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Each user key and user id pair has its own database file
    public UserDbHelper getUserDbHelper() {
        // Example: key "k" and id 7 give "k-7", which getUserDbName wraps in its fixed prefix and
        // ".db". UserDbHelper caches one helper per resulting name.
        String dbName = UserDbHelper.getUserDbName(userKey + "-" + userId);
        return UserDbHelper.getInstance(appContext, dbName);
    }

    public UserDbHelper getUserDbHelperById(long userId) {
        // The parameter shadows the field, so this opens another user's file under the same key
        // without changing the current userId.
        String dbName = UserDbHelper.getUserDbName(userKey + "-" + userId);
        return UserDbHelper.getInstance(appContext, dbName);
    }

    /**
     * Resolved on every call, so it always follows the current key and id.
     */
    public UserDataBase getUserDataBase() {
        return getUserDbHelper().getDatabase();
    }

    public UserOnlyDataBase getUserOnlyDataBase() {
        // Keyed by userKey alone, so every user id under one key shares this database.
        String dbName = DatabaseHolder.getDatabaseFileName(userKey);
        return DatabaseHolder.getInstance(appContext, dbName).getDatabase();
    }

    // Names the screens use for the databases above
    public UserDbHelper getCurrentProjectDb() {
        return getUserDbHelper();
    }

    public UserOnlyDataBase getCurrentUser() {
        return getUserOnlyDataBase();
    }

    public UserOnlyDataBase getCurrentUserDatabase() {
        return getUserOnlyDataBase();
    }

    public UserOnlyDataBase getDatabase() {
        return getUserOnlyDataBase();
    }

    public UserOnlyDataBase database() {
        return getUserOnlyDataBase();
    }

    public UserDataBase getUserDataBaseById(long userId) {
        return getUserDbHelperById(userId).getDatabase();
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public boolean insertRecord(String name, String url, int type) {
        // Always returns true; the result of the insert is not checked.
        UserDataBase userDb = getUserDataBase();
        AttachmentTable table = new AttachmentTable(name, url, type);
        userDb.getImageDao().insert(table);
        return true;
    }

    public List<AttachmentTable> queryListByType(int type) {
        return getUserDataBase().getImageDao().findByType(type);
    }

    public AttachmentTable queryByName(String name) {
        return getUserDataBase().getImageDao().findByName(name);
    }

    public List<DrawingTable> listRecordsById(long id) {
        return getUserDataBase().getBuildingDao().findByParent(id);
    }

    public DrawingTable getRecordById(long id) {
        return getUserDataBase().getBuildingDao().findById(id);
    }

    public List<BasicProblemTable> listItemsById(long id) {
        return getUserOnlyDataBase().getBasicProblemDao().getByParent(id);
    }

    public List<BasicProblemTable> listItemsByType(int type) {
        return getUserOnlyDataBase().getBasicProblemDao().findByType(type);
    }

    public BasicProblemTable getItemById(long id) {
        return getUserOnlyDataBase().getBasicProblemDao().getById(id);
    }

    public void replaceItems(List<BasicProblemTable> items) {
        // A null list leaves the stored rows untouched. Any other list, even an empty one, first
        // clears the table and then inserts the new rows.
        if (items != null) {
            RecordDao recordDao = getUserOnlyDataBase().getBasicProblemDao();
            recordDao.clear();
            recordDao.insertAll(items);
        }
    }

    public void replaceEntries(List<BasicSelectionTable> tags) {
        // Same clear-then-insert pattern as replaceItems, here for selection rows; a null list
        // changes nothing.
        if (tags != null) {
            ImageDao tagDao = getUserOnlyDataBase().getSelectionItemDao();
            tagDao.clear();
            tagDao.insertAll(tags);
        }
    }

    public List<IdNameDescriptionTable> listSummaries() {
        return getUserDataBase().getSafeResponsibilityPeopleDao().findAll();
    }

    public List<SafeValidatePeopleTable> listWorkRecords() {
        return getUserDataBase().getSafeValidatePeopleDao().findAll();
    }

    public List<IdNameHolder> listLogs() {
        return getUserDataBase().getSafeResponsibilityUnitDao().findAll();
    }

    public IdNameEntity getRoleById(long id) {
        return getUserDataBase().getSafeLevelDao().findById(id);
    }

    public List<IdNameEntity> listRoles() {
        return getUserDataBase().getSafeLevelDao().findAll();
    }

    public void saveRecord(InspectScoreResult record) {
        getUserDataBase().getInspectionDao().insert(record);
    }

    public List<InspectScoreResult> listRecords() {
        return getUserDataBase().getInspectionDao().findAll();
    }

    public InspectScoreResult getRecordByName(String name) {
        return getUserDataBase().getInspectionDao().findByName(name);
    }

    public void deleteByName(String name) {
        getUserDataBase().getInspectionDao().deleteByName(name);
    }

    public void saveNote(InspectScoreItem note) {
        getUserDataBase().getInspectVerifyDao().insert(note);
    }

    public void clearNotes() {
        getUserDataBase().getInspectVerifyDao().clear();
    }

    public void deleteAllNotes() {
        getUserDataBase().getInspectVerifyDao().deleteAll();
    }

    public void saveNotes(List<InspectScoreItem> notes) {
        getUserDataBase().getInspectVerifyDao().insertAll(notes);
    }

    public InspectScoreItem getNoteById(long id) {
        return getUserDataBase().getInspectVerifyDao().findById(id);
    }

    public void saveMedia(ProblemRecord media) {
        getUserDataBase().getLocalCorrectDao().insert(media);
    }

    public ProblemRecord getMediaById(long id) {
        return getUserDataBase().getLocalCorrectDao().findById(id);
    }

    public void deleteMediaById(long id) {
        getUserDataBase().getLocalCorrectDao().deleteById(id);
    }

    public void saveVisit(LocalInspectInfoTable record) {
        getUserDataBase().getLocalVerifyDao().insert(record);
    }

    public LocalInspectInfoTable getVisitById(long recordId) {
        return getUserDataBase().getLocalVerifyDao().findById(recordId);
    }

    public void deleteVisitById(long recordId) {
        getUserDataBase().getLocalVerifyDao().deleteById(recordId);
    }

    public void saveFlag(MessageRecord record) {
        getUserOnlyDataBase().getPushMessageDao().insert(record);
    }

    public List<MessageRecord> listFlags() {
        return getUserOnlyDataBase().getPushMessageDao().findAll();
    }

    public List<MessageRecord> listUnreadFlags() {
        return getUserOnlyDataBase().getPushMessageDao().findActive();
    }

    // Marks every unread message as read, saves them and notifies listeners
    public void markFlagsRead() {
        CategoryDao accountDao = getUserOnlyDataBase().getPushMessageDao();
        // listUnreadFlags returns only the active messages. If there are none, the loop does
        // nothing, but insertAll and the event still run.
        List<MessageRecord> flags = listUnreadFlags();
        for (MessageRecord flag : flags) {
            flag.setRead(true);
        }

        // The changed records are written back through the same DAO. The refresh event is posted
        // only after that write returns, so listeners reload the updated data.
        accountDao.insertAll(flags);
        EventBusHolder.getDefaultBus().post(new AppEvents.RefreshEvent());
    }

    public void saveTask(StatisticsTable task) {
        getUserOnlyDataBase().getStatisticsDataDao().insert(task);
    }

    public void saveStatistics(StatisticsTable statistics) {
        // Delegates to saveTask, so both names write through the same statistics DAO.
        saveTask(statistics);
    }

    public void replaceAccounts(List<BasicDataVersionTable> accounts) {
        // Passes the list straight to insertList without clearing existing rows and without
        // checking for null.
        getUserOnlyDataBase().getBasicVersionDao().insertList(accounts);
    }

    public void saveAccount(BasicDataVersionTable account) {
        getUserOnlyDataBase().getBasicVersionDao().insert(account);
    }

    public void saveVersion(BasicDataVersionTable version) {
        saveAccount(version);
    }

    public int getAccountValue(String key) {
        // Returns -1 when no row matches the key; otherwise it returns the stored version number.
        BasicDataVersionTable metaInfo = getUserOnlyDataBase().getBasicVersionDao().findByKey(key);
        if (metaInfo == null) {
            return -1;
        }

        return metaInfo.getVersion();
    }


}
