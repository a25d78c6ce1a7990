package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.obdenex.db.RealmManager;
import com.obdenex.host.Backend;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.user.dao.UserDao;
import com.obdenex.user.entity.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.user.LoginSession;

/** The program's DAOs keep tasks, offline actions and the user on the Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private static int accounts;
    private String phone;

    /** Each test logs in as a new account, so it starts with an empty database of its own. */
    @Before
    public void logIn() {
        phone = "1390000" + String.format("%04d", ++accounts);
        logInAs(phone);
    }

    private static void logInAs(String phone) {
        LoginSession.getInstance().setPhone(phone);
        RealmManager.initConfig(phone);
    }

    private TaskInfo task(String requestId, int status, long startTime) {
        TaskInfo task = new TaskInfo();
        task.setRequestId(requestId);
        task.setReqNo("NO" + requestId);
        task.setUserName(LoginSession.getInstance().getPhone());
        task.setTaskStatus(status);
        task.setStartTime(startTime);
        return task;
    }

    private OfflineAction action(String name, long msgId, String requestId) {
        OfflineAction action = new OfflineAction();
        action.setAction(name);
        action.setMsgId(msgId);
        action.setRequestId(requestId);
        action.setUserName(phone);
        return action;
    }

    @Test
    public void storesQueriesUpdatesAndDeletesATaskAnOfflineActionAndTheUser() throws Exception {
        TaskInfoDao tasks = new TaskInfoDao(null);
        tasks.insert(task("501", 1, 10L));
        assertEquals(1, tasks.findByRequestId("501").getTaskStatus());
        TaskInfo changed = tasks.findByRequestId("501");
        changed.setTaskStatus(3);
        tasks.update(changed);
        assertEquals(3, tasks.findByRequestId("501").getTaskStatus());
        tasks.deleteByRequestId("501");
        assertNull(tasks.findByRequestId("501"));

        OfflineActionDao actions = new OfflineActionDao();
        actions.insertAction(action("SETOUT", 77L, "501"));
        List<OfflineAction> queued = actions.listActions();
        assertEquals(1, queued.size());
        assertEquals("SETOUT", queued.get(0).getAction());
        actions.deleteByMsgId(77L, "SETOUT");
        assertTrue(actions.listActions().isEmpty());

        UserDao users = new UserDao(null);
        User user = new User();
        user.setUserId(9L);
        user.setRegPhone(phone);
        users.add(user);
        user.setPersonName("张三");
        users.update(user);
        assertEquals("张三", users.findUser(phone).getPersonName());
        users.deleteById(9L);
        assertNull(users.findById(9L));
    }

    @Test
    public void anAccountSeesOnlyItsOwnTasksAndActions() throws Exception {
        TaskInfoDao tasks = new TaskInfoDao(null);
        tasks.insert(task("601", 2, 10L));
        new OfflineActionDao().insertAction(action("SETOUT", 1L, "601"));
        String first = phone;

        logIn();
        assertNull(tasks.findByRequestId("601"));
        assertTrue(new OfflineActionDao().listActions().isEmpty());

        logInAs(first);
        assertNotNull(tasks.findByRequestId("601"));
    }

    @Test
    public void unfinishedTasksAreStatusOneToFourAndCompletedOnesStatusFive() throws Exception {
        TaskInfoDao tasks = new TaskInfoDao(null);
        List<TaskInfo> list = new ArrayList<>();
        list.add(task("701", 4, 30L));
        list.add(task("702", 1, 10L));
        list.add(task("703", 5, 20L));
        list.add(task("704", 0, 5L));
        tasks.insertAll(list);

        Set<String> unfinished = new HashSet<>();
        for (TaskInfo task : tasks.getUnfinishedTasks()) {
            unfinished.add(task.getRequestId());
        }
        assertEquals(new HashSet<>(Arrays.asList("701", "702")), unfinished);
        assertEquals("703", tasks.getCompletedTasks().get(0).getRequestId());
        assertNull(tasks.findUnfinishedByRequestId("703"));
    }

    @Test
    public void unfinishedTasksComeBackInTheOrderTheyWereStarted() throws Exception {
        TaskInfoDao tasks = new TaskInfoDao(null);
        tasks.insert(task("711", 2, 30L));
        tasks.insert(task("712", 1, 10L));
        tasks.insert(task("713", 3, 20L));

        List<String> order = new ArrayList<>();
        for (TaskInfo task : tasks.getUnfinishedTasks()) {
            order.add(task.getRequestId());
        }
        assertEquals(Arrays.asList("712", "713", "711"), order);
    }

    @Test
    public void anAckedActionIsRemovedAndDispatchAcksOlderThanTwoHoursExpire() throws Exception {
        OfflineActionDao actions = new OfflineActionDao();
        long now = System.currentTimeMillis();
        actions.insertAction(action("SETOUT", 5L, "801"));
        actions.insertAction(action("START_SERVICE", 5L, "801"));
        actions.insertAction(action("DISPATCH_ACK", now - 3 * 3600_000L, "802"));
        actions.insertAction(action("DISPATCH_ACK", now - 600_000L, "803"));

        actions.deleteByMsgId(5L, "SETOUT");
        actions.deleteExpiredAcks();

        List<OfflineAction> left = actions.listActions();
        assertEquals(2, left.size());
        assertEquals("START_SERVICE", left.get(0).getAction());
        assertEquals("803", left.get(1).getRequestId());
    }

    @Test
    public void aStartTaskThatCannotBeSavedReachesTheCallerAsAnError() throws Exception {
        OfflineStartTaskDao starts = new OfflineStartTaskDao();
        OfflineStartTask start = new OfflineStartTask();
        start.setTaskId("901");
        start.setUserName(phone);
        starts.save(start);
        assertThrows(IllegalArgumentException.class, () -> starts.save(start));
        assertEquals(1, starts.queryAll().size());
    }
}
