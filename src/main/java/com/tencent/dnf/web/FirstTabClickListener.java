/*
 * Moves the pager to the first page and swaps label colors and underlines so the info tab looks
 * selected; this is the same styling TabPageChangeListener applies for index 0.
 */
package com.tencent.dnf.web;

import android.view.View;

class FirstTabClickListener
    implements View.OnClickListener
{
  final InfoDetailActivity activity;

  FirstTabClickListener(InfoDetailActivity act)
  {
    activity = act;
  }

  @Override
  public void onClick(View v)
  {
    activity.viewPager.setCurrentItem(0);
    activity.infoLabel.setTextColor(activity.infoLabelColor);
    activity.infoUnderline.setVisibility(View.VISIBLE);
    activity.commentLabel.setTextColor(activity.commentLabelColor);
    activity.commentUnderline.setVisibility(View.INVISIBLE);
  }
}
