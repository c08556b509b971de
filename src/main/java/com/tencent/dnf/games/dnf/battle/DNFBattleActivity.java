/*
 * Screen that receives a player's uin, area id and role name through intent extras and hands them
 * to the battle fragment embedded in its layout. launch writes the extras under fixed keys, and
 * onCreate reads them back under the same keys.
 */
package com.tencent.dnf.games.dnf.battle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;

public class DNFBattleActivity extends NavigationBarActivity {

    private long uin;
    private int areaId;
    private String roleName;

    public static void launch(Context ctx, long uin, int areaId, String roleName) {
        Intent intent = new Intent(ctx, DNFBattleActivity.class);
        intent.putExtra("UIN_KEY", uin);
        intent.putExtra("AREA_ID_KEY", areaId);
        intent.putExtra("ROLE_NAME_KEY", roleName);
        ctx.startActivity(intent);
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("玩家战绩");
        enableBackBarButton();
        setDNFBackground();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dnf_battle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        Intent intent = getIntent();
        // Missing extras fall back to 0, 0 and null; an area id of 0 is not the -1 that makes the
        // fragment show its empty page.
        uin = intent.getLongExtra("UIN_KEY", 0L);
        areaId = intent.getIntExtra("AREA_ID_KEY", 0);
        roleName = intent.getStringExtra("ROLE_NAME_KEY");

        FragmentManager fm = getSupportFragmentManager();
        // The fragment is looked up by id in the content layout and cast directly, so that layout
        // must declare a DNFBattleFragment with this id.
        DNFBattleFragment fragment = (DNFBattleFragment) fm.findFragmentById(R.id.dnf_battle_fragment);
        fragment.setUserAccount(uin, areaId, roleName);
    }
}
