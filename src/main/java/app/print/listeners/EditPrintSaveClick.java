/*
 * Click handler that sends a deletePrinter request for the activity's printer id through the view
 * model's repository. It sets the loading state to true before the call and hands the outcome to a
 * ResetCallback bound to the view model.
 */
package app.print.listeners;

import io.reactivex.Single;
import android.view.View;

import app.print.repository.PrintRepository;
import app.print.viewmodel.PrintViewModel;
import app.print.viewmodel.ResetCallback;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EditPrintSaveClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public EditPrintSaveClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPrintActivity activity = this.activity;
        PrintViewModel viewModel = activity.getViewModel();
        String id = activity.getPrinterId();
        // Loading is set before the request is built, so observers of the loading LiveData react
        // before the call starts.
        viewModel.loading.setValue(Boolean.TRUE);
        PrintRepository repository = viewModel.repository;
        // The body map holds the single id entry, which buildBody turns into the request body.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        Single request = repository.applySchedulers(repository.getPrintService().deletePrinter(repository.buildBody(map)));
        // Subscribing starts the request, because an RxJava Single does nothing until it is
        // subscribed. A null result from applySchedulers means nothing is sent.
        if (request != null) {
            request.subscribe(new ResetCallback(viewModel));
        }
    }
}
