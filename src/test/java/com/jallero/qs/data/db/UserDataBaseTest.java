package com.jallero.qs.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;

import com.jallero.qs.data.db.basic.BasicSelectionTable;
import com.jallero.qs.data.db.diary.DiaryItemTable;
import com.jallero.qs.data.db.entity.LocalMaterialTable;
import com.jallero.qs.data.db.entity.TaskRecord;
import com.jallero.qs.data.db.supervise.SuperviseItemTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * Drafts kept offline (diary, supervision, material receipt), the selection tree of the basic
 * data and the usage log, through the DAOs the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataBaseTest {
    private DbManager db;

    @Before
    public void setUp() {
        db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        db.setUserKey("drafts" + System.nanoTime());
        db.setUserId(3);
    }

    @Test
    public void diaryDraftIsSavedUpdatedAndFlagged() {
        DiaryItemTable draft = new DiaryItemTable(3, Collections.singletonList(
                new DiaryItemTable.Content(1, "Pouring", 2, "Block B", null, 4, "Team 4", 12, "half done")),
                Collections.singletonList(new DiaryItemTable.JiShi(1, "Sunny", Arrays.asList("md5"))), 1700000000L);
        long id = db.getCurrentProjectDb().getDatabase().getDiaryItemDao().insert(draft);

        DiaryItemTable stored = db.getUserDataBase().getDiaryItemDao().findById(id);
        assertEquals("Block B", stored.getContent().get(0).getBuildingName());
        assertEquals("Sunny", stored.getJiShi().get(0).getText());
        stored.setTimestamp(1700000500L);
        db.getUserDataBase().getDiaryItemDao().update(stored);
        db.getUserDataBase().getDiaryItemDao().setFlag(true, id);

        List<DiaryItemTable> all = db.getUserDataBase().getDiaryItemDao().findAll().blockingFirst();
        assertEquals(1, all.size());
        assertEquals(1700000500L, all.get(0).getTimestamp());
        assertTrue(all.get(0).getSynced());
    }

    @Test
    public void superviseRecordAndMaterialReceiptAreListed() {
        long superviseId = db.getUserDataBase().getSuperviseItemDao().insert(new SuperviseItemTable(3, 2, "Block B", 5, "Scaffold",
                1700000000L, 1700003600L, 0.5, 0.25, Collections.singletonList(
                new SuperviseItemTable.Content(1, "Loose clamp", Collections.singletonList("md5")))));
        db.getUserDataBase().getSuperviseItemDao().setFlag(true, superviseId);
        long materialId = db.getUserDataBase().getMaterialRecordDao().insert(new LocalMaterialTable("h", "t", "m", "b", "o",
                "Rebar", "1,2", "Steel,Wire", 1700000000L, false, "r", false, "uuid-m"));

        SuperviseItemTable supervise = db.getUserDataBase().getSuperviseItemDao().findAll().blockingFirst().get(0);
        assertEquals(superviseId, supervise.getSyncTime());
        assertEquals("Loose clamp", supervise.getContents().get(0).getText());
        assertTrue(supervise.getSynced());
        LocalMaterialTable material = db.getUserDataBase().getMaterialRecordDao().findById(materialId);
        assertEquals("Rebar", material.getContent());
        assertEquals("uuid-m", material.getSignature());
        assertEquals(1, db.getUserDataBase().getMaterialRecordDao().findAll().size());
    }

    @Test
    public void selectionTreeIsReplacedAndReadByParent() {
        db.replaceEntries(Arrays.asList(new BasicSelectionTable(1L, "Main works", 1, 0L),
                new BasicSelectionTable(2L, "Concrete", 2, 1L)));
        db.replaceEntries(Arrays.asList(new BasicSelectionTable(3L, "Steel", 2, 1L)));

        List<BasicSelectionTable> children = db.getUserOnlyDataBase().getSelectionItemDao().findByParent(1L);
        assertEquals(1, children.size());
        assertEquals("Steel", children.get(0).getName());
        assertFalse(db.getCurrentUser().getSelectionItemDao().findByParent(1L).isEmpty());
    }

    @Test
    public void usageSessionsAreLoggedUntilCleared() {
        AppDataBase app = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class, "zzt.db")
                .allowMainThreadQueries().build();
        app.getUsageDao().insert(new TaskRecord(1700000000L, 1700000600L, 7L));

        TaskRecord session = app.getUsageDao().findAll().blockingGet().get(0);
        assertEquals(1700000600L, session.getEndTime());
        assertEquals(7L, session.getCreateTime());
        app.getUsageDao().clear();
        assertTrue(app.getUsageDao().findAll().blockingGet().isEmpty());
    }

    @Test
    public void aQuerySubscribedAgainStillReadsItsOwnTable() {
        AppDataBase app = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class, "zzt.db")
                .allowMainThreadQueries().build();
        app.getUsageDao().insert(new TaskRecord(1700000000L, 1700000600L, 7L));
        Single<List<TaskRecord>> sessions = app.getUsageDao().findAll();
        assertEquals(1, sessions.blockingGet().size());
        // another query without arguments takes a pooled statement in between
        db.getUserDataBase().getSafeResponsibilityUnitDao().findAll();

        assertEquals(1, sessions.blockingGet().size());
    }
}
