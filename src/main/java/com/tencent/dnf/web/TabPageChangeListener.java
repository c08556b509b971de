/*
 * Keeps the two tab labels in step with the pager whenever the selected page changes. Index 0
 * styles the info tab as selected, and any other index styles the comment tab. Scroll callbacks
 * are ignored.
 */
package com.tencent.dnf.web;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener
    implements ViewPager.OnPageChangeListener
{
  final InfoDetailActivity activity;

  TabPageChangeListener(InfoDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int s)
  {
  }

  @Override
  public void onPageScrolled(int index, float ratio, int _yOffset)
  {
  }

  @Override
  public void onPageSelected(int index)
  {
    if (index == 0)
    {
      // The two colors swap between the labels: the selected label gets infoLabelColor and the
      // other gets commentLabelColor.
      activity.infoLabel.setTextColor(activity.infoLabelColor);
      activity.infoUnderline.setVisibility(View.VISIBLE);
      activity.commentLabel.setTextColor(activity.commentLabelColor);
      activity.commentUnderline.setVisibility(View.INVISIBLE);
    }
    else
    {
      activity.infoLabel.setTextColor(activity.commentLabelColor);
      activity.infoUnderline.setVisibility(View.INVISIBLE);
      activity.commentLabel.setTextColor(activity.infoLabelColor);
      activity.commentUnderline.setVisibility(View.VISIBLE);
    }
  }

}
