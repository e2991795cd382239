/*
 * Shows a progress dialog that Back and outside touches don't close, and downloads an update
 * package through a Volley queue. One shared instance is kept in a static field so callers can
 * query or stop the download from anywhere. Creating the dialog builds its views once, creates the
 * queue and immediately starts a GET request that writes to a temporary file. Progress callbacks
 * move the bar and size text, and success renames the file, posts DownloadFinishEvent and passes
 * the activity to ApkUpdateService.installApk. The pause button's current text doubles as the
 * download state: stop cancels the tagged request, while resume or retry starts a fresh one.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.net.FileDownloadRequest;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import event.DownloadFinishEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.oauth.OauthApplicationLike;

public class ApkDownloadDialog extends BaseDialogFragment implements View.OnClickListener
{
    /**
     * Shared instance handed out by getInstance; it stays non-null until killDownload or
     * downLoadFinish clears it, and isDownloading and isShowing read only this field.
     */
    private static ApkDownloadDialog downloadDialog;
    /**
     * Time in ms of the last accepted show call, used to ignore repeats within one second.
     */
    long lastShowTime = 0;

    /**
     * 文件地址
     */
    private ApkVersionInfoEntity apkVersionInfo;

    /**
     * Built once in onCreateDialog and returned again on later calls.
     */
    private Dialog dialog;

    /**
     * 下载队列
     */
    private RequestQueue mRequestQueue;

    /**
     * 下面是控件
     */
    @ViewInject(R.id.pb)
    private ProgressBar pb;
    @ViewInject(R.id.tv_tip)
    private AppCompatTextView tv_tip;
    @ViewInject(R.id.tv_pause)
    private AppCompatTextView tv_pause;
    @ViewInject(R.id.tv_cancel)
    private AppCompatTextView tv_cancel;
    @ViewInject(R.id.tv_title_value)
    private AppCompatTextView tv_title_value;

    private FileDownloadRequest request;

    /**
     * Byte total latched from the first progress callback seen while visible; later totals are
     * ignored.
     */
    private long totalSize = 0;
    private String tipformat = "已下载(%.2f/%.2fMB)";
    private String tipString = "";
    /**
     * Cleared by dismiss and onDestroy; progress updates need it set, while failure and finish
     * update views if either it or the dialog's showing state holds.
     */
    private boolean isDialogShow = true;
    private boolean isForce = false;
    /**
     * Appended to the package path while downloading; the finished file is renamed without it.
     */
    private static final String TEMP_SUFFIX = "_zhldl3344_temp";
    /**
     * Put on every download request so cancelAll can stop them as a group.
     */
    private String Tag = "apk_download";


    /**
     * 得到一个实例
     */
    public static ApkDownloadDialog getInstance(ApkVersionInfoEntity apkVersionInfo, boolean isForce)
    {
        // Arguments are set only on first creation; later calls return the existing instance and
        // ignore the new entity and flag.
        if (downloadDialog == null)
        {
            downloadDialog = new ApkDownloadDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("argument_0", apkVersionInfo);
            bundle.putBoolean("argument_1", isForce);
            downloadDialog.setArguments(bundle);
            return downloadDialog;
        } else
        {
            return downloadDialog;
        }
    }

    /**
     * 清除暂停文件
     */
    public static void clearTempFile()
    {
        // Same temporary path that startDownload writes to, so this removes a partly written
        // package.
        File temp = new File(AppMarketUtils.getStoragePath() + "/jjlx/apk/zhlshubadou.apk" + TEMP_SUFFIX);
        if (temp.exists())
        {
            temp.delete();
        }
    }

    /**
     * 结束当前下载
     */
    public static void stopDownload()
    {
        if (downloadDialog != null)
            downloadDialog.killDownload();
    }

    /**
     * 是否在下载
     */
    public static boolean isDownloading()
    {
        // True from getInstance until the download is killed or finishes, whether or not the
        // dialog is on screen.
        if (downloadDialog == null)
            return false;
        else
            return true;
    }

    /**
     * 是否显示
     *
     * @return true显示/false隐藏
     */
    public static boolean isShowing()
    {
        if (downloadDialog != null)
            return downloadDialog.dialog != null && downloadDialog.dialog.isShowing();
        else
            return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        apkVersionInfo = (ApkVersionInfoEntity) getArguments().getSerializable("argument_0");
        isForce = getArguments().getBoolean("argument_1");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Built only once per instance, so initComponentValue, and with it the download, starts
        // only on the first call.
        if (dialog == null)
        {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_apk_download);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Injection has to come before initComponentValue and initComponentEvent, which both
            // use the annotated views.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initComponentValue();
            initComponentEvent();
        }
        return dialog;
    }

    private void killDownload()
    {
        // Clearing the static field means isDownloading reports false and getInstance builds a new
        // dialog next time.
        downloadDialog = null;
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(Tag);

    }

    /**
     * 退出下载
     */
    private void exitDownload()
    {
        killDownload();
        dismiss();
    }

    /**
     * 完成下载
     */
    private void downLoadFinish()
    {
        downloadDialog = null;
        EventBus.getDefault().post(new DownloadFinishEvent());
        // The host activity must be a BaseStatisticsActivity or this cast fails.
        ApkUpdateService.installApk((BaseStatisticsActivity) getActivity());
        if (isDialogShow || dialog.isShowing())
        {
            pb.setProgress(100);
            dismiss();
        }
    }

    /**
     * 启动下载
     */
    private void startDownload()
    {
        {

            String fileFullPath = AppMarketUtils.getStoragePath() + "/jjlx/apk/zhlshubadou.apk" + TEMP_SUFFIX;

            // Requests the package URL into the temporary path; each call builds a new request,
            // which is how resume and retry restart the download.
            request = new FileDownloadRequest(Request.Method.GET, apkVersionInfo.package_url, fileFullPath, true, new Response.Listener<File>()
            {
                @Override
                public void onResponse(File file)
                {
                    // Strips the suffix to get the final name and deletes any older package there
                    // so the rename can take its place.
                    File fileTemp = new File(file.getAbsolutePath().replace(TEMP_SUFFIX, ""));
                    if (fileTemp.isFile() && fileTemp.exists())
                    {//原始文件
                        fileTemp.delete();
                    }
                    file.renameTo(fileTemp);
                    downLoadFinish();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    // Turns the pause button into retry; onClick then reaches its last branch and
                    // restarts.
                    if (isDialogShow || dialog.isShowing())
                    {
                        tv_pause.setText(getActivity().getResources().getString(R.string.me_apk_download_retry));
                        tv_tip.setText("下载失败，请重试");
                        tv_tip.setTextColor(getResources().getColor(R.color.color_F7565A));
                    }
                }
            });
            // 下载进度回调
            request.setProgressListener(new FileDownloadRequest.ProgressListener()
            {
                @Override
                public void onProgress(boolean done, long total, long downloadedBytes)
                {
                    if (isDialogShow && dialog.isShowing())
                    {
                        if (totalSize == 0)
                        {
                            totalSize = total;
                        }
                        // With totalSize 20971520 and 5242880 bytes received this gives 25.0, and
                        // the tip reads 已下载(5.00/20.00MB).
                        float newProgress = downloadedBytes * 100f / totalSize;
                        // The bar only moves forward; a lower value from any callback is ignored.
                        if (newProgress > pb.getProgress())
                        {
                            pb.setProgress((int) newProgress);
                            tipString = String.format(tipformat, downloadedBytes / (1024 * 1024f), totalSize / (1024 * 1024f));
                            tv_tip.setText(tipString);
                            tv_tip.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_pause.setText(getActivity().getResources().getString(R.string.me_apk_download_stop));
                        }

                    }
                }
            });
            request.setTag(Tag);
            mRequestQueue.add(request);
        }
    }


    /**
     * 添加事件响应
     */
    @Override
    public void initComponentEvent()
    {
        tv_pause.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Back's up event, like every other key, is reported as handled, so Back does not
                // close the dialog.
                if ((keyCode == KeyEvent.KEYCODE_BACK))
                {
                    return event.getAction() != KeyEvent.ACTION_DOWN;
                }
                return true;
            }
        });
    }

    /**
     * 开始在此实现取值和初始化
     */
    @Override
    public void initComponentValue()
    {
        // The queue lives as long as the fragment and is stopped in onDestroy.
        mRequestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext());
        if (isForce)
        {
            tv_cancel.setVisibility(View.GONE);
        } else
        {
            tv_cancel.setVisibility(View.VISIBLE);

        }
        // Without a URL the dialog toasts, clears the shared instance and closes instead of
        // starting.
        if (apkVersionInfo != null && !AppMarketUtils.isEmpty(apkVersionInfo.package_url))
        {
            tv_title_value.setText("APP正在下载，请您耐心等待");
            startDownload();
        } else
        {
            toast("启动下载失败，下载列表为空");
            killDownload();
            dismiss();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancel:
                dismiss();
                mRequestQueue.cancelAll(Tag);
                exitDownload();
                break;
            case R.id.tv_pause:
                // Button text is the only pause state: stop means running, resume means paused,
                // and anything else, such as retry after failure, starts again.
                String currentStatus = "" + ((AppCompatTextView) v).getText();
                if (currentStatus.equals(getActivity().getResources().getString(R.string.me_apk_download_stop)))
                {
                    mRequestQueue.cancelAll(Tag);
                    tv_pause.setText(getActivity().getResources().getString(R.string.download_resume));
                } else if (currentStatus.equals(getActivity().getResources().getString(R.string.download_resume)))
                {
                    tv_pause.setText(getActivity().getResources().getString(R.string.me_apk_download_stop));
                    startDownload();
                } else
                {
                    startDownload();
                    tv_pause.setText(getActivity().getResources().getString(R.string.me_apk_download_stop));
                }
                // Restores the last progress text and normal color, replacing a failure message.
                tv_tip.setText(tipString);
                tv_tip.setTextColor(getResources().getColor(R.color.color_333333));
                break;
        }
    }

    @Override
    public void show(FragmentActivity fragmentActivity)
    {
        long currentTimeStamp = System.currentTimeMillis();
        // Called at 5000 ms and again at 5600 ms, the gap of 600 is under 1000, so the second call
        // returns without showing.
        if (currentTimeStamp - lastShowTime < 1000)
        {
            return;
        } else if (dialog != null && dialog.isShowing())
        {
            return;
        } else
        {
            lastShowTime = currentTimeStamp;
        }
        if (fragmentActivity != null)
        {
            super.show(fragmentActivity);
        }
    }

    @Override
    public void dismiss()
    {
        isDialogShow = false;
        // Allowing state loss keeps a dismiss after the activity saved its state from throwing.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy()
    {
        isDialogShow = false;
        // Stopping the queue halts its dispatch, so an unfinished download ends with the fragment.
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }
}
