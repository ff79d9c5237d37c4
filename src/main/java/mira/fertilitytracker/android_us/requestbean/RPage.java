package mira.fertilitytracker.android_us.requestbean;

/**
 * One page request: the page index (current) and the number of rows per page (size).
 */
public class RPage {
    private int current;
    private int size;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
