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
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        activity.selectTab(
            i + 1
        );
    }
}
