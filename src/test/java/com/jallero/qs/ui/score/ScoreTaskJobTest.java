package com.jallero.qs.ui.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Score tasks: the group admin scores the organisations of the tasks it created (drawer "评分任务"). */
@RunWith(RobolectricTestRunner.class)
public class ScoreTaskJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** The organisation job creates a task: admin leads, fgs01 assists; the orgs and tables given. */
    static long createTask(String name, String orgs) throws Exception {
        return AppTestSupport.call("admin", "/CheckTable/CreateTask", "{\"UUID\":\"" + name + "\",\"Name\":\"" + name
                + "\",\"Type\":1,\"OrgIds\":[" + orgs + "],\"Tables\":[{\"Id\":1,\"weight\":0.6},{\"Id\":2,\"weight\":0.4}],"
                + "\"Teams\":[{\"Leader\":1,\"AssistantLeader\":2,\"Members\":[]}]}").get("Data").getAsLong();
    }

    @Test
    public void scoresAProjectOfATask() throws Exception {
        createTask("一季度考核", "{\"Type\":2,\"OrgId\":3}");
        long taskId = createTask("二季度考核", "{\"Type\":2,\"OrgId\":2},{\"Type\":3,\"OrgId\":13}");
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin("admin", "123456"), R.id.nav_inspect_score);
        assertEquals(ScoreTaskListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        System.out.println(AppTestSupport.texts(list));
        AppTestSupport.tap(list, "二季度考核");
        Activity detail = AppTestSupport.open(AppTestSupport.nextStarted());
        System.out.println(AppTestSupport.texts(detail));
        AppTestSupport.tap(detail, "高新产业园项目");
        Activity tables = AppTestSupport.open(AppTestSupport.nextStarted());
        System.out.println(AppTestSupport.texts(tables));
        AppTestSupport.tap(tables, "安全检查评分表");
        Activity table = AppTestSupport.open(AppTestSupport.nextStarted());
        System.out.println(AppTestSupport.texts(table));
    }
}
