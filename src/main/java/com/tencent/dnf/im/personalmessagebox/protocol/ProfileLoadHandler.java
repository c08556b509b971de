/*
 * Callback for OperatorProfileManager's batch profile load that only forwards a change notice to
 * the manager's listener. The loaded list and the cache argument are ignored.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import com.tencent.dnf.base.ListDataCacheInterface;
import com.tencent.dnf.base.ListDataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

import java.util.List;

class ProfileLoadHandler extends ListDataHandler<String, TGPUserProfile> {
  final OperatorProfileManager owner;

  ProfileLoadHandler(OperatorProfileManager manager) {
    this.owner = manager;
  }

  @Override
  public void handleListData(List<TGPUserProfile> list, boolean changed, ListDataCacheInterface<String, TGPUserProfile> cache) {
    // Nothing is called when the data is unchanged or no listener is set.
    if (changed && this.owner.listener != null) {
      this.owner.listener.onProfileUpdated();
    }

  }
}
