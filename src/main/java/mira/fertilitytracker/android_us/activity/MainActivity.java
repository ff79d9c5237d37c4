/*
 * Builds five tab fragments, reusing any the fragment manager restored, and switches tabs by
 * hiding the shown fragment and showing or adding the picked one when a bottom radio button is
 * checked. On the home tab, back presses go first to the home page's listener. While it lives, the
 * activity fills static MiraCache and BluetoothUtil slots so analyzer callbacks land here.
 * Connection changes go out as an EventBus string, and each received test joins a pending JSON
 * list in preferences that the model uploads. It also runs the avatar picker with a local
 * downscaling compressor.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.syteto.personal_centerlibrary.widget.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.NewUploadDataRequestBean;
import mira.fertilitytracker.android_us.bean.UploadDataRequestBean;
import mira.fertilitytracker.android_us.fargment.BlogFragment;
import mira.fertilitytracker.android_us.fargment.CalendarFragment;
import mira.fertilitytracker.android_us.fargment.IndexFragment;
import mira.fertilitytracker.android_us.fargment.MyFragment;
import mira.fertilitytracker.android_us.fargment.StatsFragment;
import mira.fertilitytracker.android_us.model.MainActivityModel;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import mira.fertilitytracker.android_us.utils.BluetoothUtilInterface;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Host of the old version's five tabs (today, calendar, stats, blog, me). While it lives it takes
 * the analyzer's callbacks and uploads the tests the analyzer sends.
 */
public class MainActivity extends BaseActivity implements BluetoothUtilInterface {

    /**
     * A second back press within this time leaves the screen; the first one goes back in the home
     * page.
     */
    private static final long EXIT_INTERVAL_MS = 2000;

    /**
     * Implemented by the home page to take back presses; only one is held, and a new registration
     * replaces it.
     */
    public interface MyKeyDownListener {
        void onKeyDown(int keyCode, KeyEvent event);
    }

    @BindView(R.id.rb_bottom)
    RadioGroup rbBottom;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_blog)
    RadioButton rbBlog;
    @BindView(R.id.fl_groups)
    FrameLayout mRlmain;
    @BindView(R.id.bottom_line)
    TextView tvBottomLime;

    private MainActivityModel mMainActivityModel;
    private IndexFragment mIndexFragment;
    private MyFragment mMyFragment;
    /**
     * Tab fragments in tab order; each one's position must match the number tabIndex returns for
     * its radio button.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The fragment now shown, or null before the first switch; showTab hides it before showing
     * another.
     */
    private Fragment mCurrentFragment;
    private MyKeyDownListener mMyKeyDownListener;
    /**
     * Time of the last back press handed to the home page; it starts at 0, so the first press on
     * the home tab goes to the home page when a listener is set.
     */
    private long mLastBackTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_main;
    }

    @Override
    protected void initModel() {
        mMainActivityModel = new MainActivityModel(this);
    }

    @Override
    protected void initData() {
        // Static slots that let other code reach this screen and deliver analyzer callbacks to it;
        // onDestroy clears them.
        MiraCache.mainActivity = this;
        BluetoothUtil.bluetoothUtilInterface = this;
    }

    @Override
    protected void initView() {
        hiddenReturn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views exist only after BaseActivity.onCreate has bound them.
        mIndexFragment = (IndexFragment) restoredTab(0, new IndexFragment());
        // The tags tab0 to tab4 match the tags showTab adds with, so after recreation the restored
        // fragments are reused instead of being added a second time.
        mMyFragment = (MyFragment) restoredTab(4, new MyFragment());
        mFragments.add(mIndexFragment);
        mFragments.add(restoredTab(1, new CalendarFragment()));
        mFragments.add(restoredTab(2, new StatsFragment()));
        mFragments.add(restoredTab(3, new BlogFragment()));
        mFragments.add(mMyFragment);
        // Set before a button is checked below, so that check runs showTab and shows the first
        // tab.
        rbBottom.setOnCheckedChangeListener((group, checkedId) -> showTab(tabIndex(checkedId)));
        // Coming back from the language or firmware screens (both under "me") opens that tab.
        String jumpFlag = getIntent().getStringExtra("jumpFlag");
        if (!TextUtils.isEmpty(jumpFlag)) {
            rbBottom.check(R.id.rb_my);
        } else {
            rbToday.setChecked(true);
        }
        mMainActivityModel.firmwareCheck();
        mMainActivityModel.maxComplete();
        mMainActivityModel.checkUpdateFromServer(this, false);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if still pointing at this activity, since a newer MainActivity may already
        // have set them.
        if (MiraCache.mainActivity == this) {
            MiraCache.mainActivity = null;
        }
        if (BluetoothUtil.bluetoothUtilInterface == this) {
            BluetoothUtil.bluetoothUtilInterface = null;
        }
        super.onDestroy();
    }

    private Fragment restoredTab(int index, Fragment fresh) {
        Fragment found = getSupportFragmentManager().findFragmentByTag("tab" + index);
        if (found == null) {
            return fresh;
        }
        // A restored fragment that is not hidden was the shown tab, so it becomes current and the
        // next switch hides it.
        if (!found.isHidden()) {
            mCurrentFragment = found;
        }
        return found;
    }

    /**
     * Maps a radio button id to its position in mFragments; any other id, including the today
     * button, gives 0.
     */
    private int tabIndex(int checkedId) {
        if (checkedId == R.id.rb_calendar) {
            return 1;
        } else if (checkedId == R.id.rb_stats) {
            return 2;
        } else if (checkedId == R.id.rb_blog) {
            return 3;
        } else if (checkedId == R.id.rb_my) {
            return 4;
        }
        return 0;
    }

    private void showTab(int index) {
        Fragment target = mFragments.get(index);
        if (target == mCurrentFragment) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added with its tab tag on first use and only shown after that, so each tab
        // keeps its view and state while hidden.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_groups, target, "tab" + index);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = target;
    }

    /**
     * The home page hands in how to go back inside it.
     */
    public void registerMyKeyDownListener(MyKeyDownListener listener) {
        mMyKeyDownListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts; repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            // Example: a press at 10,000 ms on the home tab goes to the home page; another at
            // 11,500 ms is 1,500 apart, not over 2,000, so it reaches super and leaves. On other
            // tabs or with no listener, back goes straight to super.
            if (mCurrentFragment == mIndexFragment && mMyKeyDownListener != null
                    && now - mLastBackTime > EXIT_INTERVAL_MS) {
                mLastBackTime = now;
                mMyKeyDownListener.onKeyDown(keyCode, event);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The firmware the server offers, handed on to the home page, which marks the analyzer as
     * needing an update.
     */
    public void setFirmwareCheckBean(List<FirmwareCheckBean> firmwareCheckBeans) {
        // Before the home tab has been added, the list is dropped, not kept for later.
        if (mIndexFragment != null && mIndexFragment.isAdded()) {
            mIndexFragment.setFirmwareCheckBean(firmwareCheckBeans);
        }
    }

    /**
     * Lets the user pick one picture for the avatar; the me tab uploads it.
     */
    public void uploadPicture() {
        // Single choice of one image from the gallery, loaded with Glide and shrunk by
        // AvatarCompressEngine before the result comes back.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setCompressEngine(new AvatarCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            mMyFragment.setImHead(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void cmdA4Recived() {
    }

    @Override
    public void cmd90Recived() {
        // Marks the analyzer as connected and tells EventBus subscribers of the plain string
        // STATE_CHANGES to refresh.
        MiraCache.miraConnectState = BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED;
        EventBus.getDefault().post("STATE_CHANGES");
    }

    /**
     * A test the analyzer sent: kept under "UPLOAD_DATA" with the ones not yet accepted, and all
     * of them are sent; the model drops each one the server accepts.
     */
    @Override
    public void cmd92Recived(UploadDataRequestBean recivedRequest) {
        if (recivedRequest == null) {
            return;
        }
        String rawData = recivedRequest.getOriginalData();
        // At least 22 characters are needed for the 16-character header and 6-character tail cut
        // below; a test with no time is dropped too.
        if (rawData == null || rawData.length() < 22 || TextUtils.isEmpty(recivedRequest.getOriginalTime())) {
            return;
        }
        NewUploadDataRequestBean.BluetoothDatasBean reading = new NewUploadDataRequestBean.BluetoothDatasBean();
        // The frame header (16 characters) and the checksum and end mark (6) are not sent.
        reading.setBluetoothData(rawData.substring(16, rawData.length() - 6));
        reading.setCompleteTimeStamp(recivedRequest.getOriginalTime());
        Gson gson = new Gson();
        NewUploadDataRequestBean pending = null;
        // Stored tests not yet accepted are read back, so the new one joins them instead of
        // replacing them.
        String stored = SpfsUtils.readString(this, "UPLOAD_DATA");
        if (!TextUtils.isEmpty(stored)) {
            pending = gson.fromJson(stored, NewUploadDataRequestBean.class);
        }
        if (pending == null) {
            pending = new NewUploadDataRequestBean();
        }
        List<NewUploadDataRequestBean.BluetoothDatasBean> readings = pending.getBluetoothDatas();
        if (readings == null) {
            readings = new ArrayList<>();
        }
        readings.add(reading);
        pending.setBluetoothDatas(readings);
        String request = gson.toJson(pending);
        // Written before the upload starts, so the test stays stored if the upload fails or the
        // app stops.
        SpfsUtils.write(this, "UPLOAD_DATA", request);
        // The JSON of all pending tests is sent; runOnUiThread moves the call to the main thread
        // when the analyzer callback comes from another thread.
        runOnUiThread(() -> mMainActivityModel.dataUpload(request));
    }

    @Override
    public void deviceDisconnected() {
        MiraCache.miraConnectState = BluetoothUtil.MIRA_CONNECT_STATE_UNCONNECTED;
        EventBus.getDefault().post("STATE_CHANGES");
    }

    @Override
    public void deviceDiscovered() {
    }

    /**
     * Shrinks each picked picture to at most 1080 pixels a side and saves it as a JPEG in the
     * cache, which becomes the picture's compressed path.
     */
    private static class AvatarCompressEngine implements CompressFileEngine {
        private static final int MAX_SIDE = 1080;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Each source gets one callback, keyed by its uri string; a failed one reports null as
            // its compressed path.
            for (Uri uri : source) {
                String srcPath = uri.toString();
                String compressPath = null;
                try {
                    compressPath = compress(context, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (call != null) {
                    call.onCallback(srcPath, compressPath);
                }
            }
        }

        private static String compress(Context context, Uri uri) throws Exception {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: a 4000x3000 picture goes 4000,
            // 2000, then 1000 at size 4, so it decodes at about 1000x750. If the size could not be
            // read, outWidth and outHeight are -1 and the size stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // The second pass decodes the scaled pixels; the stream is opened again because
                // the first one was consumed.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // Names each file by the current time in milliseconds, inside the app cache.
            File file = new File(context.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 80; the bitmap is recycled only after the file is closed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        }
    }
}
