package com.jallero.qs.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallero.qs.data.db.basic.BasicDataVersionTable;
import com.jallero.qs.data.db.basic.BasicProblemTable;
import com.jallero.qs.data.db.entity.InspectScoreItem;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.data.db.entity.ProblemRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * Local records of the project user, written and read back through DbManager and the app's own
 * Room *_Impl classes on real SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private DbManager db;

    @Before
    public void setUp() {
        db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // a fresh user per test: the open databases are kept for the whole process
        db.setUserKey("user" + System.nanoTime());
        db.setUserId(7);
    }

    @Test
    public void savedInspectionIsListed() {
        InspectScoreResult inspection = new InspectScoreResult("uuid-1");
        inspection.setTitle("Block A");
        inspection.setContent("Missing guard rail");
        inspection.setFinished(true);
        db.saveRecord(inspection);

        assertEquals(1, db.listRecords().size());
        InspectScoreResult stored = db.getRecordByName("uuid-1");
        assertEquals("Block A", stored.getTitle());
        assertEquals("Missing guard rail", stored.getContent());
        assertTrue(stored.getFinished());

        db.deleteByName("uuid-1");
        assertTrue(db.listRecords().isEmpty());
    }

    @Test
    public void correctionAndVerificationAreKept() {
        InspectScoreItem task = new InspectScoreItem();
        task.setId(11L);
        task.setCreatorOrg("7");
        task.setAddress("42");
        task.setBuildingName("Block A");
        task.setWeight(0.5f);
        task.setType(1);
        db.saveNotes(Collections.singletonList(task));
        db.saveMedia(new ProblemRecord(11L, "md5a,md5b", 1700000000L, "Block A", "Rail", "fixed", false));
        LocalInspectInfoTable verification = new LocalInspectInfoTable();
        verification.setRecordId(12L);
        verification.setTitle("md5c");
        verification.setSynced(true);
        db.saveVisit(verification);

        ProblemRecord correction = db.getMediaById(11L);
        assertEquals("md5a,md5b", correction.getImageMd5s());
        assertEquals("fixed", correction.getRemark());
        assertEquals(1, (int) db.getUserDataBase().getLocalCorrectDao().countByFlag(false).blockingFirst());
        assertTrue(db.getVisitById(12L).getSynced());
        InspectScoreItem stored = db.getNoteById(11L);
        assertEquals("42", stored.getAddress());
        assertEquals("Block A", stored.getBuildingName());
        assertEquals(0.5f, stored.getWeight(), 0f);
        // a task with a local correction no longer shows as open
        assertTrue(db.getUserDataBase().getInspectVerifyDao().findOpen().blockingFirst().isEmpty());
        assertEquals(1, db.getUserDataBase().getLocalVerifyDao().findAll().blockingFirst().size());
    }

    @Test
    public void projectDatabaseFollowsTheProjectAndUserDatabaseTheUser() {
        db.saveVisit(new LocalInspectInfoTable());
        db.saveVersion(new BasicDataVersionTable("problem", 3));
        db.replaceItems(Arrays.asList(new BasicProblemTable(1L, "Rail", 1, -1L, 2),
                new BasicProblemTable(2L, "Net", 1, 1L, 2)));

        db.setUserId(8);
        assertTrue(db.getUserDataBase().getLocalVerifyDao().findAll().blockingFirst().isEmpty());
        assertEquals(3, db.getAccountValue("problem"));
        assertEquals("Net", db.listItemsById(1L).get(0).getName());

        db.setUserId(7);
        assertEquals(1, db.getUserDataBase().getLocalVerifyDao().findAll().blockingFirst().size());
        db.setUserKey("other" + System.nanoTime());
        assertEquals(-1, db.getAccountValue("problem"));
        assertNull(db.getItemById(1L));
    }

    @Test
    public void replacingBasicDataDropsTheOldRows() {
        db.replaceItems(Arrays.asList(new BasicProblemTable(1L, "Rail", 1, -1L, 2)));
        db.replaceItems(Collections.singletonList(new BasicProblemTable(5L, "Edge", 1, -1L, 4)));

        assertNull(db.getItemById(1L));
        assertEquals("Edge", db.getItemById(5L).getName());
        db.replaceItems(null);
        assertFalse(db.listItemsById(-1L).isEmpty());
    }
}
