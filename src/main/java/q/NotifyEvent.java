/*
 * type is fixed at construction; notifyTag and jsFunction are set afterwards, as that type needs.
 */
package q;

/**
 * Page-to-page notice: type 3 registers notifyTag, type 2 posts it with jsFunction to run.
 */
public class NotifyEvent {
    public final int type;
    public String notifyTag;
    public String jsFunction;

    public NotifyEvent(int type) {
        this.type = type;
    }
}
