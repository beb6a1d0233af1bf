package app.bill.ui;

public final class ReceivableRefreshListener implements b.l.a.a.b.c.f_2 {
    public final BillDetailFragment fragment;

    public ReceivableRefreshListener(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public final void c(b.l.a.a.b.a.f_2 it) {
        BillDetailFragment fragment = this.fragment;
        // Reloads using the start and end already held by the fragment, so refreshing keeps the
        // current dates.
        fragment.loadBillData(fragment.startTime, fragment.endTime, false);
    }
}
