package cyy.activity.model;

import io.realm.RealmObject;

/**
 * A system activity already shown to a phone number (stored as SysActivityAutoShowTB, see
 * DbMigration). ActivityRecordRepository queries its fields by name.
 */
public class ActivityRecord extends RealmObject {

    private String phone;
    private long activityId;
    private long activityEndTime;

    public String getPhone() {
        return phone;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }
}
