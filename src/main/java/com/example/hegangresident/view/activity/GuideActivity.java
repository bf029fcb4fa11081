/*
 * Shows four onboarding images in a ViewPager and reveals a start button only on the last page;
 * pressing it opens GreetActivity. A boolean in the private preferences file "First_time_into" is
 * written true on the first visit, and on any later visit initView jumps straight to
 * GreetActivity.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.example.hegangresident.R;
import com.example.hegangresident.adapter.ViewPager_Adapter_Main;
import com.example.hegangresident.core.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener {


    private ViewPager welcome_viewpager;
    private Button welcome_start;


    public int getContent() {
        return R.layout.activity_guide;

    }

    /**
     * Finishes this screen after starting GreetActivity, so back does not return to the guide.
     */
    private void Jump() {
        Intent intent = new Intent(this, GreetActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void initView() {
        welcome_viewpager = findViewById(R.id.welcome_viewpager);
        welcome_start = findViewById(R.id.welcome_start);
        welcome_start.setOnClickListener(this);

        SharedPreferences Sp_Has_isFirst = getSharedPreferences("First_time_into", MODE_PRIVATE);
        // Defaults to false when the key was never written, which marks the first launch.
        boolean isFirst = Sp_Has_isFirst.getBoolean("isFirst", false);
        if (isFirst) {
            //跳转页面
            Jump();
        } else {//第一次进入
            SharedPreferences.Editor edit = Sp_Has_isFirst.edit();
            edit.putBoolean("isFirst", true);
            // commit writes synchronously, so the flag is stored before the pages are shown.
            edit.commit();
        }

        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.boot_page_a);
        list.add(R.mipmap.boot_page_b);
        list.add(R.mipmap.boot_page_c);
        list.add(R.mipmap.boot_page_d);
        welcome_viewpager.setAdapter(new ViewPager_Adapter_Main(this, list));
        welcome_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages added above, so the button shows only
                // there.
                if (position == 3) {
                    welcome_start.setVisibility(View.VISIBLE);
                } else {
                    welcome_start.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This listener replaces the one set to the activity earlier, so taps on the start button
        // go to Jump.
        welcome_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Has no cases, so any click routed here has no effect.
        switch (view.getId()) {

        }
    }


    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }
}
