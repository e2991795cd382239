/*
 * Mutable event whose content the poster sets after construction.
 */
package p;

/**
 * A scanned code's text for the page that asked for the scan.
 */
public class ScanResultEvent {
    public String content;
}
