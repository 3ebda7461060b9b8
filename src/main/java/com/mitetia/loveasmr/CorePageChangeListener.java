package com.mitetia.loveasmr;

class CorePageChangeListener
    implements android.support.v4.view.db
{

    final CoreActivity activity;

    CorePageChangeListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void b(int i)
    {
    }

    @Override
    public void a(int i, float f, int j)
    {
    }

    @Override
    public void a(int i)
    {
        activity.selectTab(
            i + 1
        );
    }
}
