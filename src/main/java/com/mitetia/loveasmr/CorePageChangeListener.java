package com.mitetia.loveasmr;

class CorePageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final CoreActivity activity;

    CorePageChangeListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Pager positions start at 0 and tabs at 1, so position 2 selects tab 3.
        activity.selectTab(
            position + 1
        );
    }
}
