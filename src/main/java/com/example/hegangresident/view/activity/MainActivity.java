package com.example.hegangresident.view.activity;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.VersionBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.VersionPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.fragment.FreePhotoFragment;
import com.example.hegangresident.view.fragment.HomePagerFragment;
import com.example.hegangresident.view.fragment.MineFragment;
import com.example.hegangresident.view.fragment.NoticeAnnouncementFragment;
import com.example.hegangresident.view.fragment.SurroundingLifeFragment;

/**
 * The main screen: five tabs over one container. A tab's fragment is added the first time it is
 * shown and only hidden afterwards, so each tab keeps its state. The nearby-life tab starts with
 * the screen, hidden: it saves the location fix that the distance filters elsewhere read. At start
 * the server is asked for a newer version.
 */
public class MainActivity extends BaseActivity {

    // The Android client's app_type on the version call.
    private static final int APP_TYPE = 1;

    private final Fragment[] fragments = {new HomePagerFragment(), new SurroundingLifeFragment(),
            new FreePhotoFragment(), new NoticeAnnouncementFragment(), new MineFragment()};
    private Fragment current;
    private int versionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        RadioGroup rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(fragments[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
        rgMain.check(R.id.rb_home);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragments[1]).hide(fragments[1]).commitNow();

        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new VersionPersenter(new VersionData()).reqeust(APP_TYPE, String.valueOf(versionCode));
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment);
        }
        transaction.commitNow();
        current = fragment;
    }

    @Override
    protected void destoryData() {
    }

    /**
     * A newer version is one whose version_code is above this app's; the user is told with the
     * server's text.
     */
    private class VersionData implements DataCall<VersionBean> {
        @Override
        public void success(VersionBean bean) {
            if (Integer.parseInt(bean.getVersion_code()) > versionCode) {
                StringUtils.midToast(bean.getContent(), Toast.LENGTH_LONG, MainActivity.this);
            }
        }

        @Override
        public void fail(ApiException e) {
            LogUtils.e("------------MainActivity 版本检查失败-------------" + e.getDisplayMessage());
        }
    }
}
