package com.pelbelor.xxxx.aphone.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewInjectTest {

    static class Holder {
        @ViewInject(R.id.tv_pause)
        private AppCompatTextView tvPause;
    }

    @Test
    public void injectSetsPrivateFieldsFromTheLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_apk_download, null);
        Holder holder = new Holder();

        ViewUtils.inject(holder, root);

        assertSame(root.findViewById(R.id.tv_pause), holder.tvPause);
        // ApkDownloadDialog reads this label to tell a running download from a paused one
        assertEquals("暂停下载", holder.tvPause.getText().toString());
    }
}
