/*
 * Moves the pager to the second page and swaps label colors and underlines so the comment tab
 * looks selected, matching TabPageChangeListener for any nonzero index.
 */
package com.tencent.dnf.web;

import android.view.View;

class SecondTabClickListener
    implements View.OnClickListener
{
  final InfoDetailActivity activity;

  SecondTabClickListener(InfoDetailActivity act)
  {
    activity = act;
  }

  @Override
  public void onClick(View v)
  {
    activity.viewPager.setCurrentItem(1);
    activity.infoLabel.setTextColor(activity.commentLabelColor);
    activity.infoUnderline.setVisibility(View.INVISIBLE);
    activity.commentLabel.setTextColor(activity.infoLabelColor);
    activity.commentUnderline.setVisibility(View.VISIBLE);
  }
}
