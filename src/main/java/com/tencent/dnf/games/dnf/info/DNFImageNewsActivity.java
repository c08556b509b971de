/*
 * Opens an image-news list screen for one news id. launch puts the id and title into the Intent.
 * onCreate reads them back, sets the title and adds a DNFImageNewsFragment into ll_content with
 * the id in its arguments.
 */
package com.tencent.dnf.games.dnf.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;

public class DNFImageNewsActivity extends NavigationBarActivity {
    private String id;
    private String title;

    /**
     * Both extras may be null; onCreate then passes null on as the title and the fragment id.
     */
    public static void launch(Context context, String id, String title) {

        Intent intent = new Intent(context, DNFImageNewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        enableBackBarButton();
        setDNFBackground();
        id= getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        Fragment imgFragment = new DNFImageNewsFragment();
        Bundle imgBundle = new Bundle();
        imgFragment.setArguments(imgBundle);
        imgBundle.putString("id",id);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_content,imgFragment).commit();
    }
}
