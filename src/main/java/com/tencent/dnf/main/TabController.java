/*
 * Base for screens whose content area shows one fragment per tab, chosen from a fixed list of
 * three fragment classes, with the tabs managed by a ZoneTabController. Each fragment is tagged
 * with its simple class name and added once; later switches hide and show it rather than create it
 * again. A reset removes every fragment, so the next switch builds fresh instances. resetToInfoTab
 * and switchToBattleTab rebuild the tabs, select one and then call the subclass's onTabSelected
 * hook.
 */
package com.tencent.dnf.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.R;
import com.tencent.dnf.base.BaseController;
import com.tencent.dnf.games.dnf.battle.DNFSelfBattleFragment;
import com.tencent.dnf.games.dnf.huodong.DNFHuoDFragment;
import com.tencent.dnf.games.dnf.info.DNFInfoFragment;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.List;

public abstract class TabController extends BaseController {

    protected QTActivity activity;
    private FragmentManager fragmentManager;
    protected Fragment currentFragment;
    private ZoneTabController zoneTabController;
    /**
     * The order matters: 0 is info, 1 is battle and 2 is events, and these are the indexes
     * onTabSelected receives.
     */
    private static final Class<?>[] tabClasses = new Class<?>[]{
            DNFInfoFragment.class,
            DNFSelfBattleFragment.class,
            DNFHuoDFragment.class
    };
    Class<?>[] currentTabClasses = null;

    /**
     * Static entry to the private switchFragment for code in the same package.
     */
    static void switchFragment(TabController controller, Class clazz) {
        controller.switchFragment(clazz);
    }

    public TabController(QTActivity activity) {
        super();
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        zoneTabController = new ZoneTabController(activity, (LinearLayout) activity.findViewById(R.id.ll_tab_container));
        currentTabClasses = tabClasses;
        zoneTabController.populateTabs();
        zoneTabController.selectTab(0);
        // onTabSelected is not called here, because subclass fields are not yet assigned while a
        // superclass constructor runs.
        switchFragment(currentTabClasses[0]);
        zoneTabController.setListener(new ZoneTabBridge(this));
    }

    protected void resetToInfoTab() {
        removeAllFragments();
        currentTabClasses = tabClasses;
        zoneTabController.populateTabs();
        zoneTabController.selectTab(0);
        switchFragment(currentTabClasses[0]);
        onTabSelected(0);
    }

    protected Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Example: a switch to DNFSelfBattleFragment hides the current fragment. It then shows the
     * fragment tagged "DNFSelfBattleFragment" if one exists; otherwise it creates one with the
     * no-arg constructor and adds it to R.id.content. If creation fails, currentFragment becomes
     * null. Exceptions from commitNow are swallowed.
     */
    private void switchFragment(Class<?> clazz) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null)
            ft.hide(currentFragment);
        String cls = clazz.getSimpleName();
        Fragment targetFrag = fragmentManager.findFragmentByTag(cls);
        if (targetFrag == null) {
            try {
                targetFrag = (Fragment) clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException ignore) {
            }

            if (targetFrag != null) {
                ft.add(R.id.content, targetFrag, cls);
            }
        } else {
            ft.show(targetFrag);
        }
        currentFragment = targetFrag;
        try {
            ft.commitNow();
        } catch (IllegalStateException ignore) {
        } catch (RuntimeException ignore) {
        }
    }

    private void removeAllFragments() {
        // Cleared first so the next switchFragment does not try to hide a removed fragment. Every
        // fragment in the manager is removed, not only the tab fragments.
        currentFragment = null;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (CollectionUtils.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    ft.remove(fragment);
                }
            }
        }
        try {
            ft.commitNow();
        } catch (IllegalStateException ignore) {
        } catch (RuntimeException ignore) {
        }
    }

    public void switchToBattleTab() {
        removeAllFragments();
        currentTabClasses = tabClasses;
        zoneTabController.populateTabs();
        zoneTabController.selectTab(1);
        switchFragment(currentTabClasses[1]);
        onTabSelected(1);
    }

    protected abstract void onTabSelected(int index);

}
