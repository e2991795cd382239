package event;

/**
 * The update APK has been downloaded.
 */
public class DownloadFinishEvent {
}
