package app.library.delete;

import U4.m_2;
import U4.n_2;

/**
 * Re-declares getView from m_2 so that presenters return an n_2 view.
 */
public interface DeletePresenterContract extends m_2 {

    @Override
    n_2 getView();
}
