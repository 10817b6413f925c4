/*
 * Describes one tab by a type, a tag and an active flag. All three can be changed after
 * construction, so one instance can be updated in place instead of being replaced.
 */
package valnevik.com.cabinet.model.corporate;

public class TabModel {

    private String mType;
    private String mTag;
    private boolean mIsActive;

    public TabModel(String type, String tag, boolean isActive) {
        this.mType = type;
        this.mTag = tag;
        this.mIsActive = isActive;
    }

    public String getTag() {
        return mTag;
    }

    public String getType() {
        return mType;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setActive(boolean is_active) {
        this.mIsActive = is_active;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
