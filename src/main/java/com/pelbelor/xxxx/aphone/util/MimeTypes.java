/*
 * Collects MIME type strings for video, office documents, PDF, plain text and audio as shared
 * constants.
 */
package com.pelbelor.xxxx.aphone.util;

public class MimeTypes {
    public static final String VIDEO_MP4="video/mp4";
    public static final String DOC_WORD="application/msword";
    public static final String DOC_DOCX="application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    /**
     * Unlike the other constants, this one holds two type names separated by a space.
     */
    public static final String DOC_XLS="application/vnd.ms-excel application/x-excel";
    public static final String DOC_XLSX="application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String DOC_PPT="application/vnd.ms-powerpoint";
    public static final String DOC_PPTX="application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String DOC_PDF="application/pdf";
    public static final String TEXT_PLAIN = "text/plain";
    public static final String AUDIO_WAV = "audio/x-wav";
    public static final String AUDIO_MPEG = "audio/x-mpeg";
}
