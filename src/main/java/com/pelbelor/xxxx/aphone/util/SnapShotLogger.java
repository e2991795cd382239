/*
 * Keeps a plain-text log file, handle.txt in a jjlx folder under DisplayUtils.getStoragePath(),
 * reached through one eagerly created singleton. log appends a timestamped line and then calls
 * onWritten. clear deletes the file, and getHandleFile creates the file when it is absent before
 * it is opened. onRead and onWritten have empty bodies, so logging has no effect beyond the file.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.AsyncTask;

import zhl.common.utils.DisplayUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SnapShotLogger {

    private static SnapShotLogger instance = new SnapShotLogger();
    private SnapShotLogger() {}
    public static SnapShotLogger getInstance() {
        return instance;
    }

    /**
     * SimpleDateFormat keeps mutable state; log is synchronized, so calls through log use this
     * shared instance one thread at a time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private File getHandleFile(){
        File file = new File(getFilePath());
        // The jjlx directory is not created here. If it is missing, createNewFile throws
        // IOException, which is printed, and the File is still returned, so opening it fails next.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    private String getFilePath() {
        return DisplayUtils.getStoragePath()+"/jjlx/handle.txt";
    }



    public void clear(){
        File file = new File(getFilePath());
        if(file.exists()){
            // The delete result is ignored; the next log call recreates the file.
            file.delete();
        }
    }

    class WriteTask extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String[] objects) {
            // Runs onWritten on the AsyncTask background thread with the first argument only.
            onWritten(objects[0]);
            return null;
        }

    }


    private String readAll() {
        StringBuffer sb =  new StringBuffer();
        FileInputStream fs = null;
        BufferedReader bufferedReader = null;

        try {
            fs = new FileInputStream(getHandleFile());
            bufferedReader = new BufferedReader(new InputStreamReader(fs));
            String read = null;
            while ((read = bufferedReader.readLine())!=null){
                // Lines are joined with no separator, so a file holding "a" and "b" on two lines
                // reads back as "ab".
                sb.append(read);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(bufferedReader != null){
                    bufferedReader.close();
                }
                if(fs != null ){
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Appends "time text" as one line to the handle file, then calls onWritten with that line.
     */
    public synchronized void log(String str) {
        String line = dateFormat.format(new Date()) + " " + str;
        // The second argument opens the file in append mode, and try-with-resources closes the
        // writer even when the write fails.
        try (FileWriter writer = new FileWriter(getHandleFile(), true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onWritten is called even when the write threw.
        onWritten(line);
    }

    public void onRead(String str) {

    }

    public void onWritten(String str) {

    }
}
