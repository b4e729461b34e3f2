package eos;

import android.view.View;

import app.core.ViewStateHolder;

/**
 * The search button of a row group: a click asks the group to search, as the search action of a
 * row's keyboard does.
 */
public class SearchButton extends ViewStateHolder {

    public SearchButton(int id) {
        super(id);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        view.setOnClickListener(clicked -> dispatchAction(1));
    }
}
