package app.bill.ui;

public final class PendingRefreshListener implements b.l.a.a.b.c.f_2 {
    public final BillListFragment fragment;

    public PendingRefreshListener(BillListFragment billListFragment) {
        this.fragment = billListFragment;
    }

    @Override
    public final void c(b.l.a.a.b.a.f_2 it) {
        BillListFragment fragment = this.fragment;
        // Re-requests the range already stored on the fragment, so a refresh never changes the
        // dates.
        fragment.loadBillData(fragment.startTime, fragment.endTime, false);
    }
}
